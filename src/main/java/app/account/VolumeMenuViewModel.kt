/*
 * Backs a quick-action volume menu through data binding by keeping local copies of boost, speech,
 * volume and step values and notifying bound views by property id when one changes. These values
 * arrive from four LiveData wrappers over AlertingCore. Button handlers send a tracking event and
 * then forward the request to AlertingCore. init must run before observeState, because it creates
 * the wrappers, seeds the fields from the current core state and adds an AccountUpdateListener to
 * the lifecycle binder.
 */
package app.account

import analytics.ButtonClickEvent
import analytics.MuteEvent
import androidx.databinding.BaseObservable
import androidx.lifecycle.LifecycleOwner
import app.attributes.NamedAttributes
import app.audio2.AlertingCore
import app.lifecycle.LifecycleBinder
import app.menu3.MenuItem2
import app.pages.PageNavigator
import com.fenlerix.android.settings.model.UserSettings
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum
import com.fenlerix.android.view.main.PageId
import com.fenlerix.coyote.model.menu.MenuItemType
import livedata.CountLiveData
import livedata.FlagLiveData
import livedata.ModeLiveData
import livedata.StatusLiveData
import tracking.TrackingService

class VolumeMenuViewModel(
    private val settings: UserSettings,
    private val alertingCore: AlertingCore,
    private val lifecycleBinder: LifecycleBinder,
    private val navigator: PageNavigator,
    private val listener: VolumeMenuListener,
    private val trackingService: TrackingService
) : BaseObservable(), MenuItem2<MenuItemType> {

    /**
     * Mirrors settings.quickActionExpanded; toggleMuted flips it and writes it back.
     */
    private var muted = false
    private var boostEnabled = false
    private var ttsEnabled = false
    private var volume = 0
    private var volumeStep = 0
    /**
     * The four lateinit wrappers are built in init, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flagLiveData: FlagLiveData
    private lateinit var modeLiveData: ModeLiveData
    private lateinit var countLiveData: CountLiveData
    private lateinit var statusLiveData: StatusLiveData

    override fun getValue(): MenuItemType {
        return MenuItemType.QUICK_ACTION
    }

    override fun getName() = null

    override fun isSelected(): Boolean = false

    override fun runOnBackground() {
        // nop
    }

    fun setTtsEnabled(ttsEnabled: Boolean) {
        this.ttsEnabled = ttsEnabled
        notifyPropertyChanged(71)
    }

    fun setVolumeStep(volumeStep: Int) {
        this.volumeStep = volumeStep
        notifyPropertyChanged(903)
    }

    fun observeState(lifecycleOwner: LifecycleOwner) {
        // Each emission goes through a setter, so the matching binding id is notified as well as
        // the field being updated.
        flagLiveData.observe(lifecycleOwner) { setBoostEnabled(it) }
        modeLiveData.observe(lifecycleOwner) { setTtsEnabled(it) }
        countLiveData.observe(lifecycleOwner) { setVolume(it) }
        statusLiveData.observe(lifecycleOwner) { setVolumeStep(it) }
    }

    fun setBoostEnabled(boostEnabled: Boolean) {
        this.boostEnabled = boostEnabled
        notifyPropertyChanged(70)
    }

    fun setVolume(volume: Int) {
        this.volume = volume
        notifyPropertyChanged(389)
        notifyPropertyChanged(106)
        notifyPropertyChanged(108)
    }

    private fun sendVolumeAction(action: String) {
        // Builds a click event keyed by the volume setting property, then tags it with origin
        // "mobile" and the action name, such as "up" or "long_down".
        val trackingEvent = ButtonClickEvent(
                TrackingApplicationInfoEnum.AUDIO_VOLUME_SETTING_PROPERTY.key,
                "audio_setting",
                "menu").addAttribute("origin", "mobile") as NamedAttributes
        trackingEvent.addAttribute("value", action)
        trackingService.track(trackingEvent)
    }

    fun volumeDown() {
        sendVolumeAction("down")
        // The tracking event is sent before the core call, so it is recorded even when the volume
        // does not change.
        alertingCore.volumeDown()
    }

    fun volumeLongDown() {
        sendVolumeAction("long_down")
        // A long press down mutes instead of stepping down, and a long press up jumps to maximum
        // volume.
        alertingCore.mute()
    }

    fun volumeUp() {
        sendVolumeAction("up")
        alertingCore.volumeUp()
    }

    fun volumeLongUp() {
        sendVolumeAction("long_up")
        alertingCore.setMaxVolume()
    }

    fun toggleAlertsMute() {
        alertingCore.toggleMute()
        // State is read after the toggle, so the label describes the new state: if isEnabled is
        // true afterwards, the event reports "mute".
        val state = if (alertingCore.getState().isEnabled) "mute" else "unmute"
        trackingService.track(MuteEvent(state, "alerts_menu"))
    }

    fun getVolumeText(): String {
        return volume.toString()
    }

    fun toggleNavigationMute() {
        alertingCore.toggleGuidance()
        // Same order as toggleAlertsMute, but isActive serves as the flag for guidance.
        val state = if (alertingCore.getState().isActive) "mute" else "unmute"
        trackingService.track(MuteEvent(state, "navigation_menu"))
    }

    fun isBoostEnabled(): Boolean {
        return boostEnabled
    }

    fun isNavigationPage(): Boolean = navigator.currentPage == PageId.NAVIGATION

    fun toggleMenuPage() {
        if (navigator.currentPage == PageId.NAVIGATION) {
            navigator.showGalbeRo()
        } else {
            navigator.showNavigationPage()
        }
        // Notified after navigating, so isNavigationPage reads the new page.
        notifyPropertyChanged(613)
    }

    fun toggleMuted() {
        muted = !muted
        // The flipped value is persisted before the notification, so the setting and the bound
        // view agree.
        settings.quickActionExpanded.set(muted)
        notifyPropertyChanged(234)
    }

    fun init() {
        flagLiveData = FlagLiveData(alertingCore)
        modeLiveData = ModeLiveData(alertingCore)
        countLiveData = CountLiveData(alertingCore)
        statusLiveData = StatusLiveData(alertingCore)
        muted = settings.quickActionExpanded.coerce(true)
        val status = alertingCore.getState()
        // The boost and speech flags are stored as the inverse of the core's isEnabled and
        // isActive.
        boostEnabled = !status.isEnabled
        ttsEnabled = !status.isActive
        volume = status.level
        lifecycleBinder.addListener(AccountUpdateListener(this))
    }

    fun canVolumeDown(): Boolean {
        val level = volume
        alertingCore.ignore()
        // Compares the cached volume rather than reading the core again: a volume of 0 disables
        // down, and canVolumeUp disables up at 100.
        return level > 0
    }

    fun canVolumeUp(): Boolean {
        val level = volume
        alertingCore.ignore()
        return level < 100
    }

    fun isTtsEnabled(): Boolean {
        return ttsEnabled
    }

    fun isMuted(): Boolean {
        return muted
    }

    fun getNavigationPage(): Boolean {
        return navigator.currentPage == PageId.NAVIGATION
    }

    @Suppress("unused")
    fun canIncreaseVolumeStep(): Boolean {
        // At step 19 this returns true; at 20 it returns false.
        return volumeStep < 20
    }

    /**
     * Listener interface for [VolumeMenuViewModel].
     */
    interface VolumeMenuListener {
    }
}
