package log;

import com.fenlerix.logger.LogCategory;

import java.util.Map;

/**
 * The logger represents the entry point for logging.
 */
public interface Logger2 {

    /**
     * Log a trace level log.
     *
     * @param message A trace message
     */
    void trace(String message);

    /**
     * Log a debug level log.
     *
     * @param message A debug message
     */
    void debug(String message);

    /**
     * Log a info level log.
     *
     * @param message A info message
     */
    void info(String message);

    /**
     * Log a warn level log.
     *
     * @param message A warn message
     */
    void warn(String message);

    /**
     * Log a error level log.
     *
     * @param message A error message
     */
    void error(String message);

    /**
     * Log a category level log (see {@link LogCategory}).
     *
     * @param category The wanted category
     * @param message the log associated to this category
     */
    void log(LogCategory category, String message);

    /**
     * Log warn level. You can add an exception as an argument.
     *
     * @param message the warn message
     * @param exception the exception to log
     */
    void logWarning(String message, Throwable exception);

    /**
     * Log error level. You can add an exception as an argument.
     *
     * @param message the error message
     * @param exception the exception to log
     */
    void logError(String message, Throwable exception);

    /**
     * Log an exception.
     *
     * @param exception the exception to log
     */
    void logException(Throwable exception);

    /**
     * Log an exception for the given {@code LogCategory}.
     *
     * @param category the category needed for processing
     * @param exception the exception to log
     */
    void logCategoryException(LogCategory category, Throwable exception);

    /**
     * Used to check if a category is loggable or not.
     *
     * @param category the category needed for processing
     */
    boolean isLoggable(LogCategory category);

    /**
     * Log a category message together with tracked parameters.
     */
    void logWithParams(LogCategory category, String message, Map<String, String> trackedParameters);
}
