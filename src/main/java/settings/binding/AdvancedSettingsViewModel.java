/*
 * Exposes the favorite-menu setting, and whether navigation is running, to data binding, and
 * drives an orientation callback from both. The callback receives true only when the setting is on
 * and navigation is inactive. It is updated when the callback is set, when the setting is toggled,
 * and on every navigation state change from the listener registered in the constructor.
 */
package settings.binding;

import androidx.databinding.BaseObservable;

import com.fenlerix.android.mobile.app.OrientationAwareViewHolder;
import com.fenlerix.android.settings.repository.AdvancedSettingsRepository;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;

public final class AdvancedSettingsViewModel extends BaseObservable {
    private final AdvancedSettingsRepository repository;
    private boolean navigationActive;
    private OrientationAwareViewHolder callback;

    public AdvancedSettingsViewModel(AdvancedSettingsRepository repository, NavigationService service) {
        this.repository = repository;
        service.addRouteListener(this::onNavigationStateChanged);
    }

    /**
     * Flips the stored setting, then informs the callback and bound views. The callback gets the
     * new value with the same navigation check that updateCallback applies.
     */
    public final void toggleEnabled() {
        // Reads the current value before writing, so two toggles restore the original setting.
        boolean enabled = !isEnabled();
        repository.getAdvancedSettings().getFavoriteMenu().set(enabled);
        if(callback != null){
            callback.updateOrientation(!this.navigationActive && enabled);
        }
        notifyPropertyChanged(282);
    }

    public final void setCallback(OrientationAwareViewHolder callback){
        this.callback = callback;
        // Pushes the current state at once, so a new callback need not wait for the next change.
        updateCallback();
    }

    private final void updateCallback(){
        if(callback != null){
            callback.updateOrientation(!this.navigationActive && isEnabled());
        }
    }

    private void onNavigationStateChanged(NavigationState navigationState) {
        switch (navigationState){
            // These four states count as active navigation and any other state as inactive.
            // Example: RUNNING with the setting on sends false, and a later state outside this
            // list sends true.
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
        updateCallback();
        notifyPropertyChanged(362);
    }

    public final boolean isEnabled() {
        return repository.getAdvancedSettings().getFavoriteMenu().coerce(true);
    }

    public final boolean isNavigationActive() {
        return navigationActive;
    }
}
