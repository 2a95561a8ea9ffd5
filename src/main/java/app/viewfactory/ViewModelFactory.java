/*
 * Creates the view factories for each screen from the shared theme resources. Every method builds
 * a new instance on each call except getMainViewModel, which creates its ViewFactory once and
 * returns that same object afterwards. The onboarding factory is the only one that also receives
 * the lifecycle binder.
 */
package app.viewfactory;

import alert.MapThemeResources;
import app.alert.panel.AlertPanelFactory;
import app.dialog2.DialogBinder;
import app.lifecycle.LifecycleBinder;
import app.preferences.SettingsViewFactory;
import app.ui.panel.ViewFactory;
import app.view.binding.OfflineMapsViewFactory;
import com.fenlerix.android.mobile.viewfactory.myaccount.MobileAccountViewFactory;
import settingsview.SettingsViewBinder;
import ui.vigilance.VigilanceWarningViewFactory;

public final class ViewModelFactory {

    private MapThemeResources dataSource;
    private ViewFactory cachedViewModel;
    private LifecycleBinder resources;

    public ViewModelFactory(MapThemeResources dataSource, LifecycleBinder resources) {
        this.dataSource = dataSource;
        this.resources = resources;
    }

    public final ui.ViewFactory createOnboardingFactory() {
        return new VigilanceWarningViewFactory(this.dataSource, this.resources);
    }

    public final DialogBinder createPanelFactory() {
        return new DialogBinder(this.dataSource);
    }

    public final ViewFactory getMainViewModel() {
        // Built on the first call and reused from then on. The cached instance is never cleared.
        if (this.cachedViewModel == null) {
            this.cachedViewModel = new ViewFactory(this.dataSource);
        }
        return this.cachedViewModel;
    }

    public final OfflineMapsViewFactory createHelpFactory() {
        return new OfflineMapsViewFactory(this.dataSource);
    }

    /**
     * Returns a SettingsViewFactory typed as SettingsViewBinder, so callers see only that
     * interface.
     */
    public final SettingsViewBinder createSupportFactory() {
        return new SettingsViewFactory(this.dataSource);
    }

    /**
     * Three different ViewFactory types appear here: this method returns viewfactory.ViewFactory,
     * getMainViewModel returns app.ui.panel.ViewFactory, and createOnboardingFactory returns
     * ui.ViewFactory.
     */
    public final viewfactory.ViewFactory myAccountFactory() {
        return new MobileAccountViewFactory(this.dataSource);
    }

    public final AlertPanelFactory createSettingsFactory() {
        return new AlertPanelFactory(this.dataSource);
    }
}
