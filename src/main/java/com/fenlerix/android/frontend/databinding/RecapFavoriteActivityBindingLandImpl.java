/*
 * Shows one favorite in a recap layout, feeding text, colors, drawables and backgrounds from two
 * view models into six views. Setters and observed property changes only set bits in the shared
 * mDirtyFlags word and request a rebind. executeBindings later takes and clears that word under
 * the object's lock, reads just the values whose bits are set, and writes each one to its view.
 * The favorite model is observed through slot 0 and the theme model through slot 1, and
 * onFieldChange routes each slot to a handler that maps property ids to bits.
 */
package com.fenlerix.android.frontend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlerix.android.frontend.R;
import com.fenlerix.android.jump.activity.utils.FavoritesBindingExtensions;
import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView;
import com.fenlerix.androidCommons.viewModel.favorites.FavoriteViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;

public class RecapFavoriteActivityBindingLandImpl extends RecapFavoriteActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, keyed to their index in the bindings array;
     * indexes 6 and 7 follow the six bound views at 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_map_view, 6);
        sViewsWithIds.put(R.id.div, 7);
    }

    // Dirty flags
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills an eight-slot array, one slot per bound
     * or id-only view, which the private constructor casts and hands to the superclass.
     */
    public RecapFavoriteActivityBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecapFavoriteActivityBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[6]
            , (CoyoteHereMapView) bindings[7]
            , (FrameLayout) bindings[0]
            );
        // These tags were only needed for mapBindings to find the views, so they are cleared once
        // the views are held in fields; setRootTag then stores this binding on the root view.
        this.addressText.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.mainIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The fields start empty, so the first pass must write every view.
        invalidateAll();
    }

    /**
     * 0x800 is part of every mask tested in executeBindings, so this one bit makes every read and
     * every view write run. Assigning rather than OR-ing loses nothing, since it already covers
     * any pending bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a numeric variable id to its typed setter. Any other id changes nothing and returns
     * false, and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (261 == variableId) {
            setFavoriteViewModel((FavoriteViewModel) variable);
        }
        else if (810 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observer slot 0 to the new model, so the old model's changes stop
     * reaching onFieldChange; null empties the slot. Bit 0x1 lies in both favorite masks, 0x805
     * and 0x809, so the favorite and the address are both re-read.
     */
    @Override
    public final void setFavoriteViewModel(@Nullable FavoriteViewModel FavoriteViewModel) {
        updateRegistration(0, FavoriteViewModel);
        this.mFavoriteViewModel = FavoriteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    /**
     * Slot 1 follows the same pattern. Bit 0x2 lies in all seven theme masks, so replacing the
     * theme re-reads every color and drawable.
     */
    @Override
    public final void setThemeViewModel(@Nullable ThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration. A true result tells the base class
     * that something became dirty and a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFavoriteViewModel(fieldId);
            case 1 :
                return onChangeThemeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Property id 0 means the whole model changed and reuses bit 0x1. Id 251 sets 0x4, which only
     * the title mask 0x805 covers, and id 18 sets 0x8, which only the address mask 0x809 covers.
     */
    private boolean onChangeFavoriteViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 251) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each named id sets one bit that exactly one theme mask covers. 254 sets 0x10 for the root
     * background, 93 sets 0x20 for the main icon, and 217 sets 0x40 for the secondary icon. 252
     * sets 0x80 for the title color, 253 sets 0x100 for the address color, 113 sets 0x200 for the
     * button background, and 295 sets 0x400 for the button text color.
     */
    private boolean onChangeThemeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 254) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 252) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 295) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags in one locked step keeps any bit raised during this pass for
     * the next rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        FavoriteViewModel favoriteViewModel = mFavoriteViewModel;
        ThemeViewModel themeViewModel = mThemeViewModel;
        // These defaults reach the views when a model is null: null text, color 0 (fully
        // transparent), and a null drawable.
        String favoriteViewModelFullAddress = null;
        Favorite favoriteViewModelFavorite = null;
        int titleTextColor = 0;
        Drawable actionButtonBackground = null;
        Drawable mainIconDrawable = null;
        int backgroundColor = 0;
        int addressTextColor = 0;
        int actionButtonTextColor = 0;
        Drawable secondaryIconDrawable = null;

        // 0x80d is the union of the two favorite masks. For example, after property 18 changes the
        // flags are 0x8. 0x8 & 0x805 is 0, so getFavorite is skipped, while 0x8 & 0x809 is 8, so
        // only the address is read and only addressText is rewritten.
        if ((dirtyFlags & 0x80dL) != 0) {
            if ((dirtyFlags & 0x805L) != 0 && favoriteViewModel != null) {
                favoriteViewModelFavorite = favoriteViewModel.getFavorite();
            }
            if ((dirtyFlags & 0x809L) != 0 && favoriteViewModel != null) {
                favoriteViewModelFullAddress = favoriteViewModel.getFullAddress();
            }
        }
        if ((dirtyFlags & 0xff2L) != 0) {
            if ((dirtyFlags & 0x882L) != 0 && themeViewModel != null) {
                titleTextColor = themeViewModel.getFavoriteTitleColor();
            }
            if ((dirtyFlags & 0xa02L) != 0 && themeViewModel != null) {
                actionButtonBackground = themeViewModel.getActionButtonBackground();
            }
            if ((dirtyFlags & 0x822L) != 0 && themeViewModel != null) {
                mainIconDrawable = themeViewModel.getFavoriteMainIcon();
            }
            if ((dirtyFlags & 0x812L) != 0 && themeViewModel != null) {
                backgroundColor = themeViewModel.getFavoriteBackgroundColor();
            }
            if ((dirtyFlags & 0x902L) != 0 && themeViewModel != null) {
                addressTextColor = themeViewModel.getFavoriteAddressColor();
            }
            if ((dirtyFlags & 0xc02L) != 0 && themeViewModel != null) {
                actionButtonTextColor = themeViewModel.getActionButtonTextColor();
            }
            if ((dirtyFlags & 0x842L) != 0 && themeViewModel != null) {
                secondaryIconDrawable = themeViewModel.getFavoriteSecondaryIcon();
            }
        }
        // Each view write is guarded by the same mask as the read that produced its value, so a
        // view is rewritten only in a pass that re-read its value.
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, favoriteViewModelFullAddress);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            this.addressText.setTextColor(addressTextColor);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // The title is derived from the whole Favorite object rather than a string, and
            // receives null when there is no model.
            FavoritesBindingExtensions.bindFavoriteTitle(this.titleText, favoriteViewModelFavorite);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, actionButtonBackground);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.actionButton.setTextColor(actionButtonTextColor);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mainIcon, mainIconDrawable);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondaryIcon, secondaryIconDrawable);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            // The color int is wrapped in a ColorDrawable before becoming the background.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
        }
    }
}
