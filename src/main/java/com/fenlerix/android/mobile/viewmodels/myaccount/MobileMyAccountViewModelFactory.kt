/*
 * Builds a MobileMyAccountViewModel by resolving its dependencies from the ServiceRepository and
 * the application object, then wiring them into four handlers. The SIM operator handler is built
 * first because the operator permission handler takes it as a dependency. The post-purchase and
 * subscription handlers share one AsyncActivityOperationService. Each call to createViewModel
 * repeats every resolve and returns a new view model.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

import android.app.Application
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.ActivityHelper
import com.fenlerix.android.mobile.app.partner.PartnerPopupDisplayer
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioService
import device.sim.DualSimService
import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.androidCommons.services.dialog.DialogService
import com.fenlerix.androidCommons.viewModel.account.MyAccountViewModel
import com.fenlerix.androidCommons.viewModel.account.MyAccountViewModelFactory
import com.fenlerix.coyote.services.myaccount.UserInfoRetrieverService
import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService

class MobileMyAccountViewModelFactory(private val serviceRepository: ServiceRepository, private val application : Application): MyAccountViewModelFactory {
    override fun createViewModel(): MyAccountViewModel {
        // The cast throws ClassCastException unless the application passed in is a
        // CoyoteApplication, which supplies valriLin and the unlock profile model.
        val coyoteApplication = application as CoyoteApplication
        val valriLin = coyoteApplication.getValriLin()
        val unlockProfileModel = coyoteApplication.getUnlockProfileProvider().getUnlockProfileModel()
        val trackingService = serviceRepository.resolve(TrackingService::class.java)

        // The cast is needed because the handlers below take the mobile-specific helper; any other
        // ActivityHelper implementation would throw here.
        val activityHelper = serviceRepository.resolve(ActivityHelper::class.java) as MobileActivityHelper
        val operatorService = serviceRepository.resolve(OperatorService::class.java)
        val operatorSettings = serviceRepository.resolve(OperatorSettings::class.java)
        val popupDisplayer = serviceRepository.resolve(PartnerPopupDisplayer::class.java)
        val dualSimService = serviceRepository.resolve(DualSimService::class.java)

        // TrackingService and CoyoteStateMachine are resolved again for the SIM operator handler;
        // whether these are the same instances as the other resolves depends on the repository.
        val trackingService2 = serviceRepository.resolve(TrackingService::class.java)
        val simOperatorHandler = MobileSimOperatorHandler(valriLin, operatorService, serviceRepository.resolve(CoyoteStateMachine::class.java), operatorSettings, popupDisplayer, activityHelper, dualSimService, unlockProfileModel, trackingService2)
        val asyncService = serviceRepository.resolve(AsyncActivityOperationService::class.java)
        val connectivityService = serviceRepository.resolve(ConnectivityService::class.java)
        val coyoteStateMachine = serviceRepository.resolve(CoyoteStateMachine::class.java)
        // context holds the PermissionService, not an Android Context.
        val context = serviceRepository.resolve(PermissionService::class.java)
        val operatorPermissionHandler = MobileOperatorPermissionHandler(activityHelper, context, simOperatorHandler)
        // valriLin fills the RemoteDbAccessor parameter. asyncService is shared with the
        // subscription handler below.
        val postPurchaseHandler = MobilePostPurchaseHandler(valriLin, activityHelper, serviceRepository.resolve(DialogService::class.java), asyncService)
        // The subscription handler gets the first TrackingService resolve, while the SIM handler
        // got trackingService2.
        val subscriptionHandler = MobileSubscriptionHandler(serviceRepository.resolve(GalreRioService::class.java), asyncService, activityHelper, trackingService)
        val userInfoRetrieverService = serviceRepository.resolve(UserInfoRetrieverService::class.java)

        // Arguments are positional, so their order must match the MobileMyAccountViewModel
        // constructor.
        return MobileMyAccountViewModel(connectivityService, coyoteStateMachine, operatorPermissionHandler, simOperatorHandler, postPurchaseHandler, subscriptionHandler, userInfoRetrieverService)
    }
}
