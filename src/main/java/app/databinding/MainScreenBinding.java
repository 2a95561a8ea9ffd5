/*
 * Abstract binding for the main screen. It exposes the screen's views as public final fields and
 * declares setters for nine layout variables, each backed by a protected field for the
 * implementing subclass. The constructor only stores the view references and passes the slot count
 * to ViewDataBinding. How each setter registers its value and triggers a rebind is left to the
 * subclass. Callers hold this type, set variables through the setters and reach the drawer, menu,
 * panels and content frame directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import alert.MapThemeResources;
import alertviewmodel.AlertViewModel2;
import app.navigation2.NavigationPresenter;
import app.pages.PageNavigator;
import app.status.EnabledProvider;
import com.fenlerix.android.jump.view.component.menu.ListMenuView;
import com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel;
import com.fenlerix.android.mobile.view.reroute.MobileRerouteSuggestionPanel;
import com.fenlerix.android.view.ObservableInt;
import com.fenlerix.android.view.component.DefaultPageDisplayer;
import com.fenlerix.android.view.component.FlashOverspeed;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.navigation.views.panel.TopPanel;
import com.fenlerix.navigation.views.jalvenor.JalveNorView;
import settings.binding.AdvancedSettingsViewModel;
import viewmodel.DrawerViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {
    /**
     * The view references are final, so each is assigned once in the constructor and stays tied to
     * this inflated layout.
     */
    public final ImageView menuButton;
    public final DrawerLayout drawerLayout;
    public final FlashOverspeed flashOverspeed;
    public final FrameLayout contentLayout;
    public final ListMenuView menuView;
    public final MobileAlertConfirmationPanel alertConfirmationPanel;
    public final MobileRerouteSuggestionPanel rerouteSuggestionPanel;
    public final DefaultPageDisplayer pageDisplayer;
    public final JalveNorView jalveNorView;
    public final RelativeLayout topLayout;
    public final TopPanel topPanel;

     /**
      * Each variable field starts null until its setter runs, so subclass binding code must handle
      * unset values.
      */
     protected AlertConfirmationViewModel mAlertListModel;

     protected EnabledProvider mAlertTextModel;

     protected AlertViewModel2 mMenuModel;

     protected NavigationPresenter mOverlayModel;

     protected ObservableInt mPageModel;

     protected PageNavigator mRouteInfo;

    protected AdvancedSettingsViewModel mJalveNorModel;

     protected MapThemeResources mStateViewModel;

     protected DrawerViewModel mTopPanelModel;

    protected MainScreenBinding(Object bindingComponent, View root, ImageView menuButton, DrawerLayout drawerLayout, FlashOverspeed flashOverspeed, FrameLayout contentLayout, ListMenuView menuView, MobileAlertConfirmationPanel alertConfirmationPanel, MobileRerouteSuggestionPanel rerouteSuggestionPanel, DefaultPageDisplayer pageDisplayer, JalveNorView jalveNorView, RelativeLayout topLayout, TopPanel topPanel) {
        // Reserves 12 observation slots, indexed 0 to 11, for updateRegistration in the subclass;
        // the count is fixed at construction.
        super(bindingComponent, root, 12);
        this.menuButton = menuButton;
        this.drawerLayout = drawerLayout;
        this.flashOverspeed = flashOverspeed;
        this.contentLayout = contentLayout;
        this.menuView = menuView;
        this.alertConfirmationPanel = alertConfirmationPanel;
        this.rerouteSuggestionPanel = rerouteSuggestionPanel;
        this.pageDisplayer = pageDisplayer;
        this.jalveNorView = jalveNorView;
        this.topLayout = topLayout;
        this.topPanel = topPanel;
    }

    /**
     * Each setter is paired with one protected field above and is implemented by the subclass,
     * which decides how the value is stored, observed and rebound.
     */
    public abstract void setAlertListModel(AlertConfirmationViewModel alertListModel);

    public abstract void setAlertTextModel(EnabledProvider alertTextModel);

    public abstract void setMenuModel(AlertViewModel2 menuModel);

    public abstract void setOverlayModel(NavigationPresenter overlayModel);

    public abstract void setPageModel(ObservableInt pageModel);

    public abstract void setRouteInfo(PageNavigator routeInfo);

    public abstract void setJalveNorModel(AdvancedSettingsViewModel jalveNorModel);

    public abstract void setStateViewModel(MapThemeResources stateViewModel);

    public abstract void setTopPanelModel(DrawerViewModel topPanelModel);
}
