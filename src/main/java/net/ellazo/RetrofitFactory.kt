package net.ellazo

import com.lordevia.android.WebServicesConfiguration
import com.fenlerix.transport.android.SimpleUriPoster
import com.google.gson.GsonBuilder
import schedulers.BackgroundExecutor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitFactory(private val appConfig: WebServicesConfiguration) {
    fun createRetrofit(): Retrofit{
        val okBuilder = OkHttpClient.Builder()
        // Both builder calls use SimpleUriPoster's timeout, given in milliseconds.
        okBuilder.connectTimeout(SimpleUriPoster.DEFAULT_TIMEOUT.millis, TimeUnit.MILLISECONDS)
        okBuilder.readTimeout(SimpleUriPoster.DEFAULT_TIMEOUT.millis, TimeUnit.MILLISECONDS)
        val okClient = okBuilder.build()
        // Retrofit rejects a base URL without a trailing slash (the configuration's base URL ends with
        // one). Scalars comes before Gson, so String bodies are not parsed as JSON. Rx calls run on
        // BackgroundExecutor's scheduler.
        return Retrofit.Builder()
            .baseUrl(appConfig.baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(BackgroundExecutor.scheduler()))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(okClient)
            .build()
    }
}
