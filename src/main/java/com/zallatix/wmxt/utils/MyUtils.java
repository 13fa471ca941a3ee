/*
 * Static helpers for the UI and for data: centring a RecyclerView item, showing or cancelling
 * centred toasts, converting between date strings and times, and clearing the stored login token.
 * The methods are independent and share no state.
 */
package com.zallatix.wmxt.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyUtils {

    public MyUtils() {
    }

    /**
     * 根据targetPosition滑动指定的postion到中间
     */
    public static void moveToMiddle(RecyclerView recycler, int targetPosition) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position,取中间项
        int currentPosition = (((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition()
                + ((LinearLayoutManager) recycler.getLayoutManager()).findLastVisibleItemPosition()) / 2;
        // The casts above require a LinearLayoutManager, and integer division rounds the middle
        // down. Example: first visible 10 and last 20 give a middle of 15, and target 12 gives a
        // distance of 3, so the scroll uses child index 3 among the visible children.
        int movePosition = targetPosition - currentPosition;
        if (movePosition < 0) {
            movePosition = -movePosition;
        }
        //距离超出当前显示的项数时直接跳转
        if (movePosition >= recycler.getChildCount())
            recycler.scrollToPosition(targetPosition);
        else if (targetPosition < currentPosition)
            //目标项在当前中间项的前面时
            recycler.scrollBy(0, -recycler.getChildAt(movePosition).getTop());
        else
            //目标项在当前中间项的后面时
            recycler.scrollBy(0, recycler.getChildAt(movePosition).getTop());
    }

    public static void showCenterToast(Context context, String msg) {
        // Null or empty messages are ignored and nothing is shown.
        if (!TextUtils.isEmpty(msg)) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void moveCenterToast(Context context) {
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.cancel();
    }

    public static long getTimeStamp(String time) throws ParseException {
        // Parses yyyy-MM-dd HH:mm:ss in the default time zone; on a parse failure the trace is
        // printed and the current time, set before parsing, is returned.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static void logout(Context context) {
        // Logging out only overwrites the token saved under key user_token with an empty string.
        SpUtils.putString(context, "user_token", "");
    }

    public static String getTime(Date date) {
        // Formats only the zero-padded date part in the default time zone.
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date );
        return time;
    }


}
