package com.fenlerix.android.automotive.androidauto.data.repository

import com.fenlerix.android.automotive.androidauto.ui.alerting.AlertTextFormatter
import com.fenlerix.android.automotive.androidauto.ui.alerting.DefaultAlertTextBuilder
import org.koin.core.scope.Scope
import zt.a_2

object AlertTextFormatterFactory : Function2<Scope, a_2, AlertTextFormatter> {
    override fun invoke(p1: Scope, p2: a_2): AlertTextFormatter {
        // Returns the default builder as the formatter. Neither argument is read.
        return DefaultAlertTextBuilder()
    }
}
