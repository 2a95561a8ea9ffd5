/*
 * Drives a slider settings screen from three observable models: the slider model feeds the value
 * text, SeekBar progress and the decrease and increase steps, the settings model supplies back and
 * close actions for a menu status bar view, and the theme model supplies drawables, the text color
 * and the status bar theme. Setters and change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears them and updates only the views whose masks those bits
 * hit. Bit 0x400 from invalidateAll is in every mask and is the only trigger for the title and
 * icon listeners. No child binding takes part in the pass.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel;
import com.fenlerix.androidCommons.viewModel.settings.SliderViewModelWithCallback;
import com.fenlerix.utils.VoidAction;

/**
 * Implements the generated click callback so both icons route into onCallbackClick by source id.
 */
public class FragmentHspDelayPreferenceMobileBindingLandImpl extends FragmentHspDelayPreferenceMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final com.fenlerix.android.mobile.view.menu.MenuStatusBarView menuStatusBar;
    @NonNull
    private final android.widget.ImageView iconLeft;
    @NonNull
    private final android.widget.ImageView iconRight;
    @NonNull
    private final android.widget.TextView titleText;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    // variables
    private FragmentHspDelayPreferenceMobileBindingLandImpl.VoidActionImpl backAction;
    /**
     * Created on first use and reused, rebound to each new settings model through withModel, as
     * backAction is.
     */
    private FragmentHspDelayPreferenceMobileBindingLandImpl.VoidActionImpl1 closeAction;

    public FragmentHspDelayPreferenceMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The includes argument is null because this layout includes nothing. The seven slots are
        // 0 (container) and 4 (SeekBar) for the base class, then 1, 2, 3, 5 and 6 for the status
        // bar, root layout, left icon, right icon and value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private FragmentHspDelayPreferenceMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: the slider, settings and theme models
        // under ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.SeekBar) bindings[4]
            );
        this.menuStatusBar = (com.fenlerix.android.mobile.view.menu.MenuStatusBarView) bindings[1];
        // Clears the tag that mapBindings used to find this view, as is done for each bound view
        // below.
        this.menuStatusBar.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.iconLeft = (android.widget.ImageView) bindings[3];
        this.iconLeft.setTag(null);
        this.iconRight = (android.widget.ImageView) bindings[5];
        this.iconRight.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.sliderContainer.setTag(null);
        this.seekBar.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        firstClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        secondClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Called after every view field is assigned, so the first pass can reach all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags outright, because 0x400 alone already reaches every mask in
                // executeBindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count here, because it has no child binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false and change nothing; a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (181 == variableId) {
            setSliderViewModel((com.fenlerix.androidCommons.viewModel.settings.SliderViewModelWithCallback) variable);
        }
        else if (881 == variableId) {
            setSettingsViewModel((com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel) variable);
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
    public void setSliderViewModel(@Nullable com.fenlerix.androidCommons.viewModel.settings.SliderViewModelWithCallback SliderViewModel) {
        // Re-points the change listener from the old model to the new one under local field 0. A
        // null model just drops the registration, and the next pass writes defaults.
        updateRegistration(0, SliderViewModel);
        this.mSliderViewModel = SliderViewModel;
        synchronized(this) {
            // 0x1 is part of every slider mask, so a new model refreshes the text, the SeekBar
            // binding and the progress.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(@Nullable com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel SettingsViewModel) {
        updateRegistration(1, SettingsViewModel);
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(881);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    // field ids are the generated binding resource ids, 0 meaning all properties
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id matches the slot passed to updateRegistration by each setter; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSliderViewModel((com.fenlerix.androidCommons.viewModel.settings.SliderViewModelWithCallback) object, fieldId);
            case 1 :
                return onChangeSettingsViewModel((com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 marks the whole model (0x1). Id 674 sets 0x8, seen only by the progress masks (0x409),
     * and 678 sets 0x10, seen only by the value text masks (0x411). Other ids are ignored.
     */
    private boolean onChangeSliderViewModel(com.fenlerix.androidCommons.viewModel.settings.SliderViewModelWithCallback SliderViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 674) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 678) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModel(com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel SettingsViewModel, int fieldId) {
        // Only whole-object changes matter for the settings model, because it is read only to
        // build the two actions.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Each theme id maps to one bit and one view: 389 to the background (0x424), 860 to the
        // left icon (0x444), 880 to the thumb (0x484), 865 to the right icon (0x504) and 863 to
        // the text color (0x604). For example, 863 sets 0x200; 0x200 & 0x604 is nonzero, so only
        // the color is re-read and applied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 860) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 880) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 865) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 863) {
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
        // Copies and zeroes the pending bits under the lock, so updates that arrive mid-pass
        // schedule a new pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model these locals keep their defaults (null, 0), and those defaults are
        // still written to the views.
        com.fenlerix.androidCommons.viewModel.settings.SliderViewModelWithCallback sliderViewModel = mSliderViewModel;
        java.lang.String sliderViewModelValueText = null;
        int sliderViewModelProgress = 0;
        VoidActionImpl backActionAndroidxDatabindingViewDataBindingSettingsViewModel = null;
        VoidActionImpl1 closeActionAndroidxDatabindingViewDataBindingSettingsViewModelClose = null;
        com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel settingsViewModel = mSettingsViewModel;
        android.graphics.drawable.Drawable sliderBackgroundDrawable = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        android.graphics.drawable.Drawable iconAndroidxDatabindingViewDataBindingThemeViewModelGetDrawableR2DrawableSettingsLightPlus = null;
        android.graphics.drawable.Drawable sliderThumbDrawable = null;
        android.graphics.drawable.Drawable iconAndroidxDatabindingViewDataBindingThemeViewModelGetDrawableR2DrawableSettingsLightLess = null;
        int valueTextColor = 0;

        // Each read uses the same mask as the write that consumes it, so nothing is fetched for a
        // view that is not updated.
        if ((dirtyFlags & 0x411L) != 0) {

                if (sliderViewModel != null) {
                    // read sliderViewModel.valueText
                    sliderViewModelValueText = sliderViewModel.getValueText();
                }
        }
        if ((dirtyFlags & 0x409L) != 0) {

                if (sliderViewModel != null) {
                    // read sliderViewModel.progress
                    sliderViewModelProgress = sliderViewModel.getProgress();
                }
        }
        // Reuses the cached action objects, rebinding them to the current model. A null settings
        // model leaves both locals null.
        if ((dirtyFlags & 0x402L) != 0) {

                if (settingsViewModel != null) {
                    // read settingsViewModel::back
                    backActionAndroidxDatabindingViewDataBindingSettingsViewModel = (((backAction == null) ? (backAction = new VoidActionImpl()) : backAction)).withModel(settingsViewModel);
                    // read settingsViewModel::close
                    closeActionAndroidxDatabindingViewDataBindingSettingsViewModelClose = (((closeAction == null) ? (closeAction = new VoidActionImpl1()) : closeAction)).withModel(settingsViewModel);
                }
        }
        if ((dirtyFlags & 0x444L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.getDrawable(R.drawable.settings_light_less)
                    iconAndroidxDatabindingViewDataBindingThemeViewModelGetDrawableR2DrawableSettingsLightLess = themeViewModel.getDrawable(R.drawable.settings_light_less);
                }
        }
        if ((dirtyFlags & 0x424L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.getDrawable(R.drawable.hsp_background)
                    sliderBackgroundDrawable = themeViewModel.getDrawable(R.drawable.hsp_background);
                }
        }
        if ((dirtyFlags & 0x504L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.getDrawable(R.drawable.settings_light_plus)
                    iconAndroidxDatabindingViewDataBindingThemeViewModelGetDrawableR2DrawableSettingsLightPlus = themeViewModel.getDrawable(R.drawable.settings_light_plus);
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.getColor(R.color.SettingsHspValueColor)
                    valueTextColor = themeViewModel.getColor(R.color.SettingsHspValueColor);
                }
        }
        if ((dirtyFlags & 0x484L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.getDrawable(R.drawable.settings_btn_light)
                    sliderThumbDrawable = themeViewModel.getDrawable(R.drawable.settings_btn_light);
                }
        }
        if ((dirtyFlags & 0x402L) != 0) {

            // Back and close go straight to the status bar view, and both are null when there is
            // no settings model.
            this.menuStatusBar.setOnBackClicked(backActionAndroidxDatabindingViewDataBindingSettingsViewModel);
            this.menuStatusBar.setOnCloseClicked(closeActionAndroidxDatabindingViewDataBindingSettingsViewModelClose);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // The status bar receives the whole theme model whenever the theme object changes or
            // on a full invalidate.
            this.menuStatusBar.setTheme(themeViewModel);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The title comes from the status bar view's own resources. Only 0x400 sets it and the
            // two listeners, because no model feeds them.
            this.menuStatusBar.setTitle(this.menuStatusBar.getResources().getString(R.string.settings_item_bluetooth_hsp_delay));
            DataBindingExtensions.setOnClickListener(this.iconLeft, secondClickListener);
            DataBindingExtensions.setOnClickListener(this.iconRight, firstClickListener);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            this.rootLayout.setBackground(sliderBackgroundDrawable);
        }
        if ((dirtyFlags & 0x444L) != 0) {

            this.iconLeft.setImageDrawable(iconAndroidxDatabindingViewDataBindingThemeViewModelGetDrawableR2DrawableSettingsLightLess);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            this.iconRight.setImageDrawable(iconAndroidxDatabindingViewDataBindingThemeViewModelGetDrawableR2DrawableSettingsLightPlus);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sliderViewModelValueText);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.titleText.setTextColor(valueTextColor);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Runs only when the slider model object changes or on a full invalidate, not on its
            // property changes.
            com.fenlerix.android.bindingextensions.DataBindingExtensions.bindSeekBar(this.seekBar, sliderViewModel);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // Leaves the SeekBar alone when it already shows the model's progress.
            if (sliderViewModelProgress != this.seekBar.getProgress()) {
                this.seekBar.setProgress(sliderViewModelProgress);
            }
        }
        if ((dirtyFlags & 0x484L) != 0) {

            this.seekBar.setThumb(sliderThumbDrawable);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        if (sourceId == 1) {
            SliderViewModelWithCallback sliderViewModel = mSliderViewModel;
            if (sliderViewModel != null) {
                sliderViewModel.decrease();
            }
        } else if (sourceId == 2) {
            SliderViewModelWithCallback sliderViewModel = mSliderViewModel;
            if (sliderViewModel != null) {
                sliderViewModel.increase();
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Close action for the status bar: execute calls close on the model last passed to withModel,
     * and executeBindings passes only non-null models.
     */
    public static class VoidActionImpl1 implements VoidAction {
        private SettingsViewModel model;

        public VoidActionImpl1 withModel(SettingsViewModel model) {
            this.model = model;
            return this;
        }

        @Override
        public void execute() {
            model.close();
        }
    }

    /**
     * Back action for the status bar, reused and rebound the same way as VoidActionImpl1.
     */
    public static class VoidActionImpl implements VoidAction {
        private SettingsViewModel model;

        public VoidActionImpl withModel(SettingsViewModel model) {
            this.model = model;
            return this;
        }

        @Override
        public void execute() {
            model.back();
        }
    }
}
