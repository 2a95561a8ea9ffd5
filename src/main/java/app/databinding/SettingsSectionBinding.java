/*
 * Binds a settings section screen: a list view whose adapter and background come from a
 * SettingsViewModel, an item binding holder and a theme, plus an included top bar whose two
 * buttons, title and state model are set here. Setters and observable callbacks OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits in one step, then updates only the parts whose masks match. The bits are 0x1 view model,
 * 0x2 its item list, 0x4 theme object, 0x8 item binding holder, 0x10 theme property 557 and 0x20
 * full invalidation.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.coyote.model.settings.SettingItemType;

import asset.copy.Command;
import app.settings2.SettingItemBinding;
import app.menu3.MenuItem2;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.settings.SettingsViewModel;
import app.binding.BindingTags;
import alert.MapThemeResources;

public  final class SettingsSectionBinding extends BaseListBinding {

    /**
     * Three binding slots: 0 is the root frame, 1 the list view, and 2 the included top bar layout
     * registered in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    /**
     * Cached command objects, created on the first bind and re-wrapped around each new
     * SettingsViewModel instead of being allocated again.
     */
    private SettingsSectionBinding.SectionClickCommand binderSub;
    private SettingsSectionBinding.ParametersClickCommand binders;
    // Dirty flags of the bound variables and observed fields
    private long mDirtyFlags = -1L;
    /**
     * Included top bar binding from slot 2; it receives the two commands, the theme and the label,
     * and its own pending bindings are flushed at the end of executeBindings.
     */
    private final OnboardingImagesBinding topBar;

    // Const for include
    static {
        // Root layout index 0 includes simple_string_top_bar_mobile into binding slot 2, which
        // becomes topBar.
        INCLUDES.setIncludes(0, new String[] { "simple_string_top_bar_mobile"}, new int[] { 2}, new int[] { R.layout.simple_string_top_bar_mobile });
    }

    public SettingsSectionBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, mapBindings(component, rootView, 3, INCLUDES, null));
    }

    private SettingsSectionBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // The ListView in slot 1 is handed to the base class, which exposes it as listView.
        super(component, rootView, (ListView) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null);
        this.topBar = (OnboardingImagesBinding) bindings[2];
        setContainedBinding(topBar);
        this.listView.setTag(null);
        rootView.setTag(BindingTags.dataBinding, this);
        // Leaves only bit 0x20 set, so the first executeBindings takes every branch, including the
        // top bar label.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work exists if any own bit is set or the included top bar has pending work of
        // its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return topBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them: bit 0x20 alone is part of every mask in
            // executeBindings (0x2b, 0x21, 0x24, 0x34, 0x20), so it forces a full rebind.
            mDirtyFlags = 32L; // 0000 0000 0010 0000
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is the view model, 1 the item list and 2
        // the theme. A true return asks the framework for a rebind.
        switch(localFieldId) {
            case 0 :
                {
                    return onChangeViewModel((SettingsViewModel) object, fieldId);
                }
            case 1 :
                {
                    return onChangeItems((ObservableList) object, fieldId);
                }
            case 2 :
                {
                    return onChangeExpertViewModel((MapThemeResources) object, fieldId);
                }
        }
        return false;
    }

    private boolean onChangeViewModel(SettingsViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 means the whole theme changed and sets 0x4, which also refreshes the top bar state
     * model. Property 557 only sets 0x10, which is part of the background colour mask 0x34 alone.
     */
    private boolean onChangeExpertViewModel(MapThemeResources expertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 557) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * List mutations arrive here because executeBindings registers the current item list under id
     * 1. Bit 0x2 rebinds the adapter without touching the top bar commands.
     */
    private boolean onChangeItems(ObservableList items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare, telling the caller the
        // variable was not taken.
        switch(variableId) {
            case  886: {
                setViewModel(( SettingsViewModel) variable);
                break;
            }
            case  1027: {
                setAlertViewModel(( SettingItemBinding) variable);
                break;
            }
            case  956: {
                setExpertViewModel(( MapThemeResources) variable);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included top bar so that its lifecycle-aware bindings follow
        // this screen.
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable SettingsViewModel Value) {
        // Registering under id 0 moves the observer to the new model; its fieldId 0 callbacks then
        // set bit 0x1.
        updateRegistration(0 , Value);
        viewModel = Value;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(886);
        requestRebind();
    }

    @Override
    public final void setExpertViewModel(@Nullable MapThemeResources Value) {
        updateRegistration(2 , Value);
        expertViewModel = Value;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void setAlertViewModel(@Nullable SettingItemBinding Value) {
        // Not registered for observation; the holder's binding field is read only when this setter
        // or another list bit causes a rebind.
        alertViewModel = Value;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1027);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one locked step means that a change arriving during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SettingsViewModel settingsValue = this.viewModel;
        SettingItemBinding itemBindingValue = this.alertViewModel;
        MapThemeResources themeValue = this.expertViewModel;

        int backgroundColor = 0;
        // 0x2b covers the view model, items, item binding holder and invalidation. For example, a
        // list mutation alone gives 0x2b & 0x2 = 0x2: the items are fetched again and the adapter
        // is reset, while the 0x21 test below fails and the top bar buttons stay as they are.
        long listFlags = 0x2bL & dirtyFlags;
        SectionClickCommand sectionCommand = null;
        ParametersClickCommand parametersCommand;
        ObservableList<MenuItem2<SettingItemType>> items;
        ItemBinding itemBinding;
        if (listFlags != 0L) {
            // Commands are rebuilt only when the view model itself changed or on full
            // invalidation; with a null view model both become null, and the top bar buttons are
            // set to null.
            if ((dirtyFlags & 0x21L) != 0L && settingsValue != null) {
                SectionClickCommand sectionCmd = binderSub;
                if (sectionCmd == null) {
                    sectionCmd = new SettingsSectionBinding.SectionClickCommand();
                    binderSub = sectionCmd;
                }
                sectionCommand = sectionCmd.wrap(settingsValue);
                ParametersClickCommand parametersCmd = binders;
                if (parametersCmd == null) {
                    parametersCmd = new SettingsSectionBinding.ParametersClickCommand();
                    binders = parametersCmd;
                }
                parametersCommand = parametersCmd.wrap(settingsValue);
            } else {
                sectionCommand = null;
                parametersCommand = null;
            }
            if (settingsValue != null) {
                items = settingsValue.getItems();
            } else {
                items = null;
            }
            // Re-registering on each list pass moves the observer to whichever list the model
            // returns now, or to null when there is no model.
            updateRegistration(1, items);
            itemBinding = itemBindingValue != null ? itemBindingValue.binding : null;
        } else {
            parametersCommand = null;
            itemBinding = null;
            items = null;
        }
        long colorFlags = dirtyFlags & 0x34L;
        // With no theme the colour stays 0, so the list gets a fully transparent ColorDrawable.
        if (colorFlags != 0L && themeValue != null) {
            backgroundColor = themeValue.getSettingsBackgroundColor();
        }

        if ((0x21L & dirtyFlags) != 0L) {
            this.topBar.setSecondaryItem(sectionCommand);
            this.topBar.setPrimaryItem(parametersCommand);
        }
        if ((0x24L & dirtyFlags) != 0L) {
            this.topBar.setStateModel(themeValue);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The label comes from a string resource and is set only on full invalidation.
            this.topBar.setLabel(getRoot().getResources().getString(R.string.settings_section_parameters));
        }
        if (colorFlags != 0L) {
            this.listView.setBackground(new ColorDrawable(backgroundColor));
        }
        if (listFlags != 0L) {
            // Only the item binding and the list are supplied; the other adapter options are
            // passed as null or 0.
            BindingCollectionAdapters.setAdapter(this.listView, itemBinding, null, items, null, 0, null, null);
        }
        // Flushes the top bar after its variables were set above, so it binds in the same pass.
        executeBindingsOn(topBar);
    }

    /**
     * Primary top bar action: calls openSettings on the view model last given to wrap. The same
     * instance is reused across binds.
     */
    public static final class ParametersClickCommand implements Command {

        private SettingsViewModel vm;

        public final ParametersClickCommand wrap(SettingsViewModel viewModel) {
            this.vm = viewModel;
            return this;
        }

        @Override
        public final void execute() {
            vm.openSettings();
        }
    }

    /**
     * Secondary top bar action: calls closeScreen on the wrapped view model.
     */
    public static final class SectionClickCommand implements Command {

        private SettingsViewModel vm;

        public final SectionClickCommand wrap(SettingsViewModel viewModel) {
            this.vm = viewModel;
            return this;
        }

        @Override
        public final void execute() {
            vm.closeScreen();
        }
    }
}
