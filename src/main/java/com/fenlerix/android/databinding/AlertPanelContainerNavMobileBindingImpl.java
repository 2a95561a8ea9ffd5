/*
 * Binds an alert panel layout to a theme model, a mute model, a container model (with its current
 * alert), a display helper and a progress value, and passes the relevant parts on to two included
 * bindings. Setters and observed-field callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then recomputes only
 * the views whose mask overlaps them. Clicks and swipes on the alert frame come back through
 * onCallbackClick and onExecute and are forwarded to the container model. The current alert is
 * observed indirectly: each recompute from the container re-registers it as local field 3.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

import eu.rennorex.android.gesture.SwipeGestureDataBindingExtensions;

public class AlertPanelContainerNavMobileBindingImpl extends AlertPanelContainerNavMobileBinding implements VoidAction.Listener, OnClickListener.Listener {

    /**
     * Seven slots: views 0–4 of this layout, plus slots 5 and 6 for the two layouts included
     * inside view 2 (the alert frame), as mapBindings fills them in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    static {
        // Both includes hang under parent index 2. Their bindings land in slots 5 and 6, with the
        // layout resources given in the same order.
        sIncludes.setIncludes(2, new String[]{"alert_panel_resolver_mobile", "alert_panel_sound_controller_mobile"},
                new int[]{5, 6},
                new int[]{R.layout.alert_panel_resolver_mobile, R.layout.alert_panel_sound_controller_mobile});
    }

    // 8192 is the "rebind everything" bit
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout thumbnailFrame;
    @NonNull
    private final FrameLayout alertFrame;
    @Nullable
    private final AlertPanelResolverMobileBinding resolverBinding;
    @Nullable
    private final AlertPanelSoundControllerMobileBinding soundControllerBinding;
    @NonNull
    private final View colorBar;
    @NonNull
    private final TextView infoText;
    /**
     * Source ids 2 and 3 for the swipe actions and 1 for the click listener are the values
     * onExecute and onCallbackClick receive.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeStartAction;
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeEndAction;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public AlertPanelContainerNavMobileBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Collects the 7 bound views and included bindings from the inflated tree, then hands the
        // array to the private constructor.
        this( component, view, ViewDataBinding.mapBindings( component, view, 7, sIncludes, null));
    }

    private AlertPanelContainerNavMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching cases 0–3 of onFieldChange.
        super( bindingComponent, root, 4);
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.thumbnailFrame = (FrameLayout) bindings[1];
        this.thumbnailFrame.setTag(null);
        this.alertFrame = (FrameLayout) bindings[2];
        this.alertFrame.setTag(null);
        this.resolverBinding = (AlertPanelResolverMobileBinding) bindings[5];
        // Registers the include as a child of this binding.
        setContainedBinding( this.resolverBinding);
        this.soundControllerBinding = (AlertPanelSoundControllerMobileBinding) bindings[6];
        setContainedBinding( this.soundControllerBinding);
        this.colorBar = (View) bindings[3];
        this.colorBar.setTag(null);
        this.infoText = (TextView) bindings[4];
        this.infoText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.swipeStartAction = new VoidAction( this, 2);
        this.swipeEndAction = new VoidAction( this, 3);
        this.clickListener = new OnClickListener( this, 1);
        // Runs last, so the first executeBindings sees the full-rebind bit with all listeners
        // already created.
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
        if (this.soundControllerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits collapse into the full-rebind bit. Every
            // mask in executeBindings contains that bit.
            this.mDirtyFlags = 8192;
        }
        this.resolverBinding.invalidateAll();
        this.soundControllerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onExecute(int sourceId) {
        int i = 1;
        AlertContainerViewModel callback8;
        switch (sourceId) {
            case 2:
                callback8 = this.containerViewModel;
                int i2 = callback8 == null ? 0 : 1;
                if (i2 != 0) {
                    callback8.onSwipeStart();
                    return;
                }
                return;
            case 3:
                AlertContainerViewModel callback9 = this.containerViewModel;
                if (callback9 == null) {
                    i = 0;
                }
                if (i != 0) {
                    callback9.onSwipeEnd();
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
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1:
                return onChangeMuteViewModel((AlertMuteViewModel) object, fieldId);
            case 2:
                return onChangeContainerViewModel((AlertContainerViewModel) object, fieldId);
            case 3:
                return onChangeCurrentAlert((AlertViewModel) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Field 0 marks bit 1. Fields 50, 52 and 62 mark 64, 128 and 256, which executeBindings tests
     * through masks 8257, 8321 and 8449 to redo the panel color, alert background and text color.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel themeViewModel, int fieldId) {
        boolean result = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 50) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
        } else if (fieldId == 52) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
        } else if (fieldId == 62) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Only a whole-object change (field 0) is handled; it marks bit 2, so the sound controller
     * receives the mute model again.
     */
    private boolean onChangeMuteViewModel(AlertMuteViewModel muteViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Field 33 marks 512, which feeds only the thumbnail width through mask 8708. Field 847 marks
     * 8, the same bit a current-alert change sets, so the alert is refetched and everything that
     * depends on it is recomputed.
     */
    private boolean onChangeContainerViewModel(AlertContainerViewModel containerViewModel, int fieldId) {
        boolean result = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId == 33) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
        } else if (fieldId == 847) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Field 889 marks 1024 (muted state, mask 9228). Fields 703 and 702 mark 2048 and 4096, both
     * inside mask 14348, so either one restyles the info text.
     */
    private boolean onChangeCurrentAlert(AlertViewModel alertViewModel, int fieldId) {
        boolean result = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (fieldId == 889) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
        } else if (fieldId == 703) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
        } else if (fieldId == 702) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner( lifecycle_owner);
        this.resolverBinding.setLifecycleOwner( lifecycle_owner);
        this.soundControllerBinding.setLifecycleOwner( lifecycle_owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        } else if (49 == variableId) {
            setMuteViewModel((AlertMuteViewModel) variable);
        } else if (36 == variableId) {
            setDisplayHelper((AlertDisplayHelper) variable);
        } else if (32 == variableId) {
            setContainerViewModel((AlertContainerViewModel) variable);
        } else if (956 != variableId) {
            return false;
        } else {
            setProgress((Float) variable);
        }
        return true;
    }

    @Override
    public void setContainerViewModel(@Nullable AlertContainerViewModel containerViewModel) {
        updateRegistration( 2, containerViewModel);
        this.containerViewModel = containerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void setDisplayHelper(@Nullable AlertDisplayHelper displayHelper) {
        this.displayHelper = displayHelper;
        synchronized (this) {
            this.mDirtyFlags |= (long) 16;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public void setMuteViewModel(@Nullable AlertMuteViewModel muteViewModel) {
        updateRegistration( 1, muteViewModel);
        this.muteViewModel = muteViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel) {
        updateRegistration( 0, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        AlertContainerViewModel callback7 = this.containerViewModel;
        if ((callback7 == null ? 0 : 1) != 0) {
            callback7.onAlertClick();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        AlertMuteViewModel muteViewModel = this.muteViewModel;
        AlertDisplayHelper displayHelper = this.displayHelper;
        AlertContainerViewModel containerViewModel = this.containerViewModel;
        float progress = this.progress;
        Drawable alertFrameBgDrawable = null;
        int infoTextColor = 0;
        int panelColor = 0;
        // 8641 is 8192|256|128|64|1, meaning any theme-related bit is set. With a null theme model
        // the values stay null and 0.
        if ((8641 & dirtyFlags) != 0) {
            if ((8321 & dirtyFlags) != 0 && themeViewModel != null) {
                alertFrameBgDrawable = themeViewModel.getAlertBackground();
            }
            if ((8449 & dirtyFlags) != 0 && themeViewModel != null) {
                infoTextColor = themeViewModel.getTextColor();
            }
            if ((8257 & dirtyFlags) != 0 && themeViewModel != null) {
                panelColor = themeViewModel.getPanelBackgroundColor();
            }
        }
        float alertFrameExtraSpace = 0.0f;
        int alertExtraBarVisibility = 0;
        String alertMessage = null;
        String alertPolice = null;
        boolean isAlertSonorMuted = false;
        AlertViewModel currentAlertVM = null;
        float thumbnailFrameWidth = 0.0f;
        // 15900 covers container (4), current alert (8), helper (16), alert count (512) and the
        // alert field bits 1024, 2048 and 4096.
        if ((15900 & dirtyFlags) != 0) {
            if ((15388 & dirtyFlags) != 0) {
                if (containerViewModel != null) {
                    currentAlertVM = containerViewModel.getCurrentAlert();
                }
                // Re-observes whatever alert the container now returns, so later changes on it
                // arrive as local field 3. A null alert just drops the observation.
                updateRegistration( 3, currentAlertVM);
                if ((8220 & dirtyFlags) != 0) {
                    boolean alertHasExtraBar = false;
                    // Without a helper the extra bar counts as absent and visibility stays 0,
                    // which is View.VISIBLE. The info text then shows with no bottom margin.
                    if (displayHelper != null) {
                        alertHasExtraBar = displayHelper.hasExtraBar(currentAlertVM);
                        alertExtraBarVisibility = displayHelper.getExtraBarVisibility(currentAlertVM);
                    }
                    if ((8220 & dirtyFlags) != 0) {
                        if (alertHasExtraBar) {
                            dirtyFlags |= 131072L;
                        } else {
                            dirtyFlags |= 65536L;
                        }
                    }
                    if (alertHasExtraBar) {
                        alertFrameExtraSpace = this.alertFrame.getResources().getDimension( R.dimen.alert_info_82dp);
                    }
                }
                if ((9228 & dirtyFlags) != 0 && currentAlertVM != null) {
                    isAlertSonorMuted = currentAlertVM.isSoundMuted();
                }
                if ((14348 & dirtyFlags) != 0 && currentAlertVM != null) {
                    alertMessage = currentAlertVM.getMessage();
                    alertPolice = currentAlertVM.getMessageFont();
                }
            }
            if ((8708 & dirtyFlags) != 0) {
                boolean thumbnailVisible = false;
                if (containerViewModel != null) {
                    // Thumbnails need more than one alert. For example, a count of 1 leaves the
                    // width at 0.0f, while 2 uses the thumbnail bar width dimension.
                    thumbnailVisible = containerViewModel.getAlertCount() > 1 ? true : false;
                }
                if ((8708 & dirtyFlags) != 0) {
                    if (thumbnailVisible) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
                if (thumbnailVisible) {
                    thumbnailFrameWidth = this.thumbnailFrame.getResources().getDimension( R.dimen.alert_thumbnail_bar_width);
                }
            }
        }
        // 8224 is 8192|32. The float is truncated, so 12.7 gives a 12-pixel top margin and a
        // 12-pixel bar height.
        long progressFlags = dirtyFlags & 8224;
        int thumbnailFrameTopMargin = progressFlags != 0 ? (int) progress : 0;
        if (progressFlags != 0) {
            // Requires the parent to give the thumbnail frame margin-capable layout params; any
            // other type makes this cast throw.
            ViewGroup.MarginLayoutParams thumbnailFrameParams = (ViewGroup.MarginLayoutParams) this.thumbnailFrame.getLayoutParams();
            thumbnailFrameParams.setMargins(thumbnailFrameParams.leftMargin, thumbnailFrameTopMargin, thumbnailFrameParams.rightMargin, thumbnailFrameParams.bottomMargin);
            this.thumbnailFrame.setLayoutParams(thumbnailFrameParams);
            ViewGroup.LayoutParams colorBarParams = this.colorBar.getLayoutParams();
            colorBarParams.height = (int) progress;
            this.colorBar.setLayoutParams(colorBarParams);
        }
        if ((8257 & dirtyFlags) != 0) {
            // Both views get a ColorDrawable of the same panel color, which is 0 (fully
            // transparent) when no theme model is set.
            this.thumbnailFrame.setBackground(new ColorDrawable(panelColor));
            this.colorBar.setBackground(new ColorDrawable(panelColor));
        }
        if ((8708 & dirtyFlags) != 0) {
            ViewBindingAdapter.a(this.thumbnailFrame, thumbnailFrameWidth);
        }
        if ((8321 & dirtyFlags) != 0) {
            this.alertFrame.setBackground(alertFrameBgDrawable);
        }
        // The listener, the swipe actions (end action passed before start action) and the resolver
        // flag never change, so they are set only on a full rebind.
        if ((8192 & dirtyFlags) != 0) {
            this.alertFrame.setOnClickListener(this.clickListener);
            SwipeGestureDataBindingExtensions.setSwipeActions( this.alertFrame, this.swipeEndAction, this.swipeStartAction);
            this.resolverBinding.setFlagValue(false);
        }
        if ((8220 & dirtyFlags) != 0) {
            DataBindingExtensions.setBottomMargin( this.alertFrame, alertFrameExtraSpace);
            this.infoText.setVisibility(alertExtraBarVisibility);
        }
        if ((8208 & dirtyFlags) != 0) {
            this.resolverBinding.setAlertDisplayHelper(displayHelper);
        }
        if ((8204 & dirtyFlags) != 0) {
            // Runs when the container or the current alert changed; the resolver then receives the
            // freshly fetched alert, possibly null.
            this.resolverBinding.setAlertViewModel(currentAlertVM);
        }
        if ((8193 & dirtyFlags) != 0) {
            this.resolverBinding.setThemeViewModel(themeViewModel);
            this.soundControllerBinding.setThemeViewModel(themeViewModel);
        }
        if ((8194 & dirtyFlags) != 0) {
            this.soundControllerBinding.setMuteViewModel(muteViewModel);
        }
        if ((9228 & dirtyFlags) != 0) {
            this.soundControllerBinding.setMuted(isAlertSonorMuted);
        }
        if ((8449 & dirtyFlags) != 0) {
            this.infoText.setTextColor(infoTextColor);
        }
        // Message and font are read together, so a change to either resets the styled text at the
        // s28 dimension size.
        if ((14348 & dirtyFlags) != 0) {
            TextView textView = this.infoText;
            float dP = textView.getResources().getDimension( R.dimen.s28);
            DataBindingExtensions.setStyledText( textView, alertMessage, alertPolice, dP, 0.0f);
        }
        // Runs the includes' bindings now, after their variables were set above.
        ViewDataBinding.executeBindingsOn( this.resolverBinding);
        ViewDataBinding.executeBindingsOn( this.soundControllerBinding);
    }

}
