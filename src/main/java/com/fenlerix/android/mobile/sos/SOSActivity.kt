/*
 * Shows the emergency call list and handles the user's choice. onCreate subscribes to the unlock
 * profile on the main thread. Each document builds the entries from three flags (glass repair
 * availability, secure availability, partner account), wraps them in item view models and binds
 * them into sos_view; onDestroy disposes that subscription. A selected THEFT entry opens a web
 * view on a signed account URL, and any other entry is dialled through SosCallDialer, either
 * directly or through the entry's callback. closeMenu, also reached from dismiss, ends the
 * activity with RESULT_OK.
 */
package com.fenlerix.android.mobile.sos

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import asset.copy.Command
import asset.copy.Consumer
import com.fenlerix.android.R
import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.data.account.UnlockProfileDocument
import com.fenlerix.android.jump.activity.MenuActivity
import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.service.unlock.UnlockPartnerService
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.library.common.model.settings.SettingsConfiguration
import com.fenlerix.library.common.model.settings.SigninInfo
import alert.MapThemeResources
import app.activityrequest.RequestDispatcher
import com.fenlerix.androidCommons.services.dialog.DialogType
import dialog.DialogHost
import app.databinding.SearchResultsBinding
import app.location.viewmodel.LocationViewModel
import app.location.viewmodel.SosItemViewModel
import app.resources4.StringResources
import app.route.RouteController
import com.fenlerix.android.settings.repository.SettingsRepositories
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import app.network3.NetworkStateMonitor
import app.positioning.listener.AddressResolver
import app.positioning.listener.PositionProvider
import app.profile.UnlockProfileProvider
import app.settings3.SettingsValidator
import app.callitem.CallItemBinding
import tasks.TaskRunner
import tracking.TrackingService
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import io.reactivex.disposables.Disposable

