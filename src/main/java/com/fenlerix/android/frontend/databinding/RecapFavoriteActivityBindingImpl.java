/*
 * Binds the favourite recap screen: a FavoriteViewModel's full address and favourite go into text
 * views, and a ThemeViewModel's colours and drawables go into the text, image and root views
 * inherited from RecapFavoriteActivityBinding. Setters and property changes set bits in
 * mDirtyFlags and request a rebind; executeBindings snapshots and clears those bits and updates
 * only the views whose bits are set. Bits 0x1 and 0x2 mark a replaced favourite or theme view
 * model, 0x4 to 0x400 mark single property changes, and 0x800 forces a full rebind. The map view
 * and one frame are only looked up by id and never updated here.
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

import com.fenlerix.android.jump.activity.utils.FavoritesBindingExtensions;
import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView;
import com.fenlerix.androidCommons.viewModel.favorites.FavoriteViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;

public class RecapFavoriteActivityBindingImpl extends RecapFavoriteActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two id-only views land in slots 6 and 7 and are passed to the superclass as a frame and
        // the map view.
        sViewsWithIds.put(2131296851, 6);
        sViewsWithIds.put(2131296853, 7);
    }

    public RecapFavoriteActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument so its eight slots exist before the
        // superclass constructor, which takes the views as parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecapFavoriteActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Only the six bound views have their tags cleared; the id-only frame and map view are
        // left as mapped.
        this.addressText.setTag(null);
        this.favoriteText.setTag(null);
        this.actionText.setTag(null);
        this.circleImage.setTag(null);
        this.blockImage.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; every mask tested in executeBindings includes 0x800, so
                // each view is still refreshed.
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

    @Override
    public final void setFavoriteViewModel(@Nullable FavoriteViewModel favoriteViewModel) {
        updateRegistration(0, favoriteViewModel);
        this.mFavoriteViewModel = favoriteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    @Override
    public final void setThemeViewModel(@Nullable ThemeViewModel themeViewModel) {
        updateRegistration(1, themeViewModel);
        this.mThemeViewModel = themeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }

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
     * 0 (whole object) maps to 0x1, 251 to 0x4 (favourite text drawable) and 18 to 0x8 (address
     * text); other ids return false.
     */
    private boolean onChangeFavoriteViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 251) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * One bit per themed property: 0 to 0x2, 254 to 0x10 (root background), 93 to 0x20 (circle
     * image), 217 to 0x40 (block image), 252 to 0x80 (favourite text colour), 253 to 0x100
     * (address text colour), 113 to 0x200 (action background), 295 to 0x400 (action text colour).
     */
    private boolean onChangeThemeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 254) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 295) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; bits set while the views below are updated wait
            // for the next pass.
            mDirtyFlags = 0;
        }
        FavoriteViewModel favoriteViewModel = mFavoriteViewModel;
        Favorite favoriteViewModelFavorite = null;
        ThemeViewModel themeViewModel = mThemeViewModel;
        int themeViewModelFontColorCoyote = 0;
        String favoriteViewModelAddressFull = null;
        int themeViewModelBackgroundColor = 0;
        Drawable themeViewModelDrawableBlock = null;
        Drawable themeViewModelDrawableCircle = null;
        Drawable themeViewModelDrawableAlertCircle = null;
        int themeViewModelAlertCircleAvailable = 0;
        int themeViewModelFontColorWhiteActivated = 0;

        // 0x80d is the union of the two favourite masks; if only field 18 changes the bits are
        // 0x8, which passes 0x809 but not 0x805, so only the address is read and set.
        if ((dirtyFlags & 0x80dL) != 0) {


                if ((dirtyFlags & 0x805L) != 0 && favoriteViewModel != null) {
                    favoriteViewModelFavorite = favoriteViewModel.favorite();
                }
                if ((dirtyFlags & 0x809L) != 0 && favoriteViewModel != null) {
                    favoriteViewModelAddressFull = favoriteViewModel.addressFull();
                }
        }
        // 0xff2 covers the theme bits; each read also needs a non-null theme, otherwise the local
        // keeps 0 or null and that is what the views receive.
        if ((dirtyFlags & 0xff2L) != 0) {

                if ((dirtyFlags & 0x882L) != 0 && themeViewModel != null) {
                    themeViewModelFontColorCoyote = themeViewModel.fontColorCoyote();
                }
                if ((dirtyFlags & 0xa02L) != 0 && themeViewModel != null) {
                    themeViewModelDrawableAlertCircle = themeViewModel.drawableAlertCircle();
                }
                if ((dirtyFlags & 0x822L) != 0 && themeViewModel != null) {
                    themeViewModelDrawableCircle = themeViewModel.drawableCircle();
                }
                if ((dirtyFlags & 0x812L) != 0 && themeViewModel != null) {
                    themeViewModelBackgroundColor = themeViewModel.backgroundColor();
                }
                if ((dirtyFlags & 0x902L) != 0 && themeViewModel != null) {
                    themeViewModelFontColorWhiteActivated = themeViewModel.fontColorWhiteActivated();
                }
                if ((dirtyFlags & 0xc02L) != 0 && themeViewModel != null) {
                    themeViewModelAlertCircleAvailable = themeViewModel.alertCircleAvailable();
                }
                if ((dirtyFlags & 0x842L) != 0 && themeViewModel != null) {
                    themeViewModelDrawableBlock = themeViewModel.drawableBlock();
                }
        }

        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, favoriteViewModelAddressFull);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            this.addressText.setTextColor(themeViewModelFontColorWhiteActivated);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            this.favoriteText.setTextColor(themeViewModelFontColorCoyote);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // The favourite text drawable is left to FavoritesBindingExtensions, which gets null
            // when there is no favourite view model.
            FavoritesBindingExtensions.updateFavoriteAddressTextViewDrawable(this.favoriteText, favoriteViewModelFavorite);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            ViewBindingAdapter.setBackground(this.actionText, themeViewModelDrawableAlertCircle);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.actionText.setTextColor(themeViewModelAlertCircleAvailable);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.circleImage, themeViewModelDrawableCircle);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.blockImage, themeViewModelDrawableBlock);
        }
        if ((dirtyFlags & 0x812L) != 0) {
            // The int colour is wrapped into a drawable before being set as background; with no
            // theme the colour passed is 0.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(themeViewModelBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
