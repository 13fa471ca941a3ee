package com.zallatix.wmxt.business.biz.modules;

import com.google.gson.Gson;
import com.zallatix.wmxt.data.Constants;
import com.zallatix.wmxt.net.ApiService;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module that builds the ApiService on Constants.URL_BASE. The binding is unscoped (the
 * screen components that depend on NetComponent are unscoped too), so the module builds the
 * Retrofit service once and hands the same instance to every request. The AccessToken header is
 * passed by each ApiService call, so the client adds none.
 */
@Module
public class NetModule {

    private static final int TIMEOUT_SECONDS = 30;

    private ApiService apiService;

    public NetModule() {
    }

    @Provides
    ApiService provideApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.URL_BASE)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }
}
