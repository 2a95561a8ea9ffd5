/*
 * Declares the abstract binding for a panel with title, subtitle and distance texts, an editable
 * input, a separator and a map view. It also holds a nested button-bar binding and is bound to a
 * presenter, an alerting flag and theme resources. Only view references are kept here, and the
 * three variables are set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.coyote.maps.views.map.CoyoteMapView;

import alert.MapThemeResources;
import app.favorites.ui.FavoriteEditPresenter;

public abstract class AlertPanelBinding7 extends ViewDataBinding {

    protected FavoriteEditPresenter viewModel;
    protected boolean alerting;
    protected MapThemeResources alertInfo;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView distanceText;
    public final EditText inputField;
    /**
     * Holds the included layout's own binding object rather than a View.
     */
    public final AutoAcceptButtonBarBinding statusBadge;
    public final View separator;
    public final CoyoteMapView mapView;

    protected AlertPanelBinding7(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText, TextView distanceText, EditText inputField, AutoAcceptButtonBarBinding statusBadge, View separator, CoyoteMapView mapView) {
        // Allocates three local observable-field slots in ViewDataBinding for objects a subclass
        // registers.
        super(_bindingComponent, _root, 3);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.distanceText = distanceText;
        this.inputField = inputField;
        this.statusBadge = statusBadge;
        this.separator = separator;
        this.mapView = mapView;
    }

    public abstract void setViewModel(FavoriteEditPresenter viewModel);

    public abstract void setAlerting(boolean alerting);

    public abstract void setAlertInfo(MapThemeResources alertInfo);
}
