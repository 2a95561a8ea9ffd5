/*
 * Binds one instruction row: a title, a subtitle that is hidden when empty, a distance value, an
 * icon, and a background that alternates between even and odd positions. The theme in slot 0 and
 * the entry model in slot 1 are observed, while the icon provider is only stored. Setters and
 * property callbacks OR bits into mDirtyFlags. executeBindings snapshots those bits, reads theme
 * colors and entry values for the set bits, derives the row background through two extra bits, and
 * writes the views. The value text size is set only on the full pass.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel;
import com.fenlerix.navigation.views.bindingextensions.JalveNorBindingExtensions;
import com.fenlerix.navigation.views.jalvenor.JalveNorInstructionIconProvider;
import com.fenlerix.utils.StringUtils;
import com.fenlerix.utils.commons.Distance;

public class JalvenorInstructionItemMobileBindingImpl extends JalvenorInstructionItemMobileBinding  {

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    /**
     * mapBindings collects 5 views by index: 0 the root layout, 1 the icon, 2 the value text, 3
     * the title text and 4 the subtitle text.
     */
    public JalvenorInstructionItemMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private JalvenorInstructionItemMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots are used: 0 for the theme and 1 for the instruction entry. The icon
        // and value views become the base class's public fields.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.valueText.setTag(null);
        this.iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones field initializer with the single 0x100 bit. Every view-writing
        // mask contains that bit, so the first pass sets all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
     * Routes variable ids: 938 is the theme, 355 the entry and 728 the icon provider. The provider
     * is stored inline with no updateRegistration, so only assigning a provider again (bit 0x4)
     * refreshes the icon. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (355 == variableId) {
            setInstructionViewModel((GuidanceInstructionListEntryViewModel) variable);
        }
        else if (728 == variableId) {
            this.iconProvider = (JalveNorInstructionIconProvider) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(728);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot 0 listener to the new theme, so theme property ids 729 to 732 later arrive in
     * onFieldChange.
     */
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    public void setInstructionViewModel(@Nullable com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel InstructionViewModel) {
        updateRegistration(1, InstructionViewModel);
        this.instructionViewModel = InstructionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(355);
        super.requestRebind();
    }

    /**
     * Theme ids 729 and 730 (0x8, 0x10) feed the background, 731 (0x20) the text colors and 732
     * (0x40) the title color. Entry id 627 (0x80) feeds the even or odd background. Any other id
     * returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means that every property of the observed object changed
        switch (localFieldId) {
            case 0 :
                MobileThemeViewModel themeViewModel = (MobileThemeViewModel) object;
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
                return false;
            case 1 :
                GuidanceInstructionListEntryViewModel instructionViewModel = (GuidanceInstructionListEntryViewModel) object;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so bits set during this pass wait for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        GuidanceInstructionListEntryViewModel instructionViewModel = this.instructionViewModel;
        JalveNorInstructionIconProvider iconProvider = this.iconProvider;
        int titleColor = 0;
        int textColor = 0;
        boolean evenPosition = false;
        String subtitle = null;
        String title = null;
        Distance distance = null;
        int subtitleVisibility = 0;
        Drawable instructionIcon = null;
        int evenBackgroundColor = 0;
        int backgroundColor = 0;

        // 0x161 is 0x100 | 0x40 | 0x20 | 0x1, meaning the full pass, a new theme, or a text or
        // title color change. Both colors stay 0 when no theme is set.
        if ((dirtyFlags & 0x161L) != 0) {
            if ((dirtyFlags & 0x141L) != 0 && themeViewModel != null) {
                titleColor = themeViewModel.getColor(com.fenlerix.android.R.color.IterationTitleColor);
            }
            if ((dirtyFlags & 0x121L) != 0 && themeViewModel != null) {
                textColor = themeViewModel.getColor(com.fenlerix.android.R.color.IterationTextColor);
            }
        }
        if ((dirtyFlags & 0x19fL) != 0) {
            // 0x19b gathers every input of the background: the full pass, the theme, the entry,
            // and properties 729, 730 and 627. With no entry, evenPosition stays false and the row
            // counts as odd.
            if ((dirtyFlags & 0x19bL) != 0) {
                if (instructionViewModel != null) {
                    evenPosition = instructionViewModel.isEven();
                }
                // 0x400: even background needed, 0x200: odd background needed
                if (evenPosition) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Title, subtitle and distance are read again only for the full pass or a new or
            // wholly changed entry (0x102). A change to property 627 alone does not refresh them.
            if ((dirtyFlags & 0x102L) != 0) {
                if (instructionViewModel != null) {
                    subtitle = instructionViewModel.getSubtitle();
                    title = instructionViewModel.getTitle();
                    distance = instructionViewModel.getDistance();
                }
                boolean subtitleEmpty = StringUtils.isEmpty(subtitle);
                dirtyFlags |= subtitleEmpty ? 0x1000L : 0x800L;
                // An empty subtitle hides its view with GONE, so it takes no space in the layout;
                // otherwise the view is VISIBLE.
                subtitleVisibility = subtitleEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // The provider receives the entry even when the entry is null. With no provider the icon
        // stays null, and the image is cleared.
        if ((dirtyFlags & 0x106L) != 0 && iconProvider != null) {
            instructionIcon = iconProvider.getInstructionIcon(instructionViewModel);
        }
        // Only the color for the chosen parity is read. For example, isEven() returning true sets
        // 0x400, so the even background color is read and the odd read is skipped.
        if ((dirtyFlags & 0x600L) != 0) {
            if ((dirtyFlags & 0x400L) != 0 && themeViewModel != null) {
                evenBackgroundColor = themeViewModel.getColor(com.fenlerix.android.R.color.JalveNorInstructionsEvenBackgroundColor);
            }
            if ((dirtyFlags & 0x200L) != 0 && themeViewModel != null) {
                backgroundColor = themeViewModel.getColor(com.fenlerix.android.R.color.JalveNorInstructionsOddBackgroundColor);
            }
        }
        // backgroundColor holds the odd color by default and is replaced by the even one when
        // evenPosition is true. Outside the background mask it is reset to 0 but not applied.
        if ((dirtyFlags & 0x19bL) != 0) {
            if (evenPosition) {
                backgroundColor = evenBackgroundColor;
            }
        }
        else {
            backgroundColor = 0;
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.valueText.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The size comes from a dimension resource already in pixels, so it is written in
            // COMPLEX_UNIT_PX, once, on the full pass.
            this.valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    this.valueText.getResources().getDimension(com.fenlerix.android.R.dimen.jalvenor_instruction_item_value_size));
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The distance and the unit text size in pixels are passed to
            // JalveNorBindingExtensions.setDistance, which fills valueText.
            JalveNorBindingExtensions.setDistance(this.valueText, distance,
                    this.valueText.getResources().getDimension(com.fenlerix.android.R.dimen.jalvenor_instruction_item_unit_size));
            TextViewBindingAdapter.setText(this.mboundView3, title);
            TextViewBindingAdapter.setText(this.mboundView4, subtitle);
            this.mboundView4.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            this.iconImage.setImageDrawable(instructionIcon);
        }
        if ((dirtyFlags & 0x19bL) != 0) {
            // A new ColorDrawable is built on each background pass. With no theme set its color is
            // 0, which is fully transparent.
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.mboundView3.setTextColor(titleColor);
        }
    }

    /**
     * Bits 9 to 12 are never stored here; executeBindings adds them only to its local copy. The
     * all-ones start is replaced by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeViewModel
        flag 1 (0x2L): instructionViewModel
        flag 2 (0x4L): iconProvider
        flag 3 (0x8L): themeViewModel property 729, background
        flag 4 (0x10L): themeViewModel property 730, background
        flag 5 (0x20L): themeViewModel property 731, text color
        flag 6 (0x40L): themeViewModel property 732, title color
        flag 7 (0x80L): instructionViewModel property 627, even position
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): odd background color
        flag 10 (0x400L): even background color
        flag 11 (0x800L): subtitle not empty
        flag 12 (0x1000L): subtitle empty
    flag mapping end*/
}
