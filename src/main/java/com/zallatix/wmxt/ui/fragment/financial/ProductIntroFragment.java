package com.zallatix.wmxt.ui.fragment.financial;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallatix.wmxt.utils.DisplayUtil;

/**
 * One text page of the product detail pager (introduction, traits or conditions). The text is set
 * with setNewsFrag before the page is added and is kept in the arguments, so it survives a
 * recreation of the page. Text that holds HTML tags is shown formatted.
 */
public class ProductIntroFragment extends Fragment {

    private static final String KEY_CONTENT = "content";

    public void setNewsFrag(String content) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString(KEY_CONTENT, content);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView textView = new TextView(getActivity());
        int padding = DisplayUtil.dip2px(getActivity(), 15);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setLineSpacing(DisplayUtil.dip2px(getActivity(), 4), 1.0f);
        scrollView.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        String content = getArguments() == null ? null : getArguments().getString(KEY_CONTENT);
        if (TextUtils.isEmpty(content)) {
            textView.setText("暂无内容");
        } else if (content.contains("<") && content.contains(">")) {
            textView.setText(Html.fromHtml(content));
        } else {
            textView.setText(content);
        }
        return scrollView;
    }
}
