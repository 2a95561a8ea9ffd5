/*
 * A checkbox preference that, on each click, runs the base click handling, then requests the
 * record-audio permission and tracks a button-click event carrying the checked state.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import analytics.ButtonClickEvent
import com.fenlerix.coyote.services.permission.PermissionService
import org.koin.core.component.inject
import tracking.TrackingService

class VocalConfirmationCheckboxPreference @JvmOverloads constructor(context: Context,
                                                                    attrs: AttributeSet? = null,
                                                                    defStyle: Int = 0
) : CheckBoxPreference(context, attrs, defStyle) {

    /**
     * Both services are injected lazily through Koin.
     */
    private val permissionService: PermissionService by inject()

    private val eventTracker: TrackingService by inject()

    override fun onClick() {
        // Runs before tracking, so the "value" attribute records isChecked as the base handler
        // leaves it.
        super.onClick()
        // Requested on every click, whether the box ends up checked or unchecked.
        permissionService.requestPermissions(listOf(PermissionService.SupportedPermission.RECORD_AUDIO))
        eventTracker.track(ButtonClickEvent("voice_confirmation_setting", "voice_setting", "voice_assistant_setting").addAttribute("value", isChecked.toString()))

    }

}
