/*
 * Binds the landscape expert speed panel to three observable view models: a theme model that
 * supplies drawables and colours, a speed-limit-update model that controls the update icon and its
 * click, and a speed panel model that supplies the speed text, the limit text and icon visibility.
 * Setters and field-change callbacks only OR bits into mDirtyFlags under a lock and then ask for a
 * rebind. executeBindings later takes a snapshot of those bits, recomputes only the values whose
 * masks intersect it, and pushes the results into the views. Bits 0x1, 0x2 and 0x4 mark a model
 * being replaced, bits 0x8 to 0x20000 mark single properties, and 0x40000 means a full rebind.
 * Clicks on the update icon reach the update model through onCallbackClick.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel;

import eu.rennorex.android.view.AdjustableImageView;

/**
 * Implements the generated callback listener so that the update icon's only click source, id 1,
 * arrives in onCallbackClick.
 */
public class MainExpertSpeedPanelMobileBindingLandImpl extends MainExpertSpeedPanelMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Taken from slots 3, 4 and 5 of the mapped view array; being private, only this class reads
     * or sets them.
     */
    @NonNull
    private final android.widget.ImageView updateIcon;
    @NonNull
    private final android.widget.ImageView tunnelIcon;
    @NonNull
    private final android.widget.ImageView noGpsIcon;
    /**
     * Created once in the constructor with source id 1, and attached to the update icon only
     * during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public MainExpertSpeedPanelMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 8 tagged views under root into an array; the private constructor then pulls
        // each view out by its slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private MainExpertSpeedPanelMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed locals, one per view model, matching registration ids 0
        // to 2 used by the setters; slots 6, 7, 2 and 1 go to the superclass constructor.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each mapped view, slot 0 included, has its tag cleared once it is mapped, because the
        // tags served only to locate the views.
        this.updateIcon = (android.widget.ImageView) bindings[3];
        this.updateIcon.setTag(null);
        this.tunnelIcon = (android.widget.ImageView) bindings[4];
        this.tunnelIcon.setTag(null);
        this.noGpsIcon = (android.widget.ImageView) bindings[5];
        this.noGpsIcon.setTag(null);
        this.speedText.setTag(null);
        this.speedLimitText.setTag(null);
        this.backgroundImage.setTag(null);
        this.shadowImage.setTag(null);
        // Stores this binding on the root under the data binding tag, so the library can get back
        // from the view to the binding.
        root.setTag(R.id.dataBinding, this);
        clickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind so that every view receives its first value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing: 0x40000 alone is in every mask executeBindings
                // tests, so it recomputes and sets every view and also attaches the click
                // listener.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are generated property ids. An unknown id returns false so the caller knows this
        // binding lacks that variable, and an object of the wrong type for a known id fails the
        // cast.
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

    @Override
    public void setSpeedlimitUpdateDisplayViewModel(@Nullable com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel SpeedlimitUpdateDisplayViewModel) {
        // Registers the model under local field id 1 before storing it, so its property changes
        // reach onFieldChange with that id; bit 0x2 makes the next pass recompute the update
        // icon's visibility, and a null model hides the icon.
        updateRegistration(1, SpeedlimitUpdateDisplayViewModel);
        this.mSpeedlimitUpdateDisplayViewModel = SpeedlimitUpdateDisplayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(922);
        super.requestRebind();
    }
    @Override
    public void setSpeedPanelViewModel(@Nullable com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel SpeedPanelViewModel) {
        // Local field id 2; bit 0x4 is in every speed-panel mask, so a new model refreshes both
        // texts, all icon visibility and the background.
        updateRegistration(2, SpeedPanelViewModel);
        this.mSpeedPanelViewModel = SpeedPanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(923);
        super.requestRebind();
    }
    @Override
    public void setMobileThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel) {
        // Local field id 0; bit 0x1 is in every theme mask, so a new theme refreshes every
        // drawable and colour.
        updateRegistration(0, MobileThemeViewModel);
        this.mMobileThemeViewModel = MobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; returning true asks the library
        // to rebind, while false drops the change.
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
    private boolean onChangeMobileThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as replacing the
        // model; each other id sets one bit that appears only in the masks of the values depending
        // on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 263) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 260) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 517) {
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

    // Recomputes and applies only the values whose dirty bits are set.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in a single locked step, so a change that arrives while views
        // are being set goes into fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each model into a local once, so the whole pass uses one reference per model.
        BaseThemeViewModel mobileThemeViewModel = mMobileThemeViewModel;
        SpeedlimitUpdateDisplayViewModel speedlimitUpdateDisplayViewModel = mSpeedlimitUpdateDisplayViewModel;
        SpeedPanelViewModel speedPanelViewModel = mSpeedPanelViewModel;
        Drawable shadowDrawable;
        int speedColor;
        Drawable tunnelDrawable;
        Drawable noGpsDrawable;
        int speedLimitColor;
        Drawable updateDrawable;
        // 0x407c9 is the union of the six theme masks below; each value is fetched only when its
        // own mask hits, and a null theme gives null drawables and colour 0.
        if ((dirtyFlags & 0x407c9L) != 0) {
            shadowDrawable = (dirtyFlags & 0x40009L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel_shadow_landscape) : null;
            speedColor = (dirtyFlags & 0x40201L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getColor(com.fenlerix.android.R.color.ExpertSpeedColor) : 0;
            tunnelDrawable = (dirtyFlags & 0x40081L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel_tunnel) : null;
            noGpsDrawable = (dirtyFlags & 0x40101L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel_no_gps) : null;
            speedLimitColor = (dirtyFlags & 0x40401L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getColor(com.fenlerix.android.R.color.ExpertSpeedLimitColor) : 0;
            updateDrawable = (dirtyFlags & 0x40041L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel_update_landscape) : null;
        } else {
            shadowDrawable = null;
            updateDrawable = null;
            noGpsDrawable = null;
            speedLimitColor = 0;
            speedColor = 0;
            tunnelDrawable = null;
        }
        // With a null model the icon counts as not visible and gets GONE.
        long updateVisibilityFlags = dirtyFlags & 0x40802L;
        int updateIconVisibility;
        if (updateVisibilityFlags != 0) {
            boolean updateVisible;
            if (speedlimitUpdateDisplayViewModel != null) {
                updateVisible = speedlimitUpdateDisplayViewModel.isVisible();
            } else {
                updateVisible = false;
            }
            if (updateVisibilityFlags != 0) {
                // Records which branch was taken in a high bit of the local copy only; bits this
                // high are never written back to mDirtyFlags.
                dirtyFlags |= updateVisible ? 0x4000000L : 0x2000000L;
            }
            updateIconVisibility = updateVisible ? View.VISIBLE : View.GONE;
        } else {
            updateIconVisibility = 0;
        }
        boolean noGpsVisible;
        int noGpsIconVisibility;
        boolean tunnelHidden;
        boolean overspeed;
        String speedLimitTextValue;
        String speedTextValue;
        int tunnelIconVisibility;
        int speedLimitVisibility;
        // 0x7f035 covers every speed panel property bit plus theme bits 0x1, 0x10 and 0x20,
        // because those theme bits also need the overspeed result to choose the background.
        if ((dirtyFlags & 0x7f035L) != 0) {
            long noGpsFlags = dirtyFlags & 0x44004L;
            if (noGpsFlags != 0) {
                if (speedPanelViewModel != null) {
                    noGpsVisible = speedPanelViewModel.isNoGpsVisible();
                } else {
                    noGpsVisible = false;
                }
                if (noGpsFlags != 0) {
                    dirtyFlags |= noGpsVisible ? 0x40000000L : 0x20000000L;
                }
                noGpsIconVisibility = noGpsVisible ? View.VISIBLE : View.GONE;
            } else {
                noGpsIconVisibility = 0;
                noGpsVisible = false;
            }
            speedLimitTextValue = (dirtyFlags & 0x50004L) != 0 && speedPanelViewModel != null ? speedPanelViewModel.getSpeedLimitText() : null;
            speedTextValue = (dirtyFlags & 0x48004L) != 0 && speedPanelViewModel != null ? speedPanelViewModel.getSpeedText() : null;
            if ((dirtyFlags & 0x46004L) != 0) {
                boolean tunnelVisible;
                if (speedPanelViewModel != null) {
                    tunnelVisible = speedPanelViewModel.isTunnelVisible();
                } else {
                    tunnelVisible = false;
                }
                if ((dirtyFlags & 0x42004L) != 0) {
                    dirtyFlags |= tunnelVisible ? 0x1000000L : 0x800000L;
                }
                tunnelHidden = !tunnelVisible;
                if ((dirtyFlags & 0x46004L) != 0) {
                    // Bit 0x10000000 marks the tunnel icon as hidden; it is the condition tested
                    // below before the no-GPS state is read for the speed text.
                    dirtyFlags |= tunnelHidden ? 0x10000000L : 0x8000000L;
                }
                // Yields VISIBLE unless the tunnel mask hit and the tunnel is not visible; the
                // result is applied only under that same mask anyway.
                tunnelIconVisibility = (dirtyFlags & 0x42004L) != 0 && !tunnelVisible ? View.GONE : View.VISIBLE;
            } else {
                tunnelIconVisibility = 0;
                tunnelHidden = false;
            }
            long speedLimitVisibilityFlags = dirtyFlags & 0x60004L;
            // A null model or a hidden limit gives GONE for the limit text.
            if (speedLimitVisibilityFlags != 0) {
                boolean speedLimitVisible;
                if (speedPanelViewModel != null) {
                    speedLimitVisible = speedPanelViewModel.isSpeedLimitVisible();
                } else {
                    speedLimitVisible = false;
                }
                if (speedLimitVisibilityFlags != 0) {
                    dirtyFlags |= speedLimitVisible ? 0x100000L : 0x80000L;
                }
                speedLimitVisibility = speedLimitVisible ? View.VISIBLE : View.GONE;
            } else {
                speedLimitVisibility = 0;
            }
            long overspeedFlags = dirtyFlags & 0x41035L;
            // Sets 0x400000 for overspeed or 0x200000 otherwise, which decides the single
            // background drawable fetched below.
            if (overspeedFlags != 0) {
                if (speedPanelViewModel != null) {
                    overspeed = speedPanelViewModel.isOverspeed();
                } else {
                    overspeed = false;
                }
                if (overspeedFlags != 0) {
                    dirtyFlags |= overspeed ? 0x400000L : 0x200000L;
                }
            } else {
                overspeed = false;
            }
        } else {
            noGpsIconVisibility = 0;
            noGpsVisible = false;
            tunnelHidden = false;
            overspeed = false;
            speedLimitTextValue = null;
            speedTextValue = null;
            tunnelIconVisibility = 0;
            speedLimitVisibility = 0;
        }
        boolean noGpsHidden;
        // Runs only while the tunnel is hidden; otherwise noGpsHidden stays false and the speed
        // text ends up GONE whatever the GPS state.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (speedPanelViewModel != null) {
                noGpsVisible = speedPanelViewModel.isNoGpsVisible();
            }
            if ((dirtyFlags & 0x44004L) != 0) {
                dirtyFlags |= noGpsVisible ? 0x40000000L : 0x20000000L;
            }
            noGpsHidden = !noGpsVisible;
        } else {
            noGpsHidden = false;
        }
        Drawable backgroundDrawable;
        Drawable overspeedDrawable;
        // Only one of 0x400000 and 0x200000 is set in a pass, so only the needed drawable is
        // fetched: the overspeed image when overspeed is true, the normal image when it is false.
        if ((dirtyFlags & 0x600000L) != 0) {
            backgroundDrawable = (dirtyFlags & 0x200000L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel_landscape) : null;
            overspeedDrawable = (dirtyFlags & 0x400000L) != 0 && mobileThemeViewModel != null
                    ? mobileThemeViewModel.getDrawable(com.fenlerix.android.R.drawable.expert_speed_panel_overspeed_landscape) : null;
        } else {
            overspeedDrawable = null;
            backgroundDrawable = null;
        }
        // Uses the same mask as the overspeed lookup; when overspeed is false, the normal drawable
        // fetched above is kept.
        if ((dirtyFlags & 0x41035L) != 0) {
            if (overspeed) {
                backgroundDrawable = overspeedDrawable;
            }
        } else {
            backgroundDrawable = null;
        }
        // the speed text is shown only while neither the tunnel nor the no-GPS icon is
        long speedTextVisibilityFlags = dirtyFlags & 0x46004L;
        int speedTextVisibility;
        if (speedTextVisibilityFlags != 0) {
            // Example: tunnel hidden and no-GPS hidden give noGpsHidden true and VISIBLE; a
            // visible tunnel forces false and GONE even when no-GPS is hidden.
            if (!tunnelHidden) {
                noGpsHidden = false;
            }
            if (speedTextVisibilityFlags != 0) {
                dirtyFlags |= noGpsHidden ? 0x100000000L : 0x80000000L;
            }
            speedTextVisibility = noGpsHidden ? View.VISIBLE : View.GONE;
        } else {
            speedTextVisibility = 0;
        }

        // Only on a full rebind, so the listener is attached after construction or invalidateAll
        // and not on every pass.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.updateIcon.setOnClickListener(clickListener);
        }
        // Each view property is set only when its mask intersects the snapshot, so unrelated
        // changes leave it untouched.
        if ((dirtyFlags & 0x40041L) != 0) {
            this.updateIcon.setImageDrawable(updateDrawable);
        }
        if ((dirtyFlags & 0x40802L) != 0) {
            this.updateIcon.setVisibility(updateIconVisibility);
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            this.tunnelIcon.setImageDrawable(tunnelDrawable);
        }
        if ((dirtyFlags & 0x42004L) != 0) {
            this.tunnelIcon.setVisibility(tunnelIconVisibility);
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            this.noGpsIcon.setImageDrawable(noGpsDrawable);
        }
        if ((dirtyFlags & 0x44004L) != 0) {
            this.noGpsIcon.setVisibility(noGpsIconVisibility);
        }
        if ((dirtyFlags & 0x48004L) != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.speedText, speedTextValue);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            ((AppCompatTextView) this.speedText).setTextColor(speedColor);
        }
        if ((dirtyFlags & 0x46004L) != 0) {
            ((AppCompatTextView) this.speedText).setVisibility(speedTextVisibility);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.speedLimitText, speedLimitTextValue);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            ((AppCompatTextView) this.speedLimitText).setTextColor(speedLimitColor);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            ((AppCompatTextView) this.speedLimitText).setVisibility(speedLimitVisibility);
        }
        // Depends on the overspeed mask because the choice of image follows the overspeed flag and
        // theme bits 0x1, 0x10 and 0x20.
        if ((dirtyFlags & 0x41035L) != 0) {
            ((AdjustableImageView) this.backgroundImage).setImageDrawable(backgroundDrawable);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            ((AdjustableImageView) this.shadowImage).setImageDrawable(shadowDrawable);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because the only callback created has id 1; the model is read
        // once, and a click with no model set does nothing.
        com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel speedlimitUpdateDisplayViewModel = mSpeedlimitUpdateDisplayViewModel;
        boolean speedlimitUpdateDisplayViewModelJavaLangObjectNull = false;



        speedlimitUpdateDisplayViewModelJavaLangObjectNull = (speedlimitUpdateDisplayViewModel) != (null);
        if (speedlimitUpdateDisplayViewModelJavaLangObjectNull) {




            speedlimitUpdateDisplayViewModel.accept();
        }
    }
    /**
     * Guarded by synchronized(this) at every access; the starting value of all bits set is
     * replaced by 0x40000 in the constructor's invalidateAll.
     */
    private  long mDirtyFlags = -1L;
}
