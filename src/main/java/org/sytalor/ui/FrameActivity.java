package org.sytalor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;

/**
 * Base activity of the older screens. A subclass chooses its layout before super.onCreate()
 * (setRootViewResId, setTitileResId, setmBottomNavigation, setActivityActionMode); onCreate then
 * runs, in this order: setRootView(), @BindView injection, initData(), initWidget(),
 * initBottomNavagation(). Views bound with click = true report to widgetClick(View).
 */
public class FrameActivity extends FragmentActivity implements View.OnClickListener {

    /** How the window's title bar is handled. Both modes hide the system title bar. */
    public enum ActionBarMode {
        NOTITLE, CUSTOMTITILE
    }

    /** Where the page layout goes inside the root layout, and whether the bottom bar shows. */
    public enum BottomNavigation {
        NOBOTTOMSCROLL, ALL, HOME, JUSTNOSCROLL, JUSTNOBOTTOM
    }

    /** Page layout, set by setRootViewResId. 0 means none. */
    protected int ROOT_RES_ID = 0;
    /** Title layout, set by setTitileResId. 0 means none. */
    protected int TOP_RES_ID = 0;
    /** Never null: NOBOTTOMSCROLL unless the subclass sets another. */
    protected BottomNavigation mBottomNavigation = BottomNavigation.NOBOTTOMSCROLL;
    protected ActionBarMode mActionBarMode;
    protected LayoutInflater mInflater;
    /** The inflated page layout, where setRootView puts one. */
    protected View contentView;

    public void setActivityActionMode(ActionBarMode mode) {
        this.mActionBarMode = mode;
    }

    public void setRootViewResId(int resId) {
        this.ROOT_RES_ID = resId;
    }

    public void setTitileResId(int resId) {
        this.TOP_RES_ID = resId;
    }

    public void setmBottomNavigation(BottomNavigation bottomNavigation) {
        this.mBottomNavigation = bottomNavigation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KJActivityStack.create().addActivity(this);
        if (mActionBarMode != null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        mInflater = LayoutInflater.from(this);
        setRootView();
        injectViews();
        initData();
        initWidget();
        initBottomNavagation();
    }

    @Override
    protected void onDestroy() {
        KJActivityStack.create().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Sets the content view. By default the page layout itself, if one was set.
     */
    public void setRootView() {
        if (ROOT_RES_ID != 0) {
            setContentView(ROOT_RES_ID);
        }
    }

    /** Called after the views are bound, before initWidget(). */
    public void initData() {
    }

    /** Called after initData(). */
    public void initWidget() {
    }

    /** Called after initWidget(). */
    public void initBottomNavagation() {
    }

    /** Receives clicks of the views bound with click = true. */
    public void widgetClick(View v) {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * Fills every @BindView field of this class and its superclasses with findViewById(id), once
     * setRootView() has built the whole layout (a root layout with the page layout inflated into
     * it). A missing view leaves the field null.
     */
    private void injectViews() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz != FrameActivity.class) {
            for (Field field : clazz.getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind == null) {
                    continue;
                }
                View view = findViewById(bind.id());
                try {
                    field.setAccessible(true);
                    field.set(this, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot bind field " + field.getName(), e);
                } catch (IllegalArgumentException e) {
                    throw new IllegalStateException("view " + bind.id() + " does not fit field "
                            + clazz.getSimpleName() + "." + field.getName(), e);
                }
                if (bind.click() && view != null) {
                    view.setOnClickListener(this);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    public void toast(String msg) {
        ViewInject.toast(this, msg);
    }

    /** Starts cls from aty. */
    public void showActivity(Activity aty, Class<?> cls) {
        aty.startActivity(new Intent(aty, cls));
    }

    /** Starts cls from aty and finishes aty. */
    public void skipActivity(Activity aty, Class<?> cls) {
        showActivity(aty, cls);
        aty.finish();
    }
}
