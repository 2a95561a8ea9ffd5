/*
 * Binds one mute toggle image to an alerting view model and a theme. The setters and change
 * callbacks record what changed as bits in dirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, reads isMuted() and the visible flag, and picks the mute or
 * unmute selector from the theme. It then applies the image, alpha, enabled state and visibility
 * only for groups whose masks match. A click on the image goes through a PositionClickListener to
 * toggleMute() on the current view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;

/**
 * Binds a mute toggle image. dirtyFlags bits: 1 theme, 2 alerting view model, 4 muted LiveData
 * value, 8 visible, 16/32 theme fields 48/60, 64 view model field 63, 128 full rebind. Bits 256
 * and up are set only on the local copy in executeBindings.
 */
public final class AlertItemBinding extends AlertingBinding implements PositionClickListener.ClickCallback {

    /**
     * Every access holds the lock on this, so the snapshot in executeBindings never misses a bit
     * set by a setter or callback.
     */
    private long dirtyFlags;
    private final ImageView imageView;
    /**
     * Created with position 1. onItemClick does not read the position it receives.
     */
    private final PositionClickListener clickCallback;

    public AlertItemBinding(DataBindingComponent byVer, View view) {
        // Two mapped views: the root LinearLayout and the toggle image.
        this(byVer, view, ViewDataBinding.mapBindings(byVer, view, 2, null, null));
    }

