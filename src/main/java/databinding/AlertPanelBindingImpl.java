/*
 * Binds an alert panel layout to five variables: theme resources, a mute-state view model, a
 * layout helper, an alert list view model and a float. Setters and observed property changes OR
 * bits into mDirtyFlags under the object's lock. executeBindings takes and clears those bits,
 * recomputes only the values whose bits are set, pushes them into views and two included child
 * bindings, then runs the children's own bindings. The selected alert is re-read from the list
 * view model and re-registered as observed slot 3, so its property changes also mark bits. A click
 * and two swipe callbacks on the frame call back into the list view model.
 */
package databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.swipe.SwipeBinder;
import app.ui.listeners.TextViewUtils;
import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import app.binding.BindingTags;

import com.fenlerix.android.R;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class AlertPanelBindingImpl extends AlertPanelBinding implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback {
    /**
     * Eight bound-view slots, laid out as the constructor casts them: 0 the ConstraintLayout, 1
     * and 2 the guidelines, 3 the container, 4 the frame, 5 the label, 6 the resolver binding and
     * 7 the sound controller binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Pending-work bitmask, guarded by synchronized(this): 0x1 settings, 0x2 mute state, 0x4 list
     * view model, 0x8 selected alert, 0x10 layout helper, 0x20 speed limit, 0x40 to 0x200 single
     * settings properties, 0x400 to 0x2000 list and alert properties, 0x4000 full invalidation.
     */
    private long mDirtyFlags;
    private final FrameLayout root;
    private final FavoriteEditBinding resolverPanel;
    private final PositionExecutable mCallback2;
    private final PositionClickListener mCallback1;
    private final AlertingBinding soundControllerPanel;
    private final PositionExecutable mCallback3;

    // The sound controller is included at the root, the resolver inside the panel frame.
    static {
        sIncludes.setIncludes(0, new String[] {"alert_panel_sound_controller_mobile"}, new int[] {7}, new int[] {R.layout.alert_panel_sound_controller_mobile});
        sIncludes.setIncludes(4, new String[] {"alert_panel_resolver_mobile"}, new int[] {6}, new int[] {R.layout.alert_panel_resolver_mobile});
    }

    public AlertPanelBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the inflated view tree and fills the eight-slot array, including the
        // two included bindings, before the private constructor unpacks it.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, AlertPanelBindingImpl.sIncludes, null));
    }

    private AlertPanelBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The container, label and both guidelines go to the superclass from their slots; clearing
        // their tags removes the markers mapBindings used to find them.
        super(dataBindingComponent, view, (View)array[3], (TextView)array[5], (Guideline)array[1], (Guideline)array[2]);
        // Starts with every bit set; invalidateAll at the end replaces this with the
        // full-invalidation bit alone.
        this.mDirtyFlags = -1L;
        this.container.setTag((Object)null);
        this.label.setTag((Object)null);
        this.topGuideline.setTag((Object)null);
        this.bottomGuideline.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.soundControllerPanel = (AlertingBinding)array[7];
        // Registering the include as a contained binding ties it to this binding's rebind cycle.
        this.setContainedBinding(this.soundControllerPanel);
        this.root = (FrameLayout)array[4];
        this.root.setTag((Object)null);
        this.resolverPanel = (FavoriteEditBinding)array[6];
        this.setContainedBinding(this.resolverPanel);
        // Tagging the root view with this binding lets it be looked up from the view later.
        view.setTag(BindingTags.dataBinding, (Object)this);
        // The ids 1, 2 and 3 come back as the argument of onItemClick and onExecute, so they must
        // stay in step with the branches there.
        this.mCallback2 = new PositionExecutable((PositionExecutable.ExecuteCallback)this, 2);
        this.mCallback1 = new PositionClickListener((PositionClickListener.ClickCallback)this, 1);
        this.mCallback3 = new PositionExecutable((PositionExecutable.ExecuteCallback)this, 3);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the read of the flags is locked; the children are asked afterwards, and any pending
        // child work also counts as pending here.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.resolverPanel.hasPendingBindings()) {
            return true;
        }
        if (this.soundControllerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough because 0x4000 is part of every mask tested in
            // executeBindings, so the next pass sets every view.
            this.mDirtyFlags = 16384L;
        }
        this.resolverPanel.invalidateAll();
        this.soundControllerPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            // Whole-alert changes set 0x8, which every alert-derived mask contains; 0x800 feeds
            // only the mute-button mask 0x480C, while 0x1000 and 0x2000 feed only the
            // distance-text mask 0x700C.
            case 3: {
                final AlertViewModel alertViewModel = (AlertViewModel)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                if (n2 == 895) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                        return true;
                    }
                }
                if (n2 == 710) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                        return true;
                    }
                }
                if (n2 == 709) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                        return true;
                    }
                }
                return false;
            }
            // Property 33 sets 0x400, which is in 0x4404 only, so it redoes the thumbnail width
            // alone; property 852 sets the selected-alert bit 0x8, re-reading the selection and
            // everything derived from it.
            case 2: {
                final AlertListViewModel alertListViewModel = (AlertListViewModel)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                if (n2 == 33) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                        return true;
                    }
                }
                if (n2 == 852) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                final AlertMuteViewModel alertMuteViewModel = (AlertMuteViewModel)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            // Each settings property bit drives one setter: 0x40 container color, 0x80 panel
            // background, 0x100 label background, 0x200 label text color.
            case 0: {
                final MapThemeResources mapThemeResources = (MapThemeResources)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                if (n2 == 50) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                        return true;
                    }
                }
                if (n2 == 52) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                        return true;
                    }
                }
                if (n2 == 46) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                        return true;
                    }
                }
                if (n2 == 62) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so both included bindings observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.resolverPanel.setLifecycleOwner(lifecycleOwner);
        this.soundControllerPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (956 == n) {
            this.setSettings((MapThemeResources)o);
        }
        else if (49 == n) {
            this.setAlertingState((AlertMuteViewModel)o);
        }
        else if (36 == n) {
            this.setAlertingPanel((AlertLayoutHelper)o);
        }
        else if (32 == n) {
            this.setAlertingViewModel((AlertListViewModel)o);
        }
        else {
            if (974 != n) {
                return false;
            }
            this.setSpeedLimit((Float)o);
        }
        return true;
    }

    @Override
    public final void setAlertingViewModel(final AlertListViewModel mAlertingViewModel) {
        // updateRegistration moves the slot-2 observer to the new list view model; bit 0x4 then
        // re-reads the selected alert, the label visibility and the thumbnail width.
        this.updateRegistration(2, mAlertingViewModel);
        this.mAlertingViewModel = mAlertingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(32);
        this.requestRebind();
    }

    @Override
    public final void setAlertingPanel(final AlertLayoutHelper mAlertingPanelViewModel) {
        // The helper is not registered for observation, so only replacing it (bit 0x10) triggers a
        // rebind; changes inside it do not.
        this.mAlertingPanelViewModel = mAlertingPanelViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(36);
        this.requestRebind();
    }

    @Override
    public final void setAlertingState(final AlertMuteViewModel mAlertingState) {
        this.updateRegistration(1, mAlertingState);
        this.mAlertingState = mAlertingState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(49);
        this.requestRebind();
    }

    @Override
    public final void setSettings(final MapThemeResources mSettings) {
        // Bit 0x1 alone recomputes all four theme values and re-themes both child bindings.
        this.updateRegistration(0, mSettings);
        this.mSettings = mSettings;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    public final void setSpeedLimit(final float mSpeedLimit) {
        // Stored unobserved; bit 0x20 affects only the bottom guideline.
        this.mSpeedLimit = mSpeedLimit;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(974);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int n) {
        // Copying the field to a local before the null check reads it once; with no list view
        // model the click does nothing.
        final AlertListViewModel mAlertingViewModel = this.mAlertingViewModel;
        if (mAlertingViewModel != null) {
            mAlertingViewModel.activate();
        }
    }

    // Swipe callbacks: id 2 selects the next alert, id 3 the previous one.
    @Override
    public final void onExecute(final int n) {
        if (n != 2) {
            if (n == 3) {
                final AlertListViewModel mAlertingViewModel = this.mAlertingViewModel;
                if (mAlertingViewModel != null) {
                    mAlertingViewModel.selectPrevious();
                }
            }
        }
        else {
            final AlertListViewModel mAlertingViewModel2 = this.mAlertingViewModel;
            if (mAlertingViewModel2 != null) {
                mAlertingViewModel2.selectNext();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change arriving while views are
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MapThemeResources mSettings = this.mSettings;
        final AlertMuteViewModel mAlertingState = this.mAlertingState;
        final AlertLayoutHelper mAlertingPanelViewModel = this.mAlertingPanelViewModel;
        final AlertListViewModel mAlertingViewModel = this.mAlertingViewModel;
        final float mSpeedLimit = this.mSpeedLimit;
        int labelTextColor;
        int containerColor;
        int labelBackgroundColor;
        Drawable panelBackground;
        // 0x43C1 is the union of the four theme masks; each value is read only when its own mask
        // hits and settings is non-null, else 0 or null. Example: only settings property 50
        // changed gives 0x40, so containerColor is read, while panelBackground stays null and is
        // never applied because the 0x4081 check below also misses.
        if ((0x43C1L & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x4081L) != 0x0L && mSettings != null) {
                panelBackground = mSettings.getPanelBackground();
            }
            else {
                panelBackground = null;
            }
            labelTextColor = (dirtyFlags & 0x4201L) != 0x0L && mSettings != null ? mSettings.getLabelTextColor() : 0;
            containerColor = (dirtyFlags & 0x4041L) != 0x0L && mSettings != null ? mSettings.getContainerColor() : 0;
            labelBackgroundColor = (dirtyFlags & 0x4101L) != 0x0L && mSettings != null ? mSettings.getLabelBackgroundColor() : 0;
        }
        else {
            panelBackground = null;
            labelBackgroundColor = 0;
            labelTextColor = 0;
            containerColor = 0;
        }
        // Set when a full invalidation, the helper, the list view model or the selected alert
        // changed, the inputs of label visibility and bottom margin.
        final long visibilityFlags = dirtyFlags & 0x401CL;
        int labelVisibility;
        boolean muteOneClickDisplayed;
        float bottomMargin;
        float thumbnailBarWidth;
        String distanceText;
        AlertViewModel alertViewModel;
        String distanceLabel;
        // 0x7C1C covers every alert-derived and thumbnail bit; the inner 0x781C differs only by
        // 0x400, so a visible-count change alone skips re-reading the selected alert.
        if ((dirtyFlags & 0x7C1CL) != 0x0L) {
            if ((dirtyFlags & 0x781CL) != 0x0L) {
                if (mAlertingViewModel != null) {
                    alertViewModel = mAlertingViewModel.getSelectedAlert();
                }
                else {
                    alertViewModel = null;
                }
                // Re-registering slot 3 on each such pass moves observation to whichever alert is
                // now selected, so its property changes reach onFieldChange case 3.
                this.updateRegistration(3, alertViewModel);
                if (visibilityFlags != 0x0L) {
                    boolean hasExtraBar;
                    if (mAlertingPanelViewModel != null) {
                        // A null alert gives a null template, which differs from NO_EXTRA_BAR, so
                        // with a helper present and no selected alert the extra bar is still
                        // treated as shown and the margin applied.
                        hasExtraBar = (alertViewModel != null ? alertViewModel.getTemplate() : null) != TemplateDisplay.NO_EXTRA_BAR;
                        labelVisibility = mAlertingPanelViewModel.alertVisibility(alertViewModel);
                    }
                    else {
                        hasExtraBar = false;
                        labelVisibility = 0;
                    }
                    if (visibilityFlags != 0x0L) {
                        dirtyFlags |= hasExtraBar ? 262144L : 131072L;
                    }
                    if (hasExtraBar) {
                        // getDimension returns the dimension resource in pixels as a float;
                        // without the extra bar the margin is zero.
                        bottomMargin = this.root.getResources().getDimension(R.dimen.alert_info_82dp);
                    }
                    else {
                        bottomMargin = 0.0f;
                    }
                }
                else {
                    labelVisibility = 0;
                    bottomMargin = 0.0f;
                }
                // The mute button shows only when the alert reports it, and is hidden whenever no
                // alert is selected.
                if ((dirtyFlags & 0x480CL) != 0x0L && alertViewModel != null) {
                    muteOneClickDisplayed = alertViewModel.isMuteOneClickDisplayed();
                }
                else {
                    muteOneClickDisplayed = false;
                }
                if ((dirtyFlags & 0x700CL) != 0x0L && alertViewModel != null) {
                    distanceText = alertViewModel.getDistanceText();
                    distanceLabel = alertViewModel.getDistanceLabel();
                }
                else {
                    distanceText = null;
                    distanceLabel = null;
                }
            }
            else {
                bottomMargin = 0.0f;
                labelVisibility = 0;
                muteOneClickDisplayed = false;
                alertViewModel = null;
                distanceText = null;
                distanceLabel = null;
            }
            final long thumbnailFlags = dirtyFlags & 0x4404L;
            if (thumbnailFlags != 0x0L) {
                // A null list counts as zero visible alerts. Example: a count of 2 gives the
                // thumbnail bar dimension as width, a count of 1 gives 0.
                final boolean severalAlerts = (mAlertingViewModel != null ? mAlertingViewModel.getVisibleCount() : 0) > 1;
                if (thumbnailFlags != 0x0L) {
                    dirtyFlags |= severalAlerts ? 65536L : 32768L;
                }
                if (severalAlerts) {
                    thumbnailBarWidth = this.topGuideline.getResources().getDimension(R.dimen.alert_thumbnail_bar_width);
                }
                else {
                    thumbnailBarWidth = 0.0f;
                }
            }
            else {
                thumbnailBarWidth = 0.0f;
            }
        }
        else {
            bottomMargin = 0.0f;
            thumbnailBarWidth = 0.0f;
            muteOneClickDisplayed = false;
            labelVisibility = 0;
            distanceLabel = null;
            alertViewModel = null;
            distanceText = null;
        }
        final long speedLimitFlags = dirtyFlags & 0x4020L;
        if ((dirtyFlags & 0x4041L) != 0x0L) {
            // The container takes its color through the binding converter, while the label gets a
            // new ColorDrawable each time its mask hits.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerColor));
        }
        if ((dirtyFlags & 0x4101L) != 0x0L) {
            this.label.setBackground(new ColorDrawable(labelBackgroundColor));
        }
        if ((0x4201L & dirtyFlags) != 0x0L) {
            this.label.setTextColor(labelTextColor);
        }
        if ((dirtyFlags & 0x401CL) != 0x0L) {
            // Visibility and bottom margin share one mask because both come from the same helper
            // and alert.
            this.label.setVisibility(labelVisibility);
            TextViewUtils.setBottomMargin(this.root, bottomMargin);
        }
        if ((dirtyFlags & 0x700CL) != 0x0L) {
            final TextView label = this.label;
            // Distance text and its label are combined into the label's styled text, sized from
            // the s28 dimension.
            TextViewUtils.setStyledText(label, distanceText, distanceLabel, label.getResources().getDimension(R.dimen.s28), 0.0f);
        }
        if ((dirtyFlags & 0x4404L) != 0x0L) {
            final Guideline topGuideline = this.topGuideline;
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)topGuideline.getLayoutParams();
            // The width is truncated to int into field b of the guideline's params, which are
            // reassigned so the view takes up the change.
            layoutParams.b = (int)thumbnailBarWidth;
            topGuideline.setLayoutParams(layoutParams);
        }
        if (speedLimitFlags != 0x0L) {
            final Guideline bottomGuideline = this.bottomGuideline;
            final ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams)bottomGuideline.getLayoutParams();
            // The float is truncated toward zero, so 12.7 becomes 12, before going into field a of
            // the bottom guideline's params.
            layoutParams2.a = (int)mSpeedLimit;
            bottomGuideline.setLayoutParams(layoutParams2);
        }
        if ((0x4002L & dirtyFlags) != 0x0L) {
            // The mute-state view model is handed to the sound controller through its
            // setAlertingViewModel.
            this.soundControllerPanel.setAlertingViewModel(mAlertingState);
        }
        if ((dirtyFlags & 0x480CL) != 0x0L) {
            this.soundControllerPanel.setVisible(muteOneClickDisplayed);
        }
        if ((0x4001L & dirtyFlags) != 0x0L) {
            this.soundControllerPanel.setThemeResources(mSettings);
            this.resolverPanel.setColorTheme(mSettings);
        }
        if ((0x4081L & dirtyFlags) != 0x0L) {
            this.root.setBackground(panelBackground);
        }
        // Only a full invalidation sets 0x4000, so the click listener, swipe callbacks 3 and 2 and
        // the editable flag are bound once per invalidation, not on every change.
        if ((0x4000L & dirtyFlags) != 0x0L) {
            this.root.setOnClickListener(this.mCallback1);
            SwipeBinder.bindSwipe(this.root, this.mCallback3, this.mCallback2);
            this.resolverPanel.setEditable(true);
        }
        if ((0x4010L & dirtyFlags) != 0x0L) {
            this.resolverPanel.setFavoriteViewModel(mAlertingPanelViewModel);
        }
        // A null alert is passed on as is when nothing is selected or no list view model is set.
        if ((dirtyFlags & 0x400CL) != 0x0L) {
            this.resolverPanel.setAlertViewModel(alertViewModel);
        }
        // The children run last so the values just set on them are applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.resolverPanel);
        ViewDataBinding.executeBindingsOn(this.soundControllerPanel);
    }
}
