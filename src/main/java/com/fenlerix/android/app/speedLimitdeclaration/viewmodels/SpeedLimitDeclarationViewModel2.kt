package com.fenlerix.android.app.speedLimitdeclaration.viewmodels

import androidx.lifecycle.LiveData
import app.resource2.ResourceHandle
import asset.copy.Command
import speedlimit.SpeedLimitItem

/**
 * The speed-limit declaration panel: the choice of a limit among [speedLimits], then the report
 * type (temporary or permanent), then the report.
 */
interface SpeedLimitDeclarationViewModel2 : ResourceHandle {
    val speedLimitChoiceVisibleState: LiveData<Boolean>
    val speedLimitFlow: Command
    val selectedItem: LiveData<SpeedLimitItem?>
    val selectedIndex: Int
    val reportTypeVisibleState: LiveData<Boolean>
    val speedLimits: List<Int>
    val temporaryState: LiveData<Boolean>
    fun selectTemporary()
    fun selectPermanent()
    fun clearSelectedItem()
    fun selectSpeedLimit(speedLimitItem: SpeedLimitItem)
    fun sendReport()
    fun confirmSpeedLimitChoice()
    fun cancelSpeedLimitChoice()
    fun cancelReportType()
    fun onResume()
    fun onPause()
    fun onDestroy()
}
