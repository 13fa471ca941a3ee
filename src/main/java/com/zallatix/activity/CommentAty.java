/*
 * Shows an evaluation screen whose mode comes from the evaltype intent extra: 0 rates a helper, 1
 * rates a requester, and any other value adds an appended comment. The mode picks one of three
 * option lists held in GlobalVarible and sets the title and description; for appended comments it
 * also hides options C and D. Tapping an option stores that option's id and marks only that image
 * selected. The confirm button sends the id, the typed text and the global task id through
 * UserService, clears the task id and leaves the screen.
 */
package com.zallatix.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseDemandsOriginevaluateBean;
import com.zallatix.bean.request.DemandsEvaluateRequestBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;

import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class CommentAty extends NRBBaseAty {
    /**
     * Views marked click = true are the ones whose ids widgetClick handles.
     */
    @BindView(id = R.id.common_btn_ok, click = true)
    public TextView common_btn_ok;
    @BindView(id = R.id.select_a_cb, click = true)
    public ImageView select_a_cb;
    @BindView(id = R.id.select_b_cb, click = true)
    public ImageView select_b_cb;
    @BindView(id = R.id.select_c_cb, click = true)
    public ImageView select_c_cb;
    @BindView(id = R.id.select_d_cb, click = true)
    public ImageView select_d_cb;
    @BindView(id = R.id.comment_value_a_tv)
    public TextView comment_value_a_tv;
    @BindView(id = R.id.comment_value_b_tv)
    public TextView comment_value_b_tv;
    @BindView(id = R.id.comment_value_c_tv)
    public TextView comment_value_c_tv;
    @BindView(id = R.id.comment_value_d_tv)
    public TextView comment_value_d_tv;

    @BindView(id = R.id.title_name)
    public TextView title_name;
    @BindView(id = R.id.comment_description_tv)
    public TextView comment_description_tv;
    @BindView(id = R.id.comment_value_c_layout)
    public RelativeLayout comment_value_c_layout;//选项C
    @BindView(id = R.id.comment_value_d_layout)
    public RelativeLayout comment_value_d_layout;//选项D
    @BindView(id = R.id.comment_value_c_line)
    public ImageView comment_value_c_line;//选项C上面的线条
    @BindView(id = R.id.comment_value_d_line)
    public ImageView comment_value_d_line;//选项D上面的线条



    @BindView(id = R.id.common_content_et)
    public EditText common_content_et;

    @BindView(id = R.id.title_left, click = true)
    public LinearLayout title_left;
    @BindView(id = R.id.counter_tv)
    public TextView counter_tv;
    /**
     * Option list for the current mode; for modes 0 and 1 it must hold at least four entries, and
     * otherwise at least two, since initCommentInfo and widgetClick read fixed indices and
     * List.get throws beyond its size.
     */
    private List<ResponseDemandsOriginevaluateBean.DemandsOriginevaluateInfo> currentList;
    /**
     * Id of the chosen option, sent as the evaluation value; it stays 0 if the user confirms
     * without choosing.
     */
    private int currentValue = 0;
    private int evaltype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 修改状态栏颜色
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        // The base activity is configured and evaltype is read before super.onCreate; initWidget
        // relies on evaltype to pick the option list.
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.comment_for_nengren);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setTitileResId(R.layout.view_title_base);
        setIsSwip(false);
        evaltype = getIntent().getIntExtra("evaltype", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        title_left.setVisibility(View.VISIBLE);
        // Any evaltype other than 0 or 1 falls through to the appended-comment list.
        if (evaltype == 0) {//能人评价
            currentList = GlobalVarible.currentOriginevalute0List;//能人评价
        } else if (evaltype == 1) {
            currentList = GlobalVarible.currentOriginevalute1List;//求助者评价
        } else {
            currentList = GlobalVarible.currentOriginevalute2List;//追加评论
        }
        initCommentInfo();
        initTextWatcher();
    }

    private void initCommentInfo() {
        if (evaltype == 0) {
            title_name.setText("评价能人");
            comment_description_tv.setText("为促进能人改进服务水平，以便能人们为您提供越来越好的服务，请您对能人的服务进行评价！");
        } else if (evaltype == 1) {
            title_name.setText("评价求助者");
            comment_description_tv.setText("为促进求助者信用提升，提升您们获取酬金的保障水平！请进行客观评价！");
        } else if (evaltype == 2) {
            // For value 2 the description is hidden; a value outside 0 to 2 leaves the title and
            // description as laid out.
            title_name.setText("追加评论");
            comment_description_tv.setVisibility(View.GONE);
        }
        title_name.getPaint().setFakeBoldText(true);

        // Modes 0 and 1 label all four options; any other mode labels only A and B and hides C and
        // D with their divider lines, so only two options can be tapped.
        if (evaltype == 0 || evaltype == 1) {
            comment_value_a_tv.setText(currentList.get(0).content);
            comment_value_b_tv.setText(currentList.get(1).content);
            comment_value_c_tv.setText(currentList.get(2).content);
            comment_value_d_tv.setText(currentList.get(3).content);
        } else {
            comment_value_a_tv.setText(currentList.get(0).content);
            comment_value_b_tv.setText(currentList.get(1).content);
            comment_value_c_line.setVisibility(View.GONE);
            comment_value_d_line.setVisibility(View.GONE);
            comment_value_c_layout.setVisibility(View.GONE);
            comment_value_d_layout.setVisibility(View.GONE);
        }


    }

    // 监听输入框，显示已输入的文字数量。输入框长度限制为200个字符
    private void initTextWatcher() {
        TextWatcher watcher = new TextWatcher() {
            // Same weighted count as the request form: characters from space to 'z' count 1 and
            // others count 2, so "ok好" shows "4/200"; once the total passes 200 the last character
            // is removed, which re-runs this callback.
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    int totalLength = s.length();
                    char temp = s.charAt(totalLength - 1);
                    int currentLength = 0;
                    for (int i = 0; i < s.length(); i++) {
                        temp = s.charAt(i);
                        if ((temp >= ' ') && (temp <= 'z')) {
                            currentLength += 1;
                        } else {
                            currentLength += 2;
                        }
                        // 限制总长度最多200个字符
                        if (currentLength > 200) {
                            s.delete(totalLength - 1, totalLength);
                        } else {
                            counter_tv.setText(currentLength + "" + "/" + 200);
                        }
                    }
                } else {
                    counter_tv.setText(0 + "" + "/" + 200);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        common_content_et.addTextChangedListener(watcher);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.common_btn_ok:
                // isappend is 0 for the two rating modes and 1 for an appended comment.
                DemandsEvaluateRequestBean bean = new DemandsEvaluateRequestBean();
                bean.taskid = GlobalVarible.currentCommentTaskId;
                bean.value = currentValue;
                bean.content = common_content_et.getText().toString();
                if (evaltype == 0 || evaltype == 1) {
                    bean.isappend = 0;
                } else {
                    bean.isappend = 1;
                }
                // The screen closes right after the call, and the global task id is cleared so it
                // no longer holds this task.
                UserService.getHistoryDemandsEvaluate(bean);
                GlobalVarible.currentCommentTaskId = "";
                onBackPressed();
                break;

            case R.id.select_a_cb:
                // Each option stores the id from its list entry, not its position, and marks only
                // its own image selected.
                currentValue = currentList.get(0).id;
                select_a_cb.setSelected(true);
                select_b_cb.setSelected(false);
                select_c_cb.setSelected(false);
                select_d_cb.setSelected(false);
                break;
            case R.id.select_b_cb:
                currentValue = currentList.get(1).id;
                select_a_cb.setSelected(false);
                select_b_cb.setSelected(true);
                select_c_cb.setSelected(false);
                select_d_cb.setSelected(false);
                break;
            case R.id.select_c_cb:
                currentValue = currentList.get(2).id;
                select_a_cb.setSelected(false);
                select_b_cb.setSelected(false);
                select_c_cb.setSelected(true);
                select_d_cb.setSelected(false);
                break;
            case R.id.select_d_cb:
                currentValue = currentList.get(3).id;
                select_a_cb.setSelected(false);
                select_b_cb.setSelected(false);
                select_c_cb.setSelected(false);
                select_d_cb.setSelected(true);
                break;

            case R.id.title_left:
                onBackPressed();
                break;
        }
    }
}
