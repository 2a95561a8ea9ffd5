/*
 * Inflates alert panel layouts into a parent view through data binding and wraps each binding in a
 * small adapter that the alerting code drives through AlertingViewBinder or AlertingView. The one
 * MapThemeResources given at construction is bound into every layout inflated here. The caller's
 * LifecycleOwner is set on each binding so bound values can update while that owner is active.
 */
package app.alert.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;

import alert.MapThemeResources;

import app.alerting.views.AlertingView;
import app.alerting.views.AlertingViewBinder;

import app.databinding.AlertBinding2;
import app.databinding.AlertItemsBinding;
import app.databinding.AlertingBinding2;

public final class AlertPanelFactory {

    /**
     * Bound into every binding this factory inflates, under a different variable name per layout.
     */
    private MapThemeResources model;

    public AlertPanelFactory(final MapThemeResources model) {
        this.model = model;
    }

    /**
     * Inflates the expert or the navigation alert panel into the given parent.
     */
    public final AlertingViewBinder createPanel( ViewGroup parent, LifecycleOwner owner, final boolean expert) {

        // The "layout_inflater" name is the Context.LAYOUT_INFLATER_SERVICE key, resolved from the
        // parent's context.
        LayoutInflater alertInflater = (LayoutInflater)parent.getContext().getSystemService("layout_inflater");

        AlertingViewBinder panel;

        if(expert) {
            // Passing true attaches the inflated layout to parent, so each call adds another panel
            // to the hierarchy and the returned wrapper only gives access to it.
            AlertingBinding2 binding = (AlertingBinding2) DataBindingUtil
                    .inflate(alertInflater, R.layout.alert_panel_container_expert_mobile, parent, true);
            binding.setSettings(this.model);
            binding.setLifecycleOwner(owner);
            panel = (AlertingViewBinder)(new ExpertPanelView(binding)); } else {

            // The navigation layout receives the same model as its route info rather than as
            // settings.
            AlertBinding2 binding = (AlertBinding2) DataBindingUtil.inflate(alertInflater,R.layout.alert_panel_container_nav_mobile, parent, true);
            binding.setRouteInfo(this.model);
            binding.setLifecycleOwner(owner);

            panel = (AlertingViewBinder)(new NavigationPanelView(binding));
        }

        return panel;
    }

    /**
     * Builds the thumbnail layout; its AlertingView also exposes the thumbnail container and three
     * inactive slot views.
     */
    public final AlertingView createThumbnailPanel(ViewGroup parent, LifecycleOwner owner) {

        LayoutInflater alertInflater = (LayoutInflater)parent.getContext().getSystemService("layout_inflater");

        AlertItemsBinding binding = (AlertItemsBinding)DataBindingUtil.inflate(alertInflater, R.layout.alert_thumbnail_panel_mobile, parent, true);
        binding.setAlertModel(model);
        binding.setLifecycleOwner(owner);

        return (AlertingView)(new ThumbnailPanelView(binding));
    }
}
