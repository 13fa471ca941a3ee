/*
 * Lets the user browse and add abilities through three lists: professions on the left, abilities
 * on the right, and matches from a local search. The profession and ability lists both read the
 * shared GlobalVarible.currentAbilityList. initDate marks each ability as added by matching its
 * name against the user's own and certified ability lists, and initView rebuilds both adapters
 * with the first profession highlighted. The highlight follows clicks and scrolling through the
 * type flag and currentBusinessIndex. Picking a search result either opens the certification
 * upload screen or requests a direct add. That add's reply arrives as message 1104 in the initData
 * callback and triggers another initDate and initView pass.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zallatix.R;
import com.zallatix.adapter.NewAbilityAdapter;
import com.zallatix.adapter.ProfessionAdapter;
import com.zallatix.adapter.SearchAbilityAdapter;
import com.zallatix.bean.response.QueryProfessionsBean;
import com.zallatix.bean.view.MyAbilityListViewBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.AbilityService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class  AddAbilityAty extends NRBBaseAty {

    @BindView(id = R.id.title_left, click = true) public LinearLayout title_left;
    @BindView(id = R.id.abilitylist_lv) public ListView abilitylist_lv;
    @BindView(id = R.id.professionlist_lv) public ListView professionlist_lv;

    @BindView(id = R.id.search_text_et) public EditText search_text_et;
    @BindView(id = R.id.search_iv,click = true) public ImageView search_iv;

    @BindView(id = R.id.search_result_layout) public LinearLayout search_result_layout;
    @BindView(id = R.id.search_result_lv) public ListView search_result_lv;
    public ArrayList<QueryProfessionsBean.ProfessionItem> mylist;
    private NewAbilityAdapter newAbilityAdapter;
    private ProfessionAdapter professionAdapter;
    /**
     * Index of the profession whose type is 1; stays -1 until initView finds a non-empty list.
     */
    private int currentBusinessIndex = -1;
    /**
     * True while the search icon shows the delete image; widgetClick uses it to choose between
     * clearing the query and running a search.
     */
    private boolean isSearching = false;
    public SearchAbilityAdapter searchAbilityAdapter;
    /**
     * Last result of the local query; the item click listener and its dialog callbacks read from
     * it by position.
     */
    private List<QueryProfessionsBean.AbilityItem> searchResult;
    AbilityService service = new AbilityService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_addability);
        setTitileResId(R.layout.view_title_addability);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setIsSwip(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Marks must be set before initView builds the adapters from the same list.
        initDate();
        initView();
        search_result_layout.setVisibility(View.GONE);
    }

    private void initDate() {
        // With an empty list a query is started and the loop below does nothing on this pass;
        // marks are set only by a later initDate call, such as from onResume or message 1106.
        if (GlobalVarible.currentAbilityList.size() == 0) {
            AbilityService service = new AbilityService();
            service.queryAllAvailableAbilities(GlobalVarible.USER_ID);
        }

        for (int i = 0; i < GlobalVarible.currentAbilityList.size(); i++) {

            QueryProfessionsBean.ProfessionItem pItem = GlobalVarible.currentAbilityList.get(i);
            // Clearing every profession's type leaves none highlighted; initView then sets the
            // first one to 1.
            pItem.type = 0;

            for (int j = 0; j < pItem.abilityList.size(); j++) {
                QueryProfessionsBean.AbilityItem aItem = GlobalVarible.currentAbilityList.get(i).abilityList.get(j);
                // requirecertification values 0 and 2 are checked against SelfAbilitiesList, and
                // any other value against CertifyAbilitiesList. Matching compares titles with
                // names, not ids.
                if (aItem.requirecertification == 0
                        || aItem.requirecertification == 2) {
                    boolean isSuccess = false;
                    for (int m = 0; m < GlobalVarible.SelfAbilitiesList.size(); m++) {
                        if (GlobalVarible.SelfAbilitiesList.get(m).title.equals(aItem.name)) {
                            isSuccess = true;
                            break;
                        }
                    }

                    if (isSuccess) {
                        aItem.hasAdded = 1;
                    } else {
                        aItem.hasAdded = 0;
                    }
                } else {

                    boolean isAllowed = false;
                    for (int m = 0; m < GlobalVarible.CertifyAbilitiesList.size(); m++) {
                        // A match also copies the application status, so an ability named X with a
                        // certified entry titled X gets that entry's status and hasAdded 1.
                        if (GlobalVarible.CertifyAbilitiesList.get(m).title.equals(aItem.name)) {
                            // 已提交过申请，设定状态
                            aItem.status = GlobalVarible.CertifyAbilitiesList.get(m).data.status;
                            isAllowed = true;
                            break;
                        }
                    }

                    if (isAllowed) {

                        GlobalVarible.currentAbilityList.get(i).abilityList.get(j).hasAdded = 1;
                    } else {
                        GlobalVarible.currentAbilityList.get(i).abilityList.get(j).hasAdded = 0;
                    }
                }
            }
        }

    }

    public void initView() {
        // Each call resets the selection to profession 0 and creates new adapters, so a selection
        // made before a refresh is lost.
        if (GlobalVarible.currentAbilityList.size() > 0) {
            currentBusinessIndex = 0;
            GlobalVarible.currentAbilityList.get(0).type = 1;
            professionAdapter = new ProfessionAdapter(this, GlobalVarible.currentAbilityList);
            professionlist_lv.setAdapter(professionAdapter);
            newAbilityAdapter = new NewAbilityAdapter(this, GlobalVarible.currentAbilityList);
            abilitylist_lv.setAdapter(newAbilityAdapter);
            abilitylist_lv.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                    switch (scrollState) {
                        // 当不滚动时
                        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                            // Positions in abilitylist_lv are used directly as indices into
                            // currentAbilityList. If scrolling stops with row 3 first, type 1
                            // moves from the old index to index 3 and both adapters redraw.
                            int pos = abilitylist_lv.getFirstVisiblePosition();
                            GlobalVarible.currentAbilityList.get(currentBusinessIndex).type = 0;
                            GlobalVarible.currentAbilityList.get(pos).type = 1;

                            currentBusinessIndex = pos;
                            newAbilityAdapter.notifyDataSetChanged();
                            professionAdapter.notifyDataSetChanged();
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });

            freshGvData(0);

            professionlist_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {

                    // The old highlight is cleared before the new one is set, so only one
                    // profession has type 1.
                    GlobalVarible.currentAbilityList.get(currentBusinessIndex).type = 0;
                    GlobalVarible.currentAbilityList.get(position).type = 1;

                    currentBusinessIndex = position;
                    professionAdapter.notifyDataSetChanged();
                    newAbilityAdapter.notifyDataSetChanged();

                    // Scrolls the ability list so the clicked profession's row sits at the top.
                    freshGvData(position);
                }
            });
        }
        // initView runs on every refresh, so removing the watcher first keeps a single watcher
        // attached instead of adding one more per call.
        search_text_et.removeTextChangedListener(textWatcher);
        search_text_et.addTextChangedListener(textWatcher);
    }

    private void freshGvData(int position) {
        abilitylist_lv.setSelectionFromTop(position, 0);
    }

    public void addListener(onReciveDataListener listener) {
        listeners.add(listener);
    }

    private List<onReciveDataListener> listeners = new ArrayList<>();

    @Override
    protected void onResume() {
        // Recomputes marks and rebuilds the lists each time the screen returns to the foreground,
        // for example after the certification upload screen started from a search result.
        super.onResume();
        System.gc();
        initDate();
        initView();
    }

    public int firstPoint = 0;

    public interface onReciveDataListener {
        public void onReciveData(Message msg);
    }

    @Override
    public void widgetClick(View view) {
        super.widgetClick(view);
        switch (view.getId()) {
            case R.id.search_iv:
                // In search mode the icon clears the query; setText("") also fires the watcher,
                // whose empty-text branch hides the panel. Otherwise the current text is searched
                // and the icon switches to the delete image.
                if (isSearching) {
                    search_text_et.setText("");
                    search_result_layout.setVisibility(View.GONE);
                    Bitmap bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.fast_search);
                    search_iv.setImageBitmap(bit);
                    isSearching = false;
                } else {
                    getSearchResult();
                    Bitmap bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.fast_delete);
                    search_iv.setImageBitmap(bit);
                    isSearching = true;
                }
                break;
            case R.id.title_left:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Every text change reruns the search, so the result panel follows the typed text and hides
     * once the text is empty.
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

    private void getSearchResult() {
        final String title = search_text_et.getText().toString();
        // A non-empty query shows the panel and replaces the adapter with fresh matches; an empty
        // one returns the icon and panel to the idle state.
        if (StringUtils.isEmpty(title) == false) {
            isSearching = true;
            search_iv.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.fast_delete));
            search_result_layout.setVisibility(View.VISIBLE);

            searchResult =  AppInit.helper.queryabilitylike(title);
            search_text_et.requestFocus();
            searchAbilityAdapter = new SearchAbilityAdapter(this, searchResult);
            search_result_lv.setAdapter(searchAbilityAdapter);
            search_result_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                    // Clearing the text triggers the watcher's empty branch, which leaves
                    // searchResult unchanged, so the dialog callbacks below can still read the
                    // clicked item by position.
                    search_text_et.setText("");
                    search_result_layout.setVisibility(View.GONE);
                    Bitmap bit = BitmapFactory.decodeResource(AddAbilityAty.this.getResources(), R.drawable.fast_search);
                    search_iv.setImageBitmap(bit);
                    CommonDialog commonDialog = null;

                    // 需要提交审请
                    if (1 == searchResult.get(position).requirecertification) {
                        commonDialog = new CommonDialog(AddAbilityAty.this, "能力信息",searchResult.get(position).description,
                                                        "取消", "确定", true,
                                                        new CommonDialog.CommonDialogClickListener() {

                                                            @Override
                                                            public void OnCommonDialogClickCancel() {
                                                                //此能力已添加，不允许再添加
                                                                if (0 == searchResult.get(position).hasAdded) {

                                                                    // currentAddBean keeps the picked ability so the
                                                                    // 1104 handler can read its name and certification
                                                                    // kind once the reply arrives.
                                                                    GlobalVarible.currentAddBean = searchResult.get(position);

                                                                    Intent intent = new Intent(AddAbilityAty.this, UploadIdentificationAty.class);
                                                                    intent.putExtra("abilityid", searchResult.get(position).id);
                                                                    startActivity(intent);
                                                                } else {
                                                                    AppContext.getCurrentActivity().toast("此能力已添加！");
                                                                }
                                                            }

                                                            @Override
                                                            public void OnCommonDialogClickOk() {

                                                            }
                                                        });

                        // 不用提交审请
                    } else {

                        commonDialog = new CommonDialog(AddAbilityAty.this, "能力信息",
                                                        searchResult.get(position).description,
                                                        "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {

                                                    @Override
                                                    public void OnCommonDialogClickCancel() {
                                                        //此能力已添加，不允许再添加
                                                        if (0 == searchResult.get(position).hasAdded) {

                                                            GlobalVarible.currentAddBean = searchResult.get(position);

                                                            AbilityService service = new AbilityService();
                                                            // The reply to this direct add is handled as message
                                                            // 1104 in initData.
                                                            service.addSimpleAbility(GlobalVarible.USER_ID,searchResult.get(position).id);

                                                        } else {
                                                            AppContext.getCurrentActivity().toast("此能力已添加！");
                                                        }
                                                    }

                                                    @Override
                                                    public void OnCommonDialogClickOk() {

                                                    }
                                                });
                    }

                    // The dialog is centered, anchored on the clicked row's view.
                    commonDialog.showAtLocation(view, Gravity.CENTER, 0, 0);
                }
            });
        } else {
            isSearching = false;
            search_iv.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.fast_search));
            search_result_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();

        mCallBack1 = new NRBBaseAty.HanderCallBack1() {

            @Override
            public void onReciveMessage(Message msg) {
                switch (msg.what) {
                    // Code 1104 carries the add result as a string in msg.obj, and "OK" means
                    // success.
                    case 1104: {
                        String strData = (String) msg.obj;
                        if ("OK".equals(strData)) {
                            AddAbilityAty.this.toast("成功添加能力。");
                            // The new entry is appended to the local list that matches its
                            // certification kind. initDate and initView then rerun, so the ability
                            // shows as added without querying again.
                            MyAbilityListViewBean bean = new MyAbilityListViewBean();
                            bean.title = GlobalVarible.currentAddBean.name;
                            //如果不需要证书的能力
                            if (GlobalVarible.currentAddBean.requirecertification == 0
                                    || GlobalVarible.currentAddBean.requirecertification == 2) {
                                GlobalVarible.SelfAbilitiesList.add(bean);


                            } else {

                                GlobalVarible.CertifyAbilitiesList.add(bean);
                            }
                            initDate();
                            initView();

                        } else if (msg.what == 1104) {
                            // Any other reply text is shown in a dialog with a single confirm
                            // button.
                            CommonDialog commonDialog = new CommonDialog(
                                    AddAbilityAty.this, "提示信息",
                                    strData, null, "确定", false,
                                    new CommonDialog.CommonDialogClickListener() {

                                        @Override
                                        public void OnCommonDialogClickOk() {

                                        }

                                        @Override
                                        public void OnCommonDialogClickCancel() {

                                        }
                                    });
                            commonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                        } else {
                            AddAbilityAty.this.toast(strData);
                        }
                    }
                    break;
                    // Code 1106 only recomputes marks and rebuilds the lists from the current
                    // global data.
                    case 1106:
                        initDate();
                        initView();
                        break;
                    default:
                        break;

                }
            }
        };
    }
}
