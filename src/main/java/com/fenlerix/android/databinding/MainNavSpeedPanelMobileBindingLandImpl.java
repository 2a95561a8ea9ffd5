/*
 * Binds a speed panel layout to three observable view models: a theme model that supplies images
 * and text colors, a speed-limit-update model that controls the update image, and a speed panel
 * model that supplies the speed and limit text and the tunnel, no-GPS, limit and overspeed states.
 * Setters and property notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, recomputes only the values whose masks are dirty and
 * writes only the matching views. The speed readout container is shown only when neither the
 * tunnel state nor the no-GPS state is active. A tap on the update image is forwarded to the
 * update model's accept().
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel;

/**
 * Implements OnClickListener.Listener so that the click wrapper built in the constructor can call
 * back into onCallbackClick.
 */
public class MainNavSpeedPanelMobileBindingLandImpl extends MainNavSpeedPanelMobileBinding implements OnClickListener.Listener {

    /**
     * Views taken by slot index from mapBindings. Slots 2 to 4 hold the update, tunnel and no-GPS
     * images, slot 5 the speed readout container, slot 6 the speed text and slot 7 the speed-limit
     * text.
     */
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Click wrapper with source id 1. It is created once and attached to mboundView2 only during a
     * full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @NonNull
    private final TextView mboundView7;

