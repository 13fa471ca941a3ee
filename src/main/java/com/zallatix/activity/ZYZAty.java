/*
 * Builds the volunteer page from shared GlobalVarible state: the banner comes from
 * voluteerAdvertisings, and the three rows come from dongtai_info, project_info and register_info.
 * initWidget requests the ads only when none are cached, and requests the server list only when
 * the dynamic row has no title. Replies arrive through the handler set in initData, which redraws
 * the banner on message 1463 and the rows on any other message. onResume also redraws the rows,
 * and tapping a row or its button opens the stored URL in BrowserActivity.
 */
package com.zallatix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zallatix.R;
import com.zallatix.activity.ysb_live.Utils;
import com.zallatix.bean.ResponseExtraInfoBean;
import com.zallatix.bean.ResponseGetAdvertisingsBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;
import com.zallatix.webinteration.BrowserActivity;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

/**
 * [志愿服务] Volunteer page of the old home tab (scene hbxt.zhiyuanyun.com), titled by the "title"
 * extra: the volunteer ad banner (voluteer.head) and three rows (dynamic, project, register) that
 * open their pages in BrowserActivity. The rows and their targets come from the server list
 * (GlobalVarible.*_info, *_url); the ads are fetched once and answered by message 1463.
 */
public class ZYZAty extends NRBBaseAty {

	@BindView(id = R.id.top_ad)
	public Banner banner;
	@BindView(id = R.id.title_tv)
	public TextView title_tv;
	@BindView(id = R.id.back_iv, click = true)
	public ImageView back_iv;

