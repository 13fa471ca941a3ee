/*
 * A full-screen password prompt shown as a PopupWindow. The user types into a password field and
 * can toggle between masked and plain text with an eye icon. Pressing OK passes the text as typed
 * to the listener. The dialog stays open on OK, and touches outside it do not close it.
 */
package com.zallatix.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.R;

public class SetPsdDialog extends PopupWindow implements OnClickListener{
	
	private CommonDialogClickListener mCommonDialogClick;
	private ImageView psd_can_see_iv;
	private EditText psd_et;
	/**
	 * True while the field masks its text; each tap on the eye icon flips it.
	 */
	private boolean isPsdMode = true;
	public SetPsdDialog(Context context, String title, String message,  String ok, String cannel,  boolean isShowCannel, CommonDialogClickListener mCommonDialogClick) {
		this.mCommonDialogClick = mCommonDialogClick;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.setpsd_dialog, null);
		setContentView(view);

		psd_et = (EditText) view.findViewById(R.id.edittext_password);
		TextView ok_tv = (TextView) view.findViewById(R.id.common_btn_ok);
		psd_can_see_iv = (ImageView) view.findViewById(R.id.psd_can_see_iv);
		psd_can_see_iv.setOnClickListener(this);
		// A null or blank OK label hides the button, so no OK callback can be fired.
		ok_tv.setText(ok);
		ok_tv.setVisibility(ok!=null && ok.trim().length() != 0 ? View.VISIBLE : View.GONE);
		
		ok_tv.setOnClickListener(this);
		
		//设置弹出窗口的宽高
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		//设置弹出窗口可获得焦点
		this.setFocusable(true);
		//点击弹出窗口外面不关闭这个弹出窗口
		this.setOutsideTouchable(false);
		//然后更新一下当前视图
		this.update();
		// Setting a background drawable lets the popup draw the dimmed full-screen backdrop behind
		// the layout.
		setBackgroundDrawable(new ColorDrawable(0xB9000000));
	}

	@Override
	public void onClick(View v) {
		String psd = "";
		switch (v.getId()) {
			case R.id.common_btn_ok:
				
				// The text is read at click time, so it is whatever the field holds then, and it
				// may be empty.
				psd = psd_et.getText().toString();
				if (mCommonDialogClick != null) {
					mCommonDialogClick.OnCommonDialogClickOk(psd);
				}
				break;
			case R.id.psd_can_see_iv:
				
				// The icon and transformation change to the opposite of the current mode: masked
				// shows the open-eye icon with plain text, and plain shows the closed-eye icon
				// with masked text.
				if(!isPsdMode){
					psd_can_see_iv.setImageResource(R.drawable.eyes_no_see);
					psd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}else {
					psd_can_see_iv.setImageResource(R.drawable.eyes_see);
					psd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}
				// Moves the cursor back to the end of the text after the transformation changes.
				psd_et.setSelection(psd_et.getText().length());
				isPsdMode = !isPsdMode;
			
			default:
				break;
		}
	}

	public interface CommonDialogClickListener {
		void OnCommonDialogClickOk(String psd);

		void OnCommonDialogClickCancel();
	}
}
