/*
 * Binds a panel layout that includes a sound-controller layout and a resolver layout. It sets
 * theme colours and backgrounds, the selected alert's styled title, mute state and visibility, two
 * guideline positions, and the container's bottom margin, and it passes models into both included
 * bindings. Each setter and each observed-field callback ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits, reads only the inputs whose masks are hit,
 * writes the matching views, then runs the two child bindings. Swipes and clicks on the container
 * reach the current container model through onExecute and onCallbackClick.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class AlertPanelContainerExpertMobileBindingImpl extends AlertPanelContainerExpertMobileBinding implements VoidAction.Listener, OnClickListener.Listener {

    /**
     * Slot 0 (the root ConstraintLayout) hosts the sound-controller include in slot 7, and slot 4
     * (the FrameLayout) hosts the resolver include in slot 6. mapBindings fills an 8-element array
     * using these indices, and the private constructor's casts depend on that order.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"alert_panel_sound_controller_mobile"},
            new int[] {7},
            new int[] { R.layout.alert_panel_sound_controller_mobile});
        sIncludes.setIncludes(4, 
            new String[] {"alert_panel_resolver_mobile"},
            new int[] {6},
            new int[] { R.layout.alert_panel_resolver_mobile});
    }
    // views
    @Nullable
    private final AlertPanelSoundControllerMobileBinding soundControllerBinding;
    /**
     * Holds the resolver include, and receives the alert background, the bottom margin, the click
     * listener and both swipe actions.
     */
    @NonNull
    private final FrameLayout containerView;
    @Nullable
    private final AlertPanelResolverMobileBinding resolverBinding;
    // listeners
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeRightAction;
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeLeftAction;
    @Nullable
    private final View.OnClickListener clickListener;

    public AlertPanelContainerExpertMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }
    private AlertPanelContainerExpertMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches observer slots 0 to 3 used by updateRegistration:
        // theme, mute, container and selected item. Array slots 3, 5, 1 and 2 become the
        // background view, the text view and the two guidelines.
        super(bindingComponent, root, 4
            , (View) bindings[3]
            , (TextView) bindings[5]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            );
        this.backgroundView.setTag(null);
        this.speedTextView.setTag(null);
        this.alertInfoGuideline.setTag(null);
        this.speedPanelGuideline.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.soundControllerBinding = (AlertPanelSoundControllerMobileBinding) bindings[7];
        setContainedBinding(this.soundControllerBinding);
        this.containerView = (FrameLayout) bindings[4];
        this.containerView.setTag(null);
        this.resolverBinding = (AlertPanelResolverMobileBinding) bindings[6];
        setContainedBinding(this.resolverBinding);
        // Stores this binding on the root under the dataBinding id so that it can be found from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.swipeRightAction = new VoidAction(this, 2);
        this.swipeLeftAction = new VoidAction(this, 3);
        this.clickListener = new OnClickListener(this, 1);
        // Runs last so that the listener fields are already non-null when the first pass, driven
        // by bit 0x4000, attaches them to containerView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x4000, so this single bit forces a full
                // recompute. It also replaces the field's initial -1, so after construction the
                // flags hold 0x4000.
                mDirtyFlags = 0x4000L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated
        // separately.
        resolverBinding.invalidateAll();
        soundControllerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either include still has unbound changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resolverBinding.hasPendingBindings()) {
            return true;
        }
        if (soundControllerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The includes observe data on their own, so they need the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        resolverBinding.setLifecycleOwner(lifecycleOwner);
        soundControllerBinding.setLifecycleOwner(lifecycleOwner);
    }

    // variable ids are those of the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends a variable id to its typed setter and returns false for an unknown id. A value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (49 == variableId) {
            setMuteViewModel((AlertMuteViewModel) variable);
        }
        else if (36 == variableId) {
            setDisplayHelper((AlertDisplayHelper) variable);
        }
        else if (32 == variableId) {
            setContainerViewModel((AlertContainerViewModel) variable);
        }
        else if (956 == variableId) {
            // The Float is unboxed to call setScale(float), so a null value here throws
            // NullPointerException.
            setScale((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainerViewModel(@Nullable AlertContainerViewModel ContainerViewModel) {
        // Slot 2 stops observing the previous container model and starts observing this one, so
        // its later property changes arrive in onFieldChange with localFieldId 2.
        updateRegistration(2, ContainerViewModel);
        this.mContainerViewModel = ContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
    @Override
    public void setDisplayHelper(@Nullable AlertDisplayHelper DisplayHelper) {
        // The display helper is not registered for observation, so only another call to this
        // setter sets bit 0x10. Changes inside the helper do not cause a rebind.
        this.mDisplayHelper = DisplayHelper;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }
    @Override
    public void setMuteViewModel(@Nullable AlertMuteViewModel MuteViewModel) {
        updateRegistration(1, MuteViewModel);
        this.mMuteViewModel = MuteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setScale(float Scale) {
        // Bit 0x20 appears only in mask 0x4020, which sets the speed-panel guideline.
        this.mScale = Scale;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true reports that a bit
        // was set, and the base class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeMuteViewModel((AlertMuteViewModel) object, fieldId);
            case 2 :
                return onChangeContainerViewModel((AlertContainerViewModel) object, fieldId);
            case 3 :
                return onChangeContainerViewModelAlertViewModel((AlertViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 means the whole object changed. Each other id sets one bit that a single view
        // mask reads: 50 sets 0x40 (divider, 0x4041), 52 sets 0x80 (alert background, 0x4081), 46
        // sets 0x100 (title background, 0x4101) and 62 sets 0x200 (title text colour, 0x4201). Any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMuteViewModel(AlertMuteViewModel MuteViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerViewModel(AlertContainerViewModel ContainerViewModel, int fieldId) {
        // Id 33 sets 0x400, which mask 0x4404 reads for the alert-info number. Id 847 sets 0x8,
        // the same bit used when the selected item changes, so getSelectedItem is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 847) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainerViewModelAlertViewModel(AlertViewModel ContainerViewModelAlertViewModel, int fieldId) {
        // On the selected item, id 889 sets 0x800 (mute state, mask 0x480c). Ids 703 and 702 set
        // 0x1000 and 0x2000, which mask 0x700c reads for the title and subtitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 889) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 703) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 702) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertMuteViewModel muteViewModel = mMuteViewModel;
        AlertDisplayHelper displayHelper = mDisplayHelper;
        AlertContainerViewModel containerViewModel = mContainerViewModel;
        float scale = mScale;
        Drawable themeViewModelAlertBackground;
        int themeViewModelTitleTextColor;
        int themeViewModelDividerColor;
        int themeViewModelTitleBackgroundColor;
        // 0x43c1 is the union of the four theme masks. Example: flags 0x40 enter this block and
        // read only getDividerColor. The background stays null but is never written, because
        // 0x4081 & 0x40 is 0.
        if ((dirtyFlags & 0x43c1L) != 0) {
            themeViewModelAlertBackground = (dirtyFlags & 0x4081L) != 0 && themeViewModel != null ? themeViewModel.getAlertBackground() : null;
            if ((dirtyFlags & 0x4201L) != 0 && themeViewModel != null) {
                themeViewModelTitleTextColor = themeViewModel.getTitleTextColor();
            } else {
                // With no theme model, colour 0 is used, and a ColorDrawable or text colour of 0
                // is fully transparent.
                themeViewModelTitleTextColor = 0;
            }
            if ((dirtyFlags & 0x4041L) != 0 && themeViewModel != null) {
                themeViewModelDividerColor = themeViewModel.getDividerColor();
            } else {
                themeViewModelDividerColor = 0;
            }
            if ((dirtyFlags & 0x4101L) != 0 && themeViewModel != null) {
                themeViewModelTitleBackgroundColor = themeViewModel.getTitleBackgroundColor();
            } else {
                themeViewModelTitleBackgroundColor = 0;
            }
        } else {
            themeViewModelAlertBackground = null;
            themeViewModelTitleBackgroundColor = 0;
            themeViewModelTitleTextColor = 0;
            themeViewModelDividerColor = 0;
        }
        // Combines the container (0x4), selected-item (0x8), helper (0x10) and full-invalidate
        // bits. These are the inputs for title visibility and the bottom margin.
        long displayHelperDirtyFlags = dirtyFlags & 0x401cL;
        float alertInfoGuidelineEnd = 0.0F;
        int displayHelperTitleVisibility;
        boolean containerViewModelSelectedItemIsUserMuted;
        String containerViewModelSelectedItemTitle;
        float containerViewOffset;
        String containerViewModelSelectedItemSubTitle;
        AlertViewModel containerViewModelSelectedItem;
        // The outer mask joins the selected-item masks with the alert-info-number mask 0x4404. The
        // inner mask 0x781c limits the selected-item reads.
        if ((dirtyFlags & 0x7c1cL) != 0) {
            if ((dirtyFlags & 0x781cL) != 0) {
                if (containerViewModel != null) {
                    containerViewModelSelectedItem = containerViewModel.getSelectedItem();
                } else {
                    containerViewModelSelectedItem = null;
                }
                // Observes the current selected item in slot 3 and replaces any earlier item. A
                // null item ends the observation in that slot.
                updateRegistration(3, containerViewModelSelectedItem);
                if (displayHelperDirtyFlags != 0) {
                    boolean alertInfoVisible;
                    if (displayHelper != null) {
                        alertInfoVisible = displayHelper.isAlertInfoVisible(containerViewModelSelectedItem);
                        displayHelperTitleVisibility = displayHelper.getTitleVisibility(containerViewModelSelectedItem);
                    } else {
                        // With no helper the info is treated as hidden, and a title visibility of
                        // 0 equals View.VISIBLE.
                        alertInfoVisible = false;
                        displayHelperTitleVisibility = 0;
                    }
                    if (displayHelperDirtyFlags != 0) {
                        dirtyFlags |= alertInfoVisible ? 0x40000L : 0x20000L;
                    }
                    if (alertInfoVisible) {
                        // When alert info is visible, the container's bottom margin becomes the
                        // alert_info_82dp dimension; otherwise the margin is 0.
                        containerViewOffset = containerView.getResources().getDimension(R.dimen.alert_info_82dp);
                    } else {
                        containerViewOffset = 0.0F;
                    }
                } else {
                    displayHelperTitleVisibility = 0;
                    containerViewOffset = 0.0F;
                }
                // The mute state is read only when a bit in 0x480c is set; a null item gives
                // false.
                containerViewModelSelectedItemIsUserMuted = (dirtyFlags & 0x480cL) != 0 && containerViewModelSelectedItem != null ? containerViewModelSelectedItem.isUserMuted() : false;
                if ((dirtyFlags & 0x700cL) != 0 && containerViewModelSelectedItem != null) {
                    containerViewModelSelectedItemTitle = containerViewModelSelectedItem.getTitle();
                    containerViewModelSelectedItemSubTitle = containerViewModelSelectedItem.getSubTitle();
                } else {
                    containerViewModelSelectedItemTitle = null;
                    containerViewModelSelectedItemSubTitle = null;
                }
            } else {
                containerViewOffset = 0.0F;
                displayHelperTitleVisibility = 0;
                containerViewModelSelectedItemIsUserMuted = false;
                containerViewModelSelectedItem = null;
                containerViewModelSelectedItemTitle = null;
                containerViewModelSelectedItemSubTitle = null;
            }
            long alertInfoNumberDirtyFlags = dirtyFlags & 0x4404L;
            if (alertInfoNumberDirtyFlags != 0) {
                int containerViewModelAlertInfoNumber;
                if (containerViewModel != null) {
                    containerViewModelAlertInfoNumber = containerViewModel.getAlertInfoNumber();
                } else {
                    containerViewModelAlertInfoNumber = 0;
                }
                // Example: getAlertInfoNumber returns 3, so the guideline end becomes the
                // alert_thumbnail_bar_width dimension. A value of 1 or 0, including when there is
                // no container, leaves it at 0.0F.
                boolean alertInfoDisplay = containerViewModelAlertInfoNumber > 1;
                if (alertInfoNumberDirtyFlags != 0) {
                    dirtyFlags |= alertInfoDisplay ? 0x10000L : 0x8000L;
                }
                if (alertInfoDisplay) {
                    alertInfoGuidelineEnd = alertInfoGuideline.getResources().getDimension(R.dimen.alert_thumbnail_bar_width);
                }
            }
        } else {
            containerViewOffset = 0.0F;
            alertInfoGuidelineEnd = 0.0F;
            displayHelperTitleVisibility = 0;
            containerViewModelSelectedItemIsUserMuted = false;
            containerViewModelSelectedItem = null;
            containerViewModelSelectedItemTitle = null;
            containerViewModelSelectedItemSubTitle = null;
        }
        // Each write uses the same mask as its read, so a view is touched only when one of its
        // inputs may have changed.
        if ((dirtyFlags & 0x4041L) != 0) {
            this.backgroundView.setBackground(new ColorDrawable(themeViewModelDividerColor));
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            this.speedTextView.setBackground(new ColorDrawable(themeViewModelTitleBackgroundColor));
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            this.speedTextView.setTextColor(themeViewModelTitleTextColor);
        }
        if ((dirtyFlags & 0x401cL) != 0) {
            this.speedTextView.setVisibility(displayHelperTitleVisibility);
            DataBindingExtensions.setBottomMargin(this.containerView, containerViewOffset);
        }
        if ((dirtyFlags & 0x700cL) != 0) {
            // The title and subtitle are drawn together at dimension s28. Both are null when there
            // is no item.
            DataBindingExtensions.setStyledText(this.speedTextView, containerViewModelSelectedItemTitle, containerViewModelSelectedItemSubTitle, this.speedTextView.getResources().getDimension(R.dimen.s28), 0.0F);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            View guideline = this.alertInfoGuideline;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
            // The cast drops the fraction, so 47.6F becomes 47. The params object must be set back
            // for the guideline to move.
            layoutParams.b = (int) alertInfoGuidelineEnd;
            guideline.setLayoutParams(layoutParams);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            View guideline = this.speedPanelGuideline;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
            // scale is cast to int the same way, so any fractional part is lost.
            layoutParams.a = (int) scale;
            guideline.setLayoutParams(layoutParams);
        }
        if ((dirtyFlags & 0x4002L) != 0) {

                soundControllerBinding.setMuteViewModel(muteViewModel);
        }
        if ((dirtyFlags & 0x480cL) != 0) {

                soundControllerBinding.setMuted(containerViewModelSelectedItemIsUserMuted);
        }
        if ((dirtyFlags & 0x4001L) != 0) {

                soundControllerBinding.setThemeViewModel(themeViewModel);
                resolverBinding.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            this.containerView.setBackground(themeViewModelAlertBackground);
        }
        // Runs only after invalidateAll, so the listeners and the resolver's fixed true flag are
        // set once per full invalidation, not on every change.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.containerView.setOnClickListener(this.clickListener);
            SwipeGestureDataBindingExtensions.setSwipeActions(this.containerView, this.swipeLeftAction, this.swipeRightAction);
            resolverBinding.setDisplayAlertIconTopColor(true);
        }
        if ((dirtyFlags & 0x4010L) != 0) {

                resolverBinding.setAlertDisplayHelper(displayHelper);
        }
        if ((dirtyFlags & 0x400cL) != 0) {

                resolverBinding.setAlertViewModel(containerViewModelSelectedItem);
        }
        // The children run after this pass has set their variables above, so they bind this pass's
        // values.
        executeBindingsOn(resolverBinding);
        executeBindingsOn(soundControllerBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onExecute(int sourceId) {
        // The model is read when the gesture fires, so a null container model turns the swipe into
        // a no-op. Source ids other than 2 and 3 are ignored.
        if (sourceId != 2) {
            if (sourceId == 3) {
                AlertContainerViewModel containerViewModel = mContainerViewModel;
                if (containerViewModel != null) {
                    containerViewModel.onSwipeLeft();
                }
            }
        } else {
            AlertContainerViewModel containerViewModel = mContainerViewModel;
            if (containerViewModel != null) {
                containerViewModel.onSwipeRight();
            }
        }
    }
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // Only one click listener (id 1) is created, so the source id and the view are not
        // checked.
        AlertContainerViewModel containerViewModel = mContainerViewModel;
        if (containerViewModel != null) {
            containerViewModel.onAlertClicked();
        }
    }
    // dirty flag: every bit is set until the first binding pass
    private long mDirtyFlags = -1L;
}
