/*
 * Supplies the two lists the mobile UI shows, the main menu and the settings menu, each an
 * ObservableArrayList filled in a fixed order, with collaborators fetched from Koin on every call
 * rather than kept as fields. Most main menu entries forward clicks to the MobileMenuActions
 * passed in, while SOS runs a method of this provider. An Rx subscription keeps adding or removing
 * the map update entry after the list has been returned. Settings entries go through small open
 * helpers into openSettingsScreen, which starts SettingsActivity on a catalog title and records a
 * page view for some titles. openSettingsScreen reads the catalog stored by the most recent
 * getSettingsMenuItems call.
 */
package com.fenlerix.android.mobile.view.maincontainer

import app.account.SubscriptionMenuItem
import app.account.UpdatingMapsItem
import app.account.VersionMenuItem
import app.account.VolumeMenuViewModel
import app.audio2.AlertingCore
import app.audio2.BeepPlayer
import app.activityrequest.RequestDispatcher
import app.menu.DefaultSubscriptionMenuLabels
import app.lifecycle.LifecycleBinder
import app.menu.DefaultSubscriptionMenuFactory
import com.fenlerix.android.mobile.menu.MobileMenuActions
import app.menu3.MenuItem2
import app.menu3.MenuItemImpl
import com.fenlerix.android.jump.view.component.menu.MenuActions
import app.pages.PageNavigator
import app.provider.MenuProvider
import app.util2.StringProvider
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.fenlerix.android.R
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.jump.activity.settings.SettingsActivity
import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.mobile.services.account.AccountSubscriptionService
import com.fenlerix.android.mobile.services.activities.ActivityLauncher
import com.fenlerix.android.mobile.sos.SOSActivity
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.android.settings.SettingsCatalog
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.androidCommons.services.imagehandling.SvgRequestLoader
import com.fenlerix.audio.utils.BeepEnum
import com.fenlerix.coyote.model.menu.MenuItemType
import com.fenlerix.coyote.model.settings.SettingItemType
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService
import com.fenlerix.library.common.model.settings.SettingsConfiguration
import featureconfig.ProductionFeatureCheckerSecondary
import io.reactivex.disposables.Disposable
import analytics.PageViewEvent
import log.LogDelegate
import app.scope.KoinComponent
import org.koin.core.component.get
import org.koin.java.KoinJavaComponent
import tracking.TrackingService

/**
 * Builds the main menu and the settings menu as observable lists. The map-update availability
 * subscription is replaced on each getMenuItems call.
 */
