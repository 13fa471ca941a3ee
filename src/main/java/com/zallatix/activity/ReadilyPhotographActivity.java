/*
 * Screen for composing a post: a title, a description, one of two categories, photos and one
 * optional video, all sent to the server in one multipart POST. onCreate wires the views, starts
 * downloadType (which fetches category labels asynchronously and re-runs initType when they
 * arrive) and builds the photo grid and its popup in initPhotoSelect. Photos come from the camera
 * through onActivityResult with TAKE_PICTURE, or from the album screen through the static
 * Bimp.tempSelectBitmap list, which onResume merges back into thisSelectBitmap. A video comes from
 * the picker result with request code 66. The upload button validates the form and calls
 * uploadReadilyPhoto, whose callbacks finish the activity whatever the outcome, and onDestroy
 * resets the shared Bimp state.
 */
package com.zallatix.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.zallatix.R;
import com.zallatix.activity.photoselect.Bimp;
import com.zallatix.activity.photoselect.GridAdapter;
import com.zallatix.activity.photoselect.ImageItem;
import com.zallatix.activity.photoselect.PhotoAlbumAty;
import com.zallatix.bean.PhotoTypeResponseBean;
import com.zallatix.bean.UploadResponseBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.BitmapUtil;
import com.zallatix.util.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.sytalor.utils.StringUtils;

/**
 * 即刻拍
 */

public class ReadilyPhotographActivity extends NRBBaseAty {
	/**
	 * Request code for the camera; onActivityResult tells it apart from the video picker's code
	 * 66.
	 */
	public final int TAKE_PICTURE = 1;
	private GridView noScrollgridview;
	/**
	 * Photos chosen on this screen. It is handed to the grid adapter, read by the upload, and set
	 * to null in onDestroy.
	 */
	private ArrayList<ImageItem> thisSelectBitmap;
	private GridAdapter adapter;
	private LinearLayout ll_popup;
	private PopupWindow pop = null;
	/**
	 * Set by photo() before the camera starts, because the camera writes to this file and
	 * onActivityResult reads the image back from this path.
	 */
	private String localCameraPath;
	private TextView upload;
	private EditText etTitle;
	private EditText etDes;
	private Context mContext;
	private ImageView imgSp;
	private TextView type1_tv, type2_tv;

	private boolean videoSelect;
	/**
	 * An empty string means no video; both the upload button check and uploadReadilyPhoto test for
	 * it.
	 */
	private String videopath = "";
	private String upLoadurl = "";

