/*
 * Retrofit service that issues a GET to a full caller-supplied URL and returns the raw response
 * body.
 */
package com.zallatix.wmxt.utils.word;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LoadFileApi {

    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);

}
