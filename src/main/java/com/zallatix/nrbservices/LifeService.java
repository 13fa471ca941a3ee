/*
 * Publishes or edits a life-service entry after uploading its photos, by running a FIFO queue of
 * Bitmaps followed by one RequestForLifeRelease. forLifeUploadImg fills the queue and calls
 * runTask, which starts the request for the head without removing it. LifeServiceCallBack handles
 * each response and calls endTask, which removes the head and runs the next task, or calls
 * abortTasks on failure. Each uploaded fileid is appended to forLifeRelease.picids. Once the queue
 * is empty, cachUpdateId decides whether the final request is an update (917) or a create (913).
 */
package com.zallatix.nrbservices;

import android.graphics.Bitmap;
import android.os.Message;

import com.zallatix.activity.NRBBaseAty;
import com.zallatix.bean.RequestForLifeRelease;
import com.zallatix.bean.RequestUpdateLifeRelease;
import com.zallatix.bean.ResponseCreateLifeSuccessBean;
import com.zallatix.bean.response.UploadImageResponseBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbhttpbiz.HttpBusiness;
import com.zallatix.nrbhttpbiz.NRBPackageBiz;
import com.zallatix.util.ImageUtil;

import java.util.LinkedList;
import java.util.Queue;

import org.sytalor.AppContext;
import org.sytalor.utils.StringUtils;

/**
 * 生活服务网络请求的服务类.<br>
 * 1.需创建一个从图片到txt的队列，<br>
 * 2.保证在队列不为空，只做一次网络请求.<br>
 * 3.在队列中依次取出对象，请求.<br>
 * 功能特点:<br>
 * 1.用于规范生活服务的网络请求流程.
 * 2.使用方式:如下.假如需要上传图片就setRequestForLifeRelease()再确定上传图片forLifeUploadImg();否则就CreateLife();
 */

public class LifeService {

    public final static String UPLOAD_CATEGORY_NEARLIFE = "UploadNearLife";//上传生活服务
    /**
     * The upload file name is built from this prefix, currentImage and ".jpg".
     */
    private String CERTIPIC_PREFIX = "nearlife";//上传图片名称
    private RequestForLifeRelease forLifeRelease = new RequestForLifeRelease();
    private LifeServiceCallBack mMyCallBack = new LifeServiceCallBack();
    private int currentImage = -1;//上传的第几张图片
    /**
     * Ids supplied by the caller that are put before the newly uploaded ids when an entry is
     * updated.
     */
    private String picids = "";//需要追加的图片
    /**
     * A non-empty value sends the final request through UpdateLife; an empty one sends it through
     * CreateLife.
     */
    private String cachUpdateId = "";//需要更新Id
    /**
     * Holds Bitmap and RequestForLifeRelease objects; a non-empty queue also means a run is in
     * progress.
     */
    private Queue<Object> taskQueue = new LinkedList<Object>();//任务队列

    public void setRequestForLifeRelease(RequestForLifeRelease forLifeRelease) {
        this.forLifeRelease = forLifeRelease;
    }

    /**
     * 只用于上传图片（从图片传到txt）
     *
     * @param bitmaps
     */
    public void forLifeUploadImg(String updatid, String prepicids, Bitmap[] bitmaps) {
        // The queue head stays in place while its request is in flight, so a second call during a
        // run is ignored.
        if (!taskQueue.isEmpty()) {
            return;
        }
        cachUpdateId = updatid;
        picids = prepicids;
        currentImage = 0;
        for (int i = 0; i < bitmaps.length; i++) {
            // When forLifeRelease already holds picids, bitmaps covered by those ids are not queued.
            // currentImage becomes 1 at i = 0, and i+1 where the id count equals i+1. For example,
            // "a,b,c" with 5 bitmaps ends with currentImage 3.
            if (!StringUtils.isEmpty(forLifeRelease.picids) && i < forLifeRelease.picids.split(",").length) {
                if (i == 0)
                    currentImage = i + 1;
                else if (forLifeRelease.picids.contains(",")) {
                    int equalNumber = forLifeRelease.picids.split(",").length;
                    if (equalNumber == i + 1) {
                        currentImage = i + 1;
                    }
                }
                continue;
            }
            if (bitmaps.length == currentImage)
                break;
            taskQueue.offer(bitmaps[i]);
        }
        // The release request always goes last, so it is sent only after every queued photo has
        // returned its fileid.
        taskQueue.offer(forLifeRelease);
        runTask();
    }

