/*
 * Collects an order for goods picked elsewhere and sends it to the server. initWidget fills the
 * goods list and its total, the user's name and phone, the last GPS address, and the lists behind
 * three wheel pickers. Tapping the time field opens the wheels, and their listeners keep the
 * picked labels and list indices in shared fields. On submit the form is checked field by field
 * and a deadline string is rebuilt from those indices. If the deadline is not in the past, a
 * release request with one order line per selected good goes to UserService, and the callback set
 * in initData handles the result code it gets back.
 */
package com.zallatix.activity.shopping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zallatix.bean.RequestForGoodRelease;
import com.zallatix.bean.ResponseGoodsBean;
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

public class ForGoodsAty extends NRBBaseAty{

	@BindView(id = R.id.goods_lv)  public ListView goodsLv;
	@BindView(id = R.id.et_name) public EditText et_name;
	@BindView(id = R.id.et_taskdetail) public EditText et_taskdetail;
	@BindView(id = R.id.et_phone) public EditText  et_phone;
	private String sceneid = "";
	private String description = "";
	private String updateId= ""; 
	@BindView(id=R.id.et_address) public TextView  et_address;
	@BindView(id = R.id.title_name) public TextView title_name;//标题标签
	@BindView(click = true,id = R.id.et_time) public EditText et_time;//选择日期
	@BindView(click = true,id=R.id.rl_address) public LinearLayout rl_address;//填写地址
	private UserService service = null;
	@BindView(click = true,id=R.id.title_linerlayout) public LinearLayout title_linerlayout;
	@BindView(click = true,id=R.id.title_left) public LinearLayout title_left;
	@BindView(click = true,id=R.id.submit_btn) private Button submit_btn;
	@BindView(id = R.id.total_price_value_tv) public TextView totalPriceValueTv;
	@BindView(click = true,id=R.id.ll_time_select)public RelativeLayout ll_time_select;//时间选择父视图
	@BindView(click = true,id=R.id.wv_date_select) public WheelView wv_date_select;
	@BindView(click = true,id=R.id.wv_hour_select) public WheelView wv_hour_select;
	@BindView(click = true,id=R.id.wv_minute_select) public WheelView wv_minute_select;
	@BindView(click = true,id = R.id.tv_time_ok)public TextView tv_time_ok;
	@BindView(click = true,id = R.id.tv_time_cancel)public TextView tv_time_cancel;
	/**
	 * Wheel contents, built once in initWidget; a position in each list doubles as the value used
	 * for the deadline, with the date index counting from today at 0.
	 */
	private List<String> dateList = new ArrayList<String>();
	private List<String> hourList = new ArrayList<String>();
	private List<String> minuteList = new ArrayList<String>();
	private String currentDate = "0";
	private String currentHour = "0";
	private String currentMinute = "0";
	/**
	 * Indices into the three lists, written by selectDate and the wheel listeners and read on
	 * submit to build the deadline; the label fields above only feed the time field's text.
	 */
	private int currentDateIndex = 0;
	private int currentHourIndex = 0;
	private int currentMinuteIndex = 0;
	private boolean hasOpenTimeDialog = false;
	/**
	 * Formatted when the activity object is constructed; initDateList starts its chain of days
	 * from this value.
	 */
	private String today = DateTimeUtil.getFormatDate(DateTimeUtil.getCurrDate());
	private LinearLayout ll_popup;  
	private PopupWindow pop = null; 
	/**
	 * Whole-number part of the basket total, set by initGood; a total of 10.9 is stored as 10.
	 */
	private int totalValue;
	@BindView(id=R.id.noScrollgridview)  private GridView noScrollgridview; 
	
	@Override
	protected void onCreate(Bundle arg0) {
		this.setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		this.setRootViewResId(R.layout.aty_forgoods);// 加载布局文件。
		setTitileResId(R.layout.view_title_forhelp);
		this.setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		this.setIsSwip(false);
		super.onCreate(arg0);
		service = new UserService();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// Uses the last fix GPSService holds; with none, latitude and longitude stay 0 and the
		// address field keeps its layout text until the map screen returns a place.
		AMapLocation location = GPSService.getInstance().getCurrentLoctionMsg();
		if(location != null)
		{
			longitude = location.getLongitude();
			latitude = location.getLatitude();
			et_address.setText(location.getAddress());
		}
		initGood();
		title_name.setText("发单");
		et_name.setText(GlobalVarible.UserInfo.nickname);
		et_phone.setText(GlobalVarible.UserInfo.regphone);
		// The lists must be filled before the wheels are set up and before any tap on the time
		// field, since selectDate reads them by index.
		initDateList();
		initHourList();
		initMinuteList();
		initWheelView();
		
	}
	
