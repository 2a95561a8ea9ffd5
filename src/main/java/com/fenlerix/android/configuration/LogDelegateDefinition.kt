/*
 * Assembles the logging chain and installs it globally. Logsene is planted first, and only when
 * the route has a token, then Logcat and Crashlytics. The facade becomes LogDelegate's delegate at
 * VERBOSE, and LogDelegate itself is returned, so each invocation replaces whatever delegate was
 * set before.
 */
package com.fenlerix.android.configuration

import android.app.Application
import com.fenlerix.android.tracking.CrashlyticsSettingsController
import com.fenlerix.logger.LogLevel
import org.koin.android.ext.koin.androidApplication
import log.LogDelegate
import logging.LoggerFacade
import logging2.CrashlyticsLogger
import logging2.LogcatLogger
import logging2.LogseneLogger
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import app.route.RouteController

object LogDelegateDefinition : Function2<Scope, DefinitionParameters, LogDelegate> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LogDelegate {
        val routeController: RouteController = scope.get()
        val logcatLogger = LogcatLogger()
        // The Crashlytics flag is read once here, so a later settings change does not reach this
        // logger instance.
        val crashlyticsEnabled = scope.get<CrashlyticsSettingsController>().isCrashlyticsEnabled()
        val crashlyticsLogger = CrashlyticsLogger(crashlyticsEnabled)
        val loggerFacade = LoggerFacade()
        // Le logger Logsene n'est ajouté que si un token de route est disponible
        routeController.token?.value?.also {
            val context: Application = scope.androidApplication()
            loggerFacade.plantTree(LogseneLogger(context, it))
        }
        // On ajoute des loggers déjà connus
        loggerFacade.plantTree(logcatLogger)
        loggerFacade.plantTree(crashlyticsLogger)

        // VERBOSE is passed as the level, so the delegate receives messages of every level, and
        // the planted loggers get them through the facade.
        LogDelegate.setDelegate(loggerFacade, LogLevel.VERBOSE)
        return LogDelegate
    }
}
