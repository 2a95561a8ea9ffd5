/*
 * A checkbox preference that first toggles through the base click, then asks the permission
 * service for audio recording permission. The request is made on every click, whether the box ends
 * up checked or unchecked.
 */
package com.lordevia.android.preference

import com.fenlerix.android.preference.CheckBoxPreference
import android.content.Context
import android.util.AttributeSet

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.coyote.services.permission.PermissionService
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository

class VocalConfirmationCheckboxPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CheckBoxPreference(context, attrs, defStyleAttr) {

    override fun onClick() {
        super.onClick()
        // requesting permission
        val serviceRepository = (context.applicationContext as CoyoteApplication).serviceRepository as MutableServiceRepository
        val permissionService = serviceRepository.get(PermissionService::class.java)
        // The request lists only RECORD_AUDIO and is sent after super.onClick, so the checkbox
        // state has already changed.
        permissionService.requestPermissions(listOf(PermissionService.SupportedPermission.RECORD_AUDIO))
    }
}
