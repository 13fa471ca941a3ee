/*
 * Shows a form for submitting a community request: the user picks a request type from a popup
 * list, fills in title, description, name, location and phone fields, chooses public or private,
 * and posts it to a server. onCreate binds the views, then adds a character counter to the
 * description field, builds the type popup, and adds a layout listener that shifts the form when
 * the soft keyboard changes the visible height. Picking a type stores a numeric code in SELECT,
 * and the public toggle stores ISPUBLIC. submit checks that every text field is filled, packs
 * those values with the global user token into one JSON string, sends it as a multipart form
 * field, and closes the screen on success.
 */
package com.zallatix.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.zallatix.R;
import com.zallatix.adapter.ReqPopWindowAdapter;
import com.zallatix.common.GlobalVarible;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.util.ViewFactory;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.sytalor.utils.ScreenUtils;

public class CheckInReqActivity extends NRBBaseAty {

    private static final String TAG = "CheckInReqActivity";

    /**
     * Numeric request-type code sent as rqstType; it stays 1 until the user picks an entry from
     * the popup, after which selectType sets it to one of 10, 15, 20, 25, 30 or 35.
     */
    private int SELECT = 1; //请求类型
    private EditText et_suggestion; //请求描述
    private Context mContext;
    private TextView counter_tv;
    private ImageView imgBcak;// 退出页面图片
    private TextView tvSelect;//选择类型
    private LinearLayout layoutSelect;
    private ImageView ivSelect;// 下拉箭头

    private EditText reqName;// 请求人姓名
    private EditText reqTitle;// 请求标题

    private LinearLayout viewUI;//最外层布局

    private ListView mListView;
    private EditText etDescription;//请求详细描述
    /**
     * Popup labels in display order; selectType relies on this order when it turns a list position
     * into a type code, so reordering them changes which code each label sends.
     */
    private String[] countryGridCode = {"咨询", "建议", "求助", "投诉", "表扬", "举报"};
    private PopupWindow mPopupWindow;

    private EditText etAddress, etStreet, etPhone, etCommunity;//地址，楼号，联系方式，小区
    private Button btnCommit;//提交请求
    private LinearLayout left_layout, right_layout;
    private ImageView left_iv, right_iv;
    private TextView left_tv, right_tv;
    private ImageView iv_add;
    /**
     * Set to 1 by the left option and 0 by the right option in onClick, and sent as the string
     * isPublic.
     */
    private int ISPUBLIC = 1;//是否公开, 1是公开
    private String upLoadurl;//上传地址

