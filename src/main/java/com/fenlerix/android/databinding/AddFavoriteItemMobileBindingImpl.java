/*
 * Binds one favorites row. The title color and the icon and badge drawables come from the theme
 * view model, and the row background is one of two theme colors, chosen by whether the entry is
 * selected. Both view models are observed, in slots 0 and 1, so their change notices set bits in
 * mDirtyFlags through onFieldChange just as the setters do. executeBindings copies and clears the
 * bits, reads only the values whose masks hit, and applies each one to its view. A click on the
 * row goes to the entry view model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel;

public class AddFavoriteItemMobileBindingImpl extends AddFavoriteItemMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public AddFavoriteItemMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, with no included layouts and no views found only by id: slot 0 is the root
        // layout, and slots 1 to 3 are the badge, title and icon, as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private AddFavoriteItemMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches the observed slots: slot 0 for the theme view model and slot 1
        // for the entry view model.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The row's single click listener is built once with source id 1 and attached on the first
        // full rebind.
        this.mCallback3 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    // dirty bits: 0x1 themeViewModel, 0x2 entryViewModel, 0x4 and 0x8 background colors,
    // 0x10 add-empty drawable, 0x20 title color, 0x40 add drawable, 0x80 everything,
    // 0x100 / 0x200 odd / even background chosen for this pass
    private long mDirtyFlags = 0xffffffffffffffffL;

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
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask that applies a view, so the next pass refreshes the title
            // color, both drawables, the background and the click listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeEntryViewModel((FavoriteListEntryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets the whole-model bit 0x1, and ids 283, 282, 11, 284 and 277 each set one property
     * bit as listed on mDirtyFlags; an unknown id returns false and schedules nothing.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 283: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 282: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 284: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 277: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Any id other than 0 returns false, so only a whole-model notice marks the entry dirty and
     * causes the selected state to be read again.
     */
    private boolean onChangeEntryViewModel(FavoriteListEntryViewModel EntryViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sends ids 938 and 270 to their setters and returns false for any other id; a value of the
     * wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (270 == variableId) {
            setEntryViewModel((FavoriteListEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setEntryViewModel(@Nullable FavoriteListEntryViewModel EntryViewModel) {
        // Moves the change listener to the new entry, so its notices arrive in onFieldChange as
        // slot 1; null only removes the old registration.
        updateRegistration(1, EntryViewModel);
        this.mEntryViewModel = EntryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(270);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during this pass sets bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        FavoriteListEntryViewModel entryViewModel = mEntryViewModel;
        Drawable favoritesAddDrawable = null;
        int favoritesTitleColor;
        Drawable favoritesAddEmptyDrawable;
        // Mask 0xf1 is the union of the title-color (0xa1), badge (0x91) and icon (0xc1) masks.
        // Each value is read only when its own mask hits and the theme is non-null; otherwise it
        // stays 0 or null.
        if ((dirtyFlags & 0xf1L) != 0) {
            favoritesTitleColor = (dirtyFlags & 0xa1L) != 0 && themeViewModel != null ? themeViewModel.getFavoritesTitleColor() : 0;
            favoritesAddEmptyDrawable = (dirtyFlags & 0x91L) != 0 && themeViewModel != null ? themeViewModel.getFavoritesAddEmptyDrawable() : null;
            if ((dirtyFlags & 0xc1L) != 0 && themeViewModel != null) {
                favoritesAddDrawable = themeViewModel.getFavoritesAddDrawable();
            }
        } else {
            favoritesAddEmptyDrawable = null;
            favoritesTitleColor = 0;
        }
        boolean entryViewModelSelected = false;
        // Mask 0x8f covers everything that can change the background: either model, either
        // background color, or a full rebind. The selected state then sets a bit for this pass
        // only, 0x200 when selected and 0x100 otherwise, so that just one color is read below. A
        // null entry counts as not selected.
        if ((dirtyFlags & 0x8fL) != 0) {
                if (entryViewModel != null) {
                    // read entryViewModel.selected
                    entryViewModelSelected = entryViewModel.isSelected();
                }
                if(entryViewModelSelected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        int favoritesOddBackgroundColor = 0;
        int favoritesEvenBackgroundColor = 0;
        // For example, after theme notice 283 (bit 0x4) on a selected entry: 0x4 hits 0x8f,
        // isSelected returns true, 0x200 is set, and only the even color is read, while the odd
        // color stays 0 and is not used.
        if ((dirtyFlags & 0x300L) != 0) {
            if ((dirtyFlags & 0x100L) != 0 && themeViewModel != null) {
                favoritesOddBackgroundColor = themeViewModel.getFavoritesOddBackgroundColor();
            }
            if ((dirtyFlags & 0x200L) != 0 && themeViewModel != null) {
                favoritesEvenBackgroundColor = themeViewModel.getFavoritesEvenBackgroundColor();
            }
        }
        int backgroundColor = 0;
        if ((dirtyFlags & 0x8fL) != 0) {
            // Selected rows take the even color and other rows the odd color; with a null theme
            // the chosen color is 0, which is fully transparent.
            backgroundColor = entryViewModelSelected ? favoritesEvenBackgroundColor : favoritesOddBackgroundColor;
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.titleView.setTextColor(favoritesTitleColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.iconView.setImageDrawable(favoritesAddDrawable);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.badgeView.setImageDrawable(favoritesAddEmptyDrawable);
        }
        if ((dirtyFlags & 0x8fL) != 0) {
            // A new ColorDrawable is made each time this mask hits.
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            DataBindingExtensions.setOnClickListener(this.mboundView0, mCallback3);
        }
    }

    /**
     * The entry is read at click time and the call is skipped when it is null; the source id is
     * not checked, because the row has only one listener.
     */
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // entryViewModel
        com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel entryViewModel = mEntryViewModel;
        boolean entryViewModelJavaLangObjectNull = (entryViewModel) != (null);
        if (entryViewModelJavaLangObjectNull) {
            entryViewModel.onClick();
        }
    }
}
