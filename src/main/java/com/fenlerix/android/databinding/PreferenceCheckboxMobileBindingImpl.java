/*
 * Binds one checkbox preference row: the title text and color, the row alpha for enabled state,
 * and a checked or unchecked box image, fed by a CheckBoxState and a theme view model. Setters and
 * observable callbacks set bits in mDirtyFlags. executeBindings reads and clears those bits under
 * the lock, then recomputes only the values whose masks match. Slot 0 observes the checkbox state
 * and slot 1 the theme. The checked value also sets a per-pass bit, 0x400 or 0x200, so only the
 * drawable for the current state is loaded from the theme.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.preference.CheckBoxPreference;
import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class PreferenceCheckboxMobileBindingImpl extends PreferenceCheckboxMobileBinding  {

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView titleText;

    public PreferenceCheckboxMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views (root, title, box image), while the base class gets a
        // local field count of 2 for the two observed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PreferenceCheckboxMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Captured views have their tags cleared; the root tag then points back to this binding.
        this.checkBoxImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckBoxViewModel((com.fenlerix.android.preference.CheckBoxPreference.CheckBoxState) object, fieldId);
            case 1 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckBoxViewModel(com.fenlerix.android.preference.CheckBoxPreference.CheckBoxState CheckBoxViewModel, int fieldId) {
        // A whole-state change sets 0x1, which is in every state-driven mask. Property 237 sets
        // 0x4 (enabled, mask 0x105), 944 sets 0x8 (title, mask 0x109) and 127 sets 0x10 (image,
        // mask 0x1d3).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 237) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 944) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        // A whole-theme change sets 0x2, which reaches the title color and image masks. Property
        // 128 sets 0x20 for the title color only; 858 and 859 set 0x40 and 0x80, which only redraw
        // the box image.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 858) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 859) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (126 == variableId) {
                setCheckBoxViewModel((com.fenlerix.android.preference.CheckBoxPreference.CheckBoxState) variable);
            }
            else if (938 == variableId) {
                setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCheckBoxViewModel(@Nullable com.fenlerix.android.preference.CheckBoxPreference.CheckBoxState CheckBoxViewModel) {
        // Moves the slot 0 listener to the new state before storing it, then marks 0x1, notifies
        // property 126 and requests a rebind.
        updateRegistration(0, CheckBoxViewModel);
        this.mCheckBoxViewModel = CheckBoxViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        requestRebind();
    }
    @Override
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme) {
        updateRegistration(1, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared atomically, so changes during the pass schedule a further
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckBoxPreference.CheckBoxState CheckBoxViewModel = mCheckBoxViewModel;
        // Held through the base theme type, which is enough for the getDrawable calls below.
        BaseThemeViewModel Theme = mTheme;
        float CheckBoxViewModelEnabledViewenTransparentdisable = 0.0f;
        boolean CheckBoxViewModelChecked;
        String CheckBoxViewModelTitle;

        // 0x1df joins every state- and image-driven bit. When none is set, the checked flag and
        // title keep defaults that are never applied.
        if ((dirtyFlags & 0x1dfL) != 0) {
            if ((dirtyFlags & 0x1d3L) != 0) {
                // A null state counts as unchecked. Example: checked true adds 0x400, and further
                // down only the checked drawable is fetched and chosen.
                CheckBoxViewModelChecked = CheckBoxViewModel != null && CheckBoxViewModel.isChecked();
                if (CheckBoxViewModelChecked) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            } else {
                CheckBoxViewModelChecked = false;
            }
            CheckBoxViewModelTitle = (dirtyFlags & 0x109L) != 0 && CheckBoxViewModel != null
                    ? CheckBoxViewModel.getTitle() : null;
            if ((dirtyFlags & 0x105L) != 0) {
                // A null state counts as disabled. Example: isEnabled false gives alpha 0.2, and
                // true gives 1.0.
                boolean CheckBoxViewModelEnabled = CheckBoxViewModel != null && CheckBoxViewModel.isEnabled();
                if (CheckBoxViewModelEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // disabled rows are drawn mostly transparent
                CheckBoxViewModelEnabledViewenTransparentdisable = CheckBoxViewModelEnabled ? 1.0f : 0.2f;
            }
        } else {
            CheckBoxViewModelChecked = false;
            CheckBoxViewModelTitle = null;
        }
        // The color comes from a fixed color resource and is looked up only when the theme or its
        // property 128 changed, or on a full invalidate.
        int TextViewTextColorViewSettingsItemTitleTextColor = (dirtyFlags & 0x122L) != 0
                ? getColorFromResource(this.titleText, com.fenlerix.android.R.color.SettingsItemTitleTextColor) : 0;
        Drawable uncheckedDrawable;
        Drawable checkedDrawable;
        // 0x600 holds whichever state bit was set in this pass. A null theme leaves both drawables
        // null, so the image is cleared.
        if ((dirtyFlags & 0x600L) != 0) {
            uncheckedDrawable = (dirtyFlags & 0x200L) != 0 && Theme != null
                    ? Theme.getDrawable(com.fenlerix.android.R.drawable.settings_box_unchecked) : null;
            checkedDrawable = (dirtyFlags & 0x400L) != 0 && Theme != null
                    ? Theme.getDrawable(com.fenlerix.android.R.drawable.settings_box_checked) : null;
        } else {
            checkedDrawable = null;
            uncheckedDrawable = null;
        }
        Drawable checkBoxDrawable = (dirtyFlags & 0x1d3L) != 0
                ? (CheckBoxViewModelChecked ? checkedDrawable : uncheckedDrawable) : null;
        // View.setAlpha is available from API level 11, hence the build check.
        if ((dirtyFlags & 0x105L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView0.setAlpha(CheckBoxViewModelEnabledViewenTransparentdisable);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, CheckBoxViewModelTitle);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            this.titleText.setTextColor(TextViewTextColorViewSettingsItemTitleTextColor);
        }
        if ((dirtyFlags & 0x1d3L) != 0) {
            // Shows the drawable picked for the current checked state, or nothing when no theme is
            // bound.
            this.checkBoxImage.setImageDrawable(checkBoxDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