	private void initGood() {
		GoodItemAdapter goodItemAdapter = new GoodItemAdapter(this,GlobalVarible.goodInfos);
		goodsLv.setAdapter(goodItemAdapter);
		// Must follow setAdapter, because the height is measured from the adapter's rows.
		setListViewHeightBasedOnChildren(goodsLv);
		totalValue = 0;
		float totalPrice = 0;
		for(ResponseGoodsBean.GoodsInfo info : GlobalVarible.selectGoodInfos)
		{
			if(!StringUtils.isEmpty(info.price))
			{
				// The sum is kept as a float so fractions add up: "2.5" × 3 plus "2.5" × 1 gives 10.
				// A non-numeric price throws NumberFormatException.
				totalPrice += Float.parseFloat(info.price)*info.count;
			}
		}
		totalValue = (int) totalPrice;
		totalPriceValueTv.setText("￥"+getReward(""+totalPrice));
	}

	//将listview放到自己的滚动Layout并放在scrollview里的listview计算高度方法
	private void setListViewHeightBasedOnChildren(ListView listView) {
		// Fixes the list's height to the sum of all rows so an enclosing scroll view shows every
		// row: each row is built and measured unconstrained, then dividers between rows are added,
		// e.g. three 100px rows with a 2px divider give 304; an empty adapter gives 0, and
		// Math.max keeps the divider count from going negative.
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) 
		{
			// No adapter: the layout params are left untouched.
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) 
		{
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	// 初始化日期数据。
	private void initDateList(){
		// Steps one day forward per pass from today, so the four entries stand for today through
		// three days ahead; the first three get fixed labels and the fourth shows its formatted
		// date.
		String date = "";
		for(int i = 1;i<=4;i++){
			if(i==1){
				date = today;
				dateList.add("今天");
			}else if(i==2){
				date = DateTimeUtil.getDateAfterDay(date);
				dateList.add("明天");				
			}else if(i==3){
				date = DateTimeUtil.getDateAfterDay(date);
				dateList.add("后天");				
			}else{
				date = DateTimeUtil.getDateAfterDay(date);
				dateList.add(DateTimeUtil.changeDateFormat(date));
			}
		}
	}
	// 初始化小时数据。
	private void initHourList(){
		String hour = "";
		// 24 entries whose position equals the hour, which the deadline code relies on.
		for(int i = 0;i<=23;i++){
			hour = i + "点";
			hourList.add(hour);
		}
	}
	private void initMinuteList(){
		String minute = "";
		// Six entries, 0 to 50 in steps of ten; position × 10 is the minute, e.g. position 3 is
		// 30.
		for(int i = 0;i<6;i++){
			minute = i * 10 + "分";
			minuteList.add(minute);
		}
	}
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {// 点击返回键的处理
		// super is not called for the back key, so leaving is left to the dialog in backEvent.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backEvent();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void backEvent() {
		// Only the cancel callback acts, calling onBackPressed to leave the form; the ok callback
		// is empty.
		CommonDialog dialog = new CommonDialog(this, "提示信息", "是否放弃发布？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
			@Override
			public void OnCommonDialogClickOk() {

			}
			@Override
			public void OnCommonDialogClickCancel() {
				ForGoodsAty.this.onBackPressed();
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
		case R.id.et_time:
			hasOpenTimeDialog = true;
			// Opening the wheels resets the stored labels and indices to the slot computed in
			// selectDate.
			selectDate(dateList,hourList,minuteList);
			break;
		case R.id.tv_time_ok:
			// Display text only, the three labels run together; the deadline sent on submit is
			// rebuilt from the indices, not parsed from this text.
			et_time.setText(currentDate+ " "+ currentHour+currentMinute);
			ll_time_select.setVisibility(View.GONE);
			break;
		case R.id.tv_time_cancel:
			// Hiding the wheels keeps whatever indices selectDate or the wheels last set; they are
			// used on submit if the time field already has text.
			ll_time_select.setVisibility(View.GONE);
			break;
		case R.id.rl_address:
			enterMap();
			break;
		case R.id.submit_btn:
			String context = et_taskdetail.getText().toString();
			String name = et_name.getText().toString();
			String phone = et_phone.getText().toString();
			String address = et_address.getText().toString();
			String time = et_time.getText().toString();
			
			// Checks run in this order and stop at the first failure with a toast: name, phone,
			// address, description, description length, time.
			if(StringUtils.isEmpty(name))
			{
				toast("请填入姓名!");
				return ;
			}
			if(StringUtils.isEmpty(phone))
			{
				toast("请填入电话!");
				return ;
			}
			
			if(StringUtils.isEmpty(address))
			{
				toast("请填入地址!");
				return ;
			}
			
			if(StringUtils.isEmpty(context))
			{
				toast("请填入服务说明!");
				return ;
			}
			// Length counts UTF-16 chars, 10 to 500 inclusive: 9 fails, 10 passes.
			if(context.length() < 10 || context.length() > 500)
			{
				toast("服务说明长度为10~500!");
				return ;
			}
			// Within this class, only the OK button writes the time field.
			if(StringUtils.isEmpty(time))
			{
				toast("请选择时间!");
				return ;
			}
			
			//获取截止时间
			String endDate = DateTimeUtil.getDateAfterDay(currentDateIndex)+" "+(currentHourIndex<10?"0"+currentHourIndex:""+currentHourIndex ) 
				      +":"+(  currentMinuteIndex==0 ? "00" : "" +currentMinuteIndex*10 )+":00";
			// endDate joins the day from getDateAfterDay(currentDateIndex) with a two-digit hour
			// and a minute of index × 10, then ":00"; e.g. hour index 9 and minute index 3 give
			// "09:30:00", and minute index 0 gives "00".
			long endDateLong;
			try {
				endDateLong = DateTimeUtil.getFormatDateTime(endDate).getTime();
			} catch (Exception e) {
				// A deadline that will not parse is reported to analytics and the submit stops
				// with no toast and no progress shown.
				MobclickAgent.reportError(this, e.getMessage());
				return ;
			}
			
			long result  = System.currentTimeMillis() - endDateLong ;
			// Positive means the deadline has already passed; a deadline equal to now is still
			// accepted.
			if(result > 0)
			{
				toast("选择时间小于当前时间！");
				return ;
			}
			
			// cancelProgress is called only in the initData callback, for codes 105, 141 and 322.
			showProgress();
			RequestForGoodRelease requestGoodRelease = new RequestForGoodRelease();
			// Coordinates are narrowed from double to float for the request.
			requestGoodRelease.longitude =(float) longitude;
			requestGoodRelease.latitude = (float) latitude;
			requestGoodRelease.username = name;
			requestGoodRelease.userphone = phone;
			requestGoodRelease.useraddress = address;
			requestGoodRelease.deadline = endDate;
			requestGoodRelease.remark = context;
			// One order line per selected good, carrying only its id and count; names and prices
			// are not sent.
			for(ResponseGoodsBean.GoodsInfo info : GlobalVarible.selectGoodInfos)
			{
				RequestForGoodRelease.OrderInfo orderInfo = requestGoodRelease.new OrderInfo();
				orderInfo.goodsamount = info.count;
				orderInfo.goodsid = info.id;
				requestGoodRelease.orderinfo.add(orderInfo);
				
			}
			// Nothing is returned here; the outcome arrives later as a code through mCallBack.
			UserService.forGoodRelease(requestGoodRelease);
			break;
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		// Request code 2 matches enterMap, and 9 is the result code accepted from the map; missing
		// extras set the coordinates to 0.
		if(requestCode==2&&resultCode==9){
			longitude = intent.getDoubleExtra("longitude", 0);;
			latitude = intent.getDoubleExtra("latitude", 0);;
			address = intent.getStringExtra("address");
			et_address.setText(address);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public void commit(){
		
	}
	public double latitude;// 纬度
	public double longitude;// 经度
	/**
	 * Set only from the map screen's result; submit reads the address text field instead.
	 */
	public String address = "";
	private void enterMap(){
		Intent intent = new Intent();
		intent.setClass(this, LocationMapAty.class);
		startActivityForResult(intent, 2); // 请求码2，结果在onActivityResult中处理。
	}

	@Override
	public void initData() {
		super.initData();
		// Handles server result codes for this screen; codes not listed here do nothing.
		mCallBack = new HanderCallBack(){
			     
				@Override
				public void onReciveMessage(int code) {
					switch(code)
					{
						case 105://需求发单
							cancelProgress();
							toast("订单发布成功，请在任务跟踪中查看!");
							// After a one-second delay, empties the shared selection so the next
							// order starts blank, then leaves.
							new Handler().postDelayed(new Runnable(){
							    public void run() {
							    	GlobalVarible.selectGoodInfos = new ArrayList<ResponseGoodsBean.GoodsInfo>();
							    	onBackPressed();   
							   } 
							}, 1000 );
							break;
						// Unlike 105, the shared selection is kept.
						case 141:// 修改订单
							cancelProgress();
							toast("任务修改成功，请在任务跟踪中查看!");
							new Handler().postDelayed(new Runnable(){
							    public void run() {
							    	onBackPressed();
							   } 
							}, 1000 );
							break;
						case 322:// 余额不足
							cancelProgress();
							// The cancel callback opens the top-up screen with type 0; the ok
							// callback is empty and the form stays open.
							new CommonDialog(ForGoodsAty.this, "提示信息", "您的文明豆余额不足，无法发单。是否进行充值？", "取消", "确定", false, new CommonDialog.CommonDialogClickListener() {
								
								@Override
								public void OnCommonDialogClickOk() {
								
								}
								
								@Override
								public void OnCommonDialogClickCancel() {
									// 跳转充值页面
									Intent intent = new Intent(ForGoodsAty.this, BeansBuyOrGiveAty.class);
									intent.putExtra("type", 0);
									startActivity(intent);
								}
							}).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
							break;
				    }
				}				
			};
	 }
	
	 private void selectDate(List<String> date,List<String> hour,List<String> minute){
		 // The wheels start one slot past the current ten-minute slot: 14:37 gives minute index 4
		 // (40), and 14:55 rolls to 15:00.
		 int[] slot = DateTimeUtil.getNextTenMinuteSlot();
		 int dateSlot = slot[0];
		 int hourSlot = slot[1];
		 int minuteSlot = slot[2];
		 
		 // Each wheel's label and index are stored together, so OK can show the labels and submit
		 // can use the indices even if no wheel is moved.
		 currentDate = date.get(dateSlot);
		 currentDateIndex = dateSlot;
		 currentHour = hour.get(hourSlot);
		 currentHourIndex = hourSlot;
		 currentMinute = minute.get(minuteSlot);
		 currentMinuteIndex = minuteSlot;
		 if(!ll_time_select.isShown()){
			 ll_time_select.setVisibility(View.VISIBLE);
		 }
		 // Offset 2 matches the 2 subtracted in initWheelView's listeners, which turn a reported
		 // position back into a list position, e.g. 5 becomes list index 3.
		 wv_date_select.setOffset(2);
		 wv_date_select.setItems(date);
		 wv_date_select.setSeletion(dateSlot);
		 wv_hour_select.setOffset(2);
		 wv_hour_select.setItems(hour);
		 wv_hour_select.setSeletion(hourSlot);
		 wv_minute_select.setOffset(2);
		 wv_minute_select.setItems(minute);
		 wv_minute_select.setSeletion(minuteSlot);
	 }
	 
   /*
    * 初始化滚轮数据。
    * */
	private void initWheelView() {
		// Each listener stores the picked label and its list index in the shared fields;
		// selectedIndex counts the 2 offset rows set in selectDate, hence the -2.
		wv_date_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item){
				currentDate = item;
				currentDateIndex = selectedIndex-2;
			}
			@Override
			public void onViewClick(View view) {
				super.onViewClick(view);
			}
		});
		
		wv_hour_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item){
				currentHour = item;
				currentHourIndex = selectedIndex-2;
			}
			@Override
			public void onViewClick(View view) {
				super.onViewClick(view);
			}
		});
		
