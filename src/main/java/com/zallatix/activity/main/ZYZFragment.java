/*
 * Shows a screen with an advertisement banner at the top and up to three entry rows, all filled
 * from shared values in GlobalVarible. initView finds the views and wires the clicks. It then
 * either draws the banner from the cached voluteerAdvertisings list or asks UserService to fetch
 * advertisements. refreshAll does the same, and also asks for the server list while the row data
 * is still empty. refresh builds the banner and refreshThreeLayout shows, hides and fills the
 * rows. Tapping a banner slide, a row or a row's button opens BrowserActivity with a URL taken
 * from the globals.
 */
package com.zallatix.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zallatix.R;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.ysb_live.Utils;
import com.zallatix.bean.ResponseAllBeansBean;
import com.zallatix.bean.ResponseGetAdvertisingsBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.webinteration.BrowserActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.sytalor.utils.StringUtils;

public class ZYZFragment extends Fragment implements XTMainAty.onReciveDataListener, View.OnClickListener {
	XTMainAty creditManagerAty;
	private Banner banner;
	public TextView tv_dynamic_content, tv_project_content,
			tv_register_content;
	public ImageView img_dynamic, img_project, img_register;
	public TextView tv_dynamic, tv_project, tv_register;
	public Button btn_dynamic, btn_project, btn_register;
	public View line_dynamic, line_project, line_register;
	public RelativeLayout layout_dynamic, layout_project, layout_register;
	public TextView title_tv;
	private ImageView back_iv;
	/**
	 * Shared ImageLoader singleton that refresh uses to draw banner images, so it must be
	 * initialised in initView before refresh runs.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast means this fragment can only attach to an XTMainAty; any other host throws
		// ClassCastException here.
		this.creditManagerAty = (XTMainAty) activity;
		creditManagerAty.addListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.aty_zyz, container, false);
		initView(view);
		return view;
	}

	public  void initView(View view) {
		banner=(Banner) view.findViewById(R.id.top_ad);
		title_tv = (TextView) view.findViewById(R.id.title_tv);
		title_tv.setText("志愿者");
		back_iv = (ImageView) view.findViewById(R.id.back_iv);
		back_iv.setVisibility(View.GONE);
		
		layout_dynamic = (RelativeLayout) view.findViewById(R.id.layout_dynamic);
		layout_project = (RelativeLayout) view.findViewById(R.id.layout_project);
		layout_register = (RelativeLayout) view.findViewById(R.id.layout_register);

		line_dynamic = view.findViewById(R.id.line_dynamic);
		line_project = view.findViewById(R.id.line_project);
		line_register = view.findViewById(R.id.line_register);

		btn_dynamic = (Button) view.findViewById(R.id.btn_dynamic);
		btn_project = (Button) view.findViewById(R.id.btn_project);
		btn_register = (Button) view.findViewById(R.id.btn_register);

		img_dynamic = (ImageView) view.findViewById(R.id.img_dynamic);
		tv_dynamic = (TextView) view.findViewById(R.id.tv_dynamic);
		tv_dynamic_content = (TextView) view.findViewById(R.id.tv_dynamic_content);

		img_project = (ImageView) view.findViewById(R.id.img_project);
		tv_project = (TextView) view.findViewById(R.id.tv_project);
		tv_project_content = (TextView) view.findViewById(R.id.tv_project_content);

		img_register = (ImageView) view.findViewById(R.id.img_register);
		tv_register = (TextView) view.findViewById(R.id.tv_register);
		tv_register_content = (TextView) view.findViewById(R.id.tv_register_content);
		
		// myClickListener is set by a field initialiser, so it already holds its listener here
		// even though it is declared lower in the class. Row layouts and buttons all route through
		// it to widgetClick.
		layout_dynamic.setOnClickListener(myClickListener);
		layout_project.setOnClickListener(myClickListener);
		layout_register.setOnClickListener(myClickListener);
		btn_dynamic.setOnClickListener(myClickListener);
		btn_project.setOnClickListener(myClickListener);
		btn_register.setOnClickListener(myClickListener);
		
		// This init has to come before the refresh call below, because the banner's image loader
		// calls imageLoader.displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(creditManagerAty));
		banner.setOnBannerListener(new OnBannerListener() {
			
			@Override
			public void OnBannerClick(int position) {
				// A slide opens the browser only when the list has entries and that slide's adurl
				// is neither empty nor "NA"; otherwise the tap does nothing. The position indexes
				// voluteerAdvertisings directly, because refresh adds the banner images in that
				// list's order.
				if (GlobalVarible.voluteerAdvertisings.size()!=0&&!StringUtils.isEmpty(GlobalVarible.voluteerAdvertisings.get(position).adurl)
						&& !"NA".equals(GlobalVarible.voluteerAdvertisings.get(position).adurl)) {
					Intent intent = new Intent(creditManagerAty,
							BrowserActivity.class);
					intent.putExtra("param_url", Utils
							.getStringUrl(GlobalVarible.voluteerAdvertisings.get(position).adurl));
					intent.putExtra("param_id", "zhxt");
					startActivity(intent);
				}
			}
		});
		// When advertisements are already cached, the banner is built at once. Otherwise only a
		// fetch is started, and the banner stays unbuilt here.
		if(GlobalVarible.voluteerAdvertisings.size()>0){
			 refresh();
        }else{
        	UserService.getAdvertisings(GlobalVarible.mainAreaId,GlobalVarible.zyfwHead);
        }
		// 3 web
		refreshThreeLayout();
	}
	/**
	 * Does nothing until initView has set the views. A row whose on flag is 0 is hidden together
	 * with its divider line. The other branch shows the row and its line again and fills text
	 * and icon.
	 */
	public  void refreshThreeLayout() {
		if (layout_dynamic != null) {
			if (GlobalVarible.dongtai_info.on == 0) {
				layout_dynamic.setVisibility(View.GONE);
				line_dynamic.setVisibility(View.GONE);
			} else {
				layout_dynamic.setVisibility(View.VISIBLE);
				line_dynamic.setVisibility(View.VISIBLE);
				tv_dynamic.setText(GlobalVarible.dongtai_info.title);
				btn_dynamic.setText(GlobalVarible.dongtai_info.actionname);
				tv_dynamic_content.setText(GlobalVarible.dongtai_info.notes);
				GlobalVarible.kjb.display(img_dynamic, GlobalVarible.dongtai_info.icon);
			}

			if (GlobalVarible.project_info.on == 0) {
				layout_project.setVisibility(View.GONE);
				line_project.setVisibility(View.GONE);
			} else {
				layout_project.setVisibility(View.VISIBLE);
				line_project.setVisibility(View.VISIBLE);
				tv_project.setText(GlobalVarible.project_info.title);
				btn_project.setText(GlobalVarible.project_info.actionname);
				tv_project_content.setText(GlobalVarible.project_info.notes);
				GlobalVarible.kjb.display(img_project, GlobalVarible.project_info.icon);
			}

			if (GlobalVarible.register_info.on == 0) {
				layout_register.setVisibility(View.GONE);
				line_register.setVisibility(View.GONE);
			} else {
				layout_register.setVisibility(View.VISIBLE);
				line_register.setVisibility(View.VISIBLE);
				tv_register.setText(GlobalVarible.register_info.title);
				btn_register.setText(GlobalVarible.register_info.actionname);
				tv_register_content.setText(GlobalVarible.register_info.notes);
				GlobalVarible.kjb.display(img_register, GlobalVarible.register_info.icon);
			}
		}
	}
	/**
	 * Returns early when no activity is attached, since the screen width comes from it. Otherwise
	 * it collects each ad's adimageurl in list order. It sizes the banner to the full screen width
	 * and to 40 percent of that as height, and starts it turning a slide every 2000 ms.
	 */
	public  void refresh() {
		if(creditManagerAty==null){
			return;
		}
		List<String> listimg = new ArrayList<>();
		for(ResponseGetAdvertisingsBean.GetAdvertisingsInfo info:GlobalVarible.voluteerAdvertisings){
			listimg.add(info.adimageurl);
		}
		
		DisplayMetrics metrics = new DisplayMetrics();
		creditManagerAty.getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		int width = metrics.widthPixels;
		// For example, a widthPixels of 1080 gives a height of (int)(1080 * 0.4) = 432.
		int height = (int) (width * 0.4);
		banner.setLayoutParams(new FrameLayout.LayoutParams(width, height));
		banner.setBannerAnimation(Transformer.Default);
		banner.setDelayTime(2000);
		banner.setImages(listimg)
				.setImageLoader(new com.youth.banner.loader.ImageLoader() {
					@Override
					public void displayImage(Context context, Object path,
							ImageView imageView) {
						// The banner library hands each entry of listimg here as an Object;
						// String.valueOf turns it back into the URL string for the shared
						// ImageLoader.
						imageLoader.displayImage(String.valueOf(path), imageView);
					}
				}).start();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	private View.OnClickListener myClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			widgetClick(v.getId());
		}
	};
	@Override
	public void onReciveData(Message msg) {
		
	}
	
	/**
	 * Repeats initView's banner step. It then redraws the rows only when dongtai_info.title is not
	 * empty. An empty title is treated as row data not loaded yet, and getServersList is requested
	 * instead.
	 */
	public  void refreshAll() {
		if(GlobalVarible.voluteerAdvertisings.size()>0){
			 refresh();
        }else{
        	UserService.getAdvertisings(GlobalVarible.mainAreaId,GlobalVarible.zyfwHead);
        }
		//3 web
		if (!StringUtils.isEmpty(GlobalVarible.dongtai_info.title)) {
			refreshThreeLayout();
		}else{
			UserService.getServersList();
		}
	}
	
	/**
	 * Each row and its button share a case, so both open the same page. The dynamic, project and
	 * register entries send dongtai_url, project_url or register_url as param_url, each with its
	 * own param_id. Any other id reaches default and does nothing.
	 */
	public  void widgetClick(int id) {
		switch (id) {
		case R.id.layout_dynamic:
		case R.id.btn_dynamic:
			Intent intent = new Intent(creditManagerAty,
					BrowserActivity.class);
			intent.putExtra("param_url", GlobalVarible.dongtai_url);
			intent.putExtra("param_id", "dongtai");
			startActivity(intent);
			break;
		case R.id.layout_project:
		case R.id.btn_project:
			Intent intent2 = new Intent(creditManagerAty,
					BrowserActivity.class);
			intent2.putExtra("param_url", GlobalVarible.project_url);
			intent2.putExtra("param_id", "project");
			startActivity(intent2);
			break;
		case R.id.layout_register:
		case R.id.btn_register:
			Intent intent3 = new Intent(creditManagerAty,
					BrowserActivity.class);
			intent3.putExtra("param_url", GlobalVarible.register_url);
			intent3.putExtra("param_id", "register");
			startActivity(intent3);
			break;
		default:
			break;
		}
	}
	private void newDataRec(ResponseAllBeansBean.ALLBeansDeatilInfo data) {
		
	}
	@Override
	public void onClick(View view) {
		
	}


}
