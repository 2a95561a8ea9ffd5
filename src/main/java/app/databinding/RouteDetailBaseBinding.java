/*
 * Abstract data-binding base for a route detail layout: it holds five child views passed in by the
 * generated subclass, plus a theme resource object and a trigger view model, both set through
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.viewmodel2.TriggerViewModel;

public abstract class RouteDetailBaseBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final ImageView iconImage;
    public final AppCompatTextView subtitleText;
    public final Button actionButton;
    public final AppCompatTextView durationText;
    protected MapThemeResources routeDetail;
    protected TriggerViewModel routeState;

    protected RouteDetailBaseBinding(Object obj, View view, AppCompatTextView typefaceTextView, ImageView imageView, AppCompatTextView typefaceTextView2, Button appCompatButton, AppCompatTextView typefaceTextView3) {
        // The 1 is the number of observer slots the subclass may register with updateRegistration.
        super(obj, view, 1);
        this.titleText = typefaceTextView;
        this.iconImage = imageView;
        this.subtitleText = typefaceTextView2;
        this.actionButton = appCompatButton;
        this.durationText = typefaceTextView3;
    }

    public abstract void setRouteState(TriggerViewModel triggerViewModel);

    public abstract void setRouteDetail(MapThemeResources resourceManager);
}
