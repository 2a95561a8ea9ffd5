/*
 * Koin definition for the alert text formatter that returns a new DefaultAlertTextBuilder on every
 * invoke, and ignores both the scope and the definition parameters.
 */
package com.fenlerix.android.automotive.androidauto.data.repository

import com.fenlerix.android.automotive.androidauto.ui.alerting.AlertTextFormatter
import com.fenlerix.android.automotive.androidauto.ui.alerting.DefaultAlertTextBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object AlertTextFormatterFactory : Function2<Scope, DefinitionParameters, AlertTextFormatter> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AlertTextFormatter {
        return DefaultAlertTextBuilder()
    }
}
