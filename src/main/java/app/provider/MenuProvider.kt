package app.provider

import android.app.Activity
import android.content.res.Resources
import androidx.databinding.ObservableList
import app.menu3.MenuItem2
import app.pages.PageNavigator
import com.fenlerix.android.jump.view.component.menu.MenuActions
import com.fenlerix.android.settings.SettingsCatalog
import com.fenlerix.coyote.model.menu.MenuItemType
import com.fenlerix.coyote.model.settings.SettingItemType

/**
 * The entries of the main screen's side menu and of the settings menu, as the app builds them.
 */
interface MenuProvider {

    fun getMenuItems(menuActions: MenuActions, mainPagesController: PageNavigator, resources: Resources): ObservableList<MenuItem2<MenuItemType>>

    fun getSettingsMenuItems(context: Activity, resources: Resources, settingsPageHelper: SettingsCatalog): ObservableList<MenuItem2<SettingItemType>>
}
