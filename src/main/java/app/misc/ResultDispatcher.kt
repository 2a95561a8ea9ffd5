/*
 * Handles an incoming result for a target object, picking the action by an integer kind, as a
 * Consumer. Most kinds ignore the result and call a fixed method on the cast target. Kinds 1 and 4
 * expect a Drawable result, and kind 2 expects an Intent, which it fills with a signed account
 * page URL and a title. Kinds 0 through 6 are explicit, and any other value hides an
 * ItineraryViewModel warning.
 */
package app.misc

import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.account.SubscriptionMenuItem
import app.core.DeferredCall
import app.resources4.StringResources
import app.route.itinerary.ItineraryViewModel
import asset.copy.Consumer
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.mobile.sos.SOSActivity
import com.fenlerix.android.mobile.viewmodels.alertings.MobileAlertConfirmationPanelViewModel
import com.fenlerix.android.preference.DemoModeDesactivateCheckBoxPreference
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import identity.IdentityRepository
import injection.KoinAndroidExtensions
import maps.MapErrorService
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects

class ResultDispatcher(
    private val target: Any,
    private val kind: Int
) : Consumer {
    override fun execute(result: Any) {
        when (kind) {
            0 -> {
                val presenter = target as SessionLostPresenter
                SessionLostPresenter.closeSession(presenter)
            }
            1 -> {
                val imageView = target as ImageView
                // View.post queues the deferred call on the view's UI thread, so the drawable is
                // applied there whatever thread delivered the result.
                imageView.post(
                    DeferredCall(
                        imageView,
                        result as Drawable,
                        7
                    )
                )
            }
            2 -> {
                // The Intent passed in is changed in place by adding the url_to_load and title
                // extras.
                val activity = target as SOSActivity
                val intent = result as Intent

                // builds the signed account URL for the shop page
                val application = CoyoteApplication.getInstance()
                val generalSettingsRepository =
                    KoinAndroidExtensions.koinScope(activity)
                        .e(GeneralSettingsRepository::class, null, null) as GeneralSettingsRepository
                val hashUtil = application.getHashUtil()
                val userId =
                    generalSettingsRepository.generalSettings.customerId().get() as String
                // The language falls back to fr when none is stored.
                val lang = generalSettingsRepository.generalSettings.language().getOrDefault("fr") as String
                val gid = (KoinAndroidExtensions.koinScope(activity)
                    .e(IdentityRepository::class, null, null) as IdentityRepository).identity().gid()
                application.getAppConfig().load()
                Objects.requireNonNull(hashUtil)
                val stringBuilder = StringBuilder()
                stringBuilder.append("customer_id=")
                stringBuilder.append(userId)
                stringBuilder.append("&")
                stringBuilder.append("partner_id=")
                stringBuilder.append("YOUR_PARTNER_ID").append("&gid=").append(gid).append("&vsoft=")
                stringBuilder.append("11.3.1820")
                stringBuilder.append("&lang=")
                stringBuilder.append(lang)
                // The country_code field is appended only for a non-null, non-empty code.
                val countryCode = generalSettingsRepository.generalSettings.countryCode().get() as String?
                if (countryCode != null && countryCode.isNotEmpty()) {
                    stringBuilder.append("&country_code=")
                    stringBuilder.append(countryCode)
                }
                // Starting and stopping the URL tracker brackets the hashing and the rest of the
                // query building.
                application.getUrlTracker().start()
                // Only the query built so far, with the salt string appended, is hashed. The
                // go_to_secure and h fields are added afterwards, so the digest does not cover
                // them.
                val bytes = (stringBuilder.toString() + "YOUR_HASH_SALT").toByteArray(kotlin.text.c_2.b)
                val digest: ByteArray
                try {
                    val instance = MessageDigest.getInstance("MD5")
                    instance.update(bytes)
                    digest = instance.digest()
                } catch (e: NoSuchAlgorithmException) {
                    // A missing MD5 provider is rethrown as an unchecked RuntimeException, so the
                    // failure reaches the caller of execute.
                    throw RuntimeException("Algorithm MD5 unsupported.")
                }
                // The final query ends with go_to_secure=1, then h set to the digest passed
                // through a_2.I0.
                val query = stringBuilder.append("&go_to_secure=1").append("&h=")
                    .append(androidx.car.app.utils.a_2.I0(digest))
                application.getUrlTracker().stop()
                intent.putExtra(
                    "url_to_load", "https://shop.mobile.example/mobile/id/?" + query
                )
                intent.putExtra("title", StringResources.settings_my_account)
            }
            3 -> {
                val viewModel = target as MobileAlertConfirmationPanelViewModel
                MobileAlertConfirmationPanelViewModel.onConfirmationResult(viewModel)
            }
            // Kind 4 needs a Drawable result and passes it straight to the menu item's setIcon.
            4 -> SubscriptionMenuItem.setIcon(target as SubscriptionMenuItem, result as Drawable)
            5 -> {
                DemoModeDesactivateCheckBoxPreference.onRebootConfirmed(target as DemoModeDesactivateCheckBoxPreference)
            }
            6 -> {
                (target as MapErrorService.MenuItemCallback).onDialogResult()
            }
            else -> {
                // Any kind below 0 or above 6 ends up here and hides the itinerary warning.
                ItineraryViewModel.hideWarning(target as ItineraryViewModel)
            }
        }
    }
}
