/*
 * Binds the favorite-destination page to a FavoritesViewModel and a MobileThemeViewModel: the
 * favorites list, a title shown only when the list is empty, a background color and an included
 * top bar whose right action adds a favorite. Setters and observed property changes set bits in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits, clears them and
 * updates only the views whose inputs changed. The included top bar is invalidated, given the
 * lifecycle owner and executed together with this binding.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel;
import com.fenlerix.navigation.views.bindingextensions.FavoritesBindingExtensions;
import com.fenlerix.utils.VoidAction;

import java.util.List;

public class FavoriteDestinationPageMobileBindingImpl extends FavoriteDestinationPageMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Five slots: root 0, inner layout 1, title 2, list 3, and the included top bar in slot 4
        // under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"simple_string_top_bar_mobile"},
            new int[] {4},
            new int[] {R.layout.simple_string_top_bar_mobile});
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    // variables
    private VoidActionImpl mViewModelEndAddActionA;
    @Nullable
    private final SimpleStringTopBarMobileBinding mboundView01;
    // dirty flags, one bit per observed variable or property
    private long mDirtyFlags = -1L;

    public FavoriteDestinationPageMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This layout has no views with an id but no binding, so no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private FavoriteDestinationPageMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the view model and 1 for the theme.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.favoritesList.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView01 = (SimpleStringTopBarMobileBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit 0x20 is part of every mask in executeBindings, so the
                // next pass rebinds everything, including the title.
                mDirtyFlags = 0x20L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 287 and 938 belong to this layout; any other id returns false.
        if (287 == variableId) {
            setViewModel((FavoritesViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FavoritesViewModel ViewModel) {
        // Observed in slot 0; bit 0x1 recomputes the add action, the empty state and the list.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Observed in slot 1; bit 0x2 resends the theme to the top bar and refreshes the
        // background.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FavoritesViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property bits: 236 sets 0x4, read with isListEmpty, and 276 sets 0x8 for the favorites list;
     * id 0 sets 0x1, meaning the whole model changed.
     */
    private boolean onChangeViewModel(FavoritesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 276) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 559 sets 0x10, which refreshes only the menu background color.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 559) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so changes made during this pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoritesViewModel viewModel = mViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        List<Favorite> viewModelFavorites = null;
        VoidActionImpl viewModelAddFavoriteAction;
        int viewModelIsListEmptyViewVISIBLEViewGONE;

        if ((dirtyFlags & 0x2dL) != 0) {
            // One VoidActionImpl is created lazily and then reused; setValue points it at the
            // current view model and returns the same instance, so the top bar's right action
            // calls addFavorite on the model bound last. With no view model, null is passed as the
            // action.
            if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
                // reuse the cached action, bound to the current view model
                VoidActionImpl addFavoriteAction = mViewModelEndAddActionA;
                if (addFavoriteAction == null) {
                    addFavoriteAction = new VoidActionImpl();
                    mViewModelEndAddActionA = addFavoriteAction;
                }
                viewModelAddFavoriteAction = addFavoriteAction.setValue(viewModel);
            } else {
                viewModelAddFavoriteAction = null;
            }
            // The empty state is recomputed on the model variable, property 0x4 or full
            // invalidation; a missing model counts as non-empty, which hides titleView.
            long listEmptyFlags = dirtyFlags & 0x25L;
            if (listEmptyFlags != 0) {
                boolean viewModelIsListEmpty;
                if (viewModel != null) {
                    // read viewModel.isListEmpty
                    viewModelIsListEmpty = viewModel.isListEmpty();
                } else {
                    viewModelIsListEmpty = false;
                }
                if (listEmptyFlags != 0) {
                    dirtyFlags |= viewModelIsListEmpty ? 0x80L : 0x40L;
                }
                // Example: isListEmpty true makes titleView VISIBLE, false makes it GONE.
                viewModelIsListEmptyViewVISIBLEViewGONE = viewModelIsListEmpty ? View.VISIBLE : View.GONE;
            } else {
                viewModelIsListEmptyViewVISIBLEViewGONE = 0;
            }
            // Favorites are read only when 0x1, 0x8 or 0x20 is set; otherwise the list stays null.
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                // read viewModel.favorites
                viewModelFavorites = viewModel.getFavorites();
            }
        } else {
            viewModelAddFavoriteAction = null;
            viewModelIsListEmptyViewVISIBLEViewGONE = 0;
        }
        long themeBackgroundFlags = dirtyFlags & 0x32L;
        // The background color comes from getMenuBackgroundColor on 0x2, 0x10 or 0x20, and is 0,
        // transparent, when there is no theme.
        int themeViewModelBackgroundColorAndroidColorColorPrimary = themeBackgroundFlags != 0 && themeViewModel != null ? themeViewModel.getMenuBackgroundColor() : 0;

        if ((dirtyFlags & 0x29L) != 0) {
            // The adapter gets the model and the list together; after the model is cleared both
            // arrive as null.
            FavoritesBindingExtensions.setFavorites(this.favoritesList, viewModel, viewModelFavorites);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView01.setRightAction(viewModelAddFavoriteAction);
        }
        // The top bar gets the theme model whenever the variable changes or on full invalidation.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView01.setViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The title text is set from a string resource on full invalidation only.
            this.mboundView01.setTitle(getRoot().getResources().getString(R.string.favorite_title));
        }
        if (themeBackgroundFlags != 0) {
            this.mboundView1.setBackground(new ColorDrawable(themeViewModelBackgroundColorAndroidColorColorPrimary));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.titleView.setVisibility(viewModelIsListEmptyViewVISIBLEViewGONE);
        }
        // Runs the top bar's pending bindings now so both bindings update in the same pass.
        executeBindingsOn(mboundView01);
    }

    /**
     * Adapts the VoidAction interface to FavoritesViewModel.addFavorite, using whichever model
     * setValue stored last.
     */
    public static class VoidActionImpl implements VoidAction {
        private FavoritesViewModel value;
        public VoidActionImpl setValue(FavoritesViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            this.value.addFavorite();
        }
    }
}
