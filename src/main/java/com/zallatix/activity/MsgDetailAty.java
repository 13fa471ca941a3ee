/*
 * Shows one message passed in through Intent extras: title, date, an optional icon and HTML
 * content whose numbered placeholders are replaced by images from a comma-separated URL list.
 * onCreate reads the extras and, for an unread message of certain types, marks it read through
 * UserService. initWidget then fills the views via initInfo. Images inside the content are fetched
 * by Universal Image Loader through URLImageParser, which returns an empty URLDrawable at once,
 * then fills it and re-renders the text when the bitmap arrives.
 */
package com.zallatix.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zallatix.R;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.UserService;
import com.zallatix.util.StatusBarUtil;

import org.sytalor.ui.BindView;
import org.sytalor.ui.FrameActivity;
import org.sytalor.utils.StringUtils;

public class MsgDetailAty extends NRBBaseAty {


    @BindView(id = R.id.title_tv)
    public TextView title_tv;//标题
    @BindView(id = R.id.time_tv)
    public TextView time_tv;//时间
    @BindView(id = R.id.content_tv)
    public TextView content_tv;//内容
    @BindView(id = R.id.icon_iv)
    public ImageView icon_iv;//图片
    private String title;
    private String time;
    private String content;
    /**
     * 135 is the only type whose icon extra is read; types 1, 2 and 3 decide how an unread message
     * is marked read, and type 3 also decides which list the back button opens.
     */
    private int type;
    private int isread;
    private String id;
    /**
     * Stays empty unless type is 135, which keeps icon_iv hidden.
     */
    private String icon = "";
    /**
     * Comma-separated image URLs; the i-th URL fills the {i} placeholder in content.
     */
    private String mediaurls = "";

    @BindView(click = true, id = R.id.title_left)
    public LinearLayout title_left;
    @BindView(id = R.id.title_name)
    public TextView title_name;//标题栏名称

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initInfo() {
        title_tv.setText(title);
        // Substitution runs only when content contains {0}. With several URLs, index i replaces
        // every {i}: mediaurls "a.png,b.png" and content "x{0}y{1}" become x, an img paragraph for
        // a.png, y, then one for b.png. A single URL fills only {0}.
        if (!StringUtils.isEmpty(mediaurls) && content.contains("{0}")) {
            if (mediaurls.contains(",")) {
                String[]temps = mediaurls.split(",");
                for (int i=0;i<temps.length;i++){
                    content = content.replace("{"+i+"}", "<p><img src=\"" +temps[i]+ "\" class=\"mCS_img_loaded\"></p>");
                }
            } else
                content = content.replace("{0}", "<p><img src=\"" + mediaurls + "\" class=\"mCS_img_loaded\"></p>");
        }
        // The loader is initialized before Html.fromHtml calls URLImageParser, which loads through
        // ImageLoader.getInstance().
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        URLImageParser p = new URLImageParser(content_tv);
        Spanned htmlSpan = Html.fromHtml(content, p, null);
        content_tv.setText(htmlSpan);

        // The time is shown only when it contains exactly one space, and then only the part before
        // it; "d t" shows "d". Any other form leaves time_tv as laid out.
        if (!StringUtils.isEmpty(time) && time.split(" ").length == 2)
            time_tv.setText(time.split(" ")[0]);
        if (!StringUtils.isEmpty(icon)) {
            icon_iv.setVisibility(View.VISIBLE);
            GlobalVarible.kjb.display(icon_iv, icon);
        } else {
            icon_iv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, R.color.statusbar_color);
        setActivityActionMode(ActionBarMode.CUSTOMTITILE);
        setRootViewResId(R.layout.aty_msg_detail);
        setmBottomNavigation(FrameActivity.BottomNavigation.ALL);
        setTitileResId(R.layout.view_title_base);
        setIsSwip(false);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        time = intent.getStringExtra("time");
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        isread = intent.getIntExtra("isread", 0);
        mediaurls = intent.getStringExtra("mediaurls");
        if (type == 135)
            icon = intent.getStringExtra("icon");
        // Marking read happens before super.onCreate and only for unread messages: types 1 and 3
        // use modifyNews, type 2 uses modifyMsg, and any other type is not marked.
        if (isread == 0) {
            if (type == 1 || type == 3) {
                //标记已读
                UserService.modifyNews(id);
            } else if (type == 2) {
                UserService.modifyMsg(id);
            }
        }
        super.onCreate(savedInstanceState);
    }

    public void initWidget() {
        super.initWidget();
        // The title bar is set up and the content rendered after super.initWidget has run.
        title_name.setText("消息详情");
        title_name.getPaint().setFakeBoldText(true);
        title_left.setVisibility(View.VISIBLE);
        initInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 点击事件
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.title_left:// 返回
                // The list closed itself when an unread message was opened, so it is started
                // again; a read message's list is still below this screen.
                if (isread == 0) {
                    // Type 3 returns to SchoolMsgAty; any other type returns to MsgManagerAty,
                    // with the type passed as a string extra.
                    if (type == 3) {
                        startActivity(new Intent(MsgDetailAty.this, SchoolMsgAty.class));
                    } else {
                        Intent intent = new Intent(MsgDetailAty.this, MsgManagerAty.class);
                        intent.putExtra("type", "" + type);
                        startActivity(intent);
                    }
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        mCallBack = new HanderCallBack() {
            @Override
            public void onReciveMessage(int what) {

            }
        };
    }

    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The empty drawable is returned at once with zero bounds, so the image takes no space
            // until it loads; if loading never completes, it stays empty.
            final URLDrawable urlDrawable = new URLDrawable();
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Associate the loaded image to the urlDrawable
                    urlDrawable.bitmap = loadedImage;
                    // Set the bounds to the image size
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    // Force re-layout of the TextView:
                    mTextView.invalidate();
                    // Setting the same text again makes the TextView lay out its image spans anew
                    // with the drawable's new bounds; invalidate alone only redraws.
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }
    }

    @SuppressWarnings("deprecation")
    public class URLDrawable extends BitmapDrawable {
        /**
         * Holds the loaded image apart from BitmapDrawable's own bitmap; draw uses only this
         * field.
         */
        protected Bitmap bitmap;
        @Override
        public void draw(Canvas canvas) {
            // draw only once the bitmap has been loaded
            if (bitmap != null) {
                // Drawn unscaled at 0,0. The bounds set to the bitmap's size in onLoadingComplete
                // make the span reserve exactly that space.
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
