/*
 * Shows one help request, passed in through the launching Intent's extras, and lets the user take
 * the order or phone the requester. onCreate copies the extras into fields, initView renders them
 * and chooses between the grab-order layout and the task-list/review layout, and widgetClick
 * routes taps. Taking the order calls UserService.toHelpOrder, and its outcome arrives as a
 * Message at the handler set in initData, which switches the screen to the taken state and
 * replaces the stored phone number. Calling needs CALL_PHONE, so a denied check requests it and
 * onRequestPermissionsResult finishes the call.
 */
package com.zallatix.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.bean.ResponseToHelpDetailBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.DateTimeUtil;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.view.CommonDialog;
import com.zallatix.view.ShowBigImgDialog;
import com.zallatix.view.TwoLineDialog;

import java.util.ArrayList;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * 求助列表详情界面
 */
public class ToHelpDetailAty extends NRBBaseAty {

	/**
	 * Filled from the Intent in onCreate; a string extra that is absent replaces the empty default
	 * with null.
	 */
	private String taskid = "";
	private String reward = "";
	/**
	 * Treated as metres: initView divides it by 1000 to show kilometres.
	 */
	private Float distance = 0f;
	private String deadline = "";
	private String beans = "";
	private String phone = "";
	private String content = "";
	private String latitude="";
	private String longitude="";
	private String type = "";
	private String image="";
	private String isReview="";
	/**
	 * Image URLs, of which at most the first three are shown; an absent extra makes this null,
	 * which initView handles like an empty list.
	 */
	private ArrayList<String> picture=new ArrayList<>();
	private String useraddress="";
	
	//titlebar
	@BindView(id = R.id.title_name)
	public TextView title_name;
	@BindView(id = R.id.title_left, click = true)
	public LinearLayout title_left;
	
	@BindView(id = R.id.title)
	public TextView title;
	
	@BindView(id = R.id.tv_money)
	public TextView tv_money;

	@BindView(id = R.id.tv_distance)
	public TextView tv_distance;	
	
	@BindView(id = R.id.tv_endtime)
	public TextView tv_endtime;
	
	@BindView(id = R.id.task_phone_btn,click = true)
	public ImageView task_phone_btn;	
	
	@BindView(id = R.id.tv_taskinfo)
	public TextView tv_taskinfo;  
	
	@BindView(id = R.id.tv_position)
	public TextView tv_position;  
	
	/**
	 * The grab-order area, hidden once an order succeeds or when the item is a task-list or review
	 * entry.
	 */
	@BindView(id = R.id.layout_order_before)
	public LinearLayout layout_order_before;  
	
	/**
	 * Shown only after a successful order (message 107).
	 */
	@BindView(id = R.id.notice_layout)
	public LinearLayout notice_layout;  
	
	@BindView(id = R.id.title1)
	public TextView title1;
	
	@BindView(id = R.id.title2)
	public TextView title2;	
	
