/*
 * Lets the user pick a video from the media store, enter a title and remarks, and upload them in
 * one POST through OkGo. widgetClick opens the picker with request code 66, and onActivityResult
 * resolves the returned URI to a file path. It then reads the video's duration and a thumbnail for
 * the preview. publish sends the file with the user id and duration to GlobalVarible.wwdz_url, and
 * the screen closes after success or failure.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.zallatix.R;
import com.zallatix.bean.UploadResponseBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.util.ImageUtil;
import com.zallatix.util.StatusBarUtil;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class UploadVedioActivity extends NRBBaseAty {
	@BindView(click = true, id = R.id.img_back)
	public ImageView img_back;
	@BindView(id = R.id.et_title)
	public EditText et_title;

	@BindView(id = R.id.et_content)
	public EditText et_content;

	@BindView(click = true, id = R.id.img_sp)
	public ImageView img_sp;

	@BindView(click = true, id = R.id.publish_tv)
	public TextView publish_tv;
	/**
	 * Filesystem path of the picked video; null or empty means nothing is selected and blocks
	 * publishing.
	 */
	private String VIDEOPATH;
	/**
	 * Duration text from ImageUtil for the picked video, sent as the duration parameter; empty
	 * until a pick succeeds.
	 */
	private String duration = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
		setRootViewResId(R.layout.uploadvedio_layout);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setCheckAuthInfoFlag(false);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.img_sp:
				Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
				// 66 is the request code matched in onActivityResult.
				startActivityForResult(intent, 66);
				break;
			case R.id.publish_tv:
				String title = et_title.getText().toString();
				String content = et_content.getText().toString();
				// Checks run in the order title, remarks, video, and only the first missing one is
				// reported.
				if (StringUtils.isEmpty(title)) {
					toast("请输入视频标题");
				} else if (StringUtils.isEmpty(content)) {
					toast("请输入视频备注");
				} else if (StringUtils.isEmpty(VIDEOPATH)) {
					toast("请选择视频");
				} else {
					publish(title, content);
				}
				break;
		}
	}

	private void publish(String title, String content) {
		// Repeats the title and path checks for any direct caller; the remarks are not rechecked
		// here.
		if (StringUtils.isEmpty(title) || StringUtils.isEmpty(VIDEOPATH)) {
			return;
		}
		showProgress();
		File file = new File(VIDEOPATH);
		OkGo.post(GlobalVarible.wwdz_url)//
				.tag(this)//
				.params("videoType", 1)//
				.params("videoTitle", title)//
				.params("videoRemarks", content)//
				.params("duration", duration)
				.params("userid", GlobalVarible.USER_ID)
				.params("Filedata", file)
				.execute(new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				cancelProgress();
				try {
					Gson gson = new Gson();
					UploadResponseBean upload = gson.fromJson(s, UploadResponseBean.class);
					if ("200".equals(upload.code)) {
						toast("上传成功");
					}else {
						toast("上传失败:" + upload.message);
					}
				}catch (Exception e) {
					toast("上传失败");
				}
				finish();
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				cancelProgress();
				toast("上传失败");
				finish();
			}
		});
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores other request codes, cancelled picks and missing data.
		if (requestCode == 66 && resultCode == RESULT_OK && data != null) {
			try {
				Uri originalUri = data.getData();
				String[] proj = {MediaStore.Images.Media.DATA};
				Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
				try {
					int columnIndex = cursor.getColumnIndex(proj[0]);
					cursor.moveToFirst();
					// The path comes from the first row of the query. Duration and thumbnail are both
					// derived from it. On any exception the error is logged and shown, and the
					// path and duration are cleared.
					VIDEOPATH = cursor.getString(columnIndex);
				} finally {
					cursor.close();
				}
				duration = ImageUtil.getVideoDuration(VIDEOPATH);
				Bitmap bitmap = ImageUtil.getVideoThumb(VIDEOPATH);
				if (bitmap != null) {
					// The thumbnail replaces the picker button's background; when none is produced
					// the previous background stays.
					img_sp.setBackground(new BitmapDrawable(bitmap));
				}
			} catch (Exception e) {
				e.printStackTrace();
				VIDEOPATH = null;
				duration = "";
				toast("读取视频失败");
			}
		}
		if (resultCode != RESULT_OK) {
			return;
		}
	}
}
