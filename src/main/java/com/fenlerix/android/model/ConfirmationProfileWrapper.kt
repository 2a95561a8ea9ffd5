/*
 * Adapts an alert confirmation profile to the alerting profile item interface, so the alert UI can
 * read its title, question label, icon, interrupt behaviour and vocal prompt. Each value is read
 * from the profile and converted lazily on first access, then cached, so later changes to the
 * profile are not seen. The id comes from the alert type given to the constructor, not from the
 * profile.
 */
package com.fenlerix.android.model

import alerting.profile3.AlertingProfileItem
import android.graphics.Color
import app.prompts.Prompt
import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper
import com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour
import com.fenlerix.libraries.alertingprofile.AlertConfirmationProfile

class ConfirmationProfileWrapper constructor(profile: AlertConfirmationProfile, private val type: Int) : AlertingProfileItem {

    /**
     * The lookup runs on the first call to getInterruptBehavior or toString, so an interrupt
     * behaviour missing from the helper's table throws NoSuchElementException then, not at
     * construction.
     */
    private val interruptBehaviorValue : InterruptConfirmationBehaviour by lazy {
        ProfileWrapperHelper.interruptConfirmationBehaviours.getValue(profile.interruptBehavior)
    }

    /**
     * Rebuilds a packed Android ARGB int from the profile colour's channels, and only toString
     * reads it.
     */
    private val alertColor : Int by lazy {
        val color = profile.alertColor
        Color.argb(color.alpha, color.red, color.green, color.blue)
    }

    private val questionLabelValue : String by lazy {
        profile.questionLabel
    }

    private val iconUrlValue : String by lazy {
        profile.iconUrl
    }
    /**
     * Built once, so getPrimaryAction returns the same adapter instance on each call.
     */
    private val vocalConfirmationProfile : ConfirmationQuestionAdapter by lazy {
        val vocalConfirmationQuestion = profile.confirmationVocalProfile
        ConfirmationQuestionAdapter(vocalConfirmationQuestion)
    }
    private val titleValue: String by lazy {
        profile.label
    }

    /**
     * Fixed to true, so isEnabled reports every wrapped profile as enabled.
     */
    private val isConfirmable: Boolean by lazy {
        true
    }

    /**
     * The id is the alert type passed to the constructor.
     */
    override fun getId(): Int = type

    override fun getPrimaryAction(): Prompt = vocalConfirmationProfile

    override fun getInterruptBehavior(): InterruptConfirmationBehaviour = interruptBehaviorValue

    override fun getQuestionLabel(): String = questionLabelValue

    override fun getIconUrl(): String = iconUrlValue

    override fun getTitle(): String = titleValue

    override fun isEnabled(): Boolean = isConfirmable

    /**
     * Forces every lazy value, so printing the wrapper can throw the same lookup error as
     * getInterruptBehavior.
     */
    override fun toString(): String {
        return "ConfirmationProfileWrapper\n(\n" +
                "interruptBehavior=$interruptBehaviorValue," +
                "\nalertColor=$alertColor," +
                "\nquestionLabel=$questionLabelValue," +
                "\niconUrl=$iconUrlValue," +
                "\nvocalization=${vocalConfirmationProfile.question}," +
                "\ntitle=$titleValue\n" +
                ")"
    }
}
