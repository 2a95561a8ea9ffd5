/*
 * Concrete data binding for a speed panel showing speed and speed-limit text, a tunnel image, a
 * no-GPS image and a panel background that depends on overspeed state. A MapThemeResources style
 * provider supplies drawables and colors, and a SpeedPanelViewModel supplies text and state flags.
 * Setters and observed-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, reads only the values whose masks match, then
 * applies each matching view property. Bit 8192 (0x2000) is the full-invalidate bit and is part of
 * every mask that gates a view update.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import alert.MapThemeResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import eta.ThemedImageProvider;
import ui.drawable.DrawableResources;

public final class SpeedPanelBinding5 extends SpeedPanelBinding3 {
    /**
     * Tunnel image: tunnel drawable from the style, visible only while the view model reports a
     * tunnel without GPS.
     */
    private final ImageView mboundView1;
    /**
     * No-GPS image, visible only while isGpsLost is true.
     */
    private final ImageView mboundView2;
    /**
     * Container hidden unless the view is outside a tunnel and GPS is available.
     */
    private final LinearLayout mboundView4;
    /**
     * Current speed text, colored by the style's speed color.
     */
    private final TextView mboundView5;
    /**
     * Speed-limit text, with its own color and visibility.
     */
    private final TextView mboundView6;
    // Bit set of the bindings that still have to be evaluated.
    private long mDirtyFlags = -1L;

    public SpeedPanelBinding5(DataBindingComponent bindingComponent, View root) {
        // The 7 is the number of bound views mapBindings collects into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private SpeedPanelBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes the inherited icon; the root ConstraintLayout at bindings[0] only
        // has its tag cleared.
        super(bindingComponent, root, (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Field names are offset from array positions: mboundView1 is bindings[2] and mboundView2
        // is bindings[3].
        this.mboundView1 = (ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.icon.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigning 8192 alone matches every view-update mask, so the next pass recomputes and applies
     * everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    /**
     * Style replaced sets 1 and view model replaced sets 2; the other field ids each map to their
     * own bit from 4 up to 4096. Unknown ids return false and cause no rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            MapThemeResources panelStyle = (MapThemeResources) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            } else if (fieldId == 222) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            } else if (fieldId == 510) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            } else if (fieldId == 509) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            } else if (fieldId == 507) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            } else if (fieldId != 508) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            }
        } else if (localFieldId != 1) {
            return false;
        } else {
            SpeedPanelViewModel entry = (SpeedPanelViewModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            } else if (fieldId == 653) {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            } else if (fieldId == 992) {
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            } else if (fieldId == 622) {
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            } else if (fieldId == 929) {
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            } else if (fieldId == 930) {
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            } else if (fieldId != 897) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            }
        }
    }

    /**
     * Variable id 956 goes to setStyleProvider and 942 to setViewModel; other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (956 == variableId) {
            setStyleProvider((MapThemeResources) variable);
        } else if (942 != variableId) {
            return false;
        } else {
            setViewModel((SpeedPanelViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setViewModel(SpeedPanelViewModel entry) {
        // Registers under local id 1, so later property changes of the view model land in the
        // second branch of onFieldChange.
        updateRegistration(1, entry);
        this.viewModel = entry;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(942);
        requestRebind();
    }

    @Override
    public final void setStyleProvider(MapThemeResources panelStyle) {
        // Registers under local id 0, so style property changes land in the first branch of
        // onFieldChange.
        updateRegistration(0, panelStyle);
        this.styleProvider = panelStyle;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The style is read through ThemedImageProvider, which looks up drawables and colors by
        // resource id.
        ThemedImageProvider panelStyle = this.styleProvider;
        SpeedPanelViewModel entry = this.viewModel;
        Drawable fallbackDrawable = null;
        int panelVisibility = 0;
        Drawable tunnelDrawable;
        Drawable noGpsDrawable;
        int speedColor;
        int speedLimitColor;
        // Each style value has its own bit, also triggered by style replacement (1): tunnel
        // drawable 8, no-GPS drawable 16, speed color 32, speed-limit color 64. With no style
        // provider, drawables stay null and colors 0, and these are still applied.
        if ((0x2079L & dirtyFlags) != 0) {
            tunnelDrawable = (dirtyFlags & 0x2009L) != 0 && panelStyle != null ? panelStyle.getDrawable(R.drawable.nav_speed_panel_tunnel) : null;
            noGpsDrawable = (dirtyFlags & 0x2011L) != 0 && panelStyle != null ? panelStyle.getDrawable(R.drawable.nav_speed_panel_no_gps) : null;
            speedColor = (dirtyFlags & 0x2021L) != 0 && panelStyle != null ? panelStyle.getColor(R.color.MapSpeedColor) : 0;
            speedLimitColor = (dirtyFlags & 0x2041L) != 0 && panelStyle != null ? panelStyle.getColor(R.color.MapSpeedLimitColor) : 0;
        } else {
            tunnelDrawable = null;
            noGpsDrawable = null;
            speedLimitColor = 0;
            speedColor = 0;
        }
        boolean gpsLost;
        int noGpsVisibility;
        boolean notInTunnel;
        Drawable panelDrawable;
        boolean panelDrawableMissing;
        String speedLimitText;
        String speedText;
        int tunnelVisibility;
        int speedLimitVisibility;
        // 0x3f87 is the union of the view-model masks below.
        if ((dirtyFlags & 0x3f87L) != 0) {
            // gpsLost comes from bit 512; a null view model counts as GPS present. The no-GPS
            // image is visible (0) only when GPS is lost and otherwise GONE (8).
            long gpsFlags = dirtyFlags & 0x2202L;
            if (gpsFlags != 0) {
                if (entry != null) {
                    gpsLost = entry.isGpsLost();
                } else {
                    gpsLost = false;
                }
                if (gpsFlags != 0) {
                    if (gpsLost) {
                        // Marker bits above 0x2000 record which branch was taken; they live only
                        // in this local copy and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                noGpsVisibility = gpsLost ? 0 : 8;
            } else {
                noGpsVisibility = 0;
                gpsLost = false;
            }
            // Speed-limit text uses bit 2048 and speed text uses bit 1024; a null view model gives
            // null text.
            speedLimitText = (dirtyFlags & 0x2802L) != 0 && entry != null ? entry.getSpeedLimitText() : null;
            speedText = (dirtyFlags & 0x2402L) != 0 && entry != null ? entry.getSpeedText() : null;
            // The tunnel state is read when its own bit (256) or the GPS bit (512) changes,
            // because the panel visibility below depends on both. The tunnel image ends up visible
            // (0) in a tunnel and GONE (8) otherwise.
            if ((dirtyFlags & 0x2302L) != 0) {
                boolean inTunnel;
                if (entry != null) {
                    inTunnel = entry.isInTunnelWithoutGps();
                } else {
                    inTunnel = false;
                }
                if ((dirtyFlags & 0x2102L) != 0) {
                    dirtyFlags |= inTunnel ? 0x20000L : 0x10000L;
                }
                notInTunnel = !inTunnel;
                if ((dirtyFlags & 0x2302L) != 0) {
                    if (notInTunnel) {
                        // 0x200000 marks the not-in-tunnel path, and this is what lets the GPS
                        // re-check below run.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                tunnelVisibility = (dirtyFlags & 0x2102L) != 0 && !inTunnel ? 8 : 0;
            } else {
                tunnelVisibility = 0;
                notInTunnel = false;
            }
            long speedLimitFlags = dirtyFlags & 0x3002L;
            // Bit 4096 drives this: the speed-limit text is GONE (8) unless isSpeedLimitVisible is
            // true, so a null view model hides it.
            if (speedLimitFlags != 0) {
                boolean speedLimitShown;
                if (entry != null) {
                    speedLimitShown = entry.isSpeedLimitVisible();
                } else {
                    speedLimitShown = false;
                }
                if (speedLimitFlags != 0) {
                    dirtyFlags |= speedLimitShown ? 0x8000L : 0x4000L;
                }
                if (!speedLimitShown) {
                    speedLimitVisibility = 8;
                } else {
                    speedLimitVisibility = 0;
                }
            } else {
                speedLimitVisibility = 0;
            }
            // The overspeed tutor flag (bit 128) chooses the overspeed background over the normal
            // one, loaded from the icon's context. Style bits 1 and 4 are also in the mask, so a
            // style change reloads it.
            if ((dirtyFlags & 0x2087L) != 0) {
                boolean overspeed;
                if (entry != null) {
                    overspeed = entry.shouldShowOverspeedTutor();
                } else {
                    overspeed = false;
                }
                if ((dirtyFlags & 0x42087L) != 0) {
                    dirtyFlags |= overspeed ? 0x8000000L : 0x4000000L;
                }
                panelDrawable = DrawableResources.loadDrawable(this.icon.getContext(),
                        overspeed ? R.drawable.nav_speed_panel_overspeed : R.drawable.nav_speed_panel);
                panelDrawableMissing = panelDrawable == null;
                if ((dirtyFlags & 0x2087L) != 0) {
                    if (panelDrawableMissing) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                panelDrawable = null;
                panelDrawableMissing = false;
            }
        } else {
            panelDrawable = null;
            speedLimitText = null;
            speedText = null;
            noGpsVisibility = 0;
            panelDrawableMissing = false;
            gpsLost = false;
            notInTunnel = false;
            tunnelVisibility = 0;
            speedLimitVisibility = 0;
        }
        boolean gpsAvailable;
        // On the not-in-tunnel path gpsLost is read again; otherwise gpsAvailable stays false.
        // With a null view model gpsLost stays false, so GPS counts as available.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (entry != null) {
                gpsLost = entry.isGpsLost();
            }
            if ((dirtyFlags & 0x2202L) != 0) {
                if (gpsLost) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            gpsAvailable = !gpsLost;
        } else {
            gpsAvailable = false;
        }
        // A null load sends fallbackDrawable instead, which this method never assigns, so the icon
        // is cleared.
        Drawable shownPanelDrawable = (dirtyFlags & 0x2087L) != 0 && !panelDrawableMissing ? panelDrawable : fallbackDrawable;
        long panelFlags = dirtyFlags & 0x2302L;
        // Example: field 622 reports GPS lost, so dirtyFlags is 512. Outside a tunnel 0x200000 is
        // set, gpsLost is read as true and gpsAvailable becomes false. panelVisibility 8 then
        // hides the container, while the no-GPS image gets visibility 0.
        if (panelFlags != 0) {
            // The speed panel is shown only outside tunnels and with GPS available.
            if (!notInTunnel) {
                gpsAvailable = false;
            }
            if (panelFlags != 0) {
                dirtyFlags |= gpsAvailable ? 0x2000000L : 0x1000000L;
            }
            if (!gpsAvailable) {
                panelVisibility = 8;
            }
        }
        // Each view property is set only when its mask matches, so values computed for unmatched
        // masks are discarded.
        if ((dirtyFlags & 0x2009L) != 0) {
            this.mboundView1.setImageDrawable(tunnelDrawable);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            this.mboundView1.setVisibility(tunnelVisibility);
        }
        if ((0x2011L & dirtyFlags) != 0) {
            this.mboundView2.setImageDrawable(noGpsDrawable);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            this.mboundView2.setVisibility(noGpsVisibility);
        }
        if ((dirtyFlags & 0x2302L) != 0) {
            this.mboundView4.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, speedText);
        }
        if ((0x2021L & dirtyFlags) != 0) {
            this.mboundView5.setTextColor(speedColor);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, speedLimitText);
        }
        if ((0x2041L & dirtyFlags) != 0) {
            this.mboundView6.setTextColor(speedLimitColor);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.mboundView6.setVisibility(speedLimitVisibility);
        }
        if ((dirtyFlags & 0x2087L) != 0) {
            // icon is the bindings[1] image view passed to the parent constructor.
            this.icon.setImageDrawable(shownPanelDrawable);
        }
    }
}