		wv_minute_select.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item){
				currentMinute = item;
				currentMinuteIndex = selectedIndex-2;
			}
			@Override
			public void onViewClick(View view) {
				super.onViewClick(view);
			}
		});
	}	
	
	/**
	 * Binds each goods entry to a row showing name, unit price, count and line total.
	 */
	private class GoodItemAdapter extends BaseAdapter
	{
		private List<ResponseGoodsBean.GoodsInfo> list;
		private Context mContext;
		public GoodItemAdapter(Context context,List<ResponseGoodsBean.GoodsInfo> list)
		{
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
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ClassHolder holder;
			// New rows are inflated and their child views cached in a ClassHolder tag; recycled
			// rows reuse that holder.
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
				holder.productTotalPriceTv = (TextView) convertView.findViewById(R.id.product_total_price_tv);
				convertView.setTag(holder);

			} else {
				holder = (ClassHolder) convertView.getTag();
			}
			
			ResponseGoodsBean.GoodsInfo info = list.get(position);
			
			holder.productNameTv.setText(info.name);
			holder.productPriceTv.setText(info.price);
			holder.productCountTv.setText(info.count+"");
			if(!StringUtils.isEmpty(info.price))
			{
				// Line total as float text, e.g. price "2.5" and count 3 show "7.5"; a non-numeric
				// price throws NumberFormatException.
				holder.productTotalPriceTv.setText((Float.parseFloat(info.price)*info.count) +"");
			}
			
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
	
}
