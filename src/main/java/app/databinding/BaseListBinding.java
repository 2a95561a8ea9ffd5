/*
 * Abstract binding base for a layout whose bound view is a ListView; it keeps three protected
 * model fields and declares their setters for subclasses, and passes 3 to ViewDataBinding as the
 * number of observable local fields that subclasses may register.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.settings.SettingsViewModel;
import app.settings2.SettingItemBinding;

public abstract class BaseListBinding extends ViewDataBinding {
    protected SettingsViewModel viewModel;
    protected SettingItemBinding alertViewModel;
    protected MapThemeResources expertViewModel;
    public final ListView listView;

    protected BaseListBinding(Object obj, View view, ListView list) {
        super(obj, view, 3);
        this.listView = list;
    }

    public abstract void setViewModel(SettingsViewModel settingsViewModel);

    public abstract void setExpertViewModel(MapThemeResources mapThemeResources);

    public abstract void setAlertViewModel(SettingItemBinding settingItemBinding);
}
