/*
 * A TextWatcher that shows a clear icon while an input has text and hides it when the input is
 * empty. The constructor sets the icon from the current text at once, and afterTextChanged then
 * keeps it in step.
 */
package com.zallatix.wmxt.utils.imp;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 输入框内容监听：有内容时显示旁边的清除图标，没有内容时隐藏它。
 */
public class MyImageEditListener implements TextWatcher {

    private final ImageView imageView;

    /**
     * @param editText  被监听的输入框，按它当前的内容先设置一次图标
     * @param imageView 清除图标
     */
    public MyImageEditListener(Context context, EditText editText, ImageView imageView) {
        this.imageView = imageView;
        // This only sets the initial state; the constructor does not register the watcher on the
        // EditText.
        update(editText.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update(s);
    }

    private void update(CharSequence s) {
        if (imageView != null) {
            // GONE is used rather than INVISIBLE, so the hidden icon takes no space. A null
            // imageView is ignored.
            imageView.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
