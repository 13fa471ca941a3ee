/*
 * Connects to the phone's secure element through OmaSEService from app.smartcard and exchanges
 * hex-string APDUs with it, as a process-wide singleton. init starts the service, and its
 * serviceConnected callback runs initSession on a new thread. initSession opens a session on the
 * first reader whose name starts with "SIM" and reports the outcome through sendResult, which
 * posts to the main thread. After a successful result, callers send a select first: transmitAPDU
 * turns it into a new logical channel, and later non-select commands go over that channel.
 */
package com.jalmetro.cmicardplatform.oma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.se.omapi.SEService;
import android.text.TextUtils;
import android.util.Log;

import app.smartcard.OmaChannel;
import app.smartcard.OmaReader;
import app.smartcard.OmaSEService;
import app.smartcard.OmaSession;

import com.jalmetro.cmicardplatform.oma.utils.ApduUtils;
import com.jalmetro.cmicardplatform.oma.utils.DataConvertUtil;
import com.jalmetro.cmicardplatform.utils.LogUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 非接触式卡 OMA实现
 */
public class OmaImpl implements Oma, OmaSEService.CallBack {

    /**
     * The callback is kept both strongly here and weakly in mCallback. sendResult tries the weak
     * reference first and falls back to this field once it has been cleared; after release, which
     * nulls this field, no one is told.
     */
    public Oma.OmaInitCallback omaInitCallback;
    /**
     * Set to null on every failure reported through sendResult, and by release once connected, so
     * the next init builds a new service.
     */
    private OmaSEService mOmaSEService;
    /**
     * Opened by initSession and reused by every select. While it is null, openChannel catches the
     * resulting NullPointerException and returns null.
     */
    private OmaSession mSession;
    private OmaChannel mChannel;
    private WeakReference<Oma.OmaInitCallback> mCallback;
    private static OmaImpl mOma;
    /**
     * Bound to the main looper, so init results reach the callback on the main thread even though
     * initSession runs on a worker thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Context  mContext;
    private SEService seService;


    private OmaImpl(Context context) {
        mContext = context;
    }
    /**
     * Only the first call's Context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized OmaImpl getInstance(Context context){
        if (mOma == null){
            mOma = new OmaImpl(context);
        }
        return mOma;
    }


    /**
     * Every branch ends in a sendResult call. A disconnected service or an empty reader list gives
     * 服务初始化失败, a missing or absent secure element gives 安全模块不可用, and an opened session gives
     * success.
     */
    private void initSession() {
        LogUtil.i("devlog===================initSession=================1");
        if (mOmaSEService != null && mOmaSEService.isConnected()) {
            LogUtil.i("devlog===================initSession=================2");
            try {
                OmaReader targetReader = null;
                OmaReader[] readers = mOmaSEService.getReaders();
                LogUtil.i("devlog===================initSession=================3");
                if (readers.length < 1){
                    Log.i("devlog","===================initSession=================9");
                    sendResult(false, "服务初始化失败");
                } else {
                    for (int i = 0; i < readers.length; i++) {
                        // The first match wins: readers named A, SIM1 and SIM2 give SIM1.
                        if (readers[i].getName().startsWith(getReaderNamePrefix())) {
                            targetReader = readers[i];
                            Log.i("devlog","===================initSession=================4");
                            break;
                        }
                    }
                    Log.i("devlog","===================initSession=================5");
                    // Both no prefix match and a match that fails isSecureElementPresent() report
                    // 安全模块不可用.
                    if (targetReader == null || !targetReader.isSecureElementPresent()) {
                        Log.i("devlog","===================initSession=================8");
                        sendResult(false, "安全模块不可用");
                    } else {
                        try {
                            mSession = targetReader.openSession();
                            Log.i("devlog","===================initSession=================6");
                            sendResult(true, "服务初始化成功");
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.i("devlog","===================initSession=================7");
                            sendResult(false, "服务初始化异常："+e.getMessage());
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("devlog","===================initSession=================10");
                sendResult(false, "服务初始化异常："+e.getMessage());
            }
            Log.i("devlog","===================initSession=================11");
        } else {
            Log.i("devlog","===================initSession=================12");
            sendResult(false, "服务初始化失败");
        }
    }

    /**
     * On success, returns the select response as hex. A null channel returns plain text instead,
     * and a non-security exception returns null. mChannel is assigned before the null check, so a
     * failed open replaces the previous reference.
     */
    private String openChannel(String hexAid) {
        OmaChannel channel = null;
        try {
            channel = mSession.openLogicalChannel(DataConvertUtil.hexStringToBytes(hexAid));
            mChannel = channel;
            if (channel == null) {
                return "channel is null";
            }
            return DataConvertUtil.bytesToHexString(channel.getSelectResponse());
        } catch (Exception e) {
            e.printStackTrace();
            // A SecurityException escapes as OmaImplException with code EXCEPTION_AC, so
            // transmitAPDU and the list methods throw instead of returning null.
            if (e instanceof SecurityException){
                throw new OmaImplException(OmaImplException.EXCEPTION_AC,e.getMessage());
            }
            LogUtil.d("====>>openChannel:"+e.getMessage());
            return null;
        }
    }

    /**
     * On failure the service is first shut down and forgotten, so the next init reconnects from
     * scratch. Both outcomes are then posted to the main thread, and the weakly held callback is
     * tried before the strong field.
     */
    private void  sendResult(final boolean onResult,final String desc){
        Log.i("devlog","===================sendResult=================1");
        if (!onResult){
            if (mOmaSEService != null){
                mOmaSEService.shutdown();
                mOmaSEService = null;
            }
        }
        if (!onResult){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback.get() != null){
                        mCallback.get().result(false,desc);
                    }else if (omaInitCallback != null) {
                        omaInitCallback.result(false,desc);
                    }

                }
            });
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("devlog","===================sendResult=================2");
                if (mCallback.get() != null){
                    mCallback.get().result(true,desc);
                    Log.i("devlog","===================sendResult=================3");
                }else if (omaInitCallback != null) {
                    omaInitCallback.result(false,desc);
                    Log.i("devlog","===================sendResult=================3");
                }
            }
        });
    }


    /**
     * Returns null when no channel is open, as before any select or after close, and when the
     * transfer throws IOException; other exceptions are not caught here. Commands are decoded with
     * hexStr2Bytes, while openChannel uses hexStringToBytes.
     */
    private String transmit(String hexCommand) {
        if (mChannel == null || mChannel.isChannelClosed()) {
            return null;
        }
        try {
            byte[] transmitResponse = mChannel.transmitApdu(DataConvertUtil.hexStr2Bytes(hexCommand));
            return DataConvertUtil.bytesToHexString(transmitResponse);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtil.e("====>> transmission has error");
        return null;
    }

    /**
     * 关闭通道
     */
    @Override
    public void close() {
        // Leaves the session and service open, so a later select can open a fresh channel without
        // another init.
        if (mChannel != null && !mChannel.isChannelClosed()) {
            mChannel.close();
        }
    }


    /**
     * 初始化
     *
     */
    @Override
    public void init(OmaInitCallback OmaInitCallback) {
        // The callback is stored before any result can be posted. If no connected service exists,
        // the old one is shut down and a new OmaSEService is built with this object as its
        // CallBack, and the result arrives later through serviceConnected. An already connected
        // service is reported as success right away, still through the main-thread post.
        mCallback = new WeakReference<>(OmaInitCallback);
        this.omaInitCallback = OmaInitCallback;
        try {
            if (mOmaSEService == null || !mOmaSEService.isConnected()) {
                if (mOmaSEService != null) {
                    mOmaSEService.shutdown();
                }
                mOmaSEService = new OmaSEService(mContext, OmaImpl.this);
                return;
            }
        } catch (Exception e) {
            sendResult(false, "服务初始化异常"+e.getMessage());
        }
        sendResult(true, "OMA 服务已连接");
    }


    /**
     * 释放资源
     */
    @Override
    public void release() {
        // A service that is no longer connected is not shut down here and stays in the field; the
        // next init shuts it down. The weak reference in mCallback is left as is.
        if (mChannel != null && !mChannel.isChannelClosed()) {
            mChannel.close();
        }

        if (mSession != null && !mSession.isClosed()) {
            mSession.close();
        }
        if (mOmaSEService != null && mOmaSEService.isConnected()) {
            mOmaSEService.shutdown();
            mOmaSEService = null;
        }
        if (omaInitCallback != null){
            omaInitCallback = null;
        }
    }


    @Override
    public void serviceConnected(OmaSEService service) {
        Log.i("devlog","===================serviceConnected=================");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("devlog","===================initSession=================");
                initSession();
            }
        }).start();
    }

    /**
     * Always false here, and open always returns null; channels are opened only by select commands
     * in transmitAPDU.
     */
    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public String open() {
        return null;
    }

    /**
     * Null or empty input returns null without touching the card. A select command has its AID
     * extracted, closes the current channel and opens a new one, returning the select response;
     * any other command goes over the current channel. For example, for the sequence select then
     * read, the read is sent on the channel the select just opened.
     */
    @Override
    public String transmitAPDU(String capdu) {
        if (TextUtils.isEmpty(capdu)) {
            return null;
        }
        String rapdu;
        LogUtil.d("====>>capdu:"+capdu);
        if (ApduUtils.isSelectCommand(capdu)) {
            String aid = ApduUtils.apduToAID(capdu);
            close();
            rapdu = openChannel(aid);
        } else {
            rapdu = transmit(capdu);
        }
        LogUtil.d("====>>rapdu:"+rapdu);
        return rapdu;
    }

    /**
     * Commands are sent in list order, but the map is keyed by command text. A repeated command
     * therefore keeps only its last response, and iteration order is not the send order. An
     * OmaImplException from a select stops the loop and drops the partial map.
     */
    @Override
    public HashMap<String, String> transmitAPDUList(List<String> capduList) {

        HashMap<String,String> result = new HashMap<>();
        for (String capdu : capduList){
            result.put(capdu,transmitAPDU(capdu));
        }
        return result;
    }

    /**
     * Keeps one entry per command in input order, including repeats, with null where a command
     * failed.
     */
    @Override
    public List<String> transmitAPDUs(List<String> capduList) {
        List<String> result = new ArrayList<>();
        for (String capdu : capduList){
            result.add(transmitAPDU(capdu));
        }
        return result;
    }

    private String getReaderNamePrefix(){
        return "SIM";

    }
}
