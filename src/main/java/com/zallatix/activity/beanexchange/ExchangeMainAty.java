/*
 * Hosts the bean-exchange screen, with two tabs that swap fragments inside one container, and
 * relays service replies to those fragments. Checking a radio button creates that tab's fragment
 * on first use, then shows it, hides the other and recolors both buttons to mark the active one.
 * Fragments register themselves through addListener. initData installs two callbacks: one forwards
 * replies with what 163 or 165 to every registered listener, and the other tells the first tab to
 * refresh its top on code 167. At start-up it also requests the QR encoding rule when the global
 * copy is still empty.
 */
package com.zallatix.activity.beanexchange;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class ExchangeMainAty extends NRBBaseAty {

    private Fragment one;
    private Fragment two;
    @BindView(click = true, id = R.id.title_left)
    public LinearLayout title_left;
    @BindView(id = R.id.title_name)
    public TextView title_name;
    @BindView(click = true, id = R.id.btn_one)
    public RadioButton btn_one;
    @BindView(click = true, id = R.id.btn_two)
    public RadioButton btn_two;
    @BindView(id = R.id.btn_one_line)
    public View btn_one_line;
    @BindView(id = R.id.btn_two_line)
    public View btn_two_line;

    /**
     * 监听接口
     */
    public interface onReciveDataListener{
            /**
             * Receives the raw service message that the activity forwards; each implementor checks
             * the message fields itself to decide whether the message applies to it.
             */
            void onReciveData(Message msg);
    }

    /**
     * 所有监听器集合
     */
    private List<onReciveDataListener> listeners = new ArrayList<>();

    /**
     * 注册监听器
     * @param listener
     */
    public void addListener(onReciveDataListener listener){
        // Listeners are kept in registration order and duplicates are not filtered, so a listener
        // registered twice is called twice.
        listeners.add(listener);
    }


    protected void onCreate(Bundle paramBundle) {
        // Screen configuration is handed to the base activity before super.onCreate is called;
        // further settings of this kind belong above that call too.
        StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.exchange_main);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setTitileResId(R.layout.view_title_base);
        setIsSwip(false);
        super.onCreate(paramBundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title_name.setText("文明豆兑换");
        title_name.getPaint().setFakeBoldText(true);
        title_left.setVisibility(View.VISIBLE);
        ((RadioGroup)findViewById(R.id.rg_detail)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.btn_one){
                    // Each tab's fragment is built the first time its button is checked and is
                    // reused after that, so later switches only toggle visibility.
                    if(one == null) createOneFragment();
                    showFrament(one);
                }else if(checkedId == R.id.btn_two){
                    if(two == null) createTwoFragment();
                    showFrament(two);
                }
            }
        });
        // The first tab's fragment is added before btn_one is checked, so the change listener
        // finds one non-null and only shows it instead of adding a second copy.
        createOneFragment();
        btn_one.setBackgroundColor(getResources().getColor(R.color.exchange_tilte_select_color));
        btn_two.setBackgroundColor(getResources().getColor(R.color.exchange_tilte_defalt_color));
        // Checking the button fires the change listener above, which runs showFrament(one).
        btn_one.setChecked(true);
        // Requests the config entry only while the global rule string is empty; the order detail
        // screen reads the same global to encrypt its QR code.
        if(StringUtils.isEmpty(GlobalVarible.gift_qrcode_rule)){
            UserService.getConfigInfo("wmxtQREncodeRule");
        }
    }

    /**
     * Adds a new ExchangeFragment to the container and overwrites the one field, so callers check
     * one for null before calling it.
     */
    private void createOneFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        one = new ExchangeFragment();
        transaction.add(R.id.fl_detail_container, one);
        transaction.commit();
    }

    private void createTwoFragment() {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        two = new ExchangeRecordFragment();
        transaction.add(R.id.fl_detail_container, two);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.btn_one:

                break;
        }
    }



    /**
     * At most one of the two branches runs, because fragment is either one or two. Showing two
     * hides one and marks btn_two as selected; showing one hides two and marks btn_one as
     * selected. When the other tab was never created, no branch runs and the colors stay as they
     * are, which is why initWidget sets the initial colors itself.
     */
    private void showFrament(Fragment fragment) {
        if (fragment == null)
            return;
        FragmentManager fm = this.getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment != one && one != null) {
            btn_one.setBackgroundColor(getResources().getColor(R.color.exchange_tilte_defalt_color));
            btn_two.setBackgroundColor(getResources().getColor(R.color.exchange_tilte_select_color));
            transaction.hide(one);
        }
        if (fragment != two  && two != null) {
            btn_one.setBackgroundColor(getResources().getColor(R.color.exchange_tilte_select_color));
            btn_two.setBackgroundColor(getResources().getColor(R.color.exchange_tilte_defalt_color));
            transaction.hide(two);
        }
        transaction.show(fragment);
        transaction.commit(); // 提交
    }


    @Override
    public void initData() {
        super.initData();
        // Code 167 makes the exchange tab refresh its top part; it is skipped while that tab is
        // not built yet or the activity is finishing.
        mCallBack = new HanderCallBack() {
            @Override
            public void onReciveMessage(int msg) {
                if(msg == 167 && one!= null && !ExchangeMainAty.this.isFinishing()){
                    ((ExchangeFragment)one).refreshTop();
                }
            }
        };
        mCallBack1 = new HanderCallBack1() {
            @Override
            public void onReciveMessage(Message msg) {
                // Only replies with what 163 or 165 are relayed; every registered listener
                // receives each one and filters it further.
                if(msg.what == 163 || msg.what == 165){
                    for (onReciveDataListener listener : listeners)
                        listener.onReciveData(msg);
                }
            }
        };
    }
}
