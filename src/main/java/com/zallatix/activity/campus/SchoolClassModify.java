/*
 * Lets the user edit the school, major and class stored in GlobalVarible.campusInfo and send the
 * changes to the server. initData fills the three fields from campusInfo and installs the reply
 * callback. Pressing commit validates the input and calls UserService.updateUserSchoolInfo. When
 * flag 511 comes back, the callback shows a toast, asks for fresh school info and leaves the
 * screen.
 */
package com.zallatix.activity.campus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.activity.campus.bean.RequestUpdateSchoolInfo;
import com.zallatix.bean.ResponseGetSchoolInfoBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class SchoolClassModify extends NRBBaseAty {

	@BindView(id = R.id.title_name)
	public TextView title_name;
	@BindView(id = R.id.et_school)
	public EditText et_school;
	@BindView(id = R.id.et_profession)
	public EditText et_profession;
	@BindView(id = R.id.et_class)
	public EditText et_class;
	@BindView(id = R.id.tv_commit, click = true)
	public TextView tv_commit;
	@BindView(id = R.id.title_left, click = true)
	public LinearLayout title_left;

	/**
	 * Reference taken from GlobalVarible.campusInfo in initData; it is used to show the current
	 * values and to detect unchanged input.
	 */
	private ResponseGetSchoolInfoBean.SchoolsInfo campusInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		this.setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		this.setRootViewResId(R.layout.aty_school_class_modify);
		this.setTitileResId(R.layout.view_title_forhelp);
		this.setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		this.setIsSwip(false);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("我的班级");
	}
	
	@Override
	public void initData() {
		super.initData();
		// GlobalVarible.campusInfo must be non-null here, or filling the fields throws
		// NullPointerException.
		campusInfo = GlobalVarible.campusInfo;
		et_school.setText(campusInfo.college);
		et_profession.setText(campusInfo.profession);
		et_class.setText(campusInfo.sclass);
		// The callback handles only flag 511; any other flag is ignored.
		mCallBack = new NRBBaseAty.HanderCallBack() {
				@Override
				public void onReciveMessage(int flag) {
					switch(flag){
					case 511://信息修改成功
						toast("修改成功！");
						//刷新学校信息
						UserService.getSchoolInfo();
						// The screen closes right after the refresh request is sent, without
						// waiting for its reply.
						onBackPressed();
						break;
					default:
						break;
					}
				}
			};
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch(v.getId()){
		case R.id.tv_commit:
			// Input is trimmed, so a field of only spaces counts as empty below.
			String newSchool = et_school.getText().toString().trim();
			String newProfession = et_profession.getText().toString().trim();
			String newClass = et_class.getText().toString().trim();
			// The checks run in order and only the first failure is shown; no request is sent
			// until all three fields are filled.
			if(TextUtils.isEmpty(newSchool)){
				toast("请输入学校！");
			}else if(TextUtils.isEmpty(newProfession)){
				toast("请输入专业！");
			}else if(TextUtils.isEmpty(newClass)){
				toast("请输入班级！");
			}else if(newSchool.equals(campusInfo.college) && newProfession.equals(campusInfo.profession) && newClass.equals(campusInfo.sclass)){
				toast("信息没有发生变化！");
			}else{
				RequestUpdateSchoolInfo reqInfo = new RequestUpdateSchoolInfo();
				reqInfo.userid = GlobalVarible.USER_ID;
				reqInfo.college = newSchool;
				reqInfo.profession = newProfession;
				reqInfo.sclass = newClass;
				
				// The server's answer arrives through mCallBack as flag 511; nothing else is done
				// here.
				UserService.updateUserSchoolInfo(reqInfo);
			}
			
			break;
		case R.id.title_left:
			onBackPressed();
			break;
		default:
			break;
		
		
		}
	}
}
