/*
 * Shows news matching the "searchStr" extra, ten per page, loading more when the list is pulled up
 * from the end. The first request is sent from initWidget; message 161 on mCallBack1 carries a
 * ResponseGetSearchTopsBean. Its rows are used only when body.currentPage equals the requested
 * page; otherwise currentPage is stepped back by one. Message 404 on mCallBack only stops the
 * refresh indicator. Tapping a row opens BrowserActivity with that row's detailsUrl.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.adapter.SearchNewsItemAdapter;
import com.zallatix.bean.ResponseGetSearchTopsBean;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.webinteration.BrowserActivity;

import java.util.ArrayList;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * 搜索结果 壹点资讯
 * 
 */
public class SearchResultAty extends NRBBaseAty {

	@BindView(id = R.id.lv_result)
	public PullToRefreshListView lv_result;

	@BindView(click = true, id = R.id.title_right)
	public RelativeLayout title_right;

	private int currentPage = 1;
	private final int PAGE_SIZE = 10;

	private String searchStr = "";
	private SearchNewsItemAdapter mAdapter;

	/**
	 * Rows shared with the adapter and trimmed or extended in place by the 161 handler.
	 */
	ArrayList<ResponseGetSearchTopsBean.GetNewsInfo> showData = new ArrayList<ResponseGetSearchTopsBean.GetNewsInfo>();
	private boolean hasNext = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
		setRootViewResId(R.layout.aty_searchresult);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		searchStr = getIntent().getStringExtra("searchStr");

		UserService.getSearchList(searchStr, PAGE_SIZE, currentPage);

		// Only pulling from the end is enabled, so pull-up paging is the only gesture in use.
		lv_result.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		mAdapter = new SearchNewsItemAdapter(SearchResultAty.this, showData);
		lv_result.setAdapter(mAdapter);

		lv_result.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

				currentPage = 1;
				UserService.getSearchList(searchStr, PAGE_SIZE,
						currentPage);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				// With 10 rows on page 1, page 2 is requested and hasNext is true; with 7 rows
				// hasNext becomes false and page 1 is requested again.
				if (showData.size() == currentPage * PAGE_SIZE) {
					++currentPage;
					hasNext = true;
				} else {
					hasNext = false;
				}
				UserService.getSearchList(searchStr, PAGE_SIZE,
						currentPage);
			}
		});

		lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The row id is used as the index into showData, guarded by the size check.
				if (showData.size() > id) {
					if (!StringUtils.isEmpty(showData.get((int) id).detailsUrl)) {
						Intent intent = new Intent(SearchResultAty.this,
								BrowserActivity.class);
						intent.putExtra("param_url",
								showData.get((int) id).detailsUrl);
						intent.putExtra("param_id", "zhxt");
						startActivity(intent);
					}
				}

			}
		});

	}

	@Override
	public void initData() {
		super.initData();
		mCallBack = new HanderCallBack() {

			@Override
			public void onReciveMessage(int what) {
				switch (what) {
					case 404: {
						lv_result.onRefreshComplete();
					}
						break;
				}
			}
		};

		mCallBack1 = new HanderCallBack1() {

			@Override
			public void onReciveMessage(Message msg) {
				switch (msg.what) {

					case 161: {
						lv_result.onRefreshComplete();
						ResponseGetSearchTopsBean getNewsByType = (ResponseGetSearchTopsBean) msg.obj;
						// A reply for a different page adds nothing and moves currentPage back by
						// one: if currentPage is 3 and the body says 2, currentPage becomes 2.
						if (getNewsByType.body.currentPage == currentPage) {
							ArrayList<ResponseGetSearchTopsBean.GetNewsInfo> data = getNewsByType.body.news;
							if (currentPage == 1) {
								showData.clear();
							} else {
								// loadMore 一页数据不足十条，说明没有下一页
								if (!hasNext) {
									for (int i = showData.size() - 1; i >= (currentPage - 1)
											* PAGE_SIZE; i--) {
										showData.remove(i);
									}
								}

							}
							showData.addAll(data);

							mAdapter.notifyDataSetChanged();
						} else {
							mAdapter.notifyDataSetChanged();
							--currentPage;
						}

					}
						break;
				}

			}
		};

	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.title_right:
			onBackPressed();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
