/*
 * Manages the image attachments of one visit record, named by the Intent extra "id". getData loads
 * the record and keeps only its image entries. They appear in a three-column grid whose last cell
 * is an add placeholder. Adding takes a photo or picks one from the gallery, and uploadAvatar
 * uploads it at once and inserts it before the placeholder. The right title button sends the paths
 * gathered in picList to toUpData. listBeans is the grid's data for every handler, so getData must
 * succeed before any upload or click can work.
 */
package com.zallatix.wmxt.ui.user;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.zallatix.wmxt.R;
import com.zallatix.wmxt.api.BaseFinancialObserverHttp;
import com.zallatix.wmxt.api.HttpClient;
import com.zallatix.wmxt.api.HttpResponse;
import com.zallatix.wmxt.base.BaseActivity;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.data.GlobalVarible;
import com.zallatix.wmxt.model.financial.VisitRegisterDetailBean;
import com.zallatix.wmxt.ui.adapter.financial.RvUpImageAdapter;
import com.zallatix.wmxt.utils.DisplayUtil;
import com.zallatix.wmxt.utils.FileUtil;
import com.zallatix.wmxt.utils.GridSpaceItemDecoration;
import com.zallatix.wmxt.utils.MyPermissionCheck;
import com.zallatix.wmxt.utils.MyUtils;
import com.zallatix.wmxt.view.CreateHeadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpImageActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView textEmpty;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * The visit id from the extra "id". getData sends it, and toUpData attaches it to each new
     * image as visitId.
     */
    private String mid;
    /**
     * The grid's rows. After getData the last element is always the empty placeholder for the add
     * cell, and later inserts and reads count on that.
     */
    private List<VisitRegisterDetailBean.ListBean> listBeans = new ArrayList<>();
    private RvUpImageAdapter adapter;

    private Uri cutUri;
    /**
     * The URI handed to the camera as output. fi is the file behind it, and request code 21 reads
     * the captured path from fi.
     */
    private Uri picTempUri;
    /**
     * Server paths returned by uploadAvatar on this screen. toUpData submits exactly these, and a
     * local delete removes the matching path.
     */
    private List<String> picList = new ArrayList<>();
    private File fi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_up_image);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // mid must be read before getData, because its request body carries it.
        mid = getIntent().getStringExtra("id");
        setTopTitle("我的资料");
        setbtn_rightTitle("上传");
        setbtn_rightTitleColor(Color.parseColor("#FF60A6FB"));
        getData();
        getbtn_left().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getbtn_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUpData();
            }
        });
    }

    private void getData() {
        // The dialog is closed in onNext whatever the response code is.
        showDialog("数据加载中..");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().getMyVisitDetail(GlobalVarible.creditUserInfo.getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<VisitRegisterDetailBean>(this) {
                    @Override
                    public void onSuccess(VisitRegisterDetailBean bean) {
                        VisitRegisterDetailBean.ListBean listBean = new VisitRegisterDetailBean.ListBean();
                        // The filter is a case-sensitive suffix match: "a/b.jpg" is kept, while
                        // "a/b.JPG" and "a/b.pdf" are dropped.
                        if (bean.getList() != null && bean.getList().size() > 0) {//只添加照片
                            for (int i = 0; i < bean.getList().size(); i++) {
                                VisitRegisterDetailBean.ListBean nListbean = bean.getList().get(i);
                                if (nListbean.getAttachmentPath().endsWith("png")
                                        || nListbean.getAttachmentPath().endsWith("jpg")
                                        || nListbean.getAttachmentPath().endsWith("jpeg")
                                        || nListbean.getAttachmentPath().endsWith("gif")) {
                                    listBeans.add(nListbean);
                                }
                            }
                        }
                        // The placeholder is added even when no image survives the filter, giving
                        // [placeholder], so the grid always has an add cell.
                        listBeans.add(listBean);//（+的图标）
                        setAdapter();
                    }

                    @Override
                    public void onNext(HttpResponse<VisitRegisterDetailBean> bean) {
                        // super.onNext runs first; then the dialog is closed, and any code other
                        // than 200 shows the server message.
                        super.onNext(bean);
                        dismissDialog();
                        if (bean.getCode() != 200) {
                            MyUtils.showCenterToast(UpImageActivity.this, bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Only getData's onSuccess calls this. It builds the adapter over the shared listBeans and
     * sets a 3-column grid whose column count matches the decoration's.
     */
    private void setAdapter() {
        adapter = new RvUpImageAdapter(this, listBeans);
        adapter.setOnItemListener(new MyItemClickListener());
        // 15 dp vertical spacing and 10 dp horizontal spacing, converted to pixels for the
        // decoration.
        int verticalSpace = DisplayUtil.dip2px(this, 15.0F);
        int horizontalSpace = DisplayUtil.dip2px(this, 10.0F);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, horizontalSpace, verticalSpace, verticalSpace, verticalSpace));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Used for entries that already carry a server id. The entry leaves listBeans only after the
     * server answers 200, so the grid stays unchanged on failure.
     */
    private void toDelete(VisitRegisterDetailBean.ListBean listBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", listBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpClient.Builder.getYJOAServer().toDeleteImg(GlobalVarible.creditUserInfo.getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Object>(this) {
                    @Override
                    public void onSuccess(Object bean) {
                    }

                    @Override
                    public void onNext(HttpResponse<Object> bean) {
                        super.onNext(bean);
                        dismissDialog();
                        if (bean.getCode() != 200) {
                            MyUtils.showCenterToast(UpImageActivity.this, bean.getMessage());
                        } else {
                            listBeans.remove(listBean);
                            adapter.updataList(listBeans);
                        }
                    }
                });
    }

    private void toUpData() {
        // Builds one JSON object per path in picList. An empty picList sends "[]".
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < picList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The name is the current millisecond time plus "img", for example "12345img".
                // Objects built in the same millisecond get the same name.
                String myname = System.currentTimeMillis() + "img";
                jsonObject.put("visitId", mid);
                jsonObject.put("attachmentPath", picList.get(i));
                jsonObject.put("percentage", "100");
                jsonObject.put("attachmentName", myname);
                jsonObject.put("name", myname);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String info = jsonArray.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), info);
        HttpClient.Builder.getYJOAServer().toUpImg(GlobalVarible.creditUserInfo.getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseFinancialObserverHttp<Object>(this) {
                    @Override
                    public void onSuccess(Object bean) {
                    }

                    @Override
                    public void onNext(HttpResponse<Object> bean) {
                        super.onNext(bean);
                        dismissDialog();
                        if (bean.getCode() != 200) {
                            MyUtils.showCenterToast(UpImageActivity.this, bean.getMessage());
                        } else {
                            // On success the screen closes, so later uploads start from a fresh
                            // getData.
                            MyUtils.showCenterToast(UpImageActivity.this, "上传成功！");
                            finish();
                        }
                    }
                });
    }

    private class MyItemClickListener implements RvUpImageAdapter.RvNewsItemClickListener {

        @Override
        public void onClick(int pos, VisitRegisterDetailBean.ListBean listBean, int type) {
            switch (type) {
                case 0://添加
                    checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                    break;
                case 1://浏览
                    ArrayList<String> picsList = new ArrayList<>();
                    // The loop stops one short of the end to skip the placeholder. With two images
                    // listBeans has size 3 and picsList gets 2 entries, so pos from the grid
                    // indexes picsList directly.
                    for (int i = 0; i < listBeans.size() - 1; i++) {
                        // Each path is joined to Constants.URL_YQ_BASE, so entries must hold
                        // server-relative paths, as both getData and uploadAvatar store.
                        picsList.add(Constants.URL_YQ_BASE + listBeans.get(i).getAttachmentPath());
                    }
                    PhotoPreview.builder().setPhotos(picsList).setCurrentItem(pos).setShowToolbar(false).start(UpImageActivity.this);
                    break;
                case 2://删除
                    // An entry with an id is stored on the server and is deleted there. An entry
                    // without one came from uploadAvatar on this screen and is removed only
                    // locally, and also from picList, so toUpData will not send it.
                    if (!TextUtils.isEmpty(listBean.getId())) {
                        toDelete(listBean);
                    } else {
                        listBeans.remove(listBean);
                        picList.remove(listBean.getAttachmentPath());
                        adapter.updataList(listBeans);
                    }
                    break;
            }

        }
    }

    private void checkPermissions(String... permissions) {
        // Below API 23 no runtime grant is needed, so the choice dialog opens at once.
        if (Build.VERSION.SDK_INT < 23) {
            toAfterPermission();
        } else {
            // A true result from checkPermission leads to a request. Its outcome comes back
            // through onRequestPermissionsResult, which opens the dialog if all permissions are
            // granted.
            if (MyPermissionCheck.checkPermission(this, permissions)) {
                MyPermissionCheck.toRequestPermis(UpImageActivity.this, null, permissions);
            } else {
                toAfterPermission();
            }
        }
    }

    private void toAfterPermission() {
        // The user's choice in this dialog arrives in OnClickItemClickListener.onClick.
        CreateHeadDialog cf = new CreateHeadDialog();
        cf.setonPopClickListener(new OnClickItemClickListener());
        cf.show(getSupportFragmentManager(), null);
    }

    private class OnClickItemClickListener implements CreateHeadDialog.onPopClickListener {

        @Override
        public void onClick(int pos) {
            // pos 0 opens the camera; any other value opens the gallery.
            if (pos == 0) {
                String path = FileUtil.getFileFolder(UpImageActivity.this, "picture");
                // The time-stamped name keeps captures apart. fi is kept in a field because the
                // camera result is read from this file and not from the returned Intent.
                fi = new File(path, System.currentTimeMillis() + "pic_camera.jpg");
                if (Build.VERSION.SDK_INT < 24) {
                    picTempUri = Uri.fromFile(fi);
                } else {
                    picTempUri = FileProvider.getUriForFile(UpImageActivity.this, "com.zallatix.wmxt.provider", fi);
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT < 24) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, picTempUri);
                } else {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, picTempUri);
                    // Grants the camera app read access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                // Request codes 20 (gallery) and 21 (camera) must match the cases in
                // onActivityResult.
                startActivityForResult(intent, 21);
            } else {//从相册取
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                startActivityForResult(intent, 20);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imgPath = "";
        switch (requestCode) {
            case 20://相册取的
                // This case checks only that data is not null and ignores resultCode. The picked
                // content URI is turned into a file path through the media DATA column.
                if (data != null) {
                    Uri selectedImageUri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    CursorLoader cursorLoader = new CursorLoader(UpImageActivity.this, selectedImageUri, filePathColumn, null, null, null);
                    // loadInBackground is called directly here, so the query runs on the main
                    // thread.
                    Cursor cursor = cursorLoader.loadInBackground();
                    cursor.moveToFirst();
                    imgPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                    cursor.close();
                    if (imgPath != null && imgPath.length() > 0) {
                        uploadAvatar(imgPath);
                    }
                }
                break;
            case 21:
                Log.i("mylog", "result2 : " + data);
                if (resultCode == RESULT_OK && picTempUri != null) {
                    // Uri.fromFile(fi).getPath() gives fi's absolute path. The check on picTempUri
                    // confirms a capture was started on this screen.
                    imgPath = Uri.fromFile(fi).getPath();
                    if (imgPath != null && imgPath.length() > 0) {
                        uploadAvatar(imgPath);
                    }
                }
                break;
            case 22:
                if (resultCode == RESULT_OK) {
                    // cutUri is read here without a null check, so this case needs cutUri to be
                    // set first.
                    imgPath = cutUri.getPath();
                    uploadAvatar(imgPath);
                }
                break;
        }
    }

    /**
     * Sends the file as the multipart field "file" under its own name. The JSON reply is read by
     * hand: code "200" means data holds the server path.
     */
    private void uploadAvatar(final String path) {
        showDialog("数据加载中...");
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HttpClient.Builder.getYJOAServer().uploadImage(GlobalVarible.creditUserInfo.getId(), part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        MyUtils.showCenterToast(UpImageActivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(JsonObject json) {
                        dismissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(json.toString());
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            if (code.equals("200")) {
                                String picPath = jsonObject.getString("data");
                                // The path goes into picList for toUpData and into a new entry for
                                // the grid.
                                picList.add(picPath);
                                VisitRegisterDetailBean.ListBean listBean = new VisitRegisterDetailBean.ListBean();
                                listBean.setAttachmentPath(picPath);
                                // Inserts before the placeholder: [a, b, +] becomes [a, b, new,
                                // +]. This needs getData to have filled listBeans and built the
                                // adapter.
                                listBeans.add(listBeans.size() - 1, listBean);
                                adapter.updataList(listBeans);
                            } else {
                                MyUtils.showCenterToast(UpImageActivity.this, message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 12 is handled; other codes are passed to super and nothing more.
        if (requestCode == 12) {
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                toAfterPermission();
            } else {
                // 弹出对话框引导用户去设置
                MyPermissionCheck.showShouldRequestDialog(UpImageActivity.this, null,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    public static String getRealFilePath( final Context context, final Uri uri ) {
        // Turns a URI into a file path. A null uri gives null, and a URI with no scheme or a file
        // scheme gives its path.
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }
}
