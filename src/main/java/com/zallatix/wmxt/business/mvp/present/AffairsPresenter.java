/*
 * Holds the view and ApiService injected for the affairs screen. It declares no methods of its
 * own, so it sends no requests.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.AffairsContract;
import com.zallatix.wmxt.net.ApiService;

import javax.inject.Inject;

public class AffairsPresenter implements AffairsContract.Presenter{
    AffairsContract.View mView;
    ApiService mService;

    @Inject
    AffairsPresenter(AffairsContract.View View, ApiService service) {
        mView = View;
        mService = service;
    }
}
