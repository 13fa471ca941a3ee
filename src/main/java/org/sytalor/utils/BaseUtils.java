/*
 * Converts between files, bitmaps, Base64 text and GZIP bytes through static methods that hold no
 * shared state. Files and strings go straight through Android's Base64 with the DEFAULT flag.
 * Images are taken from a path or a given Bitmap, compressed to JPEG at quality 80, optionally
 * gzipped, then Base64-encoded with every "+" rewritten as "%2B". decryptGZIP expects Base64 text
 * of GZIP data and returns it as a UTF-8 string, and base64ToBitmap decodes Base64 image data and
 * saves it as a JPEG file. Depending on the method, errors propagate as exceptions, come back as
 * null, or are printed and swallowed.
 */
package org.sytalor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Base64的加密/解密验证
 */
public class BaseUtils {
    
    /**
     * 将文件转换成Base64字符串
     * @param path
     * @return
     * @throws Exception
     */
    public static String encodeBase64File(String path) throws Exception {
        
        // The whole file is read into one array sized from file.length(), so its size must fit in
        // an int; exceptions from opening or reading propagate to the caller.
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        // Base64.DEFAULT wraps the output into lines and ends it with a newline, so the string
        // contains line breaks.
        String file_string = Base64.encodeToString(buffer, Base64.DEFAULT);
        return file_string;
    }
    
    /**
     * 将Base64字符串转换成文件
     * @param parma
     * @param targetPath
     * @throws Exception
     */
    public static void decoderBase64File(String parma, String targetPath)
            throws Exception {
        
        // Decoding happens before the file is opened, so malformed Base64 throws without creating
        // the target, while a valid string overwrites any existing file at targetPath.
        byte[] buffer2 = Base64.decode(parma, Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(targetPath);
        out.write(buffer2);
        out.close();
    }
    
    /**
     * @param filePath
     * @param encode
     * @return  Base64字符串
     */
    public static String imgToBase64(String filePath, String encode) {
        
        Bitmap bitmap = null;
        // A null or empty path, or a file BitmapFactory cannot decode, makes the method return
        // null instead of throwing.
        if ((filePath != null) && (filePath.length() > 0)) {
            bitmap = readBitmap(filePath);
        }
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 80 is lossy and has no alpha channel, so decoding the result does not
        // reproduce the original pixels.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        // Each "+" becomes the three characters "%2B", so a reader must turn "%2B" back into "+"
        // before Base64-decoding; trim removes only the trailing newline, not the inner line
        // breaks.
        byte[] bytes = baos.toByteArray();
        //将“+”号替换为%2B
        String base64String = Base64.encodeToString(bytes, Base64.DEFAULT).replace("+", "%2B")
                .trim();
        return base64String;
    }
    
    public static String bitmapToBase64(Bitmap bitmap, String encode) {
        
        // Same JPEG-at-80 and "%2B" encoding as imgToBase64, but on a Bitmap the caller supplies,
        // so a null bitmap throws NullPointerException.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] bytes = baos.toByteArray();
        String base64String = Base64.encodeToString(bytes, Base64.DEFAULT)
                .replace("+", "%2B")
                .trim();
        return base64String;
    }
    
    public static String bitmapToCompressToBase64(Bitmap bitmap, String encode) {
        
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] bytes = baos.toByteArray();
        // The JPEG bytes are gzipped before encoding, so reading them back needs "%2B" undone,
        // Base64 decoding, then GZIP decompression.
        String base64String = Base64
                .encodeToString(encryptGZIP(bytes), Base64.DEFAULT)
                .replace("+", "%2B")
                .trim();
        return base64String;
    }
    
    /**
     * 从文件中读取出位图
     * @param filePath
     * @return
     */
    private static Bitmap readBitmap(String filePath) {
        
        try {
            // decodeFile returns null for a missing or undecodable file, and the catch turns any
            // exception into null too, so callers see a single failure value.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            return bitmap;
        }
        catch (Exception e) {
            return null;
        }
    }
    
    /**
     * @param buff 被压缩内容 
     * @return 返回压缩后的字节数组
     * 压缩
     */
    public static byte[] encryptGZIP(byte[] buff) {
        
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(buff);
            // The gzip stream must be closed before toByteArray, because close writes the
            // remaining compressed data and the GZIP trailer; reading bos earlier would give a
            // truncated stream.
            gzip.close();
            byte[] array = bos.toByteArray();
            bos.flush();
            bos.close();
            return array;
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // After an IOException the trace is printed and null is returned, so callers must check
        // for null.
        return null;
    }
    
    public static byte[] encryptGZIP(String input) {
        
        // Null or empty input returns null rather than the bytes of an empty GZIP stream.
        if ((input == null) || (input.length() == 0)) {
            return null;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            // The text is gzipped as UTF-8, matching the UTF-8 decoding in decryptGZIP, but the
            // raw result still needs Base64 encoding before decryptGZIP can read it.
            gzip.write(input.getBytes("UTF-8"));
            gzip.close();
            byte[] array = bos.toByteArray();
            bos.flush();
            bos.close();
            return array;
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * @param input 被解压的内容 
     * @return 返回解压后的字符 
     * 解压
     */
    public static String decryptGZIP(String input) {
        
        if ((input == null) || (input.length() == 0)) {
            return null;
        }
        try {
            String strUnZip;
            // The input is the gzip data in Base64, the String form this class gives binary data.
            byte[] buffer = Base64.decode(input, Base64.DEFAULT);
            ByteArrayInputStream bis = new ByteArrayInputStream(buffer);
            GZIPInputStream gzip = new GZIPInputStream(bis);
            // This array is only a read buffer: the loop appends each chunk to bos until read
            // returns -1, so output larger than 1,000,000 bytes is still collected whole.
            byte[] data = new byte[1000000];
            int size = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while ((size = gzip.read(data, 0, data.length)) != -1) {
                bos.write(data, 0, size);
            }
            gzip.close();
            bos.flush();
            buffer = bos.toByteArray();
            bos.close();
            // Bytes that are not valid UTF-8 are replaced by this String constructor rather than
            // raising an exception.
            strUnZip = new String(buffer, "UTF-8");
            return strUnZip;
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // Malformed GZIP data surfaces as an IOException and ends here as null, while invalid
        // Base64 throws IllegalArgumentException, which is not caught.
        return null;
    }
    
    //base64转为图片
    public static void base64ToBitmap(String base64Data, String mingcheng,
            String format) {
        
        // Invalid Base64 throws out of this method; data that decodes but is not an image makes
        // decodeByteArray return null, so the method returns without writing anything.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return;
        }
        // The file name is resolved under the fixed /sdcard/ directory, and opening the stream
        // creates or truncates that file.
        File file = new File("/sdcard/", mingcheng);//将要保存图片的路径
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(file);
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Quality 100 re-encodes the image as JPEG whatever its input format was; the stream is
        // closed on both branches, and a failed compress can leave a partial or empty file.
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout)) {
            try {
                fout.flush();
                fout.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            try {
                fout.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
