/*
 * Abstract base for a binding whose layout holds a MapControlsBinding action bar and a QuickPanel.
 * It declares four bindable variables, which concrete bindings store in the protected fields
 * through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.navigation.views.panel.QuickPanel;

import alert.MapThemeResources;
import app.navigation2.NavigationPresenter;
import app.pages.PageNavigator;
import app.status.EnabledProvider;

public abstract class PanelDataBinding
        extends ViewDataBinding {
    public final MapControlsBinding actionBar;

    public final QuickPanel quickPanel;

    protected PageNavigator alertInfo;

    protected NavigationPresenter primaryInfo;

    protected MapThemeResources routeItem;

    protected EnabledProvider signInfo;

    protected PanelDataBinding(final Object dataBindingComponent, View root, final MapControlsBinding actionBar, final QuickPanel quickPanel) {
        // Passes 4 as the number of observable local fields a subclass may register.
        super(dataBindingComponent, root, 4);
        this.actionBar = actionBar;
        this.quickPanel = quickPanel;

    }

    public abstract void setAlertInfo(final PageNavigator alertInfo);

    public abstract void setPrimaryInfo(final NavigationPresenter primaryInfo);

    public abstract void setRouteItem(final MapThemeResources routeItem);

    public abstract void setSignInfo(final EnabledProvider signInfo);
}
