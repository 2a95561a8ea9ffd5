/*
 * Binds a second layout of the same panel, made of a thumbnail bar, a container FrameLayout that
 * includes the resolver, and a divider view. Setters and observed-field callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, reads only the
 * inputs whose masks are hit, updates backgrounds, the thumbnail bar and the container listeners,
 * passes every model to the resolver, and then runs it. This layout has no sound-controller
 * include, so the mute model goes to the resolver. Gestures and clicks on the container reach the
 * container model through onExecute and onCallbackClick.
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

public class AlertPanelContainerExpertMobileBindingLandImpl extends AlertPanelContainerExpertMobileBinding implements VoidAction.Listener, OnClickListener.Listener {

    /**
     * Slot 2 (the container FrameLayout) hosts the resolver include in slot 4 of the 5-slot array
     * that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"alert_panel_resolver_mobile"},
            new int[] {4},
            new int[] { R.layout.alert_panel_resolver_mobile});
    }
    // views
    @NonNull
    private final FrameLayout thumbnailBar;
    @NonNull
    private final FrameLayout containerView;
    @Nullable
    private final AlertPanelResolverMobileBinding resolverBinding;
    /**
     * Gets the theme's divider colour as a ColorDrawable background.
     */
    @NonNull
    private final View dividerView;
    // listeners
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeRightAction;
    @Nullable
    private final View.OnClickListener clickListener;
    @Nullable
    private final com.fenlerix.utils.VoidAction swipeLeftAction;

    public AlertPanelContainerExpertMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }
    private AlertPanelContainerExpertMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has none of the four views the base constructor accepts, so null is passed
        // for each of them.
        super(bindingComponent, root, 4
            , null
            , null
            , null
            , null
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.thumbnailBar = (FrameLayout) bindings[1];
        this.thumbnailBar.setTag(null);
        this.containerView = (FrameLayout) bindings[2];
        this.containerView.setTag(null);
        this.resolverBinding = (AlertPanelResolverMobileBinding) bindings[4];
        setContainedBinding(this.resolverBinding);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        this.swipeRightAction = new VoidAction(this, 2);
        this.clickListener = new OnClickListener(this, 1);
        this.swipeLeftAction = new VoidAction(this, 3);
        // Called last so that the listeners exist when the first pass (bit 0x400) attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask below, so it forces a full recompute. It also replaces
                // the initial -1.
                mDirtyFlags = 0x400L;
        }
        resolverBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or the resolver include has unbound changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resolverBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resolverBinding.setLifecycleOwner(lifecycleOwner);
    }

    // variable ids are those of the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Works like the other layout's setVariable, except that id 956 writes mScale directly.
        // Unboxing a null Float there throws NullPointerException.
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
            this.mScale = (Float) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainerViewModel(@Nullable AlertContainerViewModel ContainerViewModel) {
        // Slot 2 starts observing this container model and stops observing the previous one.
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
        // The helper is not observed, so only a new call to this setter sets bit 0x10.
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
        this.mScale = Scale;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a bit was set and a rebind follows.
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
        // In this layout id 51 sets 0x40 (thumbnail bar background, mask 0x441), 52 sets 0x80
        // (alert background, 0x481) and 50 sets 0x100 (divider colour, 0x501). Other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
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
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
        // Id 33 sets 0x200, which only mask 0x604 (thumbnail bar) reads. Id 847 sets 0x8, so the
        // selected item is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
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
        // Only a whole-object change on the selected item sets a bit here, because none of its
        // individual fields are bound in this layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertMuteViewModel muteViewModel = mMuteViewModel;
        AlertDisplayHelper displayHelper = mDisplayHelper;
        AlertContainerViewModel containerViewModel = mContainerViewModel;
        boolean containerViewModelAlertInfoNumberGt1 = false;
        AlertViewModel containerViewModelSelectedItem = null;
        Drawable themeViewModelAlertBackground;
        Drawable themeViewModelThumbnailBarBackground;
        int themeViewModelDividerColor;
        // 0x5c1 is the union of the three theme masks. Each getter runs only if its own bit, the
        // theme bit or 0x400 is set.
        if ((dirtyFlags & 0x5c1L) != 0) {
            themeViewModelAlertBackground = (dirtyFlags & 0x481L) != 0 && themeViewModel != null ? themeViewModel.getAlertBackground() : null;
            if ((dirtyFlags & 0x441L) != 0 && themeViewModel != null) {
                themeViewModelThumbnailBarBackground = themeViewModel.getThumbnailBarBackground();
            } else {
                themeViewModelThumbnailBarBackground = null;
            }
            if ((dirtyFlags & 0x501L) != 0 && themeViewModel != null) {
                themeViewModelDividerColor = themeViewModel.getDividerColor();
            } else {
                themeViewModelDividerColor = 0;
            }
        } else {
            themeViewModelDividerColor = 0;
            themeViewModelAlertBackground = null;
            themeViewModelThumbnailBarBackground = null;
        }
        float viewHolderAlertThumbnailBarPadding = 0.0F;
        // 0x60c covers the selected-item mask 0x40c and the alert-info mask 0x604.
        if ((dirtyFlags & 0x60cL) != 0) {
            if ((dirtyFlags & 0x40cL) != 0) {
                if (containerViewModel != null) {
                    containerViewModelSelectedItem = containerViewModel.getSelectedItem();
                }
                // Re-points observation slot 3 at the current selected item. A null item leaves
                // nothing observed there.
                updateRegistration(3, containerViewModelSelectedItem);
            }
            long alertInfoNumberDirtyFlags = dirtyFlags & 0x604L;
            if (alertInfoNumberDirtyFlags != 0) {
                // Example: a count of 2 sets the flag and takes the alert_thumbnail_bar_width
                // dimension. A count of 1, or no container model, leaves the value at 0.0F.
                if ((containerViewModel != null ? containerViewModel.getAlertInfoNumber() : 0) > 1) {
                    containerViewModelAlertInfoNumberGt1 = true;
                }
                if (alertInfoNumberDirtyFlags != 0) {
                    dirtyFlags |= containerViewModelAlertInfoNumberGt1 ? 0x1000L : 0x800L;
                }
                if (containerViewModelAlertInfoNumberGt1) {
                    viewHolderAlertThumbnailBarPadding = thumbnailBar.getResources().getDimension(R.dimen.alert_thumbnail_bar_width);
                }
            }
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.thumbnailBar.setBackground(themeViewModelThumbnailBarBackground);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The value is 0.0F whenever the alert-info count is 1 or less.
            ViewBindingAdapter.a(this.thumbnailBar, viewHolderAlertThumbnailBarPadding);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.containerView.setBackground(themeViewModelAlertBackground);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attached only on a full invalidation, and bound to the ids set in the constructor.
            this.containerView.setOnClickListener(this.clickListener);
            SwipeGestureDataBindingExtensions.setSwipeActions(this.containerView, this.swipeLeftAction, this.swipeRightAction);
        }
        if ((dirtyFlags & 0x410L) != 0) {

                resolverBinding.setAlertDisplayHelper(displayHelper);
        }
        if ((dirtyFlags & 0x402L) != 0) {

                // The mute model is passed to the resolver because this layout has no
                // sound-controller include.
                resolverBinding.setMuteViewModel(muteViewModel);
        }
        if ((dirtyFlags & 0x40cL) != 0) {

                resolverBinding.setAlertViewModel(containerViewModelSelectedItem);
        }
        if ((dirtyFlags & 0x401L) != 0) {

                resolverBinding.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.dividerView.setBackground(new ColorDrawable(themeViewModelDividerColor));
        }
        // The resolver runs after its variables were set above, so it binds this pass's values.
        executeBindingsOn(resolverBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onExecute(int sourceId) {
        // Id 2 calls onSwipeRight and id 3 calls onSwipeLeft on the container model as it is at
        // that moment. A null model does nothing.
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
        // There is only one click listener, so the source id is not checked.
        AlertContainerViewModel containerViewModel = mContainerViewModel;
        if (containerViewModel != null) {
            containerViewModel.onAlertClicked();
        }
    }
    // dirty flag: every bit is set until the first binding pass
    private long mDirtyFlags = -1L;
}
