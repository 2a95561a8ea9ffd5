/*
 * Binds the favourites page layout to two observable models. A FavoritesViewModel supplies the
 * favourites RecyclerView, the title's visibility and the right action of an included top bar. A
 * MobileThemeViewModel supplies the top bar's theme and the menu background. Setters and observed
 * property changes only set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits under the lock and updates only the views whose masks match. The included
 * top bar binding shares this binding's lifecycle owner, pending state and invalidation, and is
 * flushed at the end of each pass.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;

public class FavoriteDestinationPageMobileBindingLandImpl extends FavoriteDestinationPageMobileBinding  {

    /**
     * Describes the single included layout: inside the view at binding index 0 the top bar layout
     * is inflated, and its binding is stored in slot 4 of the five-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{4}, new int[]{com.fenlerix.android.R.layout.simple_string_top_bar_mobile});
    }
    @Nullable
    private final com.fenlerix.android.databinding.SimpleStringTopBarMobileBinding mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Cached action object, created on first need and then reused on every pass, so the top bar
     * keeps receiving the same instance and only its target view model is swapped through
     * setValue.
     */
    private com.fenlerix.android.databinding.FavoriteDestinationPageMobileBindingLandImpl.VoidActionImpl mviewModelSettingsActionCom;

    public FavoriteDestinationPageMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills five slots: 0 the root FrameLayout, 1 a
        // LinearLayout, 2 the title TextView, 3 the RecyclerView and 4 the included top bar
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FavoriteDestinationPageMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding registers: slot 0 for the view
        // model and slot 1 for the theme view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.favoritesList.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView4 = (com.fenlerix.android.databinding.SimpleStringTopBarMobileBinding) bindings[4];
        // Registering the top bar as a contained binding ties its rebinds to this binding.
        setContainedBinding(this.mboundView4);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        // Storing this binding on the root under the dataBinding id lets
        // DataBindingUtil.getBinding find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones initial flags with only the full-rebind bit, so the first pass
        // pushes every value, including the constant title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included top bar can hold its own pending changes while this binding's flags are
        // clear, so both have to be checked.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and the result tells the caller
        // whether the change dirtied this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel ViewModel, int fieldId) {
        boolean result = false;
        // Field id 0 means the whole view model reported a change and sets the same bit 0x1 as a
        // new assignment, so every value read from the view model is refreshed. The ids 236 and
        // 276 set only 0x4 or 0x8, which match a single read mask each.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            result = true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            result = true;
        }
        else if (fieldId == 276) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            result = true;
        }
        return result;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel, int fieldId) {
        boolean result = false;
        // Field id 0 sets 0x2, the same bit as assigning a theme; 559 sets only 0x10, which
        // re-reads just the menu background colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            result = true;
        }
        else if (fieldId == 559) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            result = true;
        }
        return result;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 287 and 938 are the ids that the two setters announce through notifyPropertyChanged. Any
        // other id returns false and leaves this binding unchanged.
        if (287 == variableId) {
            setViewModel((com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel ViewModel) {
        // updateRegistration moves the property observer from the previous view model to this one
        // in slot 0, so its later changes arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(287);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Slot 1 holds the theme's observer, so theme property changes reach
        // onChangeThemeViewModel.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes that arrive during this
            // pass set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel viewModel = mViewModel;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        com.fenlerix.android.databinding.FavoriteDestinationPageMobileBindingLandImpl.VoidActionImpl viewModelSettingsActionCom = null;
        boolean viewModelListEmpty = false;
        int viewModelListEmptyViewInt0ViewInt8 = 0;
        int menubackgroundColor = 0;
        java.util.List<com.fenlerix.coyote.model.favorites.Favorite> viewModelGetFavorites = null;

        // 0x2d joins every bit that needs a view model read (0x1, 0x4, 0x8, 0x20). A new view
        // model (0x1) runs all three inner blocks.
        if ((dirtyFlags & 0x2dL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {

                    // With a null view model the action stays null, so the top bar's right action
                    // is cleared.
                    if (viewModel != null) {
                        // read viewModel::addFavorite
                        viewModelSettingsActionCom = (mviewModelSettingsActionCom == null) ? (mviewModelSettingsActionCom = new com.fenlerix.android.databinding.FavoriteDestinationPageMobileBindingLandImpl.VoidActionImpl()) : mviewModelSettingsActionCom;
                        // setValue returns the same cached object, so the local and the field
                        // point to one instance bound to the current view model.
                        viewModelSettingsActionCom = viewModelSettingsActionCom.setValue(viewModel);
                    }
            }
            // With a null view model listEmpty stays false, so the title ends up GONE. An empty
            // list gives VISIBLE.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listEmpty
                        viewModelListEmpty = viewModel.isListEmpty();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelListEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.listEmpty ? View.VISIBLE : View.GONE
                    viewModelListEmptyViewInt0ViewInt8 = ((viewModelListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    // A null view model leaves the list null, and bindFavoriteList still receives
                    // both values.
                    if (viewModel != null) {
                        // read viewModel.favorites2
                        viewModelGetFavorites = viewModel.getFavorites2();
                    }
            }
        }
        // A null theme leaves the colour at 0, which gives a fully transparent ColorDrawable
        // below.
        if ((dirtyFlags & 0x32L) != 0) {


                if (themeViewModel != null) {
                    // read themeViewModel.menuBackgroundColor
                    menubackgroundColor = themeViewModel.getMenuBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.fenlerix.navigation.views.bindingextensions.FavoritesBindingExtensions.bindFavoriteList(this.favoritesList, viewModel, viewModelGetFavorites);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView4.setRightAction(viewModelSettingsActionCom);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView4.setViewModel(themeViewModel);
        }
        // The title comes from a string resource, so it is set only on the full-rebind bit, that
        // is on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setTitle(getRoot().getResources().getString(R.string.favorite_title));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setBackground(new ColorDrawable(menubackgroundColor));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.titleView.setVisibility(viewModelListEmptyViewInt0ViewInt8);
        }
        // The top bar's variables were set just above, so flushing it here applies them in this
        // same pass.
        executeBindingsOn(this.mboundView4);
    }
    /**
     * Forwards execute to addFavorite on the view model last passed to setValue, which returns
     * this so that assignment and rebinding fit in one expression.
     */
    public static class VoidActionImpl implements com.fenlerix.utils.VoidAction {
        private com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel value;
        public VoidActionImpl setValue(com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute(){
            this.value.addFavorite();
        }
    }

    // Bits 0x1 viewModel, 0x2 themeViewModel, 0x4 list-empty state, 0x8 favorites,
    // 0x10 menu background color, 0x20 full rebind; higher bits record branch outcomes.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
