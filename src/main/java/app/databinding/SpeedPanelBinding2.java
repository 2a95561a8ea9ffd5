/*
 * Drives the speed panel from a SpeedPanelViewModel and a theme model. It sets the speed and limit
 * texts, their colors and visibility, the tunnel and no-GPS icons, a shadow image, and a
 * background that switches to an overspeed image. Registration slot 0 is the theme and slot 1 the
 * view model. onFieldChange maps each observed property to one dirty bit, and executeBindings
 * turns those bits into view updates. Each view property is guarded by a mask listing the inputs
 * it reads plus the full-refresh bit 0x10000, so a single property change touches only the views
 * that depend on it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import alert.MapThemeResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.view.AdjustableImageView;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import eta.ThemedImageProvider;
import app.binding.BindingTags;

/**
 * Binds a SpeedPanelViewModel and an MapThemeResources theme source onto the speed panel views.
 * Bits 0x1 to 0x8000 of dirtyFlags mark changed inputs and 0x10000 marks a full refresh. Higher
 * bits are set only inside executeBindings, to record which side of a condition was taken.
 */
public final class SpeedPanelBinding2 extends AbstractSpeedPanelBinding {
    /**
     * The constructor's invalidateAll replaces this with 0x10000. Every view-update mask includes
     * that bit, so the first pass sets everything.
     */
    private long dirtyFlags = -1L;
    private final ImageView tunnelImage;
    private final ImageView noGpsImage;

