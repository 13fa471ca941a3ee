/*
 * Only stores the view and ApiService handed to its @Inject constructor; the class declares no
 * other members.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.BusMapRouteContract;
import com.zallatix.wmxt.net.ApiService;

import javax.inject.Inject;

public class BusMapRoutePresenter implements BusMapRouteContract.Presenter {
    BusMapRouteContract.View mView;
    ApiService mService;

    @Inject
    BusMapRoutePresenter(BusMapRouteContract.View view, ApiService service) {
        mView = view;
        mService = service;
    }


}
