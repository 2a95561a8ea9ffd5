/*
 * Binds a scout status panel (texts, star rank, coyote icon, two arc gauges and divider colours)
 * from a ScoutInfoViewModel, a MapThemeResources theme, an AppConfig and two VolumeThresholds
 * styles. Setters and observed property changes OR bits into dirtyFlags under the object lock and
 * request a rebind. executeBindings then takes and clears those bits, reads only the values they
 * cover and writes only the views that depend on them. Only the info view model and the theme are
 * observed, in slots 0 and 1, so changes inside the other three objects show only when their
 * setters run again.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.view.ArcProgress;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.config.AppConfig;
import app.thresholds.VolumeThresholds;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;
import eta.ArcProgressColors;
import scout.ScoutInfoViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class ExpertScoutBinding extends StatusPanelBinding {
  /**
   * Layout ids of the two guidelines, which have no binding expressions, mapped to their slots (11
   * and 12) in the array that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.expert_scout_distance_guideline, 11);
    sViewsWithIds.put(R.id.expert_scout_count_guideline, 12);
  }

  private final ArcProgress countArc;

  private final ArcProgress distanceArc;

  private final View leftDivider;

  private final View rightDivider;

  /**
   * Pending-change bits, guarded by this object's lock. 0x1 to 0x10 follow the five setters, 0x20
   * to 0x400 the info view model's properties, and 0x800 to 0x20000 the theme's properties.
   * 0x40000 means rebind everything, and 0x80000 to 0x400000 are set only in executeBindings's
   * local copy.
   */
  private long dirtyFlags;

  public ExpertScoutBinding(final DataBindingComponent collector,
      final View root) {
    // mapBindings walks the inflated layout and returns 13 views: the tagged views at their
    // binding indexes plus the two guidelines from sViewsWithIds.
    this(collector, root, mapBindings(collector, root, 13, null, sViewsWithIds));
  }

  // Receives the views already mapped from the layout.
  private ExpertScoutBinding(final DataBindingComponent collector, final View root,
      final Object[] views) {
    super(collector, root, (View) views[6], (ImageView) views[7], null, (TextView) views[9],
        (ImageView) views[8], (ImageView) views[10], (View) views[5]);
    final Guideline countGuideline = (Guideline) views[12];
    final Guideline distanceGuideline = (Guideline) views[11];
    this.dirtyFlags = -1L;
    // Clears the tags that mapBindings used to locate each bound view.
    this.header.setTag(null);
    this.icon.setTag(null);
    this.caption.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    ((ConstraintLayout) views[0]).setTag(null);
    this.distanceArc = (ArcProgress) views[1];
    this.distanceArc.setTag(null);
    this.countArc = (ArcProgress) views[2];
    this.countArc.setTag(null);
    this.leftDivider = (View) views[3];
    this.leftDivider.setTag(null);
    this.rightDivider = (View) views[4];
    this.rightDivider.setTag(null);
    this.footer.setTag(null);
    // Storing this binding on the root view under the dataBinding key lets code holding only the
    // view get the binding back.
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40000 (262144) is part of every mask that gates a view write in executeBindings, so the
      // next pass refreshes all views. Any bits set earlier are discarded.
      dirtyFlags = 262144L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the bits in one locked step means a change that lands during this pass
    // sets fresh bits and gets a new rebind instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Each variable is read once, so every use below in this pass sees the same object.
    final ScoutInfoViewModel infoViewModel = this.mInfoViewModel;
    final AppConfig statusViewModel = this.mStatusViewModel;
    final MapThemeResources themeResources = this.mResources;
    final VolumeThresholds primaryButtonViewModel = this.mPrimaryButtonViewModel;
    final VolumeThresholds secondaryButtonViewModel = this.mSecondaryButtonViewModel;
    int mapScoutColor = 0;
    String scoutDistanceText;
    boolean available;
    float alpha;
    String speedText;
    int scoutValue;
    String scoutUnit;
    // 0x707E7 joins all bits behind info-derived values. Each write below is gated by a subset of
    // them, so the defaults in the else branch never reach a view.
    if ((0x707E7L & dirtyFlags) != 0x0L) {
      // A value is fetched only when a bit it depends on is set. A null info view model gives null
      // texts, rank 0 and false flags.
      if ((dirtyFlags & 0x40245L) != 0x0L && infoViewModel != null) {
        scoutDistanceText = infoViewModel.getScoutDistanceText();
      } else {
        scoutDistanceText = null;
      }
      speedText = (dirtyFlags & 0x40025L) != 0x0L && infoViewModel != null
          ? infoViewModel.getSpeedText() : null;
      scoutValue = (dirtyFlags & 0x40103L) != 0x0L && infoViewModel != null
          ? infoViewModel.getScoutValue() : 0;
      scoutUnit = (dirtyFlags & 0x40241L) != 0x0L && infoViewModel != null
          ? infoViewModel.getScoutUnit() : null;
      final long availableDirty = 0x70403L & dirtyFlags;
      if (availableDirty != 0x0L) {
        if (infoViewModel != null) {
          available = infoViewModel.isAvailable();
        } else {
          available = false;
        }
        // The availability result is recorded as 0x400000 (available) or 0x200000 (not) in the
        // local copy, so the drawable step below loads only the drawable the right icon will show.
        if (availableDirty != 0x0L) {
          if (available) {
            dirtyFlags |= 0x400000L;
          } else {
            dirtyFlags |= 0x200000L;
          }
        }
      } else {
        available = false;
      }
      final long enabledDirty = dirtyFlags & 0x40081L;
      if (enabledDirty != 0x0L) {
        boolean enabled;
        if (infoViewModel != null) {
          enabled = infoViewModel.isEnabled();
        } else {
          enabled = false;
        }
        if (enabledDirty != 0x0L) {
          dirtyFlags |= enabled ? 0x100000L : 0x80000L;
        }
        // Enabled sets the five panel views to 0.25 alpha. Not enabled, or a null info view model,
        // gives 1.0.
        if (enabled) {
          alpha = 0.25f;
        } else {
          alpha = 1.0f;
        }
      } else {
        // This 0.0 is never applied: the alpha writes are gated by the same 0x40081 bits, which
        // were zero here.
        alpha = 0.0f;
      }
    } else {
      alpha = 0.0f;
      available = false;
      scoutValue = 0;
      scoutDistanceText = null;
      speedText = null;
      scoutUnit = null;
    }
    Drawable icon;
    Drawable mask;
    ArcProgressColors scoutInfoColors;
    int textColor;
    int backgroundColor;
    // A theme getter runs only when the theme was replaced (0x2), one of its observed properties
    // changed, or on a full rebind.
    if ((dirtyFlags & 0x4F91BL) != 0x0L) {
      textColor = (dirtyFlags & 0x44002L) != 0x0L && themeResources != null
          ? themeResources.getMapScoutColor() : 0;
      backgroundColor = (dirtyFlags & 0x41002L) != 0x0L && themeResources != null
          ? themeResources.getExpertModeBackgroundColor() : 0;
      icon = (dirtyFlags & 0x48002L) != 0x0L && themeResources != null
          ? themeResources.getDrawable(R.drawable.expert_scout_coyote) : null;
      mask = (dirtyFlags & 0x42002L) != 0x0L && themeResources != null
          ? themeResources.getDrawable(R.drawable.expert_scout_mask) : null;
      // 0x4081A also holds the primary and secondary style bits (0x8, 0x10), because restyling
      // either arc needs the colours fetched again.
      if ((dirtyFlags & 0x4081AL) != 0x0L) {
        if (themeResources != null) {
          scoutInfoColors = themeResources.getScoutInfoColors();
        } else {
          scoutInfoColors = null;
        }
        if ((dirtyFlags & 0x40802L) != 0x0L && scoutInfoColors != null) {
          // mapScoutColor stays 0 when no colours are available, so the arc background then
          // becomes transparent.
          mapScoutColor = scoutInfoColors.getTrackColor();
        }
      } else {
        scoutInfoColors = null;
      }
    } else {
      textColor = 0;
      mapScoutColor = 0;
      backgroundColor = 0;
      mask = null;
      scoutInfoColors = null;
      icon = null;
    }
    final long primaryArcDirty = dirtyFlags & 0x4080AL;
    final long secondaryArcDirty = dirtyFlags & 0x40812L;
    Drawable coyoteDistance;
    Drawable mapScoutCoyoteRadius;
    // Bits 0x200000 and 0x400000 arise only from the availability step above, so these drawables
    // load only on a pass that recomputed availability.
    if ((dirtyFlags & 0x600000L) != 0x0L) {
      coyoteDistance = (dirtyFlags & 0x200000L) != 0x0L && themeResources != null
          ? themeResources.getMapScoutCoyoteDistance() : null;
      mapScoutCoyoteRadius = (dirtyFlags & 0x400000L) != 0x0L && themeResources != null
          ? themeResources.getMapScoutCoyoteRadius() : null;
    } else {
      coyoteDistance = null;
      mapScoutCoyoteRadius = null;
    }
    final long scoutIconDirty = dirtyFlags & 0x70403L;
    // Example: available true sets 0x400000, so only mapScoutCoyoteRadius is loaded and shown.
    // False shows the coyote distance drawable instead.
    final Drawable scoutDrawable = scoutIconDirty != 0x0L
        ? available ? mapScoutCoyoteRadius : coyoteDistance : null;
    // View.setAlpha exists from API 11 onward, hence the build check.
    if ((dirtyFlags & 0x40081L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
      this.header.setAlpha(alpha);
      this.icon.setAlpha(alpha);
      this.caption.setAlpha(alpha);
      this.leftIcon.setAlpha(alpha);
      this.rightIcon.setAlpha(alpha);
    }
    if ((0x40021L & dirtyFlags) != 0x0L) {
      TextViewBinding.setTextIfChanged((TextView) this.header, speedText);
    }
    if ((dirtyFlags & 0x44002L) != 0x0L) {
      ((TextView) this.header).setTextColor(textColor);
      this.caption.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x48002L) != 0x0L) {
      this.icon.setImageDrawable(icon);
    }
    if ((0x40041L & dirtyFlags) != 0x0L) {
      TextViewBinding.setTextIfChanged(this.caption, scoutDistanceText);
    }
    // This runs after the plain caption text on passes where both masks match, so the styled call
    // acts on the caption last.
    if ((0x40241L & dirtyFlags) != 0x0L) {
      final TextView label = this.caption;
      TextViewUtils.setStyledText(label, scoutDistanceText, scoutUnit, label.getResources().getDimension(R.dimen.s20), 0.0f);
    }
    if ((dirtyFlags & 0x40103L) != 0x0L) {
      // The stars are redrawn when the rank or the theme changes, because their drawables come
      // from the theme.
      setScoutStars(this.leftIcon, scoutValue, themeResources);
    }
    if (scoutIconDirty != 0x0L) {
      this.rightIcon.setImageDrawable(scoutDrawable);
    }
    if ((dirtyFlags & 0x40802L) != 0x0L) {
      this.distanceArc.setBackground(new ColorDrawable(mapScoutColor));
    }
    if (primaryArcDirty != 0x0L) {
      // applyStyle takes the primary thresholds plus the shared arc colours. The count arc below
      // uses the secondary thresholds the same way.
      this.distanceArc.applyStyle(primaryButtonViewModel, scoutInfoColors);
    }
    if ((dirtyFlags & 0x40025L) != 0x0L) {
      // The distance arc's progress comes from the speed text. The count arc's progress comes from
      // the scout distance text.
      setProgressValue(this.distanceArc, speedText, statusViewModel);
    }
    if (secondaryArcDirty != 0x0L) {
      this.countArc.applyStyle(secondaryButtonViewModel, scoutInfoColors);
    }
    if ((0x40045L & dirtyFlags) != 0x0L) {
      setProgressFromStep(this.countArc, scoutDistanceText, statusViewModel);
    }
    if ((dirtyFlags & 0x41002L) != 0x0L) {
      ViewBindingAdapter.setBackground(this.leftDivider, Converters.convertColorToDrawable(backgroundColor));
      ViewBindingAdapter.setBackground(this.rightDivider, Converters.convertColorToDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0x42002L) != 0x0L) {
      ((ImageView) this.footer).setImageDrawable(mask);
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean handled = false;
    // Slot 0 is the info view model and slot 1 the theme, matching the updateRegistration calls in
    // their setters. Field id 0 means the whole object changed and sets the setter's bit. Each
    // other known id sets its own bit, while an unknown id or slot returns false, so no rebind is
    // scheduled.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      final MapThemeResources changedResources = (MapThemeResources) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 0x2L;
        }
      } else if (fieldId == 245) {
        synchronized (this) {
          this.dirtyFlags |= 0x800L;
        }
      } else if (fieldId == 238) {
        synchronized (this) {
          this.dirtyFlags |= 0x1000L;
        }
      } else if (fieldId == 247) {
        synchronized (this) {
          this.dirtyFlags |= 0x2000L;
        }
      } else if (fieldId == 499) {
        synchronized (this) {
          this.dirtyFlags |= 0x4000L;
        }
      } else if (fieldId == 246) {
        synchronized (this) {
          this.dirtyFlags |= 0x8000L;
        }
      } else if (fieldId == 502) {
        synchronized (this) {
          this.dirtyFlags |= 0x10000L;
        }
      } else {
        if (fieldId != 501) {
          return handled;
        }
        synchronized (this) {
          this.dirtyFlags |= 0x20000L;
        }
      }
      return true;
    }
    final ScoutInfoViewModel changedInfo = (ScoutInfoViewModel) object;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
    } else if (fieldId == 792) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
      }
    } else if (fieldId == 796) {
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
      }
    } else if (fieldId == 302) {
      synchronized (this) {
        this.dirtyFlags |= 0x80L;
      }
    } else if (fieldId == 802) {
      synchronized (this) {
        this.dirtyFlags |= 0x100L;
      }
    } else if (fieldId == 799) {
      synchronized (this) {
        this.dirtyFlags |= 0x200L;
      }
    } else {
      if (fieldId != 1049) {
        return handled;
      }
      synchronized (this) {
        this.dirtyFlags |= 0x400L;
      }
    }
    return true;
  }

  @Override
  public void setInfoViewModel(final ScoutInfoViewModel infoViewModel) {
    // Moves observation in slot 0 to the new object and drops the old one. Null just stops
    // observing.
    this.updateRegistration(0, infoViewModel);
    this.mInfoViewModel = infoViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(801);
    this.requestRebind();
  }

  @Override
  public void setPrimaryButtonViewModel(
      final VolumeThresholds primaryButtonViewModel) {
    // Not registered for observation, so changes inside this object are seen only when a setter is
    // called again. The same holds for the secondary style and the config.
    this.mPrimaryButtonViewModel = primaryButtonViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    }
    this.notifyPropertyChanged(793);
    this.requestRebind();
  }

  @Override
  public void setResources(final MapThemeResources themeResources) {
    this.updateRegistration(1, themeResources);
    this.mResources = themeResources;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(957);
    this.requestRebind();
  }

  @Override
  public void setSecondaryButtonViewModel(
      final VolumeThresholds secondaryButtonViewModel) {
    this.mSecondaryButtonViewModel = secondaryButtonViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
    }
    this.notifyPropertyChanged(797);
    this.requestRebind();
  }

  @Override
  public void setStatusViewModel(final AppConfig statusViewModel) {
    this.mStatusViewModel = statusViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(795);
    this.requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // Dispatches by variable id, using the same ids each setter passes to notifyPropertyChanged.
    // An unknown id returns false and changes nothing.
    if (801 == variableId) {
      this.setInfoViewModel((ScoutInfoViewModel) variable);
    } else if (795 == variableId) {
      this.setStatusViewModel((AppConfig) variable);
    } else if (957 == variableId) {
      this.setResources((MapThemeResources) variable);
    } else if (793 == variableId) {
      this.setPrimaryButtonViewModel((VolumeThresholds) variable);
    } else {
      if (797 != variableId) {
        return false;
      }
      this.setSecondaryButtonViewModel((VolumeThresholds) variable);
    }
    return true;
  }

  // The three cases of the merged SharedUtils holder that this binding and ExpertScoutBinding2 use.

  /** Percentage of maxAttempts, clamped to 0..100; "--" gives 0. */
  static void setProgressValue(final ArcProgress pb, final String str, final AppConfig config) {
    // A null text or config leaves the arc's progress as it was.
    if (str == null || config == null) return;
    // Example: "30" with maxAttempts 60 gives 30*100/60 = 50, while "90" gives 150, which is
    // clamped to 100. Text that is neither an integer nor "--" makes parseInt throw, and a
    // maxAttempts of 0 divides by zero.
    pb.setProgress("--".equals(str) ? 0 : Math.max(Math.min(Integer.parseInt(str) * 100 / config.maxAttempts, 100), 0));
  }

  /**
   * Step 1 gives full progress, the last step (the source's whole kilometres) none; "--" gives 0. The step is the
   * scout distance in kilometres as the view model writes it ("0.9", "3.0").
   */
  static void setProgressFromStep(final ArcProgress pb, final String str, final AppConfig config) {
    if (str == null || config == null) return;
    // Example: with 11 whole kilometres, "3.0" gives 100 - 2.0*100/10 = 80. "1.0" gives 100,
    // "11.0" gives 0, and "0.5" gives 105, which is clamped to 100.
    pb.setProgress("--".equals(str) ? 0 : Math.max(Math.min(100 - (int) ((Float.parseFloat(str) - 1) * 100 / ((int) config.source.getWholeKilometers() - 1)), 100), 0));
  }

  static void setScoutStars(final ImageView target, final int scoutRank, final MapThemeResources drawables) {
    // A null theme keeps the current image. Ranks 1 to 3 pick the one, two or full star drawables,
    // and any other rank, 0 included, picks the empty stars.
    if (drawables == null) return;
    target.setImageDrawable(drawables.getDrawable(scoutRank == 1 ? R.drawable.expert_scout_stars_one
        : scoutRank == 2 ? R.drawable.expert_scout_stars_two
        : scoutRank == 3 ? R.drawable.expert_scout_stars_full : R.drawable.expert_scout_stars_empty));
  }
}
