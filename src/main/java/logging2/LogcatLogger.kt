/*
 * Writes to Android logcat for every category except sensor and crash ones. The caller's class
 * name is the tag, and the message reads "method | line:N | text", with params appended as JSON.
 */
package logging2

import android.os.Build
import android.util.Log
import com.fenlerix.logger.LogCategory
import org.json.JSONObject

open class LogcatLogger : Logger2() {

    override fun getCategories(): List<LogCategory> = LogCategory.values().toMutableList().apply {
        removeAll(LogCategory.sensorCategories)
        removeAll(LogCategory.crashCategories)
    }

    override fun writeLog(
            logLevel: Int,
            logCaller: TreeExtraInfos,
            message: String,
            throwable: Throwable?,
            logCategory: LogCategory,
            params: Map<String, String>?
    ) {
        var className = logCaller.className
        val lineNumber = logCaller.lineNumber
        var methodName = logCaller.methodName
        var fullMessage = "$methodName | line:$lineNumber" + " | $message"

        // Before API 26, logcat tags are limited to 23 characters. A longer class name is cut for
        // the tag, and the full name is prefixed to the message, giving "FullClassName | method |
        // line:12 | text".
        if(className.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            methodName = className
            className = className.substring(0, 23)
            fullMessage = "$methodName | $fullMessage"
        }

        if (params != null) {
            fullMessage += " | params=" + JSONObject(params)
        }

        when(logLevel) {
            // wtf keeps the throwable; println for every other level drops it.
            Log.ASSERT -> Log.wtf(className, fullMessage, throwable)
            else -> Log.println(logLevel, className, fullMessage)
        }
    }
}
