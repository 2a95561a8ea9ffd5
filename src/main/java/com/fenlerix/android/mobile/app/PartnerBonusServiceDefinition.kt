/*
 * Assembles the PartnerBonusService in two steps: it first builds a
 * DefaultPartnerBonusRequestsFactory from scope dependencies, application services and new helper
 * objects, then wraps that factory in a CoyotePartnerBonusService. The dependencies come from
 * three places: the Koin scope, the application's own service repository and instances created
 * inline.
 */
package com.fenlerix.android.mobile.app

import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.mobile.services.DefaultDeviceInfoService
import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import com.fenlerix.android.mobile.services.partner.bonus.PartnerBonusService
import com.fenlerix.android.mobile.services.partner.bonus.CoyotePartnerBonusService
import com.fenlerix.android.mobile.services.partner.bonus.DefaultPartnerBonusRequestsFactory
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService
import com.lordevia.android.WebServicesConfiguration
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
        // Unlike the sibling definitions, this one casts to ICoyoteNewApplication, because that
        // type exposes the serviceRepository used below; the cast throws if the application does
        // not implement it.
        val application = scope.androidApplication() as ICoyoteNewApplication
        // Arguments are positional and must match the constructor order: a new
        // OperatorDialogPresenter is created for each call, with its second dependency inferred
        // from its constructor. ConnectivityService is looked up in the application's service
        // repository rather than in Koin, and a new DefaultDeviceInfoService is wrapped around the
        // application.
        val requestsFactory = DefaultPartnerBonusRequestsFactory(
            scope.get<OperatorService>(),
            OperatorDialogPresenter(
                scope.get<DialogHost>(),
                scope.get()
            ),
            application.serviceRepository.get(ConnectivityService::class.java),
            DefaultDeviceInfoService(application),
            scope.get<WebServicesConfiguration>(),
            scope.get<OperatorSettings>(),
            scope.get<ThreadDispatcherService>()
        )

        // The service receives only the requests factory; nothing else is resolved for it.
        return CoyotePartnerBonusService(
            requestsFactory
        )
    }
}
