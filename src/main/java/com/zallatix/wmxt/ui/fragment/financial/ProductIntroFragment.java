package com.zallatix.wmxt.ui.fragment.financial;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;


/**
 * One text page of the product detail pager (introduction, traits or conditions). The text is set
 * with setNewsFrag before the page is added and is kept in the arguments, so it survives a
 * recreation of the page. Text that holds HTML tags is shown formatted.
 */
public class ProductIntroFragment extends Fragment {

    private static final String KEY_CONTENT = "content";

    TextView tvContent;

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
        View view = inflater.inflate(R.layout.fragment_product_intro, null);
        ButterKnife.bind(this, view);
        String content = getArguments() == null ? null : getArguments().getString(KEY_CONTENT);
        if (TextUtils.isEmpty(content)) {
            tvContent.setText("暂无内容");
        } else if (content.contains("<") && content.contains(">")) {
            tvContent.setText(Html.fromHtml(content));
        } else {
            tvContent.setText(content);
        }
        return view;
    }
}
