/*
 * Declares the views of an icon-and-label binding: a title and two icons, plus the theme and
 * view-model variables a subclass binds through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.favorites.ui.FavoriteItemViewModel;

public abstract class IconLabelBinding extends ViewDataBinding {

  public final TextView titleView;
  public final ImageView firstIconView;
  public final ImageView secondIconView;

  protected MapThemeResources item;
  protected FavoriteItemViewModel iconItem;

  protected IconLabelBinding(
      Object _bindingComponent,
      View _root,
      TextView titleView,
      ImageView firstIconView,
      ImageView secondIconView) {
    // The 2 is the number of observable slots a subclass may register for onFieldChange.
    super(_bindingComponent, _root, 2);
    this.titleView = titleView;
    this.firstIconView = firstIconView;
    this.secondIconView = secondIconView;
  }

  public abstract void setSearchItem(MapThemeResources item);

  public abstract void setIconItem(FavoriteItemViewModel iconItem);
}
