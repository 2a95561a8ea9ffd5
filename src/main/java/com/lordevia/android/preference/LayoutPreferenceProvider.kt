package com.lordevia.android.preference

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlerix.android.frontend.R
import com.fenlerix.android.preference.CheckBoxPreference
import com.fenlerix.android.preference.MenuPreference

/**
 * Makes the views of the settings rows for the app's look. A create method that returns null
 * leaves the platform's own row view.
 */
interface LayoutPreferenceProvider {

    fun createMenuPreferenceView(layoutInflater: LayoutInflater, parent: ViewGroup?, menuPreferenceViewModel: MenuPreference.MenuState): View?

    fun createValuePreferenceView(layoutInflater: LayoutInflater, parent: ViewGroup?, valuePreferenceViewModel: ValuePreference.ValuePreferenceViewModel): View?

    fun createCheckBoxPreferenceView(layoutInflater: LayoutInflater, parent: ViewGroup?, checkBoxPreferenceViewModel: CheckBoxPreference.CheckBoxState): View?

    /**
     * The layout a row of the given type is built on; by default the common row container, whose
     * content the create methods replace.
     */
    fun getLayoutId(type: PreferenceType): Int = R.layout.preference_container
}
