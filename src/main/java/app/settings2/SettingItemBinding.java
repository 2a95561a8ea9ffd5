/*
 * Builds the ItemBinding that inflates setting_item_mobile for each settings menu item and passes
 * the map theme resources to every row as an extra binding variable.
 */
package app.settings2;

import alert.MapThemeResources;
import app.menu3.MenuItem2;
import com.fenlerix.android.R;
import com.fenlerix.coyote.model.settings.SettingItemType;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

final public class SettingItemBinding {

    public ItemBinding<MenuItem2<SettingItemType>> binding;

    public SettingItemBinding(MapThemeResources themeResources) {
        binding = ItemBinding.<MenuItem2<SettingItemType>>of(859, R.layout.setting_item_mobile);
        binding.bindExtra(956, themeResources);
    }
}
