/*
 * Routes many listener and Rx callbacks to static helpers or methods on one target object, so a
 * single adapter class can serve each callback site. Each instance pairs an untyped target with an
 * integer type; methods that several targets share branch on type, and the others ignore it. Every
 * method casts target, and usually its argument, to the class it expects, so a target or type that
 * does not match throws ClassCastException when the callback fires rather than at construction.
 */
package app.dispatch

import android.content.Context

import androidx.lifecycle.v_2

import com.android.billingclient.api.f_2
import com.android.billingclient.api.k_2
import com.fenlerix.android.assets.downloader.Downloader
import com.fenlerix.android.mobile.activity.galrerio.CanvasBinder
import com.fenlerix.android.mobile.activity.galrerio.old.OldGalreRioActivity
import com.fenlerix.android.mobile.activity.galrerio.playstore.old.OldPlayStoreBillingService
import com.fenlerix.android.mobile.models.onboarding.products.CanvasId
import com.fenlerix.android.mobile.overlay.view.AlertContainerOverlayView
import com.fenlerix.android.mobile.services.login.LoginRequest
import com.fenlerix.android.mobile.services.login.LoginServiceImpl
import com.fenlerix.android.service.alerting.AlertEventWrapper
import com.fenlerix.coyote.maps.here.services.navigation.HereItineraryComputingRequest
import com.fenlerix.coyote.model.favorites.Favorite
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.libraries.geocontent.listener.FetchErrorListener
import com.fenlerix.libraries.geocontent.model.FetchContentError
import com.here.android.mpa.search.DiscoveryResultPage
import com.here.android.mpa.search.ErrorCode
import com.here.android.mpa.search.ResultListener

import app.actions.CodeResolver
import app.account.VolumeMenuViewModel
import app.navigation.menu.MenuViewModel
import app.onboarding6.RemoteOnboardingRepository
import app.positioning.source.PositionSource
import app.search2.PlaceSearch
import alert.MapThemeResources
import alert2.AlertType
import alertmodel.VigilanceArea
import flags.FlagState
import livedata.FlagLiveData
import com.fenlerix.android.geocontent.services.LibGeoContentInitializerService

import er.b_2
import er.g_2

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import nr.o_2
import nr.p_2

/**
 * Single callback object implementing many listener interfaces; [type] selects
 * the handler where one interface serves several targets.
 */
@Suppress("ALWAYS_NULL", "EXPERIMENTAL_API_USAGE", "INCOMPATIBLE_TYPES",
        "UNCHECKED_CAST")
class CallbackAdapter(
        val target: Any, val type: Int) : SingleOnSubscribe,
        FetchErrorListener, g_2, v_2, k_2,
        p_2, LoginRequest.LoginCallback, b_2, AlertType,
        PositionSource.PositionCallback, ResultListener, o_2 {

    /**
     * type is never consulted here: every call treats target as a two-argument function and passes
     * both arguments through unchanged.
     */
    override fun accept(o: Any?, o1: Any?) {
        when (type) {
            else -> {
                (target as Function2<Any?, Any?, Unit>).invoke(o, o1)
            }
        }
    }

    override fun accept(o: Any?) {
        when (type) {
            2 -> {
                FlagLiveData.applyState(target as FlagLiveData<FlagState>, o as FlagState)
            }
            8 -> {
                (target as AlertContainerOverlayView).removeAlertArea(o as VigilanceArea)
            }
            else -> {
                // Every type other than 2 and 8 lands here, and o is not used.
                MenuViewModel.refreshMute(target as MenuViewModel)
            }
        }
    }

    override fun k(o: Any?) {
        when (type) {
            3 -> {
                CanvasBinder.bindCanvas(target as CanvasBinder, o as CanvasId)
            }
            4 -> {
                (target as OldGalreRioActivity).onBackPressed()
            }
            else -> {
                // Every type except 3 and 4 ends here, so o must then be a Boolean or the cast
                // fails.
                VolumeMenuViewModel.setBoostEnabled(target as VolumeMenuViewModel, o as Boolean)
            }
        }
    }

    /**
     * Matches a Favorite by unique id against the target string; o must be a Favorite, and a
     * target that is not a String throws.
     */
    override fun a(o: Any?) = (o as Favorite).getUniqueId().equals(target as String)

    override fun b(billingResult: f_2, list: MutableList<*>?) {
        // Forwards the billing result and the purchase list, which may be null, to the query
        // handler along with the emitter held as target.
        OldPlayStoreBillingService.queryPurchasesResult(target as SingleEmitter<Any>, billingResult, list)
    }

    /** PositionCallback */
    override fun onPositionChanged(position: Position) {
        HereItineraryComputingRequest.onPositionChanged(target as HereItineraryComputingRequest, position)
    }

    /** AlertType */
    override fun getCode() = AlertEventWrapper.getRawType(target as AlertEventWrapper)

    /**
     * getCode and get both ignore type and depend only on the class of target.
     */
    override fun get() = (target as MapThemeResources).getDialogBottomCornerBackground()

    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (type) {
            0 -> {
                // Types 0 and 7 do not signal the emitter here; the called loader receives it
                // instead.
                Downloader.loadDownloads(target as Downloader, emitter)
            }
            7 -> {
                RemoteOnboardingRepository.loadTemplateMessages(target as RemoteOnboardingRepository, emitter)
            }
            else -> {
                // Any type other than 0 and 7 reads the shared preferences from target as a
                // Context and completes the Single at once, with no error path.
                emitter.onSuccess((target as Context).getSharedPreferences(
                        "CoyotePrefs", Context.MODE_MULTI_PROCESS))
            }
        }
    }

    /** LoginCallback */
    override fun onLoginResult(result: LoginRequest.LoginResult, codeResolver: CodeResolver) {
        LoginServiceImpl.onLoginResult(target as LoginServiceImpl, result, codeResolver)
    }

    /** ResultListener */
    override fun onCompleted(o: Any?, code: ErrorCode) {
        // o must be a DiscoveryResultPage; the error code is passed on unchanged, so both results
        // and failures are handled in PlaceSearch.
        PlaceSearch.handleResultPage(target as PlaceSearch, o as DiscoveryResultPage, code)
    }

    /** FetchErrorListener */
    override fun onFetchRequestFailed(e: FetchContentError) {
        LibGeoContentInitializerService.onFetchRequestFailed(target as LibGeoContentInitializerService, e)
    }
}
