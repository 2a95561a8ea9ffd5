/*
 * Binds a favourite quick-bar item: the icon, label, background and listeners come from a
 * favourite view state and the panel theme. Setters and observed fields set bits in dirtyFlags.
 * executeBindings swaps them out, picks the icon and label visibility from isFavorite, writes the
 * route ETA and traffic level into the same label, and updates only overlapping views. A click
 * calls onPrimaryClick and a long click onSecondaryClick. Bits: 0x1 state, 0x2 theme, 0x4 icon,
 * 0x8 overlay, 0x10, 0x20 and 0x40 state fields 858, 143 and 147, 0x80 theme field 695, 0x100 full
 * refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.PositionClickListener;
import app.listeners.PositionLongClickListener;
import app.favorites.FavoriteViewState;
import app.measure.Duration2;
import app.ui.listeners.TextViewUtils;
import alert.MapThemeResources;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import eta.EtaTextFormatter;
import traffic.TrafficLevelBinder;

public final class TrafficLevelBinding extends AlertIconBindingBase implements PositionLongClickListener.LongClickCallback, PositionClickListener.ClickCallback {
  /**
   * Both handlers are attached through beep wrappers during a full refresh (bit 0x100). Their
   * callbacks ignore the position argument.
   */
  private final PositionLongClickListener touchHandler;

  private final PositionClickListener clickHandler;

  /** Flags indicating dirty states of the elements to bind. */
  private long dirtyFlags = -1;

  /** The root layout of this binding. */
  private final LinearLayout root;

  /** The ImageView holding the icon. */
  private final ImageView icon;

  /** The TextView displaying the alert text. */
  private final TextView label;

  /**
   * Main constructor.
   * 
   * @param context the component context
   * @param sourceView the source view to bind
   */
  public TrafficLevelBinding(final DataBindingComponent context, final View sourceView) {
    this(context, sourceView, ViewDataBinding.mapBindings(context, sourceView, 3, null, null));
  }

  /**
   * bindings holds the root, icon and label in slots 0 to 2. invalidateAll runs last and replaces
   * the initial -1 with 0x100.
   */
  private TrafficLevelBinding(final DataBindingComponent context, final View sourceView, final Object[] bindings) {
    super(context, sourceView);
    this.root = ((LinearLayout)bindings[0]);
    this.root.setTag(null);
    this.icon = ((ImageView)bindings[1]);
    this.icon.setTag(null);
    this.label = ((TextView)bindings[2]);
    this.label.setTag(null);
    sourceView.setTag(BindingTags.dataBinding, this);
    touchHandler = new PositionLongClickListener(this, 2);
    clickHandler = new PositionClickListener(this, 1);
    invalidateAll();
  }

  /**
   * @see app.listeners.PositionLongClickListener.LongClickCallback#onItemLongClick(int)
   */
  @Override
  public boolean onItemLongClick(final int position) {
    // Returns true only when a view state is bound. With none, the long click is reported as not
    // handled.
    final FavoriteViewState alertDisplay = this.alertDisplay;
    final boolean okSuccess0 = alertDisplay != null;
    if (okSuccess0) {
      alertDisplay.onSecondaryClick();
    }
    return okSuccess0;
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
      // 256 is 0x100, which is present in every mask below. This single bit rebinds every view and
      // reattaches both listeners.
      dirtyFlags = 256;
    }
    requestRebind();
  }

  /**
   * @see androidx.databinding.ViewDataBinding#onFieldChange(int, java.lang.Object, int)
   */
  @Override
  protected boolean onFieldChange(
      final int localFieldId,
      final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0:
        return onFieldChangeAlertDisplay((FavoriteViewState)object, fieldId);
      case 1:
        return onFieldChangePanelState((MapThemeResources)object, fieldId);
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
    // Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids return
    // false.
    if (269 == variableId) {
      setAlertDisplay((FavoriteViewState)value);
    }
    else if (956 == variableId) {
      setPanelState((MapThemeResources)value);
    }
    else if (313 == variableId) {
      setIconDrawable((Drawable)value);
    }
    else if (13 == variableId) {
      setOverlayDrawable((Drawable)value);
    }
    else {
      return false;
    }
    return true;
  }

  /**
   * @see app.databinding.AlertIconBindingBase#setOverlayDrawable(Drawable)
   */
  @Override
  public void setOverlayDrawable(
      final Drawable OverlayDrawable) {
    // Drawables are not observable objects, so no slot is registered. Only another setter call
    // changes this value.
    this.overlayDrawable = OverlayDrawable;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  /**
   * @see app.databinding.AlertIconBindingBase#setAlertDisplay(FavoriteViewState)
   */
  @Override
  public void setAlertDisplay(
      final FavoriteViewState AlertDisplay) {
    updateRegistration(0, AlertDisplay);
    this.alertDisplay = AlertDisplay;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    requestRebind();
  }

  /**
   * @see app.databinding.AlertIconBindingBase#setIconDrawable(Drawable)
   */
  @Override
  public void setIconDrawable(
      final Drawable IconDrawable) {
    this.iconDrawable = IconDrawable;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(313);
    requestRebind();
  }

  /**
   * @see app.databinding.AlertIconBindingBase#setPanelState(MapThemeResources)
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
   * @see app.listeners.PositionClickListener.ClickCallback#onItemClick(int)
   */
  @Override
  public void onItemClick(final int position) {
    final FavoriteViewState alertDisplay = this.alertDisplay;
    final boolean okSuccess0 = alertDisplay != null;
    if (okSuccess0) {
      alertDisplay.onPrimaryClick();
    }
  }

  /**
   * @see androidx.databinding.ViewDataBinding#executeBindings()
   */
  @Override
  protected void executeBindings() {
    // The flags are swapped under the lock, so bits set during this pass wait for the next.
    long localDirtyFlags = 0;
    synchronized (this) {
      localDirtyFlags = dirtyFlags;
      dirtyFlags = 0;
    }
    final FavoriteViewState alertDisplay = this.alertDisplay;
    final MapThemeResources panelState = this.panelState;
    final Drawable iconDrawable = this.iconDrawable;
    final Drawable overlayDrawable = this.overlayDrawable;
    boolean alertDisplayIsFavorite = false;
    int labelVisibility = 0;
    Duration2 alertDisplayGetRoute = null;
    TrafficLevelComputer.TrafficLevel alertDisplayGetFavoriteModel = null;
    Drawable panelStateGetQuickBarItemSelector = null;
    Drawable iconDrawableAlertDisplayIsFavoriteOverlayDrawableIconDrawable = null;

    // 0x17f is every bit except 0x80, so a change to the theme selector alone skips all view-state
    // reads.
    if ((localDirtyFlags & 0x17fL) != 0) {
      // 0x11d covers everything that affects the icon choice. isFavorite stays false when no view
      // state is bound, which selects the overlay drawable and hides the label.
      if ((localDirtyFlags & 0x11dL) != 0) {
        if (alertDisplay != null) {
          // read alertDisplay.isFavorite()
          alertDisplayIsFavorite = alertDisplay.isFavorite();
        }
        localDirtyFlags |= alertDisplayIsFavorite ? 0x400L : 0x200L;
        if ((localDirtyFlags & 0x111L) != 0) {
          localDirtyFlags |= alertDisplayIsFavorite ? 0x1000L : 0x800L;
        }
        // 8 is View.GONE and 0 is View.VISIBLE. Example: field 858 flips to false, and flag 0x10
        // passes both 0x11d and 0x111, so the icon becomes overlayDrawable and the label leaves
        // the layout.
        if ((localDirtyFlags & 0x111L) != 0 && !alertDisplayIsFavorite) {
          // the label is hidden unless the item is a favorite
          labelVisibility = 8;
        }
      }
      if ((localDirtyFlags & 0x143L) != 0 && alertDisplay != null) {
        alertDisplayGetFavoriteModel = alertDisplay.getTrafficLevel();
      }
      if ((localDirtyFlags & 0x121L) != 0 && alertDisplay != null) {
        alertDisplayGetRoute = alertDisplay.getRoute();
      }
    }
    // 0x182 lies inside 0x1c3, so the selector is read when the theme, its field 695 or a full
    // refresh is flagged. A null theme clears the root background.
    if ((localDirtyFlags & 0x1c3L) != 0 && (localDirtyFlags & 0x182L) != 0 && panelState != null) {
      panelStateGetQuickBarItemSelector = panelState.getQuickBarItemSelector();
    }
    // Any of the view state, field 858 or either drawable can change the result, so the icon
    // choice is recomputed for each.
    if ((localDirtyFlags & 0x11dL) != 0) {
      // read alertDisplay.isFavorite() ? iconDrawable : overlayDrawable
      iconDrawableAlertDisplayIsFavoriteOverlayDrawableIconDrawable = alertDisplayIsFavorite ? iconDrawable : overlayDrawable;
    }
    if ((localDirtyFlags & 0x182L) != 0) {
      this.root.setBackground(panelStateGetQuickBarItemSelector);
    }
    if ((localDirtyFlags & 0x100L) != 0) {
      TextViewUtils.setClickListenerWithBeep(this.root, this.clickHandler);
      TextViewUtils.setLongClickListenerWithBeep(this.root, this.touchHandler);
    }
    if ((localDirtyFlags & 0x11dL) != 0) {
      this.icon.setImageDrawable(iconDrawableAlertDisplayIsFavoriteOverlayDrawableIconDrawable);
    }
    if ((localDirtyFlags & 0x111L) != 0) {
      this.label.setVisibility(labelVisibility);
    }
    // The number and unit text sizes are read from the label's resources on each route change. A
    // null route is passed through as is.
    if ((localDirtyFlags & 0x121L) != 0) {
      EtaTextFormatter.applyDeltaEta(this.label, alertDisplayGetRoute, null, this.label.getResources().getDimension(R.dimen.duration_text_number_size), this.label.getResources().getDimension(R.dimen.duration_text_unit_size), null);
    }
    // Also runs on a theme change, since the theme is passed in. When the ETA is flagged in the
    // same pass, this call writes to the label after it.
    if ((localDirtyFlags & 0x143L) != 0) {
      TrafficLevelBinder.bind(this.label, alertDisplayGetFavoriteModel, panelState);
    }
  }

  /**
   * Field 858 feeds isFavorite, 143 the route and 147 the traffic level. A whole-object change
   * (field 0) refreshes all three.
   */
  private boolean onFieldChangeAlertDisplay(
      final FavoriteViewState AlertDisplay,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 858) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 143) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 147) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Field 695 sets 0x80, which only the root-background mask 0x182 contains.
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
    else if (fieldId == 695) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
}
