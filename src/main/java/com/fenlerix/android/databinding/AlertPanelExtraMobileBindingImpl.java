/*
 * Binds an alert panel's views to an alert view model, a theme view model, a display helper and an
 * enabled flag, on top of the Android data binding library's ViewDataBinding. Setters and observer
 * callbacks only record which inputs changed, as bits in mDirtyFlags, and then request a rebind.
 * executeBindings later takes and clears those bits, reads the inputs it needs, and derives texts,
 * colours, icons, visibilities and animation timings. It writes only the views whose masks meet
 * the taken bits, then pushes values into two included info-panel bindings, primary and secondary,
 * and runs them in the same pass. The bit 0x400000 that invalidateAll sets is in every change
 * mask, so a full invalidation recomputes and rewrites everything.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.OutlineTextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.alert.AlertDataBindingExtensions;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.icoyote.view.alert.AlertTicksView;
import com.fenlerix.android.icoyote.view.alert.AlertViewBindingExtensions;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.alert.MobileAlertDisplayHelperKt;
import com.fenlerix.android.mobile.view.alert.MobileAlertViewBindingExtensions;
import com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.AlertIconState;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay;

/**
 * Views reach this binding through a 13-slot array. Slots 0 to 7 are bound views, 8 and 9 are the
 * included info panels, and 10 to 12 are views that have ids but carry no bound values.
 */
public class AlertPanelExtraMobileBindingImpl extends AlertPanelExtraMobileBinding {

