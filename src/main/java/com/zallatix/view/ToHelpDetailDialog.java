/*
 * A centered confirmation popup with a title, a message, and OK and Cancel buttons whose labels
 * come from the caller. Either button fires the matching listener method and then closes the
 * popup. Its size comes from the default display: nine tenths of the width and one third of the
 * height. Touching outside the popup also closes it, with no callback.
 */
package com.zallatix.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallatix.R;

public class ToHelpDetailDialog extends PopupWindow implements OnClickListener{
	
	private CommonDialogClickListener mCommonDialogClick;

	public ToHelpDetailDialog(Context context, String title, String message, String ok, String cannel, CommonDialogClickListener mCommonDialogClick) {
		this.mCommonDialogClick = mCommonDialogClick;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.common_dialog, null);
		TextView title_tv = (TextView) view.findViewById(R.id.common_title);
		TextView content_tv = (TextView) view.findViewById(R.id.common_content);
		Button ok_tv = (Button) view.findViewById(R.id.common_btn_ok);
		Button cannel_tv = (Button) view.findViewById(R.id.common_btn_cancel);
		title_tv.setText(title);
		content_tv.setText(message);
		ok_tv.setText(ok);
		cannel_tv.setText(cannel);
		// A null or blank label hides that button, so its callback can never fire.
		ok_tv.setVisibility(ok!=null && ok.trim().length() != 0 ? View.VISIBLE : View.GONE);
		ok_tv.setOnClickListener(this);
		cannel_tv.setVisibility(cannel!=null && cannel.trim().length() != 0 ? View.VISIBLE : View.GONE);
		cannel_tv.setOnClickListener(this);
		setContentView(view);
		
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// These are the raw display pixel dimensions read when the popup is built, so later
		// rotation does not resize it.
		int height = manager.getDefaultDisplay().getHeight();
		
		// Integer math: on a 1080 by 1920 display the popup is 1080*9/10 = 972 wide and 1920/3 =
		// 640 tall.
		setWidth(manager.getDefaultDisplay().getWidth() * 9 / 10);
		setHeight(height / 3);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.update();
		// The octal literal is zero; a background drawable must be set for the popup to react to
		// outside touches.
		ColorDrawable dw = new ColorDrawable(0000000000);
		this.setBackgroundDrawable(dw);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_btn_ok:
				if (mCommonDialogClick != null) {
					mCommonDialogClick.OnCommonDialogClickOk();
				}
				break;
			case R.id.common_btn_cancel:
				if (mCommonDialogClick != null) {
					mCommonDialogClick.OnCommonDialogClickCancel();
				}
				break;
		}
		// Closes after either button, once the listener has been called.
		dismiss();
	}

	public interface CommonDialogClickListener {
		void OnCommonDialogClickOk();

		void OnCommonDialogClickCancel();
	}
}
