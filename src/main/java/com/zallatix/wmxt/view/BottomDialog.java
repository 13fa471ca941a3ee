/*
 * A Dialog whose cancel can be intercepted by an optional listener.
 */
package com.zallatix.wmxt.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class BottomDialog extends Dialog {
    private CancelListener listener;
    public BottomDialog(Context context) {
        super(context);
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void cancel() {
        // super.cancel runs when no listener is set or when the listener returns false. A listener
        // that returns true consumes the cancel, and the dialog stays showing.
        if(listener == null || !listener.onCancel()){
            super.cancel();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setCancelListener(CancelListener listener){
        this.listener = listener;
    }

    /**
     * Returning true means the cancel was handled.
     */
    public interface CancelListener{
        boolean onCancel();
    }

}
