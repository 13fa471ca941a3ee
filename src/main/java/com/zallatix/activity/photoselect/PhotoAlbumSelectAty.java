/*
 * Shows the photos of one folder as a toggleable grid and collects the choices in the shared
 * Bimp.tempSelectBitmap list, up to Bimp.max items. The title-bar done button copies that
 * selection into the list of the screen picked by Bimp.currentFlag, or broadcasts
 * "nrb_choose_photo". It then closes this screen and the folder screen. In mode 3 only one photo
 * may be chosen and the label shows no count. A receiver registered for two actions refreshes the
 * grid whenever either broadcast arrives.
 */
package com.zallatix.activity.photoselect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zallatix.R;
import com.zallatix.activity.ForHelpAty;
import com.zallatix.activity.ForLifeAty;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.activity.UploadIdentificationAty;

import java.util.ArrayList;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class PhotoAlbumSelectAty extends NRBBaseAty {


    @BindView(click = true, id = R.id.title_left)
    public LinearLayout title_left;

    @BindView(id = R.id.title_name)
    public TextView title_name;

    @BindView(click = true, id = R.id.title_right)
    public LinearLayout title_right;

    @BindView(id = R.id.textview_title_right)
    public TextView textview_title_right;

    @BindView(id = R.id.showallphoto_myGrid)
    private GridView gridView;
    @BindView(id = R.id.showallphoto_progressbar)
    private ProgressBar progressBar;
    private AlbumGridViewAdapter gridImageAdapter;

    /**
     * Shared static list backing the grid; adapter positions index straight into it.
     */
    public static ArrayList<ImageItem> dataList = new ArrayList<ImageItem>();

    public static int flag = 3;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A single unregister removes the receiver for both filters it was registered with.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
        setTitileResId(R.layout.view_title_forhelp);
        setRootViewResId(R.layout.aty_plugin_camera_show_all_photo);
        setmBottomNavigation(FrameActivity.BottomNavigation.NOBOTTOMSCROLL);
        // This action is also sent by this screen's own done button in modes 1 and 3, so the grid
        // refreshes then as well.
        IntentFilter intentFilter= new IntentFilter("nrb_choose_photo");
        registerReceiver(broadcastReceiver, intentFilter);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.title_left:
                this.onBackPressed();
                break;
            case R.id.title_right:
                Bimp.finishSaveImage();
                // Bimp.currentFlag selects the destination: 0, 4 and 2 replace the selection list
                // of ForHelpAty, ForLifeAty or UploadIdentificationAty. Because each list is
                // cleared first, choosing 3 photos leaves exactly those 3, with earlier entries
                // discarded. Modes 1 and 3 broadcast msg 0 with type "idcertify" instead.
                if (Bimp.currentFlag == 0) {
                    ForHelpAty.thisSelectBitmap.clear();
                    for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
                        ForHelpAty.thisSelectBitmap.add(Bimp.tempSelectBitmap.get(i));
                    }
                } else if (Bimp.currentFlag == 4) {
                    ForLifeAty.thisSelectBitmap.clear();
                    for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
                        ForLifeAty.thisSelectBitmap.add(Bimp.tempSelectBitmap.get(i));
                    }
                } else if (1 == Bimp.currentFlag || 3 == Bimp.currentFlag) {
                    Intent broadStartIntent = new Intent("nrb_choose_photo");
                    broadStartIntent.putExtra("msg",0);
                    broadStartIntent.putExtra("type","idcertify");
                    sendBroadcast(broadStartIntent);
                } else if (2 == Bimp.currentFlag) {
                    UploadIdentificationAty.thisSelectBitmap.clear();
                    for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
                        UploadIdentificationAty.thisSelectBitmap.add(Bimp.tempSelectBitmap.get(i));
                    }
                }

                // After this screen closes, the folder screen is finished too, so the user returns
                // directly to the screen that started the selection.
                this.onBackPressed();
                finish();
                // Null when the folder screen was never opened or has already been destroyed.
                if(PhotoAlbumAty.mFriendCycleAlbumAty!=null){
                    PhotoAlbumAty.mFriendCycleAlbumAty.finish();
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Bundle bundle = getIntent().getExtras();
        // The extras and "folderName" must be present, or the length check throws.
        String folderName = bundle.getString("folderName");
        // Names longer than 8 characters keep their first 9 and gain "...". For example,
        // "Screenshots" (11) becomes "Screensho...", while a 9-character name is kept whole with
        // "..." appended.
        if (folderName.length() > 8) {
            folderName = folderName.substring(0, 9) + "...";
        }
        title_name.setText(folderName);

        IntentFilter intentFilter = new IntentFilter("data.broadcast.action");
        registerReceiver(broadcastReceiver, intentFilter);
        progressBar.setVisibility(View.GONE);

        // The adapter receives both the grid data and the shared selection list.
        gridImageAdapter = new AlbumGridViewAdapter(this, dataList, Bimp.tempSelectBitmap);
        gridView.setAdapter(gridImageAdapter);
        // Mode 3 shows a plain label; other modes show a count such as "完成(2/9)".
        if (Bimp.currentFlag == 3) {
            textview_title_right.setText("完成");
        } else {
            textview_title_right.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" + Bimp.max + ")");
        }
        gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(final ToggleButton toggleButton, final int position, boolean isChecked, Button chooseBt) {
                // At the limit every tap lands here, including an uncheck. The toggle is reset,
                // and if the photo was already selected it is removed. For example, with max 9 and
                // 9 selected, tapping a chosen photo drops the count to 8/9, while tapping a new
                // one shows the over-limit toast.
                if (Bimp.tempSelectBitmap.size() >= Bimp.max) {
                    toggleButton.setChecked(false);
                    chooseBt.setVisibility(View.GONE);
                    if (!removeOneData(dataList.get(position))) {
                        toast("超出可选图片张数");
                    }
                    return;
                }

                int breakInt = PhotoAlbumSelectAty.flag;
                if (isChecked) {
                    // Mode 3 accepts a photo only while the selection is empty; otherwise the
                    // toggle is reverted.
                    if(Bimp.currentFlag == 3){
                        textview_title_right.setText("完成");
                        // only a single photo may be chosen in this mode
                        if(Bimp.tempSelectBitmap.size()==0){
                            chooseBt.setVisibility(View.VISIBLE);
                            Bimp.tempSelectBitmap.add(dataList.get(position));
                        }else {
                            toggleButton.setChecked(false);
                        }
                    }else{
                        chooseBt.setVisibility(View.VISIBLE);
                        Bimp.tempSelectBitmap.add(dataList.get(position));
                        textview_title_right.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" + Bimp.max + ")");
                    }
                } else {
                    // Removal matches by ImageItem equality, so deselecting drops that photo from
                    // the shared list.
                    Bimp.tempSelectBitmap.remove(dataList.get(position));
                    chooseBt.setVisibility(View.GONE);
                    if(Bimp.currentFlag==3){
                        textview_title_right.setText("完成");
                    }else{
                        textview_title_right.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" + Bimp.max + ")");
                    }
                }
                // In mode 3 the done button stays enabled even with nothing selected; other modes
                // enable it only when at least one photo is chosen.
                if(Bimp.currentFlag==3){
                    title_right.setPressed(true);
                    title_right.setClickable(true);
                }else{
                    isShowOkBt();
                }
            }
        });
    }


    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Redraws the grid so the check marks match the current shared selection.
            gridImageAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Returns true only if the item was selected and has been removed, which lets the caller tell
     * a deselect at the limit apart from an over-limit attempt.
     */
    private boolean removeOneData(ImageItem imageItem) {
        if (Bimp.tempSelectBitmap.contains(imageItem)) {
            Bimp.tempSelectBitmap.remove(imageItem);
            if(Bimp.currentFlag==3){
                textview_title_right.setText("完成");
            }else{
                textview_title_right.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" + Bimp.max + ")");
            }
            return true;
        }
        return false;
    }

    /**
     * Refreshes the count label and enables the done button only when the selection is non-empty;
     * in mode 3 the plain label is shown and the done button stays enabled.
     */
    public void isShowOkBt() {
        if (Bimp.currentFlag == 3) {
            textview_title_right.setText("完成");
            title_right.setPressed(true);
            title_right.setClickable(true);
            return;
        }
        if (Bimp.tempSelectBitmap.size() > 0) {
            textview_title_right.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" + Bimp.max + ")");
            title_right.setPressed(true);
            title_right.setClickable(true);
        } else {
            textview_title_right.setText("完成" + "(" + Bimp.tempSelectBitmap.size() + "/" + Bimp.max + ")");
            title_right.setPressed(false);
            title_right.setClickable(false);
        }
    }

    @Override
    protected void onRestart() {
        // Re-syncs the label and done button with the shared selection when the screen returns to
        // the foreground.
        isShowOkBt();
        super.onRestart();
    }


}
