/*
 * Observable view model for the top bar that combines two inputs: the navigation state, pushed in
 * by a NavigationService listener, and the favorite-bar setting, kept in
 * AdvancedSettingsRepository. One FavoriteBarListener is told that the favorite bar should show
 * only when the setting is on and navigation is not active. Bound views are refreshed through
 * notifyPropertyChanged whenever either input changes.
 */
package com.fenlerix.android.mobile.view.topbar;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.android.settings.repository.AdvancedSettingsRepository;
import com.fenlerix.androidCommons.favorites.FavoriteBarListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;

public class TopBarStateViewModel extends BaseObservable {
    private final AdvancedSettingsRepository settingsRepository;
    private FavoriteBarListener listener;
    private boolean navigationActive;

    public TopBarStateViewModel(AdvancedSettingsRepository settingsRepository, NavigationService navigationService) {
        this.settingsRepository = settingsRepository;
        // Running, rerouting with or without network, and joining a route count as active
        // navigation; every other state clears the flag.
        navigationService.addNavigationStateListener(state -> {
            switch (state) {
                case RUNNING:
                case REROUTING:
                case REROUTING_NO_NETWORK:
                case JOIN_ROUTE:
                    navigationActive = true;
                    break;
                default:
                    navigationActive = false;
                    break;

            }
            notifyListener();
            // data binding id of the navigationActive property
            notifyPropertyChanged(364);
        });
    }

    private void notifyListener() {
        if (listener != null) {
            // Example: with favorites enabled and navigation RUNNING this passes false, so the bar
            // is hidden while navigating and comes back once navigation stops.
            listener.onFavoriteChanged(!navigationActive && isFavoriteEnabled());
        }
    }

    @Bindable
    public boolean isFavoriteEnabled() {
        // Reads the stored setting on every call instead of caching it, so a change made elsewhere
        // is seen the next time this is called.
        return (Boolean) settingsRepository.getAdvancedSettings().getFavoriteBarEnabled().get(Boolean.TRUE);
    }

    @Bindable
    public boolean isNavigationActive() {
        return navigationActive;
    }

    public void toggleFavorite() {
        // The new value is kept in a local and passed to the listener directly rather than read
        // back, and the favoriteEnabled property is then announced to bindings.
        boolean active = !isFavoriteEnabled();
        settingsRepository.getAdvancedSettings().getFavoriteBarEnabled().set(active);
        FavoriteBarListener listener = this.listener;
        if (listener != null) {
            listener.onFavoriteChanged(!navigationActive && active);
        }
        // data binding id of the favoriteEnabled property
        notifyPropertyChanged(286);
    }

    public void setListener(FavoriteBarListener listener) {
        this.listener = listener;
        // Sends the current state to a newly set listener right away, so it does not have to wait
        // for the next navigation change.
        notifyListener();
    }
}
