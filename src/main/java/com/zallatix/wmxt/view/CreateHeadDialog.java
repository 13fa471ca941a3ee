/*
 * Bottom sheet that offers two image sources and a cancel option. The chosen option is passed to a
 * listener as an index, and the sheet closes.
 */
package com.zallatix.wmxt.view;

import android.os.Bundle;
import android.view.View;

import com.zallatix.wmxt.R;

public class CreateHeadDialog extends BaseBottomDialog {


    private onPopClickListener clickListener;


    @Override
    protected void depInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_head;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getView().findViewById(R.id.ll_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera row reports 0 and the photo row reports 1. A listener must be set
                // before either row is tapped, because neither handler checks for null.
                clickListener.onClick(0);
                dismiss();

            }
        });
        getView().findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickListener.onClick(1);
                dismiss();

            }
        });
        getView().findViewById(R.id.tv_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet without calling the listener.
                dismiss();
            }
        });
    }

    public  void setonPopClickListener(onPopClickListener listener) {
        clickListener=listener;
    }


    public interface onPopClickListener {

        void onClick(int pos);
    }
}
