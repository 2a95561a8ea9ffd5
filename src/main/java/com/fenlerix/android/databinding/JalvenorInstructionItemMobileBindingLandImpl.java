/*
 * Binds one instruction row: it takes colors from the theme view model, title, subtitle, distance
 * and the even flag from the list entry view model, and a drawable from the icon provider, then
 * writes them into the row's views. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, computes only the values
 * whose bits are set, and updates only the affected views. The theme and list entry are observed
 * through local slots 0 and 1, while the icon provider is picked up only when it is set again
 * through setVariable.
 */
package com.fenlerix.android.databinding;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel;
import com.fenlerix.navigation.views.bindingextensions.JalveNorBindingExtensions;
import com.fenlerix.navigation.views.jalvenor.JalveNorInstructionIconProvider;
import com.fenlerix.utils.StringUtils;

/**
 * Landscape row for one jalvenor instruction: root background, icon, distance value, title
 * (mboundView3) and subtitle (mboundView4). Dirty bits: 0x1 theme object, 0x2 list entry object,
 * 0x4 icon provider, 0x8/0x10/0x20/0x40 theme fields 729-732, 0x80 list entry field 627, 0x100
 * full rebind, 0x200/0x400 odd/even branch.
 */
public class JalvenorInstructionItemMobileBindingLandImpl extends JalvenorInstructionItemMobileBinding  {

