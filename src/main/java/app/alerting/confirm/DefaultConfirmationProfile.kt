/*
 * Implements AlertingProfileItem with fixed values, the alert type id being its only per-instance
 * input; its primary action is a nested Prompt created once per instance.
 */
package app.alerting.confirm

import com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour

import app.prompts.Prompt
import app.util3.CountSource
import alerting.profile3.AlertingProfileItem

/**
 * Fallback profile: disabled, with empty strings and no interruption. Its id equals the
 * alert type id.
 */
class DefaultConfirmationProfile(
    colorResolver: CountSource,
    private val alertTypeId: Int
) : AlertingProfileItem{
    override fun getId() = alertTypeId

    override fun getPrimaryAction(): Prompt = question

    override fun getIconUrl(): String = ""

    override fun getInterruptBehavior(): InterruptConfirmationBehaviour = InterruptConfirmationBehaviour.NO_INTERRUPTION

    override fun getTitle(): String = ""

    override fun isEnabled() = false

    override fun getQuestionLabel(): String = ""

    init {
        colorResolver.getCount()
    }
    /**
     * Initialized during construction, before any getter can run, so getPrimaryAction returns this
     * same instance on every call.
     */
    private val question = DefaultQuestion()

    /**
     * The internal constructor means code outside the module gets instances only through
     * getPrimaryAction.
     */
    class DefaultQuestion internal constructor(): Prompt{
        override fun getQuestion(): String = ""

    }
}
