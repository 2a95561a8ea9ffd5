package com.fenlerix.android.model

import alerting.profile3.AlertingProfileItem
import android.graphics.Color
import app.prompts.Prompt
import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper
import com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour
import com.fenlerix.libraries.alertingprofile.AlertConfirmationProfile

/**
 * Every lazy field reads the profile only on first access, so later changes to the profile are not
 * picked up.
 */
class ConfirmationProfileWrapper constructor(profile: AlertConfirmationProfile, private val type: Int) : AlertingProfileItem {

    override val interruptBehavior : InterruptConfirmationBehaviour by lazy {
        // getValue throws NoSuchElementException on first access if the profile's behaviour has no
        // entry in the map.
        ProfileWrapperHelper.interruptConfirmationBehaviours.getValue(profile.interruptBehavior)
    }

    private val alertColor : Int by lazy {
        val color = profile.alertColor
        // Packs the colour channels into a single ARGB Int in the form android.graphics.Color
        // uses.
        Color.argb(color.alpha, color.red, color.green, color.blue)
    }

    override val questionLabel : String by lazy {
        profile.questionLabel
    }

    override val iconUrl : String by lazy {
        profile.iconUrl
    }
    private val vocalConfirmationProfile : ConfirmationQuestionAdapter by lazy {
        val vocalConfirmationQuestion = profile.confirmationVocalProfile
        ConfirmationQuestionAdapter(vocalConfirmationQuestion)
    }
    override val title: String by lazy {
        profile.label
    }

    private val isConfirmable: Boolean by lazy {
        true
    }

    /**
     * Priority is just the type passed to the constructor.
     */
    override val priority: Int
        get() = type
    override val primaryAction : Prompt
        get() = vocalConfirmationProfile
    /**
     * Always true, because isConfirmable never changes.
     */
    override val isEnabled: Boolean
        get() = isConfirmable

    override fun toString(): String {
        return "ConfirmationProfileWrapper\n(\n" +
                "interruptBehavior=$interruptBehavior," +
                "\nalertColor=$alertColor," +
                "\nquestionLabel=$questionLabel," +
                "\niconUrl=$iconUrl," +
                "\nvocalization=${primaryAction.question}," +
                "\ntitle=$title\n" +
                ")"
    }
}
