/*
 * Binds a declaration tile to three variables: a text-content model, the panel theme and an item
 * view model. The tile has an icon, a divider and a label. Each setter or observed change ORs a
 * bit into dirtyFlags and requests a rebind. executeBindings then takes the flags in one locked
 * swap and updates only the views whose masks overlap them. A click on the root passes the item's
 * alert info to the text-content model. Bits: 0x1 textContent, 0x2 panelState, 0x4 colorTheme, 0x8
 * icon LiveData, 0x10 and 0x20 panelState fields 173 and 174, 0x40 colorTheme field 431, 0x80 full
 * refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.PositionClickListener;
import app.declaration.DeclarationViews;
import app.ui.listeners.TextViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import alert.MapThemeResources;
import alert.icon.DrasaTroItemViewModel;
import alert.icon.DrasaTroViewModel;
import alert.icon.AlertIconState;
import declaration.AlertDeclaration2;
import app.binding.BindingTags;
import eta.ThemedImageProvider;
import com.fenlerix.android.R;

public final class DeclarationTileBinding extends SpeedLimitTextBindingBase implements PositionClickListener.ClickCallback {
  /**
   * Routes root clicks to onItemClick. It is attached only during a full refresh (bit 0x80).
   */
  private final PositionClickListener clickHandler;

  /** Flags indicating dirty states of the elements to bind. */
  private long dirtyFlags = -1;

  /** The root layout of this binding. */
  private final RelativeLayout root;

  /** The ImageView holding the icon. */
  private final ImageView icon;

  /** The View separating the icon from the text. */
  private final View divider;

  /**
   * Main constructor.
   * 
   * @param context the component context
   * @param sourceView the source view to bind
   */
  public DeclarationTileBinding(final DataBindingComponent context, final View sourceView) {
    // No id map is needed: all four views are tagged and fill slots 0 to 3. Slot 3 becomes
    // speedLimitText.
    this(context, sourceView, ViewDataBinding.mapBindings(context, sourceView, 4, null, null));
  }

  /**
   * bindings holds the root, divider, icon and label in slots 0 to 3. Each view's tag is cleared
   * after capture, and the source view is tagged with this binding. invalidateAll runs last and
   * replaces the initial -1 with 0x80, so the first pass binds every view.
   */
  private DeclarationTileBinding(final DataBindingComponent context, final View sourceView, final Object[] bindings) {
    super(context, sourceView, (TextView) bindings[3]);
    this.root = ((RelativeLayout)bindings[0]);
    this.root.setTag(null);
    this.divider = ((View)bindings[1]);
    this.divider.setTag(null);
    this.icon = ((ImageView)bindings[2]);
    this.icon.setTag(null);
    this.speedLimitText.setTag(null);
    sourceView.setTag(BindingTags.dataBinding, this);
    clickHandler = new PositionClickListener(this, 1);
    invalidateAll();
  }

  /**
   * @see androidx.databinding.ViewDataBinding#hasPendingBindings()
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * @see androidx.databinding.ViewDataBinding#invalidateAll()
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x80 and discards any earlier bits. Every mask in executeBindings contains
      // 0x80, so this single bit still refreshes every view.
      dirtyFlags = 128;
    }
    requestRebind();
  }

  /**
   * @see androidx.databinding.ViewDataBinding#onFieldChange(int, java.lang.Object, int)
   */
  @SuppressWarnings("unchecked")
  @Override
  protected boolean onFieldChange(
      final int localFieldId,
      final Object object,
      final int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Slot 3
    // is the icon LiveData, which is re-registered on each icon pass.
    switch (localFieldId) {
      case 0:
        return onFieldChangeTextContent((DrasaTroViewModel)object, fieldId);
      case 1:
        return onFieldChangePanelState((MapThemeResources)object, fieldId);
      case 2:
        return onFieldChangeColorTheme((DrasaTroItemViewModel)object, fieldId);
      case 3:
        return onFieldChangeColorThemeIconViewModel((LiveData<AlertIconState>)object, fieldId);
    }
    return false;
  }

  /**
   * @see androidx.databinding.ViewDataBinding#setVariable(int, java.lang.Object)
   */
  @Override
  public boolean setVariable(
      final int variableId,
      final Object value) {
    // Each id matches the one its setter reports through notifyPropertyChanged. An unknown id
    // returns false, and a value of the wrong type fails with ClassCastException.
    if (35 == variableId) {
      setTextContent((DrasaTroViewModel)value);
    }
    else if (956 == variableId) {
      setPanelState((MapThemeResources)value);
    }
    else if (1018 == variableId) {
      setColorTheme((DrasaTroItemViewModel)value);
    }
    else {
      return false;
    }
    return true;
  }

  /**
   * @see app.databinding.SpeedLimitTextBindingBase#setTextContent(DrasaTroViewModel)
   */
  @Override
  public void setTextContent(
      final DrasaTroViewModel TextContent) {
    // Registering slot 0 replaces the observer on the previous model. Later property changes on
    // the new model then reach onFieldChange as slot 0.
    updateRegistration(0, TextContent);
    this.textContent = TextContent;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    requestRebind();
  }

  /**
   * @see app.databinding.SpeedLimitTextBindingBase#setPanelState(MapThemeResources)
   */
  @Override
  public void setPanelState(
      final MapThemeResources PanelState) {
    updateRegistration(1, PanelState);
    this.panelState = PanelState;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(956);
    requestRebind();
  }

  /**
   * @see app.databinding.SpeedLimitTextBindingBase#setColorTheme(DrasaTroItemViewModel)
   */
  @Override
  public void setColorTheme(
      final DrasaTroItemViewModel ColorTheme) {
    updateRegistration(2, ColorTheme);
    this.colorTheme = ColorTheme;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1018);
    requestRebind();
  }

  /**
   * @see app.listeners.PositionClickListener.ClickCallback#onItemClick(int)
   */
  @Override
  public void onItemClick(final int position) {
    // Both fields are copied to locals, so the null checks and the call see the same objects.
    // Nothing happens unless both are bound.
    final DrasaTroItemViewModel colorTheme = this.colorTheme;
    final DrasaTroViewModel textContent = this.textContent;
    final boolean okSuccess0 = colorTheme != null;
    final boolean okSuccess1 = textContent != null;
    if (okSuccess1 && okSuccess0) {
      textContent.updateAlert(colorTheme.getAlertInfo());
    }
  }

  /**
   * @see androidx.databinding.ViewDataBinding#executeBindings()
   */
  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock. A setter that runs during this pass
    // therefore marks work for the next pass instead of losing it.
    long localDirtyFlags = 0;
    synchronized (this) {
      localDirtyFlags = dirtyFlags;
      dirtyFlags = 0;
    }
    final DrasaTroViewModel textContent = this.textContent;
    final ThemedImageProvider panelState = this.panelState;
    final DrasaTroItemViewModel colorTheme = this.colorTheme;
    AlertDeclaration2 colorThemeAlertInfo = null;
    String colorThemeAlertLabel = null;
    Drawable colorThemeIconViewModelGetValueGetDrawable = null;
    int panelStateGetColorDeclarationTileColorInt = 0;
    int panelStateGetColorDeclarationTileTitleColorInt = 0;

    // 0xb2 is 0x80|0x20|0x10|0x02. Example: if only panelState field 174 changes, the flags are
    // 0x20. 0x20 & 0x92 is 0, so the divider keeps its colour, while 0x20 & 0xa2 is non-zero, so
    // only the label colour is reread. A null panelState yields colour 0.
    if ((localDirtyFlags & 0xb2L) != 0) {
      if ((localDirtyFlags & 0x92L) != 0) {
        // read panelState.getColor(R.color.DeclarationTileColor)
        panelStateGetColorDeclarationTileColorInt = (panelState != null) ? panelState.getColor(R.color.DeclarationTileColor) : 0;
      }
      if ((localDirtyFlags & 0xa2L) != 0) {
        // read panelState.getColor(R.color.DeclarationTileTitleColor)
        panelStateGetColorDeclarationTileTitleColorInt = (panelState != null) ? panelState.getColor(R.color.DeclarationTileTitleColor) : 0;
      }
    }
    // 0xcd covers bits 0x01, 0x04, 0x08, 0x40 and 0x80. A null colorTheme leaves the alert info,
    // label and drawable null.
    if ((localDirtyFlags & 0xcdL) != 0) {
      if ((localDirtyFlags & 0x85L) != 0) {
        colorThemeAlertInfo = (colorTheme != null) ? colorTheme.getAlertInfo() : null;
      }
      if ((localDirtyFlags & 0xc4L) != 0) {
        colorThemeAlertLabel = (colorTheme != null) ? colorTheme.getAlertLabel() : null;
      }
      if ((localDirtyFlags & 0x8cL) != 0) {
        // read colorTheme.getIconViewModel().getValue().getDrawable()
        final LiveData<AlertIconState> colorThemeIconViewModel = (colorTheme != null) ? colorTheme.getIconViewModel() : null;
        // Re-registering slot 3 on every icon pass moves the observer to the current colorTheme's
        // LiveData, so its value changes set bit 0x8. A null LiveData just drops the old observer.
        updateLiveDataRegistration(3, colorThemeIconViewModel);
        // getValue is null until the LiveData holds a value, which leaves the icon empty.
        final AlertIconState colorThemeIconViewModelGetValue = (colorThemeIconViewModel != null) ? colorThemeIconViewModel.getValue() : null;
        if (colorThemeIconViewModelGetValue != null) {
          colorThemeIconViewModelGetValueGetDrawable = colorThemeIconViewModelGetValue.getDrawable();
        }
      }
    }
    if ((localDirtyFlags & 0x80L) != 0) {
      this.root.setOnClickListener(this.clickHandler);
    }
    if ((localDirtyFlags & 0x85L) != 0) {
      // Runs when textContent or colorTheme changes (mask 0x85), because the touch-scale setup
      // takes both the text model and the alert info.
      DeclarationViews.attachTouchScale(this.root, textContent, colorThemeAlertInfo);
    }
    if ((localDirtyFlags & 0x92L) != 0) {
      TextViewUtils.setRoundedBackground(this.divider, panelStateGetColorDeclarationTileColorInt);
    }
    if ((localDirtyFlags & 0x8cL) != 0) {
      this.icon.setImageDrawable(colorThemeIconViewModelGetValueGetDrawable);
    }
    if ((localDirtyFlags & 0xc4L) != 0) {
      TextViewBindingAdapter.setText(this.speedLimitText, colorThemeAlertLabel);
    }
    if ((localDirtyFlags & 0xa2L) != 0) {
      this.speedLimitText.setTextColor(panelStateGetColorDeclarationTileTitleColorInt);
    }
  }

  /**
   * Only whole-object changes (field 0) mark bit 0x1. Any other field id returns false, which
   * tells the framework that nothing here needs rebinding.
   */
  private boolean onFieldChangeTextContent(
      final DrasaTroViewModel TextContent,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Field 173 sets 0x10, used only for the divider colour. Field 174 sets 0x20, used only for the
   * label colour. A change to one colour therefore redraws only its view.
   */
  private boolean onFieldChangePanelState(
      final MapThemeResources PanelState,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 173) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 174) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Field 431 sets 0x40, which only the label mask 0xc4 contains. A label change therefore leaves
   * the icon and the touch scaling untouched.
   */
  private boolean onFieldChangeColorTheme(
      final DrasaTroItemViewModel ColorTheme,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 431) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * The LiveData reports every new value as field 0, which marks only the icon (mask 0x8c).
   */
  private boolean onFieldChangeColorThemeIconViewModel(
      final LiveData<AlertIconState> ColorThemeIconViewModel,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
}
