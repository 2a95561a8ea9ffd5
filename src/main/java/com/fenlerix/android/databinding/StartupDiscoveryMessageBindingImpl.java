/*
 * Binds a layout's root, icon, description and action button to a theme view model and a
 * DiscoveryMessageViewModel. Theme changes set bits in mDirtyFlags; executeBindings takes them
 * under the lock and reapplies only the matching drawables and colors. The view model is observed
 * but never read during binding. It is used only when the action button is clicked, where
 * onCallbackClick calls onActionClicked on the current view model.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.galrerio.DiscoveryMessageViewModel;

/**
 * Implements the click Listener so that mCallback1 routes action-button clicks to onCallbackClick.
 */
public class StartupDiscoveryMessageBindingImpl extends StartupDiscoveryMessageBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two guidelines and the title are located by id into slots 4–6 of the 7-entry
        // bindings array; slots 0–3 hold the root, icon, description and button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 4);
        sViewsWithIds.put(R.id.guideline_right, 5);
        sViewsWithIds.put(R.id.title_discovery, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // one bit per bound value to refresh; 0x80 refreshes everything
    private long mDirtyFlags = -1L;

    public StartupDiscoveryMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private StartupDiscoveryMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 2: the theme is observed as local field 0 and the view model as 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.actionButton.setTag(null);
        this.descriptionView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to apply every drawable and color and to install the click
        // listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (211 == variableId) {
            setViewModel((DiscoveryMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel theme) {
        // Bit 0x1 is in every theme mask, so a new theme reapplies all five theme-driven values.
        updateRegistration(0, theme);
        this.theme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DiscoveryMessageViewModel viewModel) {
        // Bit 0x2 is in no executeBindings mask, so setting the view model schedules a pass that
        // changes no view; the new object is picked up at the next click.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((DiscoveryMessageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known theme field maps to one view property: 637 root background (0x4), 965 icon (0x8),
     * 969 description color (0x10), 308 button border (0x20) and 311 button text color (0x40). Id
     * 0 sets 0x1 and refreshes them all.
     */
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 637) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 965) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 969) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 308) {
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
        return false;
    }
    /**
     * Only field id 0 is handled; it sets 0x2, which no binding reads.
     */
    private boolean onChangeViewModel(DiscoveryMessageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so changes made during binding trigger
        // a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel theme = this.theme;
        int themeDiscoveryGalreRioDescriptionColor = 0;
        android.graphics.drawable.Drawable themeOnboardingBackgroundDrawable = null;
        android.graphics.drawable.Drawable themeOnboardingButtonBorderDrawable = null;
        android.graphics.drawable.Drawable themeOnboardingGalreRioIconDrawable = null;
        android.content.res.ColorStateList themeOnboardingButtonTextColor = null;

        // 0xfd is every bit except the view model's 0x2. For example, a change to theme field 969
        // sets 0x10; only the 0x91 checks match, so just the description color is read and
        // applied.
        if ((dirtyFlags & 0xfdL) != 0) {


            // With no theme, each value keeps its null or 0 default, and that default is still
            // applied below.
            if ((dirtyFlags & 0x85L) != 0) {

                    // read theme != null
                if (theme != null) {
                    // read theme.onboardingBackgroundDrawable
                    themeOnboardingBackgroundDrawable = theme.getOnboardingBackgroundDrawable();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    // read theme != null
                if (theme != null) {
                    // read theme.onboardingButtonBorderDrawable
                    themeOnboardingButtonBorderDrawable = theme.getOnboardingButtonBorderDrawable();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read theme != null
                if (theme != null) {
                    // read theme.onboardingButtonTextColor
                    themeOnboardingButtonTextColor = theme.getOnboardingButtonTextColor();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    // read theme != null
                if (theme != null) {
                    themeDiscoveryGalreRioDescriptionColor = theme.getColor(R.color.GalreRioTextDescriptionDiscoveryColor);
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    // read theme != null
                if (theme != null) {
                    themeOnboardingGalreRioIconDrawable = theme.getDrawable(R.drawable.try_and_buy_discovery);
                }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            this.actionButton.setBackground(themeOnboardingButtonBorderDrawable);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.actionButton.setTextColor(themeOnboardingButtonTextColor);
        }
        // The listener is installed only on a full refresh, since it depends on no variable.
        if ((dirtyFlags & 0x80L) != 0) {

                // read actionButton.setOnClickListener(callback1)
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.descriptionView.setTextColor(themeDiscoveryGalreRioDescriptionColor);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.iconView.setImageDrawable(themeOnboardingGalreRioIconDrawable);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.mboundView0.setBackground(themeOnboardingBackgroundDrawable);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DiscoveryMessageViewModel viewModel = this.viewModel;

        // Reads the current view model at click time; without one the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onActionClicked();
        }
    }
}
