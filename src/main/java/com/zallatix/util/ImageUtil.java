/*
 * Groups screen-size queries, video metadata, QR rendering and image upload. Both upload methods
 * go through buildRequest, which checks the shared uploading flag, limits the bitmap's pixel
 * memory, encodes it as JPEG at quality 100 and base64 before NRBPackageBiz sends it. The flag
 * stays set from a built request until resetUploadingStatus, and any upload started in between
 * returns without calling its callback. The two QR methods differ only in error-correction level
 * and margin width.
 */
package com.zallatix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zallatix.bean.request.UploadImageRequestBean;
import com.zallatix.exception.FileSizeTooBigException;
import com.zallatix.nrbhttpbiz.HttpBusiness;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * 屏幕尺寸、视频信息、二维码生成和图片上传。
 * 上传同一时间只允许一张：上传开始后直到调用方在响应里调用 resetUploadingStatus 之前，新的上传被忽略。
 */
public class ImageUtil {

    /** 位图像素内存上限 2M（getByteCount，不是 JPEG 大小）。 */
    private static final int MAX_BYTE_COUNT = 2 * 1024 * 1024;

    /**
     * Shared by uploadIDPicture and uploadID, so one pending upload of either kind blocks both. It
     * is read and written only inside static synchronized methods, which hold the same class lock.
     */
    private static boolean uploading = false;

    /** 屏幕的像素宽高。 */
    public static Point getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Falls back to the resource display metrics when no window manager is returned.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /** 屏幕高宽比，如 1080x1920 得 1.777。 */
    public static float getScreenRate(Context context) {
        Point p = getDisplayMetrics(context);
        // A zero width would make the float division give infinity or NaN, so 0 is returned
        // instead.
        if (p.x == 0) {
            return 0f;
        }
        return (float) p.y / (float) p.x;
    }

    /** 视频时长（毫秒数的字符串），读不到时返回空串。 */
    public static String getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // extractMetadata gives null when the file has no duration entry.
            return duration == null ? "" : duration;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** 视频的一帧作缩略图，取不到时返回 null。 */
    public static Bitmap getVideoThumb(String path) {
        return BitmapUtil.getVideoThumb(path);
    }

    /**
     * 生成 size x size 像素的黑白二维码（UTF-8，纠错级别 M，留 2 个模块宽的白边）。
     */
    public static Bitmap Create2DCode(String content, int size) throws WriterException {
        return createQrCode(content, size, ErrorCorrectionLevel.M, 2);
    }

    /**
     * 生成 size x size 像素的黑白二维码（UTF-8，纠错级别 H，白边 1 个模块），适合内容较长或要远距离扫的场合。
     */
    public static Bitmap Create2DCode1(String content, int size) throws WriterException {
        return createQrCode(content, size, ErrorCorrectionLevel.H, 1);
    }

    private static Bitmap createQrCode(String content, int size, ErrorCorrectionLevel level, int margin)
            throws WriterException {
        if (size <= 0) {
            throw new WriterException("size must be positive: " + size);
        }
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, margin);
        // The matrix can be larger than size when the code needs more modules than fit, so the
        // bitmap uses the matrix's own width and height.
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major fill: pixel (x, y) lands at y * width + x, opaque black for set
                // modules and opaque white otherwise.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 上传图片（请求号 307，system/imageupload），结果交给 callBack。
     *
     * @param category 服务器上的文件分类，如 "UploadUserProfile"
     * @throws FileSizeTooBigException 位图像素内存超过 2M
     */
    public static void uploadIDPicture(String userid, String filename, String category, Bitmap bmp,
                                       HttpBusiness.RequestCallBack callBack) throws FileSizeTooBigException {
        UploadImageRequestBean requestBean = buildRequest(userid, filename, category, bmp);
        // Null means an upload is already pending or bmp is null. The call then returns without
        // ever invoking callBack.
        if (requestBean == null) {
            return;
        }
        NRBPackageBiz.uploadPicture(requestBean, callBack);
    }

    /**
     * 上传身份证图片做识别（请求号 308，ocr/idscan），结果交给 callBack。
     *
     * @throws FileSizeTooBigException 位图像素内存超过 2M
     */
    public static void uploadID(String userid, String filename, String category, Bitmap bmp,
                                HttpBusiness.RequestCallBack callBack) throws FileSizeTooBigException {
        UploadImageRequestBean requestBean = buildRequest(userid, filename, category, bmp);
        if (requestBean == null) {
            return;
        }
        NRBPackageBiz.uploadId(requestBean, callBack);
    }

    /** 标记当前没有图片在上传，下一次上传才会发出。 */
    public static synchronized void resetUploadingStatus() {
        // The response handling for either upload must call this on success and on failure; until
        // it does, every later upload is dropped.
        uploading = false;
    }

    /** 已有上传在进行或位图为空时返回 null；否则置上传标记并返回带 base64 内容的请求。 */
    private static synchronized UploadImageRequestBean buildRequest(String userid, String filename, String category,
                                                                    Bitmap bmp) throws FileSizeTooBigException {
        if (uploading || bmp == null) {
            return null;
        }
        // getByteCount is width times height times bytes per pixel. An 800x600 ARGB_8888 bitmap
        // (1,920,000) passes, while 1024x768 (3,145,728) throws. The throw leaves uploading unset,
        // so a smaller retry can go out.
        if (bmp.getByteCount() > MAX_BYTE_COUNT) {
            throw new FileSizeTooBigException();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        byte[] buffer = out.toByteArray();
        try {
            out.close();
        } catch (IOException ignored) {
        }
        UploadImageRequestBean requestBean = new UploadImageRequestBean();
        requestBean.userid = userid;
        requestBean.filename = filename;
        requestBean.filetype = "img";
        requestBean.filecategory = category;
        requestBean.content = new String(Base64.encode(buffer, Base64.DEFAULT));
        // Set only after the size check and the encoding have finished, so a failed build never
        // leaves the flag set.
        uploading = true;
        return requestBean;
    }
}
