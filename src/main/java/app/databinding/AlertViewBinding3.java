/*
 * Binds an alert's label text, vertical progress bar, tick marks and icon from a theme-resource
 * object, an alert view model and a highlighted flag. Setters and field-change callbacks only OR
 * bits into dirtyFlags under the object's lock and request a rebind. executeBindings later
 * snapshots and clears those bits, reads only the values whose bits are set, and writes only the
 * views whose inputs changed. Bit 0x10000, set by invalidateAll, stands for a full rebind and is
 * part of every mask, so the first pass after construction applies every value and the fixed
 * attributes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout;
import com.fenlerix.android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.view.FitBottomImageView;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.view.alert.AlertTicksView;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour;

import alert.MapThemeResources;
import alerting2.AlertFader;
import alerting2.AlertLayoutHelper;
import alert.icon.AlertIconState;
import app.icon2.ProgressBarBindings;
import com.fenlerix.android.alert.AlertDataBindingExtensions;

public final class AlertViewBinding3 extends AlertItemBindingBase {
  /**
   * Maps ids of views that have an id but no binding expression to slots 5 to 7 of the array from
   * mapBindings; slots 0 to 4 hold the bound views.
   */
  private static final SparseIntArray viewIdIndexes = new SparseIntArray();

  static {
    viewIdIndexes.put(R.id.main_alert_view_no_extra, 5);
    viewIdIndexes.put(R.id.alert_info_guideline_no_extra, 6);
    viewIdIndexes.put(R.id.alert_speed_panel_guideline_no_extra, 7);
  }

  /**
   * Pending-change bits: 0x1, 0x2 and 0x8 follow observed slots 0, 1 and 3; 0x10 is the
   * highlighted flag; 0x40 to 0x100 are single theme fields and 0x200 to 0x8000 single view-model
   * fields. Starting at -1 marks everything dirty until the constructor's invalidateAll sets just
   * 0x10000.
   */
  private long dirtyFlags = -1L;

  private final RoundedRectClippedFrameLayout alertRoot;

  public AlertViewBinding3(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills eight view slots, including those from viewIdIndexes; the null argument
    // means no included layouts are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
  }

  private AlertViewBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four local field slots, matching cases 0 to 3 in onFieldChange: theme object, view model,
    // mute view model and the view model's icon LiveData.
    super(bindingComponent, root, 4
        , (AutoResizeOutlineTextView) bindings[4]
        , (ColorizableProgressBar) bindings[1]
        , (AlertTicksView) bindings[2]
        , (FitBottomImageView) bindings[3]
        );
    // views with an id but without bindings
    final Guideline alertInfoGuideline = (Guideline) bindings[6];
    final Guideline alertSpeedPanelGuideline = (Guideline) bindings[7];
    final ConstraintLayout mainAlertView = (ConstraintLayout) bindings[5];
    // The tags only served to locate these views during mapBindings, so they are cleared once the
    // references are held.
    this.distanceText.setTag(null);
    this.progressBar.setTag(null);
    this.ticksView.setTag(null);
    this.iconImage.setTag(null);
    this.alertRoot = (RoundedRectClippedFrameLayout) bindings[0];
    this.alertRoot.setTag(null);
    // Tagging the root with this object lets the data-binding library look the binding up from its
    // root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
      // Replaces rather than ORs the bits, because 0x10000 alone is inside every mask in
      // executeBindings and recomputes all views.
      dirtyFlags = 0x10000L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the slot given to updateRegistration; returning true reports that the change
    // dirtied this binding.
    switch (localFieldId) {
        case 0 :
            return onChangeAlertData((MapThemeResources) object, fieldId);
        case 1 :
            return onChangeAlertViewModel((AlertViewModel) object, fieldId);
        case 2 :
            return onChangeAlertState((AlertMuteViewModel) object, fieldId);
        case 3 :
            return onChangeAlertViewModelIconLiveData((LiveData<AlertIconState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAlertData(MapThemeResources AlertData, int fieldId) {
    // Id 0 means the whole object changed and sets 0x1, which every theme-colour mask contains.
    // Ids 53, 54 and 38 set only 0x40, 0x80 or 0x100; for example, id 54 refreshes just the tick
    // colour under mask 0x10081.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 53) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 54) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 38) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlertViewModel(AlertViewModel AlertViewModel, int fieldId) {
    // Whole-model changes set 0x2, which every view-model mask contains. Other ids dirty one bit:
    // id 431 sets 0x4000, which only the label mask 0x14002 uses, and id 372 sets 0x8000 for the
    // fade under 0x18002.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 682) {
      synchronized (this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 686) {
      synchronized (this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 681) {
      synchronized (this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 213) {
      synchronized (this) {
        dirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 392) {
      synchronized (this) {
        dirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 431) {
      synchronized (this) {
        dirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 372) {
      synchronized (this) {
        dirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlertState(AlertMuteViewModel AlertState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Called when the observed icon LiveData emits; 0x8 reruns the icon block under mask 0x1000a,
   * which rereads the current value and drawable.
   */
  private boolean onChangeAlertViewModelIconLiveData(LiveData<AlertIconState> AlertViewModelIconLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Routes a generic variable id to its typed setter; any other id returns false.
    if (405 == variableId) {
      setHighlighted((Boolean) variable);
    }
    else if (956 == variableId) {
      setAlert((MapThemeResources) variable);
    }
    else if (61 == variableId) {
      setAlertViewModel((AlertViewModel) variable);
    }
    else if (49 == variableId) {
      setAlertState((AlertMuteViewModel) variable);
    }
    else if (36 == variableId) {
      setSecondaryAlert((AlertLayoutHelper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAlertViewModel(AlertViewModel AlertViewModel) {
    // Moves observation in slot 1 to the new model, so its field changes reach
    // onChangeAlertViewModel and the old model no longer triggers rebinds.
    updateRegistration(1, AlertViewModel);
    this.mAlertViewModel = AlertViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }
  @Override
  public void setHighlighted(boolean Highlighted) {
    // A primitive has nothing to observe, so it only marks 0x10, which drives the icon's
    // top-constraint target.
    this.mHighlighted = Highlighted;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(405);
    super.requestRebind();
  }
  @Override
  public void setAlert(MapThemeResources Alert) {
    // Observes the theme object in slot 0, then marks 0x1 so all theme colours are reread.
    updateRegistration(0, Alert);
    this.mAlert = Alert;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(956);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the bits under the lock, so a setter running during this pass sets fresh
    // bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Locals start as false, null or 0. With a null theme object or view model, colours and
    // progress stay 0, the label stays null and the icon stays empty.
    boolean AlertViewModelSpreadText = false;
    boolean highlighted = this.mHighlighted;
    java.lang.String AlertViewModelLabel = null;
    MapThemeResources alert = this.mAlert;
    boolean AlertViewModelIsQuarterDisplayed = false;
    AlertProgressBarBehaviour AlertViewModelProgressBarBehaviour = null;
    AlertViewModel alertViewModel = this.mAlertViewModel;
    int AlertViewModelProgressPercent = 0;
    int AlertViewModelProgressBarColor = 0;
    boolean AlertViewModelIsLabelDisplayed = false;
    boolean AlertViewModelIsInTunnelMode = false;
    boolean ticksViewShown = false;
    Drawable AlertViewModelIconLiveDataIconDrawable = null;
    LiveData<AlertIconState> AlertViewModelIconLiveData = null;
    AlertIconState AlertViewModelIconLiveDataValue = null;
    int AlertAlertProgressBackgroundColor = 0;
    int AlertAlertProgressTicksColor = 0;
    int AlertAlertHeaderTextColor = 0;
    int labelVisibility = 0;
    int labelViewFadeDurationMs = 0;
    int labelViewFadeDelayMs = 0;
    int alertSecondaryResId = 0;
    int quarterVisibility = 0;

    if ((dirtyFlags & 0x10010L) != 0) {
        if ((dirtyFlags & 0x10010L) != 0) {
            if(highlighted) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }


        // read highlighted ? alert_speed_panel_guideline_no_extra : main_alert_view_no_extra
        alertSecondaryResId = ((highlighted) ? (R.id.alert_speed_panel_guideline_no_extra) : (R.id.main_alert_view_no_extra));
    }
    // Each colour is read only when its own mask is dirty and the theme object is non-null. The
    // background mask 0x10e43 also holds the view-model progress bits, because bindProgressBar
    // needs this colour together with the model's values.
    if ((dirtyFlags & 0x10fc3L) != 0) {
        if ((dirtyFlags & 0x10081L) != 0 && alert != null) {
            AlertAlertProgressTicksColor = alert.getAlertProgressTicksColor();
        }
        if ((dirtyFlags & 0x10e43L) != 0 && alert != null) {
            AlertAlertProgressBackgroundColor = alert.getAlertProgressBackgroundColor();
        }
        if ((dirtyFlags & 0x10101L) != 0 && alert != null) {
            AlertAlertHeaderTextColor = alert.getAlertHeaderTextColor();
        }
    }
    if ((dirtyFlags & 0x1fe4bL) != 0) {



        if ((dirtyFlags & 0x14002L) != 0) {

                if(alertViewModel != null) {
                    // read alertViewModel.label
                    AlertViewModelLabel = alertViewModel.getLabel();
                }


                // a label with several words may use more than one line
                boolean AlertViewModelLabelContainsSpace = false;
                // A label with a space may wrap: "Speed camera" sets max lines to
                // Integer.MAX_VALUE, while "Camera" or a null label keeps 1.
                if(AlertViewModelLabel != null) {
                    AlertViewModelLabelContainsSpace = AlertViewModelLabel.contains(" ");
                }
                if((dirtyFlags & 0x14002L) != 0) {
                    if(AlertViewModelLabelContainsSpace) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                AlertViewModelSpreadText = AlertViewModelLabelContainsSpace;
        }
        // quarterDisplayed is reread when bit 0x1000 or 0x2000 changes. Its true branch sets local
        // bit 0x100000, and only that bit lets the tunnel-mode read below run.
        if ((dirtyFlags & 0x13002L) != 0) {

                if(alertViewModel != null) {
                    // read alertViewModel.quarterDisplayed
                    AlertViewModelIsQuarterDisplayed = alertViewModel.isQuarterDisplayed();
                }

            if((dirtyFlags & 0x13002L) != 0) {
                if(AlertViewModelIsQuarterDisplayed) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // The three progress values are read together when any of 0x200, 0x400, 0x800, theme bits
        // 0x1 or 0x40, or the model bit changes, since bindProgressBar takes them in one call.
        if ((dirtyFlags & 0x10e43L) != 0) {

                if(alertViewModel != null) {
                    // read alertViewModel.progressBarBehaviour
                    AlertViewModelProgressBarBehaviour = alertViewModel.getProgressBarBehaviour();
                    // read alertViewModel.progressPercent
                    AlertViewModelProgressPercent = alertViewModel.getProgressPercent();
                    // read alertViewModel.progressBarColor
                    AlertViewModelProgressBarColor = alertViewModel.getProgressBarColor();
                }
        }
        // Label visibility has no single-field bit; it changes only when the whole model is
        // replaced or on a full rebind.
        if ((dirtyFlags & 0x10002L) != 0) {

                if(alertViewModel != null) {
                    // read alertViewModel.labelDisplayed
                    AlertViewModelIsLabelDisplayed = alertViewModel.shouldDisplayLabel();
                }

            if((dirtyFlags & 0x10002L) != 0) {
                if(AlertViewModelIsLabelDisplayed) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // read alertViewModel.labelDisplayed ? View.VISIBLE : View.GONE
            labelVisibility = ((AlertViewModelIsLabelDisplayed) ? (View.VISIBLE) : (View.GONE));
        }
        // Fade timing is fixed at 2000 and 250, filled in only under mask 0x18002, the same mask
        // that guards the fade call.
        if ((dirtyFlags & 0x18002L) != 0) {
            if((dirtyFlags & 0x18002L) != 0) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x40000000L;
            }
            labelViewFadeDurationMs = 2000;
            labelViewFadeDelayMs = 250;
        }
        if ((dirtyFlags & 0x1000aL) != 0) {

                if(alertViewModel != null) {
                    // read alertViewModel.iconLiveData
                    AlertViewModelIconLiveData = alertViewModel.getIconLiveData();
                }
                // Points slot 3 at the current model's LiveData, so later emissions call
                // onChangeAlertViewModelIconLiveData; a null model unregisters it and leaves the
                // icon cleared.
                updateLiveDataRegistration(3, AlertViewModelIconLiveData);


                if(AlertViewModelIconLiveData != null) {
                    // read alertViewModel.iconLiveData.value
                    AlertViewModelIconLiveDataValue = AlertViewModelIconLiveData.getValue();
                }


                if(AlertViewModelIconLiveDataValue != null) {
                    // read alertViewModel.iconLiveData.value.drawable
                    AlertViewModelIconLiveDataIconDrawable = AlertViewModelIconLiveDataValue.getDrawable();
                }
        }
    }

    // Runs only if quarterDisplayed was true in this pass; otherwise tunnel mode is not read and
    // ticksViewShown stays false.
    if ((dirtyFlags & 0x100000L) != 0) {

                if(alertViewModel != null) {
                    // read alertViewModel.inTunnelMode
                    AlertViewModelIsInTunnelMode = alertViewModel.isInTunnelMode();
                }


                // read !alertViewModel.inTunnelMode
                ticksViewShown = !(AlertViewModelIsInTunnelMode);
    }
    // Ticks show only when the quarter is displayed and tunnel mode is off. Quarter true and
    // tunnel false gives VISIBLE; quarter true with tunnel true, or quarter false, gives GONE.
    if ((dirtyFlags & 0x13002L) != 0) {


                // read quarterDisplayed ? !alertViewModel.inTunnelMode : false
                ticksViewShown = ((AlertViewModelIsQuarterDisplayed) ? (ticksViewShown) : (false));
        if((dirtyFlags & 0x13002L) != 0) {
            if(ticksViewShown) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
        }

        quarterVisibility = ((ticksViewShown) ? (View.VISIBLE) : (View.GONE));
    }
    // Each view write uses the same mask as the values it reads, so views whose inputs did not
    // change are not touched.
    if ((dirtyFlags & 0x14002L) != 0) {

        TextViewBindingAdapter.setText(this.distanceText, AlertViewModelLabel);
        this.distanceText.setMaxLines(((AlertViewModelSpreadText) ? (java.lang.Integer.MAX_VALUE) : (1)));
    }
    if ((dirtyFlags & 0x10101L) != 0) {

        this.distanceText.setTextColor(AlertAlertHeaderTextColor);
    }
    if ((dirtyFlags & 0x10002L) != 0) {

        this.distanceText.setVisibility(labelVisibility);
    }
    // The outline reuses the progress background colour under the narrower mask 0x10041, so
    // view-model changes do not reapply it.
    if ((dirtyFlags & 0x10041L) != 0) {

        this.distanceText.setOutlineColor(AlertAlertProgressBackgroundColor);
    }
    // Fixed attributes are set only on a full rebind: outline width, vertical orientation, five
    // ticks sized from dimension resources, and rounding of the root's top corners.
    if ((dirtyFlags & 0x10000L) != 0) {
        // static attributes, applied on a full rebind only

        this.distanceText.setOutlineWidth(4f);
        this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
        this.ticksView.setTickCount(5);
        this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_height));
        this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(R.dimen.alert_progress_bar_tick_width));
        this.alertRoot.setCorners(RoundedRectDrawableUtils.Corner.TOP);
        this.alertRoot.setRadiusDp(4.8f);
    }
    if ((dirtyFlags & 0x18002L) != 0) {

        // Passes the label view, the current model and the fixed timings to AlertFader whenever
        // bit 0x8000, the model or a full rebind is dirty.
        AlertFader.fadeIn(this.distanceText, alertViewModel, labelViewFadeDurationMs, labelViewFadeDelayMs);
    }
    if ((dirtyFlags & 0x10e43L) != 0) {

        // Model progress, model colour and theme background colour go in one call, so a change to
        // any of them rebinds all arguments.
        ProgressBarBindings.bindProgressBar(this.progressBar, AlertViewModelProgressPercent, AlertViewModelProgressBarColor, AlertAlertProgressBackgroundColor, AlertViewModelProgressBarBehaviour);
    }
    if ((dirtyFlags & 0x13002L) != 0) {

        this.ticksView.setVisibility(quarterVisibility);
    }
    if ((dirtyFlags & 0x10081L) != 0) {

        this.ticksView.setTicksColor(AlertAlertProgressTicksColor);
    }
    if ((dirtyFlags & 0x1000aL) != 0) {

        // A null drawable clears the image, as when the model, its LiveData or the emitted state
        // is null.
        this.iconImage.setImageDrawable(AlertViewModelIconLiveDataIconDrawable);
    }
    if ((dirtyFlags & 0x10010L) != 0) {

        // Passes the id chosen from highlighted; it is reapplied only for bit 0x10 or a full
        // rebind.
        AlertDataBindingExtensions.setTopConstraintMargin(this.iconImage, alertSecondaryResId);
    }
  }

  @Override
  public void setSecondaryAlert(AlertLayoutHelper secondaryAlert) {
    // not used by this layout
  }

  @Override
  public void setAlertState(AlertMuteViewModel alertState) {
    // Only stores the mute view model: it is not registered in slot 2 and sets no dirty bit, so
    // this call alone schedules no rebind.
    this.mAlertState = alertState;
  }
}
