/*
 * DialogFragment base that pins its window to the bottom at full width and slides the content in
 * and out. Subclasses supply the layout id, and depInject then init run from onActivityCreated,
 * after the view exists. On the first start, a one-shot layout listener builds the animators from
 * the measured root height and starts the slide-in. dismiss plays the slide-out, and only the end
 * of that animation calls the real dismiss. The shown and isAnimation flags, set by the animator
 * listeners, stop the slide-in from replaying and block dismiss while a slide runs.
 */
package com.zallatix.wmxt.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

import com.zallatix.wmxt.R;

public abstract class BaseBottomDialog extends DialogFragment {

    private boolean shown;
    private Animator slideInAnimator;
    private Animator slideOutAnimator;
    private View root;
    private boolean isAnimation = false;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Only before the first slide-in: shown is set when that animation starts, so a later
        // onStart does not replay it.
        if (!shown) {
            // The animators wait for a layout pass because root.getHeight() is 0 until the view
            // has been measured.
            root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first, so later layout passes do not rebuild the animators or
                    // restart the slide.
                    root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    initAnimators();
                    slideInAnimator.start();
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Routes the dialog's cancel callback to the animated dismiss below.
        BottomDialog dialog = new BottomDialog(getContext(), R.style.CustomDialog);
        dialog.setCancelListener(new BottomDialog.CancelListener() {

            @Override
            public boolean onCancel() {
                dismiss();
                return true;
            }
        });
        return dialog;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = inflater.inflate(getLayoutId(), container, false);

        return root;
    }

    void initAnimators() {
        // The offset is 1.2 times the root height so the view starts fully below its place; for
        // example, a 500px root slides from 600px to 0.
        float offset = root.getHeight() * 1.2f;

        slideInAnimator = ObjectAnimator.ofFloat(root, "translationY", offset, 0);
        slideInAnimator.setDuration(250L);
        slideInAnimator.setInterpolator(new LinearOutSlowInInterpolator());

        slideOutAnimator = ObjectAnimator.ofFloat(root, "translationY", 0, offset);
        slideOutAnimator.setTarget(root);
        slideOutAnimator.setDuration(250L);
        slideOutAnimator.setInterpolator(new AccelerateInterpolator());

        slideInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimation = true;
                shown = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimation = false;
            }
        });

        slideOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimation = false;
                // Calls the superclass dismiss, bypassing the override, which would otherwise
                // start the slide-out again.
                BaseBottomDialog.super.dismiss();
            }

        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order: depInject, then init. Subclasses may call getView() in init because onCreateView
        // has already returned.
        depInject();
        init(savedInstanceState);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void dismiss() {
        // Any call during a slide is dropped. initAnimators must already have run, since
        // slideOutAnimator stays null until the first layout.
        if (isAnimation) {
            return;
        }
        slideOutAnimator.start();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected abstract void depInject();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract int getLayoutId();

}
