/*
 * Binds one swipeable favourites row to a FavoriteListEntryViewModel for its texts, states and
 * clicks, and to a MobileThemeViewModel for its colours, icons and backgrounds. Three click
 * listeners created in the constructor all route into onCallbackClick, which maps each source id
 * to edit, remove or navigate on the current entry. Setters and observed property changes only OR
 * bits into mDirtyFlags. executeBindings takes and clears those bits under the lock, reads only
 * the values whose masks match, and then pushes them into the matching views. The selected,
 * address-empty and address-text states each decide further reads by setting high bits on the
 * local copy of the flags.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel;
import com.fenlerix.navigation.views.bindingextensions.FavoritesBindingExtensions;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class FavoriteItemMobileBindingImpl extends FavoriteItemMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * The address layout has an id but no bound expression, so this table tells mapBindings to
     * place it in slot 14 for the super constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.favorite_result_adress_layout, 14);
    }
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Each listener holds this binding and a fixed source id and forwards clicks to
     * onCallbackClick. They are assigned once in the constructor and attached only on a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener callback2;
    @Nullable
    private final android.view.View.OnClickListener callback3;
    @Nullable
    private final android.view.View.OnClickListener mcallback1;


    public FavoriteItemMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: indices 0 to 13 come from the views tagged for binding, and 14 comes from
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FavoriteItemMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 for the theme and slot 1 for the entry,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , null
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (SwipeLayout) bindings[0]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find each view.
        this.deleteLineFrameLayout.setTag(null);
        this.deleteRelativeLayout.setTag(null);
        this.favoriteDeleteLabelLayout.setTag(null);
        this.favoriteDeleteLabelTextView.setTag(null);
        this.favoriteMainEditIcon.setTag(null);
        this.favoriteMainLayout.setTag(null);
        this.mainAddressLayout.setTag(null);
        this.mainFavoriteCategory.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.swipeLayout.setTag(null);
        // Storing this binding on the root under the dataBinding id lets
        // DataBindingUtil.getBinding find it from the row view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The source ids do not follow the field names. mcallback1 (id 3, navigate) goes on
        // favoriteMainLayout, callback2 (id 2, remove) goes on deleteRelativeLayout, and
        // callback3 (id 1, edit) goes on deleteLineFrameLayout.
        mcallback1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        callback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        callback3 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets only 0x40000. Every read mask contains that bit, and it alone
        // triggers the listener block, so the first pass reads all values and attaches the clicks.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The row has no included binding, so only this binding's own flags decide.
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
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. The result tells the caller
        // whether the change dirtied this binding.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeFavoriteListEntryViewModel((com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel, int fieldId) {
        boolean result = false;
        // Field id 0 means the whole theme changed and sets 0x1, which every theme-dependent mask
        // contains. Each other id sets one bit matching a single read mask; for example 229 sets
        // 0x4, which re-reads only the item background for the edit frame. 283 and 282 set 0x20
        // and 0x40, which appear only in the selected mask, so either one recomputes the row's
        // background colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            result = true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            result = true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            result = true;
        }
        else if (fieldId == 825) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            result = true;
        }
        else if (fieldId == 283) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            result = true;
        }
        else if (fieldId == 282) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            result = true;
        }
        else if (fieldId == 284) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            result = true;
        }
        else if (fieldId == 281) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            result = true;
        }
        else if (fieldId == 277) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            result = true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            result = true;
        }
        else if (fieldId == 810) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            result = true;
        }
        return result;
    }
    private boolean onChangeFavoriteListEntryViewModel(com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel ViewModel, int fieldId) {
        boolean result = false;
        // Field id 0 sets 0x2, found in every entry mask. 182 (0x1000) recomputes the address-text
        // state and also resets the swipe layout, while 629 (0x2000) recomputes the address-text
        // state and offset without a reset. 627, 17, 15 and 16 drive the selected state,
        // address-empty state, address text and city text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            result = true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            result = true;
        }
        else if (fieldId == 629) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            result = true;
        }
        else if (fieldId == 627) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            result = true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            result = true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            result = true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 938 and 270 are the ids that the two setters announce. Any other id returns false and
        // changes nothing.
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (270 == variableId) {
            setFavoriteListEntryViewModel((com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavoriteListEntryViewModel(@Nullable com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel FavoriteListEntryViewModel) {
        // Moves the property observer for slot 1 to the new entry, so its later changes arrive
        // through onChangeFavoriteListEntryViewModel.
        updateRegistration(1, FavoriteListEntryViewModel);
        this.mFavoriteListEntryViewModel = FavoriteListEntryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(270);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Moves the property observer for slot 0 to the new theme.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel favoriteListEntryViewModel = mFavoriteListEntryViewModel;
                boolean favoriteListEntryViewModelJavaLangObjectNull = false;



                favoriteListEntryViewModelJavaLangObjectNull = (favoriteListEntryViewModel) != (null);
                if (favoriteListEntryViewModelJavaLangObjectNull) {


                    favoriteListEntryViewModel.edit();
                }
                break;
            }
            case 2: {
                boolean favoriteListEntryViewModelJavaLangObjectNull = false;
                com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel favoriteListEntryViewModel = mFavoriteListEntryViewModel;



                favoriteListEntryViewModelJavaLangObjectNull = (favoriteListEntryViewModel) != (null);
                if (favoriteListEntryViewModelJavaLangObjectNull) {


                    favoriteListEntryViewModel.remove();
                }
                break;
            }
            case 3: {
                boolean favoriteListEntryViewModelJavaLangObjectNull = false;
                com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel favoriteListEntryViewModel = mFavoriteListEntryViewModel;



                favoriteListEntryViewModelJavaLangObjectNull = (favoriteListEntryViewModel) != (null);
                if (favoriteListEntryViewModelJavaLangObjectNull) {


                    favoriteListEntryViewModel.navigate();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means changes made during this pass set
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        FavoriteListEntryViewModel favoriteListEntryViewModel = mFavoriteListEntryViewModel;
        int modelGetFavoritesItemDescriptionColor = 0;
        Drawable themeViewModelItemBackground = null;
        int themeViewModelSearchResultDeleteColor = 0;
        Drawable themeViewModelEmptyAddressIcon = null;
        int themeViewModelDeleteButtonBackgroundColor = 0;
        Drawable themeViewModelDeleteIcon = null;
        int themeViewModelFavoriteLabelTextColor = 0;
        Drawable themeViewModelItemIcon = null;
        boolean favoriteListEntryViewModelHasAddressText = false;
        boolean favoriteListEntryViewModelIsAddressEmpty = false;
        int emptyAddressIconVisibility = 0;
        int addressLayoutVisibility = 0;
        boolean favoriteListEntryViewModelIsSelected = false;
        Favorite favoriteListEntryViewModelGetFavorite = null;
        String favoriteListEntryViewModelGetFormattedAddress = null;
        String favoriteListEntryViewModelGetFormattedCity = null;
        int themeViewModelBackgroundColorUnselected = 0;
        int themeViewModelBackgroundColorSelected = 0;
        int favoriteListEntryViewModelGetDisplayValue = 0;
        int itemBackgroundColor = 0;

        // Each inner block reads one theme value only when the whole-theme bit 0x1, the
        // full-rebind bit 0x40000 or that value's own property bit is set. With a null theme every
        // value stays 0 or null, which gives transparent colours and empty images.
        if ((dirtyFlags & 0x40f9fL) != 0) {
            if ((dirtyFlags & 0x40101L) != 0) {
                    // The description colour is looked up by resource through the theme, and the
                    // same value colours both the address and the city text.
                    if (themeViewModel != null) {
                        // read themeViewModel.getFavoritesItemDescriptionColor()
                        modelGetFavoritesItemDescriptionColor = themeViewModel.getColor(R.color.FavoritesItemDescriptionColor);
                    }
            }
            if ((dirtyFlags & 0x40005L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelItemBackground = themeViewModel.getItemBackgroundDrawable();
                    }
            }
            if ((dirtyFlags & 0x40011L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelSearchResultDeleteColor = themeViewModel.getSearchResultDeleteColor();
                    }
            }
            if ((dirtyFlags & 0x40201L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelEmptyAddressIcon = themeViewModel.getEmptyAddressIconDrawable();
                    }
            }
            if ((dirtyFlags & 0x40401L) != 0) {
                    if (themeViewModel != null) {
                        // read themeViewModel.getFavoritesItemDeleteButtonBackgroundColor()
                        themeViewModelDeleteButtonBackgroundColor = themeViewModel.getColor(R.color.FavoritesItemDeleteButtonBackgroundColor);
                    }
            }
            if ((dirtyFlags & 0x40801L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelDeleteIcon = themeViewModel.getDeleteIconDrawable();
                    }
            }
            if ((dirtyFlags & 0x40081L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelFavoriteLabelTextColor = themeViewModel.getFavoriteLabelTextColor();
                    }
            }
            if ((dirtyFlags & 0x40009L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelItemIcon = themeViewModel.getItemIconDrawable();
                    }
            }
        }
        // 0x7f063 also contains the theme bits 0x1, 0x20 and 0x40, because the selected state
        // decides which theme background colour is read further down.
        if ((dirtyFlags & 0x7f063L) != 0) {
            if ((dirtyFlags & 0x43002L) != 0) {
                    if (favoriteListEntryViewModel != null) {
                        // read favoriteListEntryViewModel.hasAddressText
                        favoriteListEntryViewModelHasAddressText = favoriteListEntryViewModel.hasAddressText();
                    }
                // Bit 0x1000000 on the local copy marks that the entry has address text. Only then
                // is getDisplayValue read further down.
                if((dirtyFlags & 0x43002L) != 0) {
                    if(favoriteListEntryViewModelHasAddressText) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags & 0x48002L) != 0) {
                    if (favoriteListEntryViewModel != null) {
                        // read favoriteListEntryViewModel.addressEmpty
                        favoriteListEntryViewModelIsAddressEmpty = favoriteListEntryViewModel.isAddressEmpty();
                    }
                // Example: an empty address makes the empty-address icon VISIBLE and the address
                // layout GONE. A non-empty address, or a null entry (which leaves the flag false),
                // gives the reverse.
                if((dirtyFlags & 0x48002L) != 0) {
                    if(favoriteListEntryViewModelIsAddressEmpty) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read favoriteListEntryViewModel.addressEmpty ? View.VISIBLE : View.GONE
                    emptyAddressIconVisibility = ((favoriteListEntryViewModelIsAddressEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read favoriteListEntryViewModel.addressEmpty ? View.GONE : View.VISIBLE
                    addressLayoutVisibility = ((favoriteListEntryViewModelIsAddressEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x44063L) != 0) {
                    if (favoriteListEntryViewModel != null) {
                        // read favoriteListEntryViewModel.selected
                        favoriteListEntryViewModelIsSelected = favoriteListEntryViewModel.isSelected();
                    }
                // 0x100000 marks a selected row and 0x80000 an unselected one, so the next block
                // fetches only the matching theme colour.
                if((dirtyFlags & 0x44063L) != 0) {
                    if(favoriteListEntryViewModelIsSelected) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // The favourite feeds both the label, which depends only on the entry, and the
            // category icon, which also depends on the theme, so the read mask covers both 0x1 and
            // 0x2.
            if ((dirtyFlags & 0x40003L) != 0) {

                    if (favoriteListEntryViewModel != null) {
                        // read favoriteListEntryViewModel.getFavorite()
                        favoriteListEntryViewModelGetFavorite = favoriteListEntryViewModel.getFavorite();
                    }
            }
            if ((dirtyFlags & 0x50002L) != 0) {

                    if (favoriteListEntryViewModel != null) {
                        // read favoriteListEntryViewModel.getFormattedAddress()
                        favoriteListEntryViewModelGetFormattedAddress = favoriteListEntryViewModel.getFormattedAddress();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {

                    if (favoriteListEntryViewModel != null) {
                        // read favoriteListEntryViewModel.getFormattedCity()
                        favoriteListEntryViewModelGetFormattedCity = favoriteListEntryViewModel.getFormattedCity();
                    }
            }
        }
        // Only one of the two background colours is fetched per pass. The other stays 0 and is
        // never chosen, because the choice below tests the same selected flag.
        if ((dirtyFlags & 0x180000L) != 0) {
            if ((dirtyFlags & 0x80000L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelBackgroundColorUnselected = themeViewModel.getFavoritesItemBackgroundColorUnselected();
                    }
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                    if (themeViewModel != null) {
                        themeViewModelBackgroundColorSelected = themeViewModel.getFavoritesItemBackgroundColorSelected();
                    }
            }
        }
        // getDisplayValue runs only when this pass recomputed the address-text state and found it
        // true. Otherwise the value stays 0.
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (favoriteListEntryViewModel != null) {
                    favoriteListEntryViewModelGetDisplayValue = favoriteListEntryViewModel.getDisplayValue();
                }
        }
        if ((dirtyFlags & 0x44063L) != 0) {

                // read favoriteListEntryViewModel.selected ? themeViewModel.getFavoritesItemBackgroundColorSelected() : themeViewModel.getFavoritesItemBackgroundColorUnselected()
                itemBackgroundColor = ((favoriteListEntryViewModelIsSelected) ? (themeViewModelBackgroundColorSelected) : (themeViewModelBackgroundColorUnselected));
        }
        // the swipe offset is only applied while the entry has address text
        if ((dirtyFlags & 0x43002L) == 0 || !favoriteListEntryViewModelHasAddressText) {
            favoriteListEntryViewModelGetDisplayValue = 0;
        }
        if ((dirtyFlags & 0x40005L) != 0) {

            this.deleteLineFrameLayout.setBackground(themeViewModelItemBackground);
        }
        // The listeners read the entry at click time, so attaching them once on the full-rebind
        // bit is enough even after the entry is replaced.
        if ((dirtyFlags & 0x40000L) != 0) {

            DataBindingExtensions.setOnClickListener(this.deleteLineFrameLayout, this.callback3);
            DataBindingExtensions.setOnClickListener(this.deleteRelativeLayout, this.callback2);
            DataBindingExtensions.setOnClickListener(this.favoriteMainLayout, this.mcallback1);
        }
        if ((dirtyFlags & 0x40401L) != 0) {

            // A new ColorDrawable is created on each pass where the theme or the delete-button
            // colour bit fires.
            this.deleteRelativeLayout.setBackground(new ColorDrawable(themeViewModelDeleteButtonBackgroundColor));
        }
        if ((dirtyFlags & 0x40201L) != 0) {

            this.favoriteDeleteLabelLayout.setImageDrawable(themeViewModelEmptyAddressIcon);
        }
        // The two visibilities are complementary, so exactly one of the empty-address icon and the
        // address layout shows.
        if ((dirtyFlags & 0x48002L) != 0) {

            this.favoriteDeleteLabelLayout.setVisibility(emptyAddressIconVisibility);
            this.mboundView7.setVisibility(addressLayoutVisibility);
        }
        if ((dirtyFlags & 0x50002L) != 0) {

            TextViewBindingAdapter.setText(this.favoriteDeleteLabelTextView, favoriteListEntryViewModelGetFormattedAddress);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            this.favoriteDeleteLabelTextView.setTextColor(modelGetFavoritesItemDescriptionColor);
            this.favoriteMainEditIcon.setTextColor(modelGetFavoritesItemDescriptionColor);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            TextViewBindingAdapter.setText(this.favoriteMainEditIcon, favoriteListEntryViewModelGetFormattedCity);
        }
        // Applies the colour chosen from the selected state. A new ColorDrawable is made each time
        // the selected, theme or entry bits fire.
        if ((dirtyFlags & 0x44063L) != 0) {

            this.favoriteMainLayout.setBackground(new ColorDrawable(itemBackgroundColor));
        }
        if ((dirtyFlags & 0x40081L) != 0) {

            this.mainAddressLayout.setTextColor(themeViewModelFavoriteLabelTextColor);
        }
        if ((dirtyFlags & 0x40002L) != 0) {

            // The label depends only on the favourite, while the icon below also takes the theme
            // and so rebinds on theme changes as well.
            FavoritesBindingExtensions.bindFavoriteLabel(this.mainAddressLayout, favoriteListEntryViewModelGetFavorite);
        }
        if ((dirtyFlags & 0x40003L) != 0) {

            FavoritesBindingExtensions.bindFavoriteIcon(this.mainFavoriteCategory, themeViewModel, favoriteListEntryViewModelGetFavorite);
        }
        if ((dirtyFlags & 0x40801L) != 0) {

            this.mboundView12.setImageDrawable(themeViewModelDeleteIcon);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            this.mboundView13.setTextColor(themeViewModelSearchResultDeleteColor);
            // One delete colour is shared by two texts: the one beside the delete icon and the one
            // beside the item icon.
            this.mboundView3.setTextColor(themeViewModelSearchResultDeleteColor);
        }
        if ((dirtyFlags & 0x40009L) != 0) {

            this.mboundView2.setImageDrawable(themeViewModelItemIcon);
        }
        // Runs on the whole-entry bit, a full rebind or property bit 0x1000. It resets the swipe
        // state and allows left swipes only when the entry has address text, so a change to 0x2000
        // alone keeps the current swipe position.
        if ((dirtyFlags & 0x41002L) != 0) {

            SwipeLayout layout = this.swipeLayout;
            if (layout != null) {
                layout.reset();
                layout.setLeftSwipeEnabled(favoriteListEntryViewModelHasAddressText);
            }
        }
        // Example: a change to field 629 while the entry has address text sets 0x2000, which
        // recomputes the address-text state as true, sets 0x1000000, reads getDisplayValue and
        // applies it here. Without address text the offset applied is 0.
        if ((dirtyFlags & 0x43002L) != 0) {

            this.swipeLayout.setOffset(favoriteListEntryViewModelGetDisplayValue);
        }
    }
    // Bit 0x1 themeViewModel, 0x2 favoriteListEntryViewModel, 0x4-0x800 theme properties,
    // 0x1000-0x20000 entry properties, 0x40000 full rebind; higher bits record branch outcomes.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
