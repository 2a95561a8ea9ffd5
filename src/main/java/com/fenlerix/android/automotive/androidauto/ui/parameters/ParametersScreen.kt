/*
 * Builds the Android Auto settings list screen and turns row taps and toggles into analytics
 * events, setting changes or screen navigation. When the screen is created, the init block records
 * a page view and registers a back-press handler. Each onGetTemplate call rebuilds the whole
 * template from the current AlertingCore state and the map settings repository. The resulting list
 * has a sounds section with two toggles and a navigation section with two browsable rows. Toggles
 * call private handlers that flip a setting and track it. Browsable rows push a child screen, and
 * both close and back pop this screen.
 */
package com.fenlerix.android.automotive.androidauto.ui.parameters

import analytics.ButtonClickEvent
import analytics.PageViewEvent
import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import androidx.core.graphics.drawable.IconCompat
import app.audio2.AlertingCore
import app.carscreen.KoinCarScreen
import com.fenlerix.android.R
import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.automotive.androidauto.ui.routepreview.RoutePreviewOptionsScreen
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import app.attributes.Event
import org.koin.core.component.inject
import tracking.TrackingService

class ParametersScreen(context: CarContext) : KoinCarScreen(context) {

    private val settingsRepositories: SettingsRepositories by inject()
    /**
     * Reads the injected settingsRepositories while the object is being built, so it must stay
     * declared after that property.
     */
    private val settingsRepository: MapSettingsRepository = settingsRepositories.mapSettingsRepository
    private val settingsViewModel: AlertingCore by inject()
    private val analytics: TrackingService by inject()

