/*
 * Lets the user edit their nickname: the field is prefilled from the global user info, a text
 * watcher caps its weighted length, and the title-bar save button sends the trimmed text through
 * UserService. A callback set in initData waits for message type 1142, then copies the submitted
 * value into the global user info and closes the screen.
 */
package com.zallatix.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;

public class NicknameEditAty extends NRBBaseAty {

	@BindView(id = R.id.title_name, click = false)
	public TextView title_name;
	@BindView(id = R.id.textview_title_right, click = true)
	public TextView textview_title_right;
	@BindView(id = R.id.title_left, click = true)
	public LinearLayout title_left;
	@BindView(id = R.id.user_nickname_et, click = false)
	public EditText user_nickname_et;

	private String submittedNickname;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		setActivityActionMode(FrameActivity.ActionBarMode.CUSTOMTITILE);
		setRootViewResId(R.layout.nickname_edit_popup);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setTitileResId(R.layout.view_title_edit);
		setIsSwip(false);

		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_name.setText("修改昵称");
		title_name.getPaint().setFakeBoldText(true);
		title_left.setVisibility(View.VISIBLE);
		textview_title_right.setText("保存");
		
		// Limits the nickname to 20 units; characters outside ' '..'z' count as two
		TextWatcher watcher = new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
									int count) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count,
										int after) {
			}
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					//截取新字符串
					int selEndIndex = s.length() - 1;
					s.charAt(selEndIndex);
					int strLen = 0;
					// Weights are summed left to right; for example, ten wide characters reach 20
					// and an eleventh makes 22, so the last character of the text as it stood on
					// entry is removed.
					for (int i = 0;i < s.length(); i++){
						char c = s.charAt(i);
						if (c >= ' ' && c <= 'z'){
							strLen++;
						} else {
							strLen =strLen +2 ;
						}
						if (strLen > 20) {
							s.delete(selEndIndex, selEndIndex+1);
						}
					}
				}
			}
		};
		user_nickname_et.addTextChangedListener(watcher);
		// The watcher is attached before the saved nickname is loaded, so the prefilled text is
		// capped the same way.
		user_nickname_et.setText(GlobalVarible.UserInfo.nickname);
		user_nickname_et.setSelection(user_nickname_et.getText().length());
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.textview_title_right:
			// Trimming and stripping newlines here means the server and the later cache both get
			// the same single-line value.
			submittedNickname = user_nickname_et.getText().toString().trim().replace("\n", "");
			UserService.updateUserNickname(submittedNickname);
			break;
		case R.id.title_left:
			onBackPressed();
			break;
		}
	}

	@Override
	public void initData() {
		super.initData();
		UserService.getUserInfo();
		// Only message type 1142 is acted on; any other type leaves the screen open and the cache
		// unchanged.
		mCallBack = new HanderCallBack(){
			@Override
			public void onReciveMessage(int msgType) {
				switch (msgType) {
				// nickname update succeeded
				case 1142:
					// The value cached is the one submitted, normalised as when sent, so later
					// edits to the field do not affect it.
					GlobalVarible.UserInfo.nickname = submittedNickname;

					onBackPressed();
					break;
				}
			}
		};
	}

}
