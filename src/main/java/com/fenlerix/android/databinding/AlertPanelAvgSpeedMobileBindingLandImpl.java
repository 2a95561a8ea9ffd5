/*
 * Binds the landscape average-speed alert panel to three view models and an alert-icon LiveData,
 * and drives two nested info-panel bindings. Each setter stores its model, registers it in a
 * numbered observable slot, sets a dirty bit and asks for a rebind. onFieldChange turns each
 * property change from those slots into its own dirty bit. executeBindings takes a snapshot of the
 * bits, reads only the values whose masks are hit, adds extra high bits that pick which dependent
 * values to read, writes to the views, and then runs the two included panels. A click on one view
 * reaches onCallbackClick, which toggles mute on the mute model.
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
import com.fenlerix.android.mobile.view.alert.MobileAlertViewBindingExtensions;
import com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.AlertIconState;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay;

/**
 * Works as its own click listener: the OnClickListener built in the constructor calls back into
 * onCallbackClick with id 1.
 */
public class AlertPanelAvgSpeedMobileBindingLandImpl extends AlertPanelAvgSpeedMobileBinding implements OnClickListener.Listener {

    /**
     * Slot 8, the ConstraintLayout, contains two includes of alert_panel_info_mobile in slots 11
     * and 12, which become leftPanel and rightPanel. Fourteen slots in all (0 to 13) are mapped.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the guideline view id to slot 13, so it is captured even though no binding expression
     * reaches it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views from slots 0, 1, 4, 6, 7 and 8 that the base class does not expose. executeBindings
     * writes to them directly.
     */
    @NonNull
    private final RoundedRectClippedFrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final FitBottomImageView mboundView4;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final View mboundView7;
    @NonNull
    private final ConstraintLayout mboundView8;
    /**
     * Built once in the constructor and attached to mboundView7 only during a full bind, when bit
     * 0x20000000 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * One bit per dirty input or derived condition. Bit 0x20000000 means everything is dirty and
     * is included in every mask that executeBindings tests. Access is guarded by
     * synchronized(this), because setters and observers may run on a different thread from the
     * rebind.
     */
    private long mDirtyFlags;
    /**
     * Only ever reset to 0 or, during construction, -1. hasPendingBindings still checks it.
     */
    private long mDirtyFlags_1;

    static {
        (sIncludes = new IncludedLayouts(14)).setIncludes(8, new String[]{"alert_panel_info_mobile", "alert_panel_info_mobile"}, new int[]{11, 12}, new int[]{R.layout.alert_panel_info_mobile, R.layout.alert_panel_info_mobile});
        (sViewsWithIds = new SparseIntArray()).put(R.id.alert_info_guideline_avg_speed, 13);
    }

