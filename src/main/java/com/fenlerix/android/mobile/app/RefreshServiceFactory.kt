package com.fenlerix.android.mobile.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import app.activity.ActivityHost
import app.bonus.BonusDialogView
import app.partner.PartnerRefreshHandler
import app.refresh.RefreshRequestFactory
import app.selection.ItemSelectionListener
import com.fenlerix.android.app.CoyoteApplication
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
        // instance feeds the navigation service and the alerting facade.
        val application = scope.androidApplication() as CoyoteApplication
        val navigationService = HereNavigationService(application)
        // the result is not used; the refresh endpoint below is fixed
        application.getConfiguration().getServerConfiguration()

        // The refresh URL is a literal, so changing the endpoint means editing this string rather
        // than the configuration.
        val refreshRequestFactory = RefreshRequestFactory(
            navigationService = navigationService,
            refreshServerUrl = "https://api.example/webservice/tr/refresh/index.php",
            itemSelectionListener = scope.get<ItemSelectionListener>(),
            threadDispatcherService = scope.get<ThreadDispatcherService>()
        )
        // Callers get the PartnerRefreshHandler. Each call builds its own RefreshServiceImpl and
        // request factory and passes them in as refreshService.
        return PartnerRefreshHandler(
            displayableAlertingFacade = DisplayableAlertingFacade(application),
            operatorSettings = scope.get<OperatorSettings>(),
            stateMachine = scope.get<StateMachine>(),
            activityHost = scope.get<ActivityHost>(),
            bonusDialogView = scope.get<BonusDialogView>(),
            operatorService = scope.get<OperatorService>(),
            unlockExpiryListener = scope.get<UnlockExpiryListener>(),
            refreshService = RefreshServiceImpl(
                refreshRequestFactory
            )
            ,
            trackingService = scope.get<TrackingService>()
        )
    }
}
