/*
 * Binds the offer screen: it maps the inflated layout into the base class's view fields, watches
 * the offer and theme view models, and on each rebind pushes theme colors, drawables and click
 * listeners into the views. Setters and property callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates just the views
 * whose masks they hit. Bit 0x100 means a full refresh and is in every mask. Clicks arrive through
 * the shared generated listener as small source ids and go to the offer view model, which is read
 * at click time.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;

public class ActivityOrangeSelectionOfferBindingImpl extends ActivityOrangeSelectionOfferBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Views that carry an id but no binding expression take slots 8 to 10, after the eight tagged
     * views in slots 0 to 7, which gives the 11-slot array built in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guidelineLeft, 8);
        sViewsWithIds.put(R.id.guidelineRight, 9);
        sViewsWithIds.put(R.id.orange_best_community, 10);
    }
    /**
     * There is one listener per clickable button, each tagged with the source id that
     * onCallbackClick switches on: 1 for primaryButton, 2 for secondaryButton and 3 for
     * skipButton, as attached in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityOrangeSelectionOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 11-element array, with tagged views at
        // their tag index and the views listed in sViewsWithIds at their mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityOrangeSelectionOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the offer view model and slot 1 for
        // the theme view model, matching the updateRegistration calls in the setters. Array
        // indices must agree with the layout tags; for example, slot 4 is primaryButton and slot 1
        // is iconImage.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The tags are cleared once each view has been mapped into its slot, and setRootTag stores
        // the binding on the root so it can be retrieved from that view later.
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        this.secondaryButton.setTag(null);
        this.skipButton.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so that the first executeBindings can
        // attach them to the buttons.
        mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones initial flags with 0x100 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Assigning 0x100 rather than OR-ing it is enough, because 0x100 on its own selects every
     * binding branch in executeBindings.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (649 == variableId) {
            setViewModel((com.fenlerix.android.mobile.viewmodels.login.OrangeSelectionOfferViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.login.OrangeSelectionOfferViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(649);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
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
                return onChangeViewModel((com.fenlerix.android.mobile.viewmodels.login.OrangeSelectionOfferViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change is tracked here, since none of this view model's properties are
     * bound to views.
     */
    private boolean onChangeViewModel(com.fenlerix.android.mobile.viewmodels.login.OrangeSelectionOfferViewModel ViewModel, int fieldId) {
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each watched theme property sets its own bit: 461 to 0x4 for the icon, 465 to 0x8 for the
     * primary text color, 591 to 0x10 for the button background, 309 to 0x20 for the secondary
     * background, 311 to 0x40 for the secondary text color and 645 to 0x80 for the background
     * color. For example, a change to 465 sets 0x8, which only mask 0x10a tests, so only the three
     * text colors are reapplied. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 461) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 465) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 591) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 645) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            mDirtyFlags = 0;
        }
        // These are the defaults used when the theme view model is null: colors stay 0 and
        // drawables stay null, and they are still applied to the views.
        android.graphics.drawable.Drawable roundedRectColorDrawable = null;
        android.content.res.ColorStateList themeViewModelIsAcceptedToCGUToColorStateList = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = this.themeViewModel;
        int themeViewModelNavigationBarColor = 0;
        android.graphics.drawable.Drawable themeViewModelTintableIcon = null;
        int themeViewModelPrimaryTextColor = 0;
        android.graphics.drawable.Drawable themeViewModelSecondaryBackgroundDrawable = null;
        int themeViewModelWelcomeTextColor = 0;

        // Each mask is the property's bit plus 0x2 for a new theme object and 0x100 for a full
        // refresh; here 0x106 is 0x100 | 0x4 | 0x2.
        if ((dirtyFlags & 0x106L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelTintableIcon = themeViewModel.getTintableIcon();
                }
        }
        // The rounded background is rebuilt on every pass that hits 0x112, even with a null theme
        // view model, in which case color 0 is used.
        if ((dirtyFlags & 0x112L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelNavigationBarColor = themeViewModel.getNavigationBarColor();
                }


                // the icon view is passed in; the resulting drawable is the primary button's background
                roundedRectColorDrawable = com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.iconImage, 21.6f, themeViewModelNavigationBarColor);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

                if (themeViewModel != null) {
                    themeViewModelPrimaryTextColor = themeViewModel.getPrimaryTextColor();
                }
        }
        if ((dirtyFlags & 0x122L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelSecondaryBackgroundDrawable = themeViewModel.getSecondaryBackgroundDrawable();
                }
        }
        if ((dirtyFlags & 0x142L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelIsAcceptedToCGUToColorStateList = themeViewModel.getAlertButtonBackground();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelWelcomeTextColor = themeViewModel.getWelcomeTextColor();
                }
        }

        // The static parts are bound only on a full refresh: the three click listeners and the
        // underlined skip text, which depends on no variable.
        if ((dirtyFlags & 0x100L) != 0) {

            com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClickListener(this.primaryButton, mCallback1);
            com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClickListener(this.secondaryButton, mCallback2);
            com.fenlerix.android.bindingextensions.DataBindingExtensions.setUnderlinedText(this.skipButton, this.skipButton.getResources().getString(R.string.mobistar_skip_account));
            com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClickListener(this.skipButton, mCallback3);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.secondaryButton.setTextColor(themeViewModelIsAcceptedToCGUToColorStateList);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            this.iconImage.setImageDrawable(themeViewModelTintableIcon);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            this.primaryButton.setTextColor(themeViewModelPrimaryTextColor);
            this.titleText.setTextColor(themeViewModelPrimaryTextColor);
            this.descriptionText.setTextColor(themeViewModelPrimaryTextColor);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            this.primaryButton.setBackground(roundedRectColorDrawable);
        }
        // A new ColorDrawable is created on each pass that hits mask 0x182, built from the welcome
        // text color.
        if ((dirtyFlags & 0x182L) != 0) {

            this.backgroundView.setBackground(new android.graphics.drawable.ColorDrawable(themeViewModelWelcomeTextColor));
        }
        if ((dirtyFlags & 0x122L) != 0) {

            this.secondaryButton.setBackground(themeViewModelSecondaryBackgroundDrawable);
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                com.fenlerix.android.mobile.viewmodels.login.OrangeSelectionOfferViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAccept();
                }
                break;
            }
            case 3: {
                com.fenlerix.android.mobile.viewmodels.login.OrangeSelectionOfferViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMoreInfo();
                }
                break;
            }
            case 1: {
                com.fenlerix.android.mobile.viewmodels.login.OrangeSelectionOfferViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDecline();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
