package org.sytalor.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view holder of one adapter row, stored as the row view's tag.
 */
public class AdapterHolder {

    private final View mConvertView;

    private AdapterHolder(ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * Reuses convertView's holder when there is one, otherwise inflates layoutId into a new row.
     */
    public static AdapterHolder get(View convertView, ViewGroup parent, int layoutId,
                                    int position) {
        if (convertView == null || !(convertView.getTag() instanceof AdapterHolder)) {
            return new AdapterHolder(parent, layoutId);
        }
        return (AdapterHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }
}
