/*
 * Checks a withdrawal amount typed into an EditText once typing has paused for one second. Each
 * text change restarts a one-second delay, and afterTextChanged keeps the latest text. When the
 * delay ends, the handler tests that text against the available amount given through setNum, shows
 * a centred toast for the first rule it breaks, and clears the field.
 */
package com.zallatix.wmxt.ui.adapter.gjj;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zallatix.wmxt.utils.MyUtils;

public class MyGjjMoneyEditListener implements TextWatcher{
    private EditText editText;
    private Context mContext;
    private String content;
    private double num;
    /**
     * Built with no Looper argument, so it posts to the thread that creates the listener.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The rules are tested in this order and only the first one broken is reported:
            // available amount above zero, at least 1000, a multiple of 1000, and no more than the
            // available amount. Example: with num 5000, "2500" fails the multiple test (2500 %
            // 1000 = 500), and "6000" fails the last test.
            if(2==msg.what){
                // An empty field is left alone, and this also ends the check that the field's own
                // clearing triggers.
                if(TextUtils.isEmpty(content)){
                    return ;
                }
                if(num<=0){
                    MyUtils.showCenterToast(mContext,"暂无可提取金额，请先点击计算金额。");
                    // setText fires this watcher again, so clearing schedules another check that
                    // stops at the empty test above.
                    editText.setText("");
                    return ;
                }
                if(Double.parseDouble(content)<1000){
                    MyUtils.showCenterToast(mContext,"提取金额必须大于1000,并且必须是1000的整数倍");
                    editText.setText("");
                    return ;
                }
                if(Double.parseDouble(content)%1000!=0){
                    MyUtils.showCenterToast(mContext,"提取金额必须是1000的整数倍");
                    editText.setText("");
                    return ;
                }
                if(Double.parseDouble(content)>num){
                    MyUtils.showCenterToast(mContext,"提取金额必须小于可提取金额");
                    editText.setText("");
                }
            }
        }
    };
    public MyGjjMoneyEditListener(Context context,EditText ed){
        this.editText =ed;
        this.mContext =context;
    }
    private Runnable mRunnable=new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(2);
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Removing the pending runnable first means only the last change in a burst of typing is
        // checked, one second after it.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 1000);
    }

    @Override
    public void afterTextChanged(Editable s) {
        content=s.toString();
    }

    /**
     *
     * 传入可提取金额
     * @param d
     */
    public void setNum(double d){
        this.num =d;
    }
}
