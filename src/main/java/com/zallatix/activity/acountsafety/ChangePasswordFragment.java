/*
 * Lets the user change the password from inside the account safety screen. The host activity is
 * saved on attach and shows every validation message. The confirm button checks the three inputs
 * and, if all pass, sends the old and new password together with the stored registered phone to
 * UserService.
 */
package com.zallatix.activity.acountsafety;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zallatix.R;
import com.zallatix.activity.AccountSafetyAty;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;

import org.sytalor.utils.StringUtils;

public class ChangePasswordFragment extends Fragment{
	
	private AccountSafetyAty accountAty;
	private Button button_ok;
	private EditText  old_psd_et, new_psd_et, new_psd_again_et;
	private String oldPsd, newPsd, newPsdAgain;
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The host must be an AccountSafetyAty, or this cast throws when the fragment is attached.
		accountAty = (AccountSafetyAty) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.aty_change_psd, container, false);
		button_ok=(Button)view.findViewById(R.id.button_ok);
		old_psd_et = (EditText) view.findViewById(R.id.old_psd_et);
		new_psd_et = (EditText) view.findViewById(R.id.new_psd_et);
		new_psd_again_et = (EditText) view.findViewById(R.id.new_psd_again_et);
		button_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Fields are read fresh on every click, and each check returns at its first
				// failure, so only one message is shown.
				oldPsd = old_psd_et.getText().toString();
				newPsd = new_psd_et.getText().toString();
				newPsdAgain = new_psd_again_et.getText().toString();
				if (StringUtils.isEmpty(oldPsd)) {
					accountAty.toast("请输入旧密码！");
					return;
				}
				if (StringUtils.isEmpty(newPsd)) {
					accountAty.toast("请输入新密码！");
					return;
				}
				if (StringUtils.isEmpty(newPsdAgain)) {
					accountAty.toast("请输入确认密码！");
					return;
				}
				// Only the new password's length is checked. Example: 5 characters is rejected,
				// while 6 or 16 characters pass.
				if (newPsd.length() < 6 || newPsd.length() > 16) {
					accountAty.toast("密码长度为6-16位！");
					return;
				}
				if (!newPsd.equals(newPsdAgain)) {
					accountAty.toast("两次密码不一致！！");
					return;
				}
				// The account is named by the registered phone held in global user info. This
				// handler does not process the result of the request.
				UserService.updatePsd(GlobalVarible.UserInfo.regphone,oldPsd,newPsd);
				
			}
		});


		return view;
	}

	@Override
	public void onResume() 
	{
		super.onResume();
	}
}
