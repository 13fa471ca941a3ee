/*
 * Drives a Bluetooth receipt printer over an RFCOMM socket. connectPrinter opens the socket on a
 * new thread, sends the init command and reports back on the main thread. After that, printText,
 * printImage, addEndLine and cutPage write ESC/POS bytes straight to the shared output stream, and
 * finish closes it. Stream and socket are guarded by the object lock, so writes and disconnects
 * from different threads do not interleave. Writing before a successful connect raises
 * IOException, which cutPage passes on and the other print methods log.
 */
package com.zallatix.wmxt.utils.print;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 蓝牙小票打印机（ESC/POS 指令，经蓝牙串口 SPP 发送）。
 */
public class PrintUtils {

    private static final String TAG = "PrintUtils";
    /**
     * 蓝牙串口服务 UUID
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * 58mm 纸的可打印宽度（点）
     */
    private static final int PAPER_WIDTH_DOTS = 384;
    /**
     * Text is encoded in GBK, where each Chinese character takes two bytes.
     */
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Sent right after each connect.
     */
    private static final byte[] INIT = {0x1B, 0x40};
    private static final byte[] LINE_FEED = {0x0A};
    /**
     * 走纸后半切
     */
    private static final byte[] CUT_PAPER = {0x1D, 0x56, 0x42, 0x00};

    /**
     * The target device is fixed, so another printer needs a new PrintUtils.
     */
    private final BluetoothDevice mDevice;
    /**
     * Used to deliver the connection result on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null while disconnected. It is set together with mSocket under the lock and cleared by
     * finish.
     */
    private BluetoothSocket mSocket;
    private OutputStream mOutputStream;

    public PrintUtils(BluetoothDevice device) {
        this.mDevice = device;
    }

    /**
     * 在后台线程连接打印机，结果在主线程回调：连接成功 onSuccess，失败 onFailure。
     */
    public void connectPrinter(final Runnable onSuccess, final Runnable onFailure) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean connected = false;
                BluetoothSocket socket = null;
                try {
                    // connect blocks until the link is up or fails, which is why this runs on its
                    // own thread.
                    socket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                    // Holding the lock means a write or finish on another thread sees the socket
                    // and stream set together.
                    synchronized (PrintUtils.this) {
                        mSocket = socket;
                        mOutputStream = socket.getOutputStream();
                        mOutputStream.write(INIT);
                        mOutputStream.flush();
                    }
                    connected = true;
                } catch (Exception e) {
                    Log.e(TAG, "connect failed", e);
                    // finish clears any state already assigned, such as when INIT failed after the
                    // socket was stored. The local socket is also closed in case it was never
                    // stored.
                    finish();
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException closeError) {
                            Log.e(TAG, "close socket failed", closeError);
                        }
                    }
                }
                final boolean ok = connected;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Exactly one of the two callbacks runs per attempt, and either may be
                        // null.
                        Runnable callback = ok ? onSuccess : onFailure;
                        if (callback != null) {
                            callback.run();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 打印一段文字并换行。align：0 左对齐，1 居中，2 右对齐，其他值（如 -1）保持打印机当前对齐方式。
     */
    public void printText(String text, int align) {
        try {
            // Alignment stays in the printer's state until changed, so it carries over to later
            // text until printImage or addEndLine sets it again.
            if (align >= 0 && align <= 2) {
                write(new byte[]{0x1B, 0x61, (byte) align});
            }
            if (text != null) {
                // A null text still prints an empty line through the line feed below.
                write(text.getBytes(GBK));
            }
            write(LINE_FEED);
        } catch (IOException e) {
            Log.e(TAG, "printText failed", e);
        }
    }

    /**
     * 打印图片（黑白光栅位图，超过纸宽时等比缩小），居中。
     */
    public void printImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            // Centering is set for the image and put back to left afterwards.
            write(new byte[]{0x1B, 0x61, 0x01});
            write(rasterCommand(bitmap));
            write(LINE_FEED);
            write(new byte[]{0x1B, 0x61, 0x00});
        } catch (IOException e) {
            Log.e(TAG, "printImage failed", e);
        }
    }

    /**
     * 一张小票结束：打一条分隔线并走纸几行。
     */
    public void addEndLine() {
        try {
            write(new byte[]{0x1B, 0x61, 0x00});
            write("--------------------------------".getBytes(GBK));
            // Three line feeds after the dash line move the paper on.
            write(new byte[]{0x0A, 0x0A, 0x0A});
        } catch (IOException e) {
            Log.e(TAG, "addEndLine failed", e);
        }
    }

    /**
     * 走纸并切纸
     */
    public void cutPage() throws IOException {
        // Three lines are fed before the cut command.
        write(new byte[]{0x0A, 0x0A, 0x0A});
        write(CUT_PAPER);
    }

    /**
     * 断开连接
     */
    public synchronized void finish() {
        try {
            if (mOutputStream != null) {
                mOutputStream.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "close stream failed", e);
        }
        try {
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "close socket failed", e);
        }
        mOutputStream = null;
        mSocket = null;
    }

    /**
     * Each write is flushed at once, so every command is handed to the socket before the call
     * returns.
     */
    private synchronized void write(byte[] data) throws IOException {
        if (mOutputStream == null) {
            throw new IOException("printer not connected");
        }
        mOutputStream.write(data);
        mOutputStream.flush();
    }

    /**
     * GS v 0 光栅位图指令
     */
    private static byte[] rasterCommand(Bitmap source) {
        Bitmap bitmap = source;
        // Wider images are scaled to 384 dots keeping the aspect ratio, so 768x200 becomes
        // 384x100; narrower images keep their size.
        if (bitmap.getWidth() > PAPER_WIDTH_DOTS) {
            int height = bitmap.getHeight() * PAPER_WIDTH_DOTS / bitmap.getWidth();
            bitmap = Bitmap.createScaledBitmap(bitmap, PAPER_WIDTH_DOTS, height, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Each row packs 8 pixels per byte, rounded up, so a width of 100 gives 13 bytes.
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        out.write(0x00);
        // Width in bytes and height in dots follow as 16-bit values, low byte first.
        out.write(bytesPerRow & 0xff);
        out.write((bytesPerRow >> 8) & 0xff);
        out.write(height & 0xff);
        out.write((height >> 8) & 0xff);
        for (int y = 0; y < height; y++) {
            for (int xByte = 0; xByte < bytesPerRow; xByte++) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = xByte * 8 + bit;
                    if (x < width && isDark(bitmap.getPixel(x, y))) {
                        // The leftmost pixel of each group goes in the top bit, and pixels past
                        // the width in a row's last byte stay 0.
                        b |= 0x80 >> bit;
                    }
                }
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    private static boolean isDark(int pixel) {
        // Mostly transparent pixels print as white.
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        // Gray uses the 299/587/114 weights over 1000. Pure red gives 76 and prints dark, while
        // pure green gives 149 and prints white.
        int gray = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        return gray < 128;
    }
}
