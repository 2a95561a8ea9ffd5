/*
 * Implements SpeedLimitDeclarationViewModel2 with fixed values and empty actions: the panel always
 * reports closed, has no speeds, and its command is NoOpAction.instance.
 */
package com.fenlerix.android.app.speedLimitdeclaration.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pages.NoOpAction
import asset.copy.Command
import speedlimit.SpeedLimitItem

/**
 * View model that does nothing.
 */
class NoOpSpeedLimitDeclarationPanelViewModel: SpeedLimitDeclarationViewModel2 {
	/**
	 * Each read builds a new MutableLiveData(false), so two reads are separate objects; nothing
	 * here sets them anyway.
	 */
	override val speedLimitChoiceVisibleState: LiveData<Boolean>
		get() = MutableLiveData(false)
	override val speedLimitFlow: Command
		get() = NoOpAction.instance
	/**
	 * Unlike the visibility states, selectedItem is one stored instance that holds null.
	 */
	override val selectedItem: LiveData<SpeedLimitItem?> = MutableLiveData(null)
	override val selectedIndex: Int
		get() = 0
	override val reportTypeVisibleState: LiveData<Boolean>
		get() = MutableLiveData(false)
	override val speedLimits: List<Int>
		get() = emptyList()
	override val temporaryState: LiveData<Boolean>
		get() = MutableLiveData(false)
	override fun selectTemporary() {}
	override fun selectPermanent() {}
	override fun clearSelectedItem() {}
	override fun selectSpeedLimit(speedLimitItem: SpeedLimitItem) {}
	override fun sendReport() {}
	override fun confirmSpeedLimitChoice() {}
	override fun cancelSpeedLimitChoice() {}
	override fun cancelReportType() {}
	override fun isOpen(): Boolean = false
	override fun close() {}
	override fun onResume() {}
	override fun onPause() {}
	override fun onDestroy() {}
}