    /**
     * 执行队列头部的任务.
     */
    private void runTask() {
        // Requests for CreateLife or UpdateLife made outside the queue leave it empty, so their
        // responses reach endTask and stop there.
        if (taskQueue.isEmpty()) {
            return;
        }
        // peek, not poll: endTask removes the head only once its response has arrived.
        Object headTaskObj = taskQueue.peek();

        if (headTaskObj instanceof Bitmap) {
            try {
                // With currentImage 3 the upload is named nearlife3.jpg under the UploadNearLife
                // category.
                ImageUtil.uploadIDPicture(GlobalVarible.USER_ID, CERTIPIC_PREFIX + String.valueOf(currentImage) + ".jpg",
                        UPLOAD_CATEGORY_NEARLIFE,
                        (Bitmap) headTaskObj, mMyCallBack);

            } catch (Exception e) {
                // A failure to start the upload, such as an oversized image, is reported to the
                // current activity as message 307 and discards the rest of the run.
                Message bmsg;
                bmsg = new Message();
                bmsg.what = 307;
                bmsg.obj = "图片太大不能上传,请选择2M以下的图片。";
                ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(bmsg);
                e.printStackTrace();
                abortTasks();
            }
        } else if (headTaskObj instanceof RequestForLifeRelease) {
            // head is the object that forLifeRelease held when it was queued, so assigning
            // head.picids also changes forLifeRelease.picids.
            RequestForLifeRelease head = (RequestForLifeRelease) headTaskObj;
            if (!StringUtils.isEmpty(cachUpdateId)) {
                // With picids "x" and uploaded ids "a,b", the update carries "x,a,b".
                if (!StringUtils.isEmpty(picids))
                    head.picids = picids + "," + forLifeRelease.picids;
                else
                    head.picids = forLifeRelease.picids;
                UpdateLife(cachUpdateId, head);
            }else{
                head.picids = forLifeRelease.picids;
                CreateLife(head);
            }
        }
    }


    /**
     * When USAGE_TYPE is "1", the campus endpoint is used with the campus school id and a fixed
     * type; otherwise the nearlife endpoint is used. Both requests use id 913.
     */
    public void CreateLife(RequestForLifeRelease request) {
        if ("1".equals(GlobalVarible.USAGE_TYPE)) {
            request.schoolid = GlobalVarible.campusInfo.schoolId;
            request.type = "衣";
            HttpBusiness.postHttp(913, "https://api.example/NRBService/mobile/campus/createlife", NRBPackageBiz.packageParams(request), mMyCallBack);
        } else {
            HttpBusiness.postHttp(913, "https://api.example/NRBService/mobile/nearlife/createlife", NRBPackageBiz.packageParams(request), mMyCallBack);
        }
    }

    /**
     * Copies the release fields into an update request that carries the entry id, and sends it as
     * request 917.
     */
    public void UpdateLife(String id, RequestForLifeRelease request) {
        RequestUpdateLifeRelease obj = new RequestUpdateLifeRelease();
        obj.id = id;
        obj.type = request.type;
        obj.title = request.title;
        obj.description = request.description;
        obj.picids = request.picids;
        obj.demanderphone = request.demanderphone;
        obj.address = request.address;
        obj.longitude = request.longitude;
        obj.latitude = request.latitude;

        HttpBusiness.postHttp(917, "https://api.example/NRBService/mobile/nearlife/modifylife", NRBPackageBiz.packageParams(obj), mMyCallBack);

    }

