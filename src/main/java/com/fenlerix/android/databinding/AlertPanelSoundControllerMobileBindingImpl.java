/*
 * Binds a single image view that acts as a mute control. The muted boolean decides whether the
 * view is shown, while the mute view model's isMuted picks which of the theme's two drawables it
 * displays. Theme and mute view models are observed in slots 0 and 1, so their property changes
 * set dirty bits and request a rebind through onFieldChange. A click reaches onCallbackClick
 * through a generated listener, which hands it to the current mute view model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;

public class AlertPanelSoundControllerMobileBindingImpl extends AlertPanelSoundControllerMobileBinding implements OnClickListener.Listener {

    @NonNull
    private final ImageView mboundView0;
    /**
     * Created once in the constructor with source id 1 and attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // Bits: 0x1 theme, 0x2 mute view model, 0x4 muted, 0x8/0x10 theme fields 48/60, 0x20 mute field 63, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public AlertPanelSoundControllerMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private AlertPanelSoundControllerMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 theme view model, 1 mute view model.
        super(bindingComponent, root, 2
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView0 = (ImageView) bindings[1];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Routes clicks to onCallbackClick on this binding with source id 1.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included bindings here, so pending work is only this binding's own bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme, slot 1 the mute view model; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeMuteViewModel((AlertMuteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Besides a whole-object change, theme properties 48 and 60 set their own bits, both
        // inside mask 0x7b, so either makes the icon be picked again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == 60) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeMuteViewModel(AlertMuteViewModel MuteViewModel, int fieldId) {
        // Property 63 of the mute view model sets 0x20, which is in 0x7b, so the icon is re-chosen
        // when it changes.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 63) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setMuted takes a primitive, so id 418 must carry a non-null Boolean for the unboxing
        // cast.
        if (418 == variableId) {
            setMuted((boolean) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (49 == variableId) {
            setMuteViewModel((AlertMuteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMuted(boolean Muted) {
        this.mMuted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(418);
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
    public final void onCallbackClick(int sourceId, View callbackArg) {
        AlertMuteViewModel muteViewModel = mMuteViewModel;
        if (muteViewModel != null) {
            muteViewModel.onMuteClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits atomically; later changes set new bits and request
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean muted = mMuted;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertMuteViewModel muteViewModel = mMuteViewModel;
        int mutedVisibility = 0;
        boolean muteViewModelIsMuted = false;
        Drawable mutedDrawable = null;
        Drawable unmutedDrawable = null;
        Drawable muteIcon = null;

        // Only the muted boolean or a full rebind changes visibility: true shows the view, false
        // removes it from layout with GONE.
        if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= muted ? 0x100L : 0x80L;

                mutedVisibility = muted ? View.VISIBLE : View.GONE;
        }
        // 0x7b covers both view models, their observed properties and a full rebind. isMuted then
        // picks 0x400 (muted drawable) or 0x200 (unmuted drawable); a null mute view model counts
        // as not muted.
        if ((dirtyFlags & 0x7bL) != 0) {

                if (muteViewModel != null) {
                    muteViewModelIsMuted = muteViewModel.isMuted();
                }
                if (muteViewModelIsMuted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
        }
        // Only the drawable the chosen bit names is fetched; the other stays null, and a null
        // theme leaves both null, so the image is cleared. Example: isMuted true gives 0x400,
        // mutedDrawable from getAlertMuteDrawable, unmutedDrawable null.
        if ((dirtyFlags & 0x600L) != 0) {
                mutedDrawable = (dirtyFlags & 0x400L) != 0 && themeViewModel != null ? themeViewModel.getAlertMuteDrawable() : null;
                unmutedDrawable = (dirtyFlags & 0x200L) != 0 && themeViewModel != null ? themeViewModel.getAlertUnmuteDrawable() : null;
        }
        // Same mask as the fetch above, so the icon is always chosen from drawables computed in
        // this pass.
        if ((dirtyFlags & 0x7bL) != 0) {
                muteIcon = muteViewModelIsMuted ? mutedDrawable : unmutedDrawable;
        }
        // The callback object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

                DataBindingExtensions.setOnClickListener(this.mboundView0, mCallback1);
        }
        if ((dirtyFlags & 0x7bL) != 0) {

                this.mboundView0.setImageDrawable(muteIcon);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                this.mboundView0.setVisibility(mutedVisibility);
        }
    }
}
