/*
 * Builds the My Account view model by pulling each collaborator out of Koin and wiring the helper
 * objects by hand. createViewModel picks a scope and resolves the services. It builds one
 * MyAccountBonusViewModel and shares it between the permission checker and the final view model.
 * It then builds the purchase and subscription handlers around a single RequestDispatcher. Untyped
 * get() calls resolve by the parameter type at each position, so reordering constructor parameters
 * changes what gets injected.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

import app.activityrequest.RequestDispatcher
import android.app.Application
import app.bonus.BonusDialogView
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.jump.activity.JumpActivityHandler
import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper
import com.fenlerix.android.mobile.services.onboarding.galrerio.old.OldGalreRioOperations
import com.fenlerix.android.mobile.services.operator.OperatorService
import com.fenlerix.android.mobile.services.partner.OperatorSettings
import com.fenlerix.library.common.model.profile.UnlockProfileModel
import dialog.DialogHost
import app.scope.KoinComponent
import app.scope.ScopedComponent
import device.sim.DualSimService
import statemachine2.StateMachine
import tracking.TrackingService
import androidx.lifecycle.ViewModel
import app.state3.MyAccountComponent

class MyAccountViewModelFactory(private val application: Application):MyAccountComponent, KoinComponent {

    @OptIn(org.koin.core.annotation.KoinInternal::class)
    override fun createViewModel(): ViewModel {
        val valriLin = getValriLin()
        // Uses the component's own scope when it is a ScopedComponent, and Koin's root scope
        // otherwise. Every lookup below goes through this one scope.
        val koinScope = if (this is ScopedComponent) (this as ScopedComponent).scope else getKoin().scopeRegistry.rootScope

        val unlockProfile = koinScope.get<ProfileConfigManager>().unlockProfile
        val trackingService = koinScope.get<TrackingService>()
        // The JumpActivityHandler binding must really be a MobileActivityHelper, or this cast
        // throws ClassCastException before anything is built.
        val activityHelper = koinScope.get<JumpActivityHandler>() as MobileActivityHelper
        val operatorService = koinScope.get<OperatorService>()
        val stateMachine = koinScope.get<StateMachine>()
        val operatorSettings = koinScope.get<OperatorSettings>()
        val bonusDialogView = koinScope.get<BonusDialogView>()
        val dualSimService = koinScope.get<DualSimService>()
        // The fourth argument resolves a TrackingService by type inference, through a separate
        // lookup from the one above.
        val bonusViewModel = buildBonusViewModel(
            valriLin,
            activityHelper,
            unlockProfile,
            koinScope.get(),
            stateMachine,
            operatorService,
            operatorSettings,
            bonusDialogView,
            dualSimService
        )
        // One RequestDispatcher instance is shared by the purchase-result and subscription
        // handlers for queueing dialogs and launching URIs.
        val asyncService = koinScope.get<RequestDispatcher>()

        // The same bonusViewModel goes to PhoneStatePermissionChecker as its renewal callback and
        // straight into this constructor, so both read one object's renewal state. valriLin fills
        // PurchaseResultHandler's RemoteDbStatusSource slot.
        return MobileMyAccountViewModel(
            koinScope.get(),
            koinScope.get(),
            PhoneStatePermissionChecker(
                activityHelper,
                koinScope.get(),
                bonusViewModel
            ),
            bonusViewModel,
            buildPurchaseResultHandler(valriLin, activityHelper, koinScope.get(), asyncService),
            buildSubscriptionHandler(koinScope.get(), trackingService, asyncService, activityHelper),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get()
        )
    }

    /**
     * Reorders its arguments into MyAccountBonusViewModel's constructor order and passes the
     * helper typed as JumpActivityHandler.
     */
    private fun buildBonusViewModel(
        valriLin: ValriLin,
        activityHelper: MobileActivityHelper,
        unlockProfile: UnlockProfileModel,
        trackingService: TrackingService,
        stateMachine: StateMachine,
        operatorService: OperatorService,
        operatorSettings: OperatorSettings,
        bonusDialogView: BonusDialogView,
        dualSimService: DualSimService
    ) = MyAccountBonusViewModel(
        valriLin,
        operatorService,
        stateMachine,
        operatorSettings,
        bonusDialogView,
        activityHelper as JumpActivityHandler,
        dualSimService,
        unlockProfile,
        trackingService
    )

    /**
     * Maps the factory's argument order onto MobileSubscriptionHandler's, where the dispatcher
     * comes second and tracking comes last.
     */
    private fun buildSubscriptionHandler(
        oldGalreRioService: OldGalreRioOperations,
        trackingService: TrackingService,
        asyncService: RequestDispatcher,
        activityHelper: MobileActivityHelper
    ) = MobileSubscriptionHandler(
        oldGalreRioService,
        asyncService,
        activityHelper,
        trackingService
    )

    private fun buildPurchaseResultHandler(
        valriLin: ValriLin,
        activityHelper: MobileActivityHelper,
        dialogService: DialogHost,
        asyncService: RequestDispatcher
    ) = PurchaseResultHandler(valriLin, activityHelper, dialogService, asyncService)

    private fun getValriLin(): ValriLin {
        // Assumes the Application is a CoyoteApplication; any other subclass throws
        // ClassCastException here.
        return (application as CoyoteApplication).valriLin
    }
}