class MobileMenuProvider(private val coyoteApplication: CoyoteApplication,
                         private val trackingService: TrackingService) : MenuProvider, KoinComponent {
    /**
     * Written by getSettingsMenuItems and read by openSettingsScreen; because it is lateinit,
     * reading it before the first assignment throws, but the settings entries that reach that read
     * are only created after the assignment.
     */
    private lateinit var mSettingsPageHelper: SettingsCatalog
    /**
     * Set on each getMenuItems call, which disposes the previous one before subscribing again.
     */
    private var menuUpdateSubscription : Disposable? = null

    override fun getMenuItems(menuActions: MenuActions, mainPagesController: PageNavigator, resources: Resources): ObservableList<MenuItem2<MenuItemType>> {
        // The cast throws ClassCastException when any other MenuActions is passed, so this method
        // only works with MobileMenuActions.
        val mobileMenuActions = menuActions as MobileMenuActions
        val menuItems: ObservableList<MenuItem2<MenuItemType>> = ObservableArrayList()
        // The user settings are read once here and handed to the volume item below.
        val userSettings = get<SettingsRepositories>().getUserSettingsRepository().settings
        val updateMapsService = get<UpdateMapsService>()
        // Built while the list is still empty, so its position argument is 0; it is not added
        // here, only by the availability callback.
        val menuMapUpdate = UpdatingMapsItem(MenuItemImpl(
                MenuItemType.UPDATE_MAPS,
                resources.getString(R.string.settings_update_maps),
                menuItems.size,
                mobileMenuActions::openUpdateMaps,
                emptyList()

        ), updateMapsService)

        // The map update entry is shown at the top only while an update is available
        menuUpdateSubscription?.dispose()
        run {
            // The callback captures the menuItems and menuMapUpdate of this call. A later call
            // disposes it and subscribes again for its own list.
            menuUpdateSubscription = updateMapsService.observeUpdateAvailability()
                    .subscribe(
                            { isUpdateAvailable ->
                                if (isUpdateAvailable) {
                                    // The contains check stops repeated true emissions from
                                    // inserting the same entry twice.
                                    if (!menuItems.contains(menuMapUpdate)) {
                                        menuItems.add(0, menuMapUpdate)
                                    }
                                } else {
                                    // Removes only when present, so a false emission with the
                                    // entry absent changes nothing; both checks compare by
                                    // equality against this call's menuMapUpdate.
                                    if (menuItems.contains(menuMapUpdate)) {
                                        menuItems.remove(menuMapUpdate)
                                    }
                                }
                            },
                            { LogDelegate.debug("Error while getting map update availability") }
                    )
        }

        // Each position argument is the list size when the item is built, so it counts everything
        // already added, including the map entry if the callback inserted it before this point.
        // Without the map entry and STATS, ACCOUNT gets 0, SOS 3, SETTINGS 4 and LOGOUT 5. A later
        // insertion at index 0 shifts list indices but not numbers already passed. This entry
        // forwards to the general performAction rather than to a specific MobileMenuActions
        // method.
        menuItems.add(MenuItemImpl(
                MenuItemType.ACCOUNT,
                resources.getString(R.string.settings_my_infos),
                menuItems.size,
                menuActions::performAction,
                emptyList()
        ))

        val alertingCore = get<AlertingCore>()
        val lifecycleBinder = get<LifecycleBinder>()
        // The volume item receives the navigator and the actions as its listener, and init() runs
        // inside apply, so it is initialised before it joins the list.
        menuItems.add(VolumeMenuViewModel(
                settings = userSettings,
                alertingCore = alertingCore,
                lifecycleBinder = lifecycleBinder,
                navigator = mainPagesController,
                listener = mobileMenuActions,
                trackingService = trackingService
        ).apply {
            init()
        })

        val accountService = get<AccountSubscriptionService>()
        // Cast to the list's element type because the list only accepts MenuItem2<MenuItemType>;
        // the generic argument is not checked at runtime.
        menuItems.add(SubscriptionMenuItem(
                DefaultSubscriptionMenuFactory(get<StringProvider>(), DefaultSubscriptionMenuLabels()),
                accountService,
                SvgRequestLoader(),
                get<ActivityLauncher>(),
                trackingService
        ) as MenuItem2<MenuItemType>)

        // The first of four conditions for the stats entry, read from the app profile.
        val quantifiedSelfIsEnabled = get<ProfileConfigManager>().appProfile
                .isQuantifiedSelfMenuEnabled
        val settingsConfiguration = SettingsConfiguration()
        // When valriLin is null the fill is skipped and the configuration keeps whatever
        // SettingsConfiguration() starts with.
        coyoteApplication.valriLin?.settingsConfigurationBegin(settingsConfiguration)
        // signinInfo stays null when the configuration holds none, and the condition below then
        // adds no stats entry.
        val signinInfo = settingsConfiguration.signinInfo

        // All four must hold and are evaluated left to right with short-circuit, so the country
        // list is only read for a user whose stats are filled. The match ignores case: a
        // userCountry of "fr" matches a listed "FR". An empty country list means no stats entry.
        if (quantifiedSelfIsEnabled &&
                signinInfo != null &&
                signinInfo.isUserStatFilled &&
                KoinJavaComponent.get(ProfileConfigManager::class.java)
                        .appProfile
                        .quantifiedSelfUIAccessCountries
                        .any { signinInfo.userCountry.equals(it, true) }) {
            menuItems.add(MenuItemImpl(
                    MenuItemType.STATS,
                    resources.getString(R.string.my_stat),
                    menuItems.size,
                    mobileMenuActions::openQuantifiedSelf,
                    emptyList()
            ))
        }

        // SOS is the only entry bound to a method of this provider rather than to the actions
        // object.
        menuItems.add(MenuItemImpl(
                MenuItemType.SOS,
                resources.getString(R.string.sos),
                menuItems.size,
                this::openSos,
                emptyList()
        ))

        menuItems.add(MenuItemImpl(
                MenuItemType.SETTINGS,
                resources.getString(R.string.settings_section_parameters),
                menuItems.size,
                mobileMenuActions::openSettings,
                emptyList()
        ))

        // The logout entry passes null as its label, unlike the others, which pass a string
        // resource.
        menuItems.add(MenuItemImpl(
                MenuItemType.LOGOUT,
                null,
                menuItems.size,
                mobileMenuActions::signout,
                emptyList()
        ))

        // The item reports the build's version name itself.
        menuItems.add(VersionMenuItem<MenuItemType>())
        // The list is returned while the subscription still holds it, so index 0 can keep changing
        // until the next getMenuItems call disposes that subscription.
        return menuItems
    }

    override fun getSettingsMenuItems(context: Activity, resources: Resources, settingsPageHelper: SettingsCatalog ): ObservableList<MenuItem2<SettingItemType>> {

        // Stored before the entries are built. If this runs again, openSettingsScreen compares
        // against the newest catalog, even for entries of an earlier list whose lambdas captured
        // their own settingsPageHelper.
        this.mSettingsPageHelper = settingsPageHelper
        val miList: ObservableList<MenuItem2<SettingItemType>> = ObservableArrayList()

        // Positions follow insertion order: GENERAL 0, ALERTS 1, SPEEDLIMIT 2, MAP_NAV 3, SOUND 4.
        // Each lambda captures this call's context and catalog.
        miList.add(MenuItemImpl(
                SettingItemType.GENERAL,
                resources.getString(R.string.setting_list_general),
                miList.size,
                { openGeneralSettings(context, settingsPageHelper) },
                emptyList()
        ))
        miList.add(MenuItemImpl(
                SettingItemType.ALERTS,
                resources.getString(R.string.setting_list_alert),
                miList.size,
                { openAlertZoneSettings(context, settingsPageHelper) },
                emptyList()
        ))
        miList.add(MenuItemImpl(
                SettingItemType.SPEEDLIMIT,
                resources.getString(R.string.setting_list_speedlimit),
                miList.size,
                { openSpeedLimitSettings(context, settingsPageHelper) },
                emptyList()
        ))
        miList.add(MenuItemImpl(
                SettingItemType.MAP_NAVIGATION,
                resources.getString(R.string.setting_list_map_nav),
                miList.size,
                { openMapNavSettings(context, settingsPageHelper) },
                emptyList()
        ))
        miList.add(MenuItemImpl(
                SettingItemType.SOUND,
                resources.getString(R.string.settings_section_sound),
                miList.size,
                { openSoundSettings(context, settingsPageHelper) },
                emptyList()
        ))

        // The vocal assistant entry depends on this feature check. With it, ADVANCED_SETTINGS gets
        // 6 and NOTIFICATIONS 7; without it, they get 5 and 6.
        if (get<FeatureCheckerService>().isFeatureAvailable(ProductionFeatureCheckerSecondary.instance)) {
            miList.add(MenuItemImpl(
                    SettingItemType.VOCAL_ASSISTANT,
                    resources.getString(R.string.setting_list_vocal_assistant),
                    miList.size,
                    { openVocalAssistantSettings(context, settingsPageHelper) },
                    emptyList()
            ))
        }
        miList.add(MenuItemImpl(
                SettingItemType.ADVANCED_SETTINGS,
                resources.getString(R.string.setting_list_advanced_settings),
                miList.size,
                { openAdvancedSettings(context, settingsPageHelper) },
                emptyList()
        ))
        miList.add(MenuItemImpl(
                SettingItemType.NOTIFICATIONS,
                resources.getString(R.string.settings_section_notifications),
                miList.size,
                { openNotificationsSettings(context, settingsPageHelper) },
                emptyList()
        ))

        return miList
    }

    /**
     * Starts SOSActivity through the dispatcher with null as the second argument, then plays a
     * click beep and records an sos page view, in that order.
     */
    private fun openSos() {
        get<RequestDispatcher>().startActivityClassForResult(SOSActivity::class.java, null)
        get<BeepPlayer>().playBeep(BeepEnum.CLICK, null)
        trackingService.track(PageViewEvent(
                "sos",
                "sos"
        ))
    }

    private fun openGeneralSettings(context: Activity, settingsPageHelper: SettingsCatalog) {
        // Passes the catalog's general title, which openSettingsScreen does not track.
        val preferenceToOpen = settingsPageHelper.generalTitle
        openSettingsScreen(context, preferenceToOpen)
    }

    private fun openAlertZoneSettings(context: Activity, settingsPageHelper: SettingsCatalog) {
        val preferenceToOpen = settingsPageHelper.alertZoneTitle
        openSettingsScreen(context, preferenceToOpen)
    }


    private fun openMapNavSettings(context: Activity, settingsPageHelper: SettingsCatalog) {
        val preferenceToOpen = settingsPageHelper.mapNavTitle
        openSettingsScreen(context, preferenceToOpen)
    }


    private fun openVocalAssistantSettings(context: Activity, settingsPageHelper: SettingsCatalog) {
        val preferenceToOpen = settingsPageHelper.vocalAssistantTitle
        openSettingsScreen(context, preferenceToOpen)
    }


    private fun openAdvancedSettings(context: Activity, settingsPageHelper: SettingsCatalog) {
        // Tracked here, with an origin attribute, because openSettingsScreen only records page
        // views for the sound and map-and-navigation titles.
        trackingService.track(PageViewEvent(
                "advanced_setting",
                "setting"
        ).addAttribute("origin", "mobile"))
        val preferenceToOpen = settingsPageHelper.advancedTitle
        openSettingsScreen(context, preferenceToOpen)
    }

    private fun openNotificationsSettings(context: Activity, settingsPageHelper: SettingsCatalog) {
        val preferenceToOpen = settingsPageHelper.notificationsTitle
        openSettingsScreen(context, preferenceToOpen)
    }

    private fun openSoundSettings(context: Activity, settingsPageHelper: SettingsCatalog) {
        val preferenceToOpen = settingsPageHelper.soundTitle
        openSettingsScreen(context, preferenceToOpen)
    }

    private fun openSpeedLimitSettings(context: Activity, settingsPageHelper: SettingsCatalog) {
        val preferenceToOpen = settingsPageHelper.speedLimitTitle
        openSettingsScreen(context, preferenceToOpen)
    }



    /**
     * Every settings helper ends here. The chosen catalog title travels as the preference_to_open
     * extra, and the activity is started for result with request code 1.
     */
    private fun openSettingsScreen(context: Activity, preferenceToOpen: String) {
        val intent = Intent(context, SettingsActivity::class.java)
        intent.putExtra("preference_to_open", preferenceToOpen)
        context.startActivityForResult(intent, 1)
        var pageType: String? = null
        // Titles are compared by string equality against the stored catalog, sound first:
        // soundTitle yields audio_setting, mapNavTitle yields map_setting, and any other title
        // records nothing. The activity has already been started by the time this check runs.
        if (preferenceToOpen == mSettingsPageHelper.soundTitle) {
            pageType = "audio_setting"
        } else if (preferenceToOpen == mSettingsPageHelper.mapNavTitle) {
            pageType = "map_setting"
        }

        if (pageType != null) {
            trackingService.track(PageViewEvent(
                    pageType,
                    "setting"
            ))
        }
    }
}
