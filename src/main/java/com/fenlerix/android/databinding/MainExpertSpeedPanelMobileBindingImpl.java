/*
 * Binds the speed panel's three view models to its eight views with a dirty-bit scheme. Setters
 * and property-change callbacks only OR bits into mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads the models, and touches only the views
 * whose bit masks intersect the snapshot. Bits 0x1, 0x2 and 0x4 mean a whole model was replaced,
 * bits 0x8 through 0x20000 mean one observed property changed, and bit 0x40000 means refresh
 * everything. Higher bits are set only on the local copy during a pass, to record which branch a
 * boolean took.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel;

public class MainExpertSpeedPanelMobileBindingImpl extends MainExpertSpeedPanelMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Created once in the constructor with source id 1 and this binding as its listener; it is
     * attached to mboundView3 on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Looks up the layout's 8 bound views into an array indexed by binding position; index 0 is
     * the root ConstraintLayout.
     */
    public MainExpertSpeedPanelMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }
    private MainExpertSpeedPanelMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the number of observable slots, matching the models registered at local ids
        // 0, 1 and 2, and maps indices 6, 7, 2 and 1 to speedText, speedLimitText, backgroundImage
        // and shadowImage.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Indices 3 to 5 are image views with no public field: 3 shows the update drawable and
        // takes clicks, 4 the tunnel drawable, 5 the no-GPS drawable.
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.speedText.setTag(null);
        this.speedLimitText.setTag(null);
        this.backgroundImage.setTag(null);
        this.shadowImage.setTag(null);
        // Storing this binding under the library's dataBinding tag lets the root view be mapped
        // back to it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x40000: every update mask in executeBindings contains it, so
     * this one bit refreshes every view, and it is the only bit that attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Stays true while any dirty bit is set; executeBindings clears the field at the start of a
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the matching typed setter; an unknown id changes
     * nothing and returns false, and a value of the wrong type for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setMobileThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (922 == variableId) {
            setSpeedlimitUpdateDisplayViewModel((com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel) variable);
        }
        else if (923 == variableId) {
            setSpeedPanelViewModel((com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter keeps this order: updateRegistration moves this binding's change listener to the
     * new model (slot 0 here), the field is stored, the whole-model bit is set under the lock, the
     * change is announced under the id setVariable uses, and a rebind is requested. A null model
     * is accepted; executeBindings then falls back to 0, null or false.
     */
    @Override
    public void setMobileThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel) {
        updateRegistration(0, MobileThemeViewModel);
        this.mobileThemeViewModel = MobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setSpeedlimitUpdateDisplayViewModel(@Nullable com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel SpeedlimitUpdateDisplayViewModel) {
        updateRegistration(1, SpeedlimitUpdateDisplayViewModel);
        this.speedlimitUpdateDisplayViewModel = SpeedlimitUpdateDisplayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(922);
        requestRebind();
    }
    @Override
    public void setSpeedPanelViewModel(@Nullable com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel SpeedPanelViewModel) {
        updateRegistration(2, SpeedPanelViewModel);
        this.speedPanelViewModel = SpeedPanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(923);
        requestRebind();
    }

    /**
     * Called when a registered model reports a property change; localFieldId is the slot given to
     * updateRegistration. Returning true asks for a rebind; an unlisted slot or property returns
     * false and nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMobileThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeSpeedlimitUpdateDisplayViewModel((com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel) object, fieldId);
            case 2 :
                return onChangeSpeedPanelViewModel((com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property changed, so it sets the same bit as replacing the model;
     * each other recognised id sets one bit from 0x8 to 0x400 read by one view's masks, e.g. 0x200
     * reaches only the speed text colour through mask 0x40201.
     */
    private boolean onChangeMobileThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 516) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 264) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 261) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 65 sets 0x800, which lies only in the update image visibility mask 0x40802.
     */
    private boolean onChangeSpeedlimitUpdateDisplayViewModel(com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel SpeedlimitUpdateDisplayViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits feed outputs as follows: 0x1000 overspeed background, 0x2000 tunnel state, 0x4000
     * no-GPS state, 0x8000 speed text, 0x10000 speed limit text, 0x20000 speed limit visibility.
     */
    private boolean onChangeSpeedPanelViewModel(com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel SpeedPanelViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 972) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 624) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 919) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 920) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 891) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * There is only one callback, so sourceId is not consulted. The field is copied to a local
     * once so the null check and the call see the same model; with no update model set the click
     * does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg) {
        SpeedlimitUpdateDisplayViewModel speedlimitUpdateDisplayViewModel = this.speedlimitUpdateDisplayViewModel;
        if (speedlimitUpdateDisplayViewModel != null) {
            speedlimitUpdateDisplayViewModel.onUpdateClicked();
        }
    }

    /**
     * Takes and clears the dirty bits in one locked step, so a change arriving mid-pass sets fresh
     * bits for another pass instead of being lost; the models are read once so every view in the
     * pass sees the same ones.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Held as its supertype BaseThemeViewModel; only getColor and getDrawable are used.
        BaseThemeViewModel mobileThemeViewModel = this.mobileThemeViewModel;
        SpeedlimitUpdateDisplayViewModel speedlimitUpdateDisplayViewModel = this.speedlimitUpdateDisplayViewModel;
        SpeedPanelViewModel speedPanelViewModel = this.speedPanelViewModel;

        // theme resources
        int speedColor;
        Drawable tunnelDrawable;
        Drawable noGpsDrawable;
        Drawable updateDrawable;
        int speedLimitColor;
        Drawable shadowDrawable;
        // Each theme value is fetched only when its own mask hits: 0x40000, 0x1 or its property
        // bit. With a null theme model colours become 0, which setTextColor treats as fully
        // transparent, and drawables become null, clearing the image.
        if ((dirtyFlags & 0x407c9L) != 0) {
            speedColor = (dirtyFlags & 0x40201L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getColor(com.fenlerix.android.R.color.ExpertSpeedColor) : 0;
            tunnelDrawable = (dirtyFlags & 0x40081L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel_tunnel) : null;
            noGpsDrawable = (dirtyFlags & 0x40101L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel_no_gps) : null;
            updateDrawable = (dirtyFlags & 0x40041L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel_update) : null;
            speedLimitColor = (dirtyFlags & 0x40401L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getColor(com.fenlerix.android.R.color.ExpertSpeedLimitColor) : 0;
            if ((dirtyFlags & 0x40009L) != 0 && mobileThemeViewModel != null) {
                shadowDrawable = mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel_shadow);
            } else {
                shadowDrawable = null;
            }
        } else {
            speedColor = 0;
            updateDrawable = null;
            speedLimitColor = 0;
            tunnelDrawable = null;
            noGpsDrawable = null;
            shadowDrawable = null;
        }

        // speed limit update image visibility
        long updateFlags = dirtyFlags & 0x40802L;
        // The update image is VISIBLE only when an update model exists and isVisible returns true;
        // otherwise GONE.
        int updateImageVisibility;
        if (updateFlags != 0) {
            boolean updateVisible;
            if (speedlimitUpdateDisplayViewModel != null) {
                updateVisible = speedlimitUpdateDisplayViewModel.isVisible();
            } else {
                updateVisible = false;
            }
            if (updateFlags != 0) {
                dirtyFlags |= updateVisible ? 0x4000000L : 0x2000000L;
            }
            if (!updateVisible) {
                updateImageVisibility = View.GONE;
            } else {
                updateImageVisibility = View.VISIBLE;
            }
        } else {
            updateImageVisibility = 0;
        }

        // speed panel values
        boolean noGps;
        boolean tunnelDisabled;
        boolean overspeed;
        int noGpsVisibility;
        String speedLimitValue;
        String speedValue;
        int tunnelVisibility;
        int speedLimitVisibility;
        // Mask 0x7f035 is the union of model bit 0x4, its six property bits, the full-refresh bit,
        // and theme bits 0x1, 0x10 and 0x20, which affect the background. Outputs whose own mask
        // misses keep 0, null or false and are never written.
        if ((dirtyFlags & 0x7f035L) != 0) {
            long noGpsFlags = dirtyFlags & 0x44004L;
            if (noGpsFlags != 0) {
                if (speedPanelViewModel != null) {
                    noGps = speedPanelViewModel.isNoGps();
                } else {
                    noGps = false;
                }
                if (noGpsFlags != 0) {
                    if (noGps) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                noGpsVisibility = noGps ? View.VISIBLE : View.GONE;
            } else {
                noGpsVisibility = 0;
                noGps = false;
            }
            // Texts come straight from the model: speed limit text on mask 0x50004, speed text on
            // 0x48004; a null model yields null.
            speedLimitValue = (dirtyFlags & 0x50004L) != 0 && speedPanelViewModel != null
                    ? speedPanelViewModel.getSpeedLimitText() : null;
            speedValue = (dirtyFlags & 0x48004L) != 0 && speedPanelViewModel != null
                    ? speedPanelViewModel.getSpeedText() : null;
            // Tunnel mode is read on 0x46004 because it feeds both the tunnel icon and the speed
            // text visibility; bit 0x10000000, set when tunnel mode is off, is what lets the block
            // below read the GPS state.
            if ((dirtyFlags & 0x46004L) != 0) {
                boolean tunnelModeEnabled;
                if (speedPanelViewModel != null) {
                    tunnelModeEnabled = speedPanelViewModel.isTunnelModeEnabled();
                } else {
                    tunnelModeEnabled = false;
                }
                if ((dirtyFlags & 0x42004L) != 0) {
                    dirtyFlags |= tunnelModeEnabled ? 0x400000L : 0x200000L;
                }
                tunnelDisabled = !tunnelModeEnabled;
                if ((dirtyFlags & 0x46004L) != 0) {
                    if (tunnelDisabled) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Example: with 0x42004 hit and tunnel mode off the icon is GONE, with it on
                // VISIBLE; when only the no-GPS bit 0x4000 hit, the value is unused because the
                // icon's visibility is written only on 0x42004.
                tunnelVisibility = (dirtyFlags & 0x42004L) != 0 && !tunnelModeEnabled ? View.GONE : View.VISIBLE;
            } else {
                tunnelVisibility = 0;
                tunnelDisabled = false;
            }
            long speedLimitFlags = dirtyFlags & 0x60004L;
            if (speedLimitFlags != 0) {
                boolean speedLimitVisible;
                if (speedPanelViewModel != null) {
                    speedLimitVisible = speedPanelViewModel.isSpeedLimitVisible();
                } else {
                    speedLimitVisible = false;
                }
                if (speedLimitFlags != 0) {
                    dirtyFlags |= speedLimitVisible ? 0x100000L : 0x80000L;
                }
                if (!speedLimitVisible) {
                    speedLimitVisibility = View.GONE;
                } else {
                    speedLimitVisibility = View.VISIBLE;
                }
            } else {
                speedLimitVisibility = 0;
            }
            // Mask 0x41035 includes theme bits 0x10 and 0x20, so those theme changes re-pick the
            // background even when speed data did not change; 0x1000000 marks overspeed and
            // 0x800000 normal, choosing the one drawable fetched below.
            long overspeedFlags = dirtyFlags & 0x41035L;
            if (overspeedFlags != 0) {
                if (speedPanelViewModel != null) {
                    overspeed = speedPanelViewModel.isOverspeed();
                } else {
                    overspeed = false;
                }
                if (overspeedFlags != 0) {
                    if (overspeed) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                overspeed = false;
            }
        } else {
            noGps = false;
            tunnelDisabled = false;
            overspeed = false;
            noGpsVisibility = 0;
            speedLimitValue = null;
            speedValue = null;
            tunnelVisibility = 0;
            speedLimitVisibility = 0;
        }

        // speed text is shown only without tunnel mode and with GPS
        boolean speedTextShown;
        // Reached only when tunnel mode was read as off in this pass; the speed text is then shown
        // exactly when GPS is present, e.g. tunnel off and isNoGps false gives true.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (speedPanelViewModel != null) {
                noGps = speedPanelViewModel.isNoGps();
            }
            if ((dirtyFlags & 0x44004L) != 0) {
                if (noGps) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            speedTextShown = !noGps;
        } else {
            speedTextShown = false;
        }

        Drawable overspeedBackground;
        Drawable background;
        if ((dirtyFlags & 0x1800000L) != 0) {
            overspeedBackground = (dirtyFlags & 0x1000000L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel_overspeed) : null;
            background = (dirtyFlags & 0x800000L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel) : null;
        } else {
            background = null;
            overspeedBackground = null;
        }
        // When overspeed, the overspeed drawable replaces the normal one; with the mask clear the
        // null background is not written.
        if ((dirtyFlags & 0x41035L) != 0) {
            if (overspeed) {
                background = overspeedBackground;
            }
        } else {
            background = null;
        }

        // If tunnel mode is on the text is forced hidden. Examples: tunnel on gives GONE whatever
        // the GPS state; tunnel off with no GPS gives GONE; tunnel off with GPS gives VISIBLE.
        long speedVisibilityFlags = dirtyFlags & 0x46004L;
        int speedVisibility;
        if (speedVisibilityFlags != 0) {
            if (!tunnelDisabled) {
                speedTextShown = false;
            }
            if (speedVisibilityFlags != 0) {
                dirtyFlags |= speedTextShown ? 0x100000000L : 0x80000000L;
            }
            if (!speedTextShown) {
                speedVisibility = View.GONE;
            } else {
                speedVisibility = View.VISIBLE;
            }
        } else {
            speedVisibility = 0;
        }

        // Attached only on a full refresh, which the constructor triggers.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
        // Each view property below is written only when the snapshot hits the same mask used to
        // compute its value, so every written value was computed in this pass.
        if ((dirtyFlags & 0x40041L) != 0) {
            this.mboundView3.setImageDrawable(updateDrawable);
        }
        if ((dirtyFlags & 0x40802L) != 0) {
            this.mboundView3.setVisibility(updateImageVisibility);
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            this.mboundView4.setImageDrawable(tunnelDrawable);
        }
        if ((dirtyFlags & 0x42004L) != 0) {
            this.mboundView4.setVisibility(tunnelVisibility);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            this.mboundView5.setImageDrawable(noGpsDrawable);
        }
        if ((dirtyFlags & 0x44004L) != 0) {
            this.mboundView5.setVisibility(noGpsVisibility);
        }
        if ((dirtyFlags & 0x48004L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.speedText, speedValue);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            ((TextView) this.speedText).setTextColor(speedColor);
        }
        if ((dirtyFlags & 0x46004L) != 0) {
            ((TextView) this.speedText).setVisibility(speedVisibility);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.speedLimitText, speedLimitValue);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            ((TextView) this.speedLimitText).setTextColor(speedLimitColor);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            ((TextView) this.speedLimitText).setVisibility(speedLimitVisibility);
        }
        if ((dirtyFlags & 0x41035L) != 0) {
            ((ImageView) this.backgroundImage).setImageDrawable(background);
        }
        // The shadow changes only on full refresh, theme replacement or theme bit 0x8.
        if ((dirtyFlags & 0x40009L) != 0) {
            ((ImageView) this.shadowImage).setImageDrawable(shadowDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
