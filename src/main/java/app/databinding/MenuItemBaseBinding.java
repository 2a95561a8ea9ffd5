package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.menu3.MenuItem2;
import com.fenlerix.coyote.model.settings.SettingItemType;

/**
 * A settings menu row: its icon, divider and title. Subclasses bind the setting item (scoutStatus)
 * and the theme (scoutItem) through the two setters.
 */
public abstract class MenuItemBaseBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ImageView dividerView;
    public final TextView titleView;
    protected MapThemeResources scoutItem;
    protected MenuItem2<SettingItemType> scoutStatus;

    protected MenuItemBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                                  ImageView dividerView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.titleView = titleView;
    }

    public abstract void setSettingItem(MenuItem2<SettingItemType> settingItem);

    public abstract void setSettingsViewModel(MapThemeResources settingsViewModel);
}
