/*
 * Previews a remote document in three stages. show puts the URL into the intent, onCreate checks
 * it and calls download, and download reuses a cached copy or fetches the file with OkHttp on a
 * background thread. The network callback streams the body to a temporary file, renames it into
 * place and posts openFile to the main-thread handler, while each failure posts postFailure
 * instead. openFile tries the TBS reader for the file's extension and falls back to handing the
 * original URL to another app. onDestroy cancels the request, stops the reader and drops any posts
 * not yet run.
 */
package com.zallatix.wmxt.ui.user.word;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.TbsReaderView;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.utils.MyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shows a document link from a news page (Word, Excel, PowerPoint, text and the like): the file is
 * downloaded into the cache and opened with the TBS file reader. When the reader cannot open the
 * type, the link is handed to another app. Start it with show(context, url).
 */
public class FileDisplayActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    /**
     * Intent key shared by show, which writes the URL, and onCreate, which reads it.
     */
    private static final String EXTRA_URL = "url";

    /**
     * Both views are read without null checks, so they must be filled by ButterKnife.bind before
     * onCreate reaches the URL check.
     */
    FrameLayout flReader;
    TextView tvState;
    private TbsReaderView readerView;
    private String mUrl;
    /**
     * OkHttp callbacks arrive on a background thread. Every view update is posted through this
     * main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so onDestroy can cancel an unfinished download. It stays null when the URL was empty or
     * the file came from the cache.
     */
    private Call call;

    /**
     * The only entry point that supplies the URL. Without it, onCreate shows its empty-address
     * message.
     */
    public static void show(Context context, String url) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_file_display);
        ButterKnife.bind(this);
        setTopTitle("文件预览");
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A missing or empty extra stops here, so no download starts and call stays null.
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(mUrl)) {
            tvState.setText("文件地址为空");
            return;
        }
        download();
    }

    private void download() {
        // The cache path is cacheDir/filedisplay/ plus fileName(mUrl). The same URL therefore
        // lands on the same file every time.
        final File file = new File(new File(getCacheDir(), "filedisplay"), fileName(mUrl));
        // A zero-length file counts as absent and is downloaded again.
        if (file.exists() && file.length() > 0) {
            openFile(file);
            return;
        }
        call = new OkHttpClient().newCall(new Request.Builder().url(mUrl).build());
        call.enqueue(new Callback() {
            // Network errors, and a cancel from onDestroy, both end up here.
            @Override
            public void onFailure(Call c, IOException e) {
                postFailure();
            }

            @Override
            public void onResponse(Call c, Response response) {
                ResponseBody body = response.body();
                // For example, a 404 reply is not successful. The response is closed here because
                // the finally block below is not reached on this path.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    postFailure();
                    return;
                }
                // Downloading to a .tmp sibling and renaming afterwards means the cache check
                // above never takes a half-written file for a finished one.
                File temp = new File(file.getParentFile(), file.getName() + ".tmp");
                InputStream in = null;
                OutputStream out = null;
                try {
                    // The result of mkdirs is ignored. If the folder still does not exist,
                    // FileOutputStream throws and the catch reports failure.
                    file.getParentFile().mkdirs();
                    in = body.byteStream();
                    out = new FileOutputStream(temp);
                    // Copies in 8 KB chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    // Closing before the rename makes sure all bytes are written out. Setting out
                    // to null stops the finally block from closing it twice.
                    out.close();
                    out = null;
                    // A failed rename is turned into an IOException, so the temp file is deleted
                    // and the failure is shown like any other.
                    if (!temp.renameTo(file)) {
                        throw new IOException("rename failed");
                    }
                    // openFile builds and adds views, so it must run on the main thread. It is
                    // skipped if the screen is already closing.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                openFile(file);
                            }
                        }
                    });
                } catch (IOException e) {
                    // Removes the partial download, so the next attempt starts from nothing.
                    temp.delete();
                    postFailure();
                } finally {
                    // Runs on every path after the body check, releasing both streams and the
                    // response.
                    closeQuietly(in);
                    closeQuietly(out);
                    response.close();
                }
            }
        });
    }

    /**
     * Callable from any thread, because the UI change is posted to the main handler. The
     * isFinishing check keeps a late result from touching a closing screen.
     */
    private void postFailure() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    tvState.setText("文件下载失败");
                    MyUtils.showCenterToast(FileDisplayActivity.this, "文件下载失败，请稍后重试");
                }
            }
        });
    }

    /**
     * The extension comes from the cached file's name, so it is whatever fileName kept from the
     * URL's last segment.
     */
    private void openFile(File file) {
        String ext = extension(file.getName());
        boolean opened = false;
        try {
            readerView = new TbsReaderView(this, this);
            // preOpen asks the reader whether it handles this extension. An empty extension skips
            // the reader and goes straight to the fallback.
            if (!TextUtils.isEmpty(ext) && readerView.preOpen(ext, false)) {
                flReader.addView(readerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                Bundle bundle = new Bundle();
                // The reader gets the local file path and the cache directory for its own
                // temporary files.
                bundle.putString("filePath", file.getAbsolutePath());
                bundle.putString("tempPath", getCacheDir().getAbsolutePath());
                readerView.openFile(bundle);
                tvState.setVisibility(View.GONE);
                opened = true;
            }
        } catch (RuntimeException e) {
            opened = false;
        }
        // The fallback passes the original remote URL, not the cached file, to openWithOtherApp.
        if (!opened) {
            tvState.setText("当前无法预览该文件");
            openWithOtherApp();
        }
    }

    private void openWithOtherApp() {
        try {
            // When no installed app handles ACTION_VIEW for this URL, the user only sees a toast.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
        } catch (ActivityNotFoundException e) {
            MyUtils.showCenterToast(this, "没有可以打开该文件的应用");
        }
    }

    /**
     * Reader events are received but not acted on.
     */
    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    @Override
    protected void onDestroy() {
        // The cancel makes OkHttp call onFailure. Its post is then either removed below or dropped
        // by the isFinishing check.
        if (call != null) {
            call.cancel();
        }
        // Set whenever openFile ran, even if the reader ended up unused.
        if (readerView != null) {
            readerView.onStop();
        }
        // Drops openFile and failure posts still queued, before the activity is torn down.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The file name is the URL's last path segment without its query, reduced to safe characters;
     * the same URL always maps to the same cached file.
     */
    private static String fileName(String url) {
        String path = url;
        // The query is removed before the name is taken. Example: .../docs/Report 1.docx?v=2 gives
        // the path .../docs/Report 1.docx and the name Report 1.docx.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        // Every character outside letters, digits, dot, underscore and hyphen becomes _, so Report
        // 1.docx becomes Report_1.docx.
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        // A URL ending in / gives an empty name, which becomes file. A name such as .docx becomes
        // file.docx, so it is never a hidden file and still has its extension.
        if (TextUtils.isEmpty(name) || name.startsWith(".")) {
            name = "file" + name;
        }
        // The hash is taken over the full URL, query included. Two URLs with the same last segment
        // but different queries therefore get different cache files, unless their hashes collide.
        return Math.abs(url.hashCode()) + "_" + name;
    }

    /**
     * Examples: a.DOCX gives docx, while readme and a. both give an empty string.
     */
    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase();
    }

    /**
     * Errors on close are swallowed, so cleanup in a finally block cannot hide the outcome of the
     * download.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
