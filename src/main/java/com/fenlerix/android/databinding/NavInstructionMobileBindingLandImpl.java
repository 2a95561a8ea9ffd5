/*
 * Keeps a navigation instruction bar layout in step with three observable view models: theme,
 * instruction and bar. The setters and the field-change callbacks only set bits in a shared
 * dirty-flag mask under the object lock and then request a rebind. executeBindings takes and
 * clears that mask, reads only the view-model values whose bits are set, derives visibility states
 * from them, and writes only to the views those bits affect. Bits 0x1, 0x2 and 0x4 mark a whole
 * view model being replaced, higher bits up to 0x20000 mark single properties, and 0x40000 means
 * refresh everything. Bits from 0x80000 upward are set only on a local copy during one pass to
 * record which branch a condition took.
 */
package com.fenlerix.android.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.navigation.views.bindingextensions.GuidanceBindingExtensions;
import com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel;

/**
 * Implements the callback listener so that clicks wrapped by mClickCallback, created with id 1,
 * arrive in onCallbackClick.
 */
public class NavInstructionMobileBindingLandImpl extends NavInstructionMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Built once in the constructor and attached to the root frame only when the full-refresh bit
     * 0x40000 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NavInstructionMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 10 views of the layout, indices 0 to 9, and hands them over as an
        // array whose positions the private constructor relies on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }
    private NavInstructionMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots, one per view model, matching registration ids 0,
        // 1 and 2 used by the setters; the array casts must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the layout tags that were used to find each view, now that the views are held in
        // fields.
        this.guidanceInstructionDistanceText.setTag(null);
        this.guidanceInstructionDistanceUnitText.setTag(null);
        this.guidanceInstructionIconImage.setTag(null);
        this.guidanceText.setTag(null);
        this.guidanceInstructionSecondaryIconImage.setTag(null);
        this.instructionDistanceToManeuverTextView.setTag(null);
        // The root frame at index 0 is kept only here, because the base constructor has no
        // parameter for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.reroutingLayout.setTag(null);
        this.roadsLabel.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mClickCallback = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings writes every view once.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because every view write in executeBindings is guarded by a mask
     * that contains 0x40000, so any pending specific bits are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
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
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (369 == variableId) {
            setInstructionViewModel((com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel) variable);
        }
        else if (352 == variableId) {
            setBarViewModel((com.fenlerix.navigation.views.bar.GuidanceBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Moves the slot-0 observer from the old theme model to the new one, so its later property
        // changes reach onFieldChange with localFieldId 0; bit 0x1 is in every theme-dependent
        // mask.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its theme variable changed, separately from
        // scheduling the view update.
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setInstructionViewModel(@Nullable com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel InstructionViewModel) {
        // Same pattern as the theme setter, with slot 1 and bit 0x2, which is in every
        // instruction-dependent mask.
        updateRegistration(1, InstructionViewModel);
        this.mInstructionViewModel = InstructionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(369);
        requestRebind();
    }
    @Override
    public void setBarViewModel(@Nullable com.fenlerix.navigation.views.bar.GuidanceBarViewModel BarViewModel) {
        // Slot 2 and bit 0x4; the bar model is read again when a click happens, in
        // onCallbackClick.
        updateRegistration(2, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(352);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot chosen in the setters; returning true asks the
        // base class to rebind, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeInstructionViewModel((com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel) object, fieldId);
            case 2 :
                return onChangeBarViewModel((com.fenlerix.navigation.views.bar.GuidanceBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means all properties changed, so it sets the same bit as replacing the object;
     * each other known id sets one bit, for example 321 sets 0x8, which appears only in the
     * instruction-distance colour mask 0x40009.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 321) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 322) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Eleven property ids each map to one bit. For example, 118 sets 0x100, which is in both
     * 0x58102 (loading and progress) and 0x40182 (navigating and guidance visibility), so one
     * change can update both groups of views.
     */
    private boolean onChangeInstructionViewModel(com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel InstructionViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 785) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 402) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 622) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 621) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 404) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 403) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 401) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 712) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 617) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a change to the whole object is tracked for the bar model.
     */
    private boolean onChangeBarViewModel(com.fenlerix.navigation.views.bar.GuidanceBarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view models are read into locals once, so a setter running on another thread cannot
        // swap them mid-pass; when a model is null its values keep their defaults of 0, false or
        // null.
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        GuidanceInstructionViewModel instructionViewModel = mInstructionViewModel;
        int instructionDistanceColor = 0;
        int reroutingColor = 0;
        int loadingColor = 0;
        int guidanceTextColor = 0;
        Drawable guidanceInstructionIconDrawable = null;
        boolean navigatingInProgress = false;
        Bitmap secondaryIconBitmap = null;
        boolean loading = false;
        String instructionViewModelGuidanceText = null;
        String instructionDistanceUnit = null;
        NavigationState navigationState = null;
        String instructionDistance = null;
        boolean hasSecondaryIcon = false;
        int secondaryIconVisibility = 0;
        boolean rerouting = false;
        boolean showGuidance = false;
        boolean loadingOrRerouting = false;
        int guidanceVisibility = 0;
        int reroutingVisibility = 0;
        boolean loadingHidden = false;
        boolean showProgress = false;
        int progressVisibility = 0;

        // 0x4027b is the union of the four theme colour masks, so the whole block is skipped when
        // no theme input changed.
        if ((dirtyFlags & 0x4027bL) != 0) {
            // 0x40009 combines full refresh 0x40000, theme property 0x8 and theme replacement 0x1.
            if ((dirtyFlags & 0x40009L) != 0) {
                    if (themeViewModel != null) {
                        // With a null theme the colour stays 0, which setTextColor takes as fully
                        // transparent.
                        instructionDistanceColor = themeViewModel.getColor(com.fenlerix.android.R.color.GuidanceBarInstructionDistanceColor);
                    }
            }
            if ((dirtyFlags & 0x40041L) != 0) {
                    if (themeViewModel != null) {
                        reroutingColor = themeViewModel.getColor(com.fenlerix.android.R.color.GuidanceBarReroutingColor);
                    }
            }
            if ((dirtyFlags & 0x40011L) != 0) {
                    if (themeViewModel != null) {
                        guidanceTextColor = themeViewModel.getGuidanceTextColor();
                    }
            }
            if ((dirtyFlags & 0x40021L) != 0) {
                    if (themeViewModel != null) {
                        loadingColor = themeViewModel.getColor(com.fenlerix.android.R.color.GuidanceBarLoadingColor);
                    }
            }
        }
        // 0x7ff83 is the union of every mask that reads the instruction model in this block.
        if ((dirtyFlags & 0x7ff83L) != 0) {
            // 0x58102 combines full refresh, property bits 0x10000, 0x8000 and 0x100, and object
            // bit 0x2, which together cover every input of the progress visibility.
            if ((dirtyFlags & 0x58102L) != 0) {
                    if (instructionViewModel != null) {
                        // read instructionViewModel.loading
                        loading = instructionViewModel.isLoading();
                    }
                // Records the branch taken: 0x100000 if loading, else 0x80000. The 0x80000 bit
                // later causes rerouting to be read, because loadingOrRerouting then depends on
                // it.
                if((dirtyFlags & 0x58102L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x42002L) != 0) {
                    if (instructionViewModel != null) {
                        // read instructionViewModel.secondaryIconBitmap
                        secondaryIconBitmap = instructionViewModel.getSecondaryIconBitmap();
                    }
            }
            if ((dirtyFlags & 0x44002L) != 0) {
                    if (instructionViewModel != null) {
                        // read instructionViewModel.guidanceText
                        instructionViewModelGuidanceText = instructionViewModel.getGuidanceText();
                    }
            }
            if ((dirtyFlags & 0x40802L) != 0) {
                    if (instructionViewModel != null) {
                        // read instructionViewModel.instructionDistanceUnit
                        instructionDistanceUnit = instructionViewModel.getInstructionDistanceUnit();
                    }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                    if (instructionViewModel != null) {
                        // read instructionViewModel.navigationState
                        navigationState = instructionViewModel.getNavigationState();
                    }
            }
            if ((dirtyFlags & 0x40182L) != 0) {
                    if (instructionViewModel != null) {
                        // read instructionViewModel.navigatingInProgress
                        navigatingInProgress = instructionViewModel.getNavigatingInProgress();
                    }
                // Sets 0x400000 when navigating, which makes the rerouting read and showGuidance =
                // !rerouting happen below, or 0x200000 when not.
                if((dirtyFlags & 0x40182L) != 0) {
                    if(navigatingInProgress) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x40402L) != 0) {
                    if (instructionViewModel != null) {
                        // read instructionViewModel.instructionDistance
                        instructionDistance = instructionViewModel.getInstructionDistance();
                    }
            }
            if ((dirtyFlags & 0x40203L) != 0) {
                    if (instructionViewModel != null) {
                        // read instructionViewModel.guidanceInstructionIconDrawable
                        guidanceInstructionIconDrawable = instructionViewModel.getGuidanceInstructionIconDrawable();
                    }
            }
            if ((dirtyFlags & 0x41002L) != 0) {
                    if (instructionViewModel != null) {
                        // read instructionViewModel.hasSecondaryIcon
                        hasSecondaryIcon = instructionViewModel.getHasSecondaryIcon();
                    }
                if((dirtyFlags & 0x41002L) != 0) {
                    if(hasSecondaryIcon) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read instructionViewModel.hasSecondaryIcon ? VISIBLE : GONE
                    secondaryIconVisibility = ((hasSecondaryIcon) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Rerouting is read only if loading was false or navigating was true. With loading true
        // and navigating false the read is skipped and rerouting stays false, which neither result
        // then uses.
        if ((dirtyFlags & 0x480000L) != 0) {
                if (instructionViewModel != null) {
                    // read instructionViewModel.rerouting
                    rerouting = instructionViewModel.isRerouting();
                }
            if ((dirtyFlags & 0x400000L) != 0) {
                    showGuidance = !rerouting;
            }
        }
        if ((dirtyFlags & 0x58102L) != 0) {
                // read instructionViewModel.loading ? true : instructionViewModel.rerouting
                loadingOrRerouting = ((loading) ? (true) : (rerouting));
            if((dirtyFlags & 0x58102L) != 0) {
                // 0x40000000 marks the true branch, which is what lets loadingHidden be read
                // further down.
                if(loadingOrRerouting) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        if ((dirtyFlags & 0x40182L) != 0) {
                // read instructionViewModel.navigatingInProgress ? !instructionViewModel.rerouting : false
                showGuidance = ((navigatingInProgress) ? (showGuidance) : (false));
            if((dirtyFlags & 0x40182L) != 0) {
                if(showGuidance) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }
                guidanceVisibility = ((showGuidance) ? (View.VISIBLE) : (View.GONE));
                // The two visibilities are always opposite, so exactly one of the two views is
                // shown.
                reroutingVisibility = ((showGuidance) ? (View.GONE) : (View.VISIBLE));
        }
        // loadingHidden is consulted only when loading or rerouting is true; otherwise
        // showProgress stays false.
        if ((dirtyFlags & 0x40000000L) != 0) {
                if (instructionViewModel != null) {
                    // read instructionViewModel.loadingHidden
                    loadingHidden = instructionViewModel.isLoadingHidden();
                }
                showProgress = !loadingHidden;
        }
        if ((dirtyFlags & 0x58102L) != 0) {
                // progress is shown while loading or rerouting, unless hidden
                showProgress = ((loadingOrRerouting) ? (showProgress) : (false));
            if((dirtyFlags & 0x58102L) != 0) {
                if(showProgress) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                progressVisibility = ((showProgress) ? (View.VISIBLE) : (View.GONE));
        }
        // Each view write reuses the mask of the value it uses, so a view is touched only when one
        // of its inputs changed.
        if((dirtyFlags & 0x40402L) != 0) {
            TextViewBindingAdapter.setText(this.guidanceInstructionDistanceText, instructionDistance);
        }
        if((dirtyFlags & 0x40009L) != 0) {
            this.guidanceInstructionDistanceText.setTextColor(instructionDistanceColor);
            this.guidanceInstructionDistanceUnitText.setTextColor(instructionDistanceColor);
        }
        if((dirtyFlags & 0x40802L) != 0) {
            TextViewBindingAdapter.setText(this.guidanceInstructionDistanceUnitText, instructionDistanceUnit);
        }
        // 0x40203 includes theme bit 0x1, because the fallback icon comes from the theme; if both
        // the instruction icon and the theme are null, the image is cleared.
        if((dirtyFlags & 0x40203L) != 0) {
            // falls back to the theme's icon when the instruction has none
            this.guidanceInstructionIconImage.setImageDrawable(((guidanceInstructionIconDrawable) == (null)) ? (((themeViewModel) != (null)) ? (themeViewModel.getDefaultInstructionIconDrawable()) : (null)) : (guidanceInstructionIconDrawable));
        }
        if((dirtyFlags & 0x40182L) != 0) {
            this.guidanceText.setVisibility(guidanceVisibility);
            this.reroutingLayout.setVisibility(reroutingVisibility);
        }
        if((dirtyFlags & 0x41002L) != 0) {
            this.guidanceInstructionSecondaryIconImage.setVisibility(secondaryIconVisibility);
        }
        if((dirtyFlags & 0x42002L) != 0) {
            this.guidanceInstructionSecondaryIconImage.setImageBitmap(secondaryIconBitmap);
        }
        if((dirtyFlags & 0x44002L) != 0) {
            TextViewBindingAdapter.setText(this.instructionDistanceToManeuverTextView, instructionViewModelGuidanceText);
        }
        if((dirtyFlags & 0x40011L) != 0) {
            this.instructionDistanceToManeuverTextView.setTextColor(guidanceTextColor);
        }
        // The callback object never changes, so it is attached only on a full refresh.
        if((dirtyFlags & 0x40000L) != 0) {
            this.mboundView0.setOnClickListener(mClickCallback);
        }
        if((dirtyFlags & 0x58102L) != 0) {
            // progressBar is a LoadingView, which also takes the theme loading colour below.
            this.progressBar.setVisibility(progressVisibility);
        }
        if((dirtyFlags & 0x40021L) != 0) {
            this.progressBar.setLoadingColor(loadingColor);
        }
        if((dirtyFlags & 0x40041L) != 0) {
            this.roadsLabel.setTextColor(reroutingColor);
        }
        // roadsLabel gets its text colour from the theme and its content from the navigation state
        // through the extension adapter.
        if((dirtyFlags & 0x60002L) != 0) {
            GuidanceBindingExtensions.bindNavigationState(this.roadsLabel, navigationState);
        }
    }
    @Override
    public final void onCallbackClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // barViewModel
        com.fenlerix.navigation.views.bar.GuidanceBarViewModel barViewModel = mBarViewModel;
        // barViewModel != null
        boolean barViewModelJavaLangObjectNull = false;



        barViewModelJavaLangObjectNull = (barViewModel) != (null);
        if (barViewModelJavaLangObjectNull) {


            barViewModel.onBarClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
