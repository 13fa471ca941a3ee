/*
 * Collects certification photos and a certification year for one ability, then submits them
 * through AbilityService. Photos come from the camera through onActivityResult, or through
 * PhotoAlbumAty via enterPhotoAlbum, and are kept in the static list thisSelectBitmap that the
 * grid adapter renders. onResume refreshes the grid. On submit, collectPics copies that list into
 * a Bitmap array and the year is validated. The service result then arrives as message 1104 in the
 * handler set up in initData. The year can also come from a wheel fed by initList, and onDestroy
 * clears both shared selection lists.
 */
package com.zallatix.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.photoselect.Bimp;
import com.zallatix.activity.photoselect.GridAdapter;
import com.zallatix.activity.photoselect.ImageItem;
import com.zallatix.activity.photoselect.PhotoAlbumAty;
import com.zallatix.bean.response.UARBAbilityItemBean;
import com.zallatix.bean.view.MyAbilityListViewBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.common.StaticVarible;
import com.zallatix.nrbservices.AbilityService;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class UploadIdentificationAty extends NRBBaseAty {

	/**
	 * Intent extra key that initData reads to get the ability id sent with the submission.
	 */
	public static final String KEY_ABILITYID = "abilityid";

	@BindView(id = R.id.tv_year)
	public EditText tv_year;
	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;

	@BindView(id = R.id.title_name)
	public TextView title_name;
	@BindView(click = true, id = R.id.title_right)
	public LinearLayout title_right;
	@BindView(click = true, id = R.id.textview_title_right)
	public TextView textview_title_right;

	@BindView(id = R.id.noScrollgridview)
	private GridView noScrollgridview;

	private String abilityid = "";
	/**
	 * Built by collectPics from thisSelectBitmap; it stays null while no photo has been collected,
	 * which widgetClick reports as missing photos.
	 */
	private Bitmap[] certifypics = null;
	private AbilityService service = new AbilityService();

	/**
	 * Years from 2005 through the current year as strings, filled once by initList.
	 */
	private List<String> listYears = new ArrayList<String>();
	/**
	 * Year last reported by the wheel; copied into tv_year when the wheel is clicked.
	 */
	private String currentPoiItem = "2005";// 当前选择项
	private String year;
	@BindView(click = true, id = R.id.ll_pay_select)
	public RelativeLayout ll_pay_select;

	@BindView(click = true, id = R.id.wv_pay_select)
	public WheelView wv_pay_select;

	private GridAdapter adapter;
	private PopupWindow pop = null;

	private LinearLayout ll_popup;

	/**
	 * Public and static, so the list outlives any one instance until onDestroy clears it; the grid
	 * adapter renders it, and a grid click at a position equal to its size opens the photo source
	 * popup.
	 */
	public static ArrayList<ImageItem> thisSelectBitmap = new ArrayList<ImageItem>();

	/**
	 * Request code for the camera intent, matched in onActivityResult.
	 */
	public final int TAKE_PICTURE = 1;

	/**
	 * Permission request codes, told apart in onRequestPermissionsResult; the camera one shares
	 * the value 1 with TAKE_PICTURE, but the two arrive through different callbacks.
	 */
	private final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 1;
	private final int MY_PERMISSIONS_REQUEST_CALL_STORAGE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setRootViewResId(R.layout.aty_identification);
		setTitileResId(R.layout.view_title_forhelp);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// Creates the adapter that onResume dereferences, as well as the grid listener and the
		// photo popup.
		initPhotoSelect(this);
		initList();
		initWheelView();
		title_name.setText("上传认证资料");
		textview_title_right.setText("提交");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the grid whenever the screen returns, since thisSelectBitmap may have changed
		// while another activity was on top.
		adapter.notifyDataSetChanged();
	}

	private void initList() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);

		// If Calendar reports 2010, this adds six entries, "2005" through "2010"; the first entry
		// is always "2005".
		for (int i = 2005; i <= year; i++) {
			listYears.add(String.valueOf(i));
		}
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.title_left:
			// Clears only the album's working list before leaving; thisSelectBitmap is cleared in
			// onDestroy.
			Bimp.tempSelectBitmap.clear();
			UploadIdentificationAty.this.onBackPressed();
			break;
		case R.id.textview_title_right:
			String year = this.tv_year.getText().toString();
			// Photos are checked before the year, so with neither given only the photo message
			// shows.
			collectPics();
			if (certifypics == null) {
				toast("没有提供足够的资质图片。");
				return;
			}
			if (StringUtils.isEmpty(year)) {
				toast("请输入认证年份！");
				return;
			}
			// Non-numeric text fails parsing, and a year later than DateTimeUtil.getCurrentYear()
			// is rejected. There is no lower bound, so 1990 passes while a future year fails.
			int certifyYear;
			try {
				certifyYear = Integer.parseInt(year);
			} catch (NumberFormatException e) {
				toast("请输入真实的认证年份！");
				return;
			}
			if (certifyYear > DateTimeUtil.getCurrentYear()) {
				toast("请输入真实的认证年份！");
				return;
			}
			showProgress();
			// The raw text, not certifyYear, is sent; the result comes back later as message 1104,
			// where the progress indicator is cancelled.
			service.addCertifyAbility(GlobalVarible.USER_ID, abilityid, year, certifypics);
			break;
		default:
			break;
		}
	}

	private void collectPics() {
		// With no selection the method returns without touching certifypics.
		if (thisSelectBitmap.size() == 0) {
			return;
		}
		// Copies each selected item's bitmap in order, so three selected items give an array of
		// length 3.
		certifypics = new Bitmap[thisSelectBitmap.size()];
		for (int i = 0; i < thisSelectBitmap.size(); i++) {
			certifypics[i] = thisSelectBitmap.get(i).getBitmap();
		}
	}

	@Override
	public void initData() {
		super.initData();
		// Null if the extra is absent; passed unchanged to addCertifyAbility.
		abilityid = getIntent().getStringExtra(KEY_ABILITYID);
		mCallBack1 = new HanderCallBack1() {

			@Override
			public void onReciveMessage(Message msg) {
				// 1104: 提交认证能力的结果消息
				if (msg.what == 1104) {
					cancelProgress();
					String response = (String) msg.obj;
					// On success a new entry with status 0 is added locally without refetching. It
					// goes into SelfAbilitiesList when currentAddBean.requirecertification is 0,
					// otherwise into CertifyAbilitiesList, and the screen closes.
					if ("OK" == response) {
						UploadIdentificationAty.this.toast("成功发出能力审核申请。");
						Bimp.tempSelectBitmap.clear();
						MyAbilityListViewBean bean = new MyAbilityListViewBean();
						bean.title = GlobalVarible.currentAddBean.name;
						UARBAbilityItemBean item = new UARBAbilityItemBean();
						item.status = 0;
						bean.data = item;
						if (GlobalVarible.currentAddBean.requirecertification == 0) {
							GlobalVarible.SelfAbilitiesList.add(bean);
						} else {
							GlobalVarible.CertifyAbilitiesList.add(bean);
						}
						UploadIdentificationAty.this.onBackPressed();

					} else {
						if (msg.what == 1104) {
							// Any other response text is shown in a centered dialog with one
							// confirm button whose handlers do nothing, so the user stays on this
							// screen.
							CommonDialog dialog = new CommonDialog(UploadIdentificationAty.this, "提示信息", response, null, "确定", false,
									new CommonDialog.CommonDialogClickListener() {
										@Override
										public void OnCommonDialogClickCancel() {
										}

										@Override
										public void OnCommonDialogClickOk() {
										}
									});
							dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
						} else {
							toast(response);
						}
					}
				}
			}
		};
	}

	/**
	 * 
	 * 选择认证年份
	 */
	private void selectCertifyYear(List<String> list) {
		// Seeds the current item with the list's first entry, so clicking the wheel without
		// scrolling still yields a year.
		currentPoiItem = list.get(0);

		if (!ll_pay_select.isShown()) {
			ll_pay_select.setVisibility(View.VISIBLE);
		}

		wv_pay_select.setOffset(1);
		wv_pay_select.setItems(list);
	}

	private void initWheelView() {
		wv_pay_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {

			@Override
			public void onSelected(int selectedIndex, String item) {
				if (selectedIndex <= listYears.size()) {
					currentPoiItem = item;
				}
			}

			@Override
			public void onViewClick(View view) {
				super.onViewClick(view);
				// Clicking the wheel commits the pending year to the text field and hides the
				// picker.
				tv_year.setText(currentPoiItem);
				ll_pay_select.setVisibility(View.GONE);
			}

		});
	}

	public void photo() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The result arrives in onActivityResult under TAKE_PICTURE.
		startActivityForResult(openCameraIntent, TAKE_PICTURE);
	}

	public void initPhotoSelect(final Context mContext) {
		// Stores the plus drawable in the shared Bimp.bitmap field before the adapter is built.
		Bimp.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plus);

		noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new GridAdapter(this);
		adapter.setDate(thisSelectBitmap);
		noScrollgridview.setAdapter(adapter);
		noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the cell at index thisSelectBitmap.size(), just past the last photo, opens
				// the source popup; clicks on photo cells do nothing here.
				if (position == thisSelectBitmap.size()) {
					ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
					pop.showAtLocation(UploadIdentificationAty.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
				}
			}
		});

		// The click listener above reads pop and ll_popup only when a cell is clicked, by which
		// time both are created below.
		pop = new PopupWindow(mContext);
		View view = UploadIdentificationAty.this.getLayoutInflater().inflate(R.layout.photoselect_popup, null);
		pop.setContentView(view);

		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
		pop.setWidth(LayoutParams.MATCH_PARENT);
		pop.setHeight(LayoutParams.MATCH_PARENT);
		pop.setFocusable(true);
		// Full-screen and focusable; a click on the parent area below dismisses it.
		pop.setOutsideTouchable(true);
		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		RelativeLayout item_popupwindows_camera = (RelativeLayout) view.findViewById(R.id.item_popupwindows_camera);
		RelativeLayout item_popupwindows_Photo = (RelativeLayout) view.findViewById(R.id.item_popupwindows_Photo);
		RelativeLayout item_popupwindows_cancel = (RelativeLayout) view.findViewById(R.id.item_popupwindows_cancel);

		parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});

		item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Below 23 the camera opens right away; otherwise the CAMERA permission is
				// requested and photo runs from onRequestPermissionsResult once granted.
				if (StaticVarible.sdkNo < 23) {
					photo();
				} else {
					ActivityCompat.requestPermissions(UploadIdentificationAty.this, new String[] { Manifest.permission.CAMERA }, MY_PERMISSIONS_REQUEST_CALL_CAMERA);
				}
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same split as the camera button, with enterPhotoAlbum run directly or after
				// READ_EXTERNAL_STORAGE is granted.
				if (StaticVarible.sdkNo < 23) {
					enterPhotoAlbum();
				} else {
					ActivityCompat.requestPermissions(UploadIdentificationAty.this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, MY_PERMISSIONS_REQUEST_CALL_STORAGE);
				}
				overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
	}

	private void enterPhotoAlbum() {
		// Seeds the album's working list with a copy of the current selection, so the album opens
		// with these photos already chosen.
		Bimp.currentFlag = 2;
		Bimp.tempSelectBitmap.clear();
		for (int i = 0; i < thisSelectBitmap.size(); i++) {
			Bimp.tempSelectBitmap.add(thisSelectBitmap.get(i));
		}
		showActivity(UploadIdentificationAty.this, PhotoAlbumAty.class);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case MY_PERMISSIONS_REQUEST_CALL_CAMERA:
			// Only the first result is checked, since each request asks for one permission; a
			// denial shows a toast and nothing opens.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				photo();
			} else {
				toast("请允许拍照权限！");
			}
			break;
		case MY_PERMISSIONS_REQUEST_CALL_STORAGE:
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				enterPhotoAlbum();
			} else {
				toast("请允许存储权限！");
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TAKE_PICTURE:
			// At most 9 images are kept. Only the small bitmap in the "data" extra is stored,
			// since no output URI was given to the camera.
			if (thisSelectBitmap.size() < 9 && resultCode == RESULT_OK) {
				String fileName = String.valueOf(System.currentTimeMillis());
				Bitmap bm = (Bitmap) data.getExtras().get("data");

				ImageItem takePhoto = new ImageItem();
				// Marked finished and appended to thisSelectBitmap, then the grid refreshes; when
				// nine photos are held, the result is dropped without a message.
				takePhoto.isFinish = true;
				takePhoto.setBitmap(bm);
				thisSelectBitmap.add(takePhoto);

				adapter.notifyDataSetChanged();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears both shared lists so that the next instance starts empty instead of inheriting
		// photos through the static list.
		Bimp.tempSelectBitmap.clear();
		thisSelectBitmap.clear();
	}
}
