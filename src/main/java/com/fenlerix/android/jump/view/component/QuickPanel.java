/*
 * Hosts the quick access panel: it builds a QuickBarViewModel from the favorite repository and ETA
 * service, has the main view factory inflate the panel view around it, and registers itself as the
 * model's listener. Button and favorite callbacks from the model are turned into activity launches
 * through DefaultActivityHelper or into a menu toggle. The host must call resume and pause so the
 * model observes its data only while the panel is active. The view context is cast to Activity for
 * every launch, so the panel must be hosted in an Activity.
 */
package com.fenlerix.android.jump.view.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.jump.activity.DefaultActivityHelper;
import com.fenlerix.android.jump.activity.SearchActivity;
import com.fenlerix.android.n3.view.component.MenuViewProvider;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.viewfactory.main.GuidanceMainViewFactory;
import com.fenlerix.android.viewfactory.main.QuickPanelView;
import com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel;
import com.fenlerix.androidCommons.viewModel.nav.QuickBarViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.services.destination.DestinationETAComputer;

import eu.rennorex.android.view.NSRelativeLayout;

public class QuickPanel extends NSRelativeLayout implements FavoriteShortcutViewModel.FavoriteShortcutListener, QuickBarViewModel.QuickBarListener {

    private MenuViewProvider menuViewProvider = null;
    private QuickBarViewModel quickBarViewModel;
    private QuickPanelView quickPanelView;
    private FavoriteRepository favoriteRepository;

    public QuickPanel(Context context) {
        super(context);
    }

    public QuickPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overrides the base layout's init hook and creates every collaborator, so favoriteRepository,
     * quickBarViewModel and quickPanelView stay null until it has run. The services come from the
     * application's ServiceRepository, so the application context must be a CoyoteApplication.
     */
    @Override
    protected final void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ServiceRepository repository = ((CoyoteApplication)context.getApplicationContext()).getServiceRepository();
        DestinationETAComputer computer = repository.getService(DestinationETAComputer.class);
        favoriteRepository = repository.getService(FavoriteRepository.class);
        quickBarViewModel = new QuickBarViewModel(favoriteRepository,computer);
        // The main view factory is cast to GuidanceMainViewFactory, so the configured factory must
        // be of that type; the panel view is inflated with this layout as its parent.
        quickPanelView = ((GuidanceMainViewFactory)((CoyoteApplication)getContext().getApplicationContext()).getViewConfiguration().getViewFactoryProvider().getMainViewFactory()).createQuickPanelView( inflater, this,quickBarViewModel);
        // The listener is attached only after the view exists, so callbacks from the model reach a
        // fully built panel.
        quickBarViewModel.setListener(this);
    }

    /**
     * Stored rather than required; until it is set, search clicks do nothing.
     */
    public void setMenuViewProvider(MenuViewProvider menuViewProvider) {
        this.menuViewProvider = menuViewProvider;
    }

    public void setMainPagesController(MainPagesController controller){
        quickPanelView.setMainPagesController(controller);
    }

    /**
     * Starts observation after the base resume, and pause stops it before the base pause, so the
     * model observes only between the two base calls.
     */
    @Override
    public final void resume() {
        super.resume();
        quickBarViewModel.startObserving();
    }

    @Override
    public final void pause() {
        quickBarViewModel.stopObserving();
        super.pause();
    }

    /**
     * Toggles the menu view rather than opening a search screen; it is a no-op when no provider
     * has been set.
     */
    @Override
    public final void onSearchClicked() {
        if(menuViewProvider != null){
            menuViewProvider.toggleMenuView();
        }
    }

    @Override
    public final void onVoiceClicked() {
        DefaultActivityHelper.startVoiceActivity((Activity) getContext());
    }

    @Override
    public final void onSettingsClicked() {
        DefaultActivityHelper.startSettingsActivity((Activity) getContext());
    }

    /**
     * Looks up the favorite of the selected type and starts navigation to its destination, passing
     * false for both boolean flags of startNavigation. The lookup result is used without a null
     * check.
     */
    @Override
    public final void onFavoriteSelected(Favorite.FavoriteType favoriteType) {
        Favorite favorite = favoriteRepository.getFavoriteOfType(favoriteType);
        DefaultActivityHelper.startNavigation((Activity) getContext(), favorite.getDestination(),false,false);
    }

    /**
     * Opens search to set a favorite: HOME maps to FAVORITE_HOME, WORK maps to FAVORITE_WORK, and
     * every other type maps to the generic FAVORITE search.
     */
    @Override
    public final void onFavoriteLongPressed(Favorite.FavoriteType favoriteType) {
        SearchActivity.SearchType searchType;
        switch (favoriteType) {
            case HOME:
                searchType = SearchActivity.SearchType.FAVORITE_HOME;
                break;
            case WORK:
                searchType = SearchActivity.SearchType.FAVORITE_WORK;
                break;
            default:
                searchType = SearchActivity.SearchType.FAVORITE;
        }
        DefaultActivityHelper.startSearchActivity((Activity) getContext(), searchType);
    }
}
