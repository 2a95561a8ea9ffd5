/*
 * Declares the binding contract for an action-button layout. It holds the confirm button,
 * container, icon and two text views as final references set once in the constructor. It also
 * keeps a GpsSharingViewModel presenter and a MapThemeResources view model as protected fields,
 * which concrete subclasses assign through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.onboarding3.GpsSharingViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final ConstraintLayout container;
    public final ImageView icon;
    protected GpsSharingViewModel presenter;
    public final TextView subtitleView;
    public final TextView titleView;
    protected MapThemeResources viewModel;

    public abstract void setPresenter(final GpsSharingViewModel p0);

    public abstract void setViewModel(final MapThemeResources p0);

    protected ActionButtonBinding(final Object o, final View view, final Button confirmButton, final ConstraintLayout container, final ImageView icon, final TextView titleView, final TextView subtitleView) {
        // The third ViewDataBinding argument reserves two observable local field slots for this
        // binding.
        super(o, view, 2);
        this.confirmButton = confirmButton;
        this.container = container;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
