/*
 * Binds a settings screen, made of a status bar and a list, to a settings view model, a theme
 * object and an item binding holder. Setters and observed changes set bits in a dirty mask (1 view
 * model, 2 its item list, 4 theme, 8 item binding, 16 one theme property, 32 full rebind).
 * executeBindings then applies only the parts whose bits are set. The status bar's back and close
 * actions are small Command objects created once and re-pointed at the current view model on each
 * relevant pass, so the same instances are reused.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.menu3.MenuItem2;
import app.settings.SettingsViewModel;
import app.settings2.SettingItemBinding;
import asset.copy.Command;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.coyote.model.settings.SettingItemType;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class SettingsMenuBinding extends BaseListBinding {
    private BackCommand mBackClickCommand;
    private CloseCommand mCloseClickCommand;
    private long mdirtyFlags;
    private final MenuStatusBarView statusBar;

    /**
     * Runs closeScreen on the view model it was last given; executeBindings hands it out only
     * after giving it a non-null view model.
     */
    public static final class BackCommand implements Command {
        private SettingsViewModel viewModel;

        @Override
        public final void execute() {
            this.viewModel.closeScreen();
        }

        /**
         * Returns this so the binding can configure and assign in one expression; the instance is
         * cached in mBackClickCommand and reused.
         */
        public final BackCommand setViewModel(SettingsViewModel value) {
            this.viewModel = value;
            return this;
        }
    }

    /**
     * Runs openSettings on the stored view model; it is built and cached the same way as
     * BackCommand.
     */
    public static final class CloseCommand implements Command {
        private SettingsViewModel viewModel;

        @Override
        public final void execute() {
            this.viewModel.openSettings();
        }

        public final CloseCommand setViewModel(SettingsViewModel value) {
            this.viewModel = value;
            return this;
        }
    }

    public SettingsMenuBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: the root frame, the list view and the status bar. There are no included
        // layouts or id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private SettingsMenuBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ListView) bindings[1]);
        this.mdirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        MenuStatusBarView menuStatusBarView = (MenuStatusBarView) bindings[2];
        this.statusBar = menuStatusBarView;
        menuStatusBarView.setTag(null);
        this.listView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mdirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which every update mask in executeBindings includes
            // and which alone sets the title.
            this.mdirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                return onChangeViewModelAlerts((ObservableList) obj, fieldId);
            }
            if (localFieldId != 2) {
                return false;
            }
            return onChangeExpertViewModel((MapThemeResources) obj, fieldId);
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mdirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (886 == variableId) {
            setViewModel((SettingsViewModel) obj);
        } else if (1027 == variableId) {
            setAlertViewModel((SettingItemBinding) obj);
        } else if (956 != variableId) {
            return false;
        } else {
            setExpertViewModel((MapThemeResources) obj);
        }
        return true;
    }

    @Override
    public final void setViewModel(SettingsViewModel settingsViewModel) {
        updateRegistration(0, settingsViewModel);
        this.viewModel = settingsViewModel;
        synchronized (this) {
            this.mdirtyFlags |= 1;
        }
        notifyPropertyChanged(886);
        requestRebind();
    }

    @Override
    public final void setExpertViewModel(MapThemeResources mapThemeResources) {
        updateRegistration(2, mapThemeResources);
        this.expertViewModel = mapThemeResources;
        synchronized (this) {
            this.mdirtyFlags |= 4;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void setAlertViewModel(SettingItemBinding settingItemBinding) {
        this.alertViewModel = settingItemBinding;
        synchronized (this) {
            this.mdirtyFlags |= 8;
        }
        notifyPropertyChanged(1027);
        requestRebind();
    }

    private boolean onChangeExpertViewModel(MapThemeResources mapThemeResources, int fieldId) {
        // fieldId 0 (whole theme) sets bit 4 and property 557 sets bit 16. Both feed the list
        // background color, but only bit 4 reaches setTheme on the status bar.
        if (fieldId == 0) {
            synchronized (this) {
                this.mdirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 557) {
            return false;
        } else {
            synchronized (this) {
                this.mdirtyFlags |= 16;
            }
            return true;
        }
    }

    private boolean onChangeViewModelAlerts(ObservableList<MenuItem2<SettingItemType>> items, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mdirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        CloseCommand closeCommand;
        long dirtyFlags;
        ObservableList<MenuItem2<SettingItemType>> items;
        ItemBinding itemBinding;
        BackCommand backCommand;
        synchronized (this) {
            dirtyFlags = this.mdirtyFlags;
            this.mdirtyFlags = 0;
        }
        SettingsViewModel settingsViewModel = this.viewModel;
        SettingItemBinding settingItemBinding = this.alertViewModel;
        MapThemeResources mapThemeResources = this.expertViewModel;
        int backgroundColor = 0;
        if ((0x2b & dirtyFlags) != 0) {
            // Bits 1 or 32 rebuild the commands only when a view model exists; otherwise both stay
            // null and the status bar receives null handlers.
            if ((dirtyFlags & 33) == 0 || settingsViewModel == null) {
                closeCommand = null;
                backCommand = null;
            } else {
                BackCommand backCommand2 = this.mBackClickCommand;
                if (backCommand2 == null) {
                    backCommand2 = new BackCommand();
                    this.mBackClickCommand = backCommand2;
                }
                backCommand = backCommand2.setViewModel(settingsViewModel);
                CloseCommand closeCommand2 = this.mCloseClickCommand;
                if (closeCommand2 == null) {
                    closeCommand2 = new CloseCommand();
                    this.mCloseClickCommand = closeCommand2;
                }
                closeCommand = closeCommand2.setViewModel(settingsViewModel);
            }
            if (settingsViewModel != null) {
                items = settingsViewModel.getItems();
            } else {
                items = null;
            }
            // Re-registers slot 1 on the current item list on each pass, so the list of a replaced
            // view model stops being watched and the new list's changes set bit 2.
            updateRegistration(1, items);
            if (settingItemBinding != null) {
                // A null holder gives a null item binding to the adapter call below.
                itemBinding = settingItemBinding.binding;
            } else {
                itemBinding = null;
            }
        } else {
            closeCommand = null;
            items = null;
            itemBinding = null;
            backCommand = null;
        }
        // Without a theme the color stays 0, which becomes a fully transparent ColorDrawable.
        if ((dirtyFlags & 52) != 0 && mapThemeResources != null) {
            backgroundColor = mapThemeResources.getMenuBackgroundColor();
        }
        if ((dirtyFlags & 33) != 0) {
            this.statusBar.setOnBackClicked(backCommand);
            this.statusBar.setOnCloseClicked(closeCommand);
        }
        if ((dirtyFlags & 36) != 0) {
            this.statusBar.setTheme(mapThemeResources);
        }
        if ((dirtyFlags & 32) != 0) {
            MenuStatusBarView menuStatusBarView = this.statusBar;
            // The title comes from a string resource and is set only on a full rebind.
            menuStatusBarView.setTitle(menuStatusBarView.getResources().getString(R.string.settings_section_parameters));
        }
        if ((dirtyFlags & 52) != 0) {
            this.listView.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x2b) != 0) {
            // Reapplies the adapter with the current list and item binding whenever bit 1, 2, 8 or
            // 32 is set.
            BindingCollectionAdapters.setAdapter(this.listView, itemBinding, null, items, null, 0, null, null);
        }
    }
}
