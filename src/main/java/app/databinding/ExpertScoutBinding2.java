/*
 * Binds a scout status panel onto header and label text, icons, two ArcProgress gauges, two
 * dividers and a footer mask. Its inputs are a ScoutInfoViewModel and a MapThemeResources, both
 * observed, plus an AppConfig and two VolumeThresholds that change only through their setters.
 * Every input change ORs one bit into dirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits at once, fetches only values whose masks are pending and writes only the
 * matching views. Bit 0x40000 is the full-refresh bit set by invalidateAll and present in every
 * mask, so the constructor's call writes every view once.
 */
package app.databinding;

import alert.MapThemeResources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextViewBinding;
import app.config.AppConfig;
import app.thresholds.VolumeThresholds;
import app.ui.listeners.TextViewUtils;
import com.fenlerix.android.R;
import com.fenlerix.android.view.AdjustableImageView;
import com.fenlerix.android.view.ArcProgress;
import app.binding.BindingTags;
import eta.ArcProgressColors;
import scout.ScoutInfoViewModel;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class ExpertScoutBinding2 extends StatusPanelBinding {
    /**
     * Bit 0x1 is the info model, 0x2 the theme, 0x4 the status config, 0x8 the primary thresholds
     * and 0x10 the secondary thresholds. 0x20 to 0x400 are info properties, 0x800 to 0x20000 theme
     * properties and 0x40000 the full refresh. Bits from 0x80000 upward appear only in the local
     * copy inside executeBindings.
     */
    private long dirtyFlags = -1L;
    private final ArcProgress arcProgressLeft;
    private final ImageView iconView;
    private final ArcProgress arcProgressRight;
    private final View dividerTop;
    private final View dividerBottom;

    public ExpertScoutBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns 11 tagged views. The private constructor passes header 6, icon 7,
        // label 9, left icon 8 and footer 3 to the superclass and keeps 1, 2, 4, 5 and 10 itself.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, null));
    }

    // Takes the views found once by mapBindings
    private ExpertScoutBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, (View)objects[6], (ImageView)objects[7], (AppCompatTextView)objects[9], null, (ImageView)objects[8], null, (View)objects[3]);

        // Clears each view's layout tag once it is matched. The root ConstraintLayout at index 0
        // is cleared too but is not kept in a field.
        super.header.setTag(null);
        super.icon.setTag(null);
        super.label.setTag(null);
        super.leftIcon.setTag(null);
        ((ConstraintLayout)objects[0]).setTag(null);
        this.arcProgressLeft = (ArcProgress)objects[1];
        this.arcProgressLeft.setTag(null);
        this.iconView = (ImageView)objects[10];
        this.iconView.setTag(null);
        this.arcProgressRight = (ArcProgress)objects[2];
        this.arcProgressRight.setTag(null);
        this.dividerTop = (View)objects[4];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View)objects[5];
        this.dividerBottom.setTag(null);
        super.footer.setTag(null);
        // Lets the root view be mapped back to this binding.
        view.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40000 alone triggers every update because each mask in executeBindings includes
            // it.
            this.dirtyFlags = 262144L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int n, Object object, int n2) {
        // Slot 1 is the MapThemeResources registered by setResources, and slot 0 is the
        // ScoutInfoViewModel registered by setInfoViewModel. An n2 of 0 marks the whole object,
        // other ids mark one property each, and unknown ids return false.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            MapThemeResources mapThemeResources = (MapThemeResources)object;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
            } else if (n2 == 245) {
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                }
            } else if (n2 == 248) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
                }
            } else if (n2 == 238) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2000L;
                }
            } else if (n2 == 499) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4000L;
                }
            } else if (n2 == 246) {
                synchronized (this) {
                    this.dirtyFlags |= 0x8000L;
                }
            } else if (n2 == 502) {
                synchronized (this) {
                    this.dirtyFlags |= 0x10000L;
                }
            } else if (n2 == 501) {
                synchronized (this) {
                    this.dirtyFlags |= 0x20000L;
                }
            } else {
                return false;
            }
            return true;
        }
        // For example, property 1049 sets 0x400, which among the view masks only the availability
        // mask 0x70403 tests, so just the icon view is refreshed.
        ScoutInfoViewModel scoutInfoViewModel = (ScoutInfoViewModel)object;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (n2 == 792) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (n2 == 796) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (n2 == 302) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else if (n2 == 802) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else if (n2 == 799) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        } else if (n2 == 1049) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Maps five variable ids to their setters; any other id returns false.
        if (801 == n) {
            this.setInfoViewModel((ScoutInfoViewModel)object);
        } else if (795 == n) {
            this.setStatusViewModel((AppConfig)object);
        } else if (957 == n) {
            this.setResources((MapThemeResources)object);
        } else if (793 == n) {
            this.setPrimaryButtonViewModel((VolumeThresholds)object);
        } else if (797 == n) {
            this.setSecondaryButtonViewModel((VolumeThresholds)object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setPrimaryButtonViewModel(VolumeThresholds volumeThresholds) {
        // Nothing here observes the thresholds object, so only a call to this setter marks bit
        // 0x8.
        super.mPrimaryButtonViewModel = volumeThresholds;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(793);
        this.requestRebind();
    }

    @Override
    public final void setStatusViewModel(AppConfig appConfig) {
        // Bit 0x4 feeds both gauge progress calls, which is why the speed and distance text masks
        // include it.
        super.mStatusViewModel = appConfig;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(795);
        this.requestRebind();
    }

    @Override
    public final void setSecondaryButtonViewModel(VolumeThresholds volumeThresholds) {
        super.mSecondaryButtonViewModel = volumeThresholds;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(797);
        this.requestRebind();
    }

    @Override
    public final void setInfoViewModel(ScoutInfoViewModel scoutInfoViewModel) {
        // Registers slot 0 so property changes reach onFieldChange with n equal to 0.
        this.updateRegistration(0, scoutInfoViewModel);
        super.mInfoViewModel = scoutInfoViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(801);
        this.requestRebind();
    }

    @Override
    public final void setResources(MapThemeResources mapThemeResources) {
        // Registers slot 1, matching the theme branch of onFieldChange.
        this.updateRegistration(1, mapThemeResources);
        super.mResources = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(957);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing under the lock leaves changes that arrive mid-pass for a later
            // pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScoutInfoViewModel scoutInfoViewModel = super.mInfoViewModel;
        AppConfig appConfig = super.mStatusViewModel;
        MapThemeResources mapThemeResources = super.mResources;
        VolumeThresholds volumeThresholds = super.mPrimaryButtonViewModel;
        VolumeThresholds volumeThresholds2 = super.mSecondaryButtonViewModel;
        int arcBackgroundColor = 0;
        String distanceText;
        boolean available;
        float alpha;
        String speedText;
        int scoutValue;
        String scoutUnit;
        // 0x707e7 covers every info-driven mask. When none of its bits is pending, the defaults
        // stay and the matching setters are skipped.
        if ((0x707e7L & dirty) != 0L) {
            // distanceText is also loaded on a status change (0x4), because setProgressFromStep
            // uses it together with the AppConfig.
            if ((dirty & 0x40245L) != 0L && scoutInfoViewModel != null) {
                distanceText = scoutInfoViewModel.getScoutDistanceText();
            } else {
                distanceText = null;
            }
            speedText = (dirty & 0x40025L) != 0L && scoutInfoViewModel != null ? scoutInfoViewModel.getSpeedText() : null;
            scoutValue = (dirty & 0x40103L) != 0L && scoutInfoViewModel != null ? scoutInfoViewModel.getScoutValue() : 0;
            scoutUnit = (dirty & 0x40241L) != 0L && scoutInfoViewModel != null ? scoutInfoViewModel.getScoutUnit() : null;
            // Availability also tracks the theme bit and theme properties 501 and 502, because it
            // picks which of two theme drawables the icon shows. It records 0x400000 when
            // available and 0x200000 when not.
            long availableDirty = 0x70403L & dirty;
            if (availableDirty != 0L) {
                if (scoutInfoViewModel != null) {
                    available = scoutInfoViewModel.isAvailable();
                } else {
                    available = false;
                }
                if (availableDirty != 0L) {
                    if (available) {
                        dirty |= 0x400000L;
                    } else {
                        dirty |= 0x200000L;
                    }
                }
            } else {
                available = false;
            }
            long enabledDirty = dirty & 0x40081L;
            if (enabledDirty != 0L) {
                boolean enabled;
                if (scoutInfoViewModel != null) {
                    enabled = scoutInfoViewModel.isEnabled();
                } else {
                    enabled = false;
                }
                if (enabledDirty != 0L) {
                    dirty |= enabled ? 1048576L : 524288L;
                }
                // isEnabled true gives alpha 0.25 and false gives 1.0. The value 0.0 remains only
                // when the alpha mask is not pending, and then it is never applied.
                if (enabled) {
                    alpha = 0.25F;
                } else {
                    alpha = 1.0F;
                }
            } else {
                alpha = 0.0F;
            }
        } else {
            alpha = 0.0F;
            available = false;
            scoutValue = 0;
            distanceText = null;
            speedText = null;
            scoutUnit = null;
        }
        Drawable maskDrawable;
        Drawable coyoteDrawable;
        ArcProgressColors arcProgressColors;
        int scoutColor;
        int dividerColor;
        // 0x4f91b covers every theme-driven mask, including the two thresholds bits that restyle
        // the gauges with the theme's ArcProgressColors.
        if ((dirty & 0x4f91bL) != 0L) {
            scoutColor = (dirty & 0x44002L) != 0L && mapThemeResources != null ? mapThemeResources.getMapScoutColor() : 0;
            dividerColor = (dirty & 0x42002L) != 0L && mapThemeResources != null ? mapThemeResources.getExpertModeBackgroundColor() : 0;
            maskDrawable = (dirty & 0x41002L) != 0L && mapThemeResources != null ? mapThemeResources.getDrawable(R.drawable.expert_scout_mask_landscape) : null;
            coyoteDrawable = (dirty & 0x48002L) != 0L && mapThemeResources != null ? mapThemeResources.getDrawable(R.drawable.expert_scout_coyote) : null;
            // The color set is fetched for either gauge or for the track color, but the track
            // color itself needs only 0x40802.
            if ((dirty & 0x4081aL) != 0L) {
                if (mapThemeResources != null) {
                    arcProgressColors = mapThemeResources.getScoutInfoColors();
                } else {
                    arcProgressColors = null;
                }
                if ((dirty & 0x40802L) != 0L && arcProgressColors != null) {
                    arcBackgroundColor = arcProgressColors.getTrackColor();
                }
            } else {
                arcProgressColors = null;
            }
        } else {
            scoutColor = 0;
            arcBackgroundColor = 0;
            dividerColor = 0;
            coyoteDrawable = null;
            arcProgressColors = null;
            maskDrawable = null;
        }
        // Each gauge restyles on its own thresholds bit, while the theme bit or property 245
        // restyles both.
        long primaryArcDirty = dirty & 0x4080aL;
        long secondaryArcDirty = dirty & 0x40812L;
        Drawable distanceDrawable;
        Drawable radiusDrawable;
        // Only the drawable for the branch taken is fetched: 0x200000 (not available) loads the
        // distance drawable and 0x400000 (available) loads the radius drawable.
        if ((dirty & 0x600000L) != 0L) {
            distanceDrawable = (dirty & 0x200000L) != 0L && mapThemeResources != null ? mapThemeResources.getMapScoutCoyoteDistance() : null;
            radiusDrawable = (0x400000L & dirty) != 0L && mapThemeResources != null ? mapThemeResources.getMapScoutCoyoteRadius() : null;
        } else {
            distanceDrawable = null;
            radiusDrawable = null;
        }
        long iconDirty = dirty & 0x70403L;
        // Example: isAvailable true sets 0x400000, so radiusDrawable is loaded and shown while
        // distanceDrawable stays null.
        Drawable iconDrawable = iconDirty != 0L ? available ? radiusDrawable : distanceDrawable : null;
        // View.setAlpha needs API level 11, so older builds skip the fade. The same alpha goes to
        // all five views.
        if ((dirty & 0x40081L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            ((AppCompatTextView) super.header).setAlpha(alpha);
            super.icon.setAlpha(alpha);
            super.label.setAlpha(alpha);
            super.leftIcon.setAlpha(alpha);
            this.iconView.setAlpha(alpha);
        }
        if ((0x40021L & dirty) != 0L) {
            TextViewBinding.setTextIfChanged((AppCompatTextView) super.header, speedText);
        }
        if ((dirty & 0x44002L) != 0L) {
            ((AppCompatTextView) super.header).setTextColor(scoutColor);
            super.label.setTextColor(scoutColor);
        }
        if ((dirty & 0x48002L) != 0L) {
            super.icon.setImageDrawable(coyoteDrawable);
        }
        if ((0x40241L & dirty) != 0L) {
            AppCompatTextView labelView = super.label;
            // The label combines the distance text and its unit, using the s20 dimension from the
            // label's own resources and a final argument of 0.
            TextViewUtils.setStyledText(labelView, distanceText, scoutUnit, labelView.getResources().getDimension(R.dimen.s20), 0.0F);
        }
        if ((dirty & 0x40103L) != 0L) {
            // The stars depend on the theme as well as the value, hence the 0x2 bit in their mask.
            ExpertScoutBinding.setScoutStars(super.leftIcon, scoutValue, mapThemeResources);
        }
        if ((dirty & 0x40802L) != 0L) {
            // The left gauge's background is the track color of the theme's ArcProgressColors, or
            // 0 when the theme or its colors are missing.
            this.arcProgressLeft.setBackground(new ColorDrawable(arcBackgroundColor));
        }
        if (primaryArcDirty != 0L) {
            this.arcProgressLeft.applyStyle(volumeThresholds, arcProgressColors);
        }
        if ((dirty & 0x40025L) != 0L) {
            // The speed text with the AppConfig drives the left gauge; the distance text with the
            // AppConfig drives the right one below.
            ExpertScoutBinding.setProgressValue(this.arcProgressLeft, speedText, appConfig);
        }
        if (iconDirty != 0L) {
            this.iconView.setImageDrawable(iconDrawable);
        }
        if (secondaryArcDirty != 0L) {
            this.arcProgressRight.applyStyle(volumeThresholds2, arcProgressColors);
        }
        if ((0x40045L & dirty) != 0L) {
            ExpertScoutBinding.setProgressFromStep(this.arcProgressRight, distanceText, appConfig);
        }
        if ((dirty & 0x42002L) != 0L) {
            // Both dividers use the theme's expert mode background color converted to a drawable.
            ViewBindingAdapter.setBackground(this.dividerTop, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerColor));
        }
        // The footer is cast to AdjustableImageView to receive the landscape mask drawable.
        if ((dirty & 0x41002L) != 0L) {
            ((AdjustableImageView) super.footer).setImageDrawable(maskDrawable);
        }
    }
}
