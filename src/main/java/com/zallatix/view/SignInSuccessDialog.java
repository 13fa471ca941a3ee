/*
 * A full-screen sign-in success popup with a single OK button. A tap on OK notifies the listener
 * and then closes the popup. A touch outside the popup also closes it, without any callback.
 */
package com.zallatix.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.R;

public class SignInSuccessDialog extends PopupWindow implements OnClickListener{
	
	private CommonDialogClickListener mCommonDialogClick;

	public SignInSuccessDialog(Context context, CommonDialogClickListener mCommonDialogClick) {
		this.mCommonDialogClick = mCommonDialogClick;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.sign_in_success_dialog, null);
		setContentView(view);

		TextView ok_tv = (TextView) view.findViewById(R.id.common_btn_ok);
		// Only the OK button is wired to this listener, so onClick runs only for it.
		ok_tv.setOnClickListener(this);
		
		//设置弹出窗口的宽高
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		//设置弹出窗口可获得焦点
		this.setFocusable(true);
		//设置点击弹出窗口外面也可以屏蔽这个弹出窗口。
		this.setOutsideTouchable(true);
		//然后更新一下当前视图
		this.update();
		setBackgroundDrawable(new ColorDrawable(0xB9000000));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_btn_ok:
				if (mCommonDialogClick != null) {
					mCommonDialogClick.OnCommonDialogClickOk();
				}
				break;
			default:
				break;
		}
		// The popup closes after the listener returns, whichever view was clicked.
		dismiss();
	}

	public interface CommonDialogClickListener {
		void OnCommonDialogClickOk();

		void OnCommonDialogClickCancel();
	}
}
