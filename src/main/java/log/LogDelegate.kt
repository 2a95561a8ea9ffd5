/*
 * A single process-wide instance. setDelegate installs the target and the minimum level together.
 * Each logging method then asks minLevel.canLog about a fixed level chosen for that method, and
 * forwards only if that check passes and a delegate is present. Until setDelegate runs, every call
 * is dropped, and isLoggable reports false.
 */
package log

/**
 * [LogDelegate] is a [Logger2] which forwards every call to another [Logger2],
 * as long as the configured minimum level allows it.
 */
object LogDelegate:Logger2 {
    /**
     * Null drops every forwarded call, and setDelegate(null, level) turns forwarding off again.
     */
    private var delegate: Logger2? = null
        private set

    /**
     * INFO until setDelegate runs, which always replaces both this value and the delegate.
     */
    private var minLevel: com.fenlerix.logger.LogLevel = com.fenlerix.logger.LogLevel.INFO

    fun setDelegate(delegate: Logger2?, minLevel: com.fenlerix.logger.LogLevel): LogDelegate {
        this.delegate = delegate
        this.minLevel = minLevel
        // Returns the object itself so the call can be chained.
        return this
    }

    override fun log(logCategory: com.fenlerix.logger.LogCategory, log: String) {
        // Checks VERBOSE, not the category. The category is only passed on to the delegate.
        if (minLevel.canLog(com.fenlerix.logger.LogLevel.VERBOSE)) {
            delegate?.log(logCategory, log)
        }
    }

    override fun isLoggable(logCategory: com.fenlerix.logger.LogCategory): Boolean {
        // Not gated by minLevel, and gives false when no delegate is installed.
        return delegate?.isLoggable(logCategory) ?: false
    }

    override fun logException(throwable: Throwable?) {
        // Checks DEBUG, whereas logCategoryException below checks ERROR.
        if (minLevel.canLog(com.fenlerix.logger.LogLevel.DEBUG)) {
            delegate?.logException(throwable)
        }
    }

    override fun logCategoryException(
        logCategory: com.fenlerix.logger.LogCategory,
        throwable: Throwable?
    ) {
        if (minLevel.canLog(com.fenlerix.logger.LogLevel.ERROR)) {
            delegate?.logCategoryException(logCategory, throwable)
        }
    }

    override fun debug(log: String) {
        if (minLevel.canLog(com.fenlerix.logger.LogLevel.DEBUG)) {
            delegate?.debug(log)
        }
    }

    override fun error(log: String) {
        if (minLevel.canLog(com.fenlerix.logger.LogLevel.ERROR)) {
            delegate?.error(log)
        }
    }

    override fun warn(log: String) {
        if (minLevel.canLog(com.fenlerix.logger.LogLevel.WARN)) {
            delegate?.warn(log)
        }
    }

    override fun trace(log: String) {
        if (minLevel.canLog(com.fenlerix.logger.LogLevel.VERBOSE)) {
            delegate?.trace(log)
        }
    }

    override fun info(log: String) {
        if (minLevel.canLog(com.fenlerix.logger.LogLevel.INFO)) {
            delegate?.info(log)
        }
    }

    override fun logWarning(warning: String, throwable: Throwable?) {
        if (minLevel.canLog(com.fenlerix.logger.LogLevel.WARN)) {
            delegate?.logWarning(warning, throwable)
        }
    }

    override fun logError(error: String, throwable: Throwable?) {
        if (minLevel.canLog(com.fenlerix.logger.LogLevel.ERROR)) {
            delegate?.logError(error, throwable)
        }

    }

    override fun logWithParams(
        logCategory: com.fenlerix.logger.LogCategory,
        message: String?,
        stringMap: Map<String?, String?>?
    ) {
        if (minLevel.canLog(com.fenlerix.logger.LogLevel.INFO)) {
            delegate?.logWithParams(logCategory, message, stringMap)
        }
    }
}
