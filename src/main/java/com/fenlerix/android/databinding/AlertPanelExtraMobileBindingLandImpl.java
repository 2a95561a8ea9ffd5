/*
 * Keeps an alert panel's views in step with a mute model, a theme model, an alert model and a
 * display helper, and drives two nested info-panel bindings. Setters and observer callbacks only
 * record which input changed, as bits in two long masks, and then ask for a rebind.
 * executeBindings later takes and clears the masks and recomputes colours, texts, drawables and
 * visibilities, but only for the bits that are set. It writes those values to the views and then
 * flushes the two nested bindings. invalidateAll sets one full-refresh bit that every mask in
 * executeBindings includes, so that pass writes every view, and clicking the mute target toggles
 * mute on the mute model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.OutlineTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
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
 * Binds the layout from one Object[] of 14 mapped views. It implements OnClickListener.Listener so
 * that the single click callback created in the constructor arrives in onCallbackClick.
 */
public class AlertPanelExtraMobileBindingLandImpl extends AlertPanelExtraMobileBinding implements OnClickListener.Listener {

    /**
     * Describes which slots of the mapped view array hold included layouts. It is built once, for
     * all instances, in the static block below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 14 matches the 14 slots passed to mapBindings in the public constructor,
        // so indices 0 to 13 are in use.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 8, kept as the ConstraintLayout mboundView8, holds two includes of the same info
        // layout. mapBindings places them at slots 11 and 12, and the constructor passes them on
        // as the two nested AlertPanelInfoMobileBinding objects.
        sIncludes.setIncludes(8, new String[]{"alert_panel_info_mobile", "alert_panel_info_mobile"},
            new int[]{11, 12},
            new int[]{R.layout.alert_panel_info_mobile, R.layout.alert_panel_info_mobile});
        // Lists views that have an id but no binding expression, so mapBindings still stores them.
        // Here that is the guideline, which lands at slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alert_info_guideline, 13);
    }
    /**
     * Pending-change bits for this binding. Setters and onFieldChange set them inside
     * synchronized(this), and executeBindings consumes them; bit 0x40000000 is the full-refresh
     * bit.
     */
    private long mDirtyFlags;
    /**
     * Second mask. invalidateAll clears it, and executeBindings mainly uses its local copy to
     * carry branch choices through one pass, such as muted or not and title displayed or not.
     */
    private long mDirtyFlags_2;
    // views
    @NonNull
    private final RoundedRectClippedFrameLayout mboundView0;
    /**
     * Title text view. executeBindings sets its background colour, text colour, visibility and
     * styled title text.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Shows the drawable held by the alert icon state LiveData.
     */
    @NonNull
    private final FitBottomImageView mboundView4;
    /**
     * Shows the muted or unmuted drawable and shares its visibility with mboundView7.
     */
    @NonNull
    private final ImageView mboundView6;
    /**
     * Carries the mute click callback and shares the mute button visibility with mboundView6.
     */
    @NonNull
    private final android.view.View mboundView7;
    /**
     * Container of both included info layouts; bindViewAnimation drives its animation.
     */
    @NonNull
    private final ConstraintLayout mboundView8;
    /**
     * Created once in the constructor with source id 1 and attached to mboundView7 during a full
     * refresh. Clicks arrive in onCallbackClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 14-slot array using
     * sIncludes and sViewsWithIds, and the private constructor then unpacks that array.
     */
    public AlertPanelExtraMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AlertPanelExtraMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, local ids 0 to 5, which match the cases in
        // onFieldChange. The positional view arguments must line up with the base-class
        // constructor, and null is passed where this layout has no matching view.
        super(bindingComponent, root, 6
            , (View) bindings[10]
            , (Guideline) bindings[13]
            , (AutoResizeOutlineTextView) bindings[5]
            , (AlertPanelInfoMobileBinding) bindings[11]
            , (AlertPanelInfoMobileBinding) bindings[12]
            , (OutlineTextView) bindings[9]
            , (ColorizableProgressBar) bindings[2]
            , null
            , (AlertTicksView) bindings[3]
            , null
            , null
            , null
            );
        // Both masks start as all ones, but invalidateAll at the end of the constructor overwrites
        // them with the single full-refresh bit.
        this.mDirtyFlags = -1L;
        this.mDirtyFlags_2 = -1L;
        // Clears the tag each mapped view carried for the mapBindings lookup, so the tags are null
        // once binding begins.
        this.alertInfoPanel.setTag(null);
        this.alertSpeedText.setTag(null);
        // Registers the two included bindings as children of this one, so their rebind requests
        // are routed through this binding.
        setContainedBinding(this.infoPrimary);
        setContainedBinding(this.infoSecondary);
        this.panelView.setTag(null);
        this.progressBar.setTag(null);
        this.ticksView.setTag(null);
        this.mboundView0 = (RoundedRectClippedFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (FitBottomImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Storing this binding under the dataBinding tag id lets it be looked up again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.mCallback2 = new OnClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings, which writes every
        // view once.
        invalidateAll();
    }

    /**
     * Forces a complete refresh of this binding and of both included bindings, then schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 0x40000000 is part of every mask executeBindings
                // tests, so it makes that pass read every derived value and apply the fixed view
                // settings that only this bit reaches.
                mDirtyFlags = 0x40000000L;
                mDirtyFlags_2 = 0L;
        }
        // The children are invalidated too, because their own pending bits are kept apart from
        // this binding's masks.
        this.infoPrimary.invalidateAll();
        this.infoSecondary.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either local mask is non-zero or when either included binding
     * still has work. The children are checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_2 != 0) {
                return true;
            }
        }
        if (infoPrimary.hasPendingBindings()) {
            return true;
        }
        if (infoSecondary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id this layout does not
     * declare, so the caller can tell the value was ignored. A value of the wrong type fails at
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setAlertMuteViewModel((com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel) variable);
        }
        else if (36 == variableId) {
            setAlertDisplayHelper((com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper) variable);
        }
        else if (412 == variableId) {
            // stored directly, without triggering a rebind
            this.mEnabled = (Boolean) variable;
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

    /**
     * Observes the mute model under local id 0, so its property notifications reach
     * onChangeAlertMuteViewModel. Passing a new model drops the observer on the previous one, and
     * bit 0x1 makes the next pass re-read isMuted and redraw the mute icon.
     */
    @Override
    public void setAlertMuteViewModel(@Nullable com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel AlertMuteViewModel) {
        updateRegistration(0, AlertMuteViewModel);
        this.mAlertMuteViewModel = AlertMuteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, using the same id that
        // setVariable accepts for it.
        notifyPropertyChanged(49);
        requestRebind();
    }
    /**
     * The display helper is stored but not observed, so only replacing it refreshes anything. Its
     * bit 0x40 reaches the primary and secondary titles, which are the only values the helper
     * supplies.
     */
    @Override
    public void setAlertDisplayHelper(@Nullable com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper AlertDisplayHelper) {
        this.mAlertDisplayHelper = AlertDisplayHelper;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
    }
    /**
     * Observes the theme under local id 2. Bit 0x4 reaches every theme-derived value: the colours,
     * the panel background, the icon drawables, the mute drawables and the theme passed down to
     * both info bindings.
     */
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    /**
     * Observes the alert model under local id 3. Bit 0x8 is in nearly every mask, so replacing the
     * alert model recomputes texts, progress, animations and every visibility.
     */
    @Override
    public void setAlertViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel) {
        updateRegistration(3, AlertViewModel);
        this.mAlertViewModel = AlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    /**
     * Forwards the owner to both included bindings, so LiveData they observe follows the same
     * lifecycle as the alert icon state observed here.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoPrimary.setLifecycleOwner(lifecycleOwner);
        this.infoSecondary.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an object observed under a local id reports a change. Returning true marks the
     * change as relevant and leads to a rebind, while false ignores it; each case casts to the
     * type registered under that id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlertMuteViewModel((com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel) object, fieldId);
            case 1 :
                return onChangeAlertMuteViewModelTitleInfoViewModel((com.fenlerix.android.databinding.AlertPanelInfoMobileBinding) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 3 :
                return onChangeAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) object, fieldId);
            case 4 :
                return onChangeAlertViewModelInfoViewModel((com.fenlerix.android.databinding.AlertPanelInfoMobileBinding) object, fieldId);
            case 5 :
                return onChangeAlertViewModelAlertIconState((androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 signals a change of the whole object and reuses the variable bit 0x1. Id 63 sets
     * 0x100, which executeBindings reads only to pick the mute icon, and any other mute-model
     * property is ignored.
     */
    private boolean onChangeAlertMuteViewModel(com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel AlertMuteViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of this nested binding counts, and it is recorded as bit 0x2.
     */
    private boolean onChangeAlertMuteViewModelTitleInfoViewModel(com.fenlerix.android.databinding.AlertPanelInfoMobileBinding AlertMuteViewModelTitleInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each theme property id gets its own bit, so a colour change repaints only the views that use
     * it. Id 54 sets 0x1000, which gates only the ticks colour; id 45 sets 0x10000, which only
     * rebuilds the alert info panel background; ids 48 and 60 feed the mute icon.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps alert-model property ids to bits. Id 396 (0x20000) is in every visibility mask that
     * depends on the expanded state. Ids 703 and 702 drive the title text, 676, 680 and 675 the
     * progress bar, 217 the ticks, 432 the speed text, 374 the animations, 889 the mute button, 80
     * the panel, and 397 and 398 the primary and secondary information.
     */
    private boolean onChangeAlertViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 703) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 702) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 676) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 680) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 374) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 889) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 397) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModelInfoViewModel(com.fenlerix.android.databinding.AlertPanelInfoMobileBinding AlertViewModelInfoViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the alert icon state LiveData registered under local id 5 emits. Bit 0x20 makes
     * the next pass read its current value and update mboundView4.
     */
    private boolean onChangeAlertViewModelAlertIconState(androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState> AlertViewModelAlertIconState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the masks, computes each derived value only when its mask overlaps the snapshot,
     * then applies each view setter under that same mask. It finishes by flushing the included
     * bindings.
     */
    @Override
    protected void executeBindings() {
        // each bit of the two dirty masks marks a variable or property whose views need refreshing
        long dirtyFlags;
        long dirtyFlags2;
        // Taking and zeroing both masks under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags_2;
            mDirtyFlags_2 = 0;
        }
        // The variables are copied to locals once, so every step of this pass sees the same
        // objects even if a setter swaps one meanwhile.
        AlertMuteViewModel alertMuteViewModel = mAlertMuteViewModel;
        AlertDisplayHelper alertDisplayHelper = mAlertDisplayHelper;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertViewModel alertViewModel = mAlertViewModel;
        // The mute mask combines the mute model (0x1), the theme (0x4), the muted property
        // (0x100), the two mute-related theme properties (0x4000 and 0x8000) and the full-refresh
        // bit. With no mute model, the panel is treated as unmuted.
        long muteDirtyFlags = dirtyFlags & 0x4000c105L;
        boolean alertMuteViewModelMuted;
        if (muteDirtyFlags != 0) {
            if (alertMuteViewModel != null) {
                alertMuteViewModelMuted = alertMuteViewModel.isMuted();
            } else {
                alertMuteViewModelMuted = false;
            }
            if (muteDirtyFlags != 0) {
                // Records in the second mask which drawable is needed, 0x100 for muted and 0x80
                // for unmuted, so that only that one is fetched from the theme later.
                dirtyFlags2 |= alertMuteViewModelMuted ? 0x100L : 0x80L;
            }
        } else {
            alertMuteViewModelMuted = false;
        }
        Drawable noMuteDrawable = null;
        Drawable panelBackgroundDrawable;
        int outlineColor;
        int valueTextColor;
        int titleBackgroundColor;
        int ticksColor;
        int titleTextColor;
        // Theme section. Each colour is read only when its own bit, the theme bit or the
        // full-refresh bit is set; otherwise it stays 0, and a missing theme also yields 0.
        if ((dirtyFlags & 0x70713e0cL) != 0) {
            if ((dirtyFlags & 0x40001004L) != 0 && themeViewModel != null) {
                ticksColor = themeViewModel.getTicksColor();
            } else {
                ticksColor = 0;
            }
            if ((dirtyFlags & 0x40010004L) != 0) {
                int panelBackgroundColor = themeViewModel != null ? themeViewModel.getPanelBackgroundColor() : 0;
                // Builds a new rounded drawable for alertInfoPanel in the panel background colour,
                // with all corners rounded. With no theme the colour is 0, which as an ARGB int is
                // fully transparent.
                panelBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.alertInfoPanel, 1.0F, RoundedRectDrawableUtils.Corner.ALL, panelBackgroundColor);
            } else {
                panelBackgroundDrawable = null;
            }
            if ((dirtyFlags & 0x40000404L) != 0 && themeViewModel != null) {
                titleTextColor = themeViewModel.getTitleTextColor();
            } else {
                titleTextColor = 0;
            }
            // The outline colour also goes to the progress bar, which is why its mask includes the
            // alert model and the progress property bits.
            if ((dirtyFlags & 0x4070080cL) != 0 && themeViewModel != null) {
                outlineColor = themeViewModel.getOutlineColor();
            } else {
                outlineColor = 0;
            }
            if ((dirtyFlags & 0x40002004L) != 0 && themeViewModel != null) {
                valueTextColor = themeViewModel.getValueTextColor();
            } else {
                valueTextColor = 0;
            }
            if ((dirtyFlags & 0x40000204L) != 0 && themeViewModel != null) {
                titleBackgroundColor = themeViewModel.getTitleBackgroundColor();
            } else {
                titleBackgroundColor = 0;
            }
        } else {
            panelBackgroundDrawable = null;
            titleTextColor = 0;
            ticksColor = 0;
            outlineColor = 0;
            valueTextColor = 0;
            titleBackgroundColor = 0;
        }
        boolean infoPrimaryShown = true;
        int hiddenVisibility = 8;
        boolean secondaryHasInformation;
        boolean titleDisplayed;
        boolean primaryHasInformation;
        InformationToDisplay secondaryInformation;
        boolean ticksDisplayed;
        boolean panelDisplayed;
        int progressValue;
        AlertProgressBarBehaviour progressBarBehaviour;
        String secondaryTitle;
        String secondaryValue;
        String secondaryAlertInformation;
        String primaryValue;
        String primaryAlertInformation;
        int textAnimationDuration;
        int animationsEnabled;
        int speedTextVisibility;
        boolean speedTextVisible;
        Drawable alertIconDrawable;
        int textAnimationDelay;
        int speedTextMaxLines;
        String titleValue;
        int percentageToAlert;
        Drawable secondaryIconDrawable;
        InformationToDisplay primaryInformation;
        String speedText;
        String titleExtraText;
        Drawable primaryIconDrawable;
        String primaryTitle;
        int muteButtonVisibility;
        // Alert-model section, entered when the alert model, the display helper, the icon state,
        // the theme or any alert property bit is set.
        if ((dirtyFlags & 0x7ffe086cL) != 0) {
            long speedTextDirtyFlags = dirtyFlags & 0x41000008L;
            if (speedTextDirtyFlags != 0) {
                if (alertViewModel != null) {
                    speedText = alertViewModel.getSpeedText();
                } else {
                    speedText = null;
                }
                boolean speedTextHasSpace;
                // A null speed text counts as having no space, so it is limited to one line.
                if (speedText != null) {
                    speedTextHasSpace = speedText.contains(" ");
                } else {
                    speedTextHasSpace = false;
                }
                if (speedTextDirtyFlags != 0) {
                    // Bit 0x400 or 0x200 in the second mask records which line limit was chosen.
                    dirtyFlags2 |= speedTextHasSpace ? 0x400L : 0x200L;
                }
                // Speed text containing a space may wrap freely; any other text is held to one
                // line. For example, "90 mph" gets Integer.MAX_VALUE lines and "90" gets 1.
                if (speedTextHasSpace) {
                    speedTextMaxLines = Integer.MAX_VALUE;
                } else {
                    speedTextMaxLines = 1;
                }
            } else {
                speedText = null;
                speedTextMaxLines = 0;
            }
            // Title text and extra text are read together because a single styled-text call at the
            // end uses both.
            if ((dirtyFlags & 0x400c0008L) != 0 && alertViewModel != null) {
                titleValue = alertViewModel.getTitleText();
                titleExtraText = alertViewModel.getTitleExtraText();
            } else {
                titleValue = null;
                titleExtraText = null;
            }
            long speedTextVisibleDirtyFlags = dirtyFlags & 0x40000008L;
            if (speedTextVisibleDirtyFlags != 0) {
                if (alertViewModel != null) {
                    speedTextVisible = alertViewModel.isSpeedTextVisible();
                } else {
                    speedTextVisible = false;
                }
                if (speedTextVisibleDirtyFlags != 0) {
                    // Bit 58 or bit 57 of the main mask records the speed text visibility for the
                    // rest of this pass.
                    dirtyFlags |= speedTextVisible ? 288230376151711744L : 144115188075855872L;
                }
                if (speedTextVisible) {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE.
                    speedTextVisibility = 0;
                } else {
                    speedTextVisibility = 8;
                }
            } else {
                speedTextVisibility = 0;
                speedTextVisible = false;
            }
            // Animation mask: the alert model, property 374 or the full refresh. It raises bit 38
            // so the collapse step below re-reads isSpeedTextVisible even when only 374 changed,
            // since the speed text block above does not run for that bit alone.
            long animationFlagsDirty = dirtyFlags & 0x42000008L;
            if (animationFlagsDirty != 0) {
                if (animationFlagsDirty != 0) {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags2 = dirtyFlags2 | 0x10L | 0x4000L;
                }
                // The text animation values are fixed at duration 2000 and delay 250 whenever this
                // block runs. Outside it they are 0, and then the animation call under the same
                // mask is skipped as well.
                textAnimationDuration = 2000;
                textAnimationDelay = 250;
                animationsEnabled = 1;
            } else {
                textAnimationDuration = 0;
                textAnimationDelay = 0;
                animationsEnabled = 0;
            }
            // Progress value, alert percentage and behaviour share the outline-colour mask because
            // bindProgressBar takes all four in one call.
            if ((dirtyFlags & 0x4070080cL) != 0 && alertViewModel != null) {
                progressValue = alertViewModel.getProgressValue();
                percentageToAlert = alertViewModel.getPercentageToAlert();
                progressBarBehaviour = alertViewModel.getProgressBarBehaviour();
            } else {
                progressBarBehaviour = null;
                progressValue = 0;
                percentageToAlert = 0;
            }
            // Secondary information section. The object is fetched once, and each value derived
            // from it is then gated by its own narrower mask.
            if ((dirtyFlags & 0x6002004cL) != 0) {
                if (alertViewModel != null) {
                    secondaryInformation = alertViewModel.getSecondaryInformation();
                } else {
                    secondaryInformation = null;
                }
                if ((dirtyFlags & 0x60000048L) != 0) {
                    int secondaryTitleId;
                    if (secondaryInformation != null) {
                        secondaryTitleId = secondaryInformation.getTitleId();
                    } else {
                        secondaryTitleId = 0;
                    }
                    // A null helper leaves the title null. A null information object uses title id
                    // 0, which is still passed to getStringOrEmpty.
                    if (alertDisplayHelper != null) {
                        secondaryTitle = alertDisplayHelper.getStringOrEmpty(secondaryTitleId);
                    } else {
                        secondaryTitle = null;
                    }
                } else {
                    secondaryTitle = null;
                }
                // The value and the alert information line are read together and sent to the
                // secondary binding's two text slots.
                if ((dirtyFlags & 0x60000008L) != 0 && secondaryInformation != null) {
                    secondaryAlertInformation = secondaryInformation.getAlertInformation(false);
                    secondaryValue = secondaryInformation.getValue();
                } else {
                    secondaryValue = null;
                    secondaryAlertInformation = null;
                }
                long secondaryDirtyFlags = dirtyFlags & 0x60020008L;
                if (secondaryDirtyFlags != 0) {
                    if (secondaryInformation != null) {
                        secondaryHasInformation = secondaryInformation.hasInformation();
                    } else {
                        secondaryHasInformation = false;
                    }
                    if (secondaryDirtyFlags != 0) {
                        // Sets bit 62 when the information has content and bit 61 when it does
                        // not. Later, bit 62 and bit 54 together decide whether the secondary
                        // visibility step consults the expanded state.
                        dirtyFlags |= secondaryHasInformation ? 4611686018427387904L : 2305843009213693952L;
                    }
                } else {
                    secondaryHasInformation = false;
                }
                if ((dirtyFlags & 0x6000000cL) != 0) {
                    InformationToDisplay.IconType secondaryIconType;
                    if (secondaryInformation != null) {
                        secondaryIconType = secondaryInformation.getIconType();
                    } else {
                        secondaryIconType = null;
                    }
                    // The icon needs both the theme and the icon type, hence theme bit 0x4 in this
                    // mask. The helper receives null for whichever is absent.
                    secondaryIconDrawable = MobileAlertDisplayHelperKt.alertIconDrawable(themeViewModel, secondaryIconType);
                } else {
                    secondaryIconDrawable = null;
                }
            } else {
                secondaryIconDrawable = null;
                secondaryInformation = null;
                secondaryTitle = null;
                secondaryValue = null;
                secondaryAlertInformation = null;
                secondaryHasInformation = false;
            }
            // Title-displayed step. 0x4 in the second mask marks a displayed title and is one of
            // the triggers for reading isCollapsed below.
            long titleDirtyFlags = dirtyFlags & 0x40020008L;
            if (titleDirtyFlags != 0) {
                if (alertViewModel != null) {
                    titleDisplayed = alertViewModel.isTitleDisplayed();
                } else {
                    titleDisplayed = false;
                }
                if (titleDirtyFlags != 0) {
                    if (titleDisplayed) {
                        dirtyFlags2 |= 0x4L;
                    } else {
                        dirtyFlags2 |= 0x2L;
                    }
                }
            } else {
                titleDisplayed = false;
            }
            // Primary information section, mirroring the secondary one with bits 0x10000000 and
            // 0x40.
            if ((dirtyFlags & 0x5002004cL) != 0) {
                if (alertViewModel != null) {
                    primaryInformation = alertViewModel.getPrimaryInformation();
                } else {
                    primaryInformation = null;
                }
                long primaryDirtyFlags = dirtyFlags & 0x50020008L;
                if (primaryDirtyFlags != 0) {
                    if (primaryInformation != null) {
                        primaryHasInformation = primaryInformation.hasInformation();
                    } else {
                        primaryHasInformation = false;
                    }
                    if (primaryDirtyFlags != 0) {
                        if (primaryHasInformation) {
                            // Bit 34 is set only when the primary information exists and has
                            // content. It later decides whether the collapsed state hides the
                            // primary or falls back to isAlwaysDisplayed.
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                } else {
                    primaryHasInformation = false;
                }
                if ((dirtyFlags & 0x50000008L) != 0 && primaryInformation != null) {
                    primaryValue = primaryInformation.getValue();
                    primaryAlertInformation = primaryInformation.getAlertInformation(false);
                } else {
                    primaryValue = null;
                    primaryAlertInformation = null;
                }
                // The icon drawable depends on both the theme and the primary icon type; a null
                // information object passes a null type.
                if ((dirtyFlags & 0x5000000cL) != 0) {
                    primaryIconDrawable = MobileAlertDisplayHelperKt.alertIconDrawable(themeViewModel, primaryInformation != null ? primaryInformation.getIconType() : null);
                } else {
                    primaryIconDrawable = null;
                }
                if ((dirtyFlags & 0x50000048L) != 0) {
                    int primaryTitleId;
                    if (primaryInformation != null) {
                        primaryTitleId = primaryInformation.getTitleId();
                    } else {
                        primaryTitleId = 0;
                    }
                    if (alertDisplayHelper != null) {
                        primaryTitle = alertDisplayHelper.getStringOrEmpty(primaryTitleId);
                    } else {
                        primaryTitle = null;
                    }
                } else {
                    primaryTitle = null;
                }
            } else {
                primaryTitle = null;
                primaryInformation = null;
                primaryIconDrawable = null;
                primaryValue = null;
                primaryAlertInformation = null;
                primaryHasInformation = false;
            }
            long muteButtonDirtyFlags = dirtyFlags & 0x44000008L;
            if (muteButtonDirtyFlags != 0) {
                boolean muteButtonDisplayed;
                if (alertViewModel != null) {
                    muteButtonDisplayed = alertViewModel.isMuteButtonDisplayed();
                } else {
                    muteButtonDisplayed = false;
                }
                if (muteButtonDirtyFlags != 0) {
                    dirtyFlags2 |= muteButtonDisplayed ? 0x40L : 0x20L;
                }
                // A hidden mute button becomes GONE (8); the same value is later applied to both
                // the icon and its click target.
                if (!muteButtonDisplayed) {
                    muteButtonVisibility = 8;
                } else {
                    muteButtonVisibility = 0;
                }
            } else {
                muteButtonVisibility = 0;
            }
            long ticksDirtyFlags = dirtyFlags & 0x40820008L;
            if (ticksDirtyFlags != 0) {
                if (alertViewModel != null) {
                    ticksDisplayed = alertViewModel.isTicksDisplayed();
                } else {
                    ticksDisplayed = false;
                }
                if (ticksDirtyFlags != 0) {
                    // Bit 44 is set when ticks are displayed and is one of the triggers for
                    // reading isCollapsed.
                    dirtyFlags |= ticksDisplayed ? 17592186044416L : 8796093022208L;
                }
            } else {
                ticksDisplayed = false;
            }
            // One read of isPanelDisplayed produces two flags.
            if ((dirtyFlags & 0x68020008L) != 0) {
                if (alertViewModel != null) {
                    panelDisplayed = alertViewModel.isPanelDisplayed();
                } else {
                    panelDisplayed = false;
                }
                if ((dirtyFlags & 0x48020008L) != 0) {
                    // Under the narrower panel mask, bit 36 or 35 feeds the panel view.
                    dirtyFlags |= panelDisplayed ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x68020008L) != 0) {
                    // Under the wider mask, bit 40 or 39 feeds the alert info panel. Bit 40 also
                    // makes the collapse step fetch the secondary information again.
                    dirtyFlags |= panelDisplayed ? 1099511627776L : 549755813888L;
                }
            } else {
                panelDisplayed = false;
            }
            if ((dirtyFlags & 0x40000028L) != 0) {
                LiveData<AlertIconState> alertIconStateData;
                if (alertViewModel != null) {
                    alertIconStateData = alertViewModel.getAlertIconState();
                } else {
                    alertIconStateData = null;
                }
                // Moves the LiveData observation under local id 5 to the current alert model's
                // icon state, so later emissions reach onChangeAlertViewModelAlertIconState. A
                // null model clears the observation.
                updateLiveDataRegistration(5, alertIconStateData);
                AlertIconState alertIconState;
                if (alertIconStateData != null) {
                    alertIconState = alertIconStateData.getValue();
                } else {
                    alertIconState = null;
                }
                // A LiveData with no value yet, or a state without a drawable, clears the alert
                // icon.
                if (alertIconState != null) {
                    alertIconDrawable = alertIconState.getDrawable();
                } else {
                    alertIconDrawable = null;
                }
            } else {
                alertIconDrawable = null;
            }
        } else {
            primaryIconDrawable = null;
            speedText = null;
            primaryTitle = null;
            primaryInformation = null;
            alertIconDrawable = null;
            titleValue = null;
            secondaryIconDrawable = null;
            titleExtraText = null;
            secondaryInformation = null;
            progressBarBehaviour = null;
            secondaryTitle = null;
            secondaryValue = null;
            secondaryAlertInformation = null;
            primaryValue = null;
            primaryAlertInformation = null;
            textAnimationDelay = 0;
            speedTextMaxLines = 0;
            speedTextVisibility = 0;
            textAnimationDuration = 0;
            speedTextVisible = false;
            animationsEnabled = 0;
            percentageToAlert = 0;
            secondaryHasInformation = false;
            titleDisplayed = false;
            primaryHasInformation = false;
            panelDisplayed = false;
            ticksDisplayed = false;
            muteButtonVisibility = 0;
            progressValue = 0;
        }
        Drawable mutedDrawable;
        Drawable unmutedDrawable;
        // Only the drawable chosen by 0x100 or 0x80 is fetched; with no theme both stay null.
        if ((dirtyFlags2 & 0x180L) != 0) {
            mutedDrawable = (dirtyFlags2 & 0x100L) != 0 && themeViewModel != null ? themeViewModel.getMutedDrawable() : null;
            unmutedDrawable = (dirtyFlags2 & 0x80L) != 0 && themeViewModel != null ? themeViewModel.getUnmutedDrawable() : null;
        } else {
            mutedDrawable = null;
            unmutedDrawable = null;
        }
        boolean collapsed;
        boolean expanded;
        // isCollapsed is needed only when a flag that is combined with the expanded state may be
        // true. These are primary content (bit 34), panel displayed (36), ticks displayed (44) or
        // a displayed title (0x4 in the second mask); bits 38 and 40 also enter to refresh values
        // used beside it.
        if ((dirtyFlags & 0x115400000000L) == 0 && (dirtyFlags2 & 0x4L) == 0) {
            collapsed = false;
            expanded = false;
        } else {
            // Re-reads speed text visibility for the layout animation, because the earlier block
            // skipped it when only the animation bit changed.
            if ((dirtyFlags & 0x4000000000L) != 0) {
                if (alertViewModel != null) {
                    speedTextVisible = alertViewModel.isSpeedTextVisible();
                }
                if ((dirtyFlags & 0x40000008L) != 0) {
                    dirtyFlags |= speedTextVisible ? 288230376151711744L : 144115188075855872L;
                }
            }
            // Fetches the secondary information again when the panel is displayed.
            // panelShowsSecondary below needs hasInformation even if only the panel bit changed.
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (alertViewModel != null) {
                    secondaryInformation = alertViewModel.getSecondaryInformation();
                }
                if (secondaryInformation != null) {
                    secondaryHasInformation = secondaryInformation.hasInformation();
                }
                if ((dirtyFlags & 0x60020008L) != 0) {
                    dirtyFlags |= secondaryHasInformation ? 4611686018427387904L : 2305843009213693952L;
                }
            }
            // A narrower check: only bits 34, 36, 44 or a displayed title require the collapsed
            // state here. Otherwise expanded stays false, and the panel, ticks, title and primary
            // steps pair it with a flag that is then false as well.
            if ((dirtyFlags & 0x101400000000L) == 0 && (dirtyFlags2 & 0x4L) == 0) {
                collapsed = false;
                expanded = false;
            } else {
                if (alertViewModel != null) {
                    collapsed = alertViewModel.isCollapsed();
                } else {
                    collapsed = false;
                }
                // With no alert model, collapsed is false, so expanded is true.
                expanded = !collapsed;
                // When the secondary has content, records bit 46 for expanded or bit 45 for
                // collapsed. Bit 45 later triggers reading the secondary's isAlwaysDisplayed.
                if ((dirtyFlags & 0x4040000000000000L) != 0) {
                    if (expanded) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // When the primary has content, records 0x1000 for expanded or 0x800 for collapsed
                // in the second mask. 0x800 triggers reading the primary's isAlwaysDisplayed.
                if ((dirtyFlags & 0x400000000L) != 0) {
                    if (expanded) {
                        dirtyFlags2 |= 0x1000L;
                    } else {
                        dirtyFlags2 |= 0x800L;
                    }
                }
            }
        }
        // The panel view shows only while the panel is displayed and expanded. Otherwise it
        // becomes INVISIBLE (4) and keeps its layout space, unlike the other hidden views here,
        // which use GONE.
        long panelViewDirtyFlags = dirtyFlags & 0x48020008L;
        int panelViewVisibility;
        if (panelViewDirtyFlags != 0) {
            boolean panelViewShown;
            if (panelDisplayed) {
                panelViewShown = expanded;
            } else {
                panelViewShown = false;
            }
            if (panelViewDirtyFlags != 0) {
                dirtyFlags |= panelViewShown ? 4398046511104L : 2199023255552L;
            }
            panelViewVisibility = panelViewShown ? 0 : 4;
        } else {
            panelViewVisibility = 0;
        }
        // The container animation reuses the text animation values only while the speed text is
        // visible. Visible gives delay 250 and duration 2000; hidden gives 0 and 0.
        long layoutAnimationDirtyFlags = dirtyFlags & 0x42000008L;
        int layoutAnimationDelay;
        int layoutAnimationDuration;
        if (layoutAnimationDirtyFlags != 0) {
            if (animationsEnabled == 0) {
                speedTextVisible = false;
            }
            if (layoutAnimationDirtyFlags != 0) {
                long flagsWithState;
                long extraFlag;
                if (speedTextVisible) {
                    flagsWithState = dirtyFlags | 0x1000000000000L;
                    extraFlag = 1125899906842624L;
                } else {
                    flagsWithState = dirtyFlags | 0x800000000000L;
                    extraFlag = 562949953421312L;
                }
                dirtyFlags = flagsWithState | extraFlag;
            }
            layoutAnimationDelay = speedTextVisible ? 250 : 0;
            layoutAnimationDuration = speedTextVisible ? 2000 : 0;
        } else {
            layoutAnimationDelay = 0;
            layoutAnimationDuration = 0;
        }
        // panelShowsSecondary is true only when the panel is displayed and the secondary
        // information has content. Bit 54 records a true result and feeds the secondary visibility
        // below.
        long panelSecondaryDirtyFlags = dirtyFlags & 0x68020008L;
        boolean panelShowsSecondary;
        if (panelSecondaryDirtyFlags != 0) {
            if (panelDisplayed) {
                panelShowsSecondary = secondaryHasInformation;
            } else {
                panelShowsSecondary = false;
            }
            if (panelSecondaryDirtyFlags != 0) {
                dirtyFlags |= panelShowsSecondary ? 18014398509481984L : 9007199254740992L;
            }
        } else {
            panelShowsSecondary = false;
        }
        // Ticks are VISIBLE only when displayed and expanded; otherwise they are GONE.
        long ticksVisibilityDirtyFlags = dirtyFlags & 0x40820008L;
        int ticksVisibility;
        if (ticksVisibilityDirtyFlags != 0) {
            boolean ticksShown;
            if (ticksDisplayed) {
                ticksShown = expanded;
            } else {
                ticksShown = false;
            }
            if (ticksVisibilityDirtyFlags != 0) {
                dirtyFlags |= ticksShown ? 1152921504606846976L : 576460752303423488L;
            }
            ticksVisibility = ticksShown ? 0 : 8;
        } else {
            ticksVisibility = 0;
        }
        // The title follows the same rule: VISIBLE when displayed and expanded, otherwise GONE.
        long titleVisibilityDirtyFlags = dirtyFlags & 0x40020008L;
        int titleVisibility;
        if (titleVisibilityDirtyFlags != 0) {
            boolean titleShown;
            if (titleDisplayed) {
                titleShown = expanded;
            } else {
                titleShown = false;
            }
            if (titleVisibilityDirtyFlags != 0) {
                dirtyFlags |= titleShown ? 72057594037927936L : 36028797018963968L;
            }
            titleVisibility = titleShown ? 0 : 8;
        } else {
            titleVisibility = 0;
        }
        // Picks the muted or unmuted drawable according to isMuted. When the mute mask is clear,
        // null is picked, but the image setter under the same mask is skipped.
        Drawable muteDrawable = (dirtyFlags & 0x4000c105L) != 0 ? alertMuteViewModelMuted ? mutedDrawable : unmutedDrawable : noMuteDrawable;
        // Bit 54 is set only by the step above, after the first collapse check ran. So the
        // expanded state is read again here whenever bit 62 or 54 is present, giving the secondary
        // visibility a current value.
        long expandedDirtyFlags = dirtyFlags & 0x4040000000000000L;
        if (expandedDirtyFlags != 0) {
            expanded = !(alertViewModel != null ? alertViewModel.isCollapsed() : collapsed);
            if (expandedDirtyFlags != 0) {
                if (expanded) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (expanded) {
                    dirtyFlags2 |= 0x1000L;
                } else {
                    dirtyFlags2 |= 0x800L;
                }
            }
        }
        boolean secondaryShown;
        // Collapsed with secondary content: the secondary stays visible only if it is marked
        // always displayed.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            if (alertViewModel != null) {
                secondaryInformation = alertViewModel.getSecondaryInformation();
            }
            if (secondaryInformation != null) {
                secondaryShown = secondaryInformation.isAlwaysDisplayed();
            } else {
                secondaryShown = false;
            }
        } else {
            secondaryShown = false;
        }
        boolean primaryAlwaysDisplayed;
        // Collapsed with primary content: reads whether the primary is always displayed, fetching
        // the information again if an earlier step did not.
        if ((dirtyFlags2 & 0x800L) != 0) {
            if (alertViewModel != null) {
                primaryInformation = alertViewModel.getPrimaryInformation();
            }
            if (primaryInformation != null) {
                primaryAlwaysDisplayed = primaryInformation.isAlwaysDisplayed();
            } else {
                primaryAlwaysDisplayed = false;
            }
        } else {
            primaryAlwaysDisplayed = false;
        }
        // Expanded forces the secondary on, and collapsed keeps the always-displayed value.
        // Without bit 62 or 54 it is off.
        if ((dirtyFlags & 0x4040000000000000L) != 0) {
            if (expanded) {
                secondaryShown = true;
            }
        } else {
            secondaryShown = false;
        }
        // The primary starts as shown. When collapsed with content it falls back to
        // isAlwaysDisplayed, and with no content (bit 34 clear) it is hidden.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (!expanded) {
                infoPrimaryShown = primaryAlwaysDisplayed;
            }
        } else {
            infoPrimaryShown = false;
        }
        long infoPrimaryDirtyFlags = dirtyFlags & 0x50020008L;
        int infoPrimaryVisibility;
        if (infoPrimaryDirtyFlags != 0) {
            // Resulting rule: primary info is VISIBLE when it has content and is either expanded
            // or always displayed. For example, collapsed with content and always displayed gives
            // 0; collapsed and not always displayed gives 8.
            if (!primaryHasInformation) {
                infoPrimaryShown = false;
            }
            if (infoPrimaryDirtyFlags != 0) {
                dirtyFlags |= infoPrimaryShown ? 4503599627370496L : 2251799813685248L;
            }
            infoPrimaryVisibility = infoPrimaryShown ? 0 : 8;
        } else {
            infoPrimaryVisibility = 0;
        }
        long alertInfoPanelDirtyFlags = dirtyFlags & 0x68020008L;
        int alertInfoPanelVisibility;
        if (alertInfoPanelDirtyFlags != 0) {
            boolean alertInfoPanelShown;
            // The alert info panel needs the panel displayed, secondary content, and the secondary
            // shown by the expanded or always-displayed rule. If any condition fails, it is GONE.
            if (panelShowsSecondary) {
                alertInfoPanelShown = secondaryShown;
            } else {
                alertInfoPanelShown = false;
            }
            if (alertInfoPanelDirtyFlags != 0 && !alertInfoPanelShown) {
                dirtyFlags |= 0x8000000000000000L;
            }
            alertInfoPanelVisibility = alertInfoPanelShown ? 0 : 8;
        } else {
            alertInfoPanelVisibility = 0;
        }
        long infoSecondaryDirtyFlags = dirtyFlags & 0x60020008L;
        int infoSecondaryVisibility;
        if (infoSecondaryDirtyFlags != 0) {
            // Secondary info follows the same rule as the primary: it needs content and must be
            // either expanded or always displayed.
            if (!secondaryHasInformation) {
                secondaryShown = false;
            }
            if (infoSecondaryDirtyFlags != 0) {
                dirtyFlags |= secondaryShown ? 4294967296L : 2147483648L;
            }
            infoSecondaryVisibility = secondaryShown ? 0 : hiddenVisibility;
        } else {
            infoSecondaryVisibility = 0;
        }
        // From here on, each setter runs under the same mask that computed its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0x40010004L) != 0) {
            this.alertInfoPanel.setBackground(panelBackgroundDrawable);
        }
        if ((dirtyFlags & 0x68020008L) != 0) {
            this.alertInfoPanel.setVisibility(alertInfoPanelVisibility);
        }
        // Text and line limit are set together because the limit is derived from the text.
        if ((dirtyFlags & 0x41000008L) != 0) {
            TextViewBindingAdapter.setText(this.alertSpeedText, speedText);
            this.alertSpeedText.setMaxLines(speedTextMaxLines);
        }
        if ((dirtyFlags & 0x40002004L) != 0) {
            this.alertSpeedText.setTextColor(valueTextColor);
            this.panelView.setTextColor(valueTextColor);
        }
        if ((dirtyFlags & 0x40000008L) != 0) {
            this.alertSpeedText.setVisibility(speedTextVisibility);
        }
        // The outline colour is applied to both outlined text views at once.
        if ((dirtyFlags & 0x40000804L) != 0) {
            this.alertSpeedText.setOutlineColor(outlineColor);
            this.panelView.setOutlineColor(outlineColor);
        }
        // Fixed settings reached only by a full refresh, since no other bit is in this mask. They
        // are outline width 4, a vertical progress bar, five ticks, top-only corners with radius
        // 4.8 dp on the root, and the mute click callback.
        if ((dirtyFlags & 0x40000000L) != 0) {
            this.alertSpeedText.setOutlineWidth(4.0F);
            this.panelView.setOutlineWidth(4.0F);
            this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.ticksView.setTickCount(5);
            // Tick height and width come from dimension resources, so they follow the device
            // configuration.
            this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
            this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
            this.mboundView0.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.mboundView0.setRadiusDp(4.8F);
            DataBindingExtensions.setOnClickListener(this.mboundView7, mCallback2);
        }
        // The text and container animations are rebound together, using the durations and delays
        // chosen earlier in this pass.
        if ((dirtyFlags & 0x42000008L) != 0) {
            AlertViewBindingExtensions.bindTextAnimation(this.alertSpeedText, alertViewModel, textAnimationDuration, textAnimationDelay, false);
            AlertViewBindingExtensions.bindViewAnimation(this.mboundView8, alertViewModel, layoutAnimationDuration, layoutAnimationDelay, false);
        }
        if ((dirtyFlags & 0x50020008L) != 0) {
            this.infoPrimary.getRoot().setVisibility(infoPrimaryVisibility);
        }
        if ((dirtyFlags & 0x50000048L) != 0) {
            this.infoPrimary.setTitle(primaryTitle);
        }
        if ((dirtyFlags & 0x5000000cL) != 0) {
            this.infoPrimary.setIconDrawable(primaryIconDrawable);
        }
        // The theme is handed to both included bindings, which apply it during their own pass at
        // the end of this method.
        if ((dirtyFlags & 0x40000004L) != 0) {
            this.infoPrimary.setThemeViewModel(themeViewModel);
            this.infoSecondary.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x50000008L) != 0) {
            this.infoPrimary.setPrimaryText(primaryValue);
            this.infoPrimary.setSecondaryText(primaryAlertInformation);
        }
        // Only the included root's visibility is set here; its contents arrive through the
        // binding's own setters.
        if ((dirtyFlags & 0x60020008L) != 0) {
            this.infoSecondary.getRoot().setVisibility(infoSecondaryVisibility);
        }
        if ((dirtyFlags & 0x60000048L) != 0) {
            this.infoSecondary.setTitle(secondaryTitle);
        }
        if ((dirtyFlags & 0x6000000cL) != 0) {
            this.infoSecondary.setIconDrawable(secondaryIconDrawable);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {
            this.infoSecondary.setPrimaryText(secondaryValue);
            this.infoSecondary.setSecondaryText(secondaryAlertInformation);
        }
        if ((dirtyFlags & 0x48020008L) != 0) {
            this.panelView.setVisibility(panelViewVisibility);
        }
        // The progress bar receives the value, the alert percentage, the outline colour and the
        // behaviour in one call.
        if ((dirtyFlags & 0x4070080cL) != 0) {
            MobileAlertViewBindingExtensions.bindProgressBar(this.progressBar, progressValue, percentageToAlert, outlineColor, progressBarBehaviour);
        }
        if ((dirtyFlags & 0x40820008L) != 0) {
            this.ticksView.setVisibility(ticksVisibility);
        }
        if ((dirtyFlags & 0x40001004L) != 0) {
            this.ticksView.setTicksColor(ticksColor);
        }
        if ((dirtyFlags & 0x40000204L) != 0) {
            // A new ColorDrawable is made on each change; colour 0 gives a transparent title
            // background.
            this.mboundView1.setBackground(new ColorDrawable(titleBackgroundColor));
        }
        if ((dirtyFlags & 0x40000404L) != 0) {
            this.mboundView1.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x40020008L) != 0) {
            this.mboundView1.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x400c0008L) != 0) {
            // Title and extra text are styled by setStyledText with the s28 dimension and 0.0F.
            DataBindingExtensions.setStyledText(this.mboundView1, titleValue, titleExtraText, this.mboundView1.getResources().getDimension(R.dimen.s28), 0.0F);
        }
        if ((dirtyFlags & 0x40000028L) != 0) {
            // A null drawable here clears the alert icon.
            this.mboundView4.setImageDrawable(alertIconDrawable);
        }
        if ((dirtyFlags & 0x4000c105L) != 0) {
            this.mboundView6.setImageDrawable(muteDrawable);
        }
        // The icon and its click target share one visibility, so a GONE mute button also receives
        // no clicks.
        if ((dirtyFlags & 0x44000008L) != 0) {
            this.mboundView6.setVisibility(muteButtonVisibility);
            this.mboundView7.setVisibility(muteButtonVisibility);
        }
        // The included bindings run their pending work now, after this pass has pushed new values
        // into them, so parent and children update in the same pass.
        ViewDataBinding.executeBindingsOn(this.infoPrimary);
        ViewDataBinding.executeBindingsOn(this.infoSecondary);
    }

    /**
     * Only one callback exists, so sourceId is not examined. A click toggles mute on the current
     * mute model and does nothing when none is set; the resulting property change then comes back
     * through onChangeAlertMuteViewModel.
     */
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel alertMuteViewModel = mAlertMuteViewModel;
        boolean alertMuteViewModelJavaLangObjectNull = false;

        alertMuteViewModelJavaLangObjectNull = (alertMuteViewModel) != (null);
        if (alertMuteViewModelJavaLangObjectNull) {
            alertMuteViewModel.toggleMute();
        }
    }
}
