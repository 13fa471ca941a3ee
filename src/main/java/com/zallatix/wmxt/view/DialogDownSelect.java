/*
 * Wrap-content popup with two text options, which report 0 or 1 to an optional listener and then
 * close. The first option also launches the PhotoPicker gallery from the constructor's context, so
 * the picked photos go back to that activity rather than to this class.
 */
package com.zallatix.wmxt.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.wmxt.R;

import me.iwf.photopicker.PhotoPicker;

public abstract class DialogDownSelect extends PopupWindow {

    private View mRootView;
    private LayoutInflater mInflater;
    private RvDialogItemClickListener rvClickListener;
    private static final int MY_PERMISSIONS_REQUEST_CALL_STORAGE = 2;
    private Fragment QuanFragment = new Fragment();


    public DialogDownSelect(final Context context){
        super(context);
        mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mRootView = mInflater.inflate(R.layout.dialog_down_select, null);
        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with spec 0 (unspecified) gives the content a measured size before the popup
        // is shown, so callers can read that size to position it.
        mRootView.measure(0, 0);
        TextView tvOne = mRootView.findViewById(R.id.tv_one);
        TextView tvTwo = mRootView.findViewById(R.id.tv_two);

        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        // An empty ColorDrawable is transparent, so the popup gets a background without any
        // visible fill.
        setBackgroundDrawable(new ColorDrawable());
        update();

        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        setAnimationStyle(R.style.AnimationPreview);


        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rvClickListener!=null){
                    // The listener is notified before the picker starts.
                    rvClickListener.toClick(0);
                }

                // Opens a picker for up to 9 photos, with preview and without a camera tile.
                // Because of the cast, context must be an Activity, or a ClassCastException is
                // thrown on tap.
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(false)
                        .setPreviewEnabled(true)
                        .start((Activity) context);

                dismiss();

            }
        });
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rvClickListener!=null){
                    rvClickListener.toClick(1);
                }
                dismiss();
            }
        });

    }

    public void setRvGroupClickListener(RvDialogItemClickListener cityClickListener){
        this.rvClickListener = cityClickListener;
    }

    public interface RvDialogItemClickListener{
        void toClick(int what);
    }

    public abstract void openter();

}
