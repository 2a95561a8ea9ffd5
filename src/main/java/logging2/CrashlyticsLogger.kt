/*
 * Sends crash-category logs to Firebase Crashlytics as a JSON string of the params plus tag and
 * message. Error-level entries become recorded exceptions, and every other level becomes a log
 * line. The constructor flag sets isEnabled.
 */
package logging2

import android.util.Log
import com.fenlerix.logger.LogCategory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject

class CrashlyticsLogger(enable : Boolean) : Logger2() {

    private var crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    init {
        isEnabled = enable
    }

    override fun getCategories() = LogCategory.crashCategories

    override fun writeLog(logLevel: Int,
                          logCaller: TreeExtraInfos,
                          message: String,
                          throwable: Throwable?,
                          logCategory: LogCategory,
                          params: Map<String, String>?) {
        val data = (params ?: emptyMap())
        val exceptionInfos = JSONObject(data).put("tag", logCaller.className).put("message", message).toString()
        if (logLevel == Log.ERROR) {
            // When a throwable is given, it is recorded as is, and the JSON text is not attached
            // to it.
            crashlytics.recordException(throwable ?: Throwable(exceptionInfos))
        } else {
            crashlytics.log(exceptionInfos)
        }
    }
}
