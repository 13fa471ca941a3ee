/*
 * Loads message lists and unread-style message counts for a messages screen and reports them to
 * the injected view. toInfoList builds a JSON body and picks one of two service calls based on
 * type. getMsgCount sends its filters as plain arguments. Every request reads the stored user
 * token, runs on the Rx IO scheduler and calls back on the Android main thread. Failures reach the
 * view's getFailure with an int code, so the view can tell which request failed: 8 for any stream
 * error, 0 or 1 for a rejected list request, and 2 for a rejected count request.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttp;
import com.zallatix.wmxt.business.mvp.contract.MsgContract;
import com.zallatix.wmxt.model.MsgCountInfo;
import com.zallatix.wmxt.model.MsgListBean;
import com.zallatix.wmxt.model.Result;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgPresenter implements MsgContract.Presenter {
    MsgContract.View mView;
    ApiService mService;

    /**
     * The constructor only stores the injected view and service. Requests start only when a
     * presenter method is called.
     */
    @Inject
    MsgPresenter(MsgContract.View view, ApiService apiService) {
        mView = view;
        mService = apiService;
    }

    @Override
    public void toInfoList(Context context,final int type,int pageNum,int pageSize) {

        // The paging values and a fixed app identifier go into the request body, not into call
        // arguments.
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            object.put("pageSize", pageSize);
            object.put("appId", "001000");
            // Only type 0 adds the category key. For example, type 1 sends just pageNum, pageSize
            // and appId.
            if (type == 0){
                object.put("category", "activity");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The body is sent as application/json text built from the JSON object's string form.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        if (type == 0){
            // Type 0 goes to the first list endpoint, with the token and an empty string as the
            // first two arguments.
            mService.toGGInfoList(SpUtils.getString(context, "user_token"), "", body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<MsgListBean>
                    (context) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Code 8 means the stream itself errored. This is the same code used by every
                    // request in this class.
                    mView.getFailure(8, "");
                }

                @Override
                public void onSuccess(MsgListBean msgListBean) {
                }

                @Override
                public void onNext(Result<MsgListBean> result) {
                    super.onNext(result);
                    if (result.isOK()) {
                        // The original type is passed back so the view knows which list the data
                        // belongs to.
                        mView.getSuccess(type,result.getData());
                    } else {
                        // Code 0 marks a rejected request for the type-0 list and carries the
                        // server's errtext.
                        mView.getFailure(0,result.getErrtext());
                    }
                }
            });
        }else {
            // Every type other than 0 goes to the second list endpoint with the same body and
            // arguments.
            mService.toGrInfoList(SpUtils.getString(context, "user_token"), "", body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<MsgListBean>
                    (context) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.getFailure(8, "");
                }

                @Override
                public void onSuccess(MsgListBean msgListBean) {
                }

                @Override
                public void onNext(Result<MsgListBean> result) {
                    super.onNext(result);
                    if (result.isOK()) {
                        mView.getSuccess(type,result.getData());
                    } else {
                        // Code 1 distinguishes a rejection of this list from the type-0 list's
                        // code 0.
                        mView.getFailure(1,result.getErrtext());
                    }
                }
            });
        }
    }

    @Override
    public void getMsgCount(Context context, final int querytype, int isread) {
        // querytype and isread are passed as they are, together with an empty second argument and
        // a fixed literal last argument.
        mService.getMsgCount(SpUtils.getString(context, "user_token"), "", querytype, isread, "002000").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserverHttp<MsgCountInfo>
                (context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.getFailure(8, "");
            }

            @Override
            public void onSuccess(MsgCountInfo msgListBean) {
            }

            @Override
            public void onNext(Result<MsgCountInfo> result) {
                super.onNext(result);
                if (result.isOK()) {
                    // Only the count field of the response data reaches the view, paired with the
                    // querytype that was asked for.
                    mView.getMsgCountSuccess(querytype,result.getData().getCount());
                } else {
                    // Code 2 marks a rejected count request.
                    mView.getFailure(2,result.getErrtext());
                }
            }
        });
    }
}
