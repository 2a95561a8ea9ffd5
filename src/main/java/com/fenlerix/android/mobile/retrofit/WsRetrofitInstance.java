/*
 * Builds, once per instance, the Retrofit client for the web service API: OkHttp uses the default
 * poster timeout for both connecting and reading, calls are wrapped as RxJava 2 types subscribed
 * on the io scheduler, and getApi returns the proxy created in the constructor.
 */
package com.fenlerix.android.mobile.retrofit;

import com.fenlerix.transport.android.SimpleUriPoster;
import com.fenlerix.utils.commons.Duration;
import com.google.gson.GsonBuilder;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit API used to access the web service
 */
public class WsRetrofitInstance {

    private RetrofitApi api;

    public WsRetrofitInstance(String baseUrl){
        Duration connectionTimeout = SimpleUriPoster.DEFAULT_TIMEOUT;

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(connectionTimeout.getMillis(), TimeUnit.MILLISECONDS)
                .readTimeout(connectionTimeout.getMillis(), TimeUnit.MILLISECONDS);

        // Retrofit requires the base URL path to end with a slash; converters are tried in the
        // order added, so scalar and String bodies are handled before Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .client(okHttpClient.build())
                .build();

        api = retrofit.create(RetrofitApi.class);
    }


    public RetrofitApi getApi() {
        return api;
    }
}
