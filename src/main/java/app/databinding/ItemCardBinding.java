/*
 * Abstract binding base that exposes a layout's icon, divider and title views and holds a theme
 * and a MenuItem2 for subclasses. The subclass passes the number of observed slots through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.menu3.MenuItem2;

public abstract class ItemCardBinding extends ViewDataBinding {
  public final View dividerView;

  public final ImageView iconView;

  public final TextView titleView;

  protected MapThemeResources scoutItem;

  protected MenuItem2 scoutStatus;

  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View dividerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.titleView = titleView;
  }
}