    // bindings holds the views mapped from the layout, by index
    private AlertItemBinding(DataBindingComponent byVer, View view, Object[] bindings) {
        super(byVer, view);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Created before invalidateAll so the full-rebind pass has a listener to attach to the
        // image.
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every view mask below (128, 136, 198, 247), so a full rebind sets the
            // listener, visibility, alpha, enabled state and image.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the theme and slot 1 the view model, both set by the setters. Slot 2 is the muted
     * LiveData, which executeBindings passes to updateLiveDataRegistration rather than a setter.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeThemeResources((MapThemeResources) obj, fieldId);
            case 1:
                return onChangeAlertingViewModelViewModel((AlertMuteViewModel) obj, fieldId);
            case 2:
                return onChangeAlertingViewModelMutedLiveData((LiveData) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeThemeResources(MapThemeResources themeResources, int fieldId) {
        // Field 0 is a whole-theme change and sets bit 1. Fields 48 and 60 set bits 16 and 32. All
        // three bits fall in mask 247 but not in 198, so any of them reloads the selector but
        // leaves alpha and enabled alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 60) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    private boolean onChangeAlertingViewModelViewModel(AlertMuteViewModel alertingViewModelViewModel, int fieldId) {
        // Field 0 or 63 sets bit 2 or 64. Both bits lie inside masks 198 and 247, so a mute change
        // updates the image, alpha and enabled state together.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 63) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onChangeAlertingViewModelMutedLiveData(LiveData<Boolean> alertingViewModelMutedLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (412 == variableId) {
            setVisible((Boolean) variable);
        } else if (956 == variableId) {
            setThemeResources((MapThemeResources) variable);
        } else if (49 == variableId) {
            setAlertingViewModel((AlertMuteViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override  // app.databinding.AlertingBinding
    public void setAlertingViewModel(AlertMuteViewModel alertingViewModel) {
        // Registering before storing the field moves slot 1 from the previous model to this one.
        // Events from a replaced model then stop marking bit 2.
        updateRegistration(1, alertingViewModel);
        this.mAlertingViewModel = alertingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(49);
        requestRebind();
    }

    @Override  // app.databinding.AlertingBinding
    public void setVisible(boolean visible) {
        // Bit 8 is only in mask 136, so changing visibility rewrites nothing but setVisibility.
        this.mVisible = visible;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(412);
        requestRebind();
    }

    @Override  // app.databinding.AlertingBinding
    public void setThemeResources(MapThemeResources themeResources) {
        // Slot 0 follows the new theme. With a null theme, later binds fetch no selectors and the
        // image gets a null drawable.
        updateRegistration(0, themeResources);
        this.mThemeResources = themeResources;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override // app.listeners.PositionClickListener.ClickCallback
    public final void onItemClick(int position) {
        AlertMuteViewModel alertMuteViewModelVar = this.mAlertingViewModel;
        // A click before any view model is set does nothing.
        if (alertMuteViewModelVar != null) {
            alertMuteViewModelVar.toggleMute();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlagsLocal;
        int visibility;
        float imageViewAlpha;
        MapThemeResources themeResources;
        Drawable drawable;
        Drawable unmuteDrawable;
        boolean visible;
        boolean isMuted;
        boolean isEnabled;

        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        visible = this.mVisible;
        themeResources = this.mThemeResources;
        AlertMuteViewModel alertMuteViewModelVar = this.mAlertingViewModel;
        // Visible gives View.VISIBLE (0) and hidden gives View.GONE (8). When mask 136 misses, the
        // 0 is computed but not applied, because setVisibility below is guarded by the same mask.
        if ((136 & dirtyFlagsLocal) != 0) {
            if ((136 & dirtyFlagsLocal) != 0) {
                if (visible) {
                    dirtyFlagsLocal |= 512;
                } else {
                    dirtyFlagsLocal |= 256;
                }
            }
            if (!visible) {
                visibility = 8;
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
        }

        // The zero, false and null defaults are never pushed, because each view write below is
        // guarded by the same mask that computed its value.
        imageViewAlpha = 0.0F;
        if ((dirtyFlagsLocal & 247) != 0) {
            boolean localMuted;
            // A null view model reads as not muted. The image then shows the mute selector at full
            // alpha and enabled.
            if (alertMuteViewModelVar != null) {
                localMuted = alertMuteViewModelVar.isMuted();
            } else {
                localMuted = false;
            }
            // The muted state is the view model's bindable isMuted() (property 63 sets 64).
            boolean liveDateIsMuted = localMuted;
            if ((dirtyFlagsLocal & 198L) != 0) {
                if (liveDateIsMuted) {
                    dirtyFlagsLocal |= 8192;
                } else {
                    dirtyFlagsLocal |= 4096;
                }
            }

            // 198 = 128|64|4|2. Alpha and enabled follow the muted state: muted gives 0.5 and
            // disabled, otherwise 1.0 and enabled.
            if ((dirtyFlagsLocal & 198L) != 0) {
                if (liveDateIsMuted) {
                    imageViewAlpha = 0.5f;
                } else {
                    imageViewAlpha = 1.0F;
                }
                isEnabled = ViewDataBinding.safeUnbox(!liveDateIsMuted);
            } else {
                isEnabled = false;
            }

            // Both operands carry the same reading, so isMuted equals the view model's isMuted().
            isMuted = liveDateIsMuted | localMuted;
            if ((dirtyFlagsLocal & 247) != 0) {
                if (isMuted) {
                    dirtyFlagsLocal |= 2048;
                } else {
                    dirtyFlagsLocal |= 1024;
                }
            }
        } else {
            imageViewAlpha = 0.0F;
            isEnabled = false;
            isMuted = false;
        }

        if ((dirtyFlagsLocal & 3072) != 0) {
            // Only the selector needed for the current state is fetched: bit 2048 when muted, 1024
            // when not. A null theme leaves both null.
            if ((dirtyFlagsLocal & 2048) != 0 && themeResources != null) {
                unmuteDrawable = themeResources.getAlertUnmuteSelector();
            } else {
                unmuteDrawable = null;
            }
            if ((dirtyFlagsLocal & 1024) != 0 && themeResources != null) {
                drawable = themeResources.getAlertMuteSelector();
            } else {
                drawable = null;
            }
        } else {
            drawable = null;
            unmuteDrawable = null;
        }
        if ((dirtyFlagsLocal & 247) != 0) {
            // Example: muted with a theme set gives bit 2048, so unmuteDrawable is the theme's
            // unmute selector and it replaces the null mute drawable. When not muted, the mute
            // selector fetched under bit 1024 stays.
            if (isMuted) {
                drawable = unmuteDrawable;
            }
        } else {
            drawable = null;
        }

        if ((dirtyFlagsLocal & 128) != 0) {
            // Attached only on a full rebind. The listener stays on the image and reads the
            // current view model on each click.
            TextViewUtils.setClickListenerWithBeep(this.imageView, this.clickCallback);
        }
        if ((dirtyFlagsLocal & 247) != 0) {
            this.imageView.setImageDrawable(drawable);
        }
        if ((dirtyFlagsLocal & 198L) != 0) {
            // View.setAlpha(float) exists from API 11, so older builds skip only the alpha and
            // still get the enabled state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.imageView.setAlpha(imageViewAlpha);
            }
            this.imageView.setEnabled(isEnabled);
        }
        if ((dirtyFlagsLocal & 136) != 0) {
            this.imageView.setVisibility(visibility);
        }
    }
}
