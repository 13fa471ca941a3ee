/*
 * Collects feedback text and sends it, together with an area id, through
 * UserService.addSuggestion. The area id comes from handler message 104, which takes the first
 * entry of GlobalVarible.currentProvinceList, and message 142 confirms the submission and closes
 * the screen. On the first onResume, and again on a submit while areaid is still empty, the
 * current GPS fix is passed to UserService.getAreaByLocation. If both coordinates of that fix are
 * below 10, message 100 is posted to mHandler after 200 ms instead.
 */
package com.zallatix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class SuggestionsAty extends NRBBaseAty {
    @BindView(id = R.id.et_suggestion)
    public EditText et_suggestion;
    @BindView(click = true, id = R.id.button_suggestion)
    public Button button_suggestion;
    @BindView(click = true, id = R.id.title_left)
    public LinearLayout title_left;
    @BindView(id = R.id.title_name)
    public TextView title_name;

    /**
     * Empty until message 104 sets it; a submit is refused while it stays empty.
     */
    public String areaid = "";

    //首次启动是否重新获取地区
    public boolean isFirstRun = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color);
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_suggestion);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setTitileResId(R.layout.view_title_base);
        setIsSwip(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title_name.setText("意见反馈");
        title_name.getPaint().setFakeBoldText(true);
        title_left.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before the lookup, so later resumes never repeat it; a null fix
        // leaves areaid empty until a submit tries again.
        if (isFirstRun) {
            isFirstRun = false;
            AMapLocation aMapLocation = GPSService.getInstance().getCurrentLoctionMsg();
            if (aMapLocation != null) {
                double currentLongitude = aMapLocation.getLongitude();
                double currentLatitude = aMapLocation.getLatitude();
                // Both coordinates below 10, as with a (0, 0) fix, skip the area lookup and post
                // message 100 after 200 ms.
                if (currentLongitude < 10 && currentLatitude < 10) {
                    mHandler.sendEmptyMessageDelayed(100, 200);
                } else {
                    UserService.getAreaByLocation(currentLongitude, currentLatitude);
                }
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.button_suggestion:
                String content = et_suggestion.getText().toString();
                // Empty text stops the submit before any area check is made.
                if (StringUtils.isEmpty(content)) {
                    toast("请输入反馈意见！");
                    return;
                }

                // Without an area id the submit fails and a new area lookup is started from the
                // current fix, so the user has to press submit again.
                if (StringUtils.isEmpty(areaid)) {
                    toast("提交失败，请稍后重试！");

                    AMapLocation aMapLocation = GPSService.getInstance().getCurrentLoctionMsg();
                    if (aMapLocation != null) {
                        double currentLongitude = aMapLocation.getLongitude();
                        double currentLatitude = aMapLocation.getLatitude();
                        if (currentLongitude < 10 && currentLatitude < 10) {
                            mHandler.sendEmptyMessageDelayed(100, 200);
                        } else {
                            UserService.getAreaByLocation(currentLongitude, currentLatitude);
                        }
                    }
                    return;
                }
                UserService.addSuggestion(areaid, content);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // mCallBack receives the handler's message codes; any code other than 104 and 142 is
        // ignored.
        mCallBack = new HanderCallBack() {
            @Override
            public void onReciveMessage(int i) {
                switch (i) {
                    case 104:
                        // A null or empty list leaves areaid unchanged; otherwise the id of the
                        // first entry is used.
                        if (GlobalVarible.currentProvinceList != null && GlobalVarible.currentProvinceList.size() > 0) {
                            areaid = GlobalVarible.currentProvinceList.get(0).id;
                        }
                        break;
                    case 142:
                        toast("反馈意见成功");
                        // The screen closes right after the success toast.
                        finish();
                        break;
                }
            }
        };
    }
}