    /**
     * Pending-update bits shared by the setters, the change callbacks and executeBindings, always
     * read and written under the instance lock. The constructor replaces the -1 start value with
     * 0x100 through invalidateAll, so the first pass binds every view.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * mapBindings walks the inflated row and collects its five tagged views into an array indexed
     * 0 to 4, with no included layouts.
     */
    public JalvenorInstructionItemMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }
    /**
     * Index 2 is the distance text and index 1 the icon, both kept by the superclass; indices 0, 3
     * and 4 are the root, title and subtitle, held only here. The 2 passed to super reserves the
     * two observable slots used by the theme and the list entry.
     */
    private JalvenorInstructionItemMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags used to locate the views during mapping are cleared once each view is captured.
        this.valueText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Storing this binding on the root under the dataBinding id lets the library find it again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Starts with a full rebind so the row is filled before any variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x100 full-rebind bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough, because 0x100 is part of every top-level mask
            // tested in executeBindings. The only exception is the 0x600 test, whose bits are
            // added during the pass itself.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the theme and 1 for the list
        // entry. Returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeListEntryViewModel((com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel) object, fieldId);
            default:
                break;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel object, int fieldId) {
        // fieldId 0 is the whole-object notification. It sets 0x1, which appears in every
        // theme-driven mask, so both text colors and the background are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 729) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 730) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 731) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 732) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other field id changes nothing this row shows, so it is ignored and no rebind is
        // requested.
        return false;
    }
    private boolean onChangeListEntryViewModel(GuidanceInstructionListEntryViewModel object, int fieldId) {
        // A replaced entry (0x2) refreshes the title, subtitle, distance, icon and background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 627) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each variable id goes to the matching setter. An unknown id returns false so the caller
        // knows the value was not taken.
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (355 == variableId) {
            setListEntryViewModel((com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel) variable);
        }
        else if (728 == variableId) {
            // The provider is stored without updateRegistration, so it is not observed; a
            // different icon appears only after this branch runs again.
            this.iconProvider = (JalveNorInstructionIconProvider) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(728);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Moves the slot 0 listener from the old theme to the new one before the field is
        // replaced, so later theme field changes reach onChangeThemeViewModel.
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    public void setListEntryViewModel(@Nullable com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel ListEntryViewModel) {
        // Same pattern as the theme setter, on slot 1, so entry field changes reach
        // onChangeListEntryViewModel.
        updateRegistration(1, ListEntryViewModel);
        this.listEntryViewModel = ListEntryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(355);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one step under the lock, so changes that arrive while
        // views are being written set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every view in this pass sees the same objects.
        BaseThemeViewModel themeViewModel = this.themeViewModel;
        com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel listEntryViewModel = this.listEntryViewModel;
        com.fenlerix.navigation.views.jalvenor.JalveNorInstructionIconProvider iconProvider = this.iconProvider;
        int colorIterationTitleColorIterationTitleColor = 0;
        int colorIterationTextColorIterationTextColor = 0;
        com.fenlerix.utils.commons.Distance listEntryViewModelDistance = null;
        java.lang.String listEntryViewModelSubtitle = null;
        java.lang.String listEntryViewModelTitle = null;
        int oddBackgroundColorToDraw = 0;
        boolean listEntryViewModelSubtitleIsEmpty = false;
        int listEntryViewModelSubtitleVISIBLEGONE = 0;
        boolean listEntryViewModelEven = false;
        int evenBackgroundColorViewInt8 = 0;
        android.graphics.drawable.Drawable iconProviderProvideIntDrawable = null;

        // The outer test covers both theme colors. The inner tests split them so that a change to
        // field 732 alone does not re-read the text color, and a change to field 731 alone does
        // not re-read the title color.
        if ((dirtyFlags & 0x161) != 0) {
                if ((dirtyFlags & 0x141) != 0) {
                        // With no theme, both colors stay 0, which is a fully transparent color
                        // int.
                        if (themeViewModel != null) {
                            // read the title color
                            colorIterationTitleColorIterationTitleColor = themeViewModel.getColor(com.fenlerix.android.R.color.IterationTitleColor);
                        }
                }
                if ((dirtyFlags & 0x121) != 0) {
                        if (themeViewModel != null) {
                            // read the text color
                            colorIterationTextColorIterationTextColor = themeViewModel.getColor(com.fenlerix.android.R.color.IterationTextColor);
                        }
                }
        }
        if ((dirtyFlags & 0x19f) != 0) {
                if ((dirtyFlags & 0x19b) != 0) {
                        // With no entry the flag stays false, so the row falls back to the odd
                        // background color.
                        if (listEntryViewModel != null) {
                            // read listEntryViewModel.even
                            listEntryViewModelEven = listEntryViewModel.isEven();
                        }
                    // 0x400 (even) and 0x200 (odd) are added only to the local copy to choose
                    // which background color to fetch below; they never reach mDirtyFlags.
                    if((dirtyFlags & 0x19b) != 0) {
                        if(listEntryViewModelEven) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                // Title, subtitle and distance are not observed field by field. They are read
                // again only when the entry object is replaced or on a full rebind.
                if ((dirtyFlags & 0x102) != 0) {
                        if (listEntryViewModel != null) {
                            // read listEntryViewModel.subtitle
                            listEntryViewModelSubtitle = listEntryViewModel.getSubtitle();
                            // read listEntryViewModel.title
                            listEntryViewModelTitle = listEntryViewModel.getTitle();
                            // read listEntryViewModel.distance
                            listEntryViewModelDistance = listEntryViewModel.getDistance();
                        }
                        // read StringUtils.isEmpty(listEntryViewModel.subtitle)
                        listEntryViewModelSubtitleIsEmpty = StringUtils.isEmpty(listEntryViewModelSubtitle);
                    if((dirtyFlags & 0x102) != 0) {
                        if(listEntryViewModelSubtitleIsEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // read StringUtils.isEmpty(listEntryViewModel.subtitle) ? View.GONE : View.VISIBLE
                    listEntryViewModelSubtitleVISIBLEGONE = listEntryViewModelSubtitleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x106) != 0) {
                // provide is called even when the list entry is null, so the provider receives
                // null in that case. With no provider the drawable stays null and the image is
                // cleared further down.
                if (iconProvider != null) {
                    // read iconProvider.provide(listEntryViewModel)
                    iconProviderProvideIntDrawable = iconProvider.provide(listEntryViewModel);
                }
        }
        // Runs only when one branch bit was set above, which happens exactly when mask 0x19b
        // matched.
        if ((dirtyFlags & 0x600) != 0) {
                if (themeViewModel != null) {
                        // Only the chosen branch's color is read. For example, an even row sets
                        // 0x400, reads the even color and leaves the odd local at 0.
                        if ((dirtyFlags & 0x400) != 0) {
                            // read the even background color
                            evenBackgroundColorViewInt8 = themeViewModel.getColor(com.fenlerix.android.R.color.JalveNorInstructionsEvenBackgroundColor);
                        }
                        if ((dirtyFlags & 0x200) != 0) {
                            // read the odd background color
                            oddBackgroundColorToDraw = themeViewModel.getColor(com.fenlerix.android.R.color.JalveNorInstructionsOddBackgroundColor);
                        }
                }
        }
        // Worked cases: even entry with a theme gives the even color; a null entry gives even
        // false and so the odd color; a null theme gives 0 either way.
        if ((dirtyFlags & 0x19b) != 0) {
            // listEntryViewModel.even ? even background color : odd background color
            oddBackgroundColorToDraw = listEntryViewModelEven ? evenBackgroundColorViewInt8 : oddBackgroundColorToDraw;
        }
        // The value text and the subtitle share one text color; the title gets its own color at
        // the end.
        if ((dirtyFlags & 0x121) != 0) {
            this.valueText.setTextColor(colorIterationTextColorIterationTextColor);
            this.mboundView4.setTextColor(colorIterationTextColorIterationTextColor);
        }
        // The value size comes from a dimension resource and is applied only on a full rebind. It
        // is passed as pixels because getDimension already returns pixels.
        if ((dirtyFlags & 0x100) != 0) {
            // text size in pixels from R.dimen.jalvenor_instruction_item_value_size
            this.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.valueText.getResources().getDimension(com.fenlerix.android.R.dimen.jalvenor_instruction_item_value_size));
        }
        // The unit size is looked up from resources on every pass that rebinds the distance.
        if ((dirtyFlags & 0x102) != 0) {
            // unit size from R.dimen.jalvenor_instruction_item_unit_size
            JalveNorBindingExtensions.setDistance(this.valueText, listEntryViewModelDistance, this.valueText.getResources().getDimension(com.fenlerix.android.R.dimen.jalvenor_instruction_item_unit_size));
            // read listEntryViewModel.title
            TextViewBindingAdapter.setText(this.mboundView3, listEntryViewModelTitle);
            // read listEntryViewModel.subtitle
            TextViewBindingAdapter.setText(this.mboundView4, listEntryViewModelSubtitle);
            // A subtitle that StringUtils.isEmpty reports as empty, including the null read when
            // there is no entry, hides the view with GONE so it takes no space; otherwise the view
            // is VISIBLE.
            this.mboundView4.setVisibility(listEntryViewModelSubtitleVISIBLEGONE);
        }
        if ((dirtyFlags & 0x106) != 0) {
            // read iconProvider.provide(listEntryViewModel)
            this.iconImage.setImageDrawable(iconProviderProvideIntDrawable);
        }
        // A new ColorDrawable is built each time the background mask matches, replacing the
        // previous background.
        if ((dirtyFlags & 0x19b) != 0) {
            // new ColorDrawable(listEntryViewModel.even ? even background color : odd background color)
            android.graphics.drawable.Drawable androidGraphicsDrawableColorDrawableJavaLangObjectNewColorDrawableListEntryViewModelEvenGetValueThemeViewModelEvenBackgroundColorViewThemeViewModelOddBackgroundColor1 = new android.graphics.drawable.ColorDrawable(oddBackgroundColorToDraw);
            this.mboundView0.setBackground(androidGraphicsDrawableColorDrawableJavaLangObjectNewColorDrawableListEntryViewModelEvenGetValueThemeViewModelEvenBackgroundColorViewThemeViewModelOddBackgroundColor1);
        }
        // The title color is written only on a full rebind, when the theme is replaced, or when
        // field 732 changes.
        if ((dirtyFlags & 0x141) != 0) {
            this.mboundView3.setTextColor(colorIterationTitleColorIterationTitleColor);
        }
    }
}
