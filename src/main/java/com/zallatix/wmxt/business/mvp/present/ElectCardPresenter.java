/*
 * Keeps the injected view and ApiService in fields set once by the constructor, and defines no
 * requests or other behavior of its own.
 */
package com.zallatix.wmxt.business.mvp.present;

import com.zallatix.wmxt.business.mvp.contract.ElectCardContract;
import com.zallatix.wmxt.net.ApiService;

import javax.inject.Inject;

public class ElectCardPresenter implements ElectCardContract.Presenter {
    ElectCardContract.View mView;
    ApiService mService;

    @Inject
    ElectCardPresenter(ElectCardContract.View view, ApiService service) {
        this.mView = view;
        this.mService = service;
    }


}
