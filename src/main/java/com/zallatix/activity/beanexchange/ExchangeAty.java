/*
 * Handles ordering a single gift with beans, using picurl, name, bean and id from the launching
 * intent. On creation it asks UserService for the gift's exchange sites. Message 168 then fills a
 * drop-down list from GlobalVarible.siteList, and picking an entry sets the address text and
 * siteid. The plus and minus controls change the count shown, and the total is bean multiplied by
 * that count. The exchange button creates an order only after a site is picked; message 169 then
 * shows a confirmation dialog and 1690 shows a failure reason. Every arithmetic path calls
 * Integer.parseInt on bean, so bean must be an integer string.
 */
package com.zallatix.activity.beanexchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.adapter.ReqPopWindowAdapter;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.ViewFactory;
import com.zallatix.view.ExchangeDialog;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class ExchangeAty extends NRBBaseAty {

    @BindView(click = true, id = R.id.title_left)
    public LinearLayout title_left;
    @BindView(click = true, id = R.id.button_exchange)
    public Button button_exchange;
    @BindView(click = true, id = R.id.layout_plus)
    public RelativeLayout layout_plus;
    @BindView(click = true, id = R.id.layout_minute)
    public RelativeLayout layout_minute;
    @BindView(id = R.id.title_name)
    public TextView title_name;
    @BindView(click = true, id = R.id.layout_exchange_address)
    public LinearLayout layout_exchange_address;
    @BindView(id = R.id.tv_address_content)
    public TextView tv_address_content;
    @BindView(id = R.id.iv_plus)
    public ImageView iv_plus;
    @BindView(id = R.id.iv_minute)
    public ImageView iv_minute;
    @BindView(id = R.id.iv_good_icon)
    public ImageView iv_good_icon;
    @BindView(id = R.id.iv_good_value)
    public TextView iv_good_value;
    @BindView(id = R.id.tv_good_name)
    public TextView tv_good_name;
    @BindView(id = R.id.tv_good_count)
    public TextView tv_good_count;
    @BindView(id = R.id.tv_good_total)
    public TextView tv_good_total;
    @BindView(id = R.id.popu_layout)
    public LinearLayout popu_layout;
    @BindView(id = R.id.popu_lv)
    public ListView popu_lv;
    /**
     * Kept between 169 messages so a dialog already on screen is not replaced.
     */
    private ExchangeDialog dialog = null;
    /**
     * picurl, name, bean and id come from intent extras in onCreate; siteid stays empty until a
     * site is picked, and that blocks the order.
     */
    private String picurl = "";
    private String name = "";
    private String bean = "";
    private String id = "";
    private String siteid = "";
    /**
     * Starts at 1, but each plus or minus tap first reads it back from tv_good_count.
     */
    private int currentCount = 1;
    /**
     * Holds site names in the same order as GlobalVarible.siteList, so one list position indexes
     * both.
     */
    private String[] countryGridCode;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_exchange);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setTitileResId(R.layout.view_title_base);
        setIsSwip(false);
        Intent intent = getIntent();
        picurl = intent.getStringExtra("picurl");
        name = intent.getStringExtra("name");
        bean = intent.getStringExtra("bean");
        id = intent.getStringExtra("id");
        // The site request uses the gift id and is sent before super.onCreate; its list is
        // consumed when message 168 reaches the callback set in initData.
        UserService.getSiteList(id);
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initWidget() {
        super.initWidget();
        title_name.setText("立即兑换");
        title_name.getPaint().setFakeBoldText(true);
        title_left.setVisibility(View.VISIBLE);
        // The image is loaded only when the activity is still alive and picurl is not empty.
        if (!isDestroyed() && !StringUtils.isEmpty(picurl)) {
            Glide.with(ExchangeAty.this).load(picurl).into(iv_good_icon);
        }
        tv_good_name.setText(this.name);
        // Shows the unit price; the total starts equal to bean because the count starts at 1.
        iv_good_value.setText(this.bean + "豆");
        tv_good_count.setText("1");
        layout_minute.setBackgroundResource(R.drawable.light_kuang);
        tv_good_total.setText(bean);
        // Minus starts disabled, so the count cannot be taken below 1.
        layout_minute.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initPopupWindow(Context context) {
        popu_lv.setVerticalScrollBarEnabled(false);
        // Sized from siteList at the time message 168 arrives, and rebuilt together with the
        // adapter on every such message.
        countryGridCode = new String[GlobalVarible.siteList.size()];
        for (int i = 0; i < GlobalVarible.siteList.size(); i++) {
            countryGridCode[i] = GlobalVarible.siteList.get(i).name;
        }
        popu_lv.setAdapter(new ReqPopWindowAdapter(countryGridCode, context));
        popu_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A pick hides the drop-down, shows the site name and stores the id found at the
                // same position in siteList.
                if(popu_layout != null && popu_layout.getVisibility() == View.VISIBLE){
                    popu_layout.setVisibility(View.GONE);
                }
                tv_address_content.setText(countryGridCode[position]);
                siteid = GlobalVarible.siteList.get(position).id;
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.layout_plus:
                // Example: bean "20" and a count of 2 give 3 after this tap and a total of 60. Any
                // count above 1 re-enables minus and darkens its icon.
                currentCount = Integer.parseInt(tv_good_count.getText().toString());
                currentCount += 1;
                tv_good_count.setText(currentCount + "");
                tv_good_total.setText(Integer.parseInt(bean) * currentCount + "");
                layout_minute.setClickable(true);
                layout_minute.setBackgroundResource(R.drawable.dark_kuang);
                ViewFactory.setIconColor(iv_minute, 89, 89, 89, 255);
                break;
            case R.id.layout_minute:
                // Example: bean "20" and a count of 2 give 1 and a total of 20. Reaching 1
                // disables minus again, which keeps the count at 1 or more.
                currentCount = Integer.parseInt(tv_good_count.getText().toString());
                currentCount -= 1;
                tv_good_count.setText(currentCount + "");
                tv_good_total.setText(Integer.parseInt(bean) * currentCount + "");
                if (currentCount == 1) {
                    layout_minute.setClickable(false);
                    layout_minute.setBackgroundResource(R.drawable.light_kuang);
                    ViewFactory.setIconColor(iv_minute, 232, 231, 231, 255);
                }
                break;
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.button_exchange:
                if (!StringUtils.isEmpty(siteid)) {
                    // The order carries the gift id, the count, the total and siteid; a count of 3
                    // at 20 beans sends 60.
                    UserService.createOrder(id, currentCount, (currentCount * Integer.parseInt(bean)), siteid);
                } else {
                    // The prompt goes through AppContext's current activity, not directly through
                    // this screen.
                    AppContext.getCurrentActivity().toast("请选择兑换点");
                }

                break;
            case R.id.layout_exchange_address:

                // Toggles the drop-down: any state other than GONE, INVISIBLE included, hides it,
                // and GONE shows it.
                if (popu_layout != null && popu_layout.getVisibility()
                        != View.GONE) {
                    if(popu_layout != null){
                        popu_layout.setVisibility(View.GONE);
                    }
                } else if(popu_layout != null && popu_layout.getVisibility() == View.GONE){
                    popu_layout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        mCallBack = new HanderCallBack() {
            @Override
            public void onReciveMessage(int what) {
                // Message 168 is the signal to build the site list from GlobalVarible.siteList.
                if (what == 168) {
                    initPopupWindow(ExchangeAty.this);
                }
            }
        };
        mCallBack1 = new HanderCallBack1() {
            @Override
            public void onReciveMessage(Message msg) {
                if (msg.what == 169) {
                    // Rebuilt unless already showing, so address, name, total and count match the
                    // order that this 169 reports.
                    if (dialog == null || !dialog.isShowing()) {
                        dialog = new ExchangeDialog(ExchangeAty.this, tv_address_content.getText().toString(), name, currentCount * Integer.parseInt(bean), currentCount,
                                new ExchangeDialog.CommonDialogClickListener() {

                                    @Override
                                    public void OnCommonDialogClickOk() {
                                        // Confirming closes this screen and then opens
                                        // ExchangeMainAty.
                                        finish();
                                        Intent intent = new Intent(ExchangeAty.this, ExchangeMainAty.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void OnCommonDialogClickCancel() {
                                    }

                                });
                    }
                    // The dialog is shown only when it is not already on screen, whether it was
                    // reused or just built.
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.showAtLocation(getWindow().getDecorView(),
                                Gravity.CENTER, 0, 0);
                    }
                } else if (msg.what == 1690 && msg.obj != null) {
                    // For 1690 the message object is cast to String, and only a non-empty reason
                    // is shown.
                    String reason = (String) msg.obj;
                    if (!StringUtils.isEmpty(reason)) {
                        toast(reason);
                    }
                }
            }
        };
    }
}
