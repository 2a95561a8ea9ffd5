/*
 * Shows the Android Auto route options as a list of three toggles for avoiding highways, toll
 * roads and unpaved roads. Each toggle reads and writes a Boolean Setting from the map settings
 * repository. Toggle changes go through the companion handlers, which write the setting and then
 * send a click event; CallbackDispatcher reaches the toll handler the same way. Construction
 * tracks a page view and registers a back handler that turns the current settings into a
 * RouteAvoidOptions result before finishing. When showCloseAction is true, an extra close action
 * pops the screen directly.
 */
package com.fenlerix.android.automotive.androidauto.ui.routepreview

import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.OnClickListener
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import androidx.core.graphics.drawable.IconCompat
import analytics.PageViewEvent
import app.carscreen.KoinCarScreen
import analytics.ButtonClickEvent
import app.routeoptions.RouteAvoidOptions
import org.koin.core.component.inject
import com.fenlerix.android.R
import com.fenlerix.android.settings.model.Setting
import com.fenlerix.android.settings.repository.SettingsRepositories
import tracking.TrackingService

class RoutePreviewOptionsScreen(context: CarContext, private val showCloseAction: Boolean) : KoinCarScreen(context) {
    /**
     * Reading .value on the next line resolves the repository during construction. The tracker
     * provider stays lazy and resolves on first use, which happens in init.
     */
    private val settingsRepositoryProvider = inject<SettingsRepositories>()
    private val settingsRepository = settingsRepositoryProvider.value.mapSettingsRepository
    private val trackerProvider = inject<TrackingService>()
    /**
     * Every read goes through the lazy provider, so after the first resolution the same instance
     * is returned.
     */
    private val tracker : TrackingService
    get() {
        return trackerProvider.value
    }
    /**
     * Runs once per screen instance, so the page view is tracked on creation rather than on each
     * onGetTemplate call.
     */
    init {
        tracker.track(
                PageViewEvent("itinerary_options", "setting")
                        .addAttribute("origin", "android_auto_full")
        )
       // Registered with this screen as lifecycle owner and enabled from the start, so it handles
       // back presses while the screen is active.
       context.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Unregisters itself first so a later back press is not routed here again while
                // the screen is finishing.
                remove()
                tracker.track(
                        ButtonClickEvent("back", "back", "itinerary_options")
                                .addAttribute("origin", "android_auto_full")
                )

                // Each argument is the inverse of what the matching toggle shows, with null read
                // the way the toggle reads it. A null dirt-road setting gives false because that
                // toggle defaults to checked, while a null highway or toll setting gives true
                // because those default to unchecked. Example: avoidToll set to true gives false
                // for the toll position.
                val setting = settingsRepository.settings
                // Positional values: dirt road, highway, toll
                val avoidOptions = RouteAvoidOptions(
                        setting.avoidDirtRoad.get() == false,
                        setting.avoidHighway.get() != true,
                        setting.avoidToll.get() != true
                )
                // setResult comes before finish so the value is delivered to the result listener
                // registered when this screen was pushed.
                setResult(avoidOptions)

                finish()
            }
        })
    }

    /**
     * Settings are read again on every call, so the next template shows the stored values. The
     * handlers write settings but do not call invalidate.
     */
    override fun onGetTemplate(): Template {
        val avoidHighway = settingsRepository.settings.avoidHighway

        val avoidHighwayRow = Row.Builder().apply {
            setImage(CarIcon.Builder(IconCompat.createWithResource(carContext,R.drawable.ic_motorway)).build())
            // The lambda captures this Setting instance and the screen, so the handler writes the
            // same setting the row reads. A null value shows as unchecked.
            setToggle(Toggle.Builder(Toggle.OnCheckedChangeListener { isChecked ->
                onAvoidHighwayChanged(avoidHighway, this@RoutePreviewOptionsScreen, isChecked)
            }).apply { setChecked(avoidHighway.get()?: false) }.build())
            setTitle(carContext.getText(R.string.android_auto_avoid_motorways))
        }.build()

        val avoidToll = settingsRepository.settings.avoidToll
        val avoidTollRow = Row.Builder().apply {
            setImage(CarIcon.Builder(IconCompat.createWithResource(carContext,R.drawable.ic_toll)).build())
            setToggle(Toggle.Builder(Toggle.OnCheckedChangeListener { isChecked ->
                onAvoidTollChanged(avoidToll, this@RoutePreviewOptionsScreen, isChecked)
            }).apply { setChecked(avoidToll.get()?: false) }.build())
            setTitle(carContext.getText(R.string.android_auto_avoid_toll_roads))
        }.build()

        val avoidDirtRoad = settingsRepository.settings.avoidDirtRoad
        val avoidDirtRow = Row.Builder().apply {
            setImage(CarIcon.Builder(IconCompat.createWithResource(carContext,R.drawable.ic_dirtroad)).build())
            // Unlike the other two rows, a null dirt-road setting shows as checked.
            setToggle(Toggle.Builder(Toggle.OnCheckedChangeListener { isChecked ->
                onAvoidDirtRoadChanged(avoidDirtRoad, this@RoutePreviewOptionsScreen, isChecked)
            }).apply { setChecked(avoidDirtRoad.get()?: true) }.build())
            setTitle(carContext.getText(R.string.android_auto_avoid_unpaved_roads))
        }.build()

        val builder = ListTemplate.Builder().apply {
            setHeaderAction(Action.BACK)
            setTitle(carContext.getString(R.string.android_auto_route_options))
            setSingleList(ItemList.Builder().apply {
                addItem(avoidHighwayRow)
                addItem(avoidTollRow)
                addItem(avoidDirtRow)
            }.build())

            // This action pops the screen without running the back callback, so no
            // RouteAvoidOptions result is set on this path.
            if (showCloseAction) {
                setActionStrip(ActionStrip.Builder().apply {
                    addAction(Action.Builder().apply {
                        setTitle(carContext.getText(R.string.close))
                        setOnClickListener(OnClickListener { screenManager.pop() })
                    }.build())
                }.build())
            }
        }
        return builder.build()
    }

    companion object {
        /**
         * Static so CallbackDispatcher can call it with the screen passed in. The setting is
         * written before tracking, and button_state reflects the new value.
         */
        @JvmStatic
        fun onAvoidTollChanged(avoidToll: Setting<Boolean>, screen: RoutePreviewOptionsScreen, isChecked: Boolean) {
            avoidToll.set(isChecked)

            screen.tracker.track(
                    ButtonClickEvent("avoid_toll", "setting", "itinerary_options")
                            .addAttribute("origin", "android_auto_full")
                            .addAttribute("button_state", if (isChecked) "enabled" else "disabled")
            )
        }

        @JvmStatic
        fun onAvoidHighwayChanged(avoidHighway: Setting<Boolean>, screen: RoutePreviewOptionsScreen, isChecked: Boolean) {
            // Same order as the toll handler: persist the value, then track with this option's
            // event name.
            avoidHighway.set(isChecked)
            screen.tracker.track(ButtonClickEvent("avoid_highway", "setting", "itinerary_options")
                    .addAttribute("origin", "android_auto_full")
                    .addAttribute("button_state", if (isChecked) "enabled" else "disabled"))
        }

        @JvmStatic
        fun onAvoidDirtRoadChanged(avoidDirtRoad: Setting<Boolean>, screen: RoutePreviewOptionsScreen, isChecked: Boolean) {
            // Persists first, then tracks; the stored value is read again on the next
            // onGetTemplate call or back press.
            avoidDirtRoad.set(isChecked)
            screen.tracker.track(ButtonClickEvent("avoid_dirt_road", "setting", "itinerary_options")
                    .addAttribute("origin", "android_auto_full")
                    .addAttribute("button_state", if (isChecked) "enabled" else "disabled"))
        }
    }
}
