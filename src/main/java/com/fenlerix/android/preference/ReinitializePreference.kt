package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.audio2.BeepPlayer
import app.activityrequest.RequestDispatcher
import app.resources4.StringResources
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.jump.activity.settings.ResetConsumer
import com.fenlerix.android.jump.activity.settings.SettingsActivity
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.audio.utils.BeepEnum
import dialog.DialogHost
import org.koin.core.component.get
import org.koin.java.KoinJavaComponent
import settingshelper.DialogHelper

/**
 * Specialisation of the value preference, that maintains empty text for the value presentation,
 * and intercepts the preference press to display a confirmation dialog.
 */
class ReinitializePreference : ValuePreference {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * No listeners are registered, because the value text is always kept empty.
     */
    override fun registerListeners() {
        // NOP
    }

    override fun unregisterListeners() {
        // NOP
    }

    override fun onBindView(view: View) {
        super.onBindView(view)

        // Remove the value text for this preference
        setValue("")
    }

    override fun onClick() {
        // The context must be a SettingsActivity, and its application must implement
        // ICoyoteNewApplication. Otherwise these casts throw.
        val activity = context as SettingsActivity
        val application = activity.applicationContext as ICoyoteNewApplication
        val destinationManagerAPI = application.valriLin.destinationManager



        val dialogBuilder = KoinJavaComponent.get(DialogHost::class.java).dialogBuilder
        val dialogHelper = DialogHelper(activity)
        val player = KoinJavaComponent.get(BeepPlayer::class.java)
        // Nothing is reset here. ResetConsumer is attached to the positive button and runs only if
        // that button is pressed.
        dialogBuilder.setType(DialogType.RESET)
            .setAnimated()
            .setTitle(StringResources.settings_delete_question)
            .setSticky()
            .setPositiveButton("validate_button",
                ResetConsumer(activity, dialogHelper, application, destinationManagerAPI ,player))
            .setNegativeButtonText("close_button")

        val dialogConfirmation = dialogBuilder.create()
        KoinJavaComponent.get(RequestDispatcher::class.java).enqueueDialog(dialogConfirmation)

        // Play the click sound
        get<BeepPlayer>().playBeep(BeepEnum.CLICK, null)
    }


}
