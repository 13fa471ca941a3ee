package com.zallatix.wmxt.business.biz.components;

import com.zallatix.wmxt.business.biz.modules.NetModule;
import com.zallatix.wmxt.net.ApiService;

import dagger.Component;

/**
 * Application-wide component built once by BaseApplication; every screen component depends on it
 * for the ApiService.
 */
@Component(modules = NetModule.class)
public interface NetComponent {

    ApiService getApiService();
}
