/*
 * Search screen with a history list and a hot-search list; submitting a term opens SearchResultAty
 * with it in the "searchStr" extra. History is kept in searchList and persisted through SpUtil:
 * newest first, duplicates moved to the front, at most five entries when added through
 * actionSearch. Each onResume reloads history from SpUtil, rebuilds its adapter and requests hot
 * terms with UserService.getSearchTops. On message 162 the hot list is filled from
 * GlobalVarible.searchTops, and a tap there opens BrowserActivity with that entry's detailsUrl.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zallatix.R;
import com.zallatix.adapter.HistoryAdapter;
import com.zallatix.adapter.TopsAdapter;
import com.zallatix.bean.ResponseGetSearchTopsBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.SpUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.webinteration.BrowserActivity;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * 搜索 壹点咨询
 * 
 */
public class SearchNewsAty extends NRBBaseAty {

	@BindView(id = R.id.lv_history)
	public ListView lv_history;

	@BindView(id = R.id.lv_hot_search)
	public ListView lv_hot_search;

	@BindView(id = R.id.search_text_et)
	public EditText search_text_et;

	@BindView(click = true, id = R.id.title_right)
	public RelativeLayout title_right;

	@BindView(click = true, id = R.id.search_iv)
	public ImageView search_iv;

	@BindView(id = R.id.lv_life)
	public PullToRefreshListView lv_life;

	@BindView(id = R.id.default_layout)
	public LinearLayout default_layout;

	private HistoryAdapter mAdapter;
	
	private TopsAdapter topAdapter;

	private int currentPage = 1;
	private final int PAGE_SIZE = 10;

	private String searchStr = "";

	/**
	 * History terms, newest first; replaced with a new list after each search so the adapter and
	 * saved copy match it.
	 */
	private List<String> searchList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
		setRootViewResId(R.layout.aty_searchnews);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();

		search_text_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// True is returned for every editor action, so each one is treated as handled, but
				// only the search action starts a search.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					actionSearch();

				}
				return true;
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
					case 162: {
						// The adapter is only attached when there are hot terms; the click
						// listener is set either way.
						if (GlobalVarible.searchTops.size() > 0) {
							topAdapter = new TopsAdapter(SearchNewsAty.this);
							topAdapter.setData(GlobalVarible.searchTops);
							lv_hot_search.setAdapter(topAdapter);

						}
						

						lv_hot_search
								.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> parent, View view,
											int position, long id) {
										// The row id is used as the index into searchTops, guarded
										// by the size check; entries with an empty detailsUrl open
										// nothing.
										if (GlobalVarible.searchTops.size() > id) {
											if (!StringUtils
													.isEmpty(GlobalVarible.searchTops
															.get((int) id).detailsUrl)) {
												Intent intent = new Intent(
														SearchNewsAty.this,
														BrowserActivity.class);
												intent.putExtra(
														"param_url",
														GlobalVarible.searchTops
																.get((int) id).detailsUrl);
												intent.putExtra("param_id",
														"zhxt");
												startActivity(intent);
											}
										}

									}
								});
					}
						break;
				}

			}
		};

	}

	/**
	 * Reads the typed term and, when it is not empty, updates and saves the history and opens the
	 * results screen. mAdapter is created in onResume, which runs before the user can submit.
	 */
	private void actionSearch() {
		searchStr = search_text_et.getText().toString();
		if (!StringUtils.isEmpty(searchStr)) {
			// 添加到searchList
			if (searchList == null) {
				searchList = new ArrayList<String>();
			}

			// 如果搜索历史已经包含此搜索条件
			for (int i = 0; i < searchList.size(); i++) {
				if (searchStr.equals(searchList.get(i))) {
					searchList.remove(i);
					break;
				}
			}

			// 历史记录的搜索条件最多5个
			if (searchList.size() == 5) {
				searchList.remove(4);
			}
			List<String> newSearchList = new ArrayList<String>();
			newSearchList.add(searchStr);
			for (int i = 0; i < searchList.size(); i++) {
				newSearchList.add(searchList.get(i));
			}
			mAdapter.setData(newSearchList);
			mAdapter.notifyDataSetChanged();
			// 保存最新搜索结果
			SpUtil.saveSearchList(SearchNewsAty.this, newSearchList);
			searchList = newSearchList;
			// The input is cleared after the term is saved into the history.
			search_text_et.setText("");
			// 跳至搜索结果页

			Intent intent = new Intent(SearchNewsAty.this,
					SearchResultAty.class);
			intent.putExtra("searchStr", searchStr);
			startActivity(intent);
		}

	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.title_right:
			onBackPressed();
			break;
		case R.id.search_iv:
			actionSearch();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Removes one history entry when the position is in range and saves the result; the adapter is
	 * refreshed even when nothing was removed.
	 */
	public void refreshHistory(int position) {
		if (searchList != null && searchList.size() > position) {
			searchList.remove(position);
			SpUtil.saveSearchList(this, searchList);
		}
		mAdapter.setData(searchList);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Swaps in a new empty list and saves it, then empties the adapter.
	 */
	public void clearHistory() {
		if (searchList != null) {
			searchList = new ArrayList<String>();
			SpUtil.saveSearchList(this, searchList);
		}
		mAdapter.setData(searchList);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * A new HistoryAdapter is built on every resume; when saved history is empty no data is given
	 * to it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 请求热门搜索关键字
		UserService.getSearchTops();

		searchList = SpUtil.getSearchList(this);
		mAdapter = new HistoryAdapter(this);

		if (searchList != null && searchList.size() > 0) {
			mAdapter.setData(searchList);
		}
		lv_history.setAdapter(mAdapter);

		lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// A tapped history term is moved to the front; the length stays the same, so no
				// entry is dropped.
				searchStr = searchList.get(position);
				if (!StringUtils.isEmpty(searchStr)) {
					// 添加到searchList
					if (searchList != null && searchList.size() > position) {
						searchList.remove(position);
					}

					List<String> newSearchList = new ArrayList<String>();
					newSearchList.add(searchStr);
					for (int i = 0; i < searchList.size(); i++) {
						newSearchList.add(searchList.get(i));
					}
					mAdapter.setData(newSearchList);
					mAdapter.notifyDataSetChanged();
					// 保存最新搜索结果
					SpUtil.saveSearchList(SearchNewsAty.this, newSearchList);
					searchList = newSearchList;
					search_text_et.setText("");
					// 跳至搜索结果页

					Intent intent = new Intent(SearchNewsAty.this,
							SearchResultAty.class);
					intent.putExtra("searchStr", searchStr);
					startActivity(intent);
				}
			}
		});
	}

}
