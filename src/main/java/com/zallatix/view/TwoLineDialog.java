/*
 * A full-screen popup showing two lines of text with OK and Cancel buttons. Each button appears
 * only when its label is non-blank, and a divider appears only when both do. A click on either
 * button calls the matching listener method and then closes the popup. Touching outside the popup
 * closes it without a callback.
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

public class TwoLineDialog extends PopupWindow implements OnClickListener{
	
	private CommonDialogClickListener mCommonDialogClick;

	public TwoLineDialog(Context context, String title, String content, String ok, String cannel, boolean isShowCannel, CommonDialogClickListener mCommonDialogClick) {
		this.mCommonDialogClick = mCommonDialogClick;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.twoline_dialog, null);
		setContentView(view);

		// The title argument is shown in the first content line, and the content argument in the
		// second.
		TextView title_tv = (TextView) view.findViewById(R.id.common_content1);
		TextView content_tv = (TextView) view.findViewById(R.id.common_content2);
		title_tv.setText(title);
		content_tv.setText(content);
		View line_tv = view.findViewById(R.id.line);
		TextView cannel_tv = (TextView) view.findViewById(R.id.common_btn_cancel);
		TextView ok_tv = (TextView) view.findViewById(R.id.common_btn_ok);
		ok_tv.setText(ok);
		cannel_tv.setText(cannel);
		// Null or whitespace-only labels hide the OK button, so the OK callback cannot fire.
		ok_tv.setVisibility(ok!=null && ok.trim().length() != 0 ? View.VISIBLE : View.GONE);
		// The divider shows only when both labels are non-null and not blank, so both buttons show.
		line_tv.setVisibility((ok!=null && ok.trim().length() != 0 && cannel!=null && cannel.trim().length() != 0)  ? View.VISIBLE: View.GONE);
		
		ok_tv.setOnClickListener(this);
		// Cancel follows the same blank-label rule as OK, independently of it.
		cannel_tv.setVisibility(cannel!=null && cannel.trim().length() != 0 ? View.VISIBLE : View.GONE);
		cannel_tv.setOnClickListener(this);
		
		//设置弹出窗口的宽高
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		//设置弹出窗口可获得焦点
		this.setFocusable(true);
		//设置点击弹出窗口外面也可以屏蔽这个弹出窗口。
		this.setOutsideTouchable(true);
		//然后更新一下当前视图
		this.update();
		// A background drawable must be set for outside touches to dismiss the popup.
		setBackgroundDrawable(new ColorDrawable(0xB9000000));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Both callbacks run before dismiss, so a listener still sees the popup as showing.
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
			default:
				break;
		}
		// Any click that reaches this listener closes the popup, including the default branch.
		dismiss();
	}

	public interface CommonDialogClickListener {
		void OnCommonDialogClickOk();

		void OnCommonDialogClickCancel();
	}
}
