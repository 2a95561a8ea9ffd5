/*
 * Forwards web page console messages to LogDelegate, mapping each console level to a log level.
 */
package com.fenlerix.android.activity

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

import log.LogDelegate

internal class LoggingWebChromeClient : WebChromeClient() {

    override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
        // Produces message @ line: source, e.g. "x is undefined @ 12: app.js".
        val logMessage = String.format(
                "%s @ %d: %s",
                cm.message(), cm.lineNumber(), cm.sourceId()
        )

        when (cm.messageLevel()) {
            ConsoleMessage.MessageLevel.DEBUG -> LogDelegate.debug(logMessage)
            ConsoleMessage.MessageLevel.ERROR -> LogDelegate.error(logMessage)
            ConsoleMessage.MessageLevel.WARNING -> LogDelegate.warn(logMessage)
            ConsoleMessage.MessageLevel.LOG -> LogDelegate.info(logMessage)
            ConsoleMessage.MessageLevel.TIP -> LogDelegate.trace(logMessage)
            else -> {}
        }

        // Returning true marks the message as handled, so the WebView does not log it itself.
        return true
    }

}
