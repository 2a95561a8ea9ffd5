/*
 * Builds a Retrofit service for the mobile API at the given base URL once, in the constructor, and
 * exposes it through getApi.
 */
package app.network;

import com.fenlerix.android.mobile.retrofit.MobileRetrofitApi;
import com.fenlerix.transport.android.SimpleUriPoster;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import schedulers.BackgroundExecutor;

public final class MobileApiClient {

        private final MobileRetrofitApi api;

        public MobileApiClient(String url) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Both builder calls use the same SimpleUriPoster.DEFAULT_TIMEOUT, converted to milliseconds.
            builder.connectTimeout(SimpleUriPoster.DEFAULT_TIMEOUT.getMillis(), TimeUnit.MILLISECONDS);
            builder.readTimeout(SimpleUriPoster.DEFAULT_TIMEOUT.getMillis(), TimeUnit.MILLISECONDS);
            OkHttpClient client = builder.build();
            // baseUrl throws IllegalArgumentException for a malformed URL and requires a trailing
            // slash when the URL has path segments. The call adapter subscribes each request on
            // the background scheduler. Scalars is registered before Gson because Retrofit tries
            // converters in order and Gson accepts any type, so String and primitive bodies would
            // otherwise go through Gson.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(BackgroundExecutor.scheduler()))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                    .client(client).build();

            // The service proxy is created once and shared by every getApi caller.
            api = retrofit.create(MobileRetrofitApi.class);
        }

        public final MobileRetrofitApi getApi() {
            return api;
        }
    }