	@BindView(id = R.id.bt_ok,click = true)
	public Button bt_ok;
	@BindView(id = R.id.bt_cancel,click = true)
	public Button bt_cancel;
	@BindView(id = R.id.bt_close,click = true)
	public Button bt_close;
	
	
	@BindView(id = R.id.iv_1)
	public ImageView iv_1;
	@BindView(id = R.id.iv_2)
	public ImageView iv_2;
	@BindView(id = R.id.iv_3)
	public ImageView iv_3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(ToHelpDetailAty.this, R.color.statusbar_color);
		this.setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		this.setRootViewResId(R.layout.tohelp_detail_pop);
		this.setTitileResId(R.layout.view_title_base);
		this.setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		this.setIsSwip(false);
		Intent intent = this.getIntent();
		taskid = intent.getStringExtra("taskid");
		reward = intent.getStringExtra("reward");
		// An absent distance defaults to 0, which initView shows as "0.0公里".
		distance = intent.getFloatExtra("distance", 0);
		deadline = intent.getStringExtra("deadline");
		beans = intent.getStringExtra("beans");
		phone = intent.getStringExtra("phone");
		content = intent.getStringExtra("content");
		latitude=intent.getStringExtra("latitude");
		longitude=intent.getStringExtra("longitude");
		picture=intent.getStringArrayListExtra("pictures");
		useraddress=intent.getStringExtra("useraddress");
		type = intent.getStringExtra("type");
		image=intent.getStringExtra("image");
		isReview=intent.getStringExtra("isReview");
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		this.initView();

	}

	private void initView() {
		title_name.setText("求助详情");
		title_left.setVisibility(View.VISIBLE);

		title.setText(beans);
		tv_money.setText(reward + "元");
		// Rounds to one decimal of a kilometre: 1234 becomes 1.234*10 = 12.34, Math.round gives
		// 12, and 12/10 shows "1.2公里".
		tv_distance.setText(Math.round(distance/1000.0f*10.0f)/10.0f+"公里");
		tv_position.setText(useraddress);
		ImageSpan span=new ImageSpan(this,R.drawable.location);
		// Three spaces are appended and the span turns the last one into the location icon,
		// leaving two spaces before it; this replaces the plain text set just above.
		SpannableString spannable=new SpannableString(useraddress+"   ");
		spannable.setSpan(span,spannable.length()-1,spannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		tv_position.setText(spannable);
		tv_position.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The map opens only when both coordinates are non-empty.
				if(!StringUtils.isEmpty(latitude)&&!StringUtils.isEmpty(longitude)){
					Intent intent=new Intent(ToHelpDetailAty.this,ShowAddressMapAty.class);
					intent.putExtra("latitude",Double.parseDouble(latitude));
					// Longitude is sent under the key "longtitude", so a reader of this extra has
					// to use that spelling.
					intent.putExtra("longtitude",Double.parseDouble(longitude));
					intent.putExtra("image",image);
					startActivity(intent);
				}
			}
		});
		// The deadline is read as epoch milliseconds; if it is null or not a number, parseLong
		// throws and the raw string is shown.
		try {
			tv_endtime.setText(DateTimeUtil
					.getDateStrFromTimeMillion(Long.valueOf(Long.parseLong(deadline))));
		} catch (Exception e) {
			tv_endtime.setText(deadline);
		}
		tv_taskinfo.setText(content);
		// One picture fills iv_1, two fill iv_1 and iv_2, and three or more fill all three slots,
		// ignoring the rest; unused slots become INVISIBLE so they keep their space.
		if(picture!=null&&picture.size()>0) {
			if(picture.size()>1) {
				if(picture.size()==2) {
					GlobalVarible.kjb.display(iv_1,picture.get(0));
					GlobalVarible.kjb.display(iv_2,picture.get(1));
					iv_3.setVisibility(View.INVISIBLE);
				}else {
					GlobalVarible.kjb.display(iv_1,picture.get(0));
					GlobalVarible.kjb.display(iv_2,picture.get(1));
					GlobalVarible.kjb.display(iv_3,picture.get(2));					
				}
			}else {
				GlobalVarible.kjb.display(iv_1,picture.get(0));
				iv_2.setVisibility(View.INVISIBLE);
				iv_3.setVisibility(View.INVISIBLE);
			}
			// Each listener opens the picture at its own index, and a slot is visible only when
			// the list has that entry.
			iv_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShowBigImgDialog dialog=new ShowBigImgDialog(ToHelpDetailAty.this,picture.get(0));
					dialog.showAtLocation(getWindow().getDecorView(),Gravity.CENTER,0,0);  
				}
			});
			iv_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShowBigImgDialog dialog=new ShowBigImgDialog(ToHelpDetailAty.this,picture.get(1));
					dialog.showAtLocation(getWindow().getDecorView(),Gravity.CENTER,0,0);  
				}
			});
			iv_3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShowBigImgDialog dialog=new ShowBigImgDialog(ToHelpDetailAty.this,picture.get(2));
					dialog.showAtLocation(getWindow().getDecorView(),Gravity.CENTER,0,0);  
				}
			});
		}else {
			// With no pictures the slots are GONE, so they take no space.
			iv_1.setVisibility(View.GONE);
			iv_2.setVisibility(View.GONE);
			iv_3.setVisibility(View.GONE);			
		}
		
		//任务列表或审核时直接显示电话，隐藏抢单区域
		if(GlobalVarible.TASKLIST_TYPE.equals(type)||"true".equals(isReview)){
			// Both cases print the phone number in title1 and clear the bean count set earlier in
			// title; only the task-list type also shows the call button.
			layout_order_before.setVisibility(View.GONE);
			title1.setText("电话   " + phone);
			title.setText("");
			title2.setText("");
			bt_close.setVisibility(View.VISIBLE);
			if(GlobalVarible.TASKLIST_TYPE.equals(type)){
				task_phone_btn.setVisibility(View.VISIBLE);
			}else{
				task_phone_btn.setVisibility(View.GONE);
			}
			notice_layout.setVisibility(View.GONE);
		}
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Back, cancel and close all just leave the screen.
		switch (v.getId()) {
		case R.id.title_left:	
			onBackPressed();
			break;
		case R.id.bt_ok:
			// The text states that X beans are charged and X are discounted, so 0 are actually
			// deducted.
			new CommonDialog(ToHelpDetailAty.this, "", "抢活需扣"+ beans+"豆，现优惠"+beans+"豆，实扣0豆，您确定需要抢活么？", "取消","确定" ,false, new CommonDialog.CommonDialogClickListener() {
				@Override
				public void OnCommonDialogClickOk() {
				}

				@Override
				public void OnCommonDialogClickCancel() {
					// The order request is sent from OnCommonDialogClickCancel, while
					// OnCommonDialogClickOk does nothing; the result comes back to the handler
					// built in initData.
					UserService.toHelpOrder(taskid);
				}
			}).showAtLocation(getWindow().getDecorView(),Gravity.CENTER,0,0);  
			break;
		case R.id.bt_cancel:
			onBackPressed();
			break;
		case R.id.bt_close:

			onBackPressed();
			break;	
			//打电话
        case R.id.task_phone_btn:
            // As with bt_ok, the action runs in OnCommonDialogClickCancel, and the number dialled
            // is the current phone field, which a successful order may have replaced.
            new TwoLineDialog(ToHelpDetailAty.this, "是否要拨打电话", "＋86  " + phone,
                    "取消", "确定", false,
                    new TwoLineDialog.CommonDialogClickListener() {
                        @Override
                        public void OnCommonDialogClickCancel() {

                            try {
                                Intent callIntent = null;
                                callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                // ACTION_CALL needs CALL_PHONE. Without the permission it is
                                // requested here and the call is placed once it is granted.
                                if(ActivityCompat.checkSelfPermission(ToHelpDetailAty.this,Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                                    ActivityCompat.requestPermissions(ToHelpDetailAty.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                                    return;
                                }
                                // Reached only when the permission is already granted.
                                startActivity(callIntent);
                            }catch (Exception e){
                                // Any failure building or starting the call intent ends in this
                                // toast.
                                toast("拨打电话失败");
                            }

                        }

                        @Override
                        public void OnCommonDialogClickOk() {

                        }
                    }).showAtLocation(getWindow().getDecorView(),
                    Gravity.CENTER, 0, 0);
            break;
		}
	}

	@Override
	public void initData() {
		super.initData();
		// Handles the results of the order request by msg.what; unknown codes are ignored.
		this.mCallBack1 = new HanderCallBack1(){
			@Override
			public void onReciveMessage(Message msg) {
				switch (msg.what) {
					case 107:
						// Code 107 carries a ResponseToHelpDetailBean whose data gives the beans
						// spent and the requester's phone.
						ResponseToHelpDetailBean bean=(ResponseToHelpDetailBean)msg.obj;
						String beans=bean.data.beans;
						toast("接单成功，消耗文明豆"+beans+"个！");
						layout_order_before.setVisibility(View.GONE);
						notice_layout.setVisibility(View.VISIBLE);
						bt_close.setVisibility(View.VISIBLE);
						task_phone_btn.setVisibility(View.VISIBLE);
						// Stored so the call button now shown dials the number returned by the
						// server; title1 is not updated.
						phone=bean.data.phone;
						break;

					case 1001:
						// Code 1001: the text reports an insufficient bean balance and asks about
						// recharging, but both callbacks are empty, so the dialog only informs.
						new CommonDialog(ToHelpDetailAty.this,"提示信息", "您的文明豆余额不足，无法接单。是否进行充值？",
								"取消","确定",false, new CommonDialog.CommonDialogClickListener() {

							@Override
							public void OnCommonDialogClickOk() {

							}

							@Override
							public void OnCommonDialogClickCancel() {

							}
						}).showAtLocation(getWindow().getDecorView(),
								Gravity.CENTER, 0, 0);
						break;

					// Codes 1111 and 1112 share one dialog saying the user lacks this ability.
					case 1111:
					case 1112:
						new CommonDialog(ToHelpDetailAty.this,"提示信息", "您尚未添加此能力，不能抢活。是否进行添加能力？",
								"取消","确定",false, new CommonDialog.CommonDialogClickListener() {

							@Override
							public void OnCommonDialogClickOk() {

							}

							@Override
							public void OnCommonDialogClickCancel() {

								// Opens AddAbilityAty from the Cancel callback, matching the
								// pattern used by the other dialogs here.
								showActivity(ToHelpDetailAty.this, AddAbilityAty.class);
							}
						}).showAtLocation(getWindow().getDecorView(),
								Gravity.CENTER, 0, 0);
						break;

					default:
						break;
				}

			}

		};
	}

    /**
     * Request code linking requestPermissions in widgetClick to the case handled in
     * onRequestPermissionsResult.
     */
    private final int  MY_PERMISSIONS_REQUEST_CALL_PHONE=2014;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                try {
                    Intent callIntent = null;
                    callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    // The permission is checked again because the user may have denied it; in that
                    // case nothing happens and no message is shown.
                    if(ActivityCompat.checkSelfPermission(ToHelpDetailAty.this,Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
                        return;
                    }
                    startActivity(callIntent);
                }catch (Exception e){
                    toast("拨打电话失败");
                }
                break;
        }
    }

}
