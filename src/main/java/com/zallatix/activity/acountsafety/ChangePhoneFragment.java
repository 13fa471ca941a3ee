/*
 * Lets the user move the account to a new phone number using an SMS verification code and the
 * current password. One button asks UserService for a code for the typed number, and the confirm
 * button sends the number, code and password. notifyVerifyCode disables the code button and runs
 * an AsyncTask countdown that updates its label once a second. The countdown reads the shared
 * isFinish flag, which onDestroy sets so the background loop stops.
 */
package com.zallatix.activity.acountsafety;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.activity.AccountSafetyAty;
import com.zallatix.nrbservices.UserService;

import org.sytalor.utils.StringUtils;

public class ChangePhoneFragment extends Fragment{

	private AccountSafetyAty accountAty;
	private Button button_ok;
	private EditText  edittext_phone,edittext_verifycode,psd_et;
	private String loginId,verifycode,psd;
	private LinearLayout verifycode_layout;//验证码按钮
	private TextView veryfycode_tv1,veryfycode_tv2;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The host must be an AccountSafetyAty; any other activity makes this cast throw.
		accountAty = (AccountSafetyAty) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.aty_change_phone, container, false);
		button_ok=(Button)view.findViewById(R.id.button_ok);
		verifycode_layout = (LinearLayout) view.findViewById(R.id.verifycode_layout);
		veryfycode_tv1 = (TextView) view.findViewById(R.id.veryfycode_tv1);
		veryfycode_tv2 = (TextView) view.findViewById(R.id.veryfycode_tv2);
		edittext_phone=(EditText) view.findViewById(R.id.edittext_phone);
		edittext_verifycode=(EditText) view.findViewById(R.id.edittext_verifycode);
		psd_et=(EditText) view.findViewById(R.id.psd_et);

		verifycode_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loginId = edittext_phone.getText().toString();
				if (StringUtils.isEmpty(loginId)) {
					accountAty.toast("请输入手机号！");
					return;
				}
				// Requests a code for the typed number, passing 3 as the second argument; only an
				// empty number is rejected here.
				UserService.verifycode(loginId, 3);
			}
		});
		button_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// All three inputs must be non-empty, and they are checked in order with the first
				// failure reported. The number and code are not checked in any other way before
				// the request.
				loginId = edittext_phone.getText().toString();
				verifycode = edittext_verifycode.getText().toString();
				psd=psd_et.getText().toString();
				if (StringUtils.isEmpty(loginId)) {
					accountAty.toast("请输入手机号！");
					return;
				}
				if (StringUtils.isEmpty(verifycode)) {
					accountAty.toast("请填入验证码！");
					return;
				}
				if (StringUtils.isEmpty(psd)) {
					accountAty.toast("请输入密码！");
					return;
				}
				UserService.updatePhone(loginId,verifycode,psd);

			}
		});


		return view;
	}


	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Set before super.onDestroy so a countdown still running leaves its loop at the next
		// check.
		isFinish = true;
		super.onDestroy();
	}

	//禁用验证码按钮并开始倒计时
	public void notifyVerifyCode() {
		// The code button stays disabled until the countdown's onPostExecute enables it again.
		verifycode_layout.setEnabled(false);
		verifycode_layout.setBackgroundResource(R.drawable.gray_shape);
		FinishRefreshV fV = new FinishRefreshV();
		fV.execute();
	}
	/**
	 * Stop flag for the countdown; false until onDestroy sets it.
	 */
	public boolean isFinish;

	//验证码倒计时
	private class FinishRefreshV extends AsyncTask<String, String, String> {


		@Override
		protected String doInBackground(String... params) {
			// Trace: every second it publishes the current value minus one (59, 58, … 1), so there
			// are 59 updates before two reaches 1 and the loop exits.
			int two = 60;
			while (two > 1 && !isFinish) {
				try {
					Thread.sleep(1000);
					publishProgress(two - 1 + "");
					two -= 1;
				} catch (Exception e) {
					e.printStackTrace();
					// An interrupted sleep ends the countdown early, and onPostExecute still
					// restores the button.
					break;
				}
			}
			return null;
		}

		/**
		 * setBackground needs API 16, hence the lint suppression.
		 */
		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String result) {
			verifycode_layout.setEnabled(true);
			verifycode_layout.setBackground(accountAty.getResources().getDrawable(R.drawable.shape));
			veryfycode_tv1.setText(accountAty.getResources()
					.getString(R.string.button_verifycode));
			veryfycode_tv1.setTextColor(accountAty.getResources().getColor(R.color.layout_color));
			veryfycode_tv2.setVisibility(View.GONE);
		}

		@Override
		protected void onProgressUpdate(String... p) {
			super.onProgressUpdate(p);
			// Shows the remaining seconds, such as "42s", in the highlight color, and reveals the
			// second label.
			veryfycode_tv1.setText(p[0]+"s");
			veryfycode_tv1.setTextColor(accountAty.getResources().getColor(R.color.bottom_text_selected_color));
			veryfycode_tv2.setVisibility(View.VISIBLE);
		}

	}
}