    /**
     * Describes the included layouts: the container in slot 5 holds two copies of the info-panel
     * layout, placed at binding slots 8 and 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views with no bound values to slots 10 to 12, so mapBindings stores them in
     * the array and the constructor can hand them on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root layout from slot 0, kept so executeBindings can set its clipped corners and corner
     * radius.
     */
    @NonNull
    private final com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout mboundView0;
    // we use the dirty flag to track if a property has been changed
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word. It is cleared by invalidateAll and executeBindings and checked by
     * hasPendingBindings.
     */
    private long mDirtyFlags_1 = -1L;
    static {
        // The size 13 must match the count passed to mapBindings and the highest slot index used
        // below, plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(5, new String[] { "alert_panel_info_mobile", "alert_panel_info_mobile"},
            new int[] { 8, 9},
            new int[] { R.layout.alert_panel_info_mobile, R.layout.alert_panel_info_mobile});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_alert_view, 10);
        sViewsWithIds.put(R.id.alert_info_guideline, 11);
        sViewsWithIds.put(R.id.alert_speed_panel_guideline, 12);
    }

    public AlertPanelExtraMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills an array indexed by the slot
        // numbers used in the static block. The private constructor reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AlertPanelExtraMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable registration slots this binding uses, matching
        // localFieldId cases 0 to 5 in onFieldChange. Each cast ties one array slot to one
        // superclass parameter, so the slot numbers here, in the static block and in the layout
        // must change together.
        super(bindingComponent, root, 6
                , (android.view.View) bindings[7], (androidx.constraintlayout.widget.Guideline) bindings[11], (android.view.AutoResizeOutlineTextView) bindings[4]
                , (com.fenlerix.android.databinding.AlertPanelInfoMobileBinding) bindings[8], (com.fenlerix.android.databinding.AlertPanelInfoMobileBinding) bindings[9], (android.view.OutlineTextView) bindings[6]
                , (com.fenlerix.android.view.ColorizableProgressBar) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[12], (com.fenlerix.android.icoyote.view.alert.AlertTicksView) bindings[2]
                , (android.view.FitBottomImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                );
        // Each bound view's tag is reset to null once mapBindings has found it.
        this.secondaryInfoBackground.setTag(null);
        this.alertText.setTag(null);
        // Attaches the two included info-panel bindings to this binding as children.
        setContainedBinding(this.primaryInfo);
        setContainedBinding(this.secondaryInfo);
        this.extraText.setTag(null);
        this.progressBar.setTag(null);
        this.ticksView.setTag(null);
        this.alertIcon.setTag(null);
        this.mboundView0 = (com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.infoContainer.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then schedules the first
        // full pass, so the views show model values only after that pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are overwritten, not ORed, leaving only 0x400000. That bit is in every change
        // mask in executeBindings, so the next pass recomputes every value and also reapplies the
        // settings made only on a full pass.
        synchronized(this) {
                mDirtyFlags = 0x400000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included panels are invalidated as well, because executeBindings runs their bindings
        // right after pushing values into them.
        primaryInfo.invalidateAll();
        secondaryInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own dirty words under the lock first, then asks each included
        // panel. A pending change in either panel alone is enough to return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (primaryInfo.hasPendingBindings()) {
            return true;
        }
        if (secondaryInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a numeric variable id to its typed setter. An id not listed leaves the binding
        // unchanged and returns false. A value of the wrong type throws ClassCastException at the
        // cast. A null passed for the enabled id throws NullPointerException when it is unboxed
        // into setEnabled's boolean.
        boolean variableSet = true;
        if (49 == variableId) {
            setAlertMuteViewModel((com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel) variable);
        }
        else if (36 == variableId) {
            setAlertDisplayHelper((com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper) variable);
        }
        else if (412 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (61 == variableId) {
            setAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertMuteViewModel(@Nullable com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel AlertMuteViewModel) {
        this.mAlertMuteViewModel = AlertMuteViewModel;
    }
    /**
     * Bit 0x40 is found only in the masks for the primary and secondary header texts, 0x500048 and
     * 0x600048. A new helper therefore rewrites only those two headers.
     */
    @Override
    public void setAlertDisplayHelper(@Nullable com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper AlertDisplayHelper) {
        this.mAlertDisplayHelper = AlertDisplayHelper;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding itself, then schedules a pass; the dirty bit is
        // already set, so that pass sees the change.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is found only in mask 0x400080, which chooses and applies the alert icon's bottom
     * anchor.
     */
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(412);
        super.requestRebind();
    }
    /**
     * updateRegistration(2, ...) moves the observer from the previous theme model to this one
     * under slot 2, which onFieldChange sends to onChangeThemeViewModel. Bit 0x4 then refreshes
     * every theme-derived colour, both panel icons and the theme passed to both panels.
     */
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
    /**
     * Slot 3 observes the alert view model. Bit 0x8 is in every mask that reads that model, so
     * replacing it recomputes all alert content but leaves purely theme-driven writes alone.
     */
    @Override
    public void setAlertViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel) {
        updateRegistration(3, AlertViewModel);
        this.mAlertViewModel = AlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included panels, so LiveData they observe follows the same
     * lifecycle as this binding's alert icon LiveData.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        primaryInfo.setLifecycleOwner(lifecycleOwner);
        secondaryInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change from registration slot localFieldId to the handler for that observable. Slots
     * 1 and 4 are the secondary and primary included panels, and slot 5 is the alert icon
     * LiveData. A true result means a dirty bit was set and a rebind is wanted; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlertMuteViewModel((com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel) object, fieldId);
            case 1 :
                return onChangeSecondaryInfoPanel((com.fenlerix.android.databinding.AlertPanelInfoMobileBinding) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 3 :
                return onChangeAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) object, fieldId);
            case 4 :
                return onChangePrimaryInfoPanel((com.fenlerix.android.databinding.AlertPanelInfoMobileBinding) object, fieldId);
            case 5 :
                return onChangeAlertViewModelGetAlertIcon((androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the whole object. Any other field id on this object is
     * ignored and needs no rebind.
     */
    private boolean onChangeAlertMuteViewModel(com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel AlertMuteViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryInfoPanel(com.fenlerix.android.databinding.AlertPanelInfoMobileBinding SecondaryInfoPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 marks the whole theme dirty through 0x4. Each other accepted id marks one colour: 53
     * sets 0x100 (outline colour and progress bar), 54 sets 0x200 (tick colour), 38 sets 0x400
     * (text colour) and 45 sets 0x800 (info background). Ids not listed return false.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 marks the whole model dirty through 0x8. Ids 676, 680 and 675 set 0x1000, 0x2000 and
     * 0x4000, which only mask 0x40710c contains, so each of them rebinds just the progress bar.
     */
    private boolean onChangeAlertViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 680) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 397) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryInfoPanel(com.fenlerix.android.databinding.AlertPanelInfoMobileBinding PrimaryInfoPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the alert icon LiveData registered during executeBindings. A new value sets 0x20,
     * which only the icon image mask 0x400028 contains.
     */
    private boolean onChangeAlertViewModelGetAlertIcon(androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState> AlertViewModelGetAlertIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears both dirty words under the lock. A setter that runs during the pass
     * re-marks its bit and requests another pass, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Each input is read once into a local, so the whole pass works from one set of references
        // even if a setter replaces a field meanwhile.
        AlertDisplayHelper alertDisplayHelper = mAlertDisplayHelper;
        boolean enabled = mEnabled;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertViewModel alertViewModel = mAlertViewModel;

        // the alert icon is anchored either to the speed panel guideline or to the main alert view
        long enabledFlags = dirtyFlags & 0x400080L;
        int iconAnchorId;
        if (enabledFlags != 0L) {
            if (enabledFlags != 0L) {
                // Records which branch was taken as a bit above the change bits. Later conditions
                // in this method test such branch bits to decide which extra values must be read.
                dirtyFlags |= enabled ? 72057594037927936L : 36028797018963968L;
            }
            if (enabled) {
                iconAnchorId = R.id.alert_speed_panel_guideline;
            } else {
                iconAnchorId = R.id.main_alert_view;
            }
        } else {
            // This 0 is never written to a view, because the anchor is applied only under the same
            // mask 0x400080.
            iconAnchorId = 0;
        }
        Drawable alertIconDrawable = null;
        InformationToDisplay secondaryInformation = null;
        Drawable infoBackgroundDrawable;
        int outlineColor;
        int textColor;
        int ticksColor;
        // Theme-derived values. With no theme model every colour falls back to 0, and the
        // background drawable is still built, using colour 0.
        if ((0x707f0cL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x400204L) != 0L && themeViewModel != null) {
                ticksColor = themeViewModel.getTicksColor();
            } else {
                ticksColor = 0;
            }
            if ((dirtyFlags & 0x400804L) != 0L) {
                int infoBackgroundColor = themeViewModel != null ? themeViewModel.getInfoBackgroundColor() : 0;
                // The rounded background is created for secondaryInfoBackground with all four
                // corners rounded and is filled with the theme's info background colour.
                infoBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(secondaryInfoBackground, 1.0F, RoundedRectDrawableUtils.Corner.ALL, infoBackgroundColor);
            } else {
                infoBackgroundDrawable = null;
            }
            // The outline-colour mask also holds the progress bits 0x1000 to 0x4000, because the
            // progress bar is bound with the outline colour and must be rewritten when either
            // changes.
            if ((dirtyFlags & 0x40710cL) != 0L && themeViewModel != null) {
                outlineColor = themeViewModel.getOutlineColor();
            } else {
                outlineColor = 0;
            }
            if ((0x400404L & dirtyFlags) != 0L && themeViewModel != null) {
                textColor = themeViewModel.getTextColor();
            } else {
                textColor = 0;
            }
        } else {
            infoBackgroundDrawable = null;
            outlineColor = 0;
            ticksColor = 0;
            textColor = 0;
        }
        int gone = 8;
        boolean primaryShown = true;
        String text;
        int textMaxLines;
        boolean textVisible;
        int textVisibility;
        boolean hasTicks;
        boolean extraVisible;
        boolean primaryDisplayable;
        int progressValue;
        AlertProgressBarBehaviour progressBehaviour;
        String secondaryLevelText;
        String secondaryValue;
        String secondaryUnit;
        Drawable secondaryIcon;
        String primaryValue;
        int textAnimationDuration;
        int animate;
        int progressMax;
        String primaryUnit;
        int textAnimationDelay;
        boolean secondaryDisplayable;
        Drawable primaryIcon;
        InformationToDisplay primaryInformation;
        String primaryLevelText;
        // Values from the alert model are computed only when some mask that reads the model is
        // dirty. Otherwise every local keeps a neutral default, and no view write that uses it
        // will run.
        if ((0x7ff16cL & dirtyFlags) != 0L) {
            long textFlags = dirtyFlags & 0x420008L;
            if (textFlags != 0L) {
                if (alertViewModel != null) {
                    text = alertViewModel.getText();
                } else {
                    text = null;
                }
                boolean hasSpace;
                // Worked case: "Road works" contains a space, so maxLines becomes
                // Integer.MAX_VALUE; "Radar" or a null text gives 1.
                if (text != null) {
                    hasSpace = text.contains(" ");
                } else {
                    hasSpace = false;
                }
                if (textFlags != 0L) {
                    dirtyFlags |= hasSpace ? 1152921504606846976L : 576460752303423488L;
                }
                // a text made of several words may wrap, a single word stays on one line
                textMaxLines = hasSpace ? Integer.MAX_VALUE : 1;
            } else {
                text = null;
                textMaxLines = 0;
            }
            long textVisibleFlags = dirtyFlags & 0x400008L;
            if (textVisibleFlags != 0L) {
                if (alertViewModel != null) {
                    textVisible = alertViewModel.isTextVisible();
                } else {
                    textVisible = false;
                }
                if (textVisibleFlags != 0L) {
                    dirtyFlags |= textVisible ? 281474976710656L : 140737488355328L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so hidden alert text takes no layout
                // space.
                textVisibility = textVisible ? 0 : 8;
            } else {
                // textVisible keeps this false default when its mask is clean, but the second
                // stage below may still read it for the container animation.
                textVisibility = 0;
                textVisible = false;
            }
            long animationFlags = dirtyFlags & 0x440008L;
            if (animationFlags != 0L) {
                if (animationFlags != 0L) {
                    // Bit 0x40000000 makes the second stage re-read isTextVisible. For example, a
                    // change to id 374 alone sets 0x40000 but not 0x400008. textVisible then keeps
                    // the false default above, and the real value is fetched there.
                    dirtyFlags = dirtyFlags | 0x40000000L | 0x400000000000000L;
                }
                // Whenever these inputs are dirty the text animates with duration 2000 and delay
                // 250. The info container reuses these values only while the text is visible.
                textAnimationDuration = 2000;
                textAnimationDelay = 250;
                animate = 1;
            } else {
                textAnimationDuration = 0;
                textAnimationDelay = 0;
                animate = 0;
            }
            // Progress value, maximum and behaviour are read together. Without a model they are 0,
            // 0 and null.
            if ((dirtyFlags & 0x40710cL) != 0L && alertViewModel != null) {
                progressValue = alertViewModel.getProgressValue();
                progressMax = alertViewModel.getProgressMax();
                progressBehaviour = alertViewModel.getProgressBehaviour();
            } else {
                progressBehaviour = null;
                progressValue = 0;
                progressMax = 0;
            }
            if ((dirtyFlags & 0x61004cL) != 0L) {
                // Each part of the secondary panel has its own mask. A new display helper (0x40),
                // for instance, recomputes only the header text, not the value or the icon.
                secondaryInformation = alertViewModel != null ? alertViewModel.getSecondaryInformation() : null;
                if ((dirtyFlags & 0x600048L) != 0L) {
                    // Missing secondary information still yields level 0, which is passed to the
                    // helper. A null header results only from a missing helper.
                    int secondaryLevel = secondaryInformation != null ? secondaryInformation.getLevel() : 0;
                    if (alertDisplayHelper != null) {
                        secondaryLevelText = alertDisplayHelper.getLevelText(secondaryLevel);
                    } else {
                        secondaryLevelText = null;
                    }
                } else {
                    secondaryLevelText = null;
                }
                if ((dirtyFlags & 0x600008L) != 0L && secondaryInformation != null) {
                    // Both panels call getUnit with false. The value and unit are set as a pair
                    // because both come from the same information object.
                    secondaryUnit = secondaryInformation.getUnit(false);
                    secondaryValue = secondaryInformation.getValue();
                } else {
                    secondaryValue = null;
                    secondaryUnit = null;
                }
                long secondaryDisplayFlags = dirtyFlags & 0x610008L;
                if (secondaryDisplayFlags != 0L) {
                    if (secondaryInformation != null) {
                        secondaryDisplayable = secondaryInformation.isDisplayable();
                    } else {
                        secondaryDisplayable = false;
                    }
                    if (secondaryDisplayFlags != 0L) {
                        // This branch bit marks a displayable secondary panel. It later causes
                        // expanded to be recomputed for the secondary visibility and background.
                        dirtyFlags |= secondaryDisplayable ? 4503599627370496L : 2251799813685248L;
                    }
                } else {
                    secondaryDisplayable = false;
                }
                if ((dirtyFlags & 0x60000cL) != 0L) {
                    InformationToDisplay.IconType iconType;
                    if (secondaryInformation != null) {
                        iconType = secondaryInformation.getIconType();
                    } else {
                        iconType = null;
                    }
                    // The icon lookup also runs with a null theme model or a null icon type, so
                    // the panel icon is always rewritten under this mask.
                    secondaryIcon = MobileAlertDisplayHelperKt.getIconDrawable(themeViewModel, iconType);
                } else {
                    secondaryIcon = null;
                }
            } else {
                secondaryIcon = null;
                secondaryLevelText = null;
                secondaryValue = null;
                secondaryInformation = null;
                secondaryUnit = null;
                secondaryDisplayable = false;
            }
            // The primary panel is handled like the secondary one. Its displayable branch sets
            // 0x4000000, which later causes isCollapsed and isAlwaysVisible to be read for it.
            if ((dirtyFlags & 0x51004cL) != 0L) {
                if (alertViewModel != null) {
                    primaryInformation = alertViewModel.getPrimaryInformation();
                } else {
                    primaryInformation = null;
                }
                long primaryDisplayFlags = dirtyFlags & 0x510008L;
                if (primaryDisplayFlags != 0L) {
                    if (primaryInformation != null) {
                        primaryDisplayable = primaryInformation.isDisplayable();
                    } else {
                        primaryDisplayable = false;
                    }
                    if (primaryDisplayFlags != 0L) {
                        if (primaryDisplayable) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                } else {
                    primaryDisplayable = false;
                }
                if ((dirtyFlags & 0x500008L) != 0L && primaryInformation != null) {
                    primaryValue = primaryInformation.getValue();
                    primaryUnit = primaryInformation.getUnit(false);
                } else {
                    primaryValue = null;
                    primaryUnit = null;
                }
                primaryIcon = (dirtyFlags & 0x50000cL) != 0L
                        ? MobileAlertDisplayHelperKt.getIconDrawable(themeViewModel, primaryInformation != null ? primaryInformation.getIconType() : null) : null;
                if ((dirtyFlags & 0x500048L) != 0L) {
                    int primaryLevel;
                    if (primaryInformation != null) {
                        primaryLevel = primaryInformation.getLevel();
                    } else {
                        primaryLevel = 0;
                    }
                    // A missing helper leaves the primary header null, just as for the secondary
                    // header.
                    if (alertDisplayHelper != null) {
                        primaryLevelText = alertDisplayHelper.getLevelText(primaryLevel);
                    } else {
                        primaryLevelText = null;
                    }
                } else {
                    primaryLevelText = null;
                }
            } else {
                primaryLevelText = null;
                primaryInformation = null;
                primaryIcon = null;
                primaryValue = null;
                primaryUnit = null;
                primaryDisplayable = false;
            }
            long ticksFlags = dirtyFlags & 0x418008L;
            if (ticksFlags != 0L) {
                if (alertViewModel != null) {
                    // A true hasTicks sets 0x1000000000, one of the branch bits that cause
                    // isCollapsed to be queried in the second stage.
                    hasTicks = alertViewModel.hasTicks();
                } else {
                    hasTicks = false;
                }
                if (ticksFlags != 0L) {
                    dirtyFlags |= hasTicks ? 68719476736L : 34359738368L;
                }
            } else {
                hasTicks = false;
            }
            // isExtraVisible feeds two decisions, extra text visibility (mask 0x490008) and the
            // secondary background (mask 0x690008). Each records its own branch bit.
            if ((dirtyFlags & 0x690008L) != 0L) {
                if (alertViewModel != null) {
                    extraVisible = alertViewModel.isExtraVisible();
                } else {
                    extraVisible = false;
                }
                if ((dirtyFlags & 0x490008L) != 0L) {
                    dirtyFlags |= extraVisible ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x690008L) != 0L) {
                    dirtyFlags |= extraVisible ? 4294967296L : 2147483648L;
                }
            } else {
                extraVisible = false;
            }
            // Rebinding moves the slot 5 observer onto the model's current LiveData before reading
            // its value, so later values arrive through onChangeAlertViewModelGetAlertIcon. A null
            // LiveData, value or state leaves the drawable null.
            if ((dirtyFlags & 0x400028L) != 0L) {
                LiveData<AlertIconState> alertViewModelGetAlertIcon;
                if (alertViewModel != null) {
                    alertViewModelGetAlertIcon = alertViewModel.getAlertIcon();
                } else {
                    alertViewModelGetAlertIcon = null;
                }
                updateLiveDataRegistration(5, alertViewModelGetAlertIcon);
                AlertIconState alertIconState;
                if (alertViewModelGetAlertIcon != null) {
                    alertIconState = alertViewModelGetAlertIcon.getValue();
                } else {
                    alertIconState = null;
                }
                if (alertIconState != null) {
                    alertIconDrawable = alertIconState.getDrawable();
                }
            }
        } else {
            primaryLevelText = null;
            primaryIcon = null;
            text = null;
            primaryInformation = null;
            primaryUnit = null;
            primaryValue = null;
            secondaryLevelText = null;
            secondaryIcon = null;
            secondaryValue = null;
            secondaryUnit = null;
            progressBehaviour = null;
            alertIconDrawable = null;
            primaryDisplayable = false;
            textAnimationDelay = 0;
            textAnimationDuration = 0;
            textMaxLines = 0;
            textVisibility = 0;
            textVisible = false;
            secondaryDisplayable = false;
            animate = 0;
            progressMax = 0;
            extraVisible = false;
            hasTicks = false;
            progressValue = 0;
        }
        boolean collapsed;
        boolean expanded;
        // Second stage: reads values that the branch bits show are needed, even when the value's
        // own mask was not dirty in this pass.
        if ((dirtyFlags & 0x1154000000L) != 0L) {
            if ((dirtyFlags & 0x40000000L) != 0L) {
                if (alertViewModel != null) {
                    textVisible = alertViewModel.isTextVisible();
                }
                if ((dirtyFlags & 0x400008L) != 0L) {
                    dirtyFlags |= textVisible ? 281474976710656L : 140737488355328L;
                }
            }
            // Worked case: if only isExtraVisible changed (0x80000), the secondary block above was
            // skipped and left secondaryDisplayable false. The bit 0x100000000, set for a true
            // extraVisible, makes it be read here.
            if ((dirtyFlags & 0x100000000L) != 0L) {
                if (alertViewModel != null) {
                    secondaryInformation = alertViewModel.getSecondaryInformation();
                }
                if (secondaryInformation != null) {
                    secondaryDisplayable = secondaryInformation.isDisplayable();
                }
                if ((dirtyFlags & 0x610008L) != 0L) {
                    dirtyFlags |= secondaryDisplayable ? 4503599627370496L : 2251799813685248L;
                }
            }
            // isCollapsed is queried only when the ticks, the extra text or the primary panel
            // could be shown. Otherwise collapsed and expanded both stay false.
            if ((dirtyFlags & 0x1014000000L) != 0L) {
                if (alertViewModel != null) {
                    collapsed = alertViewModel.isCollapsed();
                } else {
                    collapsed = false;
                }
                expanded = !collapsed;
                // When the panel is collapsed, bit 0x2000000000 is set so that the secondary
                // panel's isAlwaysVisible is read below; when expanded, that read is skipped.
                if ((dirtyFlags & 0x10400000000000L) != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x4000000L) != 0L) {
                    if (expanded) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            } else {
                collapsed = false;
                expanded = false;
            }
        } else {
            collapsed = false;
            expanded = false;
        }
        long extraTextFlags = dirtyFlags & 0x490008L;
        int extraTextVisibility;
        // The extra text shows only when extra content is visible and the panel is expanded.
        // Otherwise it gets 4 (View.INVISIBLE), which hides it but keeps its layout space.
        if (extraTextFlags != 0L) {
            boolean extraTextShown;
            if (extraVisible) {
                extraTextShown = expanded;
            } else {
                extraTextShown = false;
            }
            if (extraTextFlags != 0L) {
                dirtyFlags |= extraTextShown ? 17179869184L : 8589934592L;
            }
            extraTextVisibility = extraTextShown ? 0 : 4;
        } else {
            extraTextVisibility = 0;
        }
        long containerAnimationFlags = dirtyFlags & 0x440008L;
        int containerAnimationDelay;
        int containerAnimationDuration;
        // The info container animates with the text's 2000 and 250 timing only while the alert
        // text is visible. With hidden text both the duration and the delay are 0.
        if (containerAnimationFlags != 0L) {
            if (animate == 0) {
                textVisible = false;
            }
            if (containerAnimationFlags != 0L) {
                long delayFlags;
                long durationFlag;
                if (textVisible) {
                    delayFlags = dirtyFlags | 0x10000000000L;
                    durationFlag = 4398046511104L;
                } else {
                    delayFlags = dirtyFlags | 0x8000000000L;
                    durationFlag = 2199023255552L;
                }
                dirtyFlags = delayFlags | durationFlag;
            }
            containerAnimationDelay = textVisible ? 250 : 0;
            containerAnimationDuration = textVisible ? 2000 : 0;
        } else {
            containerAnimationDelay = 0;
            containerAnimationDuration = 0;
        }
        long extraSecondaryFlags = dirtyFlags & 0x690008L;
        boolean extraSecondaryShown;
        // The secondary background needs both visible extra content and a displayable secondary
        // panel before its expanded or always-visible state is even considered.
        if (extraSecondaryFlags != 0L) {
            if (extraVisible) {
                extraSecondaryShown = secondaryDisplayable;
            } else {
                extraSecondaryShown = false;
            }
            if (extraSecondaryFlags != 0L) {
                dirtyFlags |= extraSecondaryShown ? 70368744177664L : 35184372088832L;
            }
        } else {
            extraSecondaryShown = false;
        }
        long ticksVisibilityFlags = dirtyFlags & 0x418008L;
        int ticksVisibility;
        // Worked case: with hasTicks true and the panel collapsed, ticksShown is false and the
        // ticks get 8 (GONE). When expanded they get 0.
        if (ticksVisibilityFlags != 0L) {
            boolean ticksShown;
            if (hasTicks) {
                ticksShown = expanded;
            } else {
                ticksShown = false;
            }
            if (ticksVisibilityFlags != 0L) {
                dirtyFlags |= ticksShown ? 1125899906842624L : 562949953421312L;
            }
            ticksVisibility = ticksShown ? 0 : 8;
        } else {
            ticksVisibility = 0;
        }
        long expandedFlags = dirtyFlags & 0x10400000000000L;
        // Recomputes expanded from a fresh isCollapsed when the secondary panel or its background
        // may show, because the collapsed read above can be skipped for them. With no model, the
        // collapsed value from above is kept.
        if (expandedFlags != 0L) {
            expanded = !(alertViewModel != null ? alertViewModel.isCollapsed() : collapsed);
            if (expandedFlags != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                if (expanded) {
                    dirtyFlags |= 0x4000000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000000L;
                }
            }
        }
        boolean secondaryShown;
        // Bit 0x2000000000 is set only for a collapsed panel, so isAlwaysVisible is read only when
        // it can override the collapse.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (alertViewModel != null) {
                secondaryInformation = alertViewModel.getSecondaryInformation();
            }
            if (secondaryInformation != null) {
                secondaryShown = secondaryInformation.isAlwaysVisible();
            } else {
                secondaryShown = false;
            }
        } else {
            secondaryShown = false;
        }
        boolean primaryAlwaysVisible;
        // The same applies to the primary panel, using branch bit 0x2000000000000000.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            if (alertViewModel != null) {
                primaryInformation = alertViewModel.getPrimaryInformation();
            }
            if (primaryInformation != null) {
                primaryAlwaysVisible = primaryInformation.isAlwaysVisible();
            } else {
                primaryAlwaysVisible = false;
            }
        } else {
            primaryAlwaysVisible = false;
        }
        // An expanded panel forces the secondary panel to show. A collapsed one keeps its
        // isAlwaysVisible value, and a clean mask yields false.
        if ((dirtyFlags & 0x10400000000000L) != 0L) {
            if (expanded) {
                secondaryShown = true;
            }
        } else {
            secondaryShown = false;
        }
        // primaryShown starts as true and stays true when expanded. A collapsed panel falls back
        // to isAlwaysVisible.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            if (!expanded) {
                primaryShown = primaryAlwaysVisible;
            }
        } else {
            primaryShown = false;
        }
        long primaryVisibilityFlags = dirtyFlags & 0x510008L;
        int primaryInfoVisibility;
        // Worked case: a displayable primary panel that is collapsed and not always visible ends
        // with primaryShown false and visibility 8. The same panel expanded gets 0. A panel that
        // is not displayable is always 8.
        if (primaryVisibilityFlags != 0L) {
            if (!primaryDisplayable) {
                primaryShown = false;
            }
            if (primaryVisibilityFlags != 0L) {
                dirtyFlags |= primaryShown ? 17592186044416L : 8796093022208L;
            }
            if (!primaryShown) {
                primaryInfoVisibility = 8;
            } else {
                primaryInfoVisibility = 0;
            }
        } else {
            primaryInfoVisibility = 0;
        }
        long secondaryBackgroundFlags = dirtyFlags & 0x690008L;
        int secondaryBackgroundVisibility;
        // The background is shown only when the extra-secondary condition holds and the secondary
        // panel would be shown; otherwise it is GONE.
        if (secondaryBackgroundFlags != 0L) {
            boolean backgroundShown;
            if (extraSecondaryShown) {
                backgroundShown = secondaryShown;
            } else {
                backgroundShown = false;
            }
            if (secondaryBackgroundFlags != 0L) {
                dirtyFlags |= backgroundShown ? 18014398509481984L : 9007199254740992L;
            }
            secondaryBackgroundVisibility = backgroundShown ? 0 : 8;
        } else {
            secondaryBackgroundVisibility = 0;
        }
        long secondaryVisibilityFlags = dirtyFlags & 0x610008L;
        int secondaryInfoVisibility;
        if (secondaryVisibilityFlags != 0L) {
            // The secondary panel follows the same rule as the primary one: it must be
            // displayable, and also expanded or always visible.
            if (!secondaryDisplayable) {
                secondaryShown = false;
            }
            if (secondaryVisibilityFlags != 0L) {
                dirtyFlags |= secondaryShown ? 16777216L : 8388608L;
            }
            secondaryInfoVisibility = secondaryShown ? 0 : gone;
        } else {
            secondaryInfoVisibility = 0;
        }

        // View writes follow. Each one is guarded by the mask of the inputs it depends on, so a
        // view whose inputs did not change is not touched.
        if ((dirtyFlags & 0x400804L) != 0L) {
            this.secondaryInfoBackground.setBackground(infoBackgroundDrawable);
        }
        if ((dirtyFlags & 0x690008L) != 0L) {
            this.secondaryInfoBackground.setVisibility(secondaryBackgroundVisibility);
        }
        if ((dirtyFlags & 0x420008L) != 0L) {
            // Text and line limit are written together, because the limit is derived from whether
            // the text contains a space.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertText, text);
            this.alertText.setMaxLines(textMaxLines);
        }
        if ((dirtyFlags & 0x400404L) != 0L) {
            this.alertText.setTextColor(textColor);
            this.extraText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x400008L) != 0L) {
            this.alertText.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x400104L) != 0L) {
            this.alertText.setOutlineColor(outlineColor);
            this.extraText.setOutlineColor(outlineColor);
        }
        // Fixed settings applied only on a full pass: outline width 4, a vertical progress bar,
        // five ticks sized from dimension resources, and a root clipped at the top corners with
        // radius 4.8.
        if ((dirtyFlags & 0x400000L) != 0L) {
            this.alertText.setOutlineWidth((float) 4.0f);
            this.extraText.setOutlineWidth((float) 4.0f);
            this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.ticksView.setTickCount(5);
            this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
            this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
            this.mboundView0.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.mboundView0.setRadiusDp(4.8F);
        }
        if ((dirtyFlags & 0x440008L) != 0L) {
            // Both animation helpers receive the model with the timings computed above, and the
            // same false final argument.
            com.fenlerix.android.icoyote.view.alert.AlertViewBindingExtensions.bindTextAnimation(this.alertText, alertViewModel, textAnimationDuration, textAnimationDelay, false);
            com.fenlerix.android.icoyote.view.alert.AlertViewBindingExtensions.bindViewAnimation(this.infoContainer, alertViewModel, containerAnimationDuration, containerAnimationDelay, false);
        }
        if ((dirtyFlags & 0x510008L) != 0L) {
            // Visibility is applied to each included panel's root, so GONE removes the whole panel
            // from the layout.
            this.primaryInfo.getRoot().setVisibility(primaryInfoVisibility);
        }
        if ((dirtyFlags & 0x500048L) != 0L) {
            this.primaryInfo.setHeaderText(primaryLevelText);
        }
        if ((dirtyFlags & 0x50000cL) != 0L) {
            this.primaryInfo.setIcon(primaryIcon);
        }
        if ((dirtyFlags & 0x400004L) != 0L) {
            // Both panels get the same theme model, rebound whenever the theme reference itself
            // changes.
            this.primaryInfo.setThemeViewModel(themeViewModel);
            this.secondaryInfo.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x500008L) != 0L) {
            this.primaryInfo.setValue(primaryValue);
            this.primaryInfo.setValueUnit(primaryUnit);
        }
        if ((dirtyFlags & 0x610008L) != 0L) {
            this.secondaryInfo.getRoot().setVisibility(secondaryInfoVisibility);
        }
        if ((dirtyFlags & 0x600048L) != 0L) {
            this.secondaryInfo.setHeaderText(secondaryLevelText);
        }
        if ((dirtyFlags & 0x60000cL) != 0L) {
            this.secondaryInfo.setIcon(secondaryIcon);
        }
        if ((dirtyFlags & 0x600008L) != 0L) {
            this.secondaryInfo.setValue(secondaryValue);
            this.secondaryInfo.setValueUnit(secondaryUnit);
        }
        if ((dirtyFlags & 0x490008L) != 0L) {
            this.extraText.setVisibility(extraTextVisibility);
        }
        if ((dirtyFlags & 0x40710cL) != 0L) {
            // The progress bar is bound with the value, maximum, behaviour and the theme's outline
            // colour in one call.
            com.fenlerix.android.mobile.view.alert.MobileAlertViewBindingExtensions.bindProgress(this.progressBar, progressValue, progressMax, outlineColor, progressBehaviour);
        }
        if ((dirtyFlags & 0x418008L) != 0L) {
            this.ticksView.setVisibility(ticksVisibility);
        }
        if ((dirtyFlags & 0x400204L) != 0L) {
            this.ticksView.setTicksColor(ticksColor);
        }
        if ((dirtyFlags & 0x400028L) != 0L) {
            this.alertIcon.setImageDrawable(alertIconDrawable);
        }
        if ((dirtyFlags & 0x400080L) != 0L) {
            // Applies the anchor chosen from enabled: the speed panel guideline when enabled,
            // otherwise the main alert view.
            com.fenlerix.android.alert.AlertDataBindingExtensions.setBottomAnchor(this.alertIcon, iconAnchorId);
        }
        // Runs the included panels' own pending bindings after their values were set above, so
        // they update in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(primaryInfo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(secondaryInfo);
    }
}
