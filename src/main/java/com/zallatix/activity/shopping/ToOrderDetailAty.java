/*
 * Shows one task's details so a courier can accept it, reading everything from the shared
 * GlobalVarible.toOrderDetailInfo instead of from the intent. onCreate reads the "beans" extra
 * before super.onCreate, and initData reads the "extra" flag and installs the message callback.
 * initWidget uses that flag to decide whether the bottom bar stays visible, then fills the fields
 * and calls initGood. initGood turns the task's items into rows for GoodItemAdapter, stretches the
 * ListView to full height and sums the total price. Submit opens a confirmation dialog that sends
 * UserService.acceptOrder, and message 926 reports success and closes the screen.
 */
package com.zallatix.activity.shopping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.activity.campus.bean.ResponseCampusFoods;
import com.zallatix.bean.ResponseGoodsBean;
import com.zallatix.bean.ResponseToOrderDetailBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class ToOrderDetailAty extends NRBBaseAty {
	@BindView(id = R.id.title_name)
	public TextView title_name;
	@BindView(id = R.id.et_name)
	public EditText et_name;
	@BindView(id = R.id.et_phone)
	public EditText et_phone;
	@BindView(id = R.id.et_time)
	public EditText et_time;
	@BindView(id = R.id.et_address)
	public TextView et_address;
	@BindView(id = R.id.et_distance)
	public TextView et_distance;
	@BindView(id = R.id.goods_lv)
	public ListView goodsLv;
	@BindView(id = R.id.ll_bottom)
	public LinearLayout ll_bottom;
	@BindView(id = R.id.reward_value_tv)
	public TextView rewardValueTv;
	@BindView(id = R.id.total_price_value_tv)
	public TextView totalPriceValueTv;
	@BindView(id = R.id.tv_taskdetail)
	public TextView tv_taskdetail;
	@BindView(click = true, id = R.id.title_linerlayout)
	public LinearLayout title_linerlayout;
	@BindView(click = true, id = R.id.title_left)
	public LinearLayout title_left;
	@BindView(click = true, id = R.id.cancel_btn)
	private Button cancel_btn;
	@BindView(click = true, id = R.id.submit_btn)
	private Button submit_btn;
	private String beans;
	private UserService service = null;
	private boolean isShowBottomLayout = false;
	private float totalValue;
	public String address = "";
	public double longitude;
	public double latitude;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The action bar mode, layouts, navigation and the "beans" extra are all set before
		// super.onCreate, so they are in place when the base class builds the screen; beans only
		// feeds the submit dialog text.
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setRootViewResId(R.layout.aty_toorder_detail);
		setTitileResId(R.layout.view_title_forhelp);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		beans = getIntent().getStringExtra("beans");
		super.onCreate(savedInstanceState);
		// Created after super.onCreate and used only by the submit dialog.
		service = new UserService();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// isShowBottomLayout is the "extra" boolean read in initData, so initData must run first
		// or it is still false; when true, the cancel/submit bar is hidden and the name field
		// disabled, leaving a view-only screen.
		if (isShowBottomLayout) {
			ll_bottom.setVisibility(View.GONE);
			et_name.setEnabled(false);
		}
		et_address.setText(GlobalVarible.toOrderDetailInfo.useraddress);
		tv_taskdetail.setText(GlobalVarible.toOrderDetailInfo.content);
		initGood();
		title_name.setText("接单");
		// Name and phone are masked with "***" rather than filled from the task.
		et_name.setText("***");
		et_phone.setText("***");
		et_time.setText(GlobalVarible.toOrderDetailInfo.deadline);
		et_address.setText(GlobalVarible.toOrderDetailInfo.useraddress);
		float distance = 0;
		// USAGE_TYPE "0" uses demanderdistance and "1" uses distance, each divided by 1000 and
		// shown in 公里; any other value leaves distance at 0, e.g. 2660 gives 2.66.
		if("0".equals(GlobalVarible.USAGE_TYPE)){
			distance = (GlobalVarible.toOrderDetailInfo.demanderdistance / 1000f * 10f) / 10f;
		}else if("1".equals(GlobalVarible.USAGE_TYPE)){
			distance = (GlobalVarible.toOrderDetailInfo.distance / 1000f * 10f) / 10f;
			((TextView) findViewById(R.id.reward_value_tv)).setText("￥" + getReward(GlobalVarible.toOrderDetailInfo.reward));

		}
		// Rounds to one decimal place in the text, e.g. 2.66 gives "2.7公里" and 2.6 gives "2.6公里".
		et_distance.setText(Math.round(distance * 10f) / 10f + "公里");
	}

	/**
	 * Builds the rows from one of two item lists: USAGE_TYPE "0" reads orderinfo when TASK_TYPE is
	 * 0 and cp_orderinfo when it is 2, while USAGE_TYPE "1" always reads cp_orderinfo; any other
	 * combination leaves the list empty and the total at 0.
	 */
	private void initGood() {
		List<ResponseGoodsBean.GoodsInfo> data = new ArrayList<>();
		if("0".equals(GlobalVarible.USAGE_TYPE)){
			if (GlobalVarible.TASK_TYPE == 0) {
				for (ResponseToOrderDetailBean.OrderInfo goodInfo : GlobalVarible.toOrderDetailInfo.orderinfo) {
					ResponseGoodsBean.GoodsInfo goods = new ResponseGoodsBean().new GoodsInfo();
					goods.id = goodInfo.goodsid;
					goods.count = goodInfo.goodsamount;
					goods.price = goodInfo.goodsprice;
					goods.name = goodInfo.goodsname;
					// Each row gets exactly one picture, which the adapter later reads as
					// picturelist.get(0).
					goods.picturelist.add(goodInfo.goodsimageurl);
					data.add(goods);
				}
			}
			if (GlobalVarible.TASK_TYPE == 2) {
				for (ResponseCampusFoods.Foods goodInfo : GlobalVarible.toOrderDetailInfo.cp_orderinfo) {
					ResponseGoodsBean.GoodsInfo goods = new ResponseGoodsBean().new GoodsInfo();
					goods.id = goodInfo.goodsId;
					goods.count = goodInfo.goodsAmount;
					// itemPrice is turned into text so both sources share the String price that is
					// parsed again for totals.
					goods.price = goodInfo.itemPrice + "";
					goods.name = goodInfo.goodsName;
					goods.picturelist.add(goodInfo.imgUrl);
					data.add(goods);
				}
			}
		}else if("1".equals(GlobalVarible.USAGE_TYPE)){
			for (ResponseCampusFoods.Foods goodInfo : GlobalVarible.toOrderDetailInfo.cp_orderinfo) {
				ResponseGoodsBean.GoodsInfo goods = new ResponseGoodsBean().new GoodsInfo();
				goods.id = goodInfo.goodsId;
				goods.count = goodInfo.goodsAmount;
				goods.price = goodInfo.itemPrice + "";
				goods.name = goodInfo.goodsName;
				goods.picturelist.add(goodInfo.imgUrl);
				data.add(goods);
			}
		}
		GoodItemAdapter adapter = new GoodItemAdapter(ToOrderDetailAty.this, data);
		goodsLv.setAdapter(adapter);
		// Must run after setAdapter, since the height is measured from the adapter's rows.
		setListViewHeightBasedOnChildren(goodsLv);
		// Reset before summing price × count over every row, skipping rows with an empty price;
		// e.g. "2.5" × 2 plus "3" × 1 gives 8.0, shown through getReward.
		totalValue = 0;
		for (ResponseGoodsBean.GoodsInfo good : data) {
			if (!StringUtils.isEmpty(good.price)) {
				totalValue += Float.parseFloat(good.price) * good.count;
			}
		}

		totalPriceValueTv.setText("￥" + getReward("" + totalValue));
		// Shows the raw reward; under USAGE_TYPE "1", initWidget later overwrites this label with
		// the getReward-formatted value.
		rewardValueTv.setText("￥" + GlobalVarible.toOrderDetailInfo.reward);
	}

	/**
	 * Measures every row with an unspecified spec and sets the list height to the rows' sum plus
	 * one divider between each pair, so all rows show without inner scrolling; e.g. 3 rows of
	 * 100px with a 2px divider give 304, and an empty list gives 0 through Math.max.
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
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 拦截返回事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through backEvent, which finishes the activity; returning false reports the
		// key as unhandled, but the activity is already finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backEvent();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}


	/**
	 * 后退事件
	 */
	private void backEvent() {
		this.finish();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			case R.id.cancel_btn:
				finish();
				break;
			case R.id.submit_btn:
				// OnCommonDialogClickOk does nothing, and OnCommonDialogClickCancel sends
				// acceptOrder for the task id; the screen stays open until message 926 arrives in
				// mCallBack.
				new CommonDialog(this, "", "抢活需扣" + beans + "豆，现优惠" + beans + "豆，实扣0豆，您确定需要抢活么？", "取消", "确定", false,
						new CommonDialog.CommonDialogClickListener() {
							@Override
							public void OnCommonDialogClickOk() {
							}

							@Override
							public void OnCommonDialogClickCancel() {
								service.acceptOrder(GlobalVarible.toOrderDetailInfo.taskid);
							}
						}).showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
				break;
			case R.id.title_left:
				backEvent();
				break;
			// Title bar clicks are consumed with no action.
			case R.id.title_linerlayout:
				break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void initData() {
		super.initData();
		Intent intent = getIntent();
		isShowBottomLayout = intent.getBooleanExtra("extra", false);

		// Only message id 926 is acted on; every other id is ignored.
		mCallBack = new HanderCallBack() {

			@Override
			public void onReciveMessage(int msgId) {
				// 接单成功的消息
				if (msgId == 926) {
					toast("接单成功！");
					finish();
				}
			}
		};
	}

	/**
	 * getItem returns null and getItemId returns 0, so rows are reachable only through the list
	 * passed in; each view is filled straight from it.
	 */
	private class GoodItemAdapter extends BaseAdapter {

		private List<ResponseGoodsBean.GoodsInfo> list;
		private Context mContext;

		public GoodItemAdapter(Context mContext, List<ResponseGoodsBean.GoodsInfo> list) {
			super();
			this.list = list;
			this.mContext = mContext;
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
			GoodItemAdapter.ViewHolder holder;
			// A fresh row is inflated only when convertView is null, and its holder is stored as
			// the tag so recycled rows skip the findViewById lookups.
			if (null == convertView) {
				holder = new GoodItemAdapter.ViewHolder();
				convertView = LayoutInflater.from(mContext).inflate(R.layout.good_listview_item, null);
				holder.coverIv = (ImageView) convertView.findViewById(R.id.product_pic_iv);
				holder.productNameTv = (TextView) convertView.findViewById(R.id.product_name_tv);
				holder.productPriceTv = (TextView) convertView.findViewById(R.id.product_price_tv);
				holder.productCountTv = (TextView) convertView.findViewById(R.id.product_count_tv);
				holder.productTotalPriceTv = (TextView) convertView.findViewById(R.id.product_total_price_tv);
				convertView.setTag(holder);
			} else {
				holder = (GoodItemAdapter.ViewHolder) convertView.getTag();
			}

			ResponseGoodsBean.GoodsInfo temp = list.get(position);

			// The first picture always exists because initGood adds one per row.
			GlobalVarible.kjb.display(holder.coverIv, temp.picturelist.get(0));
			holder.productNameTv.setText(temp.name);
			holder.productPriceTv.setText(getReward(temp.price));
			holder.productCountTv.setText("" + temp.count);

			if (!StringUtils.isEmpty(temp.price)) {
				// Row total is unit price × count, e.g. "1.5" × 4 shows getReward("6.0").
				holder.productTotalPriceTv.setText(getReward("" + (Float.parseFloat(temp.price) * temp.count)));
			}

			return convertView;
		}

		public class ViewHolder {
			ImageView coverIv;
			TextView productNameTv;
			TextView productPriceTv;
			TextView productCountTv;
			TextView productTotalPriceTv;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