	/**
	 * Category value sent as the "type" parameter: the parsed value of the chosen entry when
	 * typeList has exactly two entries, otherwise 1 or 2 by position.
	 */
	private int type = 1;
	private List<PhotoTypeResponseBean.Content> typeList = new ArrayList<>();
	private static final String TAG = "ReadilyPhotographActivi";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photograph_layout);
		mContext = this;
		noScrollgridview = (GridView) findViewById(R.id.noScrollgridview);
		etDes = (EditText) findViewById(R.id.et_description);
		etTitle = (EditText) findViewById(R.id.et_title);

		type1_tv = (TextView) findViewById(R.id.type1_tv);
		type2_tv = (TextView) findViewById(R.id.type2_tv);

		upload = (TextView) findViewById(R.id.upload);
		imgSp = (ImageView) findViewById(R.id.img_sp);
		// This listener is replaced by the one set in initView, which runs later in onCreate.
		imgSp.setOnClickListener(this);
		ImageView back = (ImageView) findViewById(R.id.img_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		if (null == thisSelectBitmap) {
			thisSelectBitmap = new ArrayList<>();
		}

		// The response arrives later, so initView's own call to initType first sets the defaults
		// from the empty list.
		downloadType();
		initPhotoSelect(mContext);
		initView();
	}

	private void initView() {
		initType();

		upload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Title and description are both required before any media check.
				if (TextUtils.isEmpty(etDes.getText()) ||
						TextUtils.isEmpty(etTitle.getText())) {
					Toast.makeText(mContext, "标题和描述不能为空", Toast.LENGTH_SHORT).show();

				} else {

					if (thisSelectBitmap.size() <= 0 &&
							TextUtils.isEmpty(videopath)) {
						Toast.makeText(mContext, "请选择图片或者视频", Toast.LENGTH_SHORT).show();
					}else {
						// Without a server base URL, a refresh of the server list is requested and
						// the user is asked to retry. Disabling the button blocks a second submit;
						// it is never re-enabled because every upload callback finishes the
						// activity.
						if(!StringUtils.isEmpty(GlobalVarible.ssp_api_url)) {
							upLoadurl = GlobalVarible.ssp_api_url + "/wenmingxt/api/wmxt/pat";
							upload.setClickable(false);
							uploadReadilyPhoto();
						}else{
							UserService.getServersList();
							toast(getResources().getString(R.string.network_not_good_tips1));
						}
					}

				}
			}
		});

		noScrollgridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

				// Positions at or past the list size are ignored, so nothing is removed and the
				// popup is left alone. A press that removes is consumed, so no tap follows it on release.
				// The picture leaves the album's shared list too, so onResume does not add it back.
				if (adapter.tempSelectBitmap.size() > position) {
					Bimp.tempSelectBitmap.remove(adapter.tempSelectBitmap.remove(position));
					adapter.notifyDataSetChanged();

					pop.dismiss();
					ll_popup.clearAnimation();
					return true;
				}
				return false;
			}
		});
		imgSp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
				// Code 66 is matched in onActivityResult to read the chosen video's path.
				startActivityForResult(intent, 66);
			}
		});

	}

	private void initType() {
		// Labels and values are taken from the server only when exactly two entries exist.
		// Example: values "3" and "7" give type 3 here and 7 after tapping the second label. A
		// non-numeric value makes parseInt throw; the catch in downloadType swallows it.
		if (typeList != null && typeList.size() == 2) {
			type1_tv.setText(typeList.get(0).name);
			type2_tv.setText(typeList.get(1).name);
			type = Integer.parseInt(typeList.get(0).value);
		} else {
			type = 1;
		}

		// 默认选中第一个类型
		type1_tv.setBackgroundResource(R.drawable.ssp_type_select);
		type1_tv.setTextColor(getResources().getColor(
				R.color.layout_color));
		type2_tv.setBackgroundResource(R.drawable.ssp_type_default);
		type2_tv.setTextColor(getResources().getColor(
				R.color.edittext_hint_color));

		type1_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				type1_tv.setBackgroundResource(R.drawable.ssp_type_select);
				type1_tv.setTextColor(getResources().getColor(
						R.color.layout_color));
				type2_tv.setBackgroundResource(R.drawable.ssp_type_default);
				type2_tv.setTextColor(getResources().getColor(
						R.color.edittext_hint_color));

				if (typeList != null && typeList.size() == 2) {
					type = Integer.parseInt(typeList.get(0).value);
				} else {
					type = 1;
				}


			}
		});

		type2_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				type2_tv.setBackgroundResource(R.drawable.ssp_type_select);
				type2_tv.setTextColor(getResources().getColor(
						R.color.layout_color));
				type1_tv.setBackgroundResource(R.drawable.ssp_type_default);
				type1_tv.setTextColor(getResources().getColor(
						R.color.edittext_hint_color));
				if (typeList != null && typeList.size() == 2) {
					type = Integer.parseInt(typeList.get(1).value);
				} else {
					type = 2;
				}

			}
		});
	}

	/**
	 * Posts to the type endpoint and parses the body with Gson. Any parse or setup exception is
	 * ignored, leaving the default types in place.
	 */
	private void downloadType() {
		if(!StringUtils.isEmpty(GlobalVarible.ssp_api_url)) {
			String url = GlobalVarible.ssp_api_url + "/wenmingxt/api/wmxt/pat/type";

			OkGo.post(url).execute(new StringCallback() {
				@Override
				public void onSuccess(String s, Call call, Response response) {
					Log.i(TAG, "onSuccess: " + s);
					try {
						PhotoTypeResponseBean resout = new Gson()
								.fromJson(s, PhotoTypeResponseBean.class);
						// A response without a body makes typeList null; initType's null check
						// then falls back to type 1.
						typeList = resout.body;
						initType();
					} catch (Exception e) {

					}
				}
			});
		}else{
			UserService.getServersList();
		}


	}

	/**
	 * Builds one File per selected photo path, then sends one of three requests: photos and video,
	 * photos only, or video only. All three carry the same type, title, content and userId fields.
	 */
	public void uploadReadilyPhoto() {

		List<File> file = new ArrayList<>();
		if (thisSelectBitmap != null && thisSelectBitmap.size() > 0) {
			for (int i = 0; i < thisSelectBitmap.size(); i++) {
				file.add(new File(thisSelectBitmap.get(i).getImagePath()));
			}
		}

		File videofile = null;

		if (!StringUtils.isEmpty(videopath)) {
			videofile = new File(videopath);
		}

		// Nothing to send: returns before the progress dialog is shown, so no callback is left to
		// cancel it.
		if (file.size() <= 0 && null == videofile) {
			return;
		}

		showProgress();
		if (file.size() > 0) {

			if (videofile != null) {
				// The request is tagged with this activity.
				OkGo.post(upLoadurl)
						.tag(this)
						.params("type", type)
						.params("title", etTitle.getText().toString())
						.params("content", etDes.getText().toString())
						.params("userId", GlobalVarible.USER_ID)
						.addFileParams("imgs", file)
						.params("video", videofile)
						.execute(new StringCallback() {
							@Override
							public void onSuccess(String s, Call call, Response response) {
								cancelProgress();
								try {
									UploadResponseBean res = new Gson().fromJson(s, UploadResponseBean.class);
									// Success is the string "200" in the code field. An empty or
									// malformed response leaves res null or throws in Gson, and
									// the catch shows the generic failure message.
									if ("200".equals(res.code)) {
										toast("上传成功");
									} else {
										toast("上传失败:" + res.message);
									}
								} catch (Exception e) {
									toast("上传失败");
								}
								// The screen closes even when the server reports failure, so the
								// user's input is discarded.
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
			} else {
				OkGo.post(upLoadurl)
						.tag(this)
						.params("type", type)
						.params("title", etTitle.getText().toString())
						.params("content", etDes.getText().toString())
						.params("userId", GlobalVarible.USER_ID)
						.addFileParams("imgs", file)
						.execute(new StringCallback() {
							@Override
							public void onSuccess(String s, Call call, Response response) {
								cancelProgress();
								try {
									UploadResponseBean res = new Gson().fromJson(s, UploadResponseBean.class);
									if ("200".equals(res.code)) {
										toast("上传成功");
									} else {
										toast("上传失败:" + res.message);
									}
								} catch (Exception e) {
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

		} else {
			if (videofile != null) {
				OkGo.post(upLoadurl)
						.tag(this)
						.params("type", type)
						.params("title", etTitle.getText().toString())
						.params("content", etDes.getText().toString())
						.params("userId", GlobalVarible.USER_ID)
						.params("video", videofile)
						.execute(new StringCallback() {
							@Override
							public void onSuccess(String s, Call call, Response response) {
								cancelProgress();
								try {
									UploadResponseBean res = new Gson().fromJson(s, UploadResponseBean.class);
									if ("200".equals(res.code)) {
										toast("上传成功");
									} else {
										toast("上传失败:" + res.message);
									}
								} catch (Exception e) {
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

		}

	}


	/**
	 * Builds the photo grid over thisSelectBitmap and a full-screen popup with camera, album and
	 * cancel options. Each option dismisses the popup and clears the slide-in animation started on
	 * ll_popup.
	 */
	public void initPhotoSelect(Context mContext) {
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.plus);
		Bimp.bitmap = bm;
		adapter = new GridAdapter(this);
		adapter.setDate(thisSelectBitmap);
		noScrollgridview.setAdapter(adapter);
		noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Moves focus to the grid before hiding the keyboard, so getCurrentFocus returns a
				// view whose window token can be used.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm.isActive(etDes)) {
					noScrollgridview.requestFocus();
				    /*隐藏软键盘*/
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}

				// The slide-in animation runs on the popup's inner layout; the popup itself is
				// anchored to the bottom of the window.
				ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
				pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
				// Tapping a cell that holds an image also removes that image from the list and from the
				// album's shared list (so onResume does not add it back), and the grid shows it gone.
				// Positions at or past the list size leave it unchanged.
				if (position < thisSelectBitmap.size()) {
					Bimp.tempSelectBitmap.remove(thisSelectBitmap.remove(position));
					adapter.notifyDataSetChanged();
				}

			}
		});
		// 创建一个PopupWindow
		pop = new PopupWindow(mContext);

		// Inflated with no parent, because the popup window becomes its container.
		View view = getLayoutInflater().inflate(R.layout.photoselect_popup, null);

		// 设置PopupWindow的View
		pop.setContentView(view);
		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

		// 设置PopupWindow弹出窗体的宽
		pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体的高
		pop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体可点击
		pop.setFocusable(true);
		// 点击屏幕其他地方就退出
		pop.setOutsideTouchable(true);


		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		RelativeLayout photo = (RelativeLayout) view.findViewById(R.id.item_popupwindows_camera);
		RelativeLayout photo_rl = (RelativeLayout) view.findViewById(R.id.item_popupwindows_Photo);
		RelativeLayout cancel = (RelativeLayout) view.findViewById(R.id.item_popupwindows_cancel);


		// A tap on the popup's background area closes it like cancel does.
		parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});

		photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photo();
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});

		photo_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				enterPhotoAlbum();
				// The transition is applied right after the album activity starts, so that change
				// uses these animations.
				overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
	}

	/**
	 * Seeds the static list with the current selection and sets the album limit to 5 before
	 * opening the album. onResume reads the list back when this screen returns.
	 */
	private void enterPhotoAlbum() {
		Bimp.currentFlag = 0;
		Bimp.tempSelectBitmap.clear();
		// 最多5张
		Bimp.max = 5;
		for (int i = 0; i < thisSelectBitmap.size(); i++) {
			Bimp.tempSelectBitmap.add(thisSelectBitmap.get(i));
		}
		showActivity(this, PhotoAlbumAty.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == TAKE_PICTURE) {
			// A camera shot is added only while fewer than 5 photos are selected; with 5 already
			// chosen the new file is not listed. It is not added to Bimp.tempSelectBitmap.
			if (thisSelectBitmap != null && thisSelectBitmap.size() < 5) {
				if (resultCode == RESULT_OK) {
					Bitmap dataPath = BitmapUtil.getPathBitmap(localCameraPath);
					ImageItem takePhoto = new ImageItem();
					takePhoto.isFinish = true;
					takePhoto.setImagePath(localCameraPath);
					takePhoto.setBitmap(dataPath);
					thisSelectBitmap.add(takePhoto);
					adapter.notifyDataSetChanged();
				}
			}
		}

		if (requestCode == 66) {
			if (requestCode == 66 && resultCode == ReadilyPhotographActivity.RESULT_OK && null != data) {
				// The chosen URI is resolved to a file path through the DATA column of a content
				// resolver query. A new pick replaces any earlier video, so at most one is sent.
				Uri selectedVideo = data.getData();
				String[] filePathColumn = {MediaStore.Images.Media.DATA};

				Cursor cursor = getContentResolver().query(selectedVideo,
						filePathColumn, null, null, null);
				cursor.moveToFirst();

				videoSelect = true;
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				videopath = cursor.getString(columnIndex);

				cursor.close();

				// The preview image changes only when a thumbnail could be made; the path is kept
				// either way.
				Bitmap bitmap = BitmapUtil.getVideoThumb(videopath);
				if (null != bitmap) {
					imgSp.setImageBitmap(bitmap);
				}
			}

			if (resultCode == RESULT_OK) {
			}
		}
	}

	public void photo() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 创建一个文件夹保存图片
		File dirFile = new File("sdcard/wmxt");
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		// 创建一个文件
		File file = new File(dirFile, System.currentTimeMillis() + ".jpg");
		localCameraPath = file.getPath();
		// 将文件保存
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		startActivityForResult(openCameraIntent, TAKE_PICTURE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Merges the album's selection back in. contains uses equals, so items already listed are
		// skipped; on first start the static list is empty and nothing changes.
		for (ImageItem item : Bimp.tempSelectBitmap) {
			if (!thisSelectBitmap.contains(item)) {
				thisSelectBitmap.add(item);
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Puts the shared album limit back to 3 and clears the static list, so the next screen
		// that uses Bimp starts with no leftover selection.
		Bimp.max = 3;
		thisSelectBitmap.clear();
		thisSelectBitmap = null;
		adapter.clearData();
		Bimp.tempSelectBitmap.clear();
	}

}
