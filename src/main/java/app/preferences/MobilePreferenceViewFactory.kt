/*
 * Creates the mobile views for value, menu and checkbox preferences through data binding. Each
 * method inflates its own layout into a binding, gives it the preference state and the shared
 * MapThemeResources object, and returns the root view. Inflation passes attachToRoot false, so the
 * parent is used only for layout parameters and the caller must add the returned view itself.
 */
package app.preferences

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import alert.MapThemeResources
import app.databinding.CheckBoxPreferenceBinding
import app.databinding.MenuPreferenceBinding
import app.databinding.SettingsRouteBinding
import com.fenlerix.android.R
import com.fenlerix.android.preference.CheckBoxPreference
import com.fenlerix.android.preference.MenuPreference
import com.fenlerix.android.preference.PreferenceViewFactory
import com.fenlerix.android.preference.ValuePreference

class MobilePreferenceViewFactory(private val themeViewModel: MapThemeResources) :
    PreferenceViewFactory {

    override fun createValueView(inflater: LayoutInflater, group: ViewGroup, state: ValuePreference.BindingState): View {
        // Value rows use preference_value_mobile, with the theme object bound as route info.
        val valueBinding = DataBindingUtil.inflate<SettingsRouteBinding>(inflater, R.layout.preference_value_mobile, group, false)
        valueBinding.setPreference(state)
        valueBinding.setRouteInfo(themeViewModel)
        return valueBinding.root
    }

    override fun createMenuView(inflater: LayoutInflater, group: ViewGroup, state: MenuPreference.MenuState): View {

        // Menu rows use preference_menu_mobile, with the theme object bound as the view model.
        val menuBinding = DataBindingUtil.inflate<MenuPreferenceBinding>(inflater, R.layout.preference_menu_mobile, group, false)
        menuBinding.setMenuItem(state)
        menuBinding.setViewModel(themeViewModel)
       return menuBinding.root
    }

    override fun createCheckBoxView(inflater: LayoutInflater, group: ViewGroup, state: CheckBoxPreference.CheckBoxState): View {
        // Checkbox rows use preference_checkbox_mobile, with the theme object bound as the item.
        val checkBoxBinding = DataBindingUtil.inflate<CheckBoxPreferenceBinding>(inflater, R.layout.preference_checkbox_mobile, group, false)
        checkBoxBinding.setPreference(state)
        checkBoxBinding.setItem(themeViewModel)
        return checkBoxBinding.root
    }
}
