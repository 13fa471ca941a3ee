/*
 * Loads the list of bus lines for one direction and reports the outcome to a BusAllListContract
 * view. togetLineList reads the stored user token and issues the ApiService request on the io
 * scheduler. A list observer then hands the result back on the Android main thread. A thrown error
 * and a non-OK reply both reach the view as getFailure with an empty message.
 */
package com.zallatix.wmxt.business.mvp.present;

import android.content.Context;

import com.zallatix.wmxt.base.BaseObserverHttpDataList;
import com.zallatix.wmxt.business.mvp.contract.BusAllListContract;
import com.zallatix.wmxt.model.GetLineListBean;
import com.zallatix.wmxt.model.ResultDataList;
import com.zallatix.wmxt.net.ApiService;
import com.zallatix.wmxt.utils.SpUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BusAllListPresenter implements BusAllListContract.Presenter {

    BusAllListContract.View mView;
    ApiService mService;

    @Inject
    BusAllListPresenter(BusAllListContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }

    @Override
    public void togetLineList(final Context context, int iDirection) {
        // The token is read from shared settings under the key "user_token" and sent unchanged,
        // with no check here before the request.
        String user_token = SpUtils.getString(context,"user_token");
        mService.togetLineList(user_token,iDirection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserverHttpDataList<GetLineListBean>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getFailure("");
                    }

                    @Override
                    public void onNext(ResultDataList<GetLineListBean> getLineListBean) {
                        super.onNext(getLineListBean);
                        if (getLineListBean.isOK()) {
                            mView.upgetLineListSuccess(getLineListBean.getData());
                        } else if (getLineListBean.getErrcode() == 401||getLineListBean.getErrcode()==1003) {//需要登录
                            mView.getFailure("");
                        } else {
                            mView.getFailure("");
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<GetLineListBean> getLineListBeans) {

                    }
                });

    }
}
