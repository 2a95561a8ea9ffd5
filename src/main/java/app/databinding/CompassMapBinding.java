/*
 * Abstract data-binding base for a compass layered over a map. It holds the heading, bearing and
 * street text views, the compass layout, a CoyoteMapView and an arrow image. It also declares
 * setters for a CompassViewModel and a MapThemeResources value, which a concrete subclass must
 * implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.compass.CompassViewModel;

public abstract class CompassMapBinding extends ViewDataBinding {

  public final TextView headingText;

  public final TextView bearingText;

  public final RelativeLayout compassLayout;

  public final CoyoteMapView mapView;

  public final ImageView arrow;

  public final TextView streetText;

  protected CompassViewModel compassModel;

  /**
   * Despite its name, this field is typed MapThemeResources, so setViewModel takes theme resources
   * rather than a view model.
   */
  protected MapThemeResources viewModel;

  protected CompassMapBinding(Object _bindingComponent, View _root, TextView headingText,
      TextView bearingText, RelativeLayout compassLayout, CoyoteMapView mapView, ImageView arrow,
      TextView streetText) {
    super(_bindingComponent, _root, 2);
    this.headingText = headingText;
    this.bearingText = bearingText;
    this.compassLayout = compassLayout;
    this.mapView = mapView;
    this.arrow = arrow;
    this.streetText = streetText;
  }

  public abstract void setCompassModel(CompassViewModel compassModel);

  public abstract void setViewModel(MapThemeResources viewModel);
}