    /**
     * Last root-minus-form height difference seen by the layout listener in beautifyUI, used to
     * skip layout passes where the difference has not changed.
     */
    public int lastHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 修改状态栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkin_layout);
        // The server base address comes from the "info" intent extra, and the submit endpoint path
        // is appended to it.
        upLoadurl = getIntent().getStringExtra("info") + "/xtcaseInfo/addCaseInfo";
        // et_suggestion and etDescription are looked up with the same id, so the counter watches
        // the same field whose text is sent as rqstContent.
        et_suggestion = (EditText) findViewById(R.id.et_description);
        counter_tv = (TextView) findViewById(R.id.counter_tv);
        imgBcak = (ImageView) findViewById(R.id.img_back);
        tvSelect = (TextView) findViewById(R.id.tv_select);
        layoutSelect = (LinearLayout) findViewById(R.id.layout_select);
        ivSelect = (ImageView) findViewById(R.id.iv_select);
        reqName = (EditText) findViewById(R.id.req_name);
        reqTitle = (EditText) findViewById(R.id.req_title);
        viewUI = (LinearLayout) findViewById(R.id.ll_layout);
        etDescription = (EditText) findViewById(R.id.et_description);
        etAddress = (EditText) findViewById(R.id.et_address);
        etStreet = (EditText) findViewById(R.id.et_street);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCommunity = (EditText) findViewById(R.id.et_community);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        left_layout = (LinearLayout) findViewById(R.id.left_layout);
        right_layout = (LinearLayout) findViewById(R.id.right_layout);
        left_iv = (ImageView) findViewById(R.id.left_iv);
        right_iv = (ImageView) findViewById(R.id.right_iv);
        left_tv = (TextView) findViewById(R.id.left_tv);
        right_tv = (TextView) findViewById(R.id.right_tv);
        layoutSelect.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        left_layout.setOnClickListener(this);
        right_layout.setOnClickListener(this);
        imgBcak.setOnClickListener(this);
        // mContext must be set before initPopupWindow, which hands it to the list adapter.
        mContext = this;
        watchInput();
        initPopupWindow();
        beautifyUI(viewUI);
    }

    // 显示已输入的文字数量
    private void watchInput() {
        // Counts a weighted length: characters from space through 'z' cost 1 and any other
        // character, such as a Chinese character, costs 2; for example "ab中" gives 1 + 1 + 2 = 4
        // and shows "4/200".
        TextWatcher watcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    counter_tv.setText(0 + "" + "/" + 200);
                }
                if (s.length() > 0) {
                    int totalLength = s.length();
                    char temp = s.charAt(totalLength - 1);
                    int currentLength = 0;
                    for (int i = 0; i < s.length(); i++) {
                        temp = s.charAt(i);
                        if ((temp >= ' ') && (temp <= 'z')) {
                            currentLength += 1;
                        }
                        else {
                            currentLength += 2;
                        }
                        // 限制总长度最多200个字符
                        if (currentLength > 200) {
                            // Once the running weight exceeds 200, the last character of the text
                            // is removed; editing the Editable here triggers afterTextChanged
                            // again, which re-runs the count on the shorter text.
                            s.delete(totalLength - 1, totalLength);
                        }
                        else {
                            counter_tv.setText(currentLength + "" + "/" + 200);
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        et_suggestion.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                ViewFactory.hintKeyBoard(this);
                finish();
                break;
            case R.id.layout_select:
                // The arrow switches to the open image while the popup is up, and the popup's item
                // handler switches it back.
                ivSelect.setImageResource(R.drawable.triangle);
                showPopWindow(layoutSelect);
                break;
            case R.id.btn_commit:
                submit();
                break;
            case R.id.left_layout:
                // The two layouts act as a pair of radio buttons: each sets ISPUBLIC and swaps the
                // circle image and text colour of both sides so only one looks selected.
                ISPUBLIC = 1;
                left_iv.setImageResource(R.drawable.select_circle);
                right_iv.setImageResource(R.drawable.not_select_circle);
                left_tv.setTextColor(getResources().getColor(R.color.text_select_color));
                right_tv.setTextColor(getResources().getColor(R.color.text_unselect_color));
                break;
            case R.id.right_layout:
                ISPUBLIC = 0;
                left_iv.setImageResource(R.drawable.not_select_circle);
                right_iv.setImageResource(R.drawable.select_circle);
                left_tv.setTextColor(getResources().getColor(R.color.text_unselect_color));
                right_tv.setTextColor(getResources().getColor(R.color.text_select_color));
                break;
            default:

                break;
        }
    }

    private void initPopupWindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_request_type, null);
        mListView = (ListView) popView.findViewById(R.id.popu_lv);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setAdapter(new ReqPopWindowAdapter(countryGridCode, mContext));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an item closes the popup, restores the arrow image, shows the chosen
                // label and converts the position to a type code.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                ivSelect.setImageResource(R.drawable.triangle1); //下拉按钮
                tvSelect.setText(countryGridCode[position]);//当前选择的类型
                selectType(position);
            }
        });
        // The popup sizes itself to its list content and is focusable, so it takes touch and key
        // events while open.
        mPopupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, with outside touches enabled, tapping outside the
        // popup closes it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
    }

    public void showPopWindow(View v) {
        // 测量弹出窗体的大小
        View contentView = mPopupWindow.getContentView();
        // Measuring with zero specs (unspecified) gives the list's natural width even before the
        // popup has been shown.
        contentView.measure(0, 0);
        int mMenuWidth = contentView.getMeasuredWidth();
        // Centres the popup under the anchor: an anchor 300 px wide and a menu 200 px wide give an
        // offset of (300 - 200) / 2 = 50, while a menu wider than the anchor gives a negative
        // offset that shifts it left.
        int xOffset = (v.getWidth() - mMenuWidth) / 2;
        mPopupWindow.showAsDropDown(v, xOffset, 0);
    }

    //根据选择的位置设置请求类型
    private void selectType(int position) {
        // Maps the list position (0 = 咨询 ... 5 = 举报) to the rqstType code.
        switch (position + 1) {
            // For example, choosing "求助" at position 2 gives case 3 and sends rqstType 30; a
            // position outside 0 to 5 leaves SELECT unchanged.
            case 1:
                SELECT = 10;
                break;
            case 2:
                SELECT = 15;
                break;
            case 3:
                SELECT = 30;
                break;
            case 4:
                SELECT = 20;
                break;
            case 5:
                SELECT = 35;
                break;
            case 6:
                SELECT = 25;
                break;
            default:
                break;
        }
    }


    //检测输入信息是否完整
    private boolean checkContent() {

        // TextUtils.isEmpty is true only for null or zero length, so text made only of spaces
        // still passes; any empty field shows a single toast and stops the submit.
        if (TextUtils.isEmpty(reqTitle.getText())
                || TextUtils.isEmpty(etDescription.getText())
                || TextUtils.isEmpty(reqName.getText())
                || TextUtils.isEmpty(etStreet.getText())
                || TextUtils.isEmpty(etCommunity.getText())
                || TextUtils.isEmpty(etAddress.getText())
                || TextUtils.isEmpty(etPhone.getText())
                || TextUtils.isEmpty(reqTitle.getText())) {
            Toast.makeText(mContext, "请填写完整信息", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    //向服务器提交请求
    private void submit() {
        if (!checkContent()) {
            return;
        }
        testMap();
        // The request is tagged with this activity so it can be found or cancelled by that tag;
        // the whole JSON string goes in one form field named params, and an empty string is sent
        // if building it failed.
        PostRequest request = OkGo.post(upLoadurl); // JSON 数据上传
        request.tag(this);
        request.params("params", testMap());
        request.isMultipart(true).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i(TAG, "onSuccess: " + s);
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                // Success closes the screen; on error the form stays filled so the user can submit
                // again.
                finish();
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.i(TAG, "onError: ");
                Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //json封装请求数据
    private String testMap() {
        // Builds {"token": ..., "params": {...}}, where every params value, including the numeric
        // type and the public flag, is written as a string.
        JSONObject jsonObject = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            params.put("rqstSource", "AP");//请求来源AP
            params.put("rqstType", SELECT + "");//请求类型
            params.put("rqstTitle", reqTitle.getText().toString());//请求标题
            params.put("rqstContent", etDescription.getText().toString());//请求内容描述
            params.put("rqstPerson", reqName.getText().toString());//请求人
            params.put("rqstAreaCode", etStreet.getText().toString());//小区大门+栋号
            params.put("rqstAreaTwo", etCommunity.getText().toString());//小区的名字
            params.put("rqstAddress", etAddress.getText().toString());//地址
            params.put("linkNumber", etPhone.getText().toString());//联系方式
            params.put("isPublic", ISPUBLIC + "");//是否公开
            jsonObject.put("token", GlobalVarible.USER_TOKENID);//当前登录用户token
            jsonObject.put("params", params);
            Log.i(TAG, "testMap: " + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();
    }

    private void isPublic() {

    }

    // 软键盘弹出时上移布局
    private void beautifyUI(final LinearLayout linearlayout_all) {
        linearlayout_all.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The root view height minus the form's height grows when the soft keyboard
                // shrinks the window, so a large difference is taken to mean the keyboard is open.
                int heightDiffer = linearlayout_all.getRootView().getHeight() - linearlayout_all.getHeight();

                int[] xy = new int[2];
                btnCommit.getLocationOnScreen(xy);

                // Changing layout params below starts another layout pass and calls this listener
                // again; comparing with lastHeight stops it from reapplying margins when nothing
                // has changed.
                if (heightDiffer == lastHeight) {
                    return;
                }
                lastHeight = heightDiffer;

                float loginHeight = getResources().getDimension(R.dimen.login_height);
                int loginVHeight = (int) loginHeight;

                // The threshold applies integer division first: a 1280 px screen gives 1280 / 720
                // * 100 = 100 px, a 1920 px screen gives 2 * 100 = 200 px, and a screen shorter
                // than 720 px gives 0.
                if (heightDiffer > ScreenUtils.getScreenHeight(CheckInReqActivity.this) / 720 * 100) {
                    LinearLayout.LayoutParams fl =
                            (LinearLayout.LayoutParams) linearlayout_all.getLayoutParams();
                    // A negative top margin of login_height pulls the whole form upward. The
                    // else branch restores it when the difference drops back.
                    fl.setMargins(0, -loginVHeight, 0, 0);
                    linearlayout_all.setLayoutParams(fl);
                } else {
                    LinearLayout.LayoutParams fl =
                            (LinearLayout.LayoutParams) linearlayout_all.getLayoutParams();
                    fl.setMargins(0, 0, 0, 0);
                    linearlayout_all.setLayoutParams(fl);
                }
            }
        });
    }

}