    public class LifeServiceCallBack extends NRBPackageBiz.MyCallBack {
        @Override
        public void onFailure(int requestID, int errNo, String err) {
            // The base handler runs first. An upload failure is also reported to the activity as
            // message 307, and the upload status kept in ImageUtil is reset.
            super.onFailure(requestID, errNo, err);
            // 上传图片
            if (requestID == 307) {
                Message imgMessage = new Message();
                imgMessage.what = 307;
                imgMessage.obj = "上传图片失败";
                ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(imgMessage);
                ImageUtil.resetUploadingStatus();
            }
            // Any failure discards the remaining tasks, while the ids already uploaded stay in
            // forLifeRelease.picids.
            if (!taskQueue.isEmpty()) {
                abortTasks();
            }
        }

        @Override
        public void onSuccess(int requestID, String success) {
            super.onSuccess(requestID, success);
            // 401 ends the run and is forwarded to the activity's handler; a pending upload status
            // is reset first.
            if (this.errorNo == 401) {
                if (requestID == 307) {
                    ImageUtil.resetUploadingStatus();
                }
                abortTasks();
                ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(401);
                return;
            }
            // 上传图片
            if (requestID == 307) {
                // The upload status is reset whether the response reports success or an error.
                ImageUtil.resetUploadingStatus();
                if (errorNo != 0) {
                    AppContext.getCurrentActivity().toast(errorMessage);
                    Message imgMessage = new Message();
                    imgMessage.what = 307;
                    imgMessage.obj = "上传图片失败";
                    ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(imgMessage);
                    if (!taskQueue.isEmpty()) {
                        abortTasks();
                    }
                } else {
                    UploadImageResponseBean imgBean = NRBPackageBiz.getGson().fromJson(success, UploadImageResponseBean.class);
                    String key = imgBean.data.fileid;
                    // Ids are joined with commas: empty becomes "k1", then "k1,k2".
                    if (!StringUtils.isEmpty(forLifeRelease.picids))
                        forLifeRelease.picids = forLifeRelease.picids + "," + key;
                    else
                        forLifeRelease.picids = key;
                    endTask();
                }
                // 业务网络请求
            } else if (requestID == 913) {
                // 322 is forwarded as an empty message; other errors show a toast and send 913
                // without obj, which the handler can tell apart from the success message that
                // carries the parsed bean.
                if (errorNo != 0) {
                    if (errorNo == 322) {
                        ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(322);
                    } else {
                        AppContext.getCurrentActivity().toast(errorMessage);
                        Message lifeMessage = new Message();
                        lifeMessage.what = 913;
                        lifeMessage.arg1 = 913;
                        ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(lifeMessage);
                    }
                } else {
                    ResponseCreateLifeSuccessBean obj = NRBPackageBiz.getGson().fromJson(success, ResponseCreateLifeSuccessBean.class);
                    Message lifeMessage = new Message();
                    lifeMessage.what = 913;
                    lifeMessage.obj = obj;
                    lifeMessage.arg1 = 913;
                    ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(lifeMessage);
                }
                // endTask runs on error as well as on success, which removes the release request;
                // because it was the last task, the queue is left empty.
                endTask();
            } else if (requestID == 917) {
                if (errorNo != 0) {
                    if (errorNo == 322) {
                        ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendEmptyMessage(322);
                    } else {
                        AppContext.getCurrentActivity().toast(errorMessage);
                        Message lifeMessage = new Message();
                        lifeMessage.what = 917;
                        lifeMessage.arg1 = 917;
                        ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(lifeMessage);
                    }
                } else {
                    Message lifeMessage = new Message();
                    lifeMessage.what = 917;
                    lifeMessage.arg1 = 917;
                    ((NRBBaseAty) AppContext.getCurrentActivity()).mHandler.sendMessage(lifeMessage);
                }
                // The 917 message looks the same on success and on error, apart from the toast
                // shown on error.
                endTask();
            }
        }
    }

    /**
     * Polls the finished head and starts the next task; with an empty queue it does nothing.
     */
    public void endTask() {
        if (taskQueue.isEmpty()) {
            return;
        }
        taskQueue.poll();
        runTask();
    }

    /**
     * Clears only the queue; forLifeRelease.picids keeps the ids already uploaded, so the next
     * forLifeUploadImg skips that many bitmaps.
     */
    public void abortTasks() {
        taskQueue.clear();
    }
}
