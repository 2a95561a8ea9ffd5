/*
 * Binds a variant of the alert panel layout with one included resolver binding. The container,
 * theme and mute models and the display helper feed the thumbnail frame, alert frame, color bar
 * and resolver. Setters and observed fields OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and reruns only the blocks whose mask
 * overlaps them, with 1024 in every mask. Clicks and swipes on the alert frame are forwarded to
 * the container model through onCallbackClick and onExecute.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

import eu.rennorex.android.gesture.SwipeGestureDataBindingExtensions;

public class AlertPanelContainerNavMobileBindingLandImpl extends AlertPanelContainerNavMobileBinding implements VoidAction.Listener, OnClickListener.Listener {

    /**
     * Five slots: views 0–3, plus slot 4 for the resolver layout included inside view 2 (the alert
     * frame).
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    static {
        sIncludes.setIncludes(2, new String[]{"alert_panel_resolver_mobile"},
                new int[]{4},
                new int[]{R.layout.alert_panel_resolver_mobile});
    }

    // 1024 is the "rebind everything" bit
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout thumbnailFrame;
    @NonNull
    private final FrameLayout alertFrame;
    @Nullable
    private final AlertPanelResolverMobileBinding resolverBinding;
    @NonNull
    private final View colorBar;
    /**
     * Source id 3 is swipe end, 2 is swipe start and 1 is the click listener, matching what
     * onExecute and onCallbackClick receive.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeEndAction;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeStartAction;

    public AlertPanelContainerNavMobileBindingLandImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Collects the 5 bound views and the resolver binding, then hands the array to the private
        // constructor.
        this( component, view, ViewDataBinding.mapBindings( component, view, 5, sIncludes, null));
    }

    private AlertPanelContainerNavMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable local fields, in this order: 0 container, 1 theme, 2 current alert, 3
        // mute, as onFieldChange switches on them.
        super( bindingComponent, root, 4);
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.thumbnailFrame = (FrameLayout) bindings[1];
        this.thumbnailFrame.setTag(null);
        this.alertFrame = (FrameLayout) bindings[2];
        this.alertFrame.setTag(null);
        this.resolverBinding = (AlertPanelResolverMobileBinding) bindings[4];
        // Registers the resolver as a child of this binding.
        setContainedBinding( this.resolverBinding);
        this.colorBar = (View) bindings[3];
        this.colorBar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.swipeEndAction = new VoidAction( this, 3);
        this.clickListener = new OnClickListener( this, 1);
        this.swipeStartAction = new VoidAction( this, 2);
        // Runs after the listeners exist, so the first pass installs them under the full-rebind
        // bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ( this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.resolverBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; every mask in executeBindings contains 1024, so all blocks
            // rerun.
            this.mDirtyFlags = 1024;
        }
        this.resolverBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onExecute(int sourceId) {
        int i = 1;
        AlertContainerViewModel callback21;
        switch (sourceId) {
            case 2:
                callback21 = this.containerViewModel;
                int i2 = callback21 == null ? 0 : 1;
                if (i2 != 0) {
                    callback21.onSwipeStart();
                    return;
                }
                return;
            case 3:
                AlertContainerViewModel callback22 = this.containerViewModel;
                if (callback22 == null) {
                    i = 0;
                }
                if (i != 0) {
                    callback22.onSwipeEnd();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeContainerViewModel((AlertContainerViewModel) object, fieldId);
            case 1:
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 2:
                return onChangeCurrentAlert((AlertViewModel) object, fieldId);
            case 3:
                return onChangeMuteViewModel((AlertMuteViewModel) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Fields 0 and 847 mark bits 1 and 4, and both refetch the current alert via mask 1029
     * (1024|4|1). Field 33 marks 64, which only affects the thumbnail width through mask 1089.
     */
    private boolean onChangeContainerViewModel(AlertContainerViewModel containerViewModel, int fieldId) {
        boolean result = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 33) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
        } else if (fieldId == 847) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Fields 51, 52 and 50 mark 128, 256 and 512. These are tested through masks 1154, 1282 and
     * 1538 for the thumbnail background, alert background and color bar color.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel themeViewModel, int fieldId) {
        boolean result = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (fieldId == 51) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
        } else if (fieldId == 52) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
        } else if (fieldId == 50) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Only a whole-object change counts. It marks bit 4, the same bit as container field 847, so
     * the resolver receives the alert again.
     */
    private boolean onChangeCurrentAlert(AlertViewModel alertViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 reaches only mask 1032, which hands the mute model to the resolver.
     */
    private boolean onChangeMuteViewModel(AlertMuteViewModel muteViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner( lifecycle_owner);
        this.resolverBinding.setLifecycleOwner( lifecycle_owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (32 == variableId) {
            setContainerViewModel((AlertContainerViewModel) variable);
        } else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        } else if (49 == variableId) {
            setMuteViewModel((AlertMuteViewModel) variable);
        } else if (956 == variableId) {
            this.progress = (Float) variable;
        } else if (36 != variableId) {
            return false;
        } else {
            setDisplayHelper((AlertDisplayHelper) variable);
        }
        return true;
    }

    @Override
    public void setContainerViewModel(@Nullable AlertContainerViewModel containerViewModel) {
        updateRegistration( 0, containerViewModel);
        this.containerViewModel = containerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void setDisplayHelper(@Nullable AlertDisplayHelper displayHelper) {
        this.displayHelper = displayHelper;
        synchronized (this) {
            this.mDirtyFlags |= (long) 32;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void setMuteViewModel(@Nullable AlertMuteViewModel muteViewModel) {
        updateRegistration( 3, muteViewModel);
        this.muteViewModel = muteViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel) {
        updateRegistration( 1, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        AlertContainerViewModel callback20 = this.containerViewModel;
        if ((callback20 == null ? 0 : 1) != 0) {
            callback20.onAlertClick();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlertContainerViewModel containerViewModel = this.containerViewModel;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        AlertMuteViewModel muteViewModel = this.muteViewModel;
        AlertDisplayHelper displayHelper = this.displayHelper;
        Drawable thumbnailFrameBgDrawable = null;
        AlertViewModel currentAlertVM = null;
        float separatorWidth = 0.0f;
        // 1093 is 1024|64|4|1: the container, the alert count or the current alert changed.
        if ((1093 & dirtyFlags) != 0) {
            if ((1029 & dirtyFlags) != 0) {
                if (containerViewModel != null) {
                    currentAlertVM = containerViewModel.getCurrentAlert();
                }
                // Re-observes the alert the container now returns, so changes on it arrive as
                // local field 2. A null alert removes the observation.
                updateRegistration( 2, currentAlertVM);
            }
            if ((1089 & dirtyFlags) != 0) {
                int alertCount = 0;
                if (containerViewModel != null) {
                    alertCount = containerViewModel.getAlertCount();
                }
                // With no container the count stays 0 and no thumbnail is shown. For example, a
                // count of 3 uses the thumbnail bar width dimension, while 1 leaves 0.0f.
                boolean thumbnailVisible = alertCount > 1 ? true : false;
                if ((1089 & dirtyFlags) != 0) {
                    if (thumbnailVisible) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
                if (thumbnailVisible) {
                    separatorWidth = this.thumbnailFrame.getResources().getDimension( R.dimen.alert_thumbnail_bar_width);
                }
            }
        }
        Drawable alertFrameBgDrawable = null;
        int colorBarColor = 0;
        // 1922 is 1024|512|256|128|2: any theme-related bit. With a null theme model the drawables
        // stay null and the color stays 0.
        if ((1922 & dirtyFlags) != 0) {
            if ((1282 & dirtyFlags) != 0) {
                if (themeViewModel != null) {
                    alertFrameBgDrawable = themeViewModel.getAlertBackground();
                }
            }
            if ((1538 & dirtyFlags) != 0) {
                if (themeViewModel != null) {
                    colorBarColor = themeViewModel.getPanelBackgroundColor();
                }
            }
            if ((1154 & dirtyFlags) != 0) {
                if (themeViewModel != null) {
                    thumbnailFrameBgDrawable = themeViewModel.getThumbnailBackground();
                }
            }
        }
        if ((1154 & dirtyFlags) != 0) {
            // A null drawable, from a missing theme model, clears the background.
            this.thumbnailFrame.setBackground(thumbnailFrameBgDrawable);
        }
        if ((1089 & dirtyFlags) != 0) {
            // Passes 0.0f or the bar width, depending on whether more than one alert exists.
            ViewBindingAdapter.a(this.thumbnailFrame, separatorWidth);
        }
        if ((1282 & dirtyFlags) != 0) {
            this.alertFrame.setBackground(alertFrameBgDrawable);
        }
        if ((dirtyFlags & 1024) != 0) {
            // The listener and the swipe actions never change, so they are set only on a full
            // rebind.
            this.alertFrame.setOnClickListener(this.clickListener);
            SwipeGestureDataBindingExtensions.setSwipeActions( this.alertFrame, this.swipeEndAction, this.swipeStartAction);
        }
        if ((1056 & dirtyFlags) != 0) {
            this.resolverBinding.setAlertDisplayHelper(displayHelper);
        }
        if ((1032 & dirtyFlags) != 0) {
            this.resolverBinding.setMuteViewModel(muteViewModel);
        }
        if ((1029 & dirtyFlags) != 0) {
            // The resolver gets the alert fetched above, which may be null.
            this.resolverBinding.setAlertViewModel(currentAlertVM);
        }
        if ((1026 & dirtyFlags) != 0) {
            this.resolverBinding.setThemeViewModel(themeViewModel);
        }
        if ((1538 & dirtyFlags) != 0) {
            // A color of 0 gives a transparent bar.
            this.colorBar.setBackground(new ColorDrawable(colorBarColor));
        }
        // Runs the resolver's bindings right after its variables were set.
        ViewDataBinding.executeBindingsOn( this.resolverBinding);
    }

}
