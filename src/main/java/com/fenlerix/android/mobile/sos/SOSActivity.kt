package com.fenlerix.android.mobile.sos

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import asset.copy.Command
import com.fenlerix.android.R
import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.data.account.UnlockProfileDocument
import com.fenlerix.android.jump.activity.MenuActivity
import com.fenlerix.android.jump.activity.ValueConsumer
import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.service.unlock.UnlockPartnerService
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.library.common.model.settings.SettingsConfiguration
import com.fenlerix.library.common.model.settings.SigninInfo
import alert.MapThemeResources
import app.activityrequest.RequestDispatcher
import app.databinding.SearchResultsBinding
import app.location.viewmodel.LocationViewModel
import app.location.viewmodel.SosItemViewModel
import app.misc.ResultDispatcher
import app.network3.NetworkStateMonitor
import app.positioning.listener.AddressResolver
import app.positioning.listener.PositionProvider
import app.profile.UnlockProfileProvider
import app.settings3.SettingsValidator
import app.theme.ViewBinder
import tasks.TaskRunner
import tracking.TrackingService
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class SOSActivity(
) : MenuActivity(
    R.anim.open_enter_activity, R.anim.open_exit_activity,
    R.anim.close_enter_activity, R.anim.close_exit_activity
), LocationViewModel.ViewModelCallbacks, SosItemViewModel.SosItemViewModelListener {

    /**
     * Resolved through Koin when the activity is constructed, not in onCreate.
     */
    private val sosService: SettingsValidator = get()

    /**
     * isGlassRepairAvailable fills this object, and onCallSelected reads signinInfo.userCountry
     * from it. It is loaded only when the car glass profile flag is on, because of the &&
     * short-circuit below.
     */
    private val settingsConfiguration = SettingsConfiguration()

    private val callRepository: TrackingService by inject()

    companion object {
        const val INITIAL_INDEX = 0;

        // True only when the profile enables car glass, the settings load returns 0, signinInfo is
        // present and filled, and userCountry is FR or IT in any letter case.
        fun isGlassRepairAvailable(activity: SOSActivity): Boolean {

            val coyoteApplication: CoyoteApplication = activity.applicationContext as CoyoteApplication
            if (activity.get<ProfileConfigManager>().appProfile.isCarGlassEnabled && coyoteApplication.settingsService
                    .loadSettingsConfiguration(activity.settingsConfiguration) == 0) {
                val signinInfo: SigninInfo?
                signinInfo = activity.settingsConfiguration.signinInfo
                if (signinInfo != null && signinInfo.isUserStatFilled()) {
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
     * Hands RESULT_OK with the extra closeMenu=true back to the launching activity before
     * finishing.
     */
    override fun closeMenu() {
        val resultValue = Intent()
        resultValue.putExtra("closeMenu", true)
        setResult(Activity.RESULT_OK, resultValue)
        finish()
    }

    override fun onCallSelected(sosCallEntry: SOSCallEntry) {
        // Theft entries open the web view with result code 2 instead of dialling; their
        // EmptyPhoneProvider is never asked for a number.
        if (sosCallEntry.sosCallEntryType == SOSCallEntry.SosCallEntryType.THEFT) {
            get<RequestDispatcher>().startActivityWithIntent(ICoyoteWebViewActivity::class.java, false, ResultDispatcher(this, 2))
        } else {
            val callExecutor: SosCallDialer = SosCallDialer(this, sosService)
            var country: String = get<CountryServerUpdateService>().getCountryCode()
            // An empty country code from the server update service falls back to FR.
            if (country.isEmpty()) {
                country = "FR"
            }
            val commandConsumer = sosCallEntry.callback
            // Entries with a callback give the dial to that consumer as a Command instead of
            // dialling at once. Here only the glass repair entry has one.
            if (commandConsumer != null) {
                commandConsumer.execute(Command {
                    callExecutor.dial(sosCallEntry,
                            country,
                            settingsConfiguration.signinInfo.userCountry)
                })
            } else {
                callExecutor.dial(sosCallEntry,
                        country,
                        this.settingsConfiguration.signinInfo.userCountry)
            }
        }
    }

    override fun sharePosition(address: String, position: Position) {
        val latitude = position.latitude
        val longitude = position.longitude
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        // Arguments go in the order address, latitude, longitude, so the placeholders in the
        // string resource must follow that order.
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
     * The subscription is not kept, so it is never disposed when the activity finishes.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val unlockProfileProvider = get<UnlockProfileProvider>()
        // The content view is set only after the profile emits, on the main thread. Each emission
        // rebuilds the list and binds the layout again.
        unlockProfileProvider.profile
                .observeOn(TaskRunner.mainThread())
                .subscribe { document: UnlockProfileDocument ->

                    class CallsFactory {
                        operator fun invoke(showGlassRepair: Boolean,
                                            secureAvailable: Boolean,
                                            showRescue: Boolean): List<SOSCallEntry> {
                            // The order of insertion is the on-screen order: assistance, police,
                            // emergencies, theft, then glass repair.
                            val calls = mutableListOf<SOSCallEntry>()
                            if (showRescue) calls.add(SOSCallEntry(R.string.assistance,
                                    SOSCallEntry.SosCallEntryType.ASSISTANCE,
                                    FixedPhoneProvider,
                                    null))
                            calls.add(SOSCallEntry(R.string.police,
                                    SOSCallEntry.SosCallEntryType.POLICE,
                                    PolicePhoneProvider,
                                    null))
                            calls.add(SOSCallEntry(R.string.emergencies,
                                    SOSCallEntry.SosCallEntryType.EMERGENCY,
                                    EmergencyPhoneProvider,
                                    null))
                            if (secureAvailable) {
                                calls.add(SOSCallEntry(R.string.sos_theft_car,
                                        SOSCallEntry.SosCallEntryType.THEFT,
                                        EmptyPhoneProvider,
                                        null))
                            }
                            // The glass repair entry is only offered when no assistance partner is unlocked
                            if (showGlassRepair && !showRescue) {
                                calls.add(SOSCallEntry(R.string.carglass,
                                        SOSCallEntry.SosCallEntryType.CARGLASS,
                                        GlassRepairNumberResolver,
                                        ValueConsumer(this@SOSActivity, 5)))
                            }
                            return calls

                        }
                    }

                    // An unlocked partner turns on the assistance entry, which in turn hides glass
                    // repair.
                    val calls = CallsFactory().invoke(isGlassRepairAvailable(this@SOSActivity),
                            document.accountSubscriptionInfo.secureAvailable,
                            get<UnlockPartnerService>().isPartnerUnlocked)

                    val sosCallsService = get<TrackingService>()

                    // Each entry gets its own item view model sharing one TrackingService.
                    val uiItems = ObservableArrayList<SosItemViewModel>().apply {
                        addAll(calls.map {
                            SosItemViewModel(this@SOSActivity, it, sosCallsService)
                        })
                    }

                    val positionProvider = get<PositionProvider>()
                    val addressResolver = get<AddressResolver>()
                    val networkStateMonitor = get<NetworkStateMonitor>()
                    val mapThemeResources = get<MapThemeResources>()

                    // The cast assumes sos_view generates SearchResultsBinding. Any other layout
                    // makes it throw ClassCastException.
                    val binding = DataBindingUtil.setContentView<ViewDataBinding>(this@SOSActivity,
                            R.layout.sos_view) as SearchResultsBinding
                    binding.setThemeResources(mapThemeResources)
                    binding.setViewBinder(ViewBinder(mapThemeResources))
                    binding.bind(LocationViewModel(this@SOSActivity,
                            uiItems,
                            positionProvider,
                            addressResolver,
                            networkStateMonitor,
                            sosCallsService))

                }

    }

}
