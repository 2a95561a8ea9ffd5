/*
 * Binds one dialing-code row, a single TextView, showing the code and its country. The text color
 * shows whether this row's DialingCode is the view model's selected one. The view model and the
 * theme are observed in slots 0 and 1, while the row's DialingCode is only set through
 * setVariable. As in the screen binding, setters and change callbacks set dirty bits under the
 * lock, and executeBindings applies only what those bits select. Clicking the row passes its
 * DialingCode to selectDialingCode.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.lordevia.helper.DialingCode;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.AskPhoneNumberViewModel;

public class AskPhoneSelectableDialingCodeItemMobileBindingImpl extends AskPhoneSelectableDialingCodeItemMobileBinding implements OnClickListener.Listener {

    // views
    @NonNull
    private final TextView dialingCodeItemText;
    // variables
    @Nullable
    private final View.OnClickListener clickListener;

    public AskPhoneSelectableDialingCodeItemMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is needed, because index 0 is the root view itself, which is the row's
        // TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private AskPhoneSelectableDialingCodeItemMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            );
        this.dialingCodeItemText = (TextView) bindings[0];
        this.dialingCodeItemText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. It is part of both the text mask 0x44 and the color
                // mask 0x7f, and it alone installs the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The row's code is not observed. Replacing it sets 0x4, which makes executeBindings
        // rebuild the text and recheck the selection.
        if (845 == variableId) {
            this.dialingCode = (DialingCode) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(845);
            super.requestRebind();
        }
        else if (71 == variableId) {
            setViewModel((AskPhoneNumberViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AskPhoneNumberViewModel viewModel) {
        // Slot 0 observes the view model, so a change to its selection can recolor this row. Bit
        // 0x1 triggers a selection recheck.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel) {
        updateRegistration(1, themeViewModel);
        this.themeViewModel = themeViewModel;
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
                return onChangeViewModel((AskPhoneNumberViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the changed property; each one marks its own dirty flag
    private boolean onChangeViewModel(AskPhoneNumberViewModel ViewModel, int fieldId) {
        // fieldId 0 acts like replacing the view model (bit 0x1). fieldId 185 sets 0x8, which
        // triggers only the selection and color recheck, not the text rebuild. Other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 sets 0x2. Ids 643 and 465 set 0x10 and 0x20, and any of these bits makes the
        // row's color be re-resolved. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 643) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 465) {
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
            // Copies and zeroes the flags under the lock, so changes made during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialingCode currentDialingCode = this.dialingCode;
        AskPhoneNumberViewModel viewModel = this.viewModel;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        boolean viewModelDialingCodeSelected = false;
        String viewModelDialingCodeItemText = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // The text is rebuilt only when the row's code changed or on a full rebind.
            if ((dirtyFlags & 0x44L) != 0) {
                String dialingCodeGetDialingCode = null;
                String dialingCodeGetCountry = null;
                if (currentDialingCode != null) {
                    dialingCodeGetDialingCode = currentDialingCode.getDialingCode();
                    dialingCodeGetCountry = currentDialingCode.getCountry();
                }
                // Example: code "+1" with country "Canada" gives "+1 (Canada)". With a null
                // DialingCode both parts are null, so String.format writes the word null twice.
                viewModelDialingCodeItemText = String.format("%s (%s)", dialingCodeGetDialingCode, dialingCodeGetCountry);
            }
            // this item is the selected one when it is the view model's current dialing code
            viewModelDialingCodeSelected = ((currentDialingCode) == ((viewModel != null) ? viewModel.getSelectedDialingCode() : null));
            // Selection uses reference equality, so a distinct DialingCode object with the same
            // values counts as unselected. The local bits 0x100 and 0x80 record the outcome, and
            // only the matching theme color is then fetched.
            if(viewModelDialingCodeSelected) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        int unselectedTextColor = 0;
        int selectedTextColor = 0;
        if ((dirtyFlags & 0x180L) != 0) {
            if ((dirtyFlags & 0x80L) != 0 && themeViewModel != null) {
                unselectedTextColor = themeViewModel.getSecondaryTextColor();
            }
            if ((dirtyFlags & 0x100L) != 0 && themeViewModel != null) {
                selectedTextColor = themeViewModel.getHighlightTextColor();
            }
        }
        long textFlags = dirtyFlags & 0x7fL;
        // Picks the highlight color for the selected row and the secondary color otherwise. With a
        // null theme the chosen color stays 0.
        int itemTextColor = textFlags != 0 ? (viewModelDialingCodeSelected ? selectedTextColor : unselectedTextColor) : 0;
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener depends on no variable, so it is attached only on a full rebind.
            this.dialingCodeItemText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.dialingCodeItemText, viewModelDialingCodeItemText);
        }
        if (textFlags != 0) {
            this.dialingCodeItemText.setTextColor(itemTextColor);
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Reads the row's code at click time, so a code replaced after binding is the one
        // submitted. Nothing happens when no view model is bound.
        DialingCode dialingCode = this.dialingCode;
        AskPhoneNumberViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.selectDialingCode(dialingCode);
        }
    }
    /**
     * Starts nonzero, but the constructor's invalidateAll replaces it with 0x40 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffff;
}
