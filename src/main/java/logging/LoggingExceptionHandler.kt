package logging

import com.fenlerix.logger.LogCategory

/**
 * Logs uncaught exceptions before handing them to the previous default handler.
 */
internal class LoggingExceptionHandler(
    private val loggerFacade: LoggerFacade,
    private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Logs before delegating, so the entry is written before the previous handler runs. With
        // no previous handler, the exception is only logged.
        LogRouter.rootTree.error(LogCategory.DEFAULT, "Throw exception: $t", throwable = e)
        defaultHandler?.uncaughtException(t, e)
    }
}
