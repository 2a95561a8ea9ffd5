/*
 * Declares the abstract binding for a map screen. It holds public final references to speed text
 * and image, the map view, a compass image, overlay, divider, bottom and footer views, three icons
 * and five included bindings. It also carries two bindable variables: a theme object and an
 * itinerary view model. The constructor only stores the views it is given, and a concrete subclass
 * implements both setters.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MapViewBinding extends ViewDataBinding {

    public final android.widget.TextView speedText;
    public final android.widget.ImageView speedImage;
    public final com.fenlerix.coyote.maps.views.map.CoyoteMapView mapView;
    public final android.view.View overlayView;
    /**
     * An included binding is a separate binding object, reached through this field rather than
     * through views of this class.
     */
    public final app.databinding.AutoAcceptButtonBarBinding controlsBinding;
    public final android.widget.ImageView compassImage;
    public final app.databinding.LoadingPagerBinding zoomBinding;
    public final android.view.View dividerView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View bottomView;
    /**
     * buttonOne, buttonTwo and buttonThree share the GuidanceBaseBinding type but are three
     * distinct instances.
     */
    public final app.databinding.GuidanceBaseBinding buttonOne;
    public final app.databinding.GuidanceBaseBinding buttonTwo;
    public final app.databinding.GuidanceBaseBinding buttonThree;
    public final android.widget.ImageView iconOne;
    public final android.widget.ImageView iconTwo;
    public final android.widget.ImageView iconThree;
    public final android.view.View footerView;
    @androidx.databinding.Bindable
    protected alert.MapThemeResources viewModel;
    @androidx.databinding.Bindable
    protected app.route.itinerary.ItineraryViewModel mapViewModel;

    protected MapViewBinding(java.lang.Object _bindingComponent, android.view.View _root, android.widget.TextView speedText, android.widget.ImageView speedImage, com.fenlerix.coyote.maps.views.map.CoyoteMapView mapView, android.view.View overlayView, app.databinding.AutoAcceptButtonBarBinding controlsBinding, android.widget.ImageView compassImage, app.databinding.LoadingPagerBinding zoomBinding, android.view.View dividerView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View bottomView, app.databinding.GuidanceBaseBinding buttonOne, app.databinding.GuidanceBaseBinding buttonTwo, app.databinding.GuidanceBaseBinding buttonThree, android.widget.ImageView iconOne, android.widget.ImageView iconTwo, android.widget.ImageView iconThree, android.view.View footerView) {
        // Reserves seven observable slots for updateRegistration.
        super(_bindingComponent, _root, 7);
        this.speedText = speedText;
        this.speedImage = speedImage;
        this.mapView = mapView;
        this.overlayView = overlayView;
        this.controlsBinding = controlsBinding;
        this.compassImage = compassImage;
        this.zoomBinding = zoomBinding;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.bottomView = bottomView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.footerView = footerView;
    }

    /**
     * Both setters accept null, as their annotations state.
     */
    public abstract void setViewModel(@Nullable alert.MapThemeResources viewModel);
    public abstract void setMapViewModel(@Nullable app.route.itinerary.ItineraryViewModel mapViewModel);
}