    /**
     * Uses analytics, so its property must be declared above this block for the delegate to exist
     * when this runs.
     */
    init {
        analytics.track(PageViewEvent("settings_home", "setting").addAttribute("origin", "android_auto_full"))
        // Registered with enabled set to true and tied to this screen's lifecycle, so this callback
        // handles back presses while the screen is started and is removed when it is destroyed.
        context.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Removing the callback first means any later back press goes to other handlers,
                // not this one. That keeps the back event from being tracked twice while the pop
                // finishes.
                remove()
                analytics.track(ButtonClickEvent("back", "back", "settings_home").addAttribute("origin", "android_auto_full"))
                screenManager.pop()
            }
        })
    }

    /**
     * toggleMute flips the mute state whatever activeSoundAlerts holds. The argument only sets the
     * tracked button_state, for example "enabled" when the toggle is now checked.
     */
    private fun onSoundAlertsChanged(activeSoundAlerts: Boolean) {
        settingsViewModel.toggleMute()
        val event = ButtonClickEvent("sound_alert_setting", "setting", "settings_home").addAttribute("button_state", if (activeSoundAlerts) "enabled" else "disabled") as Event
        event.addAttribute("origin", "android_auto_full")
        analytics.track(event)
    }

    private fun openMapDisplayOptions() {
        // The local delegate resolves the service only when it is first read, which happens here
        // on the click, not when the screen is built.
        val mapConfigurationService : MapConfigurationService by inject()
        // Pushes the child screen before tracking. openItineraryOptions does these two steps in
        // the reverse order.
        screenManager.push(MapDisplayParameterScreen(carContext,mapConfigurationService,settingsRepository))
        analytics.track(
            ButtonClickEvent(
                "map_view_mode_display",
                "setting",
                "settings_home"
            ).addAttribute(
                "origin",
                "android_auto_full"
            )
        )
    }

    private fun openItineraryOptions() {
        analytics.track(
            ButtonClickEvent(
                "itinerary_options_display",
                "setting",
                "settings_home"
            ).addAttribute(
                "origin",
                "android_auto_full"
            )
        )
        screenManager.push(RoutePreviewOptionsScreen(carContext, true))
    }

    /**
     * Tracks before calling toggleGuidance. As with the sound toggle, the setting is flipped, not
     * set from activeVoiceGuidance.
     */
    private fun onVoiceGuidanceChanged(activeVoiceGuidance: Boolean) {
        val event = ButtonClickEvent("voice_guidance_setting", "setting", "settings_home").addAttribute("button_state", if (activeVoiceGuidance) "enabled" else "disabled") as Event
        event.addAttribute("origin", "android_auto_full")
        analytics.track(event)
        settingsViewModel.toggleGuidance()
    }

    private fun onCloseClicked() {
        analytics.track(ButtonClickEvent("home_display", "close", "settings_home").addAttribute("origin", "android_auto_full"))
        screenManager.pop()
    }

    /**
     * Runs each time the host asks for the template, so every row reflects the settings as they
     * are at that moment.
     */
    override fun onGetTemplate(): Template {
        //Sounds row
        val alertSoundsRow = Row.Builder()
        alertSoundsRow.setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_alert_sounds)).build())
        // The toggle is checked when state.isEnabled is false, so its checked state is the
        // negation of that flag.
        alertSoundsRow.setToggle(Toggle.Builder { isChecked -> onSoundAlertsChanged(isChecked) }.also { toggle -> toggle.setChecked(!settingsViewModel.state.isEnabled) }.build())
        alertSoundsRow.setTitle(carContext.getString(R.string.quick_settings_audio_alerts))
        val alertSoundsRowBuilt = alertSoundsRow.build()

        val guidanceSoundsRow = Row.Builder()
        guidanceSoundsRow.setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_guidance_sounds)).build())
        // Likewise, this toggle is checked when state.isActive is false.
        guidanceSoundsRow.setToggle(Toggle.Builder { isChecked -> onVoiceGuidanceChanged(isChecked) }.also { toggle -> toggle.setChecked(!settingsViewModel.state.isActive) }.build())
        guidanceSoundsRow.setTitle(carContext.getString(R.string.quick_settings_voice_navigation))
        val guidanceSoundsRowBuilt = guidanceSoundsRow.build()

        //Itineraries on avoid items
        val avoidItineraryItemsRow = Row.Builder()
        avoidItineraryItemsRow.setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_itineraries)).build())
        avoidItineraryItemsRow.setBrowsable(true)
        avoidItineraryItemsRow.setOnClickListener { openItineraryOptions() }
        avoidItineraryItemsRow.setTitle(carContext.getString(R.string.android_auto_itineraries))
        // A null stored value falls back to a default: dirt roads default to avoided, while
        // motorways and tolls default to not avoided.
        val settings = settingsRepository.settings
        var isAvoidDirtRoad = settings.avoidDirtRoad.get()
        if(isAvoidDirtRoad == null){
            isAvoidDirtRoad = true
        }
        var isAvoidHighway = settings.avoidHighway.get()
        if(isAvoidHighway == null){
            isAvoidHighway = false
        }
        var isAvoidToll =  settings.avoidToll.get()
        if(isAvoidToll == null){
            isAvoidToll = false
        }
        // Counts the options appended so far, so a separator is added only before the second and
        // third entries. For example, dirt=true, highway=false and toll=true gives "Avoid " +
        // unpaved + ", " + toll, with a count of 2.
        var activeButtonNumber = 0
        var optionsText = carContext.getString(R.string.android_auto_avoid)+" "
        if(isAvoidDirtRoad){
            optionsText +=  carContext.getString(R.string.android_auto_unpaved_roads)
            activeButtonNumber++
        }
        if(isAvoidHighway){
            optionsText +=  (if(activeButtonNumber>0) ", " else "")+carContext.getString(R.string.android_auto_motorways)
            activeButtonNumber++
        }
        if(isAvoidToll){
            optionsText += (if(activeButtonNumber > 0) ", " else "")+carContext.getString(R.string.android_auto_toll_roads)
            activeButtonNumber++
        }
        // When nothing is avoided, the whole text, including the "Avoid " prefix, is replaced by
        // the no-options string.
        if(activeButtonNumber == 0){
            optionsText = carContext.getString(R.string.android_auto_no_options)
        }
        avoidItineraryItemsRow.addText(optionsText)
        val avoidItineraryItemsRowBuilt = avoidItineraryItemsRow.build()

        // is3DDisplay is true only when mapMode equals "northup_2d". Any other value, including
        // null, makes it false.
        val is3DDisplay = settingsRepository.settings.mapMode.get() == "northup_2d"
        //Map parameters

        val mapDisplayParametersRow = Row.Builder()

        mapDisplayParametersRow.setImage(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_ccp)).build())
        mapDisplayParametersRow.setBrowsable(true)
        mapDisplayParametersRow.setOnClickListener { openMapDisplayOptions() }
        mapDisplayParametersRow.setTitle(carContext.getString(R.string.android_auto_map_display))
        // A true is3DDisplay shows the 2D-map string. Otherwise the row shows the 3D-map string.
        mapDisplayParametersRow.addText(carContext.getText(if(is3DDisplay) R.string.android_auto_2D_map else R.string.android_auto_3D_map))
        val mapDisplayParametersRowBuilt = mapDisplayParametersRow.build()
        //ListTemplate
        val listTemplate = ListTemplate.Builder()

        //Sound Items List groups
        val soundItemsGroupListBuilder = ItemList.Builder()
        soundItemsGroupListBuilder.addItem(alertSoundsRowBuilt)
        soundItemsGroupListBuilder.addItem(guidanceSoundsRowBuilt)
        // Each section wraps its own ItemList with a header, and sections appear in the order they
        // are added: sounds first, then navigation.
        listTemplate.addSectionedList(SectionedItemList.create(soundItemsGroupListBuilder.build(), carContext.getText(R.string.android_auto_sounds)))


        //Navigation Items List groups
        val navigationItemsGroupListBuilder = ItemList.Builder()
        navigationItemsGroupListBuilder.addItem(avoidItineraryItemsRowBuilt)
        navigationItemsGroupListBuilder.addItem(mapDisplayParametersRowBuilt)
        listTemplate.addSectionedList(SectionedItemList.create(navigationItemsGroupListBuilder.build(), carContext.getText(R.string.android_auto_map_navigation)))

        listTemplate.setTitle(carContext.getText(R.string.settings_section_parameters))

        //Action
        val actionStripBuilderClose = ActionStrip.Builder()
        val closeActionBuilder = Action.Builder()
        // The close action tracks a "home_display" click and pops this screen. It leaves the back
        // callback registered, so that callback is removed only when the screen is destroyed.
        closeActionBuilder.setOnClickListener { onCloseClicked() }
        closeActionBuilder.setTitle(carContext.getText(R.string.close))
        actionStripBuilderClose.addAction(closeActionBuilder.build())
        listTemplate.setActionStrip(actionStripBuilderClose.build())
        // Action.BACK has no listener of its own here. In the car app library it goes through the
        // car context's back dispatcher, so it reaches the callback registered in init.
        listTemplate.setHeaderAction(Action.BACK)
        return listTemplate.build()
    }
}
