/*
 * Shows a muted or unmuted drawable from the theme model according to the mute model's state, and
 * toggles mute when the single image is clicked. Setters and property-change callbacks only set
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later takes
 * and clears those bits and recomputes the drawable whenever any of the six tracked bits is set.
 * The click listener is created once in the constructor and attached on the first bind, which the
 * constructor's call to invalidateAll forces.
 */
package com.fenlerix.android.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertMuteViewModel;

public class AlertPanelSoundControllerMobileBindingLandImpl extends AlertPanelSoundControllerMobileBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings looks for no included layouts and no id-only views, just the
     * tagged views of this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    /**
     * Pending-work mask, written only under synchronized(this). 0x1 and 0x2 mark a new mute or
     * theme model, 0x4 a change of field 76 on the mute model, 0x8 and 0x10 changes of fields 57
     * and 73 on the theme model, and 0x20 a full invalidation. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public AlertPanelSoundControllerMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the two tagged views, the root LinearLayout at index 0 and the ImageView at
        // index 1, for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AlertPanelSoundControllerMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // initialize fields
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags the inflated views carried, now that the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        // Sets only 0x20, which every mask in executeBindings includes, so the first pass attaches
        // the listener and sets the drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x20 alone already makes every binding
                // step run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any recorded change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout.
        if (58 == variableId) {
            setAlertMuteViewModel((AlertMuteViewModel) variable);
        }
        else if (810 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAlertMuteViewModel(@Nullable AlertMuteViewModel AlertMuteViewModel) {
        // Registering in slot 0 makes later property changes of this model reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, AlertMuteViewModel);
        this.mAlertMuteViewModel = AlertMuteViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // First notifies observers of this binding itself, then schedules executeBindings.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public final void setThemeViewModel(@Nullable MobileThemeViewModel MobileThemeViewModel) {
        updateRegistration(1, MobileThemeViewModel);
        this.mMobileThemeViewModel = MobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the mute model, 1 for the
        // theme model. A true result asks for a rebind, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAlertMuteViewModel(fieldId);
            case 1 :
                return onChangeMobileThemeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeAlertMuteViewModel(int fieldId) {
        // Field id 0 reports a change of the whole object, so it sets the same bit as replacing
        // the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Theme fields 57 and 73 set 0x8 and 0x10. Both lie inside 0x3f, so either one reselects the
     * drawable, while other field ids return false.
     */
    private boolean onChangeMobileThemeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change arriving during binding sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean muteViewModelMuted = false;
        com.fenlerix.androidCommons.viewModel.alerting.AlertMuteViewModel alertMuteViewModel = mAlertMuteViewModel;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel mobileThemeViewModel = mMobileThemeViewModel;
        android.graphics.drawable.Drawable mobileThemeViewModelMutedDrawableMuteViewModelMutedMobileThemeViewModelUnmutedDrawable = null;
        android.graphics.drawable.Drawable mobileThemeViewModelUnmutedDrawable = null;
        android.graphics.drawable.Drawable mobileThemeViewModelMutedDrawable = null;

        // 0x3f covers every input bit, so any change rereads muted. A null mute model leaves muted
        // false, which selects the unmuted drawable.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (alertMuteViewModel != null) {
                    // read alertMuteViewModel.muted
                    muteViewModelMuted = alertMuteViewModel.isMuted();
                }
            // 0x80 selects the muted drawable, 0x40 the unmuted one
            if((dirtyFlags & 0x3fL) != 0) {
                // Example: muted true with dirty 0x8 gives 0x88, so below only getMutedDrawable is
                // called and getUnmutedDrawable is skipped.
                if(muteViewModelMuted) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // A null theme model yields a null drawable instead of a call on null.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read mobileThemeViewModel != null
                boolean muteViewModelMutedMobileThemeViewModel = (mobileThemeViewModel) != (null);
                if ((dirtyFlags & 0x80L) != 0) {
                    // read mobileThemeViewModel != null ? mobileThemeViewModel.mutedDrawable : null
                    mobileThemeViewModelMutedDrawable = ((muteViewModelMutedMobileThemeViewModel) ? (mobileThemeViewModel.getMutedDrawable()) : (null));
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    // read mobileThemeViewModel != null ? mobileThemeViewModel.unmutedDrawable : null
                    mobileThemeViewModelUnmutedDrawable = ((muteViewModelMutedMobileThemeViewModel) ? (mobileThemeViewModel.getUnmutedDrawable()) : (null));
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {

                // read alertMuteViewModel.muted ? mobileThemeViewModel.mutedDrawable : mobileThemeViewModel.unmutedDrawable
                mobileThemeViewModelMutedDrawableMuteViewModelMutedMobileThemeViewModelUnmutedDrawable = ((muteViewModelMuted) ? (mobileThemeViewModelMutedDrawable) : (mobileThemeViewModelUnmutedDrawable));
        }

        // Only the invalidation bit attaches the listener, since mCallback40 never changes after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {

            com.fenlerix.android.view.DataBindingExtensions.setOnClickListener(this.mboundView1, mCallback40);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // The chosen drawable, which may be null, is reapplied on every pass where any input
            // bit was set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mobileThemeViewModelMutedDrawableMuteViewModelMutedMobileThemeViewModelUnmutedDrawable);
        }
    }

    /**
     * sourceId is not checked because only one listener, with id 1, exists. A click while no mute
     * model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // muteViewModel != null
        boolean muteViewModelJavaLangObjectNull = false;
        // muteViewModel
        com.fenlerix.androidCommons.viewModel.alerting.AlertMuteViewModel muteViewModel = mAlertMuteViewModel;

        muteViewModelJavaLangObjectNull = (muteViewModel) != (null);
        if (muteViewModelJavaLangObjectNull) {

            muteViewModel.toggleMute();
        }
    }
}
