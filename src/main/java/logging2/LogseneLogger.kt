/*
 * Sends sensor-category logs as JSON objects to a JsonLogger client, with device brand, model and
 * secureId added. It echoes the same JSON text to logcat through the parent writer. It starts
 * disabled, and nothing is written while logseneClient is null.
 */
package logging2

import android.content.Context
import android.os.Build
import com.fenlerix.logger.LogCategory
import com.brivavio.logseneandroid.JsonLogger
import org.json.JSONObject

class LogseneLogger(
        context: Context,
        private val secureId: String?
): LogcatLogger() {

    private var logseneClient: JsonLogger? = null
    private val brand = Build.MANUFACTURER
    private val model = Build.MODEL

    init {
        isEnabled = false
    }

    override fun getCategories() = LogCategory.sensorCategories

    override fun writeLog(
            logLevel : Int,
            logCaller: TreeExtraInfos,
            message: String,
            throwable: Throwable?,
            logCategory: LogCategory,
            params: Map<String, String>?
    ) {
        logseneClient?.let {
            val jsonObject = JSONObject(params ?: emptyMap<String, String>())
            jsonObject.put("tag", logCaller.className)
            jsonObject.put("message", message)
            // With org.json, putting a null value removes the key, so a null secureId leaves the
            // field out.
            jsonObject.put("secureId", secureId)
            jsonObject.put("brand", brand)
            jsonObject.put("model", model)
            val exceptionInfos = jsonObject.toString()
            // Params are already inside the JSON, so null stops LogcatLogger from appending them a
            // second time.
            super.writeLog(logLevel, logCaller, exceptionInfos, throwable, logCategory, null)
            it.send(jsonObject)
        }
    }
}
