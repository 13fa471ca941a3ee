/*
 * Static helpers for Android views. One shows a blocking prompt after a permission request is
 * refused, keyed by the request codes below. Others size ListView and GridView heights to fit all
 * their content, so they can sit inside a scrolling parent. The rest hide the soft keyboard and
 * tint an ImageView with a flat color. The methods share no state; each works only on the views
 * and context passed in.
 */
package com.zallatix.wmxt.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zallatix.wmxt.view.CommonDialog;

public class ViewFactory {

    //权限申请
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;
    private static final int MY_PERMISSIONS_REQUEST_CALL_STORAGE = 2;
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 3;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 4;


    /**
     * 显示提醒对话框   没有取消按钮 直接按确定关闭虚拟机
     *
     * @param error
     */
    public static void showDialogExist(Context mContext, int error) {

        //根据权限类型选择提示文字
        String mType = "";
        // mContext must be an Activity, because it is cast to one to anchor the dialog on its
        // decor view. Only codes 1 to 4 pick a message; any other value leaves the message empty.
        switch (error) {
            case MY_PERMISSIONS_REQUEST_CALL_LOCATION:
                mType = "请允许获取定位权限，并重新开启应用！";
                break;
            case MY_PERMISSIONS_REQUEST_CALL_STORAGE:
                mType = "请允许获取存储权限，并重新开启应用！";
                break;
            case MY_PERMISSIONS_REQUEST_CALL_CAMERA:
                mType = "请允许获取相机权限，并重新开启应用！";
                break;
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                mType = "请允许获取相机电话权限，并重新开启应用！";
                break;
            default:
                break;
        }
        //获取当前Activity
        Activity act = (Activity) mContext;
        //显示温馨提示框
        new CommonDialog(mContext, "提示信息", mType, null, "确定", false, new CommonDialog.CommonDialogClickListener() {
            @Override
            public void OnCommonDialogClickOk() {

            }

            @Override
            public void OnCommonDialogClickCancel() {
                // Ends the whole process, so the user has to relaunch the app, as each message
                // asks. The OK callback above does nothing.
                System.exit(0);

            }
        }).showAtLocation(act.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * 动态设置ListView的高度
     *
     * @param listView
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            if (listItem != null) {
                // measure(0, 0) passes an UNSPECIFIED spec for both axes, so each item reports its
                // natural height without regard to the list's width.
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The height is the item heights plus dividers between them, but none after the last one.
        // For example, three items of 40px with a 2px divider give 120 + 2 * 2 = 124. An empty
        // adapter gives 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * 动态设置GridView的高度 仅适用于网格，不适用于像图表那样的文字上下排列
     */
    public static void setGridViewHeight(GridView gridview, int row) {
        ListAdapter adapter = gridview.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // row is the step between measured items, so it has to equal the grid's column count and
        // be positive. Only the first item of each grid row is measured. For example, 7 items with
        // row 3 measure items 0, 3 and 6, giving three rows.
        for (int i = 0; i < adapter.getCount(); i += row) {
            View listItem = adapter.getView(i, null, gridview);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        // No vertical spacing is added here, so the grid's own row spacing is not counted in this
        // overload.
        params.height = totalHeight;
        gridview.setLayoutParams(params);
    }

    /**
     * 动态设置GridView的高度  可适用于包含文字上下排列的布局
     */
    public static void setGridViewHeight(GridView gridview, int row, int verticalSpacing) {
        ListAdapter adapter = gridview.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i += row) {
            View listItem = adapter.getView(i, null, gridview);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
            totalHeight += verticalSpacing;
        }
        // Spacing is added after every row, then one is taken off so that none follows the last
        // row. For example, three rows of 50px with spacing 10 give 150 + 30 - 10 = 170. An empty
        // adapter stays at 0.
        if (adapter.getCount() > 0) totalHeight -= verticalSpacing;
        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        params.height = totalHeight;
        gridview.setLayoutParams(params);
    }


    /**
     * 隐藏软键盘
     *
     * @param activity
     */
    public static void hintKeyBoard(Activity activity) {
        // peekDecorView returns null while the window has no decor yet, and then there is no
        // window token to hide the keyboard from.
        View view = activity.getWindow().peekDecorView();
        if (null != view) {
            //拿到InputMethodManager
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            //收起软键盘
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    public static void setIconColor(ImageView iv_icon, int red, int green, int blue, int alpha) {
        // This is a 4x5 color matrix whose RGB rows keep only the offset column. Every pixel's
        // red, green and blue are therefore replaced by the given 0 to 255 values. The alpha row
        // scales the source alpha by alpha/255, so 255 keeps the icon's shape unchanged and 128
        // halves its opacity.
        float[] material = {0, 0, 0, 0, red, 0, 0, 0, 0, green, 0, 0, 0, 0, blue, 0, 0, 0, alpha / 255.0f, 0};
        iv_icon.setColorFilter(new ColorMatrixColorFilter(material));
    }
}
