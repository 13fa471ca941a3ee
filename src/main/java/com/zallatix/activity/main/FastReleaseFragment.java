/*
 * Shows a two-column scene picker: a business column on the left, a scene list grouped by business
 * on the right, an optional four-column campus grid, and a search box backed by a local query.
 * onAttach binds the fragment to its XTMainAty host, and onCreateView then runs initView, initDate
 * and initListView in that order, because building the lists touches topScrollView and
 * mRecyclerView, and the list wiring only happens when businessList already has entries. The
 * selection is shared state: the type flag on each business entry (1 highlighted, 0 not) and
 * currentBusinessIndex, which tapping a business and scrolling the scene list both update.
 * isScrollToTopScrollViewBottom is written by three listeners and read when the scene list settles
 * at its top.
 */
package com.zallatix.activity.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.ForHelpAty;
import com.zallatix.activity.XTMainAty;
import com.zallatix.adapter.BusinessAdapter;
import com.zallatix.adapter.BusinessAdapter.SrcollToTopListener;
import com.zallatix.adapter.ScenceAdapter;
import com.zallatix.adapter.ScenceListAdapter;
import com.zallatix.adapter.SearchScenceAdapter;
import com.zallatix.bean.ResponseAllBeansBean;
import com.zallatix.bean.ResponseScenseListBean.ScenseInfo;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.AbilityService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.view.MyScrollView;
import com.zallatix.view.PullUpToLoadMore;
import com.zallatix.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.sytalor.ui.BindView;
import org.sytalor.utils.StringUtils;

/**
 * onClick and onReciveData have empty bodies, so clicks on the two icons go through
 * myClickListener and widgetClick instead.
 */
public class FastReleaseFragment extends Fragment implements XTMainAty.onReciveDataListener, OnClickListener {
	XTMainAty creditManagerAty;
	@BindView(id = R.id.campusRecyclerView)
	public RecyclerView mRecyclerView;

	@BindView(click = true, id = R.id.wanneng_scence_iv)
	public ImageView wanneng_scence_iv;
	@BindView(click = true, id = R.id.search_iv)
	public ImageView search_iv;
	@BindView(id = R.id.businesslist_lv)
	public ListView businesslist_lv;
	@BindView(id = R.id.business_name_tv)
	public TextView business_name_tv;
	@BindView(id = R.id.search_result_layout)
	public LinearLayout search_result_layout;
	@BindView(id = R.id.search_result_lv)
	public ListView search_result_lv;
	@BindView(id = R.id.scencelist_lv)
	public ListView scencelist_lv;
	@BindView(id = R.id.search_text_et)
	public EditText search_text_et;
	@BindView(id = R.id.tv_message_no)
	public TextView tv_message_no;

	private BusinessAdapter businessAdapter;
	private ScenceAdapter scenceAdapter;
	private SearchScenceAdapter searchScenceAdapter;
	private LinearLayout ll_popup;
	/**
	 * Index into businessList of the highlighted business; -1 until initListView sets it to 0, and
	 * the handlers reset the old entry's type through it, so it must always point at a valid
	 * entry.
	 */
	public int currentBusinessIndex = -1;
	@BindView(id = R.id.srcoll_loadmore)
	public PullUpToLoadMore srcoll_loadmore;
	@BindView(id = R.id.topScrollView)
	public MyScrollView topScrollView;
	private PopupWindow pop = null;

