package net.ellazo

import androidx.compose.ui.modifier.e_2
import com.fenlerix.coyoteInfrastructure.services.ws.SimpleUriPoster
import com.google.gson.GsonBuilder
import schedulers.BackgroundExecutor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitFactory(private val appConfig: e_2) {
    fun createRetrofit(): Retrofit{
        val okBuilder = OkHttpClient.Builder()
        // Both builder calls use SimpleUriPoster's timeout, given in milliseconds.
        okBuilder.a(SimpleUriPoster.timeout.millis, TimeUnit.MILLISECONDS)
        okBuilder.B(SimpleUriPoster.timeout.millis, TimeUnit.MILLISECONDS)
        val okClient = okBuilder.build()
        appConfig.C()
        // Retrofit rejects a base URL without a trailing slash. Scalars comes before Gson, so
        // String bodies are not parsed as JSON. Rx calls run on BackgroundExecutor's scheduler.
        return Retrofit.Builder()
            .baseUrl("https://www.traffic-service.example/webservice/tr/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(BackgroundExecutor.getScheduler()))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .client(okClient)
            .build()
    }
}
