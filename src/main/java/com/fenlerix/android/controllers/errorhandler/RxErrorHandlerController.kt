/*
 * On construction, wraps an ErrorHandlerCallback bound to this controller in an ActionDispatcher
 * and registers it with ErrorHandlerRegistry; nothing else happens after that.
 */
package com.fenlerix.android.controllers.errorhandler

import com.fenlerix.android.app.alerting.ActionDispatcher
import com.fenlerix.controller.Controller
import errorhandling.ErrorHandlerRegistry
import kotlinx.coroutines.CoroutineScope
class RxErrorHandlerController(private val buildConfigAccessor: CoroutineScope) : Controller {

    init {
        val errorHandlerCallback = ErrorHandlerCallback(this)
        val actionDispatcher = ActionDispatcher(errorHandlerCallback, 10)
        ErrorHandlerRegistry.register(actionDispatcher)
    }
}
