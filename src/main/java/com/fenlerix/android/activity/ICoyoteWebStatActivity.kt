/*
 * Shows a stats web page and lets its script close the screen with a result. putStatsUrlExtras
 * builds the page URL from the application's stats parameters plus a night flag and stores it in
 * the launching Intent. configureWebView registers JsBridge so the page can call back. Each bridge
 * call stores an Action ordinal in the activity result and finishes the activity.
 */
package com.fenlerix.android.activity

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.fenlerix.android.app.CoyoteApplication
import app.window.HelpUrlProvider
import app.daynight.DayNightSource
import log.LogDelegate
import app.actions3.DownloadListenerImpl
import org.koin.core.component.get

open class ICoyoteWebStatActivity : ICoyoteWebViewActivity() {
    private inner class JsBridge {

        @JavascriptInterface
        fun call(toCall: String, args: String) {
            LogDelegate.warn("Calling from js : $toCall")
            if ("closeView".equals(toCall)) {
                LogDelegate.warn("closeView")
                setResultAction(this@ICoyoteWebStatActivity, Action.NONE)
            } else if ("openAccount".equals(toCall)) {
                LogDelegate.warn("openAccount")
                setResultAction(this@ICoyoteWebStatActivity, Action.DISPLAY_ACCOUNT)
            }
            this@ICoyoteWebStatActivity.finish()
        }
    }

    enum class Action {
        NONE,
        DISPLAY_ACCOUNT
    }

    protected final override fun configureWebView(view: WebView) {
        LogDelegate.warn("setup web view")
        // The page reaches this object as window.androidNativeBridge, calling call(name, args).
        view.addJavascriptInterface(JsBridge(), "androidNativeBridge")
        view.setDownloadListener(DownloadListenerImpl(this))
    }

    protected final override fun createWebChromeClient(): WebChromeClient? {
        return LoggingWebChromeClient()
    }

    companion object {
        const val DEFAULT_CODE = 0
        fun setResultAction(activity: ICoyoteWebStatActivity, action: Action) {
            val returnIntent = Intent()
            // The ordinal is stored, so readers decode numbers: NONE is 0 and DISPLAY_ACCOUNT is
            // 1; reordering the constants changes them.
            returnIntent.putExtra("action", action.ordinal)
            activity.setResult(Activity.RESULT_OK, returnIntent)
        }

        @JvmStatic
        fun putStatsUrlExtras(intent: Intent) {
            val helpUrlProvider = HelpUrlProvider
            var urlToLoad = ""
            val parametersMap = HashMap<String, String>()
            val coyoteApplication = CoyoteApplication.getInstance()
            coyoteApplication.getValriLin().quantifiedSelfGetUrlParams(parametersMap)
            val keys = parametersMap.keys

            // Builds the query string from the stats parameters, separated by '&'
            var count = 0
            for (key in keys) {
                var parameter = key
                parameter += "="
                parameter += parametersMap[key]
                // count is the number of pairs already written, so only the last pair gets no '&';
                // two pairs a=1 and b=2 give a=1&b=2 in the map's iteration order.
                if (count < parametersMap.size - 1) {
                    parameter += "&"
                }
                urlToLoad += parameter
                count++
            }

            val dayNightSource = helpUrlProvider.get<DayNightSource>()
            // This always begins with '&', so with an empty parameter map the query starts with
            // &is_night=.
            urlToLoad += "&is_night=" + dayNightSource.isNight
            val urlToLoad2 = "https://webviews.mobile.traffic-app.example/quantifiedself/index.html?$urlToLoad"
            LogDelegate.warn("My stats url : $urlToLoad2")
            intent.putExtra("url_to_load", urlToLoad2)
            // Both extras go into the caller's intent, which is then used to start the activity.
            intent.putExtra("activity.name", ICoyoteWebViewActivity.WebViewActivityName.MY_STATS.get())
        }
    }
}
