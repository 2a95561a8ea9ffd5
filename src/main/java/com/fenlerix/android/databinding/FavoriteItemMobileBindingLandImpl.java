/*
 * Binds one landscape favorites list row to a theme view model and a list entry view model, and
 * sends the row's three click targets back to the entry. Setters and property notifications from
 * either model OR bits into mDirtyFlags under a lock and request a rebind. executeBindings later
 * takes and clears those bits, calls only the getters whose masks match and updates only the views
 * whose masks match. Some bits are derived inside executeBindings from isHistory, isFavorite and
 * isPositionOdd, so later steps fetch only the theme color or distance the chosen branch needs.
 * Bit 0x40000, set by invalidateAll, is in every mask built from model bits, so it forces a full
 * bind that includes the one-time click listener wiring.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel;
import com.fenlerix.navigation.views.bindingextensions.FavoritesBindingExtensions;

import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Implements OnClickListener.Listener so the three OnClickListener instances built in the
 * constructor, tagged with source ids 1 to 3, all call back into onCallbackClick.
 */
public class FavoriteItemMobileBindingLandImpl extends FavoriteItemMobileBinding implements OnClickListener.Listener {

    /**
     * Maps the one view that has an id but no bound expression to its slot in the bindings array:
     * R.id.favorite_result_adress_layout lands at index 14, which the constructor hands to the
     * superclass as a LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_result_adress_layout, 14);
    }
    // each bit marks a variable or a property that has to be rebound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextView mboundView12;
    /**
     * mboundView12 and this image sit at binding slots 12 and 13; the text takes the title color
     * and the image takes the theme's favorite drawable (bit 0x800).
     */
    @NonNull
    private final ImageView mboundView13;
    /**
     * Shows the theme's favorites item icon, refreshed when bit 0x8 or the theme changes.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Takes the same title color as mboundView12.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Visible only when the entry is not a favorite, the inverse of actionIcon's visibility.
     */
    @NonNull
    private final LinearLayout mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Attached to deleteActionLayout and ends in onDeleteActionClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Attached to leftActionLayout; mCallback2 above goes to contentLayout and ends in
     * onItemClicked.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings scans the inflated row into 15 slots, indices 0 to 14: the tagged views plus the
     * id listed in sViewsWithIds. The private constructor then takes that array.
     */
    public FavoriteItemMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FavoriteItemMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots that updateRegistration uses, 0 for the theme
        // and 1 for the list entry. The null argument leaves that superclass view field empty in
        // this layout.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[11]
            , null
            , (ImageView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[5]
            , (SwipeLayout) bindings[0]
            );
        // Clears each bound view's tag, which mapBindings relied on to find it, so no leftover tag
        // stays on the views.
        this.leftActionLayout.setTag(null);
        this.deleteActionLayout.setTag(null);
        this.actionIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.cityText.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.favoriteIcon.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.swipeLayout.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // These source ids are the case labels in onCallbackClick; each listener forwards to this
        // object.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the initial all-ones flags with the full-bind bit 0x40000 and schedules the
        // first bind.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs any pending bits. Nothing is lost, because every mask built from
     * model bits also contains 0x40000. requestRebind asks the base class to schedule
     * executeBindings rather than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending. Such a bit comes from a setter, a property notification
     * or invalidateAll and has not yet been consumed by executeBindings.
     */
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
     * Dispatches a variable id to its typed setter: 938 to the theme model, 270 to the list entry.
     * Any other id returns false, so the caller knows the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (270 == variableId) {
            setListEntryViewModel((FavoriteListEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the observer in slot 0 to the new model, so its later
     * property changes reach onFieldChange with localFieldId 0. Bit 0x1 is in every
     * theme-dependent mask, so a new model refreshes all theme values. With null, colors stay 0
     * and drawables null.
     */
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
    /**
     * Uses the same pattern in slot 1 with bit 0x2, which every entry-dependent mask contains.
     * With null, every boolean reads false, so the row binds as non-history, non-favorite and
     * even-positioned, with offset 0.
     */
    @Override
    public void setListEntryViewModel(@Nullable FavoriteListEntryViewModel ListEntryViewModel) {
        updateRegistration(1, ListEntryViewModel);
        this.mListEntryViewModel = ListEntryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(270);
        requestRebind();
    }

    /**
     * Routes a property notification by the slot its source was registered in. A true return tells
     * the base class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeListEntryViewModel((FavoriteListEntryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns each theme property id into its own dirty bit so that only the dependent views update.
     * fieldId 0 means all properties changed and sets the same bit as replacing the model.
     * Example: id 229 sets 0x4, which only the inner mask 0x40005 tests, so only
     * leftActionLayout's background is refetched. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 825) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 283) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 282) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 281) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 809) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 810) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same scheme for slot 1. Id 182 sets 0x1000, read by the history mask 0x43002 and
     * the swipe mask 0x41002. Id 629 sets 0x2000, read only by 0x43002, which refetches the
     * distance behind the swipe offset. Id 627 sets 0x4000 for the odd/even mask.
     */
    private boolean onChangeListEntryViewModel(FavoriteListEntryViewModel ListEntryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 629) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 627) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: fetch values whose masks match the snapshot, derive branch bits and
     * computed values, then write to views. Locals start at 0, null or false, and views receive
     * exactly those values when the owning model is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change that arrives during binding sets fresh
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel ThemeViewModel = mThemeViewModel;
        FavoriteListEntryViewModel ListEntryViewModel = mListEntryViewModel;
        int ThemeViewModelSettingsDisabledFontColorNoBackground = 0;
        Drawable ThemeViewModelQuickBarSelectableBackground = null;
        int androidxcoordinatorlayoutRColorFavoritesItemTitleColor = 0;
        Drawable ThemeViewModelFavoritesDeleteActionIcon = null;
        Drawable ListEntryViewModelIsFavoriteDrawable = null;
        int ThemeViewModelFavoritesItemTextColor = 0;
        int ThemeViewModelFavoritesDeleteActionButtonBackgroundColor = 0;
        Drawable ThemeViewModelFavoritesItemIcon = null;
        boolean ListEntryViewModelIsHistory = false;
        boolean ListEntryViewModelIsFavorite1 = false;
        boolean ListEntryViewModelIsPositionOdd = false;
        int ListEntryViewModelIsFavoriteVisibility = 0;
        int ListEntryViewModelIsNotFavoriteVisibility = 0;
        Favorite ListEntryViewModelFavorite = null;
        String ListEntryViewModelSubtitle = null;
        String ListEntryViewModelCity = null;
        int ThemeViewModelEvenBackgroundColor = 0;
        int ThemeViewModelOddBackgroundColor = 0;
        int ListEntryViewModelDistanceToDisplay = 0;
        int ListEntryViewModelBackgroundColor = 0;
        int ListEntryViewModelSwipeOffset = 0;

        // 0x40f9f covers the theme values fetched directly here. 0x20 and 0x40 are left out
        // because the row background color is fetched only after the odd/even branch is known.
        if ((dirtyFlags & 0x40f9fL) != 0) {

                if ((dirtyFlags & 0x40101L) != 0) {
                    if (ThemeViewModel != null) {
                        // Reads the description color through getThemeColor; it is applied to both
                        // subtitleText and cityText.
                        ThemeViewModelSettingsDisabledFontColorNoBackground = ThemeViewModel.getThemeColor(R.color.FavoritesItemDescriptionColor);
                    }
                }
                if ((dirtyFlags & 0x40005L) != 0) {
                    if (ThemeViewModel != null) {
                        ThemeViewModelQuickBarSelectableBackground = ThemeViewModel.getQuickBarSelectableBackground();
                    }
                }
                if ((dirtyFlags & 0x40011L) != 0) {
                    if (ThemeViewModel != null) {
                        androidxcoordinatorlayoutRColorFavoritesItemTitleColor = ThemeViewModel.getFavoritesItemTitleColor();
                    }
                }
                if ((dirtyFlags & 0x40201L) != 0) {
                    if (ThemeViewModel != null) {
                        ThemeViewModelFavoritesDeleteActionIcon = ThemeViewModel.getFavoritesDeleteActionIcon();
                    }
                }
                if ((dirtyFlags & 0x40801L) != 0) {
                    if (ThemeViewModel != null) {
                        ListEntryViewModelIsFavoriteDrawable = ThemeViewModel.getFavoriteDrawable();
                    }
                }
                if ((dirtyFlags & 0x40081L) != 0) {
                    if (ThemeViewModel != null) {
                        ThemeViewModelFavoritesItemTextColor = ThemeViewModel.getFavoritesItemTextColor();
                    }
                }
                if ((dirtyFlags & 0x40401L) != 0) {
                    if (ThemeViewModel != null) {
                        ThemeViewModelFavoritesDeleteActionButtonBackgroundColor = ThemeViewModel.getFavoritesDeleteActionButtonBackgroundColor();
                    }
                }
                if ((dirtyFlags & 0x40009L) != 0) {
                    if (ThemeViewModel != null) {
                        ThemeViewModelFavoritesItemIcon = ThemeViewModel.getFavoritesItemIcon();
                    }
                }
        }
        if ((dirtyFlags & 0x7f063L) != 0) {

                // isHistory picks one of two derived bits: 0x1000000 when true, which later allows
                // the distance fetch, or 0x800000 when false.
                if ((dirtyFlags & 0x43002L) != 0) {
                            if (ListEntryViewModel != null) {
                                ListEntryViewModelIsHistory = ListEntryViewModel.isHistory();
                            }
                    if((dirtyFlags & 0x43002L) != 0) {
                        if(ListEntryViewModelIsHistory) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                }

                // isFavorite becomes two opposite visibilities: when true, actionIcon is VISIBLE
                // and mboundView7 is GONE, and the reverse when false.
                if ((dirtyFlags & 0x48002L) != 0) {
                            if (ListEntryViewModel != null) {
                                ListEntryViewModelIsFavorite1 = ListEntryViewModel.isFavorite();
                            }
                    if((dirtyFlags & 0x48002L) != 0) {
                        if(ListEntryViewModelIsFavorite1) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }

                    ListEntryViewModelIsNotFavoriteVisibility = ((ListEntryViewModelIsFavorite1) ? (View.GONE) : (View.VISIBLE));
                    ListEntryViewModelIsFavoriteVisibility = ((ListEntryViewModelIsFavorite1) ? (View.VISIBLE) : (View.GONE));
                }
                // isPositionOdd sets 0x100000 for odd rows or 0x80000 for even ones. The mask also
                // holds theme bits 0x1, 0x20 and 0x40 because the resulting color comes from the
                // theme.
                if ((dirtyFlags & 0x44063L) != 0) {
                            if (ListEntryViewModel != null) {
                                ListEntryViewModelIsPositionOdd = ListEntryViewModel.isPositionOdd();
                            }
                    if((dirtyFlags & 0x44063L) != 0) {
                        if(ListEntryViewModelIsPositionOdd) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
                // The Favorite feeds both nameText and favoriteIcon. The icon adapter also takes
                // the theme, which is why theme bit 0x1 is in this mask.
                if ((dirtyFlags & 0x40003L) != 0) {
                    if (ListEntryViewModel != null) {
                        ListEntryViewModelFavorite = ListEntryViewModel.getFavorite();
                    }
                }
                if ((dirtyFlags & 0x50002L) != 0) {
                    if (ListEntryViewModel != null) {
                        ListEntryViewModelSubtitle = ListEntryViewModel.getSubtitle();
                    }
                }
                if ((dirtyFlags & 0x60002L) != 0) {
                    if (ListEntryViewModel != null) {
                        ListEntryViewModelCity = ListEntryViewModel.getCity();
                    }
                }
        }

        // Only the branch chosen above is fetched. For an odd row, 0x100000 is set, the odd color
        // is read and the even color stays 0. Without a theme both stay 0.
        if ((dirtyFlags & 0x180000L) != 0) {
                if ((dirtyFlags & 0x80000L) != 0 && ThemeViewModel != null) {
                    ThemeViewModelEvenBackgroundColor = ThemeViewModel.getFavoritesItemEvenBackgroundColor();
                }
                if ((dirtyFlags & 0x100000L) != 0 && ThemeViewModel != null) {
                    ThemeViewModelOddBackgroundColor = ThemeViewModel.getFavoritesItemOddBackgroundColor();
                }
        }
        // The distance is read only for history entries, since bit 0x1000000 is set only when
        // isHistory is true.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (ListEntryViewModel != null) {
                ListEntryViewModelDistanceToDisplay = ListEntryViewModel.getDistanceToDisplay();
            }
        }
        if ((dirtyFlags & 0x44063L) != 0) {
            // Example: an odd row whose theme returns an odd color C gets C. The branch not taken
            // would only yield its untouched 0.
            ListEntryViewModelBackgroundColor = ((ListEntryViewModelIsPositionOdd) ? (ThemeViewModelOddBackgroundColor) : (ThemeViewModelEvenBackgroundColor));
        }
        if ((dirtyFlags & 0x43002L) != 0) {
            // A non-history entry gets offset 0 whatever its distance would be.
            ListEntryViewModelSwipeOffset = ListEntryViewModelIsHistory ? ListEntryViewModelDistanceToDisplay : 0;
        }

        // Each view write below is guarded by the same mask as the value it uses, so a change
        // touches only the views that depend on it.
        if ((dirtyFlags & 0x40005L) != 0) {
            this.leftActionLayout.setBackground(ThemeViewModelQuickBarSelectableBackground);
        }
        // Only the full-bind bit wires the click listeners. They are attached on the first bind
        // and after invalidateAll, and never on ordinary property changes.
        if ((dirtyFlags & 0x40000L) != 0) {
            DataBindingExtensions.setOnClickListener(this.leftActionLayout, mCallback1);
            DataBindingExtensions.setOnClickListener(this.deleteActionLayout, mCallback3);
            DataBindingExtensions.setOnClickListener(this.contentLayout, mCallback2);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            // A new ColorDrawable is built from the int color on each matching pass; with no theme
            // that color is 0.
            this.deleteActionLayout.setBackground(new ColorDrawable(ThemeViewModelFavoritesDeleteActionButtonBackgroundColor));
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            this.actionIcon.setImageDrawable(ThemeViewModelFavoritesDeleteActionIcon);
        }
        if ((dirtyFlags & 0x48002L) != 0) {
            this.actionIcon.setVisibility(ListEntryViewModelIsFavoriteVisibility);
            this.mboundView7.setVisibility(ListEntryViewModelIsNotFavoriteVisibility);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, ListEntryViewModelSubtitle);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            this.subtitleText.setTextColor(ThemeViewModelSettingsDisabledFontColorNoBackground);
            this.cityText.setTextColor(ThemeViewModelSettingsDisabledFontColorNoBackground);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            TextViewBindingAdapter.setText(this.cityText, ListEntryViewModelCity);
        }
        if ((dirtyFlags & 0x44063L) != 0) {
            this.contentLayout.setBackground(new ColorDrawable(ListEntryViewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            this.nameText.setTextColor(ThemeViewModelFavoritesItemTextColor);
        }
        if ((dirtyFlags & 0x40002L) != 0) {
            // nameText and favoriteIcon are set through FavoritesBindingExtensions from the
            // Favorite, which is null without an entry. The icon adapter also receives the theme,
            // which may be null.
            FavoritesBindingExtensions.setFavoriteName(this.nameText, ListEntryViewModelFavorite);
        }
        if ((dirtyFlags & 0x40003L) != 0) {
            FavoritesBindingExtensions.setFavoriteIcon(this.favoriteIcon, ThemeViewModel, ListEntryViewModelFavorite);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            this.mboundView12.setTextColor(androidxcoordinatorlayoutRColorFavoritesItemTitleColor);
            this.mboundView3.setTextColor(androidxcoordinatorlayoutRColorFavoritesItemTitleColor);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            this.mboundView13.setImageDrawable(ListEntryViewModelIsFavoriteDrawable);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            this.mboundView2.setImageDrawable(ThemeViewModelFavoritesItemIcon);
        }
        // When the history flag or the entry changes, the swipe layout is reset first, then left
        // swipe is enabled only for history entries.
        if ((dirtyFlags & 0x41002L) != 0) {
            SwipeLayout layout = this.swipeLayout;
            if (layout != null) {
                layout.reset();
                layout.setLeftSwipeEnabled(ListEntryViewModelIsHistory);
            }
        }
        if ((dirtyFlags & 0x43002L) != 0) {
            // Applies the derived offset: the distance for history entries, 0 otherwise.
            this.swipeLayout.setOffset(ListEntryViewModelSwipeOffset);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Source ids match the constructor's listeners: 1 left action, 2 content area, 3 delete
        // action. The entry is read at click time, so a click while no entry is set does nothing.
        switch(sourceId) {
            case 1: {
                FavoriteListEntryViewModel ListEntryViewModel = mListEntryViewModel;
                if(ListEntryViewModel != null) {
                    ListEntryViewModel.onLeftActionClicked();
                }
                break;
            }
            case 2: {
                FavoriteListEntryViewModel ListEntryViewModel = mListEntryViewModel;
                if(ListEntryViewModel != null) {
                    ListEntryViewModel.onItemClicked();
                }
                break;
            }
            case 3: {
                FavoriteListEntryViewModel ListEntryViewModel = mListEntryViewModel;
                if(ListEntryViewModel != null) {
                    ListEntryViewModel.onDeleteActionClicked();
                }
                break;
            }
        }
    }
}
