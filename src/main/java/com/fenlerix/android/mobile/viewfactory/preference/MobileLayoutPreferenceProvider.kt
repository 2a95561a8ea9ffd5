/*
 * Builds the mobile views for three kinds of preference rows. Each kind gets its own data-bound
 * layout, wired to two view models: the row's own preference view model and the one theme view
 * model this provider was built with. Every method follows the same steps: inflate without
 * attaching to the parent, assign the binding variables, then return the binding root for the
 * caller to place in a container.
 */
package com.fenlerix.android.mobile.viewfactory.preference

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lordevia.android.preference.CheckBoxPreference
import com.lordevia.android.preference.LayoutPreferenceProvider
import com.lordevia.android.preference.MenuPreference
import com.lordevia.android.preference.ValuePreference
import com.fenlerix.android.R
import com.fenlerix.android.databinding.PreferenceCheckboxMobileBinding
import com.fenlerix.android.databinding.PreferenceMenuMobileBinding
import com.fenlerix.android.databinding.PreferenceValueMobileBinding
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel

/**
 * The theme view model passed here goes into every binding this instance creates, so all rows it
 * builds observe the same theme object.
 */
class MobileLayoutPreferenceProvider(private val themeViewModel: MobileThemeViewModel) : LayoutPreferenceProvider {

    override fun createMenuPreferenceView(layoutInflater: LayoutInflater, parent: ViewGroup?, menuPreferenceViewModel: MenuPreference.MenuPreferenceViewModel): View? {
        // attachToParent is false, so parent only supplies layout parameters for the root and the
        // returned view is not yet added to it.
        val bindings = DataBindingUtil.inflate<PreferenceMenuMobileBinding>(layoutInflater, R.layout.preference_menu_mobile, parent, false)
        bindings.menuViewModel = menuPreferenceViewModel
        bindings.themeViewModel = this.themeViewModel
        return bindings.root
    }

    override fun createValuePreferenceView(layoutInflater: LayoutInflater, parent: ViewGroup?, valuePreferenceViewModel: ValuePreference.ValuePreferenceViewModel): View? {
        val bindings = DataBindingUtil.inflate<PreferenceValueMobileBinding>(layoutInflater, R.layout.preference_value_mobile, parent, false)
        bindings.valuePreferenceViewModel = valuePreferenceViewModel
        bindings.themeViewModel = this.themeViewModel
        return bindings.root
    }

    override fun createCheckBoxPreferenceView(layoutInflater: LayoutInflater, parent: ViewGroup?, checkBoxPreferenceViewModel: CheckBoxPreference.CheckBoxPreferenceViewModel): View? {
        val bindings = DataBindingUtil.inflate<PreferenceCheckboxMobileBinding>(layoutInflater, R.layout.preference_checkbox_mobile, parent, false)
        bindings.checkBoxViewModel = checkBoxPreferenceViewModel
        // This layout names its theme variable theme rather than themeViewModel, so its setter
        // differs from the other two methods.
        bindings.theme = this.themeViewModel
        return bindings.root
    }
}
