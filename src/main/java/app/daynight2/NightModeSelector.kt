package app.daynight2

import com.fenlerix.android.settings.NightMode
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightMode
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightModeSelectorListener

/**
 * The night-mode setting as a day/night selector: ENABLED gives DARK, DISABLED gives MANUAL (day
 * forced), AUTO gives UNDEFINED (the other selectors decide). Listeners are told each setting change.
 */
class NightModeSelector(private val observer: NightModeSettingObserver) : DayNightModeSelector {

    private val listeners: MutableList<DayNightModeSelectorListener> = mutableListOf()

    init {
        observer.setOnChangeListener { listeners.forEach { it.onModeChanged() } }
    }

    override fun addListener(listener: DayNightModeSelectorListener) {
        listeners.add(listener)
    }

    override fun getDayNightMode(): DayNightMode = when (observer.currentMode) {
        NightMode.ENABLED -> DayNightMode.DARK
        NightMode.DISABLED -> DayNightMode.MANUAL
        NightMode.AUTO -> DayNightMode.UNDEFINED
    }
}
