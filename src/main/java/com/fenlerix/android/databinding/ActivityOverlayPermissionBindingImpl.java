/*
 * Binds the overlay permission screen: it maps the layout's seven tagged views and watches the
 * theme and permission view models. On each rebind it applies theme drawables and colors, the
 * extra text visibility and the secondary button label. Setters and property callbacks only set
 * bits in mDirtyFlags and request a rebind, and executeBindings takes and clears the bits and
 * updates only the views whose masks they hit. Bit 0x400 means a full refresh and is in every
 * mask. The two buttons forward clicks to the permission view model through the shared generated
 * listener.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;

public class ActivityOverlayPermissionBindingImpl extends ActivityOverlayPermissionBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * The TextView in slot 4 has no field in the base class; its color follows the subtext color
     * and its visibility follows isExtraTextVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * These are the source ids for onCallbackClick: mCallback5 has id 1 and is attached to
     * secondaryButton, while mCallback6 has id 2 and is attached to primaryButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityOverlayPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so all seven slots come from tagged views, with the root layout in
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private ActivityOverlayPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: slot 0 for the theme view model and slot 1 for the
        // permission view model. Array indices must agree with the layout tags; for example, slot
        // 6 is primaryButton and slot 5 is secondaryButton.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.primaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.subtextView.setTag(null);
        this.iconImage.setTag(null);
        this.secondaryButton.setTag(null);
        // mboundView4 is assigned here, after the base constructor, since the base class has no
        // field for it.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        mCallback5 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, so the first executeBindings can attach them; it
        // overwrites the all-ones initial flags with 0x400 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        if (939 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (666 == variableId) {
            setViewModel((com.fenlerix.android.mobile.onboarding.PermissionOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.android.mobile.onboarding.PermissionOverlayViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(666);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(939);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.fenlerix.android.mobile.onboarding.PermissionOverlayViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to a bit: 641 to 0x4 for the icon, 644 to 0x8 for the status text
     * color, 643 to 0x10 for the subtext color, 313 to 0x20 for the secondary background, 314 to
     * 0x40 for the secondary text colors, 309 to 0x80 for the primary background and 311 to 0x100
     * for the primary text color. For example, 643 sets 0x10, which only mask 0x411 tests, so both
     * subtext views are recolored and nothing else.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 641) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 643) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 314) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 288 sets 0x200, which is in mask 0x602 but not in 0x402, so it updates only the
     * secondary button label and leaves the extra text visibility as it is.
     */
    private boolean onChangeViewModel(com.fenlerix.android.mobile.onboarding.PermissionOverlayViewModel ViewModel, int fieldId) {
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 288) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
        android.graphics.drawable.Drawable themeViewModelIconOverlayPermImage = null;
        int extraTextVisibility = 0;
        android.content.res.ColorStateList themeViewModelSecondaryButtonTextColorsToColorStateList = null;
        android.content.res.ColorStateList themeViewModelTextButtonColorsToColorStateList = null;
        android.graphics.drawable.Drawable themeViewModelPrimaryButtonBackgroundDrawable = null;
        java.lang.String secondaryButtonText = null;
        android.graphics.drawable.Drawable themeViewModelSecondaryButtonBackgroundDrawable = null;
        android.graphics.drawable.Drawable themeViewModelRootLayoutToDrawable = null;
        int subtitleColor = 0;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = this.themeViewModel;
        int titleTextColor = 0;
        com.fenlerix.android.mobile.onboarding.PermissionOverlayViewModel viewModel = this.viewModel;

        // The label block runs for 0x602, and the visibility block nested inside it runs only for
        // 0x402. A null permission view model gives false for both values, so the extra text is
        // GONE and the button shows the ignore label.
        if ((dirtyFlags & 0x602L) != 0) {

                if ((dirtyFlags & 0x402L) != 0) {
                    boolean viewModelExtraTextVisible = false;
                    if (viewModel != null) {
                        viewModelExtraTextVisible = viewModel.isExtraTextVisible();
                    }
                    if ((dirtyFlags & 0x402L) != 0) {
                        dirtyFlags |= viewModelExtraTextVisible ? 0x1000L : 0x800L;
                    }
                    extraTextVisibility = viewModelExtraTextVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                boolean viewModelUseLaterLabel = false;
                if (viewModel != null) {
                    viewModelUseLaterLabel = viewModel.useLaterLabel();
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    dirtyFlags |= viewModelUseLaterLabel ? 0x4000L : 0x2000L;
                }
                // For example, useLaterLabel true picks R.string.later and false picks
                // R.string.onboarding_ignore_button, both looked up through the button's own
                // resources.
                secondaryButtonText = secondaryButton.getResources().getString(viewModelUseLaterLabel ? R.string.later : R.string.onboarding_ignore_button);
        }
        // Each theme mask is the property bit plus 0x1 for a new theme object and 0x400 for a full
        // refresh; for example, 0x481 is 0x400 | 0x80 | 0x1. The primary button's background comes
        // from getSecondaryBackgroundDrawable.
        if ((dirtyFlags & 0x481L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelPrimaryButtonBackgroundDrawable = themeViewModel.getSecondaryBackgroundDrawable();
                }
        }
        if ((dirtyFlags & 0x501L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelTextButtonColorsToColorStateList = themeViewModel.getAlertButtonBackground();
                }
        }
        if ((dirtyFlags & 0x411L) != 0) {

                if (themeViewModel != null) {
                    subtitleColor = themeViewModel.getSubtextColor();
                }
        }
        if ((dirtyFlags & 0x405L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelIconOverlayPermImage = themeViewModel.getThemedDrawable(R.drawable.onboarding_overlay_permission);
                }
        }
        if ((dirtyFlags & 0x421L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelSecondaryButtonBackgroundDrawable = themeViewModel.getSecondaryButtonBackground();
                }
        }
        if ((dirtyFlags & 0x409L) != 0) {

                if (themeViewModel != null) {
                    titleTextColor = themeViewModel.getTitleTextColor();
                }
        }
        // Mask 0x401 has no property bit, so the root background is refreshed only for a new theme
        // object or a full refresh.
        if ((dirtyFlags & 0x401L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelRootLayoutToDrawable = themeViewModel.getRootViewBackground();
                }
        }
        if ((dirtyFlags & 0x441L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelSecondaryButtonTextColorsToColorStateList = themeViewModel.getSecondaryButtonTextColors();
                }
        }

        if ((dirtyFlags & 0x481L) != 0) {

            this.primaryButton.setBackground(themeViewModelPrimaryButtonBackgroundDrawable);
        }
        // Bound only on a full refresh: both click listeners and the fixed subtext string.
        if ((dirtyFlags & 0x400L) != 0) {

            this.primaryButton.setOnClickListener(mCallback6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtextView, this.subtextView.getResources().getString(R.string.onboarding_overlay_permission_subtext));
            this.secondaryButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.primaryButton.setTextColor(themeViewModelTextButtonColorsToColorStateList);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            this.rootLayout.setBackground(themeViewModelRootLayoutToDrawable);
        }
        // subtextView and the slot-4 view share one color.
        if ((dirtyFlags & 0x411L) != 0) {

            this.subtextView.setTextColor(subtitleColor);
            this.mboundView4.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            this.iconImage.setImageDrawable(themeViewModelIconOverlayPermImage);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.secondaryButton.setBackground(themeViewModelSecondaryButtonBackgroundDrawable);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.secondaryButton.setTextColor(themeViewModelSecondaryButtonTextColorsToColorStateList);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.mboundView4.setVisibility(extraTextVisibility);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            this.statusText.setTextColor(titleTextColor);
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.fenlerix.android.mobile.onboarding.PermissionOverlayViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNextClick();
                }
                break;
            }
            case 2: {
                com.fenlerix.android.mobile.onboarding.PermissionOverlayViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettingsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