    /**
     * mapBindings walks root and collects 8 views into an array indexed by slot, which the private
     * constructor then unpacks.
     */
    public MainNavSpeedPanelMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private MainNavSpeedPanelMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves three local field slots, one for each observable view model registered in the
        // setters. Slot 1 of the bindings is the speedIcon image held by the base class.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        // The tags were needed only by mapBindings to locate the views, so each one is reset to
        // null once its view has been captured.
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.speedIcon.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key, so it can be
        // retrieved from the root later.
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings writes every view, including the
        // click listener that is set only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10000. Every mask in executeBindings includes this bit, so it
                // alone forces every value to be recomputed and written.
                mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, including a bit raised by a notification
            // that arrived after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (938 == variableId) {
                setThemeViewModel((MobileThemeViewModel) variable);
            }
            else if (922 == variableId) {
                setSpeedlimitUpdateViewModel((SpeedlimitUpdateDisplayViewModel) variable);
            }
            else if (923 == variableId) {
                setSpeedPanelViewModel((SpeedPanelViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Registers the model in local field slot 0, so its property notifications reach
        // onFieldChange with localFieldId 0. Passing a new model moves observation to that model.
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x1 marks the whole theme model as changed. Every theme mask includes it, and so
            // does the speed-icon mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setSpeedlimitUpdateViewModel(@Nullable SpeedlimitUpdateDisplayViewModel speedlimitUpdateViewModel) {
        // Follows the same pattern as the theme setter, using slot 1 and bit 0x2.
        updateRegistration(1, speedlimitUpdateViewModel);
        this.speedlimitUpdateViewModel = speedlimitUpdateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(922);
        super.requestRebind();
    }
    @Override
    public void setSpeedPanelViewModel(@Nullable SpeedPanelViewModel speedPanelViewModel) {
        // Follows the same pattern, using slot 2 and bit 0x4.
        updateRegistration(2, speedPanelViewModel);
        this.speedPanelViewModel = speedPanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(923);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeSpeedlimitUpdateViewModel((SpeedlimitUpdateDisplayViewModel) object, fieldId);
            case 2 :
                return onChangeSpeedPanelViewModel((SpeedPanelViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the all-properties notification and sets the same bit as replacing the model.
     * Ids 515, 510 and 509 map to the update, tunnel and no-GPS images. Ids 507 and 508 map to the
     * speed and limit text colors. Id 226 (bit 0x8) feeds only the speed-icon mask. Any unlisted
     * id returns false and causes no rebind.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 515) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 510) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 509) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 507) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 508) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 65 sets 0x200, the only property of this model that drives the update image's visibility.
     */
    private boolean onChangeSpeedlimitUpdateViewModel(SpeedlimitUpdateDisplayViewModel SpeedlimitUpdateViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property gets its own bit: 650 for overspeed, 972 for tunnel, 624 for no-GPS, 919 for
     * the speed text, 920 for the limit text and 891 for limit visibility.
     */
    private boolean onChangeSpeedPanelViewModel(SpeedPanelViewModel SpeedPanelViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 972) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 624) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 919) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 920) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 891) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock. Notifications that arrive while the views
        // are being written then set fresh bits in mDirtyFlags and lead to another pass, instead
        // of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseThemeViewModel themeViewModel = this.themeViewModel;
        SpeedlimitUpdateDisplayViewModel speedlimitUpdateViewModel = this.speedlimitUpdateViewModel;
        SpeedPanelViewModel speedPanelViewModel = this.speedPanelViewModel;
        Drawable themeViewModelUpdateDrawable;
        Drawable themeViewModelTunnelDrawable;
        Drawable themeViewModelNoGpsDrawable;
        int themeViewModelSpeedColor;
        int themeViewModelSpeedLimitColor;
        // The mask 0x101f1 covers the full-rebind bit, theme replacement and the five theme
        // property bits, and each value is fetched only when its own mask is dirty. With no theme
        // model, the images are null and the colors are 0, and these values are still written.
        if ((dirtyFlags & 0x101f1L) != 0) {
            themeViewModelUpdateDrawable = (dirtyFlags & 0x10011L) != 0 && themeViewModel != null
                    ? themeViewModel.getDrawable(com.fenlerix.android.R.drawable.nav_speed_panel_update) : null;
            themeViewModelTunnelDrawable = (dirtyFlags & 0x10021L) != 0 && themeViewModel != null
                    ? themeViewModel.getDrawable(com.fenlerix.android.R.drawable.nav_speed_panel_tunnel) : null;
            themeViewModelNoGpsDrawable = (dirtyFlags & 0x10041L) != 0 && themeViewModel != null
                    ? themeViewModel.getDrawable(com.fenlerix.android.R.drawable.nav_speed_panel_no_gps) : null;
            themeViewModelSpeedColor = (dirtyFlags & 0x10081L) != 0 && themeViewModel != null
                    ? themeViewModel.getColor(com.fenlerix.android.R.color.MapSpeedColor) : 0;
            themeViewModelSpeedLimitColor = (dirtyFlags & 0x10101L) != 0 && themeViewModel != null
                    ? themeViewModel.getColor(com.fenlerix.android.R.color.MapSpeedLimitColor) : 0;
        }
        else {
            themeViewModelSpeedLimitColor = 0;
            themeViewModelUpdateDrawable = null;
            themeViewModelTunnelDrawable = null;
            themeViewModelNoGpsDrawable = null;
            themeViewModelSpeedColor = 0;
        }

        // Bits from 0x20000 upward are set only on the local copy, to record which branch was
        // taken. They never reach mDirtyFlags.
        long speedlimitUpdateFlags = dirtyFlags & 0x10202L;
        int updateIconVisibility;
        if (speedlimitUpdateFlags != 0) {
            boolean speedlimitUpdateViewModelVisible = speedlimitUpdateViewModel != null ? speedlimitUpdateViewModel.isVisible() : false;
            if (speedlimitUpdateFlags != 0) {
                dirtyFlags |= speedlimitUpdateViewModelVisible ? 0x1000000L : 0x800000L;
            }
            // If isVisible() returns true the result is VISIBLE. If it returns false, or there is
            // no model, the result is GONE.
            updateIconVisibility = speedlimitUpdateViewModelVisible ? View.VISIBLE : View.GONE;
        }
        else {
            updateIconVisibility = 0;
        }

        boolean speedPanelViewModelNoGpsVisible;
        boolean notTunnelVisible;
        Drawable speedIconDrawable;
        boolean speedIconDrawableIsNull;
        int noGpsIconVisibility;
        String speedPanelViewModelSpeedLimit;
        String speedPanelViewModelSpeed;
        int tunnelIconVisibility;
        int speedLimitVisibility;
        // The mask 0x1fc0d covers the speed panel model, its six property bits and the full-rebind
        // bit. It also includes theme bits 0x1 and 0x8, which refresh the speed icon.
        if ((dirtyFlags & 0x1fc0dL) != 0) {
            long noGpsFlags = dirtyFlags & 0x11004L;
            if (noGpsFlags != 0) {
                speedPanelViewModelNoGpsVisible = speedPanelViewModel != null ? speedPanelViewModel.isNoGpsVisible() : false;
                if (noGpsFlags != 0) {
                    dirtyFlags |= speedPanelViewModelNoGpsVisible ? 0x10000000L : 0x8000000L;
                }
                noGpsIconVisibility = speedPanelViewModelNoGpsVisible ? View.VISIBLE : View.GONE;
            }
            else {
                noGpsIconVisibility = 0;
                speedPanelViewModelNoGpsVisible = false;
            }
            speedPanelViewModelSpeedLimit = (dirtyFlags & 0x14004L) != 0 && speedPanelViewModel != null
                    ? speedPanelViewModel.getSpeedLimit() : null;
            speedPanelViewModelSpeed = (dirtyFlags & 0x12004L) != 0 && speedPanelViewModel != null
                    ? speedPanelViewModel.getSpeed() : null;
            // The tunnel state is also read when only the no-GPS bit 0x1000 is dirty, because the
            // speed container's visibility depends on both states.
            if ((dirtyFlags & 0x11804L) != 0) {
                boolean speedPanelViewModelTunnelVisible = speedPanelViewModel != null ? speedPanelViewModel.isTunnelVisible() : false;
                if ((dirtyFlags & 0x10804L) != 0) {
                    dirtyFlags |= speedPanelViewModelTunnelVisible ? 0x100000L : 0x80000L;
                }
                notTunnelVisible = !speedPanelViewModelTunnelVisible;
                if ((dirtyFlags & 0x11804L) != 0) {
                    dirtyFlags |= notTunnelVisible ? 0x4000000L : 0x2000000L;
                }
                // The tunnel image becomes GONE only when its mask is dirty and the tunnel is not
                // visible. When only the no-GPS bit is dirty, the computed VISIBLE is never
                // applied, because the tunnel visibility write is guarded by mask 0x10804.
                tunnelIconVisibility = (dirtyFlags & 0x10804L) != 0 && !speedPanelViewModelTunnelVisible ? View.GONE : View.VISIBLE;
            }
            else {
                tunnelIconVisibility = 0;
                notTunnelVisible = false;
            }
            long speedLimitFlags = dirtyFlags & 0x18004L;
            if (speedLimitFlags != 0) {
                boolean speedPanelViewModelSpeedLimitVisible = speedPanelViewModel != null ? speedPanelViewModel.isSpeedLimitVisible() : false;
                if (speedLimitFlags != 0) {
                    dirtyFlags |= speedPanelViewModelSpeedLimitVisible ? 0x40000L : 0x20000L;
                }
                speedLimitVisibility = speedPanelViewModelSpeedLimitVisible ? View.VISIBLE : View.GONE;
            }
            else {
                speedLimitVisibility = 0;
            }
            if ((dirtyFlags & 0x1040dL) != 0) {
                // Overspeed selects between the overspeed and normal panel images. They are loaded
                // through speedIcon's context, not the theme model, and a missing model counts as
                // not overspeeding.
                boolean speedPanelViewModelOverspeed = speedPanelViewModel != null ? speedPanelViewModel.isOverspeed() : false;
                if ((dirtyFlags & 0x21040dL) != 0) {
                    dirtyFlags |= speedPanelViewModelOverspeed ? 0x100000000L : 0x80000000L;
                }
                speedIconDrawable = AppCompatResources.getDrawable(speedIcon.getContext(),
                        speedPanelViewModelOverspeed ? com.fenlerix.android.R.drawable.nav_speed_panel_overspeed
                        : com.fenlerix.android.R.drawable.nav_speed_panel);
                speedIconDrawableIsNull = speedIconDrawable == null;
                if ((dirtyFlags & 0x1040dL) != 0) {
                    dirtyFlags |= speedIconDrawableIsNull ? 0x400000L : 0x200000L;
                }
            }
            else {
                speedIconDrawable = null;
                speedIconDrawableIsNull = false;
            }
        }
        else {
            speedIconDrawable = null;
            speedIconDrawableIsNull = false;
            speedPanelViewModelNoGpsVisible = false;
            notTunnelVisible = false;
            noGpsIconVisibility = 0;
            speedPanelViewModelSpeedLimit = null;
            speedPanelViewModelSpeed = null;
            tunnelIconVisibility = 0;
            speedLimitVisibility = 0;
        }

        // the speed layout is shown only when neither the tunnel nor the no-GPS state is active
        boolean speedLayoutShown;
        // Bit 0x4000000 is set above only when the tunnel is not visible. No-GPS is read again
        // here because the earlier read is skipped when only the tunnel bit 0x800 was dirty, which
        // would leave the value false.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (speedPanelViewModel != null) {
                speedPanelViewModelNoGpsVisible = speedPanelViewModel.isNoGpsVisible();
            }
            if ((dirtyFlags & 0x11004L) != 0) {
                dirtyFlags |= speedPanelViewModelNoGpsVisible ? 0x10000000L : 0x8000000L;
            }
            speedLayoutShown = !speedPanelViewModelNoGpsVisible;
        }
        else {
            speedLayoutShown = false;
        }
        // Clears the icon image when its mask is clean or the resource lookup returned null.
        if ((dirtyFlags & 0x1040dL) == 0 || speedIconDrawableIsNull) {
            speedIconDrawable = null;
        }
        long speedLayoutFlags = dirtyFlags & 0x11804L;
        int speedLayoutVisibility;
        // Trace of the container's visibility: a visible tunnel gives GONE, a hidden tunnel with
        // no-GPS shown gives GONE, and both hidden gives VISIBLE.
        if (speedLayoutFlags != 0) {
            if (!notTunnelVisible) {
                speedLayoutShown = false;
            }
            if (speedLayoutFlags != 0) {
                dirtyFlags |= speedLayoutShown ? 0x40000000L : 0x20000000L;
            }
            speedLayoutVisibility = speedLayoutShown ? View.VISIBLE : View.GONE;
        }
        else {
            speedLayoutVisibility = 0;
        }

        // The listener is attached only during a full rebind. The constructor's invalidateAll
        // guarantees at least one full rebind.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // Each write uses the same mask as its value's computation, so views whose inputs did not
        // change are left alone. For example, a notification for 919 sets only 0x2000, and among
        // the writes only the speed text write (mask 0x12004) runs.
        if ((dirtyFlags & 0x10011L) != 0) {
            this.mboundView2.setImageDrawable(themeViewModelUpdateDrawable);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            this.mboundView2.setVisibility(updateIconVisibility);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            this.mboundView3.setImageDrawable(themeViewModelTunnelDrawable);
        }
        if ((dirtyFlags & 0x10804L) != 0) {
            this.mboundView3.setVisibility(tunnelIconVisibility);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            this.mboundView4.setImageDrawable(themeViewModelNoGpsDrawable);
        }
        if ((dirtyFlags & 0x11004L) != 0) {
            this.mboundView4.setVisibility(noGpsIconVisibility);
        }
        if ((dirtyFlags & 0x11804L) != 0) {
            this.mboundView5.setVisibility(speedLayoutVisibility);
        }
        if ((dirtyFlags & 0x12004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, speedPanelViewModelSpeed);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            this.mboundView6.setTextColor(themeViewModelSpeedColor);
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, speedPanelViewModelSpeedLimit);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.mboundView7.setTextColor(themeViewModelSpeedLimitColor);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            this.mboundView7.setVisibility(speedLimitVisibility);
        }
        // This write also runs on theme bits 0x1 and 0x8, which reload the speed icon image from
        // resources.
        if ((dirtyFlags & 0x1040dL) != 0) {
            this.speedIcon.setImageDrawable(speedIconDrawable);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        SpeedlimitUpdateDisplayViewModel speedlimitUpdateViewModel = this.speedlimitUpdateViewModel;
        boolean speedlimitUpdateViewModelJavaLangObjectNull = false;

        speedlimitUpdateViewModelJavaLangObjectNull = (speedlimitUpdateViewModel) != (null);
        if (speedlimitUpdateViewModelJavaLangObjectNull) {
            speedlimitUpdateViewModel.accept();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
