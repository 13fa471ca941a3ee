/*
 * An Android screen for placing a campus goods order. It shows the goods already chosen in the
 * shared list GlobalVarible.selectCampusGoodInfos, with a total for each row and a sum for all
 * rows, and it fills in the user's contact details. The user picks an address on a map screen and
 * a deadline on three wheel pickers, and enters a reward that is padded to two decimals. On submit
 * the input is checked and the deadline is built from the picker indices. A past deadline is
 * rejected, and otherwise UserService.forCampusGoodRelease sends the request. Result codes come
 * back through the callback set in initData. The picker fields currentDate/Hour/Minute and their
 * indices are written by selectDate and the wheel listeners, and read by the OK button and by
 * submit.
 */
package com.zallatix.activity.campus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.activity.BeansBuyOrGiveAty;
import com.zallatix.activity.LocationMapAty;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.activity.campus.bean.RequestForSchoolGoodRelease;
import com.zallatix.activity.campus.bean.ResponseCampusFoods;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.WheelView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class SchoolForGoodsAty extends NRBBaseAty {

	@BindView(id = R.id.et_name)
	public EditText et_name;
	@BindView(id = R.id.et_phone)
	public EditText et_phone;
	@BindView(id = R.id.et_address)
	public TextView et_address;
	@BindView(id = R.id.et_taskdetail)
	public EditText et_taskdetail;
	@BindView(click = true, id = R.id.et_time)
	public EditText et_time;
	@BindView(click = true, id = R.id.rl_address)
	public LinearLayout rl_address;
	@BindView(click = true, id = R.id.submit_btn)
	private Button submit_btn;
	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	@BindView(id = R.id.title_name)
	public TextView title_name;

	@BindView(id = R.id.et_reward)
	public EditText rewardEt;
	@BindView(id = R.id.rl_reward)
	public LinearLayout rewardLl;

	private String sceneid = "";
	private String description = "";
	private String updateId = "";
	/**
	 * Filled from the GPS fix in initWidget and replaced by the map result in onActivityResult. If
	 * there is no fix and no map pick, both stay 0.
	 */
	public double longitude;
	public double latitude;
	private UserService service = null;
	/**
	 * Labels for the date wheel. After initDateList there are 16 entries, and the list position
	 * equals the number of days after today.
	 */
	private List<String> dateList = new ArrayList<String>();
	private List<String> hourList = new ArrayList<String>();
	private List<String> minuteList = new ArrayList<String>();

	@BindView(click = true, id = R.id.ll_time_select)
	public RelativeLayout ll_time_select;
	@BindView(click = true, id = R.id.tv_time_cancel)
	public TextView tv_time_cancel;
	@BindView(click = true, id = R.id.tv_time_ok)
	public TextView tv_time_ok;
	@BindView(click = true, id = R.id.wv_date_select)
	public WheelView wv_date_select;
	@BindView(click = true, id = R.id.wv_hour_select)
	public WheelView wv_hour_select;
	@BindView(click = true, id = R.id.wv_minute_select)
	public WheelView wv_minute_select;
	@BindView(click = true, id = R.id.title_linerlayout)
	public LinearLayout title_linerlayout;
	/**
	 * Labels that the OK button writes into et_time. Submit reads only the matching index fields
	 * below. The "0" starting values are replaced when selectDate first runs.
	 */
	private String currentDate = "0";
	private String currentHour = "0";
	private String currentMinute = "0";
	private int currentDateIndex = 0;
	private int currentHourIndex = 0;
	private int currentMinuteIndex = 0;
	private boolean hasOpenTimeDialog = false;
	/**
	 * Evaluated once, when the activity instance is created. All date labels count forward from
	 * this day, even if the screen stays open past midnight.
	 */
	private String today = DateTimeUtil
			.getFormatDate(DateTimeUtil.getCurrDate());

	@BindView(id = R.id.goods_lv)
	public ListView goodsLv;
	@BindView(id = R.id.total_price_value_tv)
	public TextView totalPriceValueTv;
	/**
	 * Sum of price times count for the selected goods, recomputed by initGood.
	 */
	private float totalValue;

	@BindView(id = R.id.noScrollgridview)
	private GridView noScrollgridview;
	private PopupWindow pop = null;
	private LinearLayout ll_popup;
	/**
	 * Holds the last address returned by the map screen. The submit branch of widgetClick declares
	 * a local variable with the same name and reads the field et_address instead.
	 */
	public String address = "";

	@Override
	protected void onCreate(Bundle arg0) {
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setRootViewResId(R.layout.aty_forgoods);
		setTitileResId(R.layout.view_title_forhelp);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		super.onCreate(arg0);
		service = new UserService();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		rewardLl.setVisibility(View.VISIBLE);
		// getCurrentLoctionMsg can return null when there is no fix. In that case the coordinates
		// and the address field keep their defaults.
		AMapLocation currentLoction = GPSService.getInstance()
				.getCurrentLoctionMsg();
		if (currentLoction != null) {
			longitude = currentLoction.getLongitude();
			latitude = currentLoction.getLatitude();
			et_address.setText(currentLoction.getAddress());
		}
		initGood();

		title_name.setText("发单");
		et_name.setText(GlobalVarible.UserInfo.nickname);
		et_phone.setText(GlobalVarible.UserInfo.regphone);
		et_taskdetail.setText("请尽快送达！");
		et_taskdetail.setSelection(et_taskdetail.getText().toString().length());
		// Limits the reward to three digits before the dot when no dot is typed, and to two digits
		// after a dot.
		setEditTextInputtype(3, 2);

		// The three lists must be filled before selectDate runs, because it reads entries by
		// index.
		initDateList();
		initHourList();
		initMinuteList();
		initWheelView();

	}

	    //商品列表相关
	    private void initGood() {
	        // The adapter keeps a reference to the global selection list itself. Rows therefore
	        // reflect that list as it stands whenever they are drawn.
	        GoodItemAdapter adapter = new GoodItemAdapter(this,
	                GlobalVarible.selectCampusGoodInfos);
	        goodsLv.setAdapter(adapter);
	        // Gives the list a fixed height that fits every row at once, measured from the
	        // adapter's rows.
	        setListViewHeightBasedOnChildren(goodsLv);
	        totalValue = 0;
	        // The count used here is the isdeleted field. For example, one good at 2.5 with
	        // isdeleted 3 and one at 4 with isdeleted 1 give a total of 11.5.
	        for ( ResponseCampusFoods.Foods foods : GlobalVarible.selectCampusGoodInfos) {
	            totalValue += foods.price * foods.isdeleted;
	        }
	        totalPriceValueTv.setText("￥" + getReward(totalValue + ""));
	    }
	    
	    /**
	     * Inflates every row, measures it with no size limit (measure(0, 0)), and adds the
	     * heights. It then adds one divider between each pair of rows. For example, three rows of
	     * 120 px with a 2 px divider give 364 px. An empty adapter gives 0, because Math.max stops
	     * the divider count from going below zero.
	     */
	    private void setListViewHeightBasedOnChildren(ListView listView) {
	        // 获取ListView对应的Adapter
	        ListAdapter listAdapter = listView.getAdapter();
	        if (listAdapter == null) {
	            return;
	        }

	        int totalHeight = 0;
	        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
	            View listItem = listAdapter.getView(i, null, listView);
	            listItem.measure(0, 0); // 计算子项View 的宽高
	            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
	        }

	        ViewGroup.LayoutParams params = listView.getLayoutParams();
	        params.height = totalHeight
	                + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
	        // listView.getDividerHeight()获取子项间分隔符占用的高度
	        // params.height最后得到整个ListView完整显示需要的高度
	        listView.setLayoutParams(params);
	    }
	    /**
	     * Binds each selected good to a row showing its image, name, unit price, count and line
	     * total. It reads from the same list that initGood sums.
	     */
	    private class GoodItemAdapter extends BaseAdapter {
	        private Context mContext;
	        private ArrayList<ResponseCampusFoods.Foods> list;

	        public GoodItemAdapter(Context context, ArrayList<ResponseCampusFoods.Foods> list) {
	            this.list = list;
	            this.mContext = context;
	        }

	        @Override
	        public int getCount() {
	            return list.size();
	        }

	        @Override
	        public Object getItem(int position) {
	            return null;
	        }

	        @Override
	        public long getItemId(int position) {
	            return 0;
	        }

	        @SuppressLint("ViewHolder")
	        @Override
	        public View getView(int position, View convertView, ViewGroup parent) {
	            // The holder is stored as the row's tag, so a recycled row skips inflating and
	            // looking up views again.
	            ClassHolder holder;
	            if (convertView == null) {
	                holder = new ClassHolder();
	                convertView = LayoutInflater.from(mContext).inflate(
	                        R.layout.good_listview_item, null);
	                holder.coverIv = (ImageView) convertView
	                        .findViewById(R.id.product_pic_iv);
	                holder.productNameTv = (TextView) convertView
	                        .findViewById(R.id.product_name_tv);
	                holder.productPriceTv = (TextView) convertView
	                        .findViewById(R.id.product_price_tv);
	                holder.productCountTv = (TextView) convertView
	                        .findViewById(R.id.product_count_tv);

	                holder.productTotalPriceTv = (TextView) convertView
	                        .findViewById(R.id.product_total_price_tv);
	                convertView.setTag(holder);
	            } else {
	                holder = (ClassHolder) convertView.getTag();
	            }
	            ResponseCampusFoods.Foods foods = list.get(position);
	            GlobalVarible.kjb.display(holder.coverIv, foods.imgUrl);

	            holder.productNameTv.setText(foods.goodsName);
	            holder.productPriceTv.setText(foods.price + "");
	            holder.productCountTv.setText(foods.isdeleted + "");
	            // Computes the same product as the total in initGood, so the row totals add up to
	            // the sum shown at the bottom.
	            holder.productTotalPriceTv
	                    .setText((foods.price * foods.isdeleted) + "");
	            return convertView;
	        }

	        public class ClassHolder {
	            ImageView coverIv;
	            TextView productNameTv;
	            TextView productPriceTv;
	            TextView productCountTv;
	            TextView productTotalPriceTv;
	        }
	    }

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 初始化日期（向后推移15天）
	 */
	private void initDateList() {
		String currentDate = "";
		for (int i = 1; i <= 16; i++) {
			if (i == 1) {
				currentDate = today;
				dateList.add("今天");
			} else if (i == 2) {
				currentDate = DateTimeUtil.getDateAfterDay(currentDate);
				dateList.add("明天");
			} else if (i == 3) {
				currentDate = DateTimeUtil.getDateAfterDay(currentDate);
				dateList.add("后天");
			} else {
				currentDate = DateTimeUtil.getDateAfterDay(currentDate);// 最大选择后天往后第13天
				dateList.add(DateTimeUtil.changeDateFormat(currentDate));
			}

		}
	}

	/**
	 * 初始化小时
	 */
	private void initHourList() {
		// Index i holds hour i, so the hour index can be used directly as the hour of the
		// deadline.
		for (int i = 0; i <= 23; i++) {
			hourList.add(i + "点");
		}

	}

	/**
	 * 初始化分钟（10的倍数）
	 */
	private void initMinuteList() {
		// Six entries. Index i stands for minute i × 10, which is how submit turns the minute
		// index back into minutes.
		for (int i = 0; i < 6; i++) {
			minuteList.add(i * 10 + "分");
		}

	}

	/**
	 * The back key never leaves directly. It always opens the confirmation dialog and reports the
	 * key as not handled.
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
	 * 后退返回Activity退出处理
	 */
	private void backEvent() {
		// The screen is left only from the cancel callback. The OK callback is empty, so choosing
		// it keeps the user on the screen.
		CommonDialog dialog = new CommonDialog(
				SchoolForGoodsAty.this,
				"提示信息",
				"是否放弃发布？",
				"取消",
				"确定",
				false,
				new CommonDialog.CommonDialogClickListener() {

					@Override
					public void OnCommonDialogClickOk() {

					}

					@Override
					public void OnCommonDialogClickCancel() {
						SchoolForGoodsAty.this.onBackPressed();

					}
				});
		dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.title_left:
			backEvent();
			break;
		case R.id.submit_btn:
			// Checks run in order, and the first failure shows a toast and stops the submit. The
			// description must be 5 to 500 characters inclusive.
			String description = et_taskdetail.getText().toString();
			String name = et_name.getText().toString();
			String phone = et_phone.getText().toString();
			String address = et_address.getText().toString();
			String timeStr = et_time.getText().toString();
			if (StringUtils.isEmpty(name)) {
				toast("请填入姓名!");
				return;
			}
			if (StringUtils.isEmpty(phone)) {
				toast("请填入电话!");
				return;
			}
			if (StringUtils.isEmpty(address)) {
				toast("请填入地址!");
				return;
			}

			if (StringUtils.isEmpty(description)) {
				toast("请填入服务说明!");
				return;
			} else {
				if (description.length() < 5 || description.length() > 500) {
					toast("服务说明长度为5~500!");
					return;
				}
			}
			// et_time is filled only by the OK button on the picker, so at least one OK is needed
			// before submitting.
			if (StringUtils.isEmpty(timeStr)) {
				toast("请选择时间!");
				return;
			}

			// Builds the deadline as date, zero-padded hour, minutes, and ":00". For example, date
			// index 1, hour index 9 and minute index 3 give tomorrow's date followed by "
			// 09:30:00". Minute index 0 gives "00".
			String timeC = DateTimeUtil.getDateAfterDay(currentDateIndex)
					+ " "
					+ (currentHourIndex < 10 ? ("0" + currentHourIndex) : ""
							+ currentHourIndex)
					+ ":"
					+ (currentMinuteIndex == 0 ? "00" : "" + currentMinuteIndex
							* 10) + ":00";
			// If the deadline cannot be parsed, the error is reported to analytics and the submit
			// stops without a toast and before showProgress.
			long longtime = 0;
			try {
				longtime = DateTimeUtil.getFormatDateTime(timeC).getTime();
			} catch (Exception e) {
				MobclickAgent.reportError(SchoolForGoodsAty.this,
						e.getMessage());
				return;
			}
			// A deadline exactly equal to the current millisecond passes. Only a deadline strictly
			// earlier is rejected.
			long temp = (System.currentTimeMillis() - longtime);
			if (temp > 0) {
				toast("选择时间小于当前时间！");
				return;
			}
			showProgress();
			RequestForSchoolGoodRelease requestForSchoolGoodRelease=new RequestForSchoolGoodRelease();
			// The request carries the coordinates as floats, so the double values from GPS or the
			// map lose precision here.
			requestForSchoolGoodRelease.longitude=(float)longitude;
			requestForSchoolGoodRelease.latitude=(float)latitude;
			requestForSchoolGoodRelease.username=name;
			requestForSchoolGoodRelease.userphone=phone;
			requestForSchoolGoodRelease.useraddress=address;
			requestForSchoolGoodRelease.deadline=timeC;
			requestForSchoolGoodRelease.remark=description;
			requestForSchoolGoodRelease.userid=GlobalVarible.USER_ID;
			// An empty reward is sent as "1.00", the same value the padding logic gives for an
			// empty or zero field.
			String reward = rewardEt.getText().toString().trim();
			if (TextUtils.isEmpty(reward)) {
				requestForSchoolGoodRelease.reward= "1.00";
			} else {
				requestForSchoolGoodRelease.reward = reward;
			}
// Adds one order line for each selected good. The count comes from isdeleted and the id from the
// good. OrderInfo is an inner class, so it is created through the request instance.
for (ResponseCampusFoods.Foods foods : GlobalVarible.selectCampusGoodInfos) {
	RequestForSchoolGoodRelease.OrderInfo oi=requestForSchoolGoodRelease.new OrderInfo();
	oi.goodsAmount=foods.isdeleted;
	oi.goodsId=foods.id;
	requestForSchoolGoodRelease.orderinfo.add(oi);
}
			// The result arrives later as a code handled by mCallBack in initData. That code is
			// what clears the progress shown above.
			UserService.forCampusGoodRelease(requestForSchoolGoodRelease);
			break;
		case R.id.rl_address:
			enterMap();
			break;
		case R.id.et_time:
			// selectDate resets the picker to its starting slot each time the time field is
			// tapped, and overwrites any earlier choice.
			hasOpenTimeDialog = true;
			selectDate(dateList, hourList, minuteList);
			break;
		case R.id.tv_time_cancel:
			// Cancel only hides the picker. Indices changed by scrolling stay in place, and a
			// later submit uses them even though et_time still shows the older label.
			ll_time_select.setVisibility(View.GONE);
			break;
		case R.id.tv_time_ok:
			// Writes only the labels, for example "明天 9点30分". The indices that submit uses were
			// already set by selectDate or the wheel listeners.
			et_time.setText(currentDate + " " + currentHour + currentMinute);
			ll_time_select.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void
			onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 2 matches enterMap. Only result code 9 is accepted, and missing coordinate
		// extras fall back to 0.
		if (requestCode == 2 && resultCode == 9) {
			longitude = data.getDoubleExtra("longitude", 0);
			latitude = data.getDoubleExtra("latitude", 0);
			address = data.getStringExtra("address");
			et_address.setText(address);
		}
	}

	private void enterMap() {
		Intent intent = new Intent();
		intent.setClass(SchoolForGoodsAty.this, LocationMapAty.class);

		startActivityForResult(intent, 2);
	}

	@Override
	public void initData() {
		super.initData();
		// Code 105 means the order was released, 141 means a task was changed, and 322 means the
		// balance is too low. Other codes are ignored.
		mCallBack = new NRBBaseAty.HanderCallBack() {

			@Override
			public void onReciveMessage(int result_code) {
				switch (result_code) {
				// 订单发布成功
				case 105:
					cancelProgress();
					toast("订单发布成功，请在任务跟踪中查看!");
					// After 1000 ms the global selection is cleared and the screen is left. Only
					// this branch clears the selection, so the 141 branch leaves the goods in
					// place.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							GlobalVarible.selectCampusGoodInfos.clear();
							SchoolForGoodsAty.this.onBackPressed();
						}
					}, 1000);
					break;
				// 任务修改成功
				case 141:
					cancelProgress();
					toast("任务修改成功，请在任务跟踪中查看!");
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							SchoolForGoodsAty.this.onBackPressed();
						}
					}, 1000);
					break;
				// 余额不足
				case 322:
					cancelProgress();
					CommonDialog dialog = new CommonDialog(
							SchoolForGoodsAty.this,
							"提示信息",
							"您的文明豆余额不足，无法发单。是否进行充值？",
							"取消",
							"确定",
							false,
							new CommonDialog.CommonDialogClickListener() {

								@Override
								public void OnCommonDialogClickOk() {

								}

								@Override
								public void OnCommonDialogClickCancel() {
									// The cancel callback opens the recharge screen with type 0.
									// The OK callback does nothing.
									Intent intent = new Intent(
											SchoolForGoodsAty.this,
											BeansBuyOrGiveAty.class);
									intent.putExtra("type", 0);
									startActivity(intent);
								}
							});
					dialog.showAtLocation(
							getWindow().getDecorView(),
							Gravity.CENTER, 0, 0);
					break;
				default:
					break;
				}
			}

		};

	}

	/**
	 * Sets the shared label and index state and loads each wheel with the same starting index, so
	 * the fields and the wheels agree before any scrolling.
	 */
	private void
			selectDate(List<String> dateList, List<String> hourList,
					List<String> minuteList) {
		// The picker opens on the next ten-minute mark, so the deadline it offers is still
		// ahead: minute 37 gives list entry 4, "40分", and minute 55 gives "0分" of the next hour.
		int[] slot = DateTimeUtil.getNextTenMinuteSlot();
		int dateIndex = slot[0];
		int hourIndex = slot[1];
		int minuteIndex = slot[2];
		currentDate = dateList.get(dateIndex);
		currentDateIndex = dateIndex;
		currentHour = hourList.get(hourIndex);
		currentHourIndex = hourIndex;
		currentMinute = minuteList.get(minuteIndex);
		currentMinuteIndex = minuteIndex;
		if (!ll_time_select.isShown()) {
			ll_time_select.setVisibility(View.VISIBLE);
		}
		// Each wheel is given an offset of 2. The listeners in initWheelView subtract 2 from the
		// reported index to get back the list position.
		wv_date_select.setOffset(2);
		wv_date_select.setItems(dateList);
		wv_date_select.setSeletion(dateIndex);

		wv_hour_select.setOffset(2);
		wv_hour_select.setItems(hourList);
		wv_hour_select.setSeletion(hourIndex);

		wv_minute_select.setOffset(2);
		wv_minute_select.setItems(minuteList);
		wv_minute_select.setSeletion(minuteIndex);

	}

	/**
	 * Keeps the shared state in step with the wheels as the user scrolls. For example, an hour
	 * reported at index 5 stores currentHourIndex 3, which is "3点".
	 */
	private void initWheelView() {
		wv_date_select
				.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
					@Override
					public void onSelected(int selectedIndex, String item) {
						currentDate = item;
						currentDateIndex = selectedIndex - 2;
					}

					@Override
					public void onViewClick(View v) {
						super.onViewClick(v);
					}
				});
		wv_hour_select
				.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
					@Override
					public void onSelected(int selectedIndex, String item) {
						currentHour = item;
						currentHourIndex = selectedIndex - 2;
					}

					@Override
					public void onViewClick(View v) {
						super.onViewClick(v);
					}
				});
		wv_minute_select
				.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
					@Override
					public void onSelected(int selectedIndex, String item) {
						currentMinute = item;
						currentMinuteIndex = selectedIndex - 2;
					}

					@Override
					public void onViewClick(View v) {
						super.onViewClick(v);
					}
				});
	}

	/**
	 * The watcher trims each edit so the text stays a plain decimal. For example, ".5" becomes
	 * "0.5", "00" becomes "0", "05" becomes "5", "1234" becomes "123" with beforeDot 3, and
	 * "1.234" becomes "1.23" with afterDot 2. Each change to the Editable calls the watcher again,
	 * so repeated trimming settles the text. A value of -1 turns off the matching limit.
	 */
	private void setEditTextInputtype(int beforeDot, int afterDot) {
		// 只保留两位小数
		rewardEt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String e = s.toString();
				int index = e.indexOf(".");
				if (index == 0) {
					s.insert(0, "0");
				} else if (e.equals("00")) {
					s.delete(1, 2);
				} else if (e.startsWith("0") && e.length() > 1
						&& (index == -1 || index > 1)) {
					s.delete(0, 1);
				} else if (index < 0 && beforeDot == -1) {
					// 不做处理
				} else if (index < 0 && beforeDot != -1) {
					if (e.length() > beforeDot) {
						s.delete(beforeDot, beforeDot + 1);
					}
				} else if (e.length() - index - 1 > afterDot && afterDot != -1) {
					s.delete(afterDot + index + 1, afterDot + index + 2);
				}

			}
		});
		// 监听键盘事件
		rewardEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// When the keyboard's done action fires, the reward is padded to two decimals:
				// "12" becomes "12.00", "12." becomes "12.00", and "12.5" becomes "12.50". A value
				// of "0.00", or an empty field, is turned into "1.00". Returning false leaves the default done
				// handling in place.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					String e = v.getText().toString();
					SpannableStringBuilder str = new SpannableStringBuilder(e);

					int index = e.indexOf(".");

					if (index < 0) {
						str.insert(e.length(), ".00");
					}
					if ((str.length() - index - 1) == 0) {
						str.insert(e.length(), "00");
					}
					if ((str.length() - index - 1) == 1) {
						str.insert(e.length(), "0");
					}
					v.setText(str.toString().equals("0.00")
							|| str.toString().equals(".00") ? "1.00" : str);
				}
				return false;
			}
		});
	}

	/**
	 * Any touch outside the reward field pads it in the same way as the done action. Text that is
	 * already padded, such as "12.50", comes out unchanged. Every touch event is still passed on
	 * to the normal dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!inRangeOfView(rewardEt, ev)) {
			String s = rewardEt.getText().toString();
			SpannableStringBuilder str = new SpannableStringBuilder(s);

			int index = s.indexOf(".");

			if (index < 0) {
				str.insert(s.length(), ".00");
			}
			if ((str.length() - index - 1) == 0) {
				str.insert(s.length(), "00");
			}
			if ((str.length() - index - 1) == 1) {
				str.insert(s.length(), "0");
			}
			rewardEt.setText(str.toString().equals("0.00")
					|| str.toString().equals(".00") ? "1.00" : str);
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Returns true when the touch point lies within the view's on-screen rectangle, edges
	 * included.
	 */
	private boolean inRangeOfView(View view, MotionEvent ev) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		if (ev.getX() < x || ev.getX() > (x + view.getWidth()) || ev.getY() < y
				|| ev.getY() > (y + view.getHeight())) {
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	public void commit() {
		
	}
}
