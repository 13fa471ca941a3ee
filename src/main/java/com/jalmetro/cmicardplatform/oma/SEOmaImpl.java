/*
 * Does the same job as OmaImpl with the platform android.se.omapi classes, again as a singleton.
 * init creates an SEService whose executor runs each callback inline. onConnected then starts a
 * thread for initSession, which opens a session on the first "SIM" reader and reports through
 * sendSeOmaInitResult; that method posts to the main thread and calls the single stored callback.
 * transmitAPDU sends select commands to openChannel, which replaces the current logical channel,
 * and sends all other commands over that channel.
 */
package com.jalmetro.cmicardplatform.oma;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.se.omapi.Channel;
import android.se.omapi.Reader;
import android.se.omapi.SEService;
import android.se.omapi.Session;
import android.text.TextUtils;

import com.jalmetro.cmicardplatform.oma.utils.ApduUtils;
import com.jalmetro.cmicardplatform.oma.utils.DataConvertUtil;
import com.jalmetro.cmicardplatform.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public class SEOmaImpl implements Oma, SEService.OnConnectedListener{

    private SEService mSeService;
    private Session mSession;
    private Channel mChannel;
    /**
     * A strong reference, replaced by each init and not cleared by release; while it is null,
     * results are dropped.
     */
    private Oma.OmaInitCallback mCallback;
    private static SEOmaImpl mSeOma;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;

    private SEOmaImpl(Context context){
        this.mContext = context;
    }

    private void callbackResult(boolean result,String desc){
        LogUtil.d("====>>oma 服务连接成功==4");
        if (mCallback != null){
            LogUtil.d("====>>oma 服务连接成功==5");

            mCallback.result(result,desc);
        }
    }


    public static synchronized SEOmaImpl getInstance(Context context) {
        if (mSeOma == null){
            mSeOma = new SEOmaImpl(context);
        }
        return mSeOma;
    }

    /**
     * Each branch reports once. A disconnected service gives oma 服务连接失败, an empty reader list
     * gives 服务初始化失败, and no matching or present secure element gives 安全模块不可用. An IOException from
     * openSession gives oma 服务连接出错, and only that exception is caught here.
     */
    private void initSession() {
        if (mSeService != null && mSeService.isConnected()) {
            Reader[] readers = mSeService.getReaders();
            Reader reader = null;
            if (readers.length >= 1) {
                for (int i = 0; i < readers.length; i++) {
                    if (readers[i].getName().startsWith(getReaderNamePrefix())) {
                        reader = readers[i];
                        break;
                    }
                }
                if (reader == null || !reader.isSecureElementPresent()) {
                    sendSeOmaInitResult(false,"安全模块不可用");
                    return;
                }
                try {
                    mSession = reader.openSession();
                    LogUtil.d("====>>oma 服务连接成功");
                    sendSeOmaInitResult(true,"oma 服务连接成功");
                } catch (IOException e) {
                    e.printStackTrace();
                    sendSeOmaInitResult(false,"oma 服务连接出错");

                }
                // Returns after the session attempt either way, so the failure below is reached
                // only when no readers exist.
                return;
            }
            sendSeOmaInitResult(false,"服务初始化失败");

        } else {
            sendSeOmaInitResult(false,"oma 服务连接失败");
        }
    }


    /**
     * mChannel is assigned before the null check, so a null channel drops the old reference and
     * returns the text channel is null. With no session yet, the NullPointerException is caught
     * and null is returned.
     */
    private String openChannel(String hexAid) {
        Channel channel = null;
        try {
            channel = mSession.openLogicalChannel(DataConvertUtil.hexStr2Bytes(hexAid));
            mChannel = channel;
            if (channel == null) {
                return "channel is null";
            }
            return DataConvertUtil.bytesToHexString(channel.getSelectResponse());
        } catch (Exception e) {
            // SecurityException becomes OmaImplException with code EXCEPTION_AC. Any other
            // exception returns null.
            if (e instanceof SecurityException){
                throw new OmaImplException(OmaImplException.EXCEPTION_AC,e.getMessage());
            }
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On failure the service is shut down and nulled before the post, so a later init builds a
     * fresh one.
     */
    private void  sendSeOmaInitResult(final boolean onResult, final String desc){
        LogUtil.d("====>>oma 服务连接成功==1");
        if (!onResult){
            if (mSeService != null){
                mSeService.shutdown();
                mSeService = null;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callbackResult(false,desc);
                }
            });
            return;
        }
        LogUtil.d("====>>oma 服务连接成功==2");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("====>>oma 服务连接成功==3");
                callbackResult(true,desc);
            }
        });
    }


    /**
     * Null when no channel is open or the transfer throws IOException.
     */
    private String transmit(String hexCommand) {
        if (mChannel == null || !mChannel.isOpen()) {
            return null;
        }
        try {
            byte[] transmitResponse = mChannel.transmit(DataConvertUtil.hexStr2Bytes(hexCommand));
            return DataConvertUtil.bytesToHexString(transmitResponse);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 关闭通道
     */
    @Override
    public void close() {
        if (mChannel != null && mChannel.isOpen()) {
            mChannel.close();
        }
    }


    /**
     * 初始化
     *
     */
    @Override
    public void init(Oma.OmaInitCallback omaInitCallback) {
        // An already connected service is reported as success at once through the main-thread
        // post. Otherwise any old service is shut down and a new one is created; its executor runs
        // commands on the calling thread, and the result comes later through onConnected.
        mCallback = omaInitCallback;
        if (mSeService != null && mSeService.isConnected()) {
            sendSeOmaInitResult(true, "oma 服务已连接");
            return;
        }
        LogUtil.d("====>>init SEService");
        if (mSeService != null) {
            mSeService.shutdown();
        }
        mSeService = new SEService(mContext, new Executor() {
            @Override
            public void execute(Runnable command) {
                LogUtil.d("====>>seService executor execute()");
                command.run();
            }
        }, SEOmaImpl.this);
    }

    /**
     * isClosed always returns false and open always returns null; channels are opened only by
     * select commands.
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
     * Null or empty input returns null. A select closes the current channel and opens a new one
     * for the extracted AID, returning the select response as hex. Other commands use the current
     * channel, and an access denial surfaces as OmaImplException.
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
     * Keyed by command text, so a repeated command keeps only its last response. An
     * OmaImplException stops the loop and discards what was collected.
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
     * One entry per command in input order, with null for failed commands.
     */
    @Override
    public List<String> transmitAPDUs(List<String> capduList) {
        List<String> result = new ArrayList<>();
        for (String capdu : capduList){
            result.add(transmitAPDU(capdu));
        }
        return result;
    }

    public String getReaderNamePrefix(){
        return "SIM";
    }


    @Override
    public void onConnected() {
        LogUtil.d("====>>SEService onConnected");

        // initSession runs on a new thread instead of the executor's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initSession();
            }
        }).start();

    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // A disconnected service stays in the field and is shut down by the next init; mCallback
        // is not cleared.
        if (mChannel != null && mChannel.isOpen()) {
            mChannel.close();
        }

        if (mSession != null && !mSession.isClosed()) {
            mSession.close();
        }
        if (mSeService != null && mSeService.isConnected()) {
            mSeService.shutdown();
            mSeService = null;
        }
    }
}
