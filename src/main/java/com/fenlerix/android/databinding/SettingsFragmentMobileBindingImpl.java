/*
 * Binds a settings layout, made of a root FrameLayout, an included top bar and a list, to a theme
 * view model and a settings view model. Setters and observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits in one
 * locked step and pushes only the affected values into the top bar and the container background.
 * The bits are 0x1 for a theme replaced or changed as a whole, 0x2 for the settings view model,
 * 0x4 for theme field 856 and 0x8 for a full refresh. The included top bar binding is kept in step
 * by invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel;
import com.fenlerix.utils.VoidAction;

public class SettingsFragmentMobileBindingImpl extends SettingsFragmentMobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; the view in slot 0 includes the top bar layout, and its binding
        // lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"simple_string_top_bar_mobile"}, new int[] {1}, new int[] {R.layout.simple_string_top_bar_mobile});
        sViewsWithIds = new SparseIntArray();
        // The list has no binding expression, so it is found by its id and lands in slot 2.
        sViewsWithIds.put(android.R.id.list, 2);
    }
    @Nullable
    private final SimpleStringTopBarMobileBinding topBar;
    /**
     * One listener object of each kind is created on first use and then rebound to the current
     * view model on later passes, instead of a new one each time.
     */
    private VoidActionImpl mBackAction;
    private VoidActionImpl1 mCloseAction;

    public SettingsFragmentMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated views once and fills a three-slot array: 0 is the
        // container, 1 the top bar binding and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 for the theme and 1 for the settings view
        // model.
        super(bindingComponent, root, 2
            , (ListView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        this.topBar = (SimpleStringTopBarMobileBinding) bindings[1];
        // topBar has to be assigned and registered as contained before invalidateAll below,
        // because invalidateAll dereferences it.
        setContainedBinding(this.topBar);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer sets every bit, and this call then replaces that with the single
        // full-refresh bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x8 alone stands for everything: each mask in
                // executeBindings (0xd, 0xa, 0x9) contains 0x8, so a full refresh rewrites every
                // target.
                mDirtyFlags = 0x8L;
        }
        topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included top bar also counts as pending here.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 938 and 881 returns false, which tells the caller the variable does
        // not belong to this layout.
        if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else if (881 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable MobileThemeViewModel Theme) {
        // Moves the listener for local field 0 to the new theme, so its change events reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first, then a pass is scheduled; several setter calls
        // before that pass merge into one.
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(881);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(MobileThemeViewModel Theme, int fieldId) {
        // Field id 0 reports a change of the whole object and is handled like a new theme (0x1),
        // so both the top bar theme and the background are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 856) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other theme field returns false, which means no rebind.
        return false;
    }
    private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel theme = mTheme;
        SettingsViewModel viewModel = mViewModel;
        String viewModelGetTitle = null;
        int backgroundColor = 0;
        VoidActionImpl1 viewModelClose = null;
        VoidActionImpl viewModelBack = null;

        // Example: with dirtyFlags 0x4, 0x4 & 0xd is 0x4, so the colour is read again, while 0x4 &
        // 0xa and 0x4 & 0x9 are both 0 and the top bar is left alone.
        if ((dirtyFlags & 0xdL) != 0 && theme != null) {
            // read theme.settingsBackgroundColor
            backgroundColor = theme.getSettingsBackgroundColor();
        }
        // With a null view model the title and both actions stay null, and the top bar receives
        // nulls.
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            // read viewModel.title
            viewModelGetTitle = viewModel.getTitle();
                // read (viewModel::back)
                viewModelBack = ((mBackAction == null) ? (mBackAction = new VoidActionImpl()) : mBackAction).bindViewModel(viewModel);
                // read (viewModel::close)
                viewModelClose = ((mCloseAction == null) ? (mCloseAction = new VoidActionImpl1()) : mCloseAction).bindViewModel(viewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.topBar.setLeftAction(viewModelBack);
            this.topBar.setRightAction(viewModelClose);
            this.topBar.setTitle(viewModelGetTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.topBar.setViewModel(theme);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null theme leaves backgroundColor at 0, which a ColorDrawable draws as fully
            // transparent.
            this.container.setBackground(new ColorDrawable(backgroundColor));
        }
        // Runs the top bar's own pending pass now, after the setters above, so it updates in the
        // same pass.
        executeBindingsOn(topBar);
    }
    // Listener Stub Implementations
    public static class VoidActionImpl implements VoidAction {
        private SettingsViewModel value;
        /**
         * Returns this so that one reused listener can be rebound and handed on in a single
         * expression; executeBindings binds it only to a non-null view model.
         */
        public VoidActionImpl bindViewModel(SettingsViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            value.back();
        }
    }
    /**
     * Works like the left action listener, but execute forwards to close().
     */
    public static class VoidActionImpl1 implements VoidAction {
        private SettingsViewModel value;
        public VoidActionImpl1 bindViewModel(SettingsViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            value.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
