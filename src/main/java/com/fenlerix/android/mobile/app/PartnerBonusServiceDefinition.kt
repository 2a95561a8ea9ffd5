package com.fenlerix.android.mobile.app

import app.config2.NoOpCallbacks
import app.network3.NetworkStateMonitor
import app.settings.date.SettingsDateStore
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusService
import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusServiceImpl
import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusWorker
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService
import dialog.DialogHost
import operator.OperatorDialogPresenter
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * [PartnerBonusService] factory for dependency injection.
 */
internal object PartnerBonusServiceDefinition :
    Function2<Scope, DefinitionParameters, PartnerBonusService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PartnerBonusService {
        // The presenter is constructed here instead of resolved, so it is not shared; its untyped
        // get() takes OperatorDialogPresenter's second parameter type. The application must
        // implement ICoyoteNewApplication.
        val worker = PartnerBonusWorker(
            scope.get<OperatorService>(),
            OperatorDialogPresenter(
                scope.get<DialogHost>(),
                scope.get()
            ),
            scope.get<NetworkStateMonitor>(),
            SettingsDateStore(scope.androidApplication() as ICoyoteNewApplication),
            NoOpCallbacks(),
            scope.get<OperatorSettings>(),
            scope.get<ThreadDispatcherService>()
        )

        // PartnerBonusServiceImpl receives only the worker; nothing else is resolved for it.
        return PartnerBonusServiceImpl(
            worker
        )
    }
}
