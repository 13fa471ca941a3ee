/*
 * Sets up a refreshable list page with paging state. onCreateView inflates fragment_trust and
 * binds views. onActivityCreated runs initData and loaddata, then initClick. The refresh listener
 * resets currentPage to 1 and sets mIsRefresh. The load-more listener increments the page and
 * clears the flag. Both then call getData.
 */
package com.zallatix.wmxt.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zallatix.wmxt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TrustFragment extends Fragment {
    RecyclerView rvMsg;
    LinearLayout llEmpty;
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number; refresh resets it to 1, and each load-more adds 1.
     */
    private int currentPage=1;
    /**
     * Marks whether the next result belongs to a refresh (true) or a load-more (false).
     */
    private boolean mIsRefresh=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trust, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        loaddata();
        initClick();
    }
    private void initData(){
    }
    private void initClick() {
        // refreshLayout must already be bound, which onCreateView's ButterKnife.bind does before
        // onActivityCreated runs.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                mIsRefresh = true;
                getData();
                // The spinner is closed after 500 ms, independent of when getData's work finishes.
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentPage++;
                mIsRefresh = false;
                getData();
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    private void getData(){
    }
    private void loaddata() {

    }
}
