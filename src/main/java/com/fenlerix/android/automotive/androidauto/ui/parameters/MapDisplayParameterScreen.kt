/*
 * Car screen that lets the user choose a 3D (perspective) or 2D map. At construction it logs a
 * page view and registers a one-shot back handler that logs the tap and finishes the screen. Each
 * template build reads the stored map mode to preselect a row. Selecting a row writes the stored
 * setting, sets the configuration's map mode, logs the choice and then resets the configuration
 * service. The close action logs and pops the screen stack.
 */
package com.fenlerix.android.automotive.androidauto.ui.parameters

import analytics.ButtonClickEvent
import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import analytics.PageViewEvent
import app.carscreen.KoinCarScreen
import com.fenlerix.android.R
import com.fenlerix.android.settings.model.Setting
import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import org.koin.core.component.inject
import tracking.TrackingService

/**
 * Screen that display and allows to modify setting for "map display" .
 */
class MapDisplayParameterScreen(
        carContext: CarContext,
        private val mapConfigurationService: MapConfigurationService,
        private val mapSettingsRepository: MapSettingsRepository) : KoinCarScreen(carContext) {

    /** Statically known item of the list */
    private enum class MapDisplay { PERSPECTIVE, FLAT }

    /**
     * Injected lazily through Koin, so the first use in init resolves it.
     */
    private val session : TrackingService by inject()

    init {
        // Logged once per screen instance, not per template refresh.
        session.track(PageViewEvent("map_view_mode", "setting")
                .addAttribute("origin", "android_auto_full"))

        /** On "back" sign, tag action as "back" action */
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // After removal, later back presses reach the dispatcher's other callbacks instead
                // of logging again.
                remove() // Disable callback to limit to 1 usage

                session.track(
                        ButtonClickEvent("back", "back", "map_view_mode").addAttribute("origin", "android_auto_full")
                )

                this@MapDisplayParameterScreen.finish()
            }
        }
        // Passing this screen as the lifecycle owner ties the callback to the screen, which
        // removes it when the screen is destroyed.
        carContext.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onGetTemplate(): Template {
        val mapMode = mapSettingsRepository.settings.mapMode
        val currentSettingValue = mapMode.get()
        // True when the stored value is "northup_2d", which selects the 2D row below.
        val perspectiveChecked = currentSettingValue == "northup_2d"

        return ItemList.Builder() /** The Item List */.apply {
            setOnSelectedListener(
                OnSelectedListener(mapMode)
            )
            // Example: a stored "northup_2d" selects index 1 (FLAT); any other value, including
            // "perspective", selects index 0. The row order below must match the enum ordinals.
            setSelectedIndex(if (perspectiveChecked) MapDisplay.FLAT.ordinal else MapDisplay.PERSPECTIVE.ordinal)
            addItem(
                    Row.Builder() /** First Item */.apply {
                        // Index 0, matching MapDisplay.PERSPECTIVE.
                        setTitle(carContext.getText(R.string.android_auto_3D_map))
                    }.build()
            )
            addItem(
                    Row.Builder() /** Second Item */.apply {
                        // Index 1, matching MapDisplay.FLAT.
                        setTitle(carContext.getText(R.string.android_auto_2D_map))
                    }.build()
            )

        }.build().let { itemList ->
            ListTemplate.Builder().apply {/** List Template */
                setActionStrip(
                        ActionStrip.Builder() /** Top action bar */
                                .apply {
                                    addAction(
                                            Action.Builder() /** Close Button */.apply {
                                                setTitle(carContext.getText(R.string.close))
                                                setOnClickListener {
                                                    onCloseClicked()
                                                }
                                            }.build()
                                    )
                                }.build()
                )
                // The header back action is handled by the callback registered in init.
                setHeaderAction(Action.BACK)
                setTitle(carContext.getText(R.string.android_auto_map_display))
                setSingleList(itemList)
            }.build()
        }
    }

    /** Called when the user selects an item of the list. */
    private inner class OnSelectedListener(private val mapMode: Setting<String>) : ItemList.OnSelectedListener {
        override fun onSelected(index: Int) {

            // Index 0 stores "perspective"; any other index stores "northup_2d", the value
            // onGetTemplate checks for.
            mapMode.set(
                    if (index == MapDisplay.PERSPECTIVE.ordinal) "perspective" else "northup_2d"
            )

            // The same index test chooses the tracking event and the runtime mode, so the stored
            // setting and the configuration always agree.
            mapConfigurationService.getConfiguration().mapMode =
                    if (index == MapDisplay.PERSPECTIVE.ordinal) {
                        session.track(
                                ButtonClickEvent("3D_navigation", "setting", "map_view_mode").addAttribute("origin", "android_auto_full")
                        )

                        MapConfiguration.MapMode.PERSPECTIVE
                    } else {
                        session.track(
                                ButtonClickEvent("2D_navigation", "setting", "map_view_mode").addAttribute("origin", "android_auto_full")
                        )

                        MapConfiguration.MapMode.FLAT
                    }
            // The reset runs only after both the stored setting and the configuration mode hold
            // the new choice.
            mapConfigurationService.reset()
        }
    }

    internal fun onCloseClicked() {
        session.track(
            ButtonClickEvent("close", "close", "map_view_mode").addAttribute("origin", "android_auto_full")
        )

        // Close pops the top of the screen stack, while back finishes this screen itself; each is
        // logged with its own event name.
        screenManager.pop()
    }
}
