/*
 * Base activity that sets up a subclass's layout, view holder and hooks in a fixed order. onCreate
 * tints the status bar, locks portrait, passes any intent extras to initIntentExtras, and then
 * sets the layout. Each setContentView call builds the VH by reflection, finds the header title
 * and back button, and then runs initAdapter, initDatas and initEvents. It also offers toast,
 * navigation and result helpers, and a page counter for refreshing and loading more.
 */
package com.zallatix.activity.ysb_live.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallatix.R;
import com.zallatix.activity.NRBBaseAty;
import com.zallatix.util.StatusBarUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

/**
 * 功能：抽象Activity
 */
@SuppressWarnings("ALL")
public abstract class BaseActivity<VH extends BasicViewHolder> extends NRBBaseAty {
	/**
	 * Built in initConfig from the subclass's type argument. It stays null if the first
	 * construction throws one of the caught exceptions.
	 */
	protected VH mVH;
	protected FragmentActivity mContext;
	/**
	 * Records which of setPullAction or setPushAction ran last.
	 */
	protected boolean isPullAndPush = true;
	protected TextView tv_title;
	/**
	 * mPage starts at 1, and mPageSize is 20 unless a subclass changes it.
	 */
	protected int mPage = 1, mPageSize = 20;
	protected Bundle savedInstanceState;

	protected abstract int initLayoutId();
	protected abstract void initDatas();
	protected abstract void initEvents();
	protected RelativeLayout rl_back;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.setStatusBarColor(this,R.color.statusbar_color);
		this.savedInstanceState = savedInstanceState;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Runs before setContentView, so values read from the extras are ready when initDatas
			// and initEvents run.
			initIntentExtras(bundle);
		}
		setContentView(initLayoutId());
	}

	@Override
	public void setContentView(int layoutResID) {
		// A zero id skips inflation but still runs initConfig and every hook.
		if (layoutResID != 0) {
			super.setContentView(layoutResID);
		}
		mContext = this;
		// Each setContentView call repeats the whole setup, so calling it twice runs the hooks
		// twice.
		initConfig();
	}

	@Override
	public void setRootView() {

	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		mContext = this;
		initConfig();
	}

	private void initConfig() {
		// Builds the view holder named by the generic type argument, passing the root content view
		try {
			// Reads the first type argument of the direct generic superclass. The runtime class
			// must therefore extend BaseActivity directly with a concrete VH, and VH needs a
			// public constructor taking a ViewGroup.
			Class<VH> clzz = (Class<VH>) Class.forName(((Class<?>) ((ParameterizedType) (this.getClass()
					.getGenericSuperclass())).getActualTypeArguments()[0]).getName());
			Constructor<VH> constructor = clzz
					.getConstructor(new Class[] { ViewGroup.class });
			ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
			// The first child of android.R.id.content is the root of the layout just set.
			View view = container.getChildAt(0);
			mVH = constructor.newInstance(new Object[] { view });
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		// The base views are looked up before the subclass hooks, so those hooks can use tv_title
		// and rl_back.
		doConfigBase();
		initAdapter();
		initDatas();
		initEvents();
	}

	private void doConfigBase() {
		tv_title = (TextView) findViewById(R.id.tv_header_title);

		rl_back = (RelativeLayout) findViewById(R.id.rl_back);
		// A layout without this view simply gets no back handler.
		if (rl_back != null) {
			rl_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
	}

	public void setTitle(@NonNull String strTitle) {
		// Does nothing when the layout has no header title view.
		if (tv_title != null) {
			tv_title.setText(strTitle);
		}
	}

	@Override
	public void setTitle(@StringRes int strTitleId) {
		if (tv_title != null) {
			tv_title.setText(getResources().getString(strTitleId));
		}
	}

	public void onReload() {

	}

	protected void IShowToast(int resId) {
		Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
	}

	protected void IShowToast(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 功能：跳转到指定activity
	 *
	 * @param activity
	 * @return void
	 */
	protected void IStartActivity(Class<?> activity) {
		Intent intent = new Intent(mContext, activity);
		startActivity(intent);
	}

	/**
	 * 功能：跳转到指定activity
	 *
	 * @param bundle
	 * @param activity
	 * @return void
	 */
	protected void IStartActivity(Bundle bundle, Class<?> activity) {
		Intent intent = new Intent(mContext, activity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	protected void IStartActivityForResult(int requestCode, Class<?> cls) {
		Intent intent = new Intent(mContext, cls);
		startActivityForResult(intent, requestCode);
	}

	public void IStartActivityForResult(Bundle bundle, int requestCode, Class<?> cls) {
		Intent intent = new Intent(mContext, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}

	protected void ISetResult(int resultCode, Bundle bundle) {
		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(resultCode, intent);
	}

	protected void ISetResult(int resultCode, Class<?> activity) {
		Intent intent = new Intent(mContext, activity);
		setResult(resultCode, intent);
	}

	protected void ISetResult(Bundle bundle, int resultCode, Class<?> activity) {
		Intent intent = new Intent(mContext, activity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		setResult(resultCode, intent);
	}

	/**
	 * 功能：初始化adapter
	 *
	 * @return void
	 */
	protected void initAdapter() {
	}

	protected void initIntentExtras(Bundle bundle) {

	}

	protected void setPullAction() {
		// A pull resets to page 1, and a push advances by one, so two pushes from page 1 give page
		// 3.
		mPage = 1;
		isPullAndPush = true;
	}

	protected void setPushAction() {
		mPage += 1;
		isPullAndPush = false;
	}



}
