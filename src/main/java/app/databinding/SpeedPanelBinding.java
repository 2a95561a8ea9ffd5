/*
 * Binds a speed panel layout to theme resources and a speed panel view model. It drives the speed
 * and limit texts, the tunnel and no-GPS icons, and a normal or overspeed panel image. Setters and
 * observed-field callbacks OR bits into dirtyFlags under the object lock and request a rebind.
 * executeBindings snapshots and clears the mask, reads only the values whose bits are set, and
 * writes only the affected views. Local field 0 observes the theme object and field 1 the view
 * model, and each setter moves its observer with updateRegistration.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import com.fenlerix.android.R;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import app.binding.BindingTags;
import eta.ThemedImageProvider;

public final class SpeedPanelBinding
      extends AbstractSpeedPanelBinding {
  private final ImageView tunnelIcon;

  private final ImageView noGpsIcon;

  /**
   * Starts at -1 so pending work is reported before invalidateAll runs. Setters and callbacks use
   * bits up to 0x8000, and 0x10000 marks a full invalidation. Higher bits are only set on the
   * local copy in executeBindings to record which branch a condition took.
   */
  private long dirtyFlags = -1;

  public SpeedPanelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private SpeedPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Mapped views 5, 6, 2 and 1 go to the base class. Views 3 and 4 are kept here, and view 0 is
    // only cleared of its tag.
    super(bindingComponent, root, (View) bindings[5], (View) bindings[6], (View) bindings[2], (View) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tunnelIcon = (ImageView) bindings[3];
    this.tunnelIcon.setTag(null);
    this.noGpsIcon = (ImageView) bindings[4];
    this.noGpsIcon.setTag(null);
    this.autoAccept.setTag(null);
    this.outlinedLimitSpeed.setTag(null);
    this.speedPanelAlertLayout.setTag(null);
    this.speedPanelProgress.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // Sets only 0x10000, which every mask in executeBindings contains, so the first pass binds
    // every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 65536;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match the updateRegistration slots: 0 for the theme object and 1 for the view model.
    // Any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeDeclarationStyleViewModel((MapThemeResources) object, fieldId);
      case 1 :
        return onChangeSpeedPanelViewModel((SpeedPanelViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDeclarationStyleViewModel(MapThemeResources declarationStyleViewModel, int fieldId) {
    // Field id 0 is the data binding signal that all properties changed. Each other id marks one
    // theme lookup, for example 258 sets 0x8 and only the shadow drawable (mask 0x10009) is
    // re-read. Ids 239 and 255 both feed the panel image mask 0x10433.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1l;
      }
      return true;
    }
    else if (fieldId == 258) {
      synchronized(this) {
          dirtyFlags |= 0x8l;
      }
      return true;
    }
    else if (fieldId == 239) {
      synchronized(this) {
          dirtyFlags |= 0x10l;
      }
      return true;
    }
    else if (fieldId == 255) {
      synchronized(this) {
          dirtyFlags |= 0x20l;
      }
      return true;
    }
    else if (fieldId == 260) {
      synchronized(this) {
          dirtyFlags |= 0x40l;
      }
      return true;
    }
    else if (fieldId == 257) {
      synchronized(this) {
          dirtyFlags |= 0x80l;
      }
      return true;
    }
    else if (fieldId == 253) {
      synchronized(this) {
          dirtyFlags |= 0x100l;
      }
      return true;
    }
    else if (fieldId == 254) {
      synchronized(this) {
          dirtyFlags |= 0x200l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSpeedPanelViewModel(SpeedPanelViewModel SpeedPanelViewModel, int fieldId) {
    // Each id marks one expression, traced through the masks below. 653 marks the panel image, 992
    // tunnel state, 622 GPS state, 929 speed text, 930 limit text and 897 limit visibility.
    // Unknown ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2l;
      }
      return true;
    }
    else if (fieldId == 653) {
      synchronized(this) {
          dirtyFlags |= 0x400l;
      }
      return true;
    }
    else if (fieldId == 992) {
      synchronized(this) {
          dirtyFlags |= 0x800l;
      }
      return true;
    }
    else if (fieldId == 622) {
      synchronized(this) {
          dirtyFlags |= 0x1000l;
      }
      return true;
    }
    else if (fieldId == 929) {
      synchronized(this) {
          dirtyFlags |= 0x2000l;
      }
      return true;
    }
    else if (fieldId == 930) {
      synchronized(this) {
          dirtyFlags |= 0x4000l;
      }
      return true;
    }
    else if (fieldId == 897) {
      synchronized(this) {
          dirtyFlags |= 0x8000l;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (956 == variableId) {
      setDeclarationStyleViewModel((MapThemeResources) variable);
    }
    else if (940 == variableId) {
      // The value is only stored: it gets no dirty bit, no rebind and no observer, and
      // executeBindings never reads it.
      this.speedLimixViewModel = (SpeedLimitDeclarationViewModel2) variable;
    }
    else if (942 == variableId) {
      setViewModel((SpeedPanelViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(SpeedPanelViewModel SpeedPanelViewModel) {
    // Moves observation under local id 1 to the new view model before storing it, so its property
    // changes arrive through onChangeSpeedPanelViewModel.
    updateRegistration(1, SpeedPanelViewModel);
    this.view_model = SpeedPanelViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(942);
    requestRebind();
  }

  @Override
  public void setDeclarationStyleViewModel(MapThemeResources DeclarationStyleViewModel) {
    updateRegistration(0, DeclarationStyleViewModel);
    this.item_view_model = DeclarationStyleViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // A setter that fires during this pass sets its bit again on the field and causes another
      // pass, so the change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each bit of dirtyFlags marks the binding expressions to re-evaluate.
    // field: declarationStyleViewModel
    ThemedImageProvider declarationStyleViewModel = this.item_view_model;
    // field: speedPanelViewModel
    SpeedPanelViewModel speedPanelViewModel = this.view_model;
    Drawable defaultPanelDrawable = null;
    int speedTextVisibility = 0;
    int speedTextColor;
    Drawable tunnelDrawable;
    Drawable noGpsDrawable;
    int speedLimitTextColor;
    Drawable shadowDrawable;
    // Each theme lookup runs only when the theme object (0x1), its own field bit or a full
    // invalidation is set. A null theme gives null drawables and colour 0.
    if ((dirtyFlags & 0x103c9l) != 0) {
      speedTextColor = (dirtyFlags & 0x10101l) != 0 && declarationStyleViewModel != null ? declarationStyleViewModel.getColor(R.color.ExpertSpeedColor) : 0;
      tunnelDrawable = (dirtyFlags & 0x10041l) != 0 && declarationStyleViewModel != null ? declarationStyleViewModel.getDrawable(R.drawable.expert_speed_panel_tunnel) : null;
      noGpsDrawable = (dirtyFlags & 0x10081l) != 0 && declarationStyleViewModel != null ? declarationStyleViewModel.getDrawable(R.drawable.expert_speed_panel_no_gps) : null;
      speedLimitTextColor = (dirtyFlags & 0x10201l) != 0 && declarationStyleViewModel != null ? declarationStyleViewModel.getColor(R.color.ExpertSpeedLimitColor) : 0;
      shadowDrawable = (dirtyFlags & 0x10009l) != 0 && declarationStyleViewModel != null ? declarationStyleViewModel.getDrawable(R.drawable.expert_speed_panel_shadow) : null;
    } else {
      shadowDrawable = null;
      tunnelDrawable = null;
      noGpsDrawable = null;
      speedTextColor = 0;
      speedLimitTextColor = 0;
    }
    boolean notInTunnel;
    boolean speedPanelViewModelOverspeed;
    int noGpsIconVisibility;
    boolean speedPanelViewModelGpsLost;
    String speedPanelViewModelSpeedLimitText;
    String speedPanelViewModelSpeedText;
    int tunnelIconVisibility;
    int speedLimitVisibility;
    if ((dirtyFlags & 0x1fc33l) != 0) {
      // Mask 0x11002 covers a full invalidation, field 622 and a new view model. Lost GPS makes
      // the no-GPS icon VISIBLE (0); otherwise it is GONE (8).
      long gpsLostFlags = dirtyFlags & 0x11002l;
      if (gpsLostFlags != 0) {
        if (speedPanelViewModel != null) {
          speedPanelViewModelGpsLost = speedPanelViewModel.isGpsLost();
        } else {
          speedPanelViewModelGpsLost = false;
        }
        if (gpsLostFlags != 0) {
          if (speedPanelViewModelGpsLost) {
            dirtyFlags |= 0x4000000l;
          } else {
            dirtyFlags |= 0x2000000l;
          }
        }
        noGpsIconVisibility = speedPanelViewModelGpsLost ? 0 : 8;
      } else {
        noGpsIconVisibility = 0;
        speedPanelViewModelGpsLost = false;
      }
      speedPanelViewModelSpeedLimitText = (dirtyFlags & 0x14002l) != 0 && speedPanelViewModel != null ? speedPanelViewModel.getSpeedLimitText() : null;
      speedPanelViewModelSpeedText = (dirtyFlags & 0x12002l) != 0 && speedPanelViewModel != null ? speedPanelViewModel.getSpeedText() : null;
      // Tunnel state feeds two outputs: the tunnel icon (mask 0x10802) and speed text visibility
      // (mask 0x11802, which adds GPS bit 0x1000). It is read if either output needs it.
      if ((dirtyFlags & 0x11802l) != 0) {
        boolean speedPanelViewModelInTunnel;
        if (speedPanelViewModel != null) {
          speedPanelViewModelInTunnel = speedPanelViewModel.isInTunnelWithoutGps();
        } else {
          speedPanelViewModelInTunnel = false;
        }
        if ((dirtyFlags & 0x10802l) != 0) {
          dirtyFlags |= speedPanelViewModelInTunnel ? 1048576l : 524288l;
        }
        notInTunnel = !speedPanelViewModelInTunnel;
        if ((dirtyFlags & 0x11802l) != 0) {
          if (notInTunnel) {
            dirtyFlags |= 0x1000000l;
          } else {
            dirtyFlags |= 0x800000l;
          }
        }
        // For example, isInTunnelWithoutGps true gives 0 (VISIBLE). The icon is GONE only outside
        // that state.
        tunnelIconVisibility = (dirtyFlags & 0x10802l) != 0 && !speedPanelViewModelInTunnel ? 8 : 0;
      } else {
        tunnelIconVisibility = 0;
        notInTunnel = false;
      }
      long speedLimitFlags = dirtyFlags & 0x18002l;
      if (speedLimitFlags != 0) {
        boolean speedPanelViewModelSpeedLimitVisible;
        if (speedPanelViewModel != null) {
          speedPanelViewModelSpeedLimitVisible = speedPanelViewModel.isSpeedLimitVisible();
        } else {
          speedPanelViewModelSpeedLimitVisible = false;
        }
        if (speedLimitFlags != 0) {
          dirtyFlags |= speedPanelViewModelSpeedLimitVisible ? 262144l : 131072l;
        }
        if (!speedPanelViewModelSpeedLimitVisible) {
          speedLimitVisibility = 8;
        } else {
          speedLimitVisibility = 0;
        }
      } else {
        speedLimitVisibility = 0;
      }
      // Only branch bit 0x400000 or 0x200000 is recorded here. The drawable for the chosen branch
      // alone is fetched further down.
      long overspeedFlags = dirtyFlags & 0x10433l;
      if (overspeedFlags != 0) {
        if (speedPanelViewModel != null) {
          speedPanelViewModelOverspeed = speedPanelViewModel.shouldShowOverspeedTutor();
        } else {
          speedPanelViewModelOverspeed = false;
        }
        if (overspeedFlags != 0) {
          if (speedPanelViewModelOverspeed) {
            dirtyFlags |= 0x400000l;
          } else {
            dirtyFlags |= 0x200000l;
          }
        }
      } else {
        speedPanelViewModelOverspeed = false;
      }
    } else {
      speedPanelViewModelSpeedLimitText = null;
      speedPanelViewModelSpeedText = null;
      noGpsIconVisibility = 0;
      speedPanelViewModelGpsLost = false;
      tunnelIconVisibility = 0;
      speedLimitVisibility = 0;
      notInTunnel = false;
      speedPanelViewModelOverspeed = false;
    }
    // the speed text is shown only outside a tunnel and with GPS available
    boolean speedTextShown;
    // Bit 0x1000000 was set above only when not in a tunnel, so GPS state is read again just for
    // that case. For example, not in a tunnel with GPS lost gives speedTextShown false.
    if ((dirtyFlags & 0x1000000l) != 0) {
      if (speedPanelViewModel != null) {
        speedPanelViewModelGpsLost = speedPanelViewModel.isGpsLost();
      }
      if ((dirtyFlags & 0x11002l) != 0) {
        if (speedPanelViewModelGpsLost) {
          dirtyFlags |= 0x4000000l;
        } else {
          dirtyFlags |= 0x2000000l;
        }
      }
      speedTextShown = !speedPanelViewModelGpsLost;
    } else {
      speedTextShown = false;
    }
    Drawable overspeedPanelDrawable;
    Drawable panelDrawable;
    // Only the drawable of the branch taken is looked up, so the theme is never asked for the
    // unused panel image.
    if ((dirtyFlags & 0x600000l) != 0) {
      overspeedPanelDrawable = (dirtyFlags & 0x400000l) != 0 && declarationStyleViewModel != null ? declarationStyleViewModel.getDrawable(R.drawable.expert_speed_panel_overspeed) : null;
      panelDrawable = (dirtyFlags & 0x200000l) != 0 && declarationStyleViewModel != null ? declarationStyleViewModel.getDrawable(R.drawable.expert_speed_panel) : null;
    } else {
      panelDrawable = null;
      overspeedPanelDrawable = null;
    }
    // The null defaultPanelDrawable is chosen only when mask 0x10433 is clear, and then the image
    // view is not written, because the write uses the same mask.
    Drawable speedPanelDrawable = (dirtyFlags & 0x10433l) != 0 ? speedPanelViewModelOverspeed ? overspeedPanelDrawable : panelDrawable : defaultPanelDrawable;
    long speedTextFlags = dirtyFlags & 0x11802l;
    if (speedTextFlags != 0) {
      // Tunnel state overrides GPS state, so the speed text is VISIBLE (0) only outside a tunnel
      // with GPS available, and GONE (8) otherwise. speedTextVisibility keeps its initial 0 when
      // this mask is clear.
      if (!notInTunnel) {
        speedTextShown = false;
      }
      if (speedTextFlags != 0) {
        dirtyFlags |= speedTextShown ? 268435456l : 134217728l;
      }
      if (!speedTextShown) {
        speedTextVisibility = 8;
      }
    }
    if ((dirtyFlags & 0x10041l) != 0) {
      this.tunnelIcon.setImageDrawable(tunnelDrawable);
    }
    if ((dirtyFlags & 0x10802l) != 0) {
      this.tunnelIcon.setVisibility(tunnelIconVisibility);
    }
    if ((dirtyFlags & 0x10081l) != 0) {
      this.noGpsIcon.setImageDrawable(noGpsDrawable);
    }
    if ((dirtyFlags & 0x11002l) != 0) {
      this.noGpsIcon.setVisibility(noGpsIconVisibility);
    }
    if ((dirtyFlags & 0x12002l) != 0) {
      // autoAccept is cast to TextView here, so the view passed in that slot must be a TextView.
      TextViewBinding.setTextIfChanged((TextView) this.autoAccept, speedPanelViewModelSpeedText);
    }
    if ((dirtyFlags & 0x10101l) != 0) {
      ((TextView) this.autoAccept).setTextColor(speedTextColor);
    }
    if ((dirtyFlags & 0x11802l) != 0) {
      ((TextView) this.autoAccept).setVisibility(speedTextVisibility);
    }
    if ((dirtyFlags & 0x14002l) != 0) {
      TextViewBinding.setTextIfChanged((TextView) this.outlinedLimitSpeed, speedPanelViewModelSpeedLimitText);
    }
    if ((dirtyFlags & 0x10201l) != 0) {
      ((TextView) this.outlinedLimitSpeed).setTextColor(speedLimitTextColor);
    }
    if ((dirtyFlags & 0x18002l) != 0) {
      ((TextView) this.outlinedLimitSpeed).setVisibility(speedLimitVisibility);
    }
    // The alert layout and progress slots are cast to ImageView, so the views passed in those
    // slots must be ImageViews.
    if ((dirtyFlags & 0x10433l) != 0) {
      ((ImageView) this.speedPanelAlertLayout).setImageDrawable(speedPanelDrawable);
    }
    if ((dirtyFlags & 0x10009l) != 0) {
      ((ImageView) this.speedPanelProgress).setImageDrawable(shadowDrawable);
    }
  }
}
