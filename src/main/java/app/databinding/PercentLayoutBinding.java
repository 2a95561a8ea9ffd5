/*
 * Holds the views of a PercentRelativeLayout-based layout as public final fields set once by the
 * constructor: three text views, two image views and the layout itself. Three models are kept in
 * protected fields behind abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import alert.MapThemeResources;
import app.permissions.DetailsViewModel;
import itinerary.messages.ItineraryInfo;

public abstract class PercentLayoutBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final PercentRelativeLayout rootLayout;

  protected ItineraryInfo statusModel;

  public final ImageView leftIconView;

  public final ImageView rightIconView;

  protected DetailsViewModel detailsModel;

  public final TextView badgeView;

  protected MapThemeResources item;

  protected PercentLayoutBinding(Object _bindingComponent, View _root, TextView titleView,
      TextView subtitleView, PercentRelativeLayout rootLayout, ImageView leftIconView,
      ImageView rightIconView, TextView badgeView) {
    // Reserves one observable slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.badgeView = badgeView;
  }

  public abstract void setStatusModel(ItineraryInfo statusModel);

  public abstract void setDetailsModel(DetailsViewModel detailsModel);

  public abstract void setItem(MapThemeResources item);
}
