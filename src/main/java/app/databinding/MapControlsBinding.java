/*
 * Abstract binding for a map controls layout: the root frame, compass and zoom image buttons, and
 * two nested bindings, plus four protected variables that subclass setters fill. refreshOverlay
 * and every setter are implemented by the subclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.navigation2.NavigationPresenter;
import app.pages.PageNavigator;

public abstract class MapControlsBinding extends ViewDataBinding {
    /**
     * These two fields hold binding objects rather than plain views, so the caller reaches their
     * content through their own fields.
     */
    public final ItemBaseBinding3 zoomControls;
    public final GuidanceEtaBinding mapButtons;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    public final ImageView compassButton;
    public final FrameLayout rootLayout;
     protected PageNavigator routeInfo;

     protected Drawable overlayDrawable;

     protected NavigationPresenter overlayModel;

     protected MapThemeResources stateViewModel;


    protected MapControlsBinding(Object bindingComponent, View root, FrameLayout rootLayout, ImageView compassButton, ImageView zoomInButton, ImageView zoomOutButton, GuidanceEtaBinding mapButtons, ItemBaseBinding3 zoomControls) {
        // Reserves six observation slots, indexed 0 to 5, for updateRegistration in the subclass.
        super(bindingComponent, root, 6);
        this.rootLayout = rootLayout;
        this.compassButton = compassButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.mapButtons = mapButtons;
        this.zoomControls = zoomControls;
    }

    public abstract void refreshOverlay();

    public abstract void setOverlayDrawable(Drawable overlayDrawableValue);

    public abstract void setOverlayModel(NavigationPresenter overlayModelValue);

    public abstract void setRouteInfo(PageNavigator routeInfoValue);

    public abstract void setStateViewModel(MapThemeResources stateViewModelValue);
}