    /**
     * Public entry point. It collects the 14 view slots from the inflated tree and then delegates
     * to the private constructor.
     */
    public AlertPanelAvgSpeedMobileBindingLandImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings fills the array by walking the view tree, using sIncludes for the two nested
        // layouts and sViewsWithIds for the guideline.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, AlertPanelAvgSpeedMobileBindingLandImpl.sIncludes, AlertPanelAvgSpeedMobileBindingLandImpl.sViewsWithIds));
    }

    /**
     * The bindings array must come from mapBindings with the same 14 slots, or the casts below
     * fail.
     */
    private AlertPanelAvgSpeedMobileBindingLandImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view, final Object[] bindings) {
        // The 6 passed here is the number of observable slots (0 to 5), matching the cases that
        // onFieldChange handles.
        super(dataBindingComponent, view, 6, (View)bindings[10], (Guideline)bindings[13], (AutoResizeOutlineTextView)bindings[5], (AlertPanelInfoMobileBinding)bindings[11], (AlertPanelInfoMobileBinding)bindings[12], (OutlineTextView)bindings[9], (ColorizableProgressBar)bindings[2], null, (AlertTicksView)bindings[3], null, null, null);
        // Both words start as all ones, and invalidateAll at the end then narrows mDirtyFlags to
        // the single full-bind bit.
        this.mDirtyFlags = -1L;
        this.mDirtyFlags_1 = -1L;
        // Clearing the tags removes the layout markers that mapBindings used to locate views, so
        // they don't stay on the live views.
        this.overlayView.setTag((Object)null);
        this.infoPanel.setTag((Object)null);
        // Registers the included panels as children, so lifecycle and pending-binding checks reach
        // them.
        setContainedBinding(this.leftPanel);
        setContainedBinding(this.rightPanel);
        this.speedValueView.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.ticksView.setTag((Object)null);
        this.mboundView0 = (RoundedRectClippedFrameLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView4 = (FitBottomImageView)bindings[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView6 = (ImageView)bindings[6];
        this.mboundView6.setTag((Object)null);
        this.mboundView7 = (View)bindings[7];
        this.mboundView7.setTag((Object)null);
        this.mboundView8 = (ConstraintLayout)bindings[8];
        this.mboundView8.setTag((Object)null);
        // Attaching this binding to the root under the library's dataBinding tag lets the
        // data-binding library find it again from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        // Id 1 is the value that onCallbackClick receives. That method ignores it, because this is
        // the only callback.
        this.mCallback9 = new OnClickListener((OnClickListener.Listener)this, 1);
        // Must come last, after every view field is assigned, because the first executeBindings
        // touches all of them.
        this.invalidateAll();
    }

    /**
     * Reports true when either dirty word is non-zero. Otherwise it asks the two nested panels, so
     * a pending child also counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L || this.mDirtyFlags_1 != 0L) {
                return true;
            }
        }
        // Read outside the lock, because the child bindings guard their own state.
        return this.leftPanel.hasPendingBindings() || this.rightPanel.hasPendingBindings();
    }

    /**
     * Marks a full rebind of this binding and both panels, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20000000 is the catch-all bit. Every mask in executeBindings contains it, so each
            // block runs on the next pass.
            this.mDirtyFlags = 536870912L;
            this.mDirtyFlags_1 = 0L;
        }
        // The nested panels keep their own flags and must be invalidated separately.
        this.leftPanel.invalidateAll();
        this.rightPanel.invalidateAll();
        this.requestRebind();
    }

    /**
     * Called when an observable in slot n reports a change to property n2. Property 0 means the
     * whole object changed. Each known id sets one bit and returns true, which requests a rebind.
     * An unknown id returns false, and nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            // Slot 5 holds the alert-icon LiveData registered in executeBindings. Any change sets
            // 0x20, which the icon mask 0x20000030 covers.
            case 5: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            // Slot 4 holds the alert view model. For example, id 703 sets 0x40000 and id 702 sets
            // 0x80000, and both fall in mask 0x200c0010, so either one refreshes the styled speed
            // text.
            case 4: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                // Each of these ids has its own bit between 0x20000 and 0x10000000. Those bits
                // appear in the zone, visibility, progress and animation masks.
                if (n2 == 396) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                // Ids 703 and 702 feed the same speed-text mask, so a change to either re-reads
                // both text and unit.
                if (n2 == 703) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                if (n2 == 702) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                // Ids 676, 680 and 675 set 0x100000, 0x200000 and 0x400000, all inside the
                // progress-bar mask 0x20700818.
                if (n2 == 676) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                if (n2 == 680) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200000L;
                    }
                    return true;
                }
                if (n2 == 675) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400000L;
                    }
                    return true;
                }
                if (n2 == 217) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800000L;
                    }
                    return true;
                }
                if (n2 == 432) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000000L;
                    }
                    return true;
                }
                if (n2 == 374) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000000L;
                    }
                    return true;
                }
                if (n2 == 889) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000000L;
                    }
                    return true;
                }
                if (n2 == 397) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000000L;
                    }
                    return true;
                }
                // The last id in this slot. Any other property of the alert model is ignored.
                if (n2 != 398) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
            // Slot 3 holds the theme view model. Its ids set bits 0x200 to 0x10000, each gating a
            // single color or icon read in executeBindings.
            case 3: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                if (n2 == 46) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                if (n2 == 62) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                if (n2 == 53) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                if (n2 == 54) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                if (n2 == 38) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                if (n2 == 48) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                if (n2 == 60) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                if (n2 != 45) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            // Slots 2 and 0 only react to whole-object changes, setting 0x4 and 0x1 respectively.
            case 2: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            // Slot 1 holds the mute view model. Id 63 sets 0x100, which is inside the mute mask
            // 0x2000c10a, so the mute icon is re-chosen.
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                if (n2 != 63) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 0: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    @Override
    public void setDisplayHelper(@Nullable final AlertDisplayHelper displayHelper) {
    }

    /**
     * Forwards the owner to both nested panels, so LiveData observed inside them follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.leftPanel.setLifecycleOwner(lifecycleOwner);
        this.rightPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout doesn't
     * declare. Id 412 writes the active field directly, without marking anything dirty.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (49 == n) {
            this.setMuteViewModel((AlertMuteViewModel)o);
            return true;
        }
        if (36 == n) {
            this.setDisplayHelper((AlertDisplayHelper)o);
            return true;
        }
        if (412 == n) {
            this.active = (Boolean)o;
            return true;
        }
        if (938 == n) {
            this.setThemeViewModel((MobileThemeViewModel)o);
            return true;
        }
        if (61 != n) {
            return false;
        }
        this.setAlertViewModel((AlertViewModel)o);
        return true;
    }

    /**
     * Swaps the observed mute model in slot 1, so changes to its properties reach onFieldChange
     * case 1. Null is allowed, and the icon then falls back to the unmuted choice.
     */
    @Override
    public void setMuteViewModel(@Nullable final AlertMuteViewModel muteViewModel) {
        // Registration comes before the field assignment, so the old model stops being observed
        // before the new one is stored.
        this.updateRegistration(1, muteViewModel);
        this.muteViewModel = muteViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself that variable 49 changed, then schedules the
        // rebind for bit 0x2.
        this.notifyPropertyChanged(49);
        this.requestRebind();
    }

    /**
     * Observes the alert model in slot 4 and sets 0x10. Every alert-value mask contains 0x10, so
     * all alert-driven views refresh.
     */
    @Override
    public void setAlertViewModel(@Nullable final AlertViewModel alertViewModel) {
        this.updateRegistration(4, alertViewModel);
        this.alertViewModel = alertViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested.
     */
    @Override
    public void setActive(final boolean active) {
        this.active = active;
    }

    /**
     * Invoked by mCallback9 when mboundView7 is clicked. The id and view are not consulted.
     */
    @Override
    public final void onCallbackClick(final int n, final View view) {
        final AlertMuteViewModel muteViewModel = this.muteViewModel;
        int n2;
        if (muteViewModel != null) {
            n2 = 1;
        }
        else {
            n2 = 0;
        }
        // A click with no mute model set does nothing.
        if (n2 != 0) {
            muteViewModel.toggleMute();
        }
    }

    /**
     * Observes the theme in slot 3 and sets 0x8. Every color and icon mask includes 0x8, so a new
     * theme repaints all themed views and is also passed on to both panels.
     */
    @Override
    public void setThemeViewModel(@Nullable final MobileThemeViewModel themeViewModel) {
        this.updateRegistration(3, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(938);
        this.requestRebind();
    }

    /**
     * Computes view values from the dirty snapshot in several steps. Direct inputs are read first.
     * Bits are then added above 0x100000000 to record derived conditions (muted, zone available,
     * expanded and so on). Those conditions decide which further values are read. Finally, each
     * view is written only when its own mask is hit. Variables stay at their defaults (0, null or
     * false) when their mask is clear, and the matching setter below is skipped.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The whole word is copied and cleared under the lock. A change that arrives during
            // the pass sets fresh bits and triggers another rebind instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            this.mDirtyFlags_1 = 0L;
        }
        // Local copies keep the pass consistent even if a setter swaps a model midway.
        final AlertMuteViewModel muteViewModel = this.muteViewModel;
        final MobileThemeViewModel themeViewModel = this.themeViewModel;
        final AlertViewModel alertViewModel = this.alertViewModel;

        // Mute state selects which mute icon is shown
        final long muteDirty = mDirtyFlags & 0x2000c10aL;
        boolean muted;
        // A missing mute model counts as unmuted. Bit 0x2000000000000000 (muted) or
        // 0x1000000000000000 (unmuted) then tells the icon step which single theme icon to fetch.
        if (muteDirty != 0L) {
            if (muteViewModel != null) {
                muted = muteViewModel.isMuted();
            }
            else {
                muted = false;
            }
            if (muteDirty != 0L) {
                if (muted) {
                    mDirtyFlags |= 0x2000000000000000L;
                }
                else {
                    mDirtyFlags |= 0x1000000000000000L;
                }
            }
        }
        else {
            muted = false;
        }

        // Theme colors
        Drawable overlayBackground;
        int outlineColor;
        int alertTextColor;
        int speedBackgroundColor;
        int speedTextColor;
        int ticksColor;
        // Each color is read only if its own bit or the theme bit is dirty. For example, a change
        // to theme id 62 sets 0x400, which matches 0x20000408, so only speedTextColor is read and
        // later applied to mboundView1.
        if ((0x20713e18L & mDirtyFlags) != 0L) {
            if ((mDirtyFlags & 0x20001008L) != 0L && themeViewModel != null) {
                ticksColor = themeViewModel.getTicksColor();
            }
            else {
                ticksColor = 0;
            }
            if ((mDirtyFlags & 0x20010008L) != 0L) {
                final int overlayColor = themeViewModel != null ? themeViewModel.getOverlayColor() : 0;
                // Builds a rounded rectangle filled with the overlay color on all corners. A null
                // theme gives color 0.
                overlayBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.overlayView, 1.0f, RoundedRectDrawableUtils.Corner.ALL, overlayColor);
            }
            else {
                overlayBackground = null;
            }
            if ((0x20000408L & mDirtyFlags) != 0L && themeViewModel != null) {
                speedTextColor = themeViewModel.getSpeedTextColor();
            }
            else {
                speedTextColor = 0;
            }
            // The progress-bar mask 0x20700818 is reused here because bindProgressBar at the end
            // takes the outline color together with the progress values.
            if ((mDirtyFlags & 0x20700818L) != 0L && themeViewModel != null) {
                outlineColor = themeViewModel.getOutlineColor();
            }
            else {
                outlineColor = 0;
            }
            if ((mDirtyFlags & 0x20002008L) != 0L && themeViewModel != null) {
                alertTextColor = themeViewModel.getAlertTextColor();
            }
            else {
                alertTextColor = 0;
            }
            speedBackgroundColor = (mDirtyFlags & 0x20000208L) != 0L && themeViewModel != null ? themeViewModel.getSpeedBackgroundColor() : 0;
        }
        else {
            ticksColor = 0;
            speedTextColor = 0;
            outlineColor = 0;
            alertTextColor = 0;
            speedBackgroundColor = 0;
            overlayBackground = null;
        }

        // Alert values
        boolean infoVisible;
        boolean infoAnimated;
        boolean averageSpeedZoneAvailable;
        boolean ticksEnabled;
        int speedValueVisibility;
        boolean collapsed;
        boolean speedEnabled;
        boolean recommendedZoneAvailable;
        AlertProgressBarBehaviour progressBarBehaviour;
        Drawable alertIcon;
        int muteVisibility;
        int infoAnimationDuration;
        String infoText;
        int infoAnimationInterval;
        boolean expanded;
        int progressMin;
        int progressMax;
        int infoVisibility;
        String speedText;
        String speedUnit;
        String recommendedZoneLabel;
        InformationToDisplay averageSpeedZone;
        String recommendedZoneValue;
        String averageSpeedZoneLabel;
        InformationToDisplay recommendedZone;
        String averageSpeedZoneValue;
        // 0x3ffe0838 combines every alert-model bit with the theme bits that some alert-driven
        // views also use. When none of them is set, all results keep the defaults in the else
        // branch.
        if ((mDirtyFlags & 0x3ffe0838L) != 0L) {
            // Text for infoPanel. Null when the model is missing or the text isn't dirty.
            infoText = (mDirtyFlags & 0x21000010L) != 0L && alertViewModel != null ? alertViewModel.getInfoText() : null;
            if ((mDirtyFlags & 0x200c0010L) != 0L && alertViewModel != null) {
                speedText = alertViewModel.getSpeedText();
                speedUnit = alertViewModel.getSpeedUnit();
            }
            else {
                speedText = null;
                speedUnit = null;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. Visible info maps to 0, and hidden or missing
            // info maps to 8.
            final long infoDirty = mDirtyFlags & 0x20000010L;
            if (infoDirty != 0L) {
                if (alertViewModel != null) {
                    infoVisible = alertViewModel.isInfoVisible();
                }
                else {
                    infoVisible = false;
                }
                if (infoDirty != 0L) {
                    mDirtyFlags |= infoVisible ? 562949953421312L : 281474976710656L;
                }
                infoVisibility = infoVisible ? 0 : 8;
            }
            else {
                infoVisibility = 0;
                infoVisible = false;
            }
            // Bit 0x2000000 (alert id 374) or a whole-model change enables the info animation with
            // fixed timing: 2000 ms duration and 250 ms interval. The 0x800000000 bit requests a
            // second read of isInfoVisible further down.
            final long animationDirty = mDirtyFlags & 0x22000010L;
            if (animationDirty != 0L) {
                if (animationDirty != 0L) {
                    mDirtyFlags = mDirtyFlags | 0x800000000L | 0x200000000000000L;
                }
                infoAnimationDuration = 2000;
                infoAnimationInterval = 250;
                infoAnimated = true;
            }
            else {
                infoAnimationDuration = 0;
                infoAnimationInterval = 0;
                infoAnimated = false;
            }
            // Min, max and behaviour are read together, so the progress bar always gets one
            // consistent set.
            if ((mDirtyFlags & 0x20700818L) != 0L && alertViewModel != null) {
                progressMin = alertViewModel.getProgressMin();
                progressMax = alertViewModel.getProgressMax();
                progressBarBehaviour = alertViewModel.getProgressBarBehaviour();
            }
            else {
                progressMin = 0;
                progressMax = 0;
                progressBarBehaviour = null;
            }
            // An available zone sets 0x20000000000000, and later steps use that bit to decide
            // whether collapsed-state visibility has to be checked.
            final long recommendedZoneDirty = mDirtyFlags & 0x30020010L;
            if (recommendedZoneDirty != 0L) {
                if (alertViewModel != null) {
                    recommendedZone = alertViewModel.getRecommendedZone();
                }
                else {
                    recommendedZone = null;
                }
                // Label and value are only needed when the text bits 0x10000000 or 0x10 are dirty,
                // while availability is needed on every zone pass.
                if ((mDirtyFlags & 0x30000010L) != 0L && recommendedZone != null) {
                    recommendedZoneLabel = recommendedZone.getLabel(false);
                    recommendedZoneValue = recommendedZone.getValue();
                }
                else {
                    recommendedZoneLabel = null;
                    recommendedZoneValue = null;
                }
                if (recommendedZone != null) {
                    recommendedZoneAvailable = recommendedZone.isAvailable();
                }
                else {
                    recommendedZoneAvailable = false;
                }
                if (recommendedZoneDirty != 0L) {
                    if (recommendedZoneAvailable) {
                        mDirtyFlags |= 0x20000000000000L;
                    }
                    else {
                        mDirtyFlags |= 0x10000000000000L;
                    }
                }
            }
            else {
                recommendedZoneAvailable = false;
                recommendedZone = null;
                recommendedZoneLabel = null;
                recommendedZoneValue = null;
            }
            // Speed visibility and the collapsed state come from the same model. A missing model
            // gives not collapsed and speed disabled.
            final long collapsedDirty = mDirtyFlags & 0x20020010L;
            if (collapsedDirty != 0L) {
                if (alertViewModel != null) {
                    speedEnabled = alertViewModel.isSpeedVisible();
                    collapsed = alertViewModel.isCollapsed();
                }
                else {
                    speedEnabled = false;
                    collapsed = false;
                }
                if (collapsedDirty != 0L) {
                    mDirtyFlags |= speedEnabled ? 36028797018963968L : 18014398509481984L;
                }
                // These expanded bits are set only for zones already marked available. The average
                // zone's availability is found later, so its bit is set again in the later pass.
                expanded = !collapsed;
                if ((mDirtyFlags & 0x20000000000000L) != 0L) {
                    if (expanded) {
                        mDirtyFlags |= 0x8000000000L;
                    }
                    else {
                        mDirtyFlags |= 0x4000000000L;
                    }
                }
                if ((mDirtyFlags & 0x200000000L) != 0L) {
                    if (expanded) {
                        mDirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                        mDirtyFlags |= 0x4000000000000000L;
                    }
                }
                // 4 is View.INVISIBLE: a collapsed panel hides the speed value but keeps its space
                // in the layout.
                if (expanded) {
                    speedValueVisibility = 0;
                }
                else {
                    speedValueVisibility = 4;
                }
            }
            else {
                expanded = false;
                speedEnabled = false;
                collapsed = false;
                speedValueVisibility = 0;
            }
            // Availability sets 0x200000000 or 0x100000000. The later pass uses 0x200000000 to
            // decide whether the collapsed check applies to this zone.
            final long averageSpeedZoneDirty = mDirtyFlags & 0x28020010L;
            if (averageSpeedZoneDirty != 0L) {
                if (alertViewModel != null) {
                    averageSpeedZone = alertViewModel.getAverageSpeedZone();
                }
                else {
                    averageSpeedZone = null;
                }
                if (averageSpeedZone != null) {
                    averageSpeedZoneAvailable = averageSpeedZone.isAvailable();
                }
                else {
                    averageSpeedZoneAvailable = false;
                }
                if (averageSpeedZoneDirty != 0L) {
                    if (averageSpeedZoneAvailable) {
                        mDirtyFlags |= 0x200000000L;
                    }
                    else {
                        mDirtyFlags |= 0x100000000L;
                    }
                }
                // Value goes to the left panel's secondary text and label to its tertiary text.
                if ((mDirtyFlags & 0x28000010L) != 0L && averageSpeedZone != null) {
                    averageSpeedZoneValue = averageSpeedZone.getValue();
                    averageSpeedZoneLabel = averageSpeedZone.getLabel(false);
                }
                else {
                    averageSpeedZoneLabel = null;
                    averageSpeedZoneValue = null;
                }
            }
            else {
                averageSpeedZoneLabel = null;
                averageSpeedZone = null;
                averageSpeedZoneValue = null;
                averageSpeedZoneAvailable = false;
            }
            // A missing model or a false result hides the mute icon with 8 (GONE).
            final long muteVisibilityDirty = mDirtyFlags & 0x24000010L;
            if (muteVisibilityDirty != 0L) {
                boolean muteVisible;
                if (alertViewModel != null) {
                    muteVisible = alertViewModel.isMuteVisible();
                }
                else {
                    muteVisible = false;
                }
                if (muteVisibilityDirty != 0L) {
                    mDirtyFlags |= muteVisible ? 576460752303423488L : 288230376151711744L;
                }
                if (!muteVisible) {
                    muteVisibility = 8;
                }
                else {
                    muteVisibility = 0;
                }
            }
            else {
                muteVisibility = 0;
            }
            // Only records whether ticks are enabled. The visibility also depends on expanded and
            // is worked out after the later pass.
            final long ticksDirty = mDirtyFlags & 0x20820010L;
            if (ticksDirty != 0L) {
                if (alertViewModel != null) {
                    ticksEnabled = alertViewModel.isTicksVisible();
                }
                else {
                    ticksEnabled = false;
                }
                if (ticksDirty != 0L) {
                    mDirtyFlags |= ticksEnabled ? 137438953472L : 68719476736L;
                }
            }
            else {
                ticksEnabled = false;
            }
            // Runs when the model or the LiveData itself changed (0x20).
            if ((mDirtyFlags & 0x20000030L) != 0L) {
                LiveData<AlertIconState> alertIconData;
                if (alertViewModel != null) {
                    alertIconData = alertViewModel.getAlertIconState();
                }
                else {
                    alertIconData = null;
                }
                // Re-registering slot 5 on every pass moves the observer to whichever LiveData the
                // current model returns, and clears it when that is null.
                this.updateLiveDataRegistration(5, alertIconData);
                AlertIconState alertIconState;
                if (alertIconData != null) {
                    alertIconState = alertIconData.getValue();
                }
                else {
                    alertIconState = null;
                }
                // A LiveData with no value yet gives a null icon, which clears mboundView4.
                if (alertIconState != null) {
                    alertIcon = alertIconState.getDrawable();
                }
                else {
                    alertIcon = null;
                }
            }
            else {
                alertIcon = null;
            }
        }
        else {
            infoAnimationDuration = 0;
            infoVisibility = 0;
            recommendedZoneValue = null;
            infoAnimationInterval = 0;
            averageSpeedZoneLabel = null;
            infoText = null;
            averageSpeedZoneValue = null;
            averageSpeedZone = null;
            recommendedZone = null;
            speedText = null;
            infoVisible = false;
            speedUnit = null;
            infoAnimated = false;
            progressMax = 0;
            muteVisibility = 0;
            alertIcon = null;
            progressMin = 0;
            expanded = false;
            progressBarBehaviour = null;
            recommendedZoneAvailable = false;
            speedEnabled = false;
            collapsed = false;
            recommendedZoneLabel = null;
            averageSpeedZoneAvailable = false;
            ticksEnabled = false;
            speedValueVisibility = 0;
        }

        Drawable mutedIcon;
        Drawable unmutedIcon;
        // Only the icon matching the mute state chosen above is fetched. The other stays null.
        if ((mDirtyFlags & 0x3000000000000000L) != 0L) {
            mutedIcon = (mDirtyFlags & 0x2000000000000000L) != 0L && themeViewModel != null ? themeViewModel.getMutedIcon() : null;
            if ((mDirtyFlags & 0x1000000000000000L) != 0L && themeViewModel != null) {
                unmutedIcon = themeViewModel.getUnmutedIcon();
            }
            else {
                unmutedIcon = null;
            }
        }
        else {
            mutedIcon = null;
            unmutedIcon = null;
        }

        // Values needed only by the dependent flags set above
        if ((mDirtyFlags & 0xa0002a00000000L) != 0L) {
            // Runs whenever the info animation bit was raised. It reads info visibility again from
            // the model, keeping the earlier value if the model is null.
            if ((mDirtyFlags & 0x800000000L) != 0L) {
                if (alertViewModel != null) {
                    infoVisible = alertViewModel.isInfoVisible();
                }
                if ((mDirtyFlags & 0x20000010L) != 0L) {
                    mDirtyFlags |= infoVisible ? 562949953421312L : 281474976710656L;
                }
            }
            // Computes expanded again after availability of both zones is known, then raises the
            // collapsed bits so that isShownWhenCollapsed is read only for an available zone in a
            // collapsed panel.
            if ((mDirtyFlags & 0xa0002200000000L) != 0L) {
                expanded = !(alertViewModel != null ? alertViewModel.isCollapsed() : collapsed);
                if ((mDirtyFlags & 0x20000000000000L) != 0L) {
                    if (expanded) {
                        mDirtyFlags |= 0x8000000000L;
                    }
                    else {
                        mDirtyFlags |= 0x4000000000L;
                    }
                }
                if ((mDirtyFlags & 0x200000000L) != 0L) {
                    if (expanded) {
                        mDirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                        mDirtyFlags |= 0x4000000000000000L;
                    }
                }
            }
        }

        // The container animation runs only when the info animation is enabled and the info is
        // visible. In every other case both timings are 0.
        final long containerAnimationDirty = mDirtyFlags & 0x22000010L;
        int containerAnimationDuration;
        int containerAnimationInterval;
        if (containerAnimationDirty != 0L) {
            if (!infoAnimated) {
                infoVisible = false;
            }
            if (containerAnimationDirty != 0L) {
                long flagsWithState;
                long extraFlag;
                if (infoVisible) {
                    flagsWithState = mDirtyFlags | 0x20000000000L;
                    extraFlag = 8796093022208L;
                }
                else {
                    flagsWithState = mDirtyFlags | 0x10000000000L;
                    extraFlag = 4398046511104L;
                }
                mDirtyFlags = flagsWithState | extraFlag;
            }
            containerAnimationDuration = infoVisible ? 2000 : 0;
            containerAnimationInterval = infoVisible ? 250 : 0;
        }
        else {
            containerAnimationDuration = 0;
            containerAnimationInterval = 0;
        }

        // Ticks show only when enabled and the panel is expanded. Either one false gives 8 (GONE).
        final long ticksVisibilityDirty = mDirtyFlags & 0x20820010L;
        int ticksVisibility;
        if (ticksVisibilityDirty != 0L) {
            boolean ticksVisible;
            if (ticksEnabled) {
                ticksVisible = expanded;
            }
            else {
                ticksVisible = false;
            }
            if (ticksVisibilityDirty != 0L) {
                mDirtyFlags |= ticksVisible ? 2251799813685248L : 1125899906842624L;
            }
            ticksVisibility = ticksVisible ? 0 : 8;
        }
        else {
            ticksVisibility = 0;
        }

        // The speed box follows the same rule: enabled and expanded give 0, anything else gives 8.
        final long speedVisibilityDirty = mDirtyFlags & 0x20020010L;
        int speedVisibility;
        if (speedVisibilityDirty != 0L) {
            boolean speedVisible;
            if (speedEnabled) {
                speedVisible = expanded;
            }
            else {
                speedVisible = false;
            }
            if (speedVisibilityDirty != 0L) {
                mDirtyFlags |= speedVisible ? 140737488355328L : 70368744177664L;
            }
            speedVisibility = speedVisible ? 0 : 8;
        }
        else {
            speedVisibility = 0;
        }

        Drawable muteIcon;
        // Picks between the two icons fetched above. With no theme, both are null and the image is
        // cleared.
        if ((mDirtyFlags & 0x2000c10aL) != 0L) {
            muteIcon = !muted ? unmutedIcon : mutedIcon;
        }
        else {
            muteIcon = null;
        }

        boolean recommendedZoneVisible;
        // Set only for an available recommended zone in a collapsed panel, so the model is asked
        // whether the zone stays on screen.
        if ((mDirtyFlags & 0x4000000000L) != 0L) {
            if (alertViewModel != null) {
                recommendedZone = alertViewModel.getRecommendedZone();
            }
            if (recommendedZone != null) {
                recommendedZoneVisible = recommendedZone.isShownWhenCollapsed();
            }
            else {
                recommendedZoneVisible = false;
            }
        }
        else {
            recommendedZoneVisible = false;
        }
        boolean averageSpeedZoneShownWhenCollapsed;
        if ((mDirtyFlags & 0x4000000000000000L) != 0L) {
            if (alertViewModel != null) {
                averageSpeedZone = alertViewModel.getAverageSpeedZone();
            }
            if (averageSpeedZone != null) {
                averageSpeedZoneShownWhenCollapsed = averageSpeedZone.isShownWhenCollapsed();
            }
            else {
                averageSpeedZoneShownWhenCollapsed = false;
            }
        }
        else {
            averageSpeedZoneShownWhenCollapsed = false;
        }
        // Resulting rule: the recommended zone shows when it is available and either expanded or
        // shown when collapsed. An unavailable zone is always hidden.
        if ((mDirtyFlags & 0x20000000000000L) != 0L) {
            if (expanded) {
                recommendedZoneVisible = true;
            }
        }
        else {
            recommendedZoneVisible = false;
        }
        // Same rule for the average zone. Example: available, collapsed and isShownWhenCollapsed
        // false gives false here, then 8 below, and the left panel is hidden.
        boolean averageSpeedZoneVisible = true;
        if ((mDirtyFlags & 0x200000000L) != 0L) {
            if (!expanded) {
                averageSpeedZoneVisible = averageSpeedZoneShownWhenCollapsed;
            }
        }
        else {
            averageSpeedZoneVisible = false;
        }

        // Availability is applied once more, so a zone the model reports as unavailable stays
        // hidden whatever the collapsed state.
        final long averageSpeedVisibilityDirty = mDirtyFlags & 0x28020010L;
        int averageSpeedZoneVisibility;
        if (averageSpeedVisibilityDirty != 0L) {
            if (!averageSpeedZoneAvailable) {
                averageSpeedZoneVisible = false;
            }
            if (averageSpeedVisibilityDirty != 0L) {
                mDirtyFlags |= averageSpeedZoneVisible ? 35184372088832L : 17592186044416L;
            }
            averageSpeedZoneVisibility = averageSpeedZoneVisible ? 0 : 8;
        }
        else {
            averageSpeedZoneVisibility = 0;
        }

        // Recommended zone visibility is written further down to both the overlay view and the
        // right panel's root.
        final long recommendedVisibilityDirty = mDirtyFlags & 0x30020010L;
        int recommendedZoneVisibility;
        if (recommendedVisibilityDirty != 0L) {
            if (!recommendedZoneAvailable) {
                recommendedZoneVisible = false;
            }
            if (recommendedVisibilityDirty != 0L) {
                mDirtyFlags |= recommendedZoneVisible ? 2147483648L : 1073741824L;
            }
            recommendedZoneVisibility = recommendedZoneVisible ? 0 : 8;
        }
        else {
            recommendedZoneVisibility = 0;
        }

        // The overlay background only changes with the theme bits. It is rebuilt as a new drawable
        // each time.
        if ((mDirtyFlags & 0x20010008L) != 0L) {
            this.overlayView.setBackground(overlayBackground);
        }
        if ((mDirtyFlags & 0x30020010L) != 0L) {
            this.overlayView.setVisibility(recommendedZoneVisibility);
            this.rightPanel.getRoot().setVisibility(recommendedZoneVisibility);
        }
        if ((mDirtyFlags & 0x21000010L) != 0L) {
            TextViewBindingAdapter.setText(this.infoPanel, infoText);
        }
        if ((mDirtyFlags & 0x20002008L) != 0L) {
            this.infoPanel.setTextColor(alertTextColor);
            this.speedValueView.setTextColor(alertTextColor);
        }
        if ((mDirtyFlags & 0x20000010L) != 0L) {
            this.infoPanel.setVisibility(infoVisibility);
        }
        if ((mDirtyFlags & 0x20000808L) != 0L) {
            this.infoPanel.setOutlineColor(outlineColor);
            this.speedValueView.setOutlineColor(outlineColor);
        }
        // Full-bind settings that never depend on model data: panel titles, outline widths,
        // vertical progress orientation, 5 ticks with their dimensions, top-only corners of 4.8
        // dp, and the mute click listener.
        if ((mDirtyFlags & 0x20000000L) != 0L) {
            this.infoPanel.setOutlineWidth(4.0f);
            this.leftPanel.setPrimaryText(this.getRoot().getResources().getString(R.string.alertview_poi_title_average_speed_zone_radar));
            this.leftPanel.setIconDrawable(null);
            this.rightPanel.setPrimaryText(this.getRoot().getResources().getString(R.string.alertview_poi_title_recommended_zone_radar));
            this.rightPanel.setIconDrawable(null);
            this.speedValueView.setOutlineWidth(4.0f);
            this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.ticksView.setTickCount(5);
            this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
            this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
            this.mboundView0.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.mboundView0.setRadiusDp(4.8f);
            // Clicks on mboundView7 go through mCallback9 to onCallbackClick, which toggles mute.
            DataBindingExtensions.setOnClickListener(this.mboundView7, this.mCallback9);
        }
        // Both animations receive the alert model. The container animation gets zero timings
        // unless the info text is visible.
        if ((mDirtyFlags & 0x22000010L) != 0L) {
            AlertViewBindingExtensions.bindTextAnimation(this.infoPanel, alertViewModel, infoAnimationDuration, infoAnimationInterval, false);
            AlertViewBindingExtensions.bindViewAnimation(this.mboundView8, alertViewModel, containerAnimationDuration, containerAnimationInterval, false);
        }
        if ((mDirtyFlags & 0x28020010L) != 0L) {
            this.leftPanel.getRoot().setVisibility(averageSpeedZoneVisibility);
        }
        if ((mDirtyFlags & 0x20000008L) != 0L) {
            this.leftPanel.setThemeViewModel(themeViewModel);
            this.rightPanel.setThemeViewModel(themeViewModel);
        }
        if ((mDirtyFlags & 0x28000010L) != 0L) {
            this.leftPanel.setSecondaryText(averageSpeedZoneValue);
            this.leftPanel.setTertiaryText(averageSpeedZoneLabel);
        }
        if ((mDirtyFlags & 0x30000010L) != 0L) {
            this.rightPanel.setSecondaryText(recommendedZoneValue);
            this.rightPanel.setTertiaryText(recommendedZoneLabel);
        }
        if ((mDirtyFlags & 0x20020010L) != 0L) {
            this.speedValueView.setVisibility(speedValueVisibility);
            this.mboundView1.setVisibility(speedVisibility);
        }
        // The outline color is also passed as the progress bar's color.
        if ((mDirtyFlags & 0x20700818L) != 0L) {
            MobileAlertViewBindingExtensions.bindProgressBar(this.progressBar, progressMin, progressMax, outlineColor, progressBarBehaviour);
        }
        if ((mDirtyFlags & 0x20820010L) != 0L) {
            this.ticksView.setVisibility(ticksVisibility);
        }
        if ((mDirtyFlags & 0x20001008L) != 0L) {
            this.ticksView.setTicksColor(ticksColor);
        }
        if ((mDirtyFlags & 0x20000208L) != 0L) {
            // A new ColorDrawable is created on every theme-driven rebind. Color 0 from a missing
            // theme gives a transparent background.
            this.mboundView1.setBackground((Drawable)new ColorDrawable(speedBackgroundColor));
        }
        if ((mDirtyFlags & 0x20000408L) != 0L) {
            this.mboundView1.setTextColor(speedTextColor);
        }
        if ((mDirtyFlags & 0x200c0010L) != 0L) {
            // Combines speed text and unit, using dimension s28 and 0.0f as the last two
            // arguments.
            DataBindingExtensions.setStyledText(this.mboundView1, speedText, speedUnit, this.mboundView1.getResources().getDimension(R.dimen.s28), 0.0f);
        }
        if ((mDirtyFlags & 0x20000030L) != 0L) {
            this.mboundView4.setImageDrawable(alertIcon);
        }
        // The image and visibility of mboundView6 depend on different masks, so one can change
        // without the other.
        if ((mDirtyFlags & 0x2000c10aL) != 0L) {
            this.mboundView6.setImageDrawable(muteIcon);
        }
        if ((mDirtyFlags & 0x24000010L) != 0L) {
            this.mboundView6.setVisibility(muteVisibility);
        }
        // The nested panels run after this binding has pushed their texts, theme and visibility,
        // so they draw with the new values in the same pass.
        ViewDataBinding.executeBindingsOn(this.leftPanel);
        ViewDataBinding.executeBindingsOn(this.rightPanel);
    }
}
