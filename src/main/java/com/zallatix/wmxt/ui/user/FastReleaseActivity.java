/*
 * Shows a two-pane picker and a search mode. On creation it injects a presenter and asks it for
 * all scenes. When the reply arrives, it fills a left list of business names and a right list in
 * which each run of names starts with a title row. Scrolling the right list moves the left
 * selection, and tapping a left item scrolls the right list; the isScroll flag decides which of
 * the two drives the other. Typing in the search box hides the two panes, shows a results list and
 * asks the presenter for matches on every edit, while clearing the text restores the panes.
 * Presenter replies arrive through the inner MyGetDataHttps class, and all three of its callbacks
 * close the loading dialog.
 */
package com.zallatix.wmxt.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.base.BaseApplication;
import com.zallatix.wmxt.business.SoftKeyBoardListener;
import com.zallatix.wmxt.business.biz.components.DaggerFastReleaseComponent;
import com.zallatix.wmxt.business.biz.components.NetComponent;
import com.zallatix.wmxt.business.biz.modules.FastReleaseModule;
import com.zallatix.wmxt.business.mvp.contract.FastReleaseContract;
import com.zallatix.wmxt.business.mvp.present.FastReleasePresenter;
import com.zallatix.wmxt.model.DemandsFindBean;
import com.zallatix.wmxt.model.UpScenesAllBean;
import com.zallatix.wmxt.model.right.RightRecyclerBean;
import com.zallatix.wmxt.ui.adapter.DemandsFindAdapter;
import com.zallatix.wmxt.ui.adapter.left.LeftRecyclerAdapter;
import com.zallatix.wmxt.ui.adapter.left.MyDecorationLinear;
import com.zallatix.wmxt.ui.adapter.right.AdvertiseLinearLayoutManager;
import com.zallatix.wmxt.ui.adapter.right.RightRecyclerAdapter;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FastReleaseActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.tv_all_purpose)
    TextView tv_all_purpose;
    @BindView(R.id.businesslist_lv)
    RecyclerView leftRecyclerView;
    @BindView(R.id.scencelist_lv)
    RecyclerView rightRecyclerView;
    @BindView(R.id.search_text_et)
    EditText search_text_et;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.delete_iv)
    ImageView delete_iv;
    @BindView(R.id.fl_Help_nearby)
    FrameLayout fl_Help_nearby;
    @BindView(R.id.rl_level_linkage)
    FrameLayout rl_level_linkage;
    @BindView(R.id.rv_help_nearby)
    RecyclerView rv_help_nearby;
    private LeftRecyclerAdapter leftRecyclerAdapter;
    private RightRecyclerAdapter rightRecyclerAdapter;
    private MyDecorationLinear myDecorationLinear;
    /**
     * One business name per entry of the scenes reply, in reply order, so index k here matches the
     * entry built from element k in rightRecyclerData.
     */
    private List<String> leftRecyclerData;
    /**
     * Flat entries from the same reply; setTagAction later interleaves title rows with them for
     * the right adapter.
     */
    private List<RightRecyclerBean> rightRecyclerData;
    @Inject
    FastReleasePresenter presenter;

    /**
     * Working state of setTagAction only: the group currently being emitted and the entry being
     * examined.
     */
    private String currentTagName;
    private String nextTagName;

    private String currentTagPhoto;
    private String nextTagphoto;
    /**
     * Set true by any touch on the right list and false by a left-item tap. onScrolled moves the
     * left selection only while it is true, so the smooth scroll started by a left tap does not
     * overwrite the selection that tap just made.
     */
    private boolean isScroll;
    /**
     * Search-results adapter, created on the first search result and reused afterwards; it stays
     * null until then, which getFailure checks.
     */
    private DemandsFindAdapter adapter;

    /**
     * Views are bound before anything touches them, and init injects the presenter before
     * initpresenter uses it. initData creates the lists before the scenes request is sent, so the
     * reply has lists to append to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fastrelease);
        ButterKnife.bind(this);
        IshowTitle();
        init();
        initData();
        initpresenter();
        onKeyBoardListener();
        ettextChangeListener();
    }

    private void ettextChangeListener() {
        search_text_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box, including after the delete button clears it, returns to the
                // two-pane view and sends no request.
                if (StringUtils.isEmpty(search_text_et.getText().toString())) {
                    delete_iv.setVisibility(View.GONE);
                    fl_Help_nearby.setVisibility(View.GONE);
                    rl_level_linkage.setVisibility(View.VISIBLE);
                } else {
                    delete_iv.setVisibility(View.VISIBLE);
                    fl_Help_nearby.setVisibility(View.VISIBLE);
                    rl_level_linkage.setVisibility(View.GONE);
                    // A request goes out on every edit that leaves text: typing "abc" sends three
                    // searches, for "a", "ab" and "abc", and each one opens a loading dialog.
                    showDialog("加载中...");
                    presenter.todemandsFind(FastReleaseActivity.this, "001000", s.toString());
                }
            }
        });
    }

    private void init() {
        // Builds the component from the app-wide network component and a module wrapping a new
        // MyGetDataHttps, then injects the presenter field, which is null until this runs.
        NetComponent netComponent = BaseApplication.get(this).getNetComponent();
        DaggerFastReleaseComponent.builder()
                .netComponent(netComponent)
                .fastReleaseModule(new FastReleaseModule(new MyGetDataHttps()))
                .build()
                .inject(this);
    }

    private class MyGetDataHttps implements FastReleaseContract.View {
        @Override
        public void upScenesAllSuccess(UpScenesAllBean bean) {
            dismissDialog();
            // Appends without clearing, so entries from any earlier reply stay. Both lists grow by
            // one per element of data, and the right entry also records its index i.
            for (int i = 0; i < bean.getData().size(); i++) {
                leftRecyclerData.add(bean.getData().get(i).getBusinessName());
                rightRecyclerData.add(new RightRecyclerBean(i, bean.getData().get(i).getBusinessName(), bean.getData().get(i).getBscenes(), bean.getData().get(i).getIcon()));
            }
            // Recycler setup waits for data because setTagAction reads the first entry and the
            // linkage listener needs the left adapter created here.
            initRecyclerView();
        }

        @Override
        public void updemandsFindSuccess(DemandsFindBean bean) {
            dismissDialog();
            upDateUi(bean);
        }

        @Override
        public void getFailure(String message) {
            // Clears the results list if it exists, so old matches do not stay visible after a
            // failed search, then shows the message.
            dismissDialog();
            if (adapter != null) {
                adapter.updataList(new ArrayList<DemandsFindBean.DataBean>());
            }
            MyUtils.showCenterToast(FastReleaseActivity.this, message);
        }
    }

    private void upDateUi(DemandsFindBean bean) {
        setAdapter(bean.getData());
    }


    /**
     * The first result creates the adapter and configures rv_help_nearby once (single-column grid,
     * nested scrolling off); later results only swap the data.
     */
    private void setAdapter(List<DemandsFindBean.DataBean> data) {
        if (adapter != null) {
            adapter.updataList(data);
        } else {
            adapter = new DemandsFindAdapter(this, data);
            adapter.setOnItemListener(new MyItemClickListener());
            rv_help_nearby.setLayoutManager(new GridLayoutManager(this, 1));
            rv_help_nearby.setNestedScrollingEnabled(false);
            rv_help_nearby.setAdapter(adapter);
        }

    }


    private class MyItemClickListener implements DemandsFindAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int position, View view, DemandsFindBean.DataBean self) {


        }
    }

    private void initpresenter() {
        // The dialog opened here is closed by upScenesAllSuccess or getFailure.
        showDialog("加载中...");
        presenter.toScenesAll(this);
    }

    private void initData() {
        leftRecyclerData = new ArrayList<>();
        rightRecyclerData = new ArrayList<>();


    }


    private void initRecyclerView() {
        initLeftRecycler();
        initRightRecycler();
        // Runs last because it registers the item listener on the left adapter that
        // initLeftRecycler has just created.
        initLinkageListener();
    }

    private void initLeftRecycler() {
        // The decoration is added only on the first call, so repeated calls do not stack it, while
        // the adapter and layout manager are replaced on every call.
        if (myDecorationLinear == null) {
            myDecorationLinear = new MyDecorationLinear(this, LinearLayoutManager.VERTICAL, R.drawable.bg_round_white_4r_grayline);
            leftRecyclerView.addItemDecoration(myDecorationLinear);
        }
        leftRecyclerAdapter = new LeftRecyclerAdapter(this, leftRecyclerData);
        leftRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        leftRecyclerView.setAdapter(leftRecyclerAdapter);
    }

    private void initRightRecycler() {
        // setTagAction returns null when there is no data, so the adapter can receive null here.
        rightRecyclerAdapter = new RightRecyclerAdapter(this, setTagAction(rightRecyclerData));
        rightRecyclerView.setLayoutManager(new AdvertiseLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rightRecyclerView.setAdapter(rightRecyclerAdapter);
    }

    /**
     * Turns the flat list into a grouped one: each run of consecutive entries with the same name
     * is preceded by a new title bean built from that name and photo. Example: names A, A, B give
     * title A, A, A, title B, B, which is five rows. The input beans are retagged in place.
     */
    private List<RightRecyclerBean> setTagAction(List<RightRecyclerBean> rightList) {
        if (rightList == null || rightList.size() == 0) {
            return null;
        }
        List<RightRecyclerBean> dataAll = new ArrayList<>();
        // Concatenating with "" turns a null name into the text "null", so equals() below never
        // receives null.
        currentTagName = rightList.get(0).getName() + "";
        currentTagPhoto = rightList.get(0).getPhoto() + "";
        nextTagName = null;
        nextTagphoto = null;
        RightRecyclerBean rightRecyclerBean = new RightRecyclerBean(0, currentTagName, currentTagPhoto);
        // 11: title item, 1: normal item
        rightRecyclerBean.setTag(11);
        dataAll.add(rightRecyclerBean);
        for (int i = 0; i < rightList.size(); i++) {
            nextTagName = rightList.get(i).getName() + "";
            nextTagphoto = rightList.get(i).getPhoto() + "";
            // Only the previous group is compared, so a name that reappears after a different one
            // starts a new title instead of rejoining its earlier group.
            if (currentTagName.equals(nextTagName)) {
                rightList.get(i).setTag(1);
                dataAll.add(rightList.get(i));
            } else {
                currentTagName = nextTagName;
                currentTagPhoto = nextTagphoto;
                RightRecyclerBean rightRecyclerBean1 = new RightRecyclerBean(0, currentTagName, currentTagPhoto);
                rightRecyclerBean1.setTag(11);
                //插入新标题
                dataAll.add(rightRecyclerBean1);
                rightList.get(i).setTag(1);
                dataAll.add(rightList.get(i));
            }
        }
        return dataAll;
    }

    private void initLinkageListener() {
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //recyclerView的滑动状态
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //列表滑动的监听
                hideSoftKeyboard(FastReleaseActivity.this);//键盘收起
                //获取可见的第一个view
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPos = llm.findFirstVisibleItemPosition();
                // The index math assumes each left entry owns exactly two right rows, a title and
                // then one item, which holds when consecutive names differ. Row 4 gives 4 / 2 = 2,
                // and row 5 gives (5 - 1) / 2 = 2.
                if (isScroll) {
                    if (firstPos % 2 == 0) {
                        leftRecyclerAdapter.setSelectedPosition(firstPos / 2);
                    } else {
                        leftRecyclerAdapter.setSelectedPosition((firstPos - 1) / 2);
                    }
                }

            }
        });
        /**
         * 设置右边列表的滑动事件监听
         */
        rightRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard(FastReleaseActivity.this);//键盘收起
                // Returning false leaves the event to the list, so it still scrolls normally after
                // being marked as user-driven.
                isScroll = true;
                return false;
            }
        });
        /**
         * 点击左边列表监听
         */
        leftRecyclerAdapter.setOnItemClickListener(new LeftRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                hideSoftKeyboard(FastReleaseActivity.this);//键盘收起
                // Clearing the flag keeps onScrolled from changing the selection while the smooth
                // scroll below runs.
                isScroll = false;
                leftRecyclerAdapter.setSelectedPosition(position);
                // Under the two-rows-per-entry layout, position * 2 is the entry's title row; for
                // example, left item 3 scrolls to row 6.
                rightRecyclerView.smoothScrollToPosition(position * 2);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @OnClick({R.id.back_iv, R.id.tv_all_purpose, R.id.delete_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                hideSoftKeyboard(FastReleaseActivity.this);//键盘收起
                finish();
                break;
            case R.id.tv_all_purpose:
                startActivity(new Intent(FastReleaseActivity.this, ForHelpActivity.class));
                break;
            case R.id.delete_iv:
                // Clearing the text fires afterTextChanged, which hides this button and restores
                // the two-pane view.
                search_text_et.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 收起键盘
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void onKeyBoardListener() {
        // flLayout is visible only while the soft keyboard is shown.
        SoftKeyBoardListener.setListener(FastReleaseActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                flLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                flLayout.setVisibility(View.GONE);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
