/*
 * Binds one checkable list row: a title text view and a radio button take their text and checked
 * state from a CheckableItem, and their colors and button images from a MobileThemeViewModel.
 * Setters and observed property changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and writes just the views whose inputs changed. Bits 0x1
 * and 0x2 mark a whole new theme or item, 0x4 to 0x20 mark single observed properties, and 0x40
 * marks a full rebind, which every view mask in executeBindings includes.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.preference.ListPreferenceFragment;
import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class PreferenceListItemMobileBindingImpl extends PreferenceListItemMobileBinding  {

    // views
    @NonNull
    private final TextView titleView;

    /**
     * mapBindings walks the inflated layout and fills a three-slot array: slot 0 is the root
     * ConstraintLayout, slot 1 the title and slot 2 the radio button.
     */
    public PreferenceListItemMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PreferenceListItemMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed variables: the theme registers under slot 0 and the item
        // under slot 1, which onFieldChange uses to route callbacks.
        super(bindingComponent, root, 2
            , (RadioButton) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.radioButton.setTag(null);
        // Tagging the root with this binding lets it be found again from the view; invalidateAll
        // then queues the first complete bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits with the single
                // full-rebind bit, which is enough because every mask in executeBindings contains
                // 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or property change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else if (450 == variableId) {
            setListItemViewModel((ListPreferenceFragment.CheckableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable MobileThemeViewModel Theme) {
        // Registering under slot 0 makes property changes on this theme arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setListItemViewModel(@Nullable ListPreferenceFragment.CheckableItem ListItemViewModel) {
        updateRegistration(1, ListItemViewModel);
        this.mListItemViewModel = ListItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeListItemViewModel((ListPreferenceFragment.CheckableItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(MobileThemeViewModel Theme, int fieldId) {
        // Field id 0 means the whole object changed and sets the same bit as setTheme. The other
        // ids set narrower bits: 128 sets 0x4, which only the 0x45 mask includes, so only the
        // title color is redone, while 875 sets 0x8 and only rebuilds the radio button drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 875) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemViewModel(ListPreferenceFragment.CheckableItem ListItemViewModel, int fieldId) {
        // The item follows the same scheme: 944 sets 0x10 and refreshes only the title text (mask
        // 0x52), and 127 sets 0x20 and refreshes only the checked state (mask 0x62).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 944) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleTextColor = 0;
        StateListDrawable settingsRadioButtonDrawable = null;
        BaseThemeViewModel theme = mTheme;
        String listItemViewModelTitle = null;
        boolean listItemViewModelChecked = false;
        ListPreferenceFragment.CheckableItem listItemViewModel = mListItemViewModel;

        if ((dirtyFlags & 0x4dL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    // The color is read from a resource through the title view, not from the theme
                    // object, so a null theme still gets a title color here.
                    titleTextColor = getColorFromResource(titleView, com.fenlerix.android.R.color.SettingsItemTitleTextColor);
            }
            // With a null theme the drawable stays null, and setButtonDrawable below then receives
            // null.
            if ((dirtyFlags & 0x49L) != 0 && theme != null) {

                    // checked/unchecked drawables for the enabled state, mutated copies for the disabled state
                    StateListDrawableBuilder builder = StateListDrawableBuilder.create();
                    builder.addState(theme.getDrawable(com.fenlerix.android.R.drawable.settings_radio_button_check), StateListDrawableBuilder.State.CHECKED, StateListDrawableBuilder.State.ENABLED);
                    builder.addState(theme.getDrawable(com.fenlerix.android.R.drawable.settings_radio_button_uncheck), StateListDrawableBuilder.State.NOT_CHECKED, StateListDrawableBuilder.State.ENABLED);
                    builder.addState(theme.getDrawable(com.fenlerix.android.R.drawable.settings_radio_button_check).mutate().getConstantState().newDrawable(), StateListDrawableBuilder.State.CHECKED, StateListDrawableBuilder.State.DISABLED);
                    builder.addState(theme.getDrawable(com.fenlerix.android.R.drawable.settings_radio_button_uncheck).mutate().getConstantState().newDrawable(), StateListDrawableBuilder.State.NOT_CHECKED, StateListDrawableBuilder.State.DISABLED);
                    settingsRadioButtonDrawable = builder.build();
            }
        }
        if ((dirtyFlags & 0x72L) != 0) {


            // A null item leaves the title null and the check false, so clearing the item blanks
            // the title and unchecks the button instead of keeping the old values.
            if ((dirtyFlags & 0x52L) != 0 && listItemViewModel != null) {

                    // read listItemViewModel.title
                    listItemViewModelTitle = listItemViewModel.getTitle();
            }
            if ((dirtyFlags & 0x62L) != 0 && listItemViewModel != null) {

                    // read listItemViewModel.checked
                    listItemViewModelChecked = listItemViewModel.isChecked();
            }
        }
        // Each view is written only when its own mask is hit; after a property change with id 944
        // the flags are 0x10, so only this setText runs.
        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, listItemViewModelTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.titleView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, listItemViewModelChecked);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.radioButton.setButtonDrawable(settingsRadioButtonDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
