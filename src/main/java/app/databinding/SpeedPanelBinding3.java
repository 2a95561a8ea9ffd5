/*
 * Abstract binding for one ImageView driven by a SpeedPanelViewModel and a MapThemeResources
 * model; subclasses implement both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;

public abstract class SpeedPanelBinding3 extends ViewDataBinding {

    public final ImageView icon;
    protected SpeedPanelViewModel viewModel;
    protected MapThemeResources styleProvider;

    protected SpeedPanelBinding3(Object bindingComponent, View root, ImageView image) {
        // Reserves two slots for observing field changes of bound models.
        super(bindingComponent, root, 2);

        this.icon = image;

        return;
    }

    public abstract void setViewModel(@Nullable SpeedPanelViewModel speedPanelViewModel);

    public abstract void setStyleProvider(@Nullable MapThemeResources accountStatusModel);
}
