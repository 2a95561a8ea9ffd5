/*
 * Runs the two-step speed-limit correction panel. Running speedLimitFlow captures the current
 * limit, the declared speed list and a position, then shows the choice step;
 * confirmSpeedLimitChoice shows the report-type step; sendReport sends the correction and tracks
 * it. The state captured on open is read later by selectedIndex and sendReport, so openReport must
 * run first. Observers added in init track a page view whenever either step is set visible.
 */
package com.fenlerix.android.app.speedLimitdeclaration.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.ActionEvent
import analytics.ButtonClickEvent
import analytics.PageViewEvent
import app.position.speed.PositionService
import asset.copy.Command
import com.fenlerix.android.app.speedLimitdeclaration.services.SpeedLimitDeclarationService
import com.fenlerix.android.securitymessage.SecurityMessageSource
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import tracking.TrackingService
import speedlimit.SpeedLimitItem

/**
 * Default implementation for Speed Limit Declaration View Model2.
 */

class DefaultSpeedLimitDeclarationPanelViewModel(private val speedLimitDeclarationService: SpeedLimitDeclarationService,
												 private val speedLimitService: SpeedLimitService,
												 private val drivingMessageProvider: SecurityMessageSource,
												 private val positioningService: PositionService,
												 private val reportService: TrackingService,
												 private val generalSettingsRepository: GeneralSettingsRepository): ViewModel(), SpeedLimitDeclarationViewModel2 {

	override val speedLimitChoiceVisibleState: MutableLiveData<Boolean> = MutableLiveData(false)
	/**
	 * Each read builds a new Command that runs openReport.
	 */
	override val speedLimitFlow: Command
		get() = Command { openReport() }
	override val selectedItem: MutableLiveData<SpeedLimitItem?> = MutableLiveData(null)

	/**
	 * Replaced on every successful open with the service's declared speeds.
	 */
	override var speedLimits: List<Int> = emptyList()
		private set
	override val reportTypeVisibleState: MutableLiveData<Boolean> = MutableLiveData(false)
	override val temporaryState: MutableLiveData<Boolean> = MutableLiveData(true)

	/**
	 * Set by openReport; resetState does not clear this or currentPosition, so they keep their
	 * values until the next open.
	 */
	private var selectedSpeedLimit: SpeedLimit? = null
	private var currentPosition: DynamicMapPosition? = null

	/**
	 * True only when the last-page setting is 0; picks expert_screen or map_screen for analytics.
	 */
	val isExpertScreen: Boolean
		get() {
			return generalSettingsRepository.generalSettings.lastPage.get() == 0
		}

	/**
	 * observeForever on a LiveData built with a value calls back at once with false, which tracks
	 * nothing; each later set to true tracks again.
	 */
	init {
		speedLimitChoiceVisibleState.observeForever(FunctionAdapter({
			if (it as Boolean) {
				reportService.track(PageViewEvent("speed_limit_choice", "speed_limit_report"))
			}
		}, 1))
		reportTypeVisibleState.observeForever(FunctionAdapter({
			if (it as Boolean) {
				reportService.track(PageViewEvent("report_type", "speed_limit_report"))
			}
		}, 0))
	}

	private fun openReport() {
		// A tap while the choice step is already open does nothing; blockingFirst blocks the
		// caller until the speed-limit stream emits.
		if (speedLimitChoiceVisibleState.value != true) {
			speedLimitService.observeSpeedLimits().blockingFirst()?.let { speedLimit ->
				if (speedLimit.state != SpeedLimit.State.INVALID
						&& speedLimit.state != SpeedLimit.State.ERROR
						&& speedLimit.state != SpeedLimit.State.NO_DISPLAY
						&& speedLimit.value.truncatedKilometersPerHour > -1) {
					reportService.track(ButtonClickEvent("speed_panel",
							"speed_limit_report",
							if (isExpertScreen) "expert_screen" else "map_screen"
					))
					speedLimits = speedLimitDeclarationService.declaredSpeedLimits
					selectedSpeedLimit = speedLimit
					// The form is reset before the step becomes visible, so it opens on temporary
					// with no speed chosen.
					temporaryState.value = true
					selectedItem.value = null
					// The position can still be null, in which case sendReport sends nothing.
					currentPosition = positioningService.getDefaultPosition() ?: positioningService.getLastKnownPosition()
					speedLimitChoiceVisibleState.value = true
				}
			}

		}
	}

	override fun confirmSpeedLimitChoice() {
		reportService.track(ButtonClickEvent("confirm_sl_choice",
				"speed_limit_report",
				"speed_limit_choice"
		))
		reportTypeVisibleState.value = true
	}

	override fun cancelSpeedLimitChoice() {
		reportService.track(ButtonClickEvent("cancel_sl_choice", "speed_limit_report", "speed_limit_choice"))
		resetState()
	}

	override fun cancelReportType() {
		reportService.track(ButtonClickEvent("cancel_report_type", "speed_limit_report", "report_type"))
		reportTypeVisibleState.value = false
	}

	/**
	 * Gets a row from a declared-speed index by integer division by 3. With speeds
	 * 30,50,70,90,110,130 and no pick, a current limit of 90 finds 70 at index 2, giving 0; a
	 * limit of 130 finds 110 at index 4, giving 1. If nothing matches, -1/3 also gives 0.
	 */
	override val selectedIndex: Int
		get() {
			var index = -1
			val selectedSpeed = selectedItem.value
			if (selectedSpeed != null) {
				index = speedLimits.indexOfFirst { item ->
					selectedSpeed.speedText == item.toString()
				}
			} else {
				selectedSpeedLimit?.value?.let { speedLimit ->
					index = speedLimits.lastIndexOf(speedLimits.findLast { item ->
						item < speedLimit.truncatedKilometersPerHour
					})
				}
			}
			return index / 3
		}

	override fun isOpen(): Boolean {
		return speedLimitChoiceVisibleState.value == true || reportTypeVisibleState.value == true
	}

	/**
	 * Writes only on change, so observers are not called for the same value twice.
	 */
	override fun selectTemporary() {
		if (temporaryState.value != true) {
			temporaryState.value = true
		}
	}

	override fun selectPermanent() {
		if (temporaryState.value != false) {
			temporaryState.value = false
		}
	}

	override fun selectSpeedLimit(speedLimitItem: SpeedLimitItem) {
		// Picking the speed that is already selected clears the selection.
		selectedItem.value = if (selectedItem.value?.speed == speedLimitItem.speed) null else speedLimitItem
	}

	override fun sendReport() {
		reportService.trackEventInternal(ButtonClickEvent("confirm_report_type", "speed_limit_report", "report_type"), true)
		// A missing limit or pick is sent as 0; the service gets the truncated original speed,
		// while analytics gets the rounded one.
		val originalSpeed = selectedSpeedLimit?.value?.truncatedKilometersPerHour ?: 0
		val reportedSpeed = selectedItem.value?.speed ?: 0
		val isTemporary = temporaryState.value == true
		// With no position, only the click event is tracked, but the panel still resets.
		currentPosition?.let { position ->
			val reportCategory = speedLimitDeclarationService.sendSpeedLimitCorrection(position, originalSpeed, reportedSpeed, isTemporary)
			// 255 is the code of the "no speed limit" item
			val speed = if (reportedSpeed == 255) "no_sl" else "${reportedSpeed} km/h"

			val sendedAction = ActionEvent("speed_limit_report", "speed_limit_report", reportCategory).apply {
				addAttribute("page_name", if (isExpertScreen) "expert_screen" else "map_screen")
				addAttribute("value_current_speed", "${position.speed?.roundedKilometersPerHour
						?: 0} km/h")
				addAttribute("value_original_sl", "${selectedSpeedLimit?.value?.roundedKilometersPerHour ?: 0} km/h")
				addAttribute("value_reported_sl", speed)
				addAttribute("value_report_type", if (isTemporary) "temporary" else "permanent")
			}
			reportService.trackEventInternal(sendedAction, true)
			drivingMessageProvider.clear()

		}
		resetState()
	}

	override fun clearSelectedItem() {
		selectedItem.value = null
	}

	override fun onResume() {
		speedLimitDeclarationService.onResume()
	}

	override fun onPause() {}

	override fun onDestroy() {
		speedLimitDeclarationService.dispose()
	}

	/**
	 * Steps back from report type to the choice step, or closes the whole panel if only the choice
	 * step is open.
	 */
	override fun close() {
		if (reportTypeVisibleState.value == true) {
			cancelReportType()
		} else {
			resetState()
		}
	}

	/**
	 * Hides both steps; selectedItem and temporaryState stay as they are until the next open.
	 */
	private fun resetState() {
		speedLimitDeclarationService.notifyNotRequested()
		speedLimitChoiceVisibleState.value = false
		reportTypeVisibleState.value = false
	}
}
