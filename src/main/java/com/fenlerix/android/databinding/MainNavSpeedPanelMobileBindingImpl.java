/*
 * Binds a speed panel layout to three observable view models. The theme model supplies drawables
 * and text colors. The speed-limit-update model controls an update icon and receives its clicks.
 * The speed panel model supplies speed and limit texts plus GPS, tunnel, overspeed and
 * limit-visibility state. Setters and onFieldChange only set bits in mDirtyFlags and request a
 * rebind; executeBindings later snapshots and clears those bits, reads only the model values whose
 * bits are set, and writes the results to the views. Bits 0x1 to 0x4 mark whole models, 0x8 to
 * 0x8000 mark single properties, and 0x10000 marks a full rebind that every view mask in
 * executeBindings includes.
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
 * Implements the generated click listener interface so that mCallback1 can route update-icon
 * clicks back into onCallbackClick.
 */
public class MainNavSpeedPanelMobileBindingImpl extends MainNavSpeedPanelMobileBinding implements OnClickListener.Listener {

    // views
    @NonNull
    private final android.widget.ImageView updateIcon;
    @NonNull
    private final android.widget.ImageView tunnelIcon;
    @NonNull
    private final android.widget.ImageView noGpsIcon;
    /**
     * executeBindings hides this layout unless the speed panel model reports both no tunnel and
     * GPS present.
     */
    @NonNull
    private final android.widget.LinearLayout speedLimitLayout;
    @NonNull
    private final android.widget.TextView speedText;
    /**
     * Its visibility follows isSpeedLimitVisible, separately from the enclosing layout's
     * visibility.
     */
    @NonNull
    private final android.widget.TextView speedLimitText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the eight tagged views under root into an array with indexes 0 to 7, then hands it to
     * the private constructor.
     */
    public MainNavSpeedPanelMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    /**
     * Index 1 is the speed icon, which the base class holds. The 3 passed to super matches the
     * observable slots 0 to 2 that the setters register with updateRegistration.
     */
    private MainNavSpeedPanelMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each view is kept in a field, and its tag is cleared once it has been mapped into
        // bindings.
        this.updateIcon = (android.widget.ImageView) bindings[2];
        this.updateIcon.setTag(null);
        this.tunnelIcon = (android.widget.ImageView) bindings[3];
        this.tunnelIcon.setTag(null);
        this.noGpsIcon = (android.widget.ImageView) bindings[4];
        this.noGpsIcon.setTag(null);
        this.speedLimitLayout = (android.widget.LinearLayout) bindings[5];
        this.speedLimitLayout.setTag(null);
        this.speedText = (android.widget.TextView) bindings[6];
        this.speedText.setTag(null);
        this.speedLimitText = (android.widget.TextView) bindings[7];
        this.speedLimitText.setTag(null);
        this.speedIcon.setTag(null);
        // Stores this binding on the root under the data binding library's tag id, so the binding
        // can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with a full rebind so that the first executeBindings pass sets every view.
        // mCallback1 must already exist at this point, because the full-rebind bit is what
        // attaches it to updateIcon.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, including the full-rebind bit that invalidateAll sets.
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x10000 appears in every mask that executeBindings
            // tests, so on its own it forces every value to be recomputed and every view to be
            // set.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the theme model, 1 the
        // speed-limit-update model, 2 the speed panel model. Returning true signals that a rebind
        // is needed. Unknown slots or property ids return false and leave the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeSpeedlimitUpdateViewModel((com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel) object, fieldId);
            case 2 :
                return onChangeSpeedPanelViewModel((com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Id 0 sets the same bit as the setter, so every theme-derived value is recomputed. Each
        // other id sets a single bit that drives a single value; for example, 515 sets 0x10, which
        // falls only in mask 0x10011 and so reloads only the update icon drawable.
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
    private boolean onChangeSpeedlimitUpdateViewModel(com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel SpeedlimitUpdateViewModel, int fieldId) {
        // Id 0 and id 65 both fall in mask 0x10202, which re-reads isDisplayed for the update
        // icon's visibility.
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
     * Property bits drive these views: 650 (0x400) the speed icon drawable, 972 (0x800) the tunnel
     * icon and limit layout, 624 (0x1000) the no-GPS icon and limit layout, 919 (0x2000) the speed
     * text, 920 (0x4000) the limit text, and 891 (0x8000) the limit text's visibility.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each matching id casts variable, so a value of the wrong type throws ClassCastException.
        // Ids that name none of the three variables return false and leave variable unused.
        if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (922 == variableId) {
            setSpeedlimitUpdateViewModel((com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel) variable);
        }
        else if (923 == variableId) {
            setSpeedPanelViewModel((com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Moves the slot 0 observer to the new model before storing it, so later property changes
        // on it reach onChangeThemeViewModel. Bit 0x1 then marks every theme-derived value as
        // stale.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setSpeedlimitUpdateViewModel(@Nullable com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel SpeedlimitUpdateViewModel) {
        // Uses slot 1, so property changes on this model arrive at
        // onChangeSpeedlimitUpdateViewModel. Bit 0x2 covers only the update icon's visibility.
        updateRegistration(1, SpeedlimitUpdateViewModel);
        this.mSpeedlimitUpdateViewModel = SpeedlimitUpdateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(922);
        requestRebind();
    }
    @Override
    public void setSpeedPanelViewModel(@Nullable com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel SpeedPanelViewModel) {
        // Uses slot 2. Bit 0x4 appears in every speed-panel mask, so all six speed-panel-driven
        // view properties are recomputed.
        updateRegistration(2, SpeedPanelViewModel);
        this.mSpeedPanelViewModel = SpeedPanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(923);
        requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the field once into a local, so the null check and accept() act on the same model
        // even if the setter runs in between. With no model set, the click does nothing. sourceId
        // is ignored because mCallback1 is the only callback.
        com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel speedlimitUpdateViewModel = mSpeedlimitUpdateViewModel;
        boolean speedlimitUpdateViewModelJavaLangObjectNull = false;

        speedlimitUpdateViewModelJavaLangObjectNull = (speedlimitUpdateViewModel) != (null);
        if (speedlimitUpdateViewModelJavaLangObjectNull) {
            speedlimitUpdateViewModel.accept();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. Changes that arrive while views are being
        // updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseThemeViewModel themeViewModel = mThemeViewModel;
        com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel speedlimitUpdateViewModel = mSpeedlimitUpdateViewModel;
        com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel speedPanelViewModel = mSpeedPanelViewModel;
        android.graphics.drawable.Drawable updateDrawable;
        android.graphics.drawable.Drawable tunnelDrawable;
        android.graphics.drawable.Drawable noGpsDrawable;
        int speedColor;
        int speedLimitColor;

        // Each theme value is re-read only if its own bit, 0x1 or 0x10000 is set. With no theme
        // model, drawables are null and colors are 0, which as an ARGB int is fully transparent.
        // Values left at their defaults are never applied, because the writes at the end test the
        // same masks.
        if ((dirtyFlags & 0x101f1L) != 0) {
                updateDrawable = ((dirtyFlags & 0x10011L) != 0 && themeViewModel != null) ? themeViewModel.getDrawable(com.fenlerix.android.R.drawable.nav_speed_panel_update) : null;
                tunnelDrawable = ((dirtyFlags & 0x10021L) != 0 && themeViewModel != null) ? themeViewModel.getDrawable(com.fenlerix.android.R.drawable.nav_speed_panel_tunnel) : null;
                noGpsDrawable = ((dirtyFlags & 0x10041L) != 0 && themeViewModel != null) ? themeViewModel.getDrawable(com.fenlerix.android.R.drawable.nav_speed_panel_no_gps) : null;
                speedColor = ((dirtyFlags & 0x10081L) != 0 && themeViewModel != null) ? themeViewModel.getColor(com.fenlerix.android.R.color.MapSpeedColor) : 0;
                speedLimitColor = ((dirtyFlags & 0x10101L) != 0 && themeViewModel != null) ? themeViewModel.getColor(com.fenlerix.android.R.color.MapSpeedLimitColor) : 0;
        }
        else {
                speedLimitColor = 0;
                updateDrawable = null;
                tunnelDrawable = null;
                noGpsDrawable = null;
                speedColor = 0;
        }
        // Bits such as 0x1000000 and 0x800000, set here and further down, only record in the local
        // copy which branch was taken. Of all these branch bits, only 0x4000000 is read later, by
        // the GPS-availability step.
        long updateDisplayDirtyFlags = dirtyFlags & 0x10202L;
        int speedlimitUpdateViewModelIsDisplayedViewVISIBLEViewGONE;
        if (updateDisplayDirtyFlags != 0) {
                // A missing model counts as not displayed, which gives GONE. A model returning
                // true for isDisplayed gives VISIBLE.
                boolean isDisplayed = (speedlimitUpdateViewModel != null) ? speedlimitUpdateViewModel.isDisplayed() : false;
            if(updateDisplayDirtyFlags != 0) {
                if(isDisplayed) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
                speedlimitUpdateViewModelIsDisplayedViewVISIBLEViewGONE = (isDisplayed) ? View.VISIBLE : View.GONE;
        }
        else {
                speedlimitUpdateViewModelIsDisplayedViewVISIBLEViewGONE = 0;
        }
        boolean speedPanelViewModelGpsMissing;
        boolean notInTunnel;
        android.graphics.drawable.Drawable speedPanelDrawable;
        boolean speedPanelDrawableMissing;
        int noGpsVisibility;
        java.lang.String speedLimitTextValue;
        java.lang.String speedTextValue;
        int tunnelVisibility;
        int speedLimitVisibility;
        // 0x1fc0d is the union of every speed-panel mask. It also includes 0x1 and 0x8, which
        // reach this block only through the speed icon mask 0x1040d.
        if ((dirtyFlags & 0x1fc0dL) != 0) {
            long gpsDirtyFlags = dirtyFlags & 0x11004L;
            if (gpsDirtyFlags != 0) {
                // With no speed panel model, GPS counts as present, so the no-GPS icon is GONE.
                speedPanelViewModelGpsMissing = (speedPanelViewModel != null) ? speedPanelViewModel.isGpsMissing() : false;
                if (gpsDirtyFlags != 0) {
                    if (speedPanelViewModelGpsMissing) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                noGpsVisibility = speedPanelViewModelGpsMissing ? View.VISIBLE : View.GONE;
            }
            else {
                noGpsVisibility = 0;
                speedPanelViewModelGpsMissing = false;
            }
            // Texts are null when their bit is clean or the model is null. setText below runs only
            // when the bit is set.
            speedLimitTextValue = ((dirtyFlags & 0x14004L) != 0 && speedPanelViewModel != null) ? speedPanelViewModel.getSpeedLimitText() : null;
            speedTextValue = ((dirtyFlags & 0x12004L) != 0 && speedPanelViewModel != null) ? speedPanelViewModel.getSpeedText() : null;
            if ((dirtyFlags & 0x11804L) != 0) {
                // The tunnel icon uses inverted logic: it is VISIBLE inside a tunnel and GONE
                // outside. If only 0x1000 is dirty, the fallback VISIBLE is never applied, because
                // tunnel visibility is written only under 0x10804.
                boolean speedPanelViewModelInTunnel = (speedPanelViewModel != null) ? speedPanelViewModel.isInTunnel() : false;
                if ((dirtyFlags & 0x10804L) != 0) {
                    if (speedPanelViewModelInTunnel) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // notInTunnel feeds the limit layout. The bit 0x4000000 it sets is the only thing
                // that lets the GPS step below compute gpsAvailable.
                notInTunnel = !speedPanelViewModelInTunnel;
                if ((dirtyFlags & 0x11804L) != 0) {
                    if (notInTunnel) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                tunnelVisibility = ((dirtyFlags & 0x10804L) != 0 && !speedPanelViewModelInTunnel) ? View.GONE : View.VISIBLE;
            }
            else {
                tunnelVisibility = 0;
                notInTunnel = false;
            }
            long speedLimitDirtyFlags = dirtyFlags & 0x18004L;
            if (speedLimitDirtyFlags != 0) {
                // A null model hides the limit text.
                boolean speedPanelViewModelSpeedLimitVisible = (speedPanelViewModel != null) ? speedPanelViewModel.isSpeedLimitVisible() : false;
                if (speedLimitDirtyFlags != 0) {
                    if (speedPanelViewModelSpeedLimitVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                speedLimitVisibility = speedPanelViewModelSpeedLimitVisible ? View.VISIBLE : View.GONE;
            }
            else {
                speedLimitVisibility = 0;
            }
            if ((dirtyFlags & 0x1040dL) != 0) {
                // Overspeed chooses between two drawables, loaded through AppCompatResources with
                // the speed icon's own context rather than from the theme model. Because the theme
                // bits 0x1 and 0x8 are in this mask, they also trigger a reload.
                boolean speedPanelViewModelOverspeed = (speedPanelViewModel != null) ? speedPanelViewModel.isOverspeed() : false;
                if ((dirtyFlags & 0x21040dL) != 0) {
                    if (speedPanelViewModelOverspeed) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                speedPanelDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.speedIcon.getContext(), (speedPanelViewModelOverspeed) ? com.fenlerix.android.R.drawable.nav_speed_panel_overspeed : com.fenlerix.android.R.drawable.nav_speed_panel);
                speedPanelDrawableMissing = speedPanelDrawable == null;
                if ((dirtyFlags & 0x1040dL) != 0) {
                    if (!speedPanelDrawableMissing) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            else {
                speedPanelDrawable = null;
                speedPanelDrawableMissing = false;
            }
        }
        else {
            speedPanelDrawable = null;
            speedPanelDrawableMissing = false;
            speedPanelViewModelGpsMissing = false;
            notInTunnel = false;
            noGpsVisibility = 0;
            speedLimitTextValue = null;
            speedTextValue = null;
            tunnelVisibility = 0;
            speedLimitVisibility = 0;
        }
        boolean gpsAvailable;
        // Runs only when the tunnel step set 0x4000000, that is, outside a tunnel. It re-reads
        // isGpsMissing, keeping the earlier value (false when the model is null), so gpsAvailable
        // is false in a tunnel and otherwise the inverse of GPS missing.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (speedPanelViewModel != null) {
                speedPanelViewModelGpsMissing = speedPanelViewModel.isGpsMissing();
            }
            if ((dirtyFlags & 0x11004L) != 0) {
                if (speedPanelViewModelGpsMissing) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            gpsAvailable = !speedPanelViewModelGpsMissing;
        }
        else {
            gpsAvailable = false;
        }
        // Forces null whenever the speed icon mask is clean or the lookup returned null, so only a
        // drawable that actually loaded reaches the icon below.
        if ((dirtyFlags & 0x1040dL) == 0 || speedPanelDrawableMissing) {
            speedPanelDrawable = null;
        }
        long layoutDirtyFlags = dirtyFlags & 0x11804L;
        // the layout is shown only outside a tunnel and with GPS available
        int layoutVisibility;
        // Example: inTunnel false and isGpsMissing false give notInTunnel true, then bit
        // 0x4000000, then gpsAvailable true, so the layout is VISIBLE. inTunnel true leaves the
        // bit clear and gives GONE whatever the GPS state. A null speed panel model reads both
        // flags as false, so the layout is VISIBLE.
        if (layoutDirtyFlags != 0) {
            if (!notInTunnel) {
                gpsAvailable = false;
            }
            if (layoutDirtyFlags != 0) {
                if (gpsAvailable) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            layoutVisibility = gpsAvailable ? View.VISIBLE : View.GONE;
        }
        else {
            layoutVisibility = 0;
        }
        // Only a full rebind attaches the click listener, since mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.updateIcon.setOnClickListener(mCallback1);
        }
        // Each view property is written only when its mask hits, so the others keep their previous
        // values. Each mask matches the one used when its value was computed above.
        if ((dirtyFlags & 0x10011L) != 0) {
            this.updateIcon.setImageDrawable(updateDrawable);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            this.updateIcon.setVisibility(speedlimitUpdateViewModelIsDisplayedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            this.tunnelIcon.setImageDrawable(tunnelDrawable);
        }
        if ((dirtyFlags & 0x10804L) != 0) {
            this.tunnelIcon.setVisibility(tunnelVisibility);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            this.noGpsIcon.setImageDrawable(noGpsDrawable);
        }
        if ((dirtyFlags & 0x11004L) != 0) {
            this.noGpsIcon.setVisibility(noGpsVisibility);
        }
        if ((dirtyFlags & 0x11804L) != 0) {
            this.speedLimitLayout.setVisibility(layoutVisibility);
        }
        if ((dirtyFlags & 0x12004L) != 0) {
            // The speed text and its color come from different models and are applied
            // independently.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedText, speedTextValue);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            this.speedText.setTextColor(speedColor);
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedLimitText, speedLimitTextValue);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            this.speedLimitText.setTextColor(speedLimitColor);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            this.speedLimitText.setVisibility(speedLimitVisibility);
        }
        // The speed icon may receive null, which clears its image.
        if ((dirtyFlags & 0x1040dL) != 0) {
            this.speedIcon.setImageDrawable(speedPanelDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
