/*
 * Shows a titled screen with an advertising banner above a grid of tools. Each onResume requests
 * the advertisements, and message 1463 in the callback turns GlobalVarible.voluteerAdvertisings
 * into the banner's image list. A banner tap indexes the same list by position to open the ad's
 * link in BrowserActivity, so slides and links stay in the same order.
 */
package com.zallatix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zallatix.R;
import com.zallatix.adapter.ToolAdapter;
import com.zallatix.bean.ResponseGetAdvertisingsBean;
import com.zallatix.bean.ResponseScenseBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.webinteration.BrowserActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class ToolListAty extends NRBBaseAty {

	@BindView(id = R.id.back_iv, click = true)
	public ImageView back_iv;
	@BindView(id = R.id.top_ad)
	private Banner banner;
	@BindView(id = R.id.title_tv)
	public TextView title_tv;
	/**
	 * Backing list for the grid; ToolAdapter is built over this same list instance.
	 */
	final List<ResponseScenseBean.ScenseInfo> gridlist = new ArrayList<>();
	@BindView(id = R.id.toolist_gv)
	public GridView toolist_gv;
	/**
	 * Shared Universal Image Loader instance, used by the banner's image loader to fetch slides.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setActivityActionMode(FrameActivity.ActionBarMode.NOTITLE);
		setRootViewResId(R.layout.aty_toollist);
		setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
		setIsSwip(false);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		Intent intent = getIntent();
		// The screen title comes from the "name" extra.
		String name = intent.getStringExtra("name");
		title_tv.setText(name);
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int deviceWidth = dm.widthPixels;
		// The banner spans the screen width with a height of 40% of it; for example, a width of
		// 1080 px gives a height of 432 px.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(deviceWidth, (int) (deviceWidth*0.4));
		banner.setLayoutParams(params);
		// 广告点击
		banner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// Taps are ignored while no ads are loaded, and an ad link that is empty or "NA"
				// is not opened.
				if (GlobalVarible.voluteerAdvertisings.size() != 0) {
					if (!StringUtils.isEmpty(GlobalVarible.voluteerAdvertisings.get(position).adurl)
							&& !"NA".equals(GlobalVarible.voluteerAdvertisings.get(position).adurl)) {
						Intent intent = new Intent(ToolListAty.this, BrowserActivity.class);
						intent.putExtra("param_url", GlobalVarible.voluteerAdvertisings.get(position).adurl);
						intent.putExtra("param_id", "zhxt");
						startActivity(intent);
					}
				}
			}
		});
		ToolAdapter toolAdapter = new ToolAdapter(this, gridlist);
		toolist_gv.setAdapter(toolAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 请求广告
		UserService.getAdvertisings(GlobalVarible.mainAreaId, GlobalVarible.zyfwHead);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
			case R.id.back_iv :
				onBackPressed();
				break;
			default :
				break;
		}
	}

	@Override
	public void initData() {
		super.initData();
		mCallBack = new HanderCallBack() {
			@Override
			public void onReciveMessage(int msgWhat) {
				switch (msgWhat) {
					// 获取广告列表
					case 1463 :
						List<String> imgUrls = new ArrayList<>();
						// The image order follows voluteerAdvertisings, which the click handler
						// indexes by banner position.
						for (ResponseGetAdvertisingsBean.GetAdvertisingsInfo info : GlobalVarible.voluteerAdvertisings){
							imgUrls.add(info.adimageurl);
						}
						banner.setBannerAnimation(Transformer.Default);
						// Slides change every 2000 ms.
						banner.setDelayTime(2000);
						banner.setImages(imgUrls)
								.setImageLoader(new com.youth.banner.loader.ImageLoader() {
									@Override
									public void displayImage(Context context, Object path, ImageView imageView) {
										// The banner passes each path as an Object, which is
										// turned into a URL string for Universal Image Loader.
										imageLoader.displayImage(String.valueOf(path), imageView);
									}
								})
								.start();
						break;
					default :
						break;
				}
			}
		};
	}
}
