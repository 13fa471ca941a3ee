/*
 * Runs a form screen that either publishes a new local-life post or edits an existing one, chosen
 * by the "type" intent extra read in initData ("1" means edit). initWidget fills the form from the
 * edit extras, or otherwise from a draft that onPause stores in ACache and initLastData reads
 * back, and then builds the photo grid, the wheel date picker and the type drop-down. The submit
 * branch of widgetClick validates the fields, builds a RequestForLifeRelease and hands it to
 * LifeService once the dialog is confirmed. Server replies come back through the mCallBack and
 * mCallBack1 handlers set in initData. Chosen pictures live in the static thisSelectBitmap list,
 * which is shared with the grid adapter and copied into Bimp for the album screen, so every exit
 * path clears it.
 */
package com.zallatix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.activity.photoselect.Bimp;
import com.zallatix.activity.photoselect.GridAdapter;
import com.zallatix.activity.photoselect.ImageItem;
import com.zallatix.activity.photoselect.PhotoAlbumAty;
import com.zallatix.adapter.TypeDownAdapter;
import com.zallatix.bean.RequestForLifeRelease;
import com.zallatix.bean.ResponseCreateLifeSuccessBean;
import com.zallatix.common.AppInit;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.LifeService;
import com.zallatix.util.ACache;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.MyGridView;
import com.zallatix.view.MyListView;
import com.zallatix.view.WheelView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.sytalor.AppContext;
import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class ForLifeAty extends NRBBaseAty {

	/**
	 * Request code for the camera intent started by photo() and matched in onActivityResult.
	 */
	public final int TAKE_PICTURE = 1;

	/**
	 * Grid adapter that is handed thisSelectBitmap itself, so every change to that list must be
	 * followed by notifyDataSetChanged.
	 */
	private GridAdapter adapter;

	@BindView(id = R.id.noScrollgridview)
	private MyGridView noScrollgridview;

	/**
	 * Picker popup built in initPhotoSelect and shown from a grid tap; ll_popup is the animated
	 * panel inside it.
	 */
	private PopupWindow pop = null;

	private LinearLayout ll_popup;

	@BindView(click = true, id = R.id.submit_btn)
	private Button submit_btn;

	/**
	 * Holds the deadline text; it is filled only by tv_time_ok with a valid future date, by the
	 * edit extras, or by the cached draft.
	 */
	@BindView(click = true, id = R.id.et_time)
	public EditText et_time;

	@BindView(id = R.id.content_et)
	public EditText content_et;

	@BindView(id = R.id.title_et)
	public EditText title_et;

	/**
	 * Address label, filled in this order: the last GPS fix, then the edit extra or cached draft,
	 * then any result from LocationMapAty.
	 */
	@BindView(id = R.id.et_address)
	public TextView et_address;

	@BindView(click = true, id = R.id.ll_pay_select)
	public RelativeLayout ll_pay_select;

	@BindView(click = true, id = R.id.ll_time_select)
	public RelativeLayout ll_time_select;

	@BindView(click = true, id = R.id.tv_ok)
	public TextView tv_ok;

	@BindView(click = true, id = R.id.tv_cancel)
	public TextView tv_cancel;

	@BindView(click = true, id = R.id.tv_time_ok)
	public TextView tv_time_ok;

	@BindView(click = true, id = R.id.tv_time_cancel)
	public TextView tv_time_cancel;

	@BindView(id = R.id.requiedbean_tv)
	public TextView requiedbean_tv;

	@BindView(click = true, id = R.id.rl_address)
	public RelativeLayout rl_address;

	@BindView(click = true, id = R.id.wv_pay_select)
	public WheelView wv_pay_select;

	@BindView(click = true, id = R.id.wv_date_select)
	public WheelView wv_date_select;

	@BindView(click = true, id = R.id.wv_month_select)
	public WheelView wv_month_select;

	@BindView(click = true, id = R.id.wv_year_select)
	public WheelView wv_year_select;

	@BindView(id = R.id.days_tv)
	public TextView days_tv;

	@BindView(id = R.id.success_bean_num_tv)
	public TextView success_bean_num_tv;

	@BindView(id = R.id.publish_success_layout)
	public LinearLayout publish_success_layout;

	@BindView(click = true, id = R.id.success_ok_btn)
	public Button success_ok_btn;

	@BindView(id = R.id.type_down_layout)
	public LinearLayout type_down_layout;

	@BindView(id = R.id.type_down_lv)
	public MyListView type_down_lv;

	@BindView(click = true, id = R.id.type_et)
	public EditText type_et;

	@BindView(click = true, id = R.id.type_iv_layout)
	public LinearLayout type_iv_layout;

	@BindView(id = R.id.type_layout)
	public FrameLayout type_layout;

	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;

	@BindView(click = true, id = R.id.title_linerlayout)
	public LinearLayout title_linerlayout;

	@BindView(id = R.id.title_name)
	public TextView title_name;

	/**
	 * Coordinates come from the same sources as et_address, are cached as strings in onPause, and
	 * are narrowed to float on submit.
	 */
	public double latitude;

	public double longitude;

	private int[] hourArray;

	/**
	 * Set to false in edit mode once a deadline is shown, which stops et_time from opening the
	 * picker, so an edited post keeps its deadline.
	 */
	private boolean canClick = true;

	/**
	 * Replaced in initData by the intent's "type" extra; only "1" selects edit mode, and any other
	 * value or null selects create mode.
	 */
	private String handletype = "0";
	private String lifeType = "";
	private String updateId = "";

	/**
	 * Edit-mode values copied from intent extras in initData; they are only read when handletype
	 * is "1".
	 */
	private String updateLontitude = "";
	private String updateLatitude = "";
	private String updateAddress = "";
	private String updateDeadline = "";
	private String updateContent = "";
	private String updateTitle = "";

	/**
	 * Comma-separated picture ids and URLs of the post being edited. Existing URLs become grid
	 * items without a bitmap, so the upload step skips them.
	 */
	private String updatePicIds = "";
	private String updatePicUrls = "";

	private String[] updatePicIdArray;
	private String[] updatePicUrlArray;

	/**
	 * Rebuilt on each submit; the dialog callback then adds the phone number and passes it to the
	 * service.
	 */
	private RequestForLifeRelease mRequestForLifeRelease = new RequestForLifeRelease();

	private LifeService service;

	/**
	 * Cost per day, copied from GlobalVarible in initWidget and multiplied by the day count
	 * wherever requiedbean_tv is updated.
	 */
	private int onedaybean = 0;

	@Override
	protected void onCreate(Bundle arg0) {
		StatusBarUtil.setStatusBarColor(ForLifeAty.this, R.color.statusbar_color);
		this.setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		this.setRootViewResId(R.layout.aty_forlife);
		this.setTitileResId(R.layout.view_title_forhelp);
		this.setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		this.setIsSwip(false);

		super.onCreate(arg0);

		service = new LifeService();
	}

	/**
	 * Restores a draft written by onPause. Each field is restored only if its key holds text, and
	 * the coordinates and date indexes are read only when the address or time key is present,
	 * because onPause writes them together.
	 */
	private void initLastData() {

		String life_type = ACache.get(ForLifeAty.this).getAsString("life_type");
		if (!StringUtils.isEmpty(life_type)) {
			type_et.setText(life_type);
		}

		String life_title = ACache.get(ForLifeAty.this).getAsString("life_title");
		if (!StringUtils.isEmpty(life_title)) {
			title_et.setText(life_title);
		}

		String life_content = ACache.get(ForLifeAty.this).getAsString("life_content");
		if (!StringUtils.isEmpty(life_content)) {
			content_et.setText(life_content);
		}

		// The coordinate keys are parsed together with the address; onPause always writes all
		// three in the same step.
		String life_address = ACache.get(ForLifeAty.this).getAsString("life_address");
		if (!StringUtils.isEmpty(life_address)) {
			et_address.setText(life_address);
			longitude = Double.parseDouble(ACache.get(ForLifeAty.this).getAsString("life_longitude"));
			latitude = Double.parseDouble(ACache.get(ForLifeAty.this).getAsString("life_latitude"));
		}

		// Restores the wheel text and indexes as well, so that a later submit rebuilds the same
		// deadline without reopening the picker.
		String life_time = ACache.get(ForLifeAty.this).getAsString("life_time");
		if (!StringUtils.isEmpty(life_time)) {
			et_time.setText(life_time);
			currentYear = ACache.get(ForLifeAty.this).getAsString("life_currentYear");
			currentMonth = ACache.get(ForLifeAty.this).getAsString("life_currentMonth");
			currentDate = ACache.get(ForLifeAty.this).getAsString("life_currentDate");

			currentMonthIndex = Integer.parseInt(ACache.get(ForLifeAty.this).getAsString("life_currentMonthIndex"));
			currentDateIndex = Integer.parseInt(ACache.get(ForLifeAty.this).getAsString("life_currentDateIndex"));
			String life_yearIndex = ACache.get(ForLifeAty.this).getAsString("life_currentYearIndex");
			if (!StringUtils.isEmpty(life_yearIndex))
				currentYearIndex = Integer.parseInt(life_yearIndex);
		}

		String monthStr = "";

		String dateStr = "";
		// Indexes are zero-based, so index 8 gives "09" and index 9 gives "10"; only months 1 to 9
		// get a leading zero. The same rule applies to the day.
		if (currentMonthIndex < 9)
			monthStr = "0" + (currentMonthIndex + 1);
		else
			monthStr = "" + (currentMonthIndex + 1);

		if (currentDateIndex < 9)
			dateStr = "0" + (currentDateIndex + 1);
		else
			dateStr = "" + (currentDateIndex + 1);
		// currentYear already ends in the year character taken from the wheel item, so this builds
		// a string such as year+"03月05日" for the validity check.
		boolean isValid = DateTimeUtil.isValidDate(currentYear + monthStr + "月" + dateStr + "日");
		if (isValid) {
			Date now = new Date();
			String nowDate = DateTimeUtil.getFormatDate_CN(now);
			// The day count is computed from the raw wheel texts; for example, 5 days at an
			// onedaybean of 2 shows 10 as the required amount.
			int days = DateTimeUtil.getDaysBetweenDates(nowDate, currentYear + currentMonth + currentDate);
			if (days > 0) {
				days_tv.setText("" + days);
				requiedbean_tv.setText("" + (days * onedaybean));
			}
		}

		// Rebuilds grid items from the cached bitmaps "life_bitmap0" up to the stored count, and
		// marks each item as finished.
		String life_bitmapsize = ACache.get(ForLifeAty.this).getAsString("life_bitmapsize");
		if (!StringUtils.isEmpty(life_bitmapsize)) {
			int imgsize = Integer.parseInt(life_bitmapsize);
			if (imgsize > 0) {
				for (int i = 0; i < imgsize; i++) {
					Bitmap tempBitmap = ACache.get(ForLifeAty.this).getAsBitmap("life_bitmap" + i);
					ImageItem item = new ImageItem();
					item.isFinish = true;
					item.setBitmap(tempBitmap);
					thisSelectBitmap.add(item);
				}
			}
		}

	}

	/**
	 * Fills the type drop-down from GlobalVarible.lifeTypeList; a tap copies the name at that
	 * position into type_et and hides the list.
	 */
	private void initTypeDownList() {
		TypeDownAdapter typeDownAdapter = new TypeDownAdapter(this,
				GlobalVarible.lifeTypeList);
		type_down_lv.setAdapter(typeDownAdapter);
		type_down_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				type_et.setText(GlobalVarible.lifeTypeList.get(arg2).name);
				type_down_layout.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * Redraws the grid on return, since the shared thisSelectBitmap list may have changed while
	 * another screen was in front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sets up the form after layout binding. The cost label first shows one day's cost, and a GPS
	 * fix, if there is one, gives the default address before the edit or draft values can replace
	 * it.
	 */
	@Override
	public void initWidget() {
		super.initWidget();
		onedaybean = GlobalVarible.onedaybean;
		requiedbean_tv.setText("" + onedaybean);

		AMapLocation aMapLocation = GPSService.getInstance().getCurrentLoctionMsg();
		if (aMapLocation != null) {
			longitude = aMapLocation.getLongitude();
			latitude = aMapLocation.getLatitude();
			et_address.setText(aMapLocation.getAddress());
		}

		// Edit mode: shows the intent values and puts the cursor at the end of the content text.
		if ("1".equals(handletype)) {
			title_name.setText("修改校友圈");

			content_et.setText(updateContent);
			Editable ea = content_et.getText();
			content_et.setSelection(ea.length());

			if (!StringUtils.isEmpty(updateLontitude))
				longitude = Double.parseDouble(updateLontitude);

			if (!StringUtils.isEmpty(updateLatitude))
				latitude = Double.parseDouble(updateLatitude);

			et_address.setText(updateAddress);

			title_et.setText(updateTitle);

			type_et.setText(lifeType);

			// Takes the first ten characters of the deadline, which must be a yyyy-MM-dd date;
			// splitting on "-" then gives year, month and day, and a shorter deadline string would
			// throw here.
			String need = updateDeadline.substring(0, 10);

			if (need.contains("-")) {
				String[] str = need.split("-");
				et_time.setText(str[0] + "年" + str[1] + "月" + str[2] + "日");
				canClick = false;

				boolean isValid = DateTimeUtil.isValidDate(str[0] + "年" + str[1] + "月" + str[2] + "日");
				if (isValid) {
					Date now = new Date();
					String nowDate = DateTimeUtil.getFormatDate_CN(now);
					int days = DateTimeUtil.getDaysBetweenDates(nowDate, str[0] + "年" + str[1] + "月" + str[2] + "日");
					if (days > 0) {
						days_tv.setText("" + days);
						requiedbean_tv.setText("" + (days * onedaybean));
					}
				}

			}
			// Each existing picture URL becomes a grid item with no bitmap.
			if (!"".equals(updatePicUrls)) {
				String[] urls = updatePicUrls.split(",");
				for (int i = 0; i < urls.length; i++) {
					ImageItem item = new ImageItem();
					item.isFinish = true;
					item.setImageUrl(urls[i]);

					thisSelectBitmap.add(item);
				}
			}

		} else {
			// Create mode: loads the draft and hides the type selector row.
			initLastData();
			type_layout.setVisibility(View.GONE);
			title_name.setText("发布" + getResources().getString(R.string.nearlife));
		}

		// The wheel lists are filled here, after the edit or draft values are set; initWheelView
		// attaches the listeners that keep the current* fields in step.
		initPhotoSelect(ForLifeAty.this);
		initList();
		initDateList();
		initMonthList();
		initYearList();

		initWheelView();

		initTypeDownList();

	}

	/**
	 * Today's values captured when the activity is constructed, used as [year, month, day] with a
	 * one-based month and day, as the index arithmetic in selectDate shows.
	 */
	private int[] date = DateTimeUtil.getCurrentYearMonthDate();

	/**
	 * Seven year entries: the current year plus the next six, so year index i stands for date[0] +
	 * i.
	 */
	private void initYearList() {
		for (int i = 0; i <= 6; i++) {
			yearList.add(date[0] + i + "年");
		}

	}

	private void initMonthList() {
		for (int i = 1; i <= 12; i++) {
			if (i < 10) {
				monthList.add("0" + i + "月");
			} else {
				monthList.add(i + "月");
			}

		}

	}

	/**
	 * Fills list with "10" through "500" in steps of 10.
	 */
	private void initList() {
		for (int i = 1; i <= 50; i++) {
			list.add("" + (i * 10));
		}
	}

	/**
	 * Always 31 day entries whatever the month; impossible dates are caught later by isValidDate.
	 */
	private void initDateList() {
		for (int i = 1; i <= 31; i++) {
			if (i < 10) {
				dateList.add("0" + i + "日");
			} else {
				dateList.add(i + "日");
			}

		}

	}

	/**
	 * Clears the form fields and removes the text draft keys; the coordinate and index keys stay,
	 * but initLastData reads them only together with an address or time.
	 */
	private void cleanCache() {
		type_et.setText("");
		title_et.setText("");
		content_et.setText("");
		et_address.setText("");
		et_time.setText("");

		// Cached bitmaps are not removed, but without "life_bitmapsize" initLastData never reads
		// them.
		ACache.get(ForLifeAty.this).remove("life_type");
		ACache.get(ForLifeAty.this).remove("life_title");
		ACache.get(ForLifeAty.this).remove("life_address");
		ACache.get(ForLifeAty.this).remove("life_content");
		ACache.get(ForLifeAty.this).remove("life_time");
		ACache.get(ForLifeAty.this).remove("life_bitmapsize");

	}

	@Override
	public void widgetClick(View v) {

		super.widgetClick(v);

		switch (v.getId()) {
		// Tapping the type field or its icon toggles the drop-down.
		case R.id.type_et:
		case R.id.type_iv_layout:
			if (type_down_layout.getVisibility() == View.VISIBLE) {
				type_down_layout.setVisibility(View.GONE);
			} else {
				type_down_layout.setVisibility(View.VISIBLE);
			}
			break;
		// Confirms the wheel choice. et_time and the cost update only for a valid date at least
		// one day ahead; otherwise a toast is shown, and in both cases the picker closes.
		case R.id.tv_time_ok: {
			String monthStr = "";

			String dateStr = "";
			if (currentMonthIndex < 9)
				monthStr = "0" + (currentMonthIndex + 1);
			else
				monthStr = "" + (currentMonthIndex + 1);

			if (currentDateIndex < 9)
				dateStr = "0" + (currentDateIndex + 1);
			else
				dateStr = "" + (currentDateIndex + 1);
			boolean isValid = DateTimeUtil.isValidDate(currentYear + monthStr + "月" + dateStr + "日");
			if (isValid) {
				Date now = new Date();
				String nowDate = DateTimeUtil.getFormatDate_CN(now);
				int days = DateTimeUtil.getDaysBetweenDates(nowDate, currentYear + currentMonth + currentDate);
				if (days > 0) {
					days_tv.setText("" + days);
					requiedbean_tv.setText("" + (days * onedaybean));
					et_time.setText(currentYear + currentMonth + currentDate);
				} else {
					toast("选择时间小于当前时间！");
				}

			} else {
				toast("请选择合法的日期！");
			}
			// The picker hides even after an error, so the user has to tap et_time again, which
			// resets the wheels to today.
			ll_time_select.setVisibility(View.GONE);
			break;
		}
		case R.id.rl_address:
			enterMap();
			break;
		case R.id.wv_pay_select:
			break;

		case R.id.ll_pay_select:
			break;

		case R.id.tv_cancel:
			ll_pay_select.setVisibility(View.GONE);
			break;

		// Opens the picker only when canClick allows it.
		case R.id.et_time:
			if (canClick) {
				hasOpenTimeDialog = true;

				selectDate(dateList, monthList, yearList);
			}
			break;

		case R.id.tv_time_cancel:
			ll_time_select.setVisibility(View.GONE);
			break;

		// The title-bar back button shares the draft-discard logic with the hardware back key.
		case R.id.title_left:

			backEvent();

			break;

		// Validates and submits. Checks stop at the first empty field in the order title, address,
		// content, time; type is optional.
		case R.id.submit_btn:

			String type = type_et.getText().toString();

			String title = title_et.getText().toString();

			String content = content_et.getText().toString();

			String address = et_address.getText().toString();

			String time = et_time.getText().toString();

			if (StringUtils.isEmpty(title)) {
				toast("请填入发布标题!");
				return;
			}
			if (StringUtils.isEmpty(address)) {
				toast("请填入地址!");
				return;
			}
			if (StringUtils.isEmpty(content)) {
				toast("请填入发布内容!");
				return;
			}

			if (StringUtils.isEmpty(time)) {
				toast("请选择时间!");
				return;
			}

			mRequestForLifeRelease = new RequestForLifeRelease();

			// Coordinates are sent as float, so they lose precision beyond about seven significant
			// digits.
			mRequestForLifeRelease.longitude = (float) longitude;
			mRequestForLifeRelease.latitude = (float) latitude;

			// An empty type falls back to a fixed default type string.
			mRequestForLifeRelease.type = StringUtils.isEmpty(type) ? "衣" : type;
			mRequestForLifeRelease.title = title;
			mRequestForLifeRelease.description = content;
			mRequestForLifeRelease.address = address;

			// Edit mode resends the original deadline string unchanged, matching the locked date
			// field.
			if ("1".equals(handletype)) {
				mRequestForLifeRelease.deadline = updateDeadline;
			} else {
				// Create mode rebuilds the deadline from the wheel indexes instead of from
				// et_time's text.
				String monthStr = "";

				String dateStr = "";
				if (currentMonthIndex < 9)
					monthStr = "0" + (currentMonthIndex + 1);
				else
					monthStr = "" + (currentMonthIndex + 1);

				if (currentDateIndex < 9)
					dateStr = "0" + (currentDateIndex + 1);
				else
					dateStr = "" + (currentDateIndex + 1);

				// date[0] + currentYearIndex is integer addition, done before the string joins;
				// index 2 gives the current year plus two, then the zero-padded month and day.
				String deadlineDate = date[0] + currentYearIndex + "-" + monthStr + "-" + dateStr;

				deadlineDate = deadlineDate + " 00:00:00";

				long deadlineTime;
				// A parse failure is reported through MobclickAgent with the exception message,
				// and the submit stops with no message to the user.
				try {
					deadlineTime = DateTimeUtil.getFormatDateTime(deadlineDate).getTime();

				} catch (Exception e) {
					MobclickAgent.reportError(ForLifeAty.this, e.getMessage());
					return;
				}
				// Rejects any deadline whose midnight has already passed, so a deadline of today
				// is refused once the day has begun.
				long lesstime = System.currentTimeMillis() - deadlineTime;
				if (lesstime > 0) {
					toast("选择时间小于当前时间！");
					return;
				}

				mRequestForLifeRelease.deadline = deadlineDate;
			}

			// The confirmation message shows the required-amount text twice.
			String tipsBean = "发布需扣" + requiedbean_tv.getText().toString() + "豆，现优惠" + requiedbean_tv.getText().toString() + "豆，实扣0豆，您确定需要发布么？";

			// Only OnCommonDialogClickCancel acts; it sends the request, and OnCommonDialogClickOk
			// does nothing.
			CommonDialog okAndCancelCommonDialog = new CommonDialog(
					ForLifeAty.this, "", tipsBean, "取消", "确定", false,
					new CommonDialog.CommonDialogClickListener() {

				@Override
				public void OnCommonDialogClickOk() {

				}

				@Override
				public void OnCommonDialogClickCancel() {

					showProgress();

					mRequestForLifeRelease.demanderphone = GlobalVarible.UserInfo.regphone;

					service.setRequestForLifeRelease(mRequestForLifeRelease);

					// With no pictures, the post is sent directly with empty picids: UpdateLife
					// with the edit id, or CreateLife.
					if (thisSelectBitmap.size() == 0) {
						mRequestForLifeRelease.picids = "";
						if ("1".equals(handletype))
							service.UpdateLife(updateId,
									mRequestForLifeRelease);
						else {
							service.CreateLife(mRequestForLifeRelease);
						}
					} else {
						// only local pictures (without an image url) still need uploading
						List<Bitmap> mBitmaps = new ArrayList<Bitmap>();
						// Gathers the bitmaps of items without a URL and passes them, with the
						// edit id and the existing picture ids, to forLifeUploadImg.
						for (int i = 0; i < thisSelectBitmap.size(); i++) {
							if (StringUtils.isEmpty(thisSelectBitmap.get(i).getImageUrl()))
								mBitmaps.add(thisSelectBitmap.get(i).getBitmap());
						}
						Bitmap[] bitmaps = new Bitmap[mBitmaps.size()];
						for (int i = 0; i < mBitmaps.size(); i++) {
							bitmaps[i] = mBitmaps.get(i);
						}
						service.forLifeUploadImg(updateId, updatePicIds, bitmaps);
					}

				}
			});
			okAndCancelCommonDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			break;

		case R.id.tv_ok:

			break;

		// After a successful publish, clears the draft and the shared picture lists before
		// finishing, so the next visit starts empty.
		case R.id.success_ok_btn:
			cleanCache();
			Bimp.tempSelectBitmap.clear();
			thisSelectBitmap.clear();
			finish();
			break;
		}

	}

	private boolean hasOpenTimeDialog = false;

	/**
	 * Request code 2 is matched in onActivityResult, which accepts only result code 9 from the map
	 * screen.
	 */
	private void enterMap() {
		Intent mIntent = new Intent();
		mIntent.setClass(ForLifeAty.this, LocationMapAty.class);
		startActivityForResult(mIntent, 2);
	}

	private String today = DateTimeUtil.getFormatDate(DateTimeUtil.getCurrDate());

	private List<String> list = new ArrayList<String>();

	private List<String> yearList = new ArrayList<String>();

	private List<String> monthList = new ArrayList<String>();

	private List<String> dateList = new ArrayList<String>();

	/**
	 * Resets the wheel state to today before showing the picker: year index 0 is the current year,
	 * month index date[1]-1 and day index date[2]-1. The parameters are day, month and year lists
	 * in that order.
	 */
	private void selectDate(List<String> list, List<String> list2, List<String> list3) {
		currentYear = date[0] + "年";
		currentYearIndex = 0;

		currentMonth = date[1] + "月";
		currentMonthIndex = date[1] - 1;

		currentDate = date[2] + "日";
		currentDateIndex = date[2] - 1;

		if (!ll_time_select.isShown()) {
			ll_time_select.setVisibility(View.VISIBLE);
		}

		// An offset of 2 is why the listeners in initWheelView subtract 2 from the selected index.
		wv_year_select.setOffset(2);

		wv_year_select.setItems(list3);

		wv_year_select.setSeletion(currentYearIndex);

		wv_month_select.setOffset(2);

		wv_month_select.setItems(list2);

		wv_month_select.setSeletion(currentMonthIndex);

		wv_date_select.setOffset(2);

		wv_date_select.setItems(list);

		wv_date_select.setSeletion(currentDateIndex);
	}

	/**
	 * Wheel text (for example "05日") and zero-based index for each column, written by selectDate
	 * and the wheel listeners and cached in onPause. A listener index of 4 becomes 2 after the
	 * offset is removed.
	 */
	private String currentYear = "0";
	private String currentMonth = "0";
	private String currentDate = "0";

	private int currentYearIndex = 0;
	private int currentMonthIndex = 0;
	private int currentDateIndex = 0;

	/**
	 * Reads the edit extras and installs the two reply handlers. Any missing extra leaves its
	 * field null instead of the "" default.
	 */
	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		handletype = intent.getStringExtra("type");

		updateId = intent.getStringExtra("id");

		updateLontitude = intent.getStringExtra("longitude");

		updateLatitude = intent.getStringExtra("latitude");

		updateAddress = intent.getStringExtra("useraddress");

		updateDeadline = intent.getStringExtra("deadline");

		lifeType = intent.getStringExtra("lifetype");

		updateContent = intent.getStringExtra("content");

		updateTitle = intent.getStringExtra("title");

		updatePicIds = intent.getStringExtra("picIds");

		// Keeps updatePicIds as an array, with one element when there is no comma.
		if (!StringUtils.isEmpty(updatePicIds)) {

			if (updatePicIds.contains(",")) {
				updatePicIdArray = updatePicIds.split(",");
			} else {
				updatePicIdArray = new String[1];
				updatePicIdArray[0] = updatePicIds;
			}

		}

		updatePicUrls = intent.getStringExtra("picUrls");

		if (!StringUtils.isEmpty(updatePicUrls)) {

			if (updatePicUrls.contains(",")) {
				updatePicUrlArray = updatePicUrls.split(",");
			} else {
				updatePicUrlArray = new String[1];
				updatePicUrlArray[0] = updatePicUrls;
			}

		}

		// Integer reply codes: 322 shows a dialog whose action opens BeansBuyOrGiveAty with type
		// 0; 401 shows a dialog whose action logs the user out and moves the current activity to
		// LoginAty.
		mCallBack = new NRBBaseAty.HanderCallBack() {

			@Override
			public void onReciveMessage(int code) {
				switch (code) {
				case 322:
					cancelProgress();
					CommonDialog okAndCancelCommonDialog = new CommonDialog(ForLifeAty.this,
							"提示信息", "您的文明豆余额不足，无法发单。是否进行充值？", "取消", "确定", false,
							new CommonDialog.CommonDialogClickListener() {

								@Override
								public void OnCommonDialogClickOk() {

								}

								@Override
								public void OnCommonDialogClickCancel() {
									Intent intent = new Intent(ForLifeAty.this,
											BeansBuyOrGiveAty.class);
									intent.putExtra("type", 0);
									startActivity(intent);
								}
							});
					okAndCancelCommonDialog.showAtLocation(getWindow().getDecorView(),
							Gravity.CENTER, 0, 0);
					break;

				case 401:
					CommonDialog mCommonDialog = new CommonDialog(ForLifeAty.this, "提示信息",
							"登陆失效，请重新登录！",
							null, "确定",
							false, new CommonDialog.CommonDialogClickListener() {

						@Override
						public void OnCommonDialogClickOk() {

						}

						@Override
						public void OnCommonDialogClickCancel() {
							AppInit.loginOutUserInfo();
							AppContext.getCurrentActivity().skipActivity(
									AppContext.getCurrentActivity(),
									LoginAty.class);
						}
					});
					mCommonDialog.showAtLocation(getWindow()
							.getDecorView(), Gravity.CENTER,
							0, 0);
					break;
				default:
					break;
				}
			}

		};

		// Message replies: 917 and 913 both show the success panel and clear Bimp's list; 307
		// shows msg.obj as a toast.
		mCallBack1 = new NRBBaseAty.HanderCallBack1() {

			@Override
			public void onReciveMessage(Message msg) {
				switch (msg.what) {
				case 917:
					cancelProgress();
					Bimp.tempSelectBitmap.clear();
					publish_success_layout.setVisibility(View.VISIBLE);
					success_bean_num_tv.setText("");
					break;
				// 913 with a ResponseCreateLifeSuccessBean shows the used amount from
				// data.data.usedbeans; with a null obj the screen backs out.
				case 913:
					cancelProgress();
					if (msg.obj != null) {

						Bimp.tempSelectBitmap.clear();
						publish_success_layout.setVisibility(View.VISIBLE);

						ResponseCreateLifeSuccessBean data = (ResponseCreateLifeSuccessBean) msg.obj;
						success_bean_num_tv.setText("成功扣豆" + data.data.usedbeans + "个");

					} else {
						Bimp.tempSelectBitmap.clear();
						onBackPressed();
					}
					break;
				case 307:
					cancelProgress();
					String tips = (String) msg.obj;
					toast(tips);
					break;
				default:
					break;
				}
			}

		};
	}

	/**
	 * Each listener stores the item text and its zero-based index, to be read by tv_time_ok, the
	 * submit step and onPause.
	 */
	private void initWheelView() {

		// the wheels use an offset of 2, so the selected index is shifted by 2
		wv_date_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				currentDate = item;
				currentDateIndex = selectedIndex - 2;
			}

			@Override
			public void onViewClick(View view) {
				super.onViewClick(view);
			}

		});

		wv_month_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				currentMonth = item;
				currentMonthIndex = selectedIndex - 2;
			}

			@Override
			public void onViewClick(View view) {
				super.onViewClick(view);
			}

		});

		wv_year_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				currentYear = item;
				currentYearIndex = selectedIndex - 2;
			}

			@Override
			public void onViewClick(View view) {
				super.onViewClick(view);
			}

		});
	}

	/**
	 * Starts the system camera without an output URI; the result is handled under TAKE_PICTURE.
	 */
	public void photo() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(openCameraIntent, TAKE_PICTURE);
	}

	/**
	 * Sets up the picture grid and the camera/album/cancel popup. The popup is built after the
	 * click listener is attached, so that listener uses pop only when a tap arrives.
	 */
	public void initPhotoSelect(final Context mContext) {

		// Stores the plus drawable in the shared Bimp.bitmap field.
		Bimp.bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.plus);

		noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new GridAdapter(ForLifeAty.this);

		adapter.setDate(thisSelectBitmap);
		noScrollgridview.setAdapter(adapter);
		// A grid tap first hides the keyboard if content_et has it, then slides in the popup.
		noScrollgridview
		.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm.isActive(content_et)) {
					noScrollgridview.requestFocus();
					imm.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

				}
				ll_popup.startAnimation(AnimationUtils.loadAnimation(
						mContext, R.anim.activity_translate_in));
				pop.showAtLocation(
						getWindow().getDecorView(),
						Gravity.BOTTOM, 0, 0);
				// A tap on a position inside the list removes that picture, from the grid too, as well
				// as opening the popup. Positions at or past the list size remove nothing.
				if (position < thisSelectBitmap.size()) {
					thisSelectBitmap.remove(position);
					adapter.notifyDataSetChanged();
				}
			}
		});

		pop = new PopupWindow(mContext);

		View view = getLayoutInflater().inflate(R.layout.photoselect_popup, null);

		pop.setContentView(view);

		ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

		pop.setWidth(LayoutParams.MATCH_PARENT);

		pop.setHeight(LayoutParams.MATCH_PARENT);

		pop.setFocusable(true);

		pop.setOutsideTouchable(true);

		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);

		RelativeLayout bt1 = (RelativeLayout) view.findViewById(R.id.item_popupwindows_camera);

		RelativeLayout bt2 = (RelativeLayout) view.findViewById(R.id.item_popupwindows_Photo);

		RelativeLayout bt3 = (RelativeLayout) view.findViewById(R.id.item_popupwindows_cancel);

		// Each popup action, or a tap on the background, dismisses the popup and clears the panel
		// animation.
		parent.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		bt1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				photo();
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		bt2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				enterPhotoAlbum();
				overridePendingTransition(R.anim.activity_translate_in,
						R.anim.activity_translate_out);

				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});
		bt3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pop.dismiss();
				ll_popup.clearAnimation();
			}
		});

	}

	/**
	 * Hands the current picks to the album screen through Bimp's static fields, raising Bimp.max
	 * to 9; onDestroy sets it back to 3.
	 */
	private void enterPhotoAlbum() {
		Bimp.currentFlag = 4;
		Bimp.tempSelectBitmap.clear();
		Bimp.max = 9;
		// Copies item references, so the album screen starts with the same items that are already
		// chosen.
		for (int i = 0; i < thisSelectBitmap.size(); i++) {
			Bimp.tempSelectBitmap.add(thisSelectBitmap.get(i));
		}
		showActivity(ForLifeAty.this, PhotoAlbumAty.class);
	}

	/**
	 * Static, so it outlives this activity and is shared with the adapter; it is cleared in
	 * onDestroy, backEvent, and the success button handler.
	 */
	public static ArrayList<ImageItem> thisSelectBitmap = new ArrayList<ImageItem>();

	/**
	 * Handles the camera and map results; the picker lists are not touched here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// The camera adds a picture only while the list is below Bimp.max, which is 9 once the
		// album has been opened and otherwise stays at whatever it already held.
		case TAKE_PICTURE:
			// Without EXTRA_OUTPUT, the camera returns a small bitmap in the "data" extra.
			if (thisSelectBitmap.size() < Bimp.max && resultCode == RESULT_OK) {
				String fileName = String.valueOf(System.currentTimeMillis());
				Bitmap bm = (Bitmap) data.getExtras().get("data");

				ImageItem takePhoto = new ImageItem();
				takePhoto.isFinish = true;
				takePhoto.setBitmap(bm);
				thisSelectBitmap.add(takePhoto);
				adapter.notifyDataSetChanged();

			}
			break;

		// The map screen reports success with result code 9; missing coordinates default to 0.
		case 2:
			if (resultCode == 9) {
				longitude = data.getDoubleExtra("longitude", 0);
				latitude = data.getDoubleExtra("latitude", 0);

				address = data.getStringExtra("address");
				et_address.setText(address);

			}
			break;

		default:
			break;
		}
	}

	/**
	 * The last address returned by the map screen.
	 */
	public String address = "";

	public void commit() {

	}

	/**
	 * Redraws the grid from the shared list after changes made elsewhere.
	 */
	public void refreshphoto() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * For the back key, backEvent decides whether to finish, and super.onKeyDown is not called.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			backEvent();

			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Leaves at once when type, title, content, time and pictures are all empty; address is not
	 * checked. Otherwise a dialog asks first, and its OnCommonDialogClickCancel path removes the
	 * draft before finishing.
	 */
	private void backEvent() {

		String life_type = type_et.getText().toString();

		String life_title = title_et.getText().toString();

		String life_content = content_et.getText().toString();

		String life_time = et_time.getText().toString();

		// The direct exit skips cleanCache, so any cached draft keys are left in place.
		if (StringUtils.isEmpty(life_type) && StringUtils.isEmpty(life_title)
				&& StringUtils.isEmpty(life_content)
				&& StringUtils.isEmpty(life_time)
				&& thisSelectBitmap.size() == 0) {
			Bimp.tempSelectBitmap.clear();
			thisSelectBitmap.clear();
			finish();
		} else {
			new CommonDialog(ForLifeAty.this,
					"提示信息",
					"是否退出编辑？",
					"取消", "确定",
					false, new CommonDialog.CommonDialogClickListener() {

				@Override
				public void OnCommonDialogClickOk() {

				}

				@Override
				public void OnCommonDialogClickCancel() {
					cleanCache();
					Bimp.tempSelectBitmap.clear();
					thisSelectBitmap.clear();
					finish();
				}
			}).showAtLocation(getWindow().getDecorView(),
					Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Saves the create-mode draft on every pause; edit mode saves nothing.
	 */
	@Override
	protected void onPause() {
		if ("1".equals(handletype)) {
			super.onPause();
			return;
		}

		String life_type = type_et.getText().toString();

		String life_title = title_et.getText().toString();

		String life_content = content_et.getText().toString();

		String life_address = et_address.getText().toString();

		String life_time = et_time.getText().toString();

		// Only non-empty fields are written, so clearing a field leaves its earlier cached value
		// in place.
		if (!StringUtils.isEmpty(life_type)) {
			ACache.get(ForLifeAty.this).put("life_type", life_type);
		}
		if (!StringUtils.isEmpty(life_title)) {
			ACache.get(ForLifeAty.this).put("life_title", life_title);
		}

		if (!StringUtils.isEmpty(life_address)) {
			ACache.get(ForLifeAty.this).put("life_address", life_address);

			ACache.get(ForLifeAty.this).put("life_longitude", longitude + "");
			ACache.get(ForLifeAty.this).put("life_latitude", latitude + "");
		}
		if (!StringUtils.isEmpty(life_content)) {
			ACache.get(ForLifeAty.this).put("life_content", life_content);
		}
		// The wheel text and indexes are saved with the time so that initLastData can restore both
		// the label and the submit state.
		if (!StringUtils.isEmpty(life_time)) {
			ACache.get(ForLifeAty.this).put("life_time", life_time);
			ACache.get(ForLifeAty.this).put("life_currentYear", currentYear + "");
			ACache.get(ForLifeAty.this).put("life_currentMonth", currentMonth + "");
			ACache.get(ForLifeAty.this).put("life_currentDate", currentDate + "");

			ACache.get(ForLifeAty.this).put("life_currentMonthIndex", currentMonthIndex + "");
			ACache.get(ForLifeAty.this).put("life_currentDateIndex", currentDateIndex + "");
			ACache.get(ForLifeAty.this).put("life_currentYearIndex", currentYearIndex + "");

		}

		// The count includes every item, but bitmaps are stored only for items without a URL, each
		// under the key for its list position.
		if (thisSelectBitmap.size() > 0) {
			ACache.get(ForLifeAty.this).put("life_bitmapsize", thisSelectBitmap.size() + "");
		}
		for (int i = 0; i < thisSelectBitmap.size(); i++) {
			if (StringUtils.isEmpty(thisSelectBitmap.get(i)
					.getImageUrl()))
				ACache.get(ForLifeAty.this).put(
						"life_bitmap" + i, thisSelectBitmap.get(i).getBitmap());
		}

		super.onPause();
	}

	/**
	 * Releases the shared picture state and resets Bimp.max for the next screen that uses Bimp.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Bimp.tempSelectBitmap.clear();
		thisSelectBitmap.clear();
		Bimp.max = 3;
	}

}
