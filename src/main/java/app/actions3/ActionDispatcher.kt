/*
 * Passes a consumed value to one of eight targets, chosen by the integer kind fixed at
 * construction. Each branch casts the payload to the type that kind expects and casts the value to
 * what that target takes. Branches 0, 1, 4 and 6 cast the value to Dialog2 and then act on the
 * payload alone: they finish the activity, send false, uncheck the preference or run the menu
 * callback. Any other kind adds the payload to the value intent as the "destination" extra.
 */
package app.actions3

import android.content.Intent
import android.graphics.drawable.Drawable
import asset.copy.Consumer
import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.android.mobile.app.onboarding.state.RegisterState
import com.fenlerix.android.mobile.view.preference.HspDelayPreferenceFragment
import com.fenlerix.android.preference.DemoModeDesactivateCheckBoxPreference
import com.fenlerix.androidCommons.services.imagehandling.CachableImageLoadingRequest
import com.fenlerix.coyote.services.destination.Destination
import dialog.Dialog2
import com.fenlerix.coyote.maps.services.utils.MapErrorService

/**
 * payload and value must match the types of the branch picked by kind, or the cast throws
 * ClassCastException. Any kind outside 0 to 6 falls to the Destination branch.
 */
class ActionDispatcher<T>(val payload: Any?, val kind : Int) : Consumer<T> {

    override fun execute(value: T) {
        when(kind) {
            0 -> (payload as ICoyoteWebViewActivity).let {val dialog = value as Dialog2
                it.finish() }
            // The cast to Consumer<Boolean> is unchecked because of erasure, so a consumer of
            // another type fails only inside execute.
            1 -> (payload as Consumer<Boolean>).let {
                val dialog = value as Dialog2
                it.execute(false) }
            2 -> (payload as RegisterState).let { it.putIsB2bExtra(value as Intent) }
            // The value may be null here because it is cast to Int?, and it reaches
            // onDelaySelected unchanged.
            3 -> (payload as HspDelayPreferenceFragment).let {it.onDelaySelected(value as Int?) }
            4 -> (payload as DemoModeDesactivateCheckBoxPreference).let {
                val dialog = value as Dialog2
                it.setChecked(false) }
            // Hands the request and the loaded drawable to the static onDrawableLoaded, not to a
            // method on the request.
            5 -> (payload as CachableImageLoadingRequest).let { CachableImageLoadingRequest.onDrawableLoaded(it, value as Drawable) }
            6 -> (payload as MapErrorService.MenuItemCallback).let {
                val dialog = value as Dialog2
                it.onAction()}
            else -> (payload as Destination).let{ (value as Intent).putExtra("destination", it) }
        }
    }
}