    public SpeedPanelBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Maps seven tagged views: index 0 is the root, 3 and 4 are the tunnel and no-GPS images,
        // and 1, 2, 5 and 6 go to the superclass constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private SpeedPanelBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (View) objArr[5], (View) objArr[6], (View) objArr[2], (View) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.tunnelImage = (ImageView) objArr[3];
        this.tunnelImage.setTag(null);
        this.noGpsImage = (ImageView) objArr[4];
        this.noGpsImage.setTag(null);
        this.autoAccept.setTag(null);
        this.outlinedLimitSpeed.setTag(null);
        this.speedPanelAlertLayout.setTag(null);
        this.speedPanelProgress.setTag(null);
        // Stores this binding on the root view under BindingTags.dataBinding, then schedules the
        // first full bind.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 65536;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Theme properties: 259 shadow, 253 speed color, 260 tunnel image, 257 no-GPS image, 254
        // limit color, and 240 and 256 the panel background. View-model properties: 622 GPS loss,
        // 992 tunnel state, 929 speed text, 930 limit text, 897 limit visibility and 653 overspeed
        // state. Any other id returns false and schedules no rebind.
        boolean z = true;
        if (i != 0) {
            if (i != 1) {
                z = false;
            } else {
                SpeedPanelViewModel speedPanelViewModel = (SpeedPanelViewModel) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else if (i2 == 653) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                } else if (i2 == 992) {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                } else if (i2 == 622) {
                    synchronized (this) {
                        this.dirtyFlags |= 4096;
                    }
                } else if (i2 == 929) {
                    synchronized (this) {
                        this.dirtyFlags |= 8192;
                    }
                } else if (i2 == 930) {
                    synchronized (this) {
                        this.dirtyFlags |= 16384;
                    }
                } else if (i2 != 897) {
                    z = false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 32768;
                    }
                }
            }
            return z;
        }
        MapThemeResources accountStatusModel = (MapThemeResources) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (i2 == 259) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (i2 == 240) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        } else if (i2 == 256) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        } else if (i2 == 260) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        } else if (i2 == 257) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
        } else if (i2 == 253) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
        } else if (i2 != 254) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
        }
        return z;
    }

    @Override
    public final boolean setVariable(int variableIndex, Object variable) {
        // 956 routes to the theme setter and 942 to the view-model setter. Other ids return false.
        if (956 == variableIndex) {
            setDeclarationStyleViewModel((MapThemeResources) variable);
        } else if (940 == variableIndex) {
            // Variable 940 is only stored. It gets no registration, dirty bit or rebind, and
            // executeBindings does not read it.
            this.speedLimixViewModel = (SpeedLimitDeclarationViewModel2) variable;
        } else if (942 != variableIndex) {
            return false;
        } else {
            setViewModel((SpeedPanelViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setViewModel(SpeedPanelViewModel speedPanelViewModel) {
        // Uses slot 1 and bit 0x2. Every view-model mask contains 0x2, so a new view model
        // refreshes each view that reads it, including the background.
        updateRegistration(1, speedPanelViewModel);
        this.view_model = speedPanelViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(942);
        requestRebind();
    }

    @Override
    public final void setDeclarationStyleViewModel(MapThemeResources accountStatusModel) {
        // Uses slot 0 and bit 0x1. Every theme-driven mask contains 0x1, so a new theme re-fetches
        // all drawables and colors.
        updateRegistration(0, accountStatusModel);
        this.item_view_model = accountStatusModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Snapshots and clears the flags under the lock. Bits set while this pass runs stay
            // for the next pass, and branch bits go only into the local copy j.
            this.dirtyFlags = 0;
        }
        ThemedImageProvider themedImageProvider = this.item_view_model;
        SpeedPanelViewModel speedPanelViewModel = this.view_model;
        Drawable drawable = null;
        int speedVisibility = 0;
        Drawable shadowDrawable;
        int speedColor;
        Drawable tunnelDrawable;
        Drawable noGpsDrawable;
        int speedLimitColor;
        // 0x103c9 is the union of the five theme-only masks below. A null theme gives null
        // drawables and color 0, which as ARGB is fully transparent text.
        if ((0x103c9L & j) != 0L) {
            shadowDrawable = (j & 0x10009L) != 0L && themedImageProvider != null
                    ? themedImageProvider.getDrawable(R.drawable.expert_speed_panel_shadow_landscape)
                    : null;
            speedColor = (j & 0x10101L) != 0L && themedImageProvider != null
                    ? themedImageProvider.getColor(R.color.ExpertSpeedColor) : 0;
            tunnelDrawable = (j & 0x10041L) != 0L && themedImageProvider != null
                    ? themedImageProvider.getDrawable(R.drawable.expert_speed_panel_tunnel) : null;
            noGpsDrawable = (j & 0x10081L) != 0L && themedImageProvider != null
                    ? themedImageProvider.getDrawable(R.drawable.expert_speed_panel_no_gps) : null;
            speedLimitColor = (j & 0x10201L) != 0L && themedImageProvider != null
                    ? themedImageProvider.getColor(R.color.ExpertSpeedLimitColor) : 0;
        } else {
            shadowDrawable = null;
            noGpsDrawable = null;
            tunnelDrawable = null;
            speedLimitColor = 0;
            speedColor = 0;
        }
        boolean notInTunnel;
        boolean overspeed;
        int noGpsVisibility;
        boolean gpsLost;
        String speedLimitText;
        String speedText;
        int tunnelVisibility;
        int speedLimitVisibility;
        // 0x1fc33 covers every view-model input, the two background theme properties and the
        // refresh bit. A null view model reads as GPS present, not in a tunnel, limit hidden and
        // no overspeed.
        if ((j & 0x1fc33L) != 0L) {
            long gpsLostFlags = j & 0x11002L;
            if (gpsLostFlags != 0L) {
                if (speedPanelViewModel != null) {
                    gpsLost = speedPanelViewModel.isGpsLost();
                } else {
                    gpsLost = false;
                }
                if (gpsLostFlags != 0L) {
                    if (gpsLost) {
                        j |= 0x4000000L;
                    } else {
                        j |= 0x2000000L;
                    }
                }
                // Visibility 0 is VISIBLE and 8 is GONE, so the no-GPS icon shows only while GPS
                // is lost.
                noGpsVisibility = gpsLost ? 0 : 8;
            } else {
                noGpsVisibility = 0;
                gpsLost = false;
            }
            speedLimitText = (j & 0x14002L) != 0L && speedPanelViewModel != null
                    ? speedPanelViewModel.getSpeedLimitText() : null;
            speedText = (j & 0x12002L) != 0L && speedPanelViewModel != null
                    ? speedPanelViewModel.getSpeedText() : null;
            if ((j & 0x11802L) != 0L) {
                boolean inTunnel;
                if (speedPanelViewModel != null) {
                    inTunnel = speedPanelViewModel.isInTunnelWithoutGps();
                } else {
                    inTunnel = false;
                }
                if ((j & 0x10802L) != 0L) {
                    j |= inTunnel ? 4194304L : 2097152L;
                }
                notInTunnel = !inTunnel;
                if ((j & 0x11802L) != 0L) {
                    // Bit 0x1000000 marks the not-in-tunnel branch. Only in that branch is the GPS
                    // state read again below for the speed visibility.
                    if (notInTunnel) {
                        j |= 0x1000000L;
                    } else {
                        j |= 0x800000L;
                    }
                }
                // The tunnel icon is GONE unless the view model reports being in a tunnel without
                // GPS.
                tunnelVisibility = (j & 0x10802L) != 0L && !inTunnel ? 8 : 0;
            } else {
                tunnelVisibility = 0;
                notInTunnel = false;
            }
            long speedLimitFlags = j & 0x18002L;
            if (speedLimitFlags != 0L) {
                boolean speedLimitVisible;
                if (speedPanelViewModel != null) {
                    speedLimitVisible = speedPanelViewModel.isSpeedLimitVisible();
                } else {
                    speedLimitVisible = false;
                }
                if (speedLimitFlags != 0L) {
                    j |= speedLimitVisible ? 262144L : 131072L;
                }
                if (!speedLimitVisible) {
                    speedLimitVisibility = 8;
                } else {
                    speedLimitVisibility = 0;
                }
            } else {
                speedLimitVisibility = 0;
            }
            // The background depends on the overspeed flag and the theme's two background
            // properties. The branch bit chooses which of the two drawables is loaded.
            long overspeedFlags = j & 0x10433L;
            if (overspeedFlags != 0L) {
                if (speedPanelViewModel != null) {
                    overspeed = speedPanelViewModel.shouldShowOverspeedTutor();
                } else {
                    overspeed = false;
                }
                if (overspeedFlags != 0L) {
                    if (overspeed) {
                        j |= 0x100000L;
                    } else {
                        j |= 0x80000L;
                    }
                }
            } else {
                overspeed = false;
            }
        } else {
            speedLimitText = null;
            speedText = null;
            noGpsVisibility = 0;
            gpsLost = false;
            notInTunnel = false;
            overspeed = false;
            tunnelVisibility = 0;
            speedLimitVisibility = 0;
        }
        boolean showSpeed;
        // gpsLost above was read only under mask 0x11002, which excludes the tunnel bit 0x800.
        // Re-reading it here lets the speed visibility see the current GPS state. Example: j =
        // 0x800, not in a tunnel, GPS lost. notInTunnel sets 0x1000000, gpsLost reads true,
        // showSpeed becomes false and the speed text is set to GONE.
        if ((j & 0x1000000L) != 0L) {
            if (speedPanelViewModel != null) {
                gpsLost = speedPanelViewModel.isGpsLost();
            }
            if ((j & 0x11002L) != 0L) {
                if (gpsLost) {
                    j |= 0x4000000L;
                } else {
                    j |= 0x2000000L;
                }
            }
            showSpeed = !gpsLost;
        } else {
            showSpeed = false;
        }
        Drawable normalDrawable;
        Drawable overspeedDrawable;
        // Only the drawable for the branch taken above is fetched, so one background image is
        // loaded per pass.
        if ((j & 0x180000L) != 0L) {
            normalDrawable = (j & 0x80000L) != 0L && themedImageProvider != null
                    ? themedImageProvider.getDrawable(R.drawable.expert_speed_panel_landscape) : null;
            overspeedDrawable = (j & 0x100000L) != 0L && themedImageProvider != null
                    ? themedImageProvider.getDrawable(R.drawable.expert_speed_panel_overspeed_landscape)
                    : null;
        } else {
            overspeedDrawable = null;
            normalDrawable = null;
        }
        Drawable backgroundDrawable = (j & 0x10433L) != 0L ? overspeed ? overspeedDrawable : normalDrawable : drawable;
        // The speed text shows only when the panel is not in a tunnel and GPS is present.
        // Otherwise speedVisibility changes from 0 to 8 (GONE).
        long speedVisibilityFlags = j & 0x11802L;
        if (speedVisibilityFlags != 0L) {
            if (!notInTunnel) {
                showSpeed = false;
            }
            if (speedVisibilityFlags != 0L) {
                j |= showSpeed ? 268435456L : 134217728L;
            }
            if (!showSpeed) {
                speedVisibility = 8;
            }
        }
        if ((0x10041L & j) != 0L) {
            this.tunnelImage.setImageDrawable(tunnelDrawable);
        }
        if ((j & 0x10802L) != 0L) {
            this.tunnelImage.setVisibility(tunnelVisibility);
        }
        if ((0x10081L & j) != 0L) {
            this.noGpsImage.setImageDrawable(noGpsDrawable);
        }
        if ((j & 0x11002L) != 0L) {
            this.noGpsImage.setVisibility(noGpsVisibility);
        }
        if ((j & 0x12002L) != 0L) {
            // autoAccept receives the current speed text, color and visibility. outlinedLimitSpeed
            // receives the limit ones.
            TextViewBindingAdapter.setText((AppCompatTextView) this.autoAccept, speedText);
        }
        if ((0x10101L & j) != 0L) {
            ((AppCompatTextView) this.autoAccept).setTextColor(speedColor);
        }
        if ((j & 0x11802L) != 0L) {
            ((AppCompatTextView) this.autoAccept).setVisibility(speedVisibility);
        }
        if ((j & 0x14002L) != 0L) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.outlinedLimitSpeed, speedLimitText);
        }
        if ((0x10201L & j) != 0L) {
            ((AppCompatTextView) this.outlinedLimitSpeed).setTextColor(speedLimitColor);
        }
        if ((j & 0x18002L) != 0L) {
            ((AppCompatTextView) this.outlinedLimitSpeed).setVisibility(speedLimitVisibility);
        }
        // speedPanelAlertLayout takes the overspeed or normal background, and speedPanelProgress
        // takes the shadow.
        if ((j & 0x10433L) != 0L) {
            ((AdjustableImageView) this.speedPanelAlertLayout).setImageDrawable(backgroundDrawable);
        }
        if ((j & 0x10009L) != 0L) {
            ((AdjustableImageView) this.speedPanelProgress).setImageDrawable(shadowDrawable);
        }
    }
}
