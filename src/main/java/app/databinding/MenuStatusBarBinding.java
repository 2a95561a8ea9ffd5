/*
 * Binds a theme item and a TitledActionViewModel to a layout made of a status bar and a preference
 * list inside a container. Setters and observable callbacks set bits in mDirtyFlags (0x1 item, 0x2
 * preference model, 0x4 full rebind) and request a rebind. executeBindings takes and clears the
 * bits. It pushes the theme to the status bar, refreshes the list adapter, and gives the status
 * bar the model's title plus back and close Commands. The two Commands are reused instances that
 * forward to the model's triggerPrimary and triggerSecondary.
 */
package app.databinding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

import app.settings.TitledActionViewModel;

import asset.copy.Command;

import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.android.preference.PreferenceListView;

public final class MenuStatusBarBinding extends PreferenceListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three views are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created lazily on the first bind with a model, then repointed at the current model on each
     * later pass.
     */
    private BackAction mPreferenceModelOnBackClickedAndroidxDatabindingObservableField;
    private CloseAction mPreferenceModelOnCloseClickedAndroidxDatabindingObservableField;

    /**
     * All bits are set, so a pass before invalidateAll still refreshes both masks.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final MenuStatusBarView statusBar;

    public MenuStatusBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MenuStatusBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the list and slot 0 the container. Slot 1, the status bar, is kept in this
        // class's private field.
        super(bindingComponent, root, (PreferenceListView) bindings[2], (FrameLayout) bindings[0]);
        this.preferenceListView.setTag(null);
        this.statusBar = (MenuStatusBarView) bindings[1];
        this.statusBar.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x6, so a full rebind refreshes the theme and
                // the status bar actions.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (956 == variableId) {
            setItem((MapThemeResources) variable);
        }
        else if (886 == variableId) {
            setPreferenceModel((TitledActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item and slot 1 the preference model, matching the indexes the setters
        // pass to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MapThemeResources) object, fieldId);
            case 1 :
                return onChangePreferenceModel((TitledActionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(MapThemeResources Item, int fieldId) {
        // Only fieldId 0 counts. A notification for a single property returns false and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceModel(TitledActionViewModel PreferenceModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable MapThemeResources Item) {
        // Registers the item in slot 0 so that its changes reach onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }
    @Override
    public void setPreferenceModel(@Nullable TitledActionViewModel PreferenceModel) {
        // Registers the model in slot 1 so that its changes reach onChangePreferenceModel.
        updateRegistration(1, PreferenceModel);
        this.preferenceModel = PreferenceModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(886);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock keeps changes that arrive mid-pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String preferenceModelTitle = null;
        MapThemeResources item = this.item;
        BackAction preferenceModelOnBackClickedAndroidxDatabindingObservableField = null;
        CloseAction preferenceModelOnCloseClickedAndroidxDatabindingObservableField = null;
        TitledActionViewModel preferenceModel = this.preferenceModel;

        // When the model is null, the title and both actions stay null, and the block at the end
        // then clears them on the status bar.
        if ((dirtyFlags & 0x6L) != 0 && preferenceModel != null) {
                preferenceModelTitle = preferenceModel.getTitle();
                // setItem returns the same instance, so the status bar keeps the same Command
                // objects across rebinds, now pointing at the new model.
                if (mPreferenceModelOnBackClickedAndroidxDatabindingObservableField == null) {
                    mPreferenceModelOnBackClickedAndroidxDatabindingObservableField = new BackAction();
                }
                preferenceModelOnBackClickedAndroidxDatabindingObservableField = mPreferenceModelOnBackClickedAndroidxDatabindingObservableField.setItem(preferenceModel);

                if (mPreferenceModelOnCloseClickedAndroidxDatabindingObservableField == null) {
                    mPreferenceModelOnCloseClickedAndroidxDatabindingObservableField = new CloseAction();
                }
                preferenceModelOnCloseClickedAndroidxDatabindingObservableField = mPreferenceModelOnCloseClickedAndroidxDatabindingObservableField.setItem(preferenceModel);
        }
        // Example: setItem sets 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only the list
        // refresh and setTheme run.
        if ((dirtyFlags & 0x5L) != 0) {
            // list rows take the theme too, so they are redrawn on a theme change
            ListAdapter adapter = this.preferenceListView.getAdapter();
            if (adapter != null && adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
            this.statusBar.setTheme(item);
        }
        // Same mask as the lookup above but without the null check, so a null model clears the
        // title and the handlers.
        if ((dirtyFlags & 0x6L) != 0) {
            this.statusBar.setOnBackClicked(preferenceModelOnBackClickedAndroidxDatabindingObservableField);
            this.statusBar.setOnCloseClicked(preferenceModelOnCloseClickedAndroidxDatabindingObservableField);
            this.statusBar.setTitle(preferenceModelTitle);
        }
    }

    /**
     * execute calls triggerPrimary on the model stored by setItem. setItem must run first, or
     * value is still null.
     */
    public static final class BackAction implements Command {
        private TitledActionViewModel value;
        public final BackAction setItem(TitledActionViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public final void execute() {
            this.value.triggerPrimary();
        }
    }
    /**
     * Follows the same pattern as BackAction but forwards to triggerSecondary.
     */
    public static final class CloseAction implements Command {
        private TitledActionViewModel value;
        public final CloseAction setItem(TitledActionViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public final void execute() {
            this.value.triggerSecondary();
        }
    }
}
