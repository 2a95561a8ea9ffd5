/*
 * Binds the sync screen's theme: it maps the layout's six views, watches the theme view model, and
 * on each rebind sets the root background and the colors of the two texts. setThemeViewModel and
 * the theme property callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits and reapplies only the values whose masks they hit. Bit 0x20 is a full
 * refresh and is in every mask.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;

public class ActivityRemoteDbSyncBindingImpl extends ActivityRemoteDbSyncBinding  {

    /**
     * The guidelines and the loading animation have ids but no binding expressions; they fill
     * slots 3 to 5, after the three tagged views in slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.right_guideline, 3);
        sViewsWithIds.put(R.id.left_guideline, 4);
        sViewsWithIds.put(R.id.loading_animation_view, 5);
    }
    /**
     * The root ConstraintLayout from slot 0 is kept here because the base class has no field for
     * it and its background is bound to the theme.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRemoteDbSyncBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityRemoteDbSyncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is titleText and slot 1 is statusText; the 2 is the number of observable
        // registration slots.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Id 938 goes to the theme setter and 1004 to setViewModel; other ids return false.
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (1004 == variableId) {
            setViewModel((com.fenlerix.android.mobile.viewmodels.galrerio.RemoteDbSyncViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.galrerio.RemoteDbSyncViewModel ViewModel) {
    }
    /**
     * Registers the theme view model in slot 0 and sets bit 0x1, which all three masks include, so
     * a new object re-reads every theme value; with null, a null background and color 0 are
     * applied.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.fenlerix.android.mobile.viewmodels.galrerio.RemoteDbSyncViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property 637 sets 0x4 for the root background, 644 sets 0x8 for the status text color and
     * 642 sets 0x10 for the title color. For example, 642 hits only mask 0x31, so only titleText
     * is recolored. Unknown ids return false.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == com.fenlerix.android.BR._all) {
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
        else if (fieldId == 644) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 642) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.fenlerix.android.mobile.viewmodels.galrerio.RemoteDbSyncViewModel ViewModel, int fieldId) {
        if (fieldId == com.fenlerix.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = this.themeViewModel;
        int themeViewModelTitleTextColor = 0;
        android.graphics.drawable.Drawable themeViewModelSignInBackground = null;
        int themeViewModelDescriptionTextColorGetColorRColorOnboardingPageNoteColor = 0;

        if ((dirtyFlags & 0x25L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelSignInBackground = themeViewModel.getRootViewBackground();
                }
        }
        // titleText uses the theme's color for R.color.OnboardingPageNoteColor, while statusText
        // below takes getTitleTextColor.
        if ((dirtyFlags & 0x31L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelDescriptionTextColorGetColorRColorOnboardingPageNoteColor = themeViewModel.getColor(R.color.OnboardingPageNoteColor);
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (themeViewModel != null) {
                    themeViewModelTitleTextColor = themeViewModel.getTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView0.setBackground(themeViewModelSignInBackground);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.titleText.setTextColor(themeViewModelDescriptionTextColorGetColorRColorOnboardingPageNoteColor);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.statusText.setTextColor(themeViewModelTitleTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
