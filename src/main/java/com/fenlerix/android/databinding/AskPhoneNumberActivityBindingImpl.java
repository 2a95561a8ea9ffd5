/*
 * Binds the phone-number entry screen to three variables: an AskPhoneNumberViewModel, a
 * MobileThemeViewModel and a DialingCodeListViewProvider. Setters and property-change callbacks
 * only OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings later
 * takes and clears those bits in one step, calls only the getters whose bits are set, and writes
 * the results into the views. Clicks come back through onCallbackClick by listener id, and edits
 * to the phone field go back through an inverse listener into setPhoneNumber. The view model and
 * the theme are observed in local slots 0 and 1; the provider is not observed at all.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevia.helper.DialingCode;
import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.phoneRegistration.DialingCodeListViewProvider;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.AskPhoneNumberViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class AskPhoneNumberActivityBindingImpl extends AskPhoneNumberActivityBinding implements OnClickListener.Listener {

    /**
     * Maps the three views found by id, not by binding tag, to slots 14 to 16 of the array that
     * mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 14);
        sViewsWithIds.put(R.id.guidelineRight, 15);
        sViewsWithIds.put(R.id.phoneTextInputLayout, 16);
    }
    // views
    @NonNull
    private final ImageView dropdownIconImage;
    @NonNull
    private final TextView dialingCodeLabelText;
    /**
     * The editable phone field. The inverse listener below reads it only when it fires, which is
     * after the constructor has assigned it.
     */
    @NonNull
    private final TextInputEditText phoneNumberInput;
    // click listeners, each bound to its callback id
    @Nullable
    private final View.OnClickListener secondaryButtonClickListener;
    @Nullable
    private final View.OnClickListener nextButtonClickListener;
    @Nullable
    private final View.OnClickListener dialingCodeTextClickListener;
    @Nullable
    private final View.OnClickListener dropdownIconClickListener;
    @Nullable
    private final View.OnClickListener dialingCodeArrowClickListener;
    // writes the edited phone number back to the view model
    private InverseBindingListener phoneNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String on every edit. The text reaches the view
            // model only when one is bound; with no view model the edit is not forwarded.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneNumberInput);
            AskPhoneNumberViewModel viewModel = AskPhoneNumberActivityBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhoneNumber(callbackArg_0);
            }
        }
    };

    public AskPhoneNumberActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 slots. Views tagged in the layout fill indices 0 to 13, and the id-mapped
        // views from sViewsWithIds fill 14 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private AskPhoneNumberActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, meaning the two observable slots that updateRegistration
        // uses: 0 for the view model and 1 for the theme. The other arguments become the view
        // fields the base class exposes.
        super(bindingComponent, root, 2
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[4]
            , (Button) bindings[10]
            , (Guideline) bindings[14]
            , (Guideline) bindings[15]
            , (TextInputLayout) bindings[16]
            , (View) bindings[6]
            , (View) bindings[8]
            , (Button) bindings[9]
            );
        // The tag of each mapped view is cleared once mapBindings has located it.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.world.setTag(null);
        this.dialingCodeArrowImage.setTag(null);
        this.pitch.setTag(null);
        this.dialingCodeText.setTag(null);
        this.nextButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.dropdownIconImage = (ImageView) bindings[13];
        this.dropdownIconImage.setTag(null);
        this.dialingCodeLabelText = (TextView) bindings[3];
        this.dialingCodeLabelText.setTag(null);
        this.phoneNumberInput = (TextInputEditText) bindings[7];
        this.phoneNumberInput.setTag(null);
        this.phoneNumberSeparator.setTag(null);
        this.phoneNumberSeparator2.setTag(null);
        this.secondaryButton.setTag(null);
        // Stores this binding on the root under the data-binding key, so the root view can be
        // mapped back to this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        secondaryButtonClickListener = new OnClickListener(this, 3);
        nextButtonClickListener = new OnClickListener(this, 4);
        dialingCodeTextClickListener = new OnClickListener(this, 1);
        dropdownIconClickListener = new OnClickListener(this, 5);
        dialingCodeArrowClickListener = new OnClickListener(this, 2);
        // Leaves only the 0x400000 full-rebind bit set. Every mask in executeBindings includes
        // that bit, so the first pass writes every view property and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them, because 0x400000 alone already matches
                // every mask that executeBindings tests.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending, including one a setter set after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares the id with the fixed variable ids this layout declares. Any other id returns
        // false, so the caller learns this layout has no such variable.
        if (71 == variableId) {
            setViewModel((AskPhoneNumberViewModel) variable);
        }
        else if (1005 == variableId) {
            setDialingCodeListViewProvider((DialingCodeListViewProvider) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AskPhoneNumberViewModel viewModel) {
        // Moves the slot-0 observer to the new object, so changes fired by the old view model no
        // longer reach onFieldChange. Bit 0x1 is in every view-model mask, so every value derived
        // from the view model is read again.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel) {
        // Moves the slot-1 observer to the new theme. Bit 0x2 is in every theme mask, so all
        // colors and drawables are fetched again, or reset to 0 and null when the theme is null.
        updateRegistration(1, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setDialingCodeListViewProvider(@Nullable DialingCodeListViewProvider dialingCodeListViewProvider) {
        // The provider is never registered for observation, so only replacing it rebinds the list,
        // through bit 0x4. The list mask 0x400105 also matches that bit, so getDialingCodes is
        // called again in that case.
        this.dialingCodeListViewProvider = dialingCodeListViewProvider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives the slot index of the object that fired. Returning true makes the base class
        // schedule a rebind, and false ignores the change.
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
        // fieldId 0 sets 0x1, the same bit as replacing the view model, so a whole-object
        // notification refreshes every view that depends on it. Each other id sets one bit. For
        // example, 187 sets 0x80, and only the dropdown visibility mask 0x400081 tests that bit.
        // Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 667) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 668) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 sets 0x2, which every theme mask contains. Each other listed id sets one bit
        // between 0x200 and 0x200000. For example, 643 sets 0x80000, which only the title color
        // mask 0x480002 tests. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 637) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 465) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 458) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 638) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 645) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 466) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 314) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 643) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 952) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so bits a setter sets during this pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals once, so every view in this pass is bound against the
        // same objects.
        AskPhoneNumberViewModel viewModel = this.viewModel;
        DialingCodeListViewProvider dialingCodeListViewProvider = this.dialingCodeListViewProvider;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        int dropdownVisibility = 0;
        boolean viewModelNextButtonEnabled = false;
        int labelVisibility = 0;
        String viewModelDialingCodeText = null;
        List viewModelDialingCodes = null;
        String viewModelInputPhoneNumber = null;

        // 0x4001fd is the union of all masks that need view-model data: bits 0x1 and 0x4, bits 0x8
        // through 0x100, and the full-rebind bit.
        if ((dirtyFlags & 0x4001fdL) != 0) {
            if ((dirtyFlags & 0x400081L) != 0) {
                // With no view model the dropdown counts as closed, so the list and the icon
                // become GONE.
                boolean viewModelDropdownOpen = false;
                if (viewModel != null) {
                    viewModelDropdownOpen = viewModel.isDropdownOpen();
                }
                if(viewModelDropdownOpen) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                dropdownVisibility = viewModelDropdownOpen ? View.VISIBLE : View.GONE;
            }
            // Example: fieldId 185 sets 0x10, and 0x10 & 0x400011 is nonzero, so only the selected
            // code's text is read here and later written to dialingCodeText. With no selection the
            // text stays null.
            if ((dirtyFlags & 0x400011L) != 0) {
                DialingCode viewModelSelectedDialingCode = null;
                if (viewModel != null) {
                    viewModelSelectedDialingCode = viewModel.getSelectedDialingCode();
                }
                if (viewModelSelectedDialingCode != null) {
                    viewModelDialingCodeText = viewModelSelectedDialingCode.getDialingCode();
                }
            }
            // The codes are read when the provider changes too (bit 0x4), because the adapter call
            // below always passes the item binding and the list together.
            if ((dirtyFlags & 0x400105L) != 0 && viewModel != null) {
                viewModelDialingCodes = viewModel.getDialingCodes();
            }
            if ((dirtyFlags & 0x400021L) != 0 && viewModel != null) {
                viewModelInputPhoneNumber = viewModel.getPhoneNumber();
            }
            if ((dirtyFlags & 0x400009L) != 0) {
                // The label stays GONE until a code is selected, and also when no view model is
                // bound.
                boolean viewModelDialingCodeSelected = false;
                if (viewModel != null) {
                    viewModelDialingCodeSelected = viewModel.isDialingCodeSelected();
                }
                if(viewModelDialingCodeSelected) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                labelVisibility = viewModelDialingCodeSelected ? View.VISIBLE : View.GONE;
            }
            // The next button stays disabled when no view model is bound.
            if ((dirtyFlags & 0x400041L) != 0 && viewModel != null) {
                viewModelNextButtonEnabled = viewModel.isNextButtonEnabled();
            }
        }
        // Rebinds the list when the codes, the provider or everything changed. A null provider
        // leaves dialingCodeItemBind null, and that null is still passed to the adapter.
        long dialingCodeListFlags = dirtyFlags & 0x400105L;
        OnItemBind dialingCodeItemBind = null;
        if (dialingCodeListFlags != 0 && dialingCodeListViewProvider != null) {
            dialingCodeItemBind = dialingCodeListViewProvider.itemBind;
        }

        int themeViewModelPrimaryTextColor = 0;
        Drawable themeViewModelArrowDrawable = null;
        int themeViewModelSeparatorColor = 0;
        Drawable themeViewModelSecondaryButtonBackground = null;
        ColorStateList themeViewModelSecondaryButtonTextColor = null;
        Drawable themeViewModelPrimaryButtonBackground = null;
        ColorStateList themeViewModelPrimaryButtonTextColor = null;
        Drawable themeViewModelListBackground = null;
        int themeViewModelSecondaryTextColor = 0;
        Drawable themeViewModelPanelBackground = null;
        int themeViewModelHighlightTextColor = 0;
        Drawable themeViewModelDropdownIcon = null;
        int themeViewModelInputTextColor = 0;
        // 0x7ffe02 covers the theme slot bit 0x2, each single-property bit from 0x200 to 0x200000,
        // and the full-rebind bit. With a null theme the colors stay 0 and the drawables null, and
        // those defaults are still written to the views below.
        if ((dirtyFlags & 0x7ffe02L) != 0) {
            if ((dirtyFlags & 0x400802L) != 0 && themeViewModel != null) {
                themeViewModelPrimaryTextColor = themeViewModel.getPrimaryTextColor();
            }
            if ((dirtyFlags & 0x408002L) != 0 && themeViewModel != null) {
                themeViewModelSecondaryButtonBackground = themeViewModel.getSecondaryButtonBackground();
            }
            if ((dirtyFlags & 0x410002L) != 0 && themeViewModel != null) {
                themeViewModelSecondaryButtonTextColor = themeViewModel.getSecondaryButtonTextColor();
            }
            if ((dirtyFlags & 0x420002L) != 0 && themeViewModel != null) {
                themeViewModelPrimaryButtonBackground = themeViewModel.getPrimaryButtonBackground();
            }
            if ((dirtyFlags & 0x440002L) != 0 && themeViewModel != null) {
                themeViewModelPrimaryButtonTextColor = themeViewModel.getPrimaryButtonTextColor();
            }
            if ((dirtyFlags & 0x500002L) != 0 && themeViewModel != null) {
                themeViewModelListBackground = themeViewModel.getListBackground();
            }
            if ((dirtyFlags & 0x400402L) != 0 && themeViewModel != null) {
                themeViewModelSecondaryTextColor = themeViewModel.getSecondaryTextColor();
            }
            if ((dirtyFlags & 0x400202L) != 0 && themeViewModel != null) {
                themeViewModelPanelBackground = themeViewModel.getPanelBackground();
            }
            if ((dirtyFlags & 0x480002L) != 0 && themeViewModel != null) {
                themeViewModelHighlightTextColor = themeViewModel.getHighlightTextColor();
            }
            if ((dirtyFlags & 0x401002L) != 0 && themeViewModel != null) {
                // The arrow image is not taken from a dedicated getter; the theme is asked for a
                // themed form of a fixed drawable resource.
                themeViewModelArrowDrawable = themeViewModel.getThemedDrawable(R.drawable.onboarding_arrow_down);
            }
            if ((dirtyFlags & 0x402002L) != 0 && themeViewModel != null) {
                themeViewModelSeparatorColor = themeViewModel.getSeparatorColor();
            }
            if ((dirtyFlags & 0x600002L) != 0 && themeViewModel != null) {
                themeViewModelDropdownIcon = themeViewModel.getDropdownIcon();
            }
            if ((dirtyFlags & 0x404002L) != 0 && themeViewModel != null) {
                themeViewModelInputTextColor = themeViewModel.getInputTextColor();
            }
        }
        // Each write below runs only when its own mask matches. For example, the title color mask
        // 0x480002 matches a new theme, the highlight-color bit, or a full rebind.
        if ((dirtyFlags & 0x480002L) != 0) {
            this.titleText.setTextColor(themeViewModelHighlightTextColor);
        }
        if ((dirtyFlags & 0x400402L) != 0) {
            this.subtitleText.setTextColor(themeViewModelSecondaryTextColor);
        }
        if ((dirtyFlags & 0x400202L) != 0) {
            this.world.setBackground(themeViewModelPanelBackground);
        }
        // Listeners, click feedback and the text watcher depend on no variable, so they are
        // installed only when the full-rebind bit is set.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.dialingCodeArrowImage.setOnClickListener(dialingCodeArrowClickListener);
            DataBindingExtensions.setClickFeedbackEnabled(this.dialingCodeArrowImage, true);
            this.dialingCodeText.setOnClickListener(dialingCodeTextClickListener);
            DataBindingExtensions.setClickFeedbackEnabled(this.dialingCodeText, true);
            this.nextButton.setOnClickListener(nextButtonClickListener);
            DataBindingExtensions.setClickFeedbackEnabled(this.nextButton, true);
            this.dropdownIconImage.setOnClickListener(dropdownIconClickListener);
            // Only the attribute-changed listener is passed, with the before, on and after hooks
            // left null. It fires on edits and copies the text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, null, phoneNumberInputandroidTextAttrChanged);
            this.secondaryButton.setOnClickListener(secondaryButtonClickListener);
            DataBindingExtensions.setClickFeedbackEnabled(this.secondaryButton, true);
        }
        if ((dirtyFlags & 0x401002L) != 0) {
            this.dialingCodeArrowImage.setImageDrawable(themeViewModelArrowDrawable);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            this.pitch.setBackground(themeViewModelListBackground);
        }
        // The list view and the dropdown icon share one visibility value, so they appear and
        // disappear together.
        if ((dirtyFlags & 0x400081L) != 0) {
            this.pitch.setVisibility(dropdownVisibility);
            this.dropdownIconImage.setVisibility(dropdownVisibility);
        }
        if (dialingCodeListFlags != 0) {
            // Wraps the provider's OnItemBind as the item binding and hands the current codes to
            // the list's adapter. The remaining arguments are left null.
            BindingRecyclerViewAdapters.setAdapter(this.pitch, BindingCollectionAdapters.toItemBinding(dialingCodeItemBind), viewModelDialingCodes, null, null, null, null);
        }
        if ((dirtyFlags & 0x400802L) != 0) {
            // One primary color is used for the dialing code's hint and text and for its label.
            this.dialingCodeText.setHintTextColor(themeViewModelPrimaryTextColor);
            this.dialingCodeText.setTextColor(themeViewModelPrimaryTextColor);
            this.dialingCodeLabelText.setTextColor(themeViewModelPrimaryTextColor);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            TextViewBindingAdapter.setText(this.dialingCodeText, viewModelDialingCodeText);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            this.nextButton.setBackground(themeViewModelPrimaryButtonBackground);
        }
        if ((dirtyFlags & 0x400041L) != 0) {
            this.nextButton.setEnabled(viewModelNextButtonEnabled);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            this.nextButton.setTextColor(themeViewModelPrimaryButtonTextColor);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.dropdownIconImage.setImageDrawable(themeViewModelDropdownIcon);
        }
        if ((dirtyFlags & 0x400009L) != 0) {
            this.dialingCodeLabelText.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x404002L) != 0) {
            this.phoneNumberInput.setHintTextColor(themeViewModelInputTextColor);
            this.phoneNumberInput.setTextColor(themeViewModelInputTextColor);
        }
        if ((dirtyFlags & 0x400021L) != 0) {
            // Pushes the view model's number into the field. Typing goes back to the view model
            // through the inverse listener.
            TextViewBindingAdapter.setText(this.phoneNumberInput, viewModelInputPhoneNumber);
        }
        if ((dirtyFlags & 0x402002L) != 0) {
            // Each separator gets a new ColorDrawable on every pass that matches this mask.
            this.phoneNumberSeparator.setBackground(new ColorDrawable(themeViewModelSeparatorColor));
            this.phoneNumberSeparator2.setBackground(new ColorDrawable(themeViewModelSeparatorColor));
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            this.secondaryButton.setBackground(themeViewModelSecondaryButtonBackground);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            this.secondaryButton.setTextColor(themeViewModelSecondaryButtonTextColor);
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Ids 1 and 2, the dialing code text and its arrow, both call onDialingCodeClicked. Every
        // case does nothing when no view model is bound.
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                AskPhoneNumberViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDialingCodeClicked();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                AskPhoneNumberViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDialingCodeClicked();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                AskPhoneNumberViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondaryButtonClicked();
                }
                break;
            }
            case 4: {
                boolean viewModelJavaLangObjectNull = false;
                AskPhoneNumberViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNextButtonClicked();
                }
                break;
            }
            case 5: {
                boolean viewModelJavaLangObjectNull = false;
                AskPhoneNumberViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The dropdown icon passes the current selection back to selectDialingCode
                    // instead of choosing a different code.
                    DialingCode viewModelSelectedDialingCode = viewModel.getSelectedDialingCode();
                    viewModel.selectDialingCode(viewModelSelectedDialingCode);
                }
                break;
            }
        }
    }
    /**
     * Starts nonzero, but the constructor's invalidateAll replaces it with 0x400000 before any
     * pass runs. Every read and write of this field happens under the object lock.
     */
    private  long mDirtyFlags = 0xffffffff;
}
