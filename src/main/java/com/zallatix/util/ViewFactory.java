/*
 * Helpers for Android views: building and filling image views, sizing list and grid views to their
 * full content, hiding the soft keyboard, tinting icons, and a dialog asking the user to grant a
 * permission. Every method is static and keeps no state of its own; image loading goes through the
 * shared loader in GlobalVarible.
 */
package com.zallatix.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.view.CommonDialog;

public class ViewFactory {

    /**
     * Codes 1 to 4 choose the message in showDialogExist, so callers must pass these same values.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;

    private static final int MY_PERMISSIONS_REQUEST_CALL_STORAGE = 2;
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 3;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 4;

    public static ImageView getImageView(Context context, String url) {
        // The root of R.layout.bonner must be an ImageView or the cast throws ClassCastException;
        // the image itself is loaded by GlobalVarible.kjb.
        ImageView iv = (ImageView) LayoutInflater.from(context).inflate(
                R.layout.bonner, null);
        getImage(iv, url);
        return iv;
    }

    /**
     * 获取图片
     */
    public static void getImage(ImageView iv, String url) {
        GlobalVarible.kjb.display(iv, url);
    }


    /**
     * 权限不符合时提示
     *
     * @param context
     * @param statue
     */
    public static void showDialogExist(Context context, int statue) {

        String message = "";

        // Any other code leaves the message empty, but the dialog is still shown.
        switch (statue) {
            case MY_PERMISSIONS_REQUEST_CALL_LOCATION:
                message = "请允许获取定位权限，并重新开启应用！";

                break;
            case MY_PERMISSIONS_REQUEST_CALL_STORAGE:
                message = "请允许获取存储权限，并重新开启应用！";

                break;
            case MY_PERMISSIONS_REQUEST_CALL_CAMERA:
                message = "请允许获取相机权限，并重新开启应用！";

                break;
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                message = "请允许获取相机电话权限，并重新开启应用！";

                break;
            default:
                break;
        }
        CommonDialog commonDialog = new CommonDialog(context, "提示信息", message,
                null, "确定", false,
                new CommonDialog.CommonDialogClickListener() {

                    @Override
                    public void OnCommonDialogClickOk() {
                    }

                    @Override
                    public void OnCommonDialogClickCancel() {
                        // Ok has an empty handler, while Cancel ends the whole process.
                        System.exit(0);
                    }
                });
        // context must be an Activity, because the dialog is anchored to its decor view.
        commonDialog.showAtLocation(((Activity) context).getWindow()
                .getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * @param listView
     * @Method setListViewHeight
     * @Retrun void:
     * @Description listView的高度由adapter来决定<BR>
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int totleHeight = 0;
        if (adapter == null)
            return;
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            View temp = adapter.getView(i, null, listView);
            if (temp != null) {
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
                temp.measure(0, 0);
                totleHeight += temp.getMeasuredHeight();
            }
        }
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        // Dividers sit only between rows. Example: three 100 px rows with a 2 px divider give 300
        // + 2 × 2 = 304.
        lp.height = totleHeight
                + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(lp);
    }

    /**
     * @param gridView
     * @Method setGridViewHeight
     * @Retrun void:
     * @Description gridview的高度由adapter来决定<BR>
     */
    public static void setGridViewHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null)
            return;
        int i, totleHeight = 0;
        // Every third item is measured and taken as one row's height, which assumes three columns
        // of equal height per row; spacing is not added. Example: 7 items measure positions 0, 3
        // and 6.
        for (i = 0; i < adapter.getCount(); i = i + 3) {
            View temp = adapter.getView(i, null, gridView);
            temp.measure(0, 0);
            totleHeight += temp.getMeasuredHeight();
        }
        ViewGroup.LayoutParams lp = gridView.getLayoutParams();
        lp.height = totleHeight;
        gridView.setLayoutParams(lp);
    }

    /**
     * @param activity
     * @Method hintKeyBoard
     * @Retrun void:
     * @Description 隐藏软件盘<BR>
     */
    public static void hintKeyBoard(Activity activity) {
        // peekDecorView returns null before the window's decor exists, and then nothing is done.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            // 拿到InputMethodManager
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // 表示绑定输入法的Token
            IBinder token = view.getWindowToken();
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * 设置图标颜色
     */
    public static void setIconColor(ImageView icon, int r, int g, int b, int a) {
        float red = r;
        float green = g;
        float blue = b;
        // Alpha is scaled to 0–1 because it multiplies the source alpha, while r, g and b act as
        // 0–255 offsets.
        float alpha = (float) a / 255;

        // The source colour columns are zero, so every pixel takes the given colour and only the
        // icon's alpha shape remains, scaled by a/255; for example, a = 128 keeps about half the
        // opacity.
        float[] colorMatrix = new float[]{0, 0, 0, 0, red,  //R
                0, 0, 0, 0, green,             //G
                0, 0, 0, 0, blue,              //B
                0, 0, 0, alpha, 0};            //A

        icon.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }


}