	/**
	 * Y of the last ACTION_DOWN on the scene list, compared on ACTION_UP to tell the swipe
	 * direction.
	 */
	private float eventY;
	private boolean isScrollToTopScrollViewBottom = false;// 记录当业务列表已经滑到顶部的时候要不要跳转到顶部轮播

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be an XTMainAty, otherwise this cast throws ClassCastException;
		// registering lets that activity call onReciveData.
		creditManagerAty = (XTMainAty) activity;
		creditManagerAty.addListener(this);
	}

	/**
	 * setText("") also fires textWatcher, whose getSearchResult call with empty text already
	 * clears the flag, resets the icon and hides the results; the lines around it set the same
	 * state directly.
	 */
	public void resetSearch() {
		isSearching = false;
		search_text_et.setText("");
		search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_search));
		search_result_layout.setVisibility(View.GONE);
	}

	/**
	 * With an empty cache only a request is sent and no list is built on this path, so
	 * businessList stays empty and initListView wires no adapters.
	 */
	public void initDate() {
		if (GlobalVarible.CurrentScenseList.size() == 0) {
			UserService.getSenseAll();
		} else {
			initBusinessList(GlobalVarible.USAGE_TYPE);
		}
	}

	/**
	 * Column entries in display order; index 0 is always the synthetic "-100" entry, and scenseMap
	 * maps each entry's businessid to the scenes shown under it.
	 */
	private LinkedList<ScenseInfo> businessList = new LinkedList<ScenseInfo>();
	private List<ScenseInfo> campusBusinessList = new ArrayList<ScenseInfo>();// 校园业务数据
	private Map<String, List<ScenseInfo>> scenseMap = new HashMap<String, List<ScenseInfo>>();

	/**
	 * Builds the left business column and the scene lists per business from
	 * GlobalVarible.CurrentScenseList. The lists are emptied first, so they hold only the current
	 * entries. Usage type "0" keeps the school_live business in the column and hides the top
	 * area; "1" leaves school_live out of the column and shows it as the campus grid instead.
	 */
	private void initBusinessList(String usageType) {
		businessList.clear();
		campusBusinessList.clear();
		if (usageType.equals("0")) {
			if (topScrollView.getVisibility() == View.VISIBLE) {
				topScrollView.setVisibility(View.GONE);
			}
		}
		// Added before any real entry, so the column is never empty once this method runs and
		// index 0 is always a valid highlight target.
		ScenseInfo service = new ScenseInfo();
		service.businessid = "-100";
		service.businessname = "常用分类";
		service.type = 0;
		businessList.add(service);
		for (int i = 0; i < GlobalVarible.CurrentScenseList.size(); i++) {
			ScenseInfo scenseInfo = GlobalVarible.CurrentScenseList.get(i);
			// These are the objects held in the global list, so resetting type here also clears
			// any highlight left from an earlier build.
			scenseInfo.type = 0;
			scenseInfo.addType = 1;
			// The first cached entry is added without the duplicate or school_live checks; later
			// ones are added only when their businessid is new, e.g. ids A, A, B give the column
			// -100, A, B.
			if (i != 0) {
				boolean isAdd = false;
				for (int j = 0; j < businessList.size(); j++) {
					if (scenseInfo.businessid.equals(businessList.get(j).businessid)) {
						isAdd = true;
						break;
					}
				}
				if (isAdd == false) {
					if (!scenseInfo.businessname.equals(getResources().getString(R.string.school_live))) {
						businessList.add(scenseInfo);
					}
					if (usageType.equals("0")) {
						if (scenseInfo.businessname.equals(getResources().getString(R.string.school_live))) {
							businessList.add(scenseInfo);
						}
					}
				}
			} else {
				businessList.add(scenseInfo);
			}
		}
		// Each column entry gets its own scene list keyed by businessid; an entry whose name
		// equals the common_use string is filled from MainScenseList instead of the cached scene
		// list.
		for (int i = 0; i < businessList.size(); i++) {
			if (businessList.get(i).businessname.equals(getResources().getString(R.string.common_use))) {
				List<ScenseInfo> list = new ArrayList<ScenseInfo>();
				for (int j = 0; j < GlobalVarible.MainScenseList.size(); j++) {
					// Fresh copies carry this business's id and name so the MainScenseList entries
					// themselves are not changed.
					ScenseInfo scenseInfo2 = new ScenseInfo();
					scenseInfo2.businessid = businessList.get(i).businessid;
					scenseInfo2.businessname = businessList.get(i).businessname;
					scenseInfo2.sceneid = GlobalVarible.MainScenseList.get(j).sceneid;
					scenseInfo2.scenename = GlobalVarible.MainScenseList.get(j).scenename;
					scenseInfo2.sceneicon = GlobalVarible.MainScenseList.get(j).sceneicon;
					scenseInfo2.addType = 1;
					scenseInfo2.type = 0;
					scenseInfo2.scenetype = GlobalVarible.MainScenseList.get(j).scenetype;
					scenseInfo2.extrainfo = GlobalVarible.MainScenseList.get(j).extrainfo;
					list.add(scenseInfo2);
				}
				scenseMap.put(businessList.get(i).businessid, list);
			} else {
				// Collects the cached scenes whose businessid matches, in cache order; with usage
				// type "1" the school_live business is not in the column, so it gets no list here.
				List<ScenseInfo> list = new ArrayList<ScenseInfo>();
				for (int j = 0; j < GlobalVarible.CurrentScenseList.size(); j++) {
					if (GlobalVarible.CurrentScenseList.get(j).businessid.equals(businessList.get(i).businessid)) {
						list.add(GlobalVarible.CurrentScenseList.get(j));
					}
				}
				scenseMap.put(businessList.get(i).businessid, list);
			}
		}
		if (usageType.equals("1")) {
			if (topScrollView.getVisibility() == View.GONE) {
				topScrollView.setVisibility(View.VISIBLE);
			}
			// Campus tiles are the school_live scenes taken straight from the cache, independent
			// of the column built above.
			for (int i = 0; i < GlobalVarible.CurrentScenseList.size(); i++) {
				ScenseInfo scenseInfo = GlobalVarible.CurrentScenseList.get(i);
				if (scenseInfo.businessname.equals(getResources().getString(R.string.school_live))) {
					campusBusinessList.add(scenseInfo);
				}
			}
			mRecyclerView.setHasFixedSize(true);
			SpaceItemDecoration space = new SpaceItemDecoration(0, 20);
			mRecyclerView.addItemDecoration(space);
			// Four columns, and vertical scrolling is turned off so the grid never scrolls on its
			// own.
			mRecyclerView.setLayoutManager(new GridLayoutManager(creditManagerAty, 4) {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			});
			mRecyclerView.setAdapter(new CampusListAdapter(campusBusinessList));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fast_release, container, false);

		initView(view);
		initDate();
		initListView();
		// Results start hidden; getSearchResult shows them only for non-empty text.
		search_result_layout.setVisibility(View.GONE);
		return view;
	}

	public void initView(View view) {
		wanneng_scence_iv = (ImageView) view.findViewById(R.id.wanneng_scence_iv);
		wanneng_scence_iv.setOnClickListener(myClickListener);
		search_text_et = (EditText) view.findViewById(R.id.search_text_et);
		search_iv = (ImageView) view.findViewById(R.id.search_iv);
		search_iv.setOnClickListener(myClickListener);
		businesslist_lv = (ListView) view.findViewById(R.id.businesslist_lv);
		business_name_tv = (TextView) view.findViewById(R.id.business_name_tv);
		scencelist_lv = (ListView) view.findViewById(R.id.scencelist_lv);
		search_result_layout = (LinearLayout) view.findViewById(R.id.search_result_layout);
		search_result_lv = (ListView) view.findViewById(R.id.search_result_lv);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		mRecyclerView = (RecyclerView) view.findViewById(R.id.campusRecyclerView);

		srcoll_loadmore = (PullUpToLoadMore) view.findViewById(R.id.srcoll_loadmore);
		topScrollView = (MyScrollView) view.findViewById(R.id.topScrollView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, but only when a user id is set: refreshes unread messages, user
		// centre info and the user's abilities.
		if (!StringUtils.isEmpty(GlobalVarible.USER_ID)) {
			UserService.getUnreadMsg();
			UserService.getUserCenterInfo();
			AbilityService abilityService = new AbilityService();
			abilityService.queryUserAbilities(GlobalVarible.USER_ID);
		}
	}

	private boolean isSearching = false;

	private OnClickListener myClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			widgetClick(v.getId());
		}
	};

	public void widgetClick(int resid) {
		switch (resid) {
		case R.id.wanneng_scence_iv:// 万能界面
			// Without a known universal scene id, only the config key "universalScene" is
			// requested; otherwise that id becomes the current scene and its detail is fetched
			// with an empty description.
			if (StringUtils.isEmpty(GlobalVarible.wannengScenceId)) {
				UserService.getConfigInfo("universalScene");
			} else {
				GlobalVarible.currentSceneId = GlobalVarible.wannengScenceId;
				GlobalVarible.scenseDescription = "";
				UserService.getSenesDetail(GlobalVarible.currentSceneId);
			}
			break;
		case R.id.search_iv:// 搜索
			// The search icon acts as a toggle: while searching it clears the text, and otherwise
			// it runs the query and switches to the delete icon.
			if (isSearching) {
				search_text_et.setText("");
				search_result_layout.setVisibility(View.GONE);
				search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_search));
			} else {
				getSearchResult();
				search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_delete));
			}
			// Recomputed from the field, so after clearing it is false, and a tap with empty text
			// leaves it false.
			isSearching = !StringUtils.isEmpty(search_text_et.getText().toString());
			break;
		default:
			break;
		}
	}

	public void initListView() {
		wanneng_scence_iv.requestFocus();
		// Nothing is wired when no business entries exist.
		if (businessList.size() > 0) {
			ScenceListAdapter scenceListAdapter = new ScenceListAdapter(creditManagerAty, businessList, scenseMap,
					false, "");
			scencelist_lv.setAdapter(scenceListAdapter);
			scencelist_lv.setOnScrollListener(new OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
						// The first visible row of the scene list is used as a business index, the
						// reverse of the mapping freshGvData uses when a business is tapped.
						int index = scencelist_lv.getFirstVisiblePosition();
						businessList.get(currentBusinessIndex).type = 0;
						businessList.get(index).type = 1;
						currentBusinessIndex = index;
						businessAdapter.notifyDataSetChanged();
						if (index == 0) {// 当业务列表已经滑动到顶部
							if (isScrollToTopScrollViewBottom) {// 如果用户也是往下滑动的时候要跳转到轮播图
								srcoll_loadmore.scrollToTopScrollViewBottom();
							}
						}
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				}
			});
			scencelist_lv.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						// Example: down at y 300, up at y 180 gives -120, so the flag becomes
						// false; a downward drag from 180 to 300 gives +120 and sets it true.
						if (event.getY() - eventY < 0) {// 如果用户手指往上滑的时候设置为false这样如果用户往下滑动的时，业务列表到达顶部时就直接跳转到轮播图
							isScrollToTopScrollViewBottom = false;
						} else {
							isScrollToTopScrollViewBottom = true;
						}
					}
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						eventY = event.getY();
					}
					// Returning false leaves the event to the list, so it still scrolls normally.
					return false;
				}
			});
			// Must be set before the listeners can fire, because both the scroll and the click
			// handlers clear businessList.get(currentBusinessIndex).
			currentBusinessIndex = 0;
			businessList.get(currentBusinessIndex).type = 1;
			businessAdapter = new BusinessAdapter(creditManagerAty, businessList);
			businesslist_lv.setAdapter(businessAdapter);
			// The adapter reports whether the business column is at its top, which feeds the same
			// flag the scene list reads.
			businessAdapter.setSrcollToTopListener(new SrcollToTopListener() {
				@Override
				public void isSrcollTop(boolean isTop) {
					isScrollToTopScrollViewBottom = isTop;
				}
			});
			// Starts the scene list at the first business's row.
			freshGvData(0);
			businesslist_lv.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					businessList.get(currentBusinessIndex).type = 0;
					businessList.get(position).type = 1;
					currentBusinessIndex = position;
					businessAdapter.notifyDataSetChanged();
					freshGvData(position);
				}

			});
			businesslist_lv.setOnScrollListener(new OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
						// Settling with row 0 visible means the column is at its top, so the next
						// top reach of the scene list may scroll back to the top area.
						if (view.getFirstVisiblePosition() == 0) {
							isScrollToTopScrollViewBottom = true;
						} else {
							isScrollToTopScrollViewBottom = false;
						}
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				}
			});
		}
		// Added once per initListView call, so every edit in the field re-runs the search.
		search_text_et.addTextChangedListener(textWatcher);
	}

	/**
	 * Runs the local like-query for the field's text and rebuilds the result adapter on each call;
	 * empty text hides the results and clears isSearching.
	 */
	private void getSearchResult() {
		String key = search_text_et.getText().toString();
		if (!StringUtils.isEmpty(key)) {
			isSearching = true;
			search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_delete));
			search_result_layout.setVisibility(View.VISIBLE);
			// 搜索数据库获取值
			searchResult = AppInit.helper.querylike(key);
			search_text_et.requestFocus();
			searchScenceAdapter = new SearchScenceAdapter(creditManagerAty, searchResult);
			search_result_lv.setAdapter(searchScenceAdapter);
			// The listener reads the field searchResult, which each query replaces, so the tapped
			// position always matches the list the adapter shows.
			search_result_lv.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					GlobalVarible.currentSceneId = searchResult.get(position).sceneid;
					GlobalVarible.scenseDescription = "";
					UserService.getSenesDetail(GlobalVarible.currentSceneId);
				}
			});
		} else {
			isSearching = false;
			search_iv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.fast_search));
			search_result_layout.setVisibility(View.GONE);
		}
	}

	private List<ScenseInfo> searchResult = new ArrayList<ScenseInfo>();

	/**
	 * Only onTextChanged acts, so each keystroke, and each setText("") from resetSearch or the
	 * search icon, runs getSearchResult once.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			getSearchResult();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Reassigns ll_popup and search_result_lv to views inside the popup layout, so after this call
	 * getSearchResult fills the popup's list rather than the inline one; tapping the popup's
	 * parent layout dismisses it.
	 */
	public void initSearchResult(Context context) {
		pop = new PopupWindow(context);
		View view = creditManagerAty.getLayoutInflater().inflate(R.layout.search_result_popup, null);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		pop.setContentView(view);
		pop.setWidth(LayoutParams.WRAP_CONTENT);
		pop.setHeight(LayoutParams.WRAP_CONTENT);
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		search_result_lv = (ListView) view.findViewById(R.id.search_result_lv);
		parent.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
	}

	/**
	 * Scrolls the scene list so the row at that position sits flush with the top, with offset 0.
	 */
	private void freshGvData(int position) {
		scencelist_lv.setSelectionFromTop(position, 0);
	}

	private void newDataRec(ResponseAllBeansBean.ALLBeansDeatilInfo bdi) {

	}

	/**
	 * Holds the same list object the fragment clears and refills in initBusinessList rather than a
	 * copy.
	 */
	private class CampusListAdapter extends RecyclerView.Adapter<ViewHolder> {

		private final List<com.zallatix.bean.ResponseScenseListBean.ScenseInfo> campusBusinessList;

		public CampusListAdapter(List<com.zallatix.bean.ResponseScenseListBean.ScenseInfo> campusBusinessList) {
			this.campusBusinessList = campusBusinessList;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Inflating with a null parent means the item root's layout_ attributes are not
			// applied.
			View inflate = LayoutInflater.from(creditManagerAty).inflate(R.layout.item_campus_business, null);
			ViewHolder holder = new ViewHolder(inflate);
			return holder;
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			ScenseInfo scenseInfo = campusBusinessList.get(position);
			holder.businessName.setText(scenseInfo.scenename);
			GlobalVarible.kjb.display(holder.businessIcon, scenseInfo.sceneicon);
			// The tag lets the click listener read the bound scene from the view instead of
			// capturing the position.
			holder.itemView.setTag(scenseInfo);

			holder.itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ScenseInfo tag = (ScenseInfo) v.getTag();
					String scenename = tag.scenename;
					Intent intent = new Intent();
					intent.setClass(creditManagerAty, ForHelpAty.class);
					// Opens ForHelpAty with type "0" and the tapped scene's id.
					intent.putExtra("type", "0");
					intent.putExtra("sceneid", tag.sceneid);
					FastReleaseFragment.this.startActivity(intent);
				}
			});
		}

		@Override
		public int getItemCount() {
			// A null list counts as zero tiles.
			return (campusBusinessList == null) ? 0 : campusBusinessList.size();
		}

		/**
		 * Overrides RecyclerView.Adapter.getItemId, using the position itself as the id.
		 */
		public final long getItemId(int position) {
			return ((long) position);
		}
	}

	/**
	 * Looks up the icon and name views once per item view so binding does not search the view tree
	 * again.
	 */
	private class ViewHolder extends RecyclerView.ViewHolder {

		public ImageView businessIcon;
		public TextView businessName;

		public ViewHolder(View itemView) {
			super(itemView);
			businessIcon = (ImageView) itemView.findViewById(R.id.scene_icon_iv);
			businessName = (TextView) itemView.findViewById(R.id.scenen_name_tv);
		}
	}

	@Override
	public void onReciveData(Message msg) {

	}
}
