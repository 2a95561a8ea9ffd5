package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import app.activity.ActivityHost
import app.bonus.BonusDialogView
import app.partner.PartnerRefreshHandler
import app.refresh.RefreshRequestFactory
import app.selection.ItemSelectionListener
import com.fenlerix.android.app.CoyoteApplication
import com.lordevia.android.WebServicesConfiguration
import com.fenlerix.android.jump.service.UnlockExpiryListener
import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService
import com.fenlerix.coyote.services.refresh.RefreshService
import com.fenlerix.coyote.services.refresh.RefreshServiceImpl
import org.koin.core.scope.Scope
import statemachine2.StateMachine
import tracking.TrackingService

object RefreshServiceFactory : Function2<Scope, DefinitionParameters, RefreshService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RefreshService {
        // The cast throws ClassCastException unless the value is a CoyoteApplication. The same
        // instance feeds the engine accessor of the request factory and of the handler.
        val application = scope.androidApplication() as CoyoteApplication

        val refreshRequestFactory = RefreshRequestFactory(
            ValriLinProvider(application),
            scope.get<WebServicesConfiguration>().refreshTokenUrl,
            scope.get<ItemSelectionListener>(),
            scope.get<ThreadDispatcherService>()
        )
        // Callers get the PartnerRefreshHandler. Each call builds its own RefreshServiceImpl and
        // request factory and passes them in as its delegate refresh.
        return PartnerRefreshHandler(
            ValriLinProvider(application),
            scope.get<OperatorSettings>(),
            scope.get<StateMachine>(),
            scope.get<ActivityHost>(),
            scope.get<BonusDialogView>(),
            scope.get<OperatorService>(),
            scope.get<UnlockExpiryListener>(),
            RefreshServiceImpl(
                refreshRequestFactory
            ),
            scope.get<TrackingService>()
        )
    }
}