	/**
	 * Each row is a layout with a divider line, button, icon, title and notes text; the layout and
	 * the button are both clickable and open the same page.
	 */
	@BindView(id = R.id.layout_dynamic, click = true)
	public RelativeLayout layout_dynamic;
	@BindView(id = R.id.layout_project, click = true)
	public RelativeLayout layout_project;
	@BindView(id = R.id.layout_register, click = true)
	public RelativeLayout layout_register;
	@BindView(id = R.id.line_dynamic)
	public View line_dynamic;
	@BindView(id = R.id.line_project)
	public View line_project;
	@BindView(id = R.id.line_register)
	public View line_register;
	@BindView(id = R.id.btn_dynamic, click = true)
	public Button btn_dynamic;
	@BindView(id = R.id.btn_project, click = true)
	public Button btn_project;
	@BindView(id = R.id.btn_register, click = true)
	public Button btn_register;
	@BindView(id = R.id.img_dynamic)
	public ImageView img_dynamic;
	@BindView(id = R.id.img_project)
	public ImageView img_project;
	@BindView(id = R.id.img_register)
	public ImageView img_register;
	@BindView(id = R.id.tv_dynamic)
	public TextView tv_dynamic;
	@BindView(id = R.id.tv_project)
	public TextView tv_project;
	@BindView(id = R.id.tv_register)
	public TextView tv_register;
	@BindView(id = R.id.tv_dynamic_content)
	public TextView tv_dynamic_content;
	@BindView(id = R.id.tv_project_content)
	public TextView tv_project_content;
	@BindView(id = R.id.tv_register_content)
	public TextView tv_register_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
		// With NOTITLE no title layout is set, so title_tv and back_iv are bound from the root
		// layout.
		setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
		setRootViewResId(R.layout.aty_zyz);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		// The layout and navigation settings are made before super.onCreate, which uses them to
		// build the page.
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		String title = getIntent().getStringExtra("title");
		// A missing or empty "title" extra falls back to 志愿者.
		title_tv.setText(StringUtils.isEmpty(title) ? "志愿者" : title);
		back_iv.setVisibility(View.VISIBLE);
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// Banner positions index voluteerAdvertisings, from which the images were built in
				// order. An empty adurl or "NA" has no target.
				if (GlobalVarible.voluteerAdvertisings.size() > position
						&& !StringUtils.isEmpty(GlobalVarible.voluteerAdvertisings.get(position).adurl)
						&& !"NA".equals(GlobalVarible.voluteerAdvertisings.get(position).adurl)) {
					Intent intent = new Intent(ZYZAty.this, BrowserActivity.class);
					intent.putExtra("param_url", Utils.getStringUrl(GlobalVarible.voluteerAdvertisings.get(position).adurl));
					// Banner targets are opened with the id "zhxt", unlike the three rows, which
					// pass their own ids.
					intent.putExtra("param_id", "zhxt");
					startActivity(intent);
				}
			}
		});
		// Ads cached by an earlier visit are drawn at once; otherwise they are requested and drawn
		// when message 1463 arrives.
		if (GlobalVarible.voluteerAdvertisings.size() > 0) {
			refreshBanner();
		} else {
			UserService.getAdvertisings(GlobalVarible.mainAreaId, GlobalVarible.zyfwHead);
		}
		// The rows come from the server list; without it (no dynamic title yet) it is asked for,
		// and the rows are drawn again on every resume.
		if (StringUtils.isEmpty(GlobalVarible.dongtai_info.title)) {
			UserService.getServersList();
		}
	}

	@Override
	public void initData() {
		super.initData();
		// This replaces the inherited handler callback. Any message other than 1463, including the
		// server list reply, redraws the three rows.
		mCallBack = new HanderCallBack() {
			@Override
			public void onReciveMessage(int what) {
				if (what == 1463) {
					refreshBanner();
				} else {
					refreshThreeLayout();
				}
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The rows are redrawn on every resume, so values that changed while the page was hidden
		// show up on return.
		refreshThreeLayout();
	}

	/**
	 * Banner height is 40% of the screen width (1080 px wide gives 432 px).
	 */
	private void refreshBanner() {
		List<String> listimg = new ArrayList<String>();
		// Image URLs are added in list order, so banner positions match the voluteerAdvertisings
		// indices that the click handler reads.
		for (ResponseGetAdvertisingsBean.GetAdvertisingsInfo info : GlobalVarible.voluteerAdvertisings) {
			listimg.add(info.adimageurl);
		}
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		banner.getLayoutParams().width = width;
		// The cast truncates toward zero: a width of 1080 gives 432, and a width of 1079 gives
		// 431.6, which becomes 431.
		banner.getLayoutParams().height = (int) (width * 0.4);
		// The new width and height are applied through the existing layout params, and
		// requestLayout makes the view measure itself again with them.
		banner.requestLayout();
		banner.setBannerAnimation(Transformer.Default);
		// Slides advance every 2000 ms, and start begins the rotation once images and loader are
		// set.
		banner.setDelayTime(2000);
		banner.setImages(listimg)
				.setImageLoader(new com.youth.banner.loader.ImageLoader() {
					@Override
					public void displayImage(Context context, Object path, ImageView imageView) {
						// Paths arrive as Object, so String.valueOf converts each one to a URL
						// string for the shared kjb loader.
						GlobalVarible.kjb.display(imageView, String.valueOf(path));
					}
				}).start();
	}

	/**
	 * A row whose "on" flag is 0 is hidden with its divider line; otherwise it shows title,
	 * button text, notes and icon.
	 */
	private void refreshThreeLayout() {
		showRow(GlobalVarible.dongtai_info, layout_dynamic, line_dynamic, tv_dynamic, btn_dynamic,
				tv_dynamic_content, img_dynamic);
		showRow(GlobalVarible.project_info, layout_project, line_project, tv_project, btn_project,
				tv_project_content, img_project);
		showRow(GlobalVarible.register_info, layout_register, line_register, tv_register, btn_register,
				tv_register_content, img_register);
	}

	private void showRow(ResponseExtraInfoBean info, View layout, View line, TextView title, Button button,
						 TextView content, ImageView icon) {
		// A missing info object is treated like a flag of 0, which hides both the row and its
		// divider line.
		if (info == null || info.on == 0) {
			layout.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
			// Texts are set on every redraw, so a row that was hidden earlier shows current values
			// once its flag turns non-zero.
			title.setText(info.title);
			button.setText(info.actionname);
			content.setText(info.notes);
			GlobalVarible.kjb.display(icon, info.icon);
		}
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			case R.id.back_iv:
				onBackPressed();
				break;
			case R.id.layout_dynamic:
			case R.id.btn_dynamic:
				// The URL is read when the row is clicked, so it reflects the latest server list
				// even if the row was drawn earlier.
				openPage(GlobalVarible.dongtai_url, "dongtai");
				break;
			case R.id.layout_project:
			case R.id.btn_project:
				openPage(GlobalVarible.project_url, "project");
				break;
			case R.id.layout_register:
			case R.id.btn_register:
				openPage(GlobalVarible.register_url, "register");
				break;
			default:
				break;
		}
	}

	private void openPage(String url, String id) {
		// Every row opens BrowserActivity with the same two extras, param_url and param_id, that
		// the banner click handler uses.
		Intent intent = new Intent(this, BrowserActivity.class);
		intent.putExtra("param_url", url);
		intent.putExtra("param_id", id);
		startActivity(intent);
	}
}