class SOSActivity(
) : MenuActivity(
    R.anim.open_enter_activity, R.anim.open_exit_activity,
    R.anim.close_enter_activity, R.anim.close_exit_activity
), LocationViewModel.ViewModelCallbacks, SosItemViewModel.SosItemViewModelListener {

    /**
     * Resolved from Koin when the activity is constructed, and handed to every SosCallDialer
     * created in onCallSelected.
     */
    private val sosService: SettingsValidator = get()

    /**
     * One configuration per activity: isGlassRepairAvailable passes it to
     * settingsConfigurationBegin before reading its signinInfo, and onCallSelected reads the same
     * signinInfo for the user country.
     */
    private val settingsConfiguration = SettingsConfiguration()

    private val callRepository: TrackingService by inject()

    private var profileSubscription: Disposable? = null

    companion object {
        const val INITIAL_INDEX = 0;

        /**
         * True only if the app profile enables car glass, settingsConfigurationBegin returns 0,
         * sign-in info exists with user stats filled, and the user country is FR or IT; for
         * example, a nonzero result, a null signinInfo or country "DE" each give false.
         */
        fun isGlassRepairAvailable(activity: SOSActivity): Boolean {

            val coyoteApplication: CoyoteApplication = activity.applicationContext as CoyoteApplication
            if (activity.get<ProfileConfigManager>().appProfile.isCarGlassEnabled && coyoteApplication.valriLin
                    .settingsConfigurationBegin(activity.settingsConfiguration) == 0) {
                val signinInfo: SigninInfo?
                signinInfo = activity.settingsConfiguration.signinInfo
                if (signinInfo != null && signinInfo.isUserStatFilled()) {
                    // Case is ignored here, so "fr" and "FR" both pass.
                    return (signinInfo.userCountry.equals("FR",
                            ignoreCase = true) || signinInfo.userCountry.equals(
                            "IT",
                            ignoreCase = true))
                }
            }
            return false;
        }

    }

    /**
     * setResult has to come before finish for the result to be delivered; the extra closeMenu is
     * always true here.
     */
    override fun closeMenu() {
        val resultValue = Intent()
        resultValue.putExtra("closeMenu", true)
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }

    /**
     * THEFT entries open the account web view and never dial; every other type dials through a new
     * SosCallDialer with the server country code and the signed-in user's country, which falls
     * back to that code.
     */
    override fun onCallSelected(sosCallEntry: SOSCallEntry) {
        if (sosCallEntry.sosCallEntryType == SOSCallEntry.SosCallEntryType.THEFT) {
            get<RequestDispatcher>().startActivityWithIntent(ICoyoteWebViewActivity::class.java, false, Consumer<Intent> { intent -> putTheftReportUrl(intent) })
        } else {
            val callExecutor: SosCallDialer = SosCallDialer(this, sosService)
            var country: String = get<CountryServerUpdateService>().getCountryCode()
            // An empty code falls back to FR, so the dialer never gets an empty country code.
            if (country.isEmpty()) {
                country = "FR"
            }
            // Only the glass repair entry built in onCreate has a callback; it receives the dial
            // wrapped in a Command and decides whether the dial runs at all.
            val commandConsumer = sosCallEntry.callback
            if (commandConsumer != null) {
                commandConsumer.execute(Command {
                    // signinInfo is read when the command runs, not when the entry was selected.
                    callExecutor.dial(sosCallEntry,
                            country,
                            settingsConfiguration.signinInfo?.userCountry ?: country)
                })
            } else {
                callExecutor.dial(sosCallEntry,
                        country,
                        this.settingsConfiguration.signinInfo?.userCountry ?: country)
            }
        }
    }

    /**
     * The web view opens the shop's secure page for the signed-in account: the query carries the
     * customer, the device token (gid), the software version, the language and, when known, the
     * country; it is signed with the salted MD5 of itself.
     */
    private fun putTheftReportUrl(intent: Intent) {
        val generalSettings = get<SettingsRepositories>().getGeneralSettingsRepository().generalSettings
        val customerId = generalSettings.customerId.get()
        val gid = get<RouteController>().getToken().getValue()
        val lang = generalSettings.language.get() ?: "fr"
        // The hash below covers exactly this string plus the salt, so the order and content of
        // every parameter appended before hashing determine h.
        val query = StringBuilder()
        query.append("customer_id=").append(customerId).append("&")
        query.append("partner_id=").append("YOUR_PARTNER_ID").append("&gid=").append(gid).append("&vsoft=")
        query.append("11.3.1820")
        query.append("&lang=").append(lang)
        val countryCode = generalSettings.countryCode.get()
        // A null or empty country code leaves the parameter out of both the URL and the hashed
        // string.
        if (countryCode != null && countryCode.isNotEmpty()) {
            query.append("&country_code=").append(countryCode)
        }
        val digest: ByteArray
        try {
            val instance = MessageDigest.getInstance("MD5")
            // The salt is added only to the hashed bytes, never to the URL.
            instance.update((query.toString() + "YOUR_HASH_SALT").toByteArray(Charsets.UTF_8))
            digest = instance.digest()
        } catch (e: NoSuchAlgorithmException) {
            // Java platforms are required to provide MD5, so this only rethrows the checked
            // exception as an unchecked one.
            throw RuntimeException("Algorithm MD5 unsupported.")
        }
        // Each byte, signed ones included, becomes two lowercase hex digits, so h is 32 characters
        // long; for example, 0x0a gives "0a". go_to_secure and h are appended after hashing and
        // are not covered by it.
        query.append("&go_to_secure=1").append("&h=").append(digest.joinToString("") { "%02x".format(it) })
        intent.putExtra("url_to_load", "https://shop.mobile.example/mobile/id/?" + query)
        intent.putExtra("title", StringResources.settings_my_account)
    }

    override fun dismiss() {
        closeMenu()
    }

    /**
     * The chooser gets plain text built from emergencies_share_position_text with three arguments
     * in order (address, latitude, longitude), with both coordinates formatted through toString.
     */
    override fun shareLocation(address: String, position: Position) {
        val latitude = position.latitude
        val longitude = position.longitude
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        val message = String.format(getString(R.string.emergencies_share_position_text),
                address,
                latitude.toString(),
                longitude.toString())
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent,
                getString(R.string.emergencies_share_position_button)))
    }

    /**
     * The subscription is kept and disposed when the activity is destroyed.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val unlockProfileProvider = get<UnlockProfileProvider>()
        // The layout is set only inside this callback, so each emitted document rebuilds the list
        // and calls setContentView again, replacing the previous binding.
        profileSubscription = unlockProfileProvider.profile
                .observeOn(TaskRunner.mainThread())
                .subscribe { document: UnlockProfileDocument ->

                    class CallsFactory {
                        // The order is fixed: assistance, police, emergency, theft, glass repair,
                        // and police and emergency are always added. For example, a partner
                        // account with secure available gets assistance, police, emergency and
                        // theft; a non-partner with glass repair but no secure gets police,
                        // emergency and glass repair.
                        operator fun invoke(showGlassRepair: Boolean,
                                            secureAvailable: Boolean,
                                            showRescue: Boolean): List<SOSCallEntry> {
                            val calls = mutableListOf<SOSCallEntry>()
                            if (showRescue) calls.add(SOSCallEntry(R.string.assistance,
                                    SOSCallEntry.SosCallEntryType.ASSISTANCE,
                                    FixedPhoneProvider.INSTANCE,
                                    null))
                            calls.add(SOSCallEntry(R.string.police,
                                    SOSCallEntry.SosCallEntryType.POLICE,
                                    PolicePhoneProvider.INSTANCE,
                                    null))
                            calls.add(SOSCallEntry(R.string.emergencies,
                                    SOSCallEntry.SosCallEntryType.EMERGENCY,
                                    EmergencyPhoneProvider.INSTANCE,
                                    null))
                            if (secureAvailable) {
                                calls.add(SOSCallEntry(R.string.sos_theft_car,
                                        SOSCallEntry.SosCallEntryType.THEFT,
                                        EmptyPhoneProvider.INSTANCE,
                                        null))
                            }
                            // The glass repair entry is only offered when no assistance partner is unlocked
                            if (showGlassRepair && !showRescue) {
                                calls.add(SOSCallEntry(R.string.carglass,
                                        SOSCallEntry.SosCallEntryType.CARGLASS,
                                        GlassRepairNumberResolver,
                                        Consumer<Command> { command ->
                                            // The glass repair call is placed only once the user confirms it.
                                            val dialogBuilder = get<DialogHost>().getDialogBuilder()
                                            // The negative button, labelled with the call text,
                                            // runs the command; the positive button is Cancel and
                                            // has no action.
                                            dialogBuilder.setType(DialogType.QUESTION)
                                                    .setTitle(R.string.carglass_call_button)
                                                    .setNegativeButton(getString(R.string.carglass_call_button)) { command.execute() }
                                                    .setPositiveButtonResource(R.string.cancel, null)
                                            get<RequestDispatcher>().enqueueDialog(dialogBuilder.create())
                                        }))
                            }
                            return calls

                        }
                    }

                    // The partner-account flag is passed as showRescue, so it both adds assistance
                    // and suppresses glass repair.
                    val calls = CallsFactory().invoke(isGlassRepairAvailable(this@SOSActivity),
                            document.accountSubscriptionInfo.secureAvailable,
                            get<UnlockPartnerService>().isPartnerAccount())

                    val sosCallsService = get<TrackingService>()

                    // One view model per entry, in list order, each given this activity and the
                    // same tracking service.
                    val uiItems = ObservableArrayList<SosItemViewModel>().apply {
                        addAll(calls.map {
                            SosItemViewModel(this@SOSActivity, it, sosCallsService)
                        })
                    }

                    val positionProvider = get<PositionProvider>()
                    val addressResolver = get<AddressResolver>()
                    val networkStateMonitor = get<NetworkStateMonitor>()
                    val mapThemeResources = get<MapThemeResources>()

                    // The as cast throws ClassCastException if sos_view does not bind to
                    // SearchResultsBinding.
                    val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@SOSActivity,
                            R.layout.sos_view) as SearchResultsBinding
                    binding.setSearchItem(mapThemeResources)
                    binding.setSearchHistory(CallItemBinding(mapThemeResources))
                    // LocationViewModel gets the item list plus the position, address and network
                    // services, with this activity as its first argument.
                    binding.setFavoriteItem(LocationViewModel(this@SOSActivity,
                            uiItems,
                            positionProvider,
                            addressResolver,
                            networkStateMonitor,
                            sosCallsService))

                }

    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops late profile emissions from rebuilding a
        // destroyed activity; clearing the field makes a repeated call a no-op.
        profileSubscription?.dispose()
        profileSubscription = null
        super.onDestroy()
    }

}
