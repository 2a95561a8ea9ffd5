/*
 * Base for log sinks. Each level method funnels into log, which picks the message text and finds
 * the first stack frame outside the logging classes. It then hands the abstract writeLog to a
 * background executor. Subclasses choose their categories and how one entry is written.
 */
package logging2

import android.util.Log
import com.fenlerix.logger.LogCategory
import schedulers.BackgroundExecutor
import log.LogDelegate
import logging.LogRouter
import logging.LoggerFacade
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern

abstract class Logger2() {

    companion object {
        /**
         * This strips trailing numeric inner-class suffixes, so "MainActivity$onCreate$1" becomes
         * "MainActivity$onCreate".
         */
        private val anonymousSuffixPattern = Pattern.compile("(\\\$\\d+)+$")
    }

    /**
     * Frames from these classes are skipped so the reported caller is the code that logged.
     */
    private val ignoredLoggerClasses = listOf(LogRouter::class.java.name, LogRouter.RouterTree::class.java.name,
            LoggerFacade::class.java.name, LogDelegate::class.java.name, Logger2::class.java.name,
            LogcatLogger::class.java.name, LogseneLogger::class.java.name)

    var isEnabled = true
        set(value) { field = value }
        get() = field

    abstract fun getCategories(): List<LogCategory>

    protected abstract fun writeLog(
            logLevel : Int,
            logCaller: TreeExtraInfos,
            message: String,
            throwable: Throwable?,
            logCategory: LogCategory,
            params: Map<String, String>?)

    private fun log(logLevel : Int,
            throwable: Throwable?,
            logMessage: String?,
            logCategory: LogCategory,
            data: Map<String, String>? ) {

        val newMessage : String
        // A non-empty message wins, but the throwable is still passed on. With neither a message
        // nor a throwable, nothing is written.
        if (!logMessage.isNullOrEmpty()) {
            newMessage = logMessage
        } else if (throwable != null) {
            val sw = StringWriter(256)
            val printWriter = PrintWriter(sw, false)
            throwable.printStackTrace(printWriter)
            printWriter.flush()
            newMessage = sw.toString()
        } else {
            return
        }

        // first throws NoSuchElementException if every frame belongs to an ignored class. Only the
        // simple class name is kept.
        val extraInfos = Throwable().stackTrace.first { it.className !in ignoredLoggerClasses }.let { element ->
            var className =  element.className.substringAfterLast('.')
            val m = anonymousSuffixPattern.matcher(className)
            if (m.find()) {
                className = m.replaceAll("")
            }
            TreeExtraInfos(className, element.methodName, element.lineNumber)
        }

        // The caller is resolved before the hop, because a stack trace taken on the executor
        // thread would not contain it.
        BackgroundExecutor.getInstance().execute(Runnable {
            writeLog(logLevel, extraInfos, newMessage, throwable, logCategory, data)
        })
    }

    open fun debug(logCategory: LogCategory = LogCategory.DEFAULT, msg: String, data: Map<String, String>? = null, throwable: Throwable? = null) {
        log(Log.DEBUG, throwable, msg, logCategory, data)
    }

    open fun info(logCategory: LogCategory = LogCategory.DEFAULT, msg: String, data: Map<String, String>? = null, throwable: Throwable? = null) {
        log(Log.INFO, throwable, msg, logCategory, data)
    }

    open fun error(logCategory: LogCategory = LogCategory.DEFAULT, msg: String, data: Map<String, String>? = null, throwable: Throwable? = null) {
        log(Log.ERROR, throwable, msg, logCategory, data)
    }

    open fun verbose(logCategory: LogCategory = LogCategory.DEFAULT, msg: String, data: Map<String, String>? = null, throwable: Throwable? = null) {
        log(Log.VERBOSE, throwable, msg, logCategory, data)
    }

    open fun warn(logCategory: LogCategory = LogCategory.DEFAULT, msg: String, data: Map<String, String>? = null, throwable: Throwable? = null) {
        log(Log.WARN, throwable, msg, logCategory, data)
    }
}
