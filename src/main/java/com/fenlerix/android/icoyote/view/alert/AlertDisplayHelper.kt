/*
 * Turns an alert view model and its template into Android visibility constants, and resolves
 * string resources, for binding alert layouts.
 */
package com.fenlerix.android.icoyote.view.alert

import android.content.res.Resources
import android.view.View

import androidx.annotation.StringRes

import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay

class AlertDisplayHelper(private val mResources: Resources) {

    /**
     * NO_EXTRA_BAR is checked first and gives GONE. Otherwise the bar is VISIBLE only when there
     * is extra info that is not hidden, and INVISIBLE in every other case, including a null model.
     */
    fun getExtraBarVisibility(model: AlertViewModel?): Int =
        when {
            model?.template == TemplateDisplay.NO_EXTRA_BAR -> View.GONE
            model != null && model.hasExtraInfo() && !model.shouldHideExtraInfo() -> View.VISIBLE
            else -> View.INVISIBLE
        }

    /**
     * A null model counts as having an extra bar, because its null template differs from
     * NO_EXTRA_BAR.
     */
    fun hasExtraBar(model: AlertViewModel?): Boolean = model?.template != TemplateDisplay.NO_EXTRA_BAR

    /**
     * Resource id 0 returns an empty string without calling Resources.
     */
    fun getStringOrEmpty(@StringRes resId: Int): String = when (resId) {
        0 -> ""
        else -> mResources.getString(resId)
    }

    /**
     * The layout template is compared with display, so a null display always gives GONE.
     */
    fun getVisibilityForTemplate(layoutTemplate: TemplateDisplay, display: TemplateDisplay?): Int =
        when (layoutTemplate) {
            display -> View.VISIBLE
            else -> View.GONE
        }
}
