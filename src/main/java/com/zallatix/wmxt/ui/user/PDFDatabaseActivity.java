/*
 * Shows a PDF downloaded from a URL passed in the intent under "url", with a progress bar visible
 * while it downloads. onCreate reads the URL, sets up the title bar and then creates a
 * RemotePDFViewPager, which downloads the file and reports back to this activity as its
 * DownloadFile.Listener. On success the container's placeholder content is replaced by that pager
 * with an adapter over the file; on failure an error dialog is shown. The adapter is closed when
 * the activity is destroyed.
 */
package com.zallatix.wmxt.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.view.CustomComDialog;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PDFDatabaseActivity extends BaseActivity implements DownloadFile.Listener {

    @BindView(R.id.remoteView)
    RelativeLayout remotePdfRoot;
    @BindView(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_pdf);
        ButterKnife.bind(this);
        // initData has to run before setDownloadListener because the pager is built from mUrl; if
        // the extra is missing, mUrl is null.
        initData();
        initView();
        setDownloadListener();
    }

    private void setDownloadListener() {
        remotePDFViewPager = new RemotePDFViewPager(this, mUrl, this);
        // The new pager takes the same id as the layout's pdfViewPager, which updateLayout removes
        // from the container before adding this one.
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    private void initView() {
        setTopTitle("pdf预览");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        mUrl = getIntent().getStringExtra("url");
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        pbBar.setVisibility(View.GONE);
        // The adapter opens the file by the name taken from the URL; destinationPath is not used
        // here.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Drops whatever the container holds, including the placeholder pager from the layout, so
        // only the loaded pager remains, filling the width.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        pbBar.setVisibility(View.GONE);

        showGjjTip(this,"数据加载错误");
    }

    /**
     * Static so any Context can show this one-button message dialog; its OK button only dismisses
     * it.
     */
    public static void showGjjTip(Context activity, String in_content) {
        final CustomComDialog dialog = new CustomComDialog(activity, R.layout.dialog_pdf);
        TextView tv_sure = dialog.findViewById(R.id.tv_sure);
        TextView tv_info = dialog.findViewById(R.id.tv_info);
        tv_info.setText(in_content);
        dialog.show();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter exists only after a successful download, so nothing is closed when the download
        // failed or the screen was left before it finished.
        if (adapter != null) {
            adapter.close();
        }
    }
}
