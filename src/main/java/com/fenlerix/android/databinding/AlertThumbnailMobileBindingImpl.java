/*
 * Binds an AlertViewModel and a MobileThemeViewModel to a seven-view thumbnail: a clickable root
 * frame, two background views, a rounded frame holding a vertical progress bar, and two image
 * views that show the same alert icon. Each setter and each observed property change ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock, recomputes only the values whose bit masks are hit, and pushes them into the views.
 * Three observed sources are tracked by local field id: 0 the theme, 1 the alert model, 2 the
 * alert's icon-state LiveData. The root gets mCallback1 as its click listener, and onCallbackClick
 * runs the current action when one is set.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.alert.MobileAlertViewBindingExtensions;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.AlertIconState;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;

/**
 * Implements OnClickListener.Listener so that mCallback1, built with this instance and id 1, can
 * report clicks to onCallbackClick. Every read or write of mDirtyFlags in this class is
 * synchronized on this.
 */
public class AlertThumbnailMobileBindingImpl extends AlertThumbnailMobileBinding implements OnClickListener.Listener {

    /**
     * Root view. A full rebind gives it the click listener, and its visibility follows mExpanded.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Primary background view. It takes the theme's background drawable and the primary
     * visibility.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * Secondary background view. When visibilities are set, it is always the opposite of
     * mboundView1.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Rounded frame around the progress bar. Its corners are set once on a full rebind, and it is
     * GONE while the alert is active.
     */
    @NonNull
    private final com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout mboundView3;
    /**
     * Progress bar. It is made vertical once, then filled by
     * MobileAlertViewBindingExtensions.bindProgress.
     */
    @NonNull
    private final com.fenlerix.android.view.ColorizableProgressBar mboundView4;
    /**
     * Primary-group image view, shown and hidden together with mboundView1. It always gets the
     * same drawable as mboundView6.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AlertThumbnailMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 7 slots, which the private constructor casts to the seven view
        // fields in index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private AlertThumbnailMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared, matching the ids passed to updateRegistration and
        // updateLiveDataRegistration: 0 theme, 1 alert model, 2 icon-state LiveData.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.fenlerix.android.view.ColorizableProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // The root is tagged with this binding under R.id.dataBinding, after each bound view's own
        // tag has been cleared.
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        // mCallback1 is assigned before this call because the full rebind installs it. Marking
        // everything dirty makes the first pass fill every view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8000 is part of every mask tested in
                // executeBindings, so it alone recomputes every view. It is also the only bit that
                // triggers the one-time listener, corner and orientation setup.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a property change or invalidateAll, counts as
            // pending until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the typed setter. An unlisted id changes nothing and
        // returns false. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (61 == variableId) {
            setAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) variable);
        }
        else if (36 == variableId) {
            setDisplayHelper((com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper) variable);
        }
        else if (292 == variableId) {
            // The value is unboxed into setEnabled(boolean), so it must be a non-null Boolean. The
            // same holds for setExpanded below.
            setEnabled((java.lang.Boolean) variable);
        }
        else if (1007 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (632 == variableId) {
            setAction((com.fenlerix.utils.VoidAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Moves observation under local field 0 to the new model, so its later property changes
        // arrive in onFieldChange as case 0.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x1 is in masks 0x8081, 0x8101 and 0xf203, so a new theme refreshes both
            // backgrounds and the progress bar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setAlertViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel) {
        updateRegistration(1, AlertViewModel);
        this.mAlertViewModel = AlertViewModel;
        synchronized(this) {
            // Bit 0x2 is in every alert-side mask (0xf203, 0x8412, 0x8006, 0x8802). A new model
            // therefore refreshes progress, both visibility groups, the icons and the progress
            // frame.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
    @Override
    public void setDisplayHelper(@Nullable com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper DisplayHelper) {
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x8412, so toggling enabled recomputes only the
            // primary and secondary visibilities.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(292);
        requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x8020, which covers the root's visibility alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1007);
        requestRebind();
    }
    @Override
    public void setAction(@Nullable com.fenlerix.utils.VoidAction Action) {
        this.mAction = Action;
        synchronized(this) {
            // Bit 0x40 is tested by no mask. mAction is read only when a click arrives, so a new
            // action takes effect on the next click without touching any view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(632);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed source by its local field id. Ids other than 0 to 2
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) object, fieldId);
            case 2 :
                return onChangeAlertViewModelIconState((androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 sets the same bit as setThemeViewModel, refreshing every theme-derived value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 55) {
            // Property 55 sets 0x80, which only mask 0x8081 tests, so it refreshes only
            // mboundView1's background.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 56) {
            // Property 56 sets 0x100, which only mask 0x8101 tests: mboundView2's background.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // Property 53 sets 0x200, which only mask 0xf203 tests. The progress bar is then
            // rebound with a fresh color and fresh alert values.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlertViewModel(com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // Property 3 sets two bits at once, 0x400 and 0x800. The active state feeds two masks:
            // 0x8412 for the visibility groups and 0x8802 for the progress frame.
            synchronized(this) {
                    mDirtyFlags |= 0xc00L;
            }
            return true;
        }
        else if (fieldId == 676) {
            // Properties 676, 680 and 675 set 0x1000, 0x2000 and 0x4000. Only mask 0xf203 tests
            // these, so each one only rebinds the progress bar.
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
        return false;
    }
    private boolean onChangeAlertViewModelIconState(androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState> AlertViewModelIconState, int fieldId) {
        // Fires when the LiveData registered as local field 2 emits. Bit 0x4 is tested only by
        // mask 0x8006, which resets the icon on both image views.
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
        // Takes and clears the pending bits in one synchronized step, so a setter running during
        // this pass leaves its bit for the next pass. Bits from 0x10000 upward are only ever set
        // on this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view in this pass sees the same values.
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertViewModel alertViewModel = mAlertViewModel;
        boolean enabled = mEnabled;
        boolean panelExpanded = mExpanded;
        Drawable alertViewModelIconStateIcon = null;
        Drawable themeViewModelBackgroundDrawable;
        int themeViewModelProgressBarColor;
        Drawable themeViewModelSecondaryBackgroundDrawable;
        // 0xf383 is the union of the three theme masks. Each value is read only when its own mask
        // is dirty and the theme is non-null; otherwise it stays null or 0. For example, a null
        // theme passes color 0 to bindProgress.
        if ((dirtyFlags & 0xf383L) != 0) {
            themeViewModelBackgroundDrawable = (dirtyFlags & 0x8081L) != 0 && themeViewModel != null ? themeViewModel.getBackgroundDrawable() : null;
            themeViewModelProgressBarColor = (dirtyFlags & 0xf203L) != 0 && themeViewModel != null ? themeViewModel.getProgressBarColor() : 0;
            themeViewModelSecondaryBackgroundDrawable = (dirtyFlags & 0x8101L) != 0 && themeViewModel != null ? themeViewModel.getSecondaryBackgroundDrawable() : null;
        } else {
            themeViewModelSecondaryBackgroundDrawable = null;
            themeViewModelBackgroundDrawable = null;
            themeViewModelProgressBarColor = 0;
        }
        int alertViewModelProgressValue;
        int alertViewModelProgressMax;
        AlertProgressBarBehaviour alertViewModelProgressBarBehaviour;
        boolean alertViewModelActive;
        int progressFrameVisibility;
        // 0xfe17 is the union of every mask that needs the alert model.
        if ((dirtyFlags & 0xfe17L) != 0) {
            // With a null alert model, the progress bar is bound with value 0, max 0 and a null
            // behaviour.
            if ((dirtyFlags & 0xf203L) != 0 && alertViewModel != null) {
                alertViewModelProgressValue = alertViewModel.getProgressValue();
                alertViewModelProgressBarBehaviour = alertViewModel.getProgressBarBehaviour();
                alertViewModelProgressMax = alertViewModel.getProgressMax();
            } else {
                alertViewModelProgressBarBehaviour = null;
                alertViewModelProgressValue = 0;
                alertViewModelProgressMax = 0;
            }
            if ((dirtyFlags & 0x8412L) != 0) {
                if (alertViewModel != null) {
                    alertViewModelActive = alertViewModel.isActive();
                } else {
                    alertViewModelActive = false;
                }
                if (alertViewModelActive) {
                    // 0x800000 records an active alert on the local copy only. The showPrimary
                    // test below checks it, so a null or inactive model leaves the primary group
                    // hidden.
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            } else {
                alertViewModelActive = false;
            }
            // The icon stays null unless the model, its LiveData and that LiveData's current value
            // are all non-null. A null icon clears both image views.
            if ((dirtyFlags & 0x8006L) != 0) {
                LiveData<AlertIconState> alertViewModelIconState;
                if (alertViewModel != null) {
                    alertViewModelIconState = alertViewModel.getIconState();
                } else {
                    alertViewModelIconState = null;
                }
                // Re-registers local field 2 on the current model's LiveData before reading it, so
                // later emissions from that LiveData reach onChangeAlertViewModelIconState.
                updateLiveDataRegistration(2, alertViewModelIconState);
                AlertIconState iconState;
                if (alertViewModelIconState != null) {
                    iconState = alertViewModelIconState.getValue();
                } else {
                    iconState = null;
                }
                if (iconState != null) {
                    alertViewModelIconStateIcon = iconState.getIcon();
                }
            }
            // isActive is read again here because mask 0x8802 is tested independently of 0x8412;
            // for example, a change to enabled alone dirties only 0x8412.
            if ((dirtyFlags & 0x8802L) != 0) {
                boolean alertViewModelActiveForFrame;
                if (alertViewModel != null) {
                    alertViewModelActiveForFrame = alertViewModel.isActive();
                } else {
                    alertViewModelActiveForFrame = false;
                }
                dirtyFlags |= alertViewModelActiveForFrame ? 0x2000000L : 0x1000000L;
                // An active alert hides the frame (GONE). An inactive or null model shows it.
                progressFrameVisibility = alertViewModelActiveForFrame ? View.GONE : View.VISIBLE;
            } else {
                progressFrameVisibility = View.VISIBLE;
            }
        } else {
            alertViewModelProgressBarBehaviour = null;
            alertViewModelIconStateIcon = null;
            progressFrameVisibility = View.VISIBLE;
            alertViewModelProgressMax = 0;
            alertViewModelActive = false;
            alertViewModelProgressValue = 0;
        }
        int rootVisibility;
        if ((dirtyFlags & 0x8020L) != 0) {
            dirtyFlags |= panelExpanded ? 0x200000L : 0x100000L;
            // When 0x8020 is clean, the VISIBLE default is computed but never applied, since the
            // setVisibility call below checks the same mask.
            rootVisibility = panelExpanded ? View.VISIBLE : View.GONE;
        } else {
            rootVisibility = View.VISIBLE;
        }
        // the primary views are shown only for an active alert while enabled is false
        boolean showPrimary;
        if ((dirtyFlags & 0x800000L) != 0) {
            showPrimary = !enabled;
        } else {
            showPrimary = false;
        }
        int primaryVisibility;
        int secondaryVisibility;
        // Example: an active model with enabled false sets 0x800000, so showPrimary is true. Views
        // 1 and 5 become VISIBLE, and 2 and 6 become GONE. With enabled true, or an inactive
        // model, the two groups swap.
        if ((dirtyFlags & 0x8412L) != 0) {
            if (!alertViewModelActive) {
                showPrimary = false;
            }
            if (showPrimary) {
                dirtyFlags |= 0x20000L | 0x80000L;
            } else {
                dirtyFlags |= 0x10000L | 0x40000L;
            }
            primaryVisibility = showPrimary ? View.VISIBLE : View.GONE;
            secondaryVisibility = showPrimary ? View.GONE : View.VISIBLE;
        } else {
            primaryVisibility = View.VISIBLE;
            secondaryVisibility = View.VISIBLE;
        }

        // Setters never set 0x8000, so this setup runs only on a pass that follows invalidateAll.
        if ((dirtyFlags & 0x8000L) != 0) {
                this.mboundView0.setOnClickListener(mCallback1);
                this.mboundView3.setCorners(RoundedRectDrawableUtils.Corner.ALL);
                this.mboundView3.setRadiusDp(3.8f);
                this.mboundView4.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            this.mboundView1.setBackground(themeViewModelBackgroundDrawable);
        }
        if ((dirtyFlags & 0x8412L) != 0) {
                this.mboundView1.setVisibility(primaryVisibility);
                this.mboundView2.setVisibility(secondaryVisibility);
                this.mboundView5.setVisibility(primaryVisibility);
                this.mboundView6.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.mboundView2.setBackground(themeViewModelSecondaryBackgroundDrawable);
        }
        if ((dirtyFlags & 0x8802L) != 0) {
                this.mboundView3.setVisibility(progressFrameVisibility);
        }
        // Any bit of 0xf203 rebinds all five progress arguments together, so a change to one alert
        // property still refetches the theme color and the other alert values.
        if ((dirtyFlags & 0xf203L) != 0) {
            MobileAlertViewBindingExtensions.bindProgress(this.mboundView4, alertViewModelProgressValue, alertViewModelProgressMax, themeViewModelProgressBarColor, alertViewModelProgressBarBehaviour);
        }
        if ((dirtyFlags & 0x8006L) != 0) {
            this.mboundView5.setImageDrawable(alertViewModelIconStateIcon);
            this.mboundView6.setImageDrawable(alertViewModelIconStateIcon);
        }
    }
    /**
     * Both arguments are ignored. The action is read at click time and run only when non-null, so
     * a click with no action does nothing.
     */
    @Override
    public final void onCallbackClick(int callbackArg_0, android.view.View callbackArg_1) {
        // action
        com.fenlerix.utils.VoidAction action = mAction;
        // action != null
        boolean actionJavaLangObjectNull = false;



        actionJavaLangObjectNull = (action) != (null);
        if (actionJavaLangObjectNull) {


            action.execute();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
