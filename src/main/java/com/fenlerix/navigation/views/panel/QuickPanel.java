/*
 * Quick panel that shows the home and work favorites and lets the user change them. initView
 * builds a FavoritesQuickPanelViewModel whose favorite slots come from a
 * QuickPanelFavoriteProvider that reads this panel's favorites field. The navigation view factory
 * inflates the quick bar and returns an ActionRunner, which setMainPagesController later runs with
 * a page navigator. The favorite callbacks pass favorites to the DestinationManager from Koin.
 * initView sets favorites, controller, navigationHelper and presenter, so it must run before any
 * callback or before setMainPagesController.
 */
package com.fenlerix.navigation.views.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import analytics.GenericEvent;
import app.navigation3.DestinationManager;
import app.destinationsearch.DestinationSearchFactory;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import app.favorites.FavoriteViewState;
import expert.layout.ActionRunner;
import app.lifecycle.LifecycleBinder;
import app.listeners.ActionRunnable;
import app.maincontainer.Action;
import app.navigation.events.NavigationStateProvider;
import app.map.offline2.MapManager;
import org.koin.java.KoinJavaComponent;
import app.pages.PageNavigator;
import favorites.FavoritesQuickPanelViewModel;
import tracking.TrackingService;

import com.fenlerix.android.app.CoyoteApplication;
import eu.rennorex.android.view.NSRelativeLayout;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.destination.Destination;

public class QuickPanel extends NSRelativeLayout implements FavoriteViewState.FavoriteActions, FavoritesQuickPanelViewModel.QuickPanelHost {

    private FavoritesQuickPanelViewModel presenter;
    private ActionRunner controller;
    private TrackingService navigationHelper;
    private Action menuViewProvider = null;
    /**
     * Package-private so that QuickPanelFavoriteProvider can read it when it builds each slot's
     * view model; it is set in initView.
     */
    FavoritesManager favorites;

    public QuickPanel(Context context) {
        super(context);
    }

    public QuickPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickPanel(Context context,
                            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void editFavorite(final Favorite.FavoriteType type) {
        // This looks up the manager in Koin instead of using the favorites field. If no favorite
        // of that type exists, nothing is added.
        Favorite favorite = KoinJavaComponent.get(FavoritesManager.class).getFavoriteByType(type);
        if (favorite != null) {
            KoinJavaComponent.get(DestinationManager.class).addFavorite(favorite);
        }
    }

    public final void showPanel() {
        presenter.stopListening();
    }

    public final void hidePanel() {
        presenter.startListening();
    }

    @Override
    public final void removeFavorite(final Favorite.FavoriteType type) {
        Favorite favorite = favorites.getFavoriteByType(type);
        DestinationManager destinationManager = KoinJavaComponent.get(DestinationManager.class);
        Destination destination = favorite.getDestination();
        if(destination != null) {
            destinationManager.removeDestination(destination);
            navigationHelper.track(new GenericEvent("Navigation_from_favorite").addAttribute("favoriteType", type.name()));
        }
    }

    /**
     * HOME selects the home favorite, and any other type selects the work favorite. For example,
     * WORK leads to getWorkFavorite, and a null type also does, because HOME.equals(null) is
     * false.
     */
    @Override
    public final void addFavorite(final Favorite.FavoriteType type) {
        Favorite favorite;
        if (Favorite.FavoriteType.HOME.equals(type)) {
            favorite = favorites.getHomeFavorite();
        } else {
            favorite = favorites.getWorkFavorite();
        }
        KoinJavaComponent.get(DestinationManager.class).addFavorite(favorite);

    }

    /**
     * Runs the ActionRunner that inflateQuickBar returned with the given navigator; controller is
     * null until initView has run.
     */
    public void setMainPagesController(final PageNavigator navigator) {
        controller.run(navigator);
    }

    @Override
    protected final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DestinationSearchFactory searchFactory = KoinJavaComponent.get(DestinationSearchFactory.class);
        favorites = KoinJavaComponent.get(FavoritesManager.class);
        NavigationStateProvider navigationProvider = KoinJavaComponent.get(NavigationStateProvider.class);
        // favorites is assigned two lines above, before the provider that reads it through this
        // panel is created.
        presenter = new FavoritesQuickPanelViewModel(favorites, navigationProvider, searchFactory, new QuickPanelFavoriteProvider(this));
        NavigationApplicationModuleFactory factory = (NavigationApplicationModuleFactory)((CoyoteApplication)getContext().getApplicationContext()).getModuleFactory();
        MapManager mapManager = KoinJavaComponent.get(MapManager.class);
        LifecycleOwner owner = KoinJavaComponent.get(LifecycleBinder.class).getOwner();
        // The inflated quick bar is bound to the presenter and the map manager, and the returned
        // runner is kept for setMainPagesController.
        controller = factory.getNavigationViewFactory().inflateQuickBar(inflater,this, presenter, mapManager, owner);
        navigationHelper = KoinJavaComponent.get(TrackingService.class);
        // The panel registers itself as the presenter's host only after the quick bar is inflated.
        presenter.setQuickPanel(this);
    }

    /**
     * Until this is called, the provider stays null and hideMenu does nothing.
     */
    public void setMenuViewProvider(Action menuViewProvider) {
        this.menuViewProvider = menuViewProvider;
    }

    public final void hideMenu() {
        if (menuViewProvider != null) {
            ((ActionRunnable) menuViewProvider).run();
        }
    }
}
