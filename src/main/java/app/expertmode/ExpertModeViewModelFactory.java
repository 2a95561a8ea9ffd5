/*
 * Supplies ExpertModeViewModel instances to the AndroidX ViewModelProvider, passing in the
 * navigation, display mode and settings services given at construction.
 */
package app.expertmode;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.navigation.events.NavigationStateProvider;
import display.DisplayModeSource;

import com.fenlerix.android.settings.model.UserSettings;

public final class ExpertModeViewModelFactory implements ViewModelProvider.Factory {

    private NavigationStateProvider navigationService;
    private DisplayModeSource displayModeService;
    private UserSettings settings;

    public ExpertModeViewModelFactory(NavigationStateProvider navigationService,
                                      DisplayModeSource displayModeService,
                                      UserSettings settings) {
        this.navigationService = navigationService;
        this.displayModeService = displayModeService;
        this.settings = settings;
    }

    /**
     * Ignores the creation extras and delegates to the single-argument create.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return create(modelClass);
    }

    /**
     * Always builds an ExpertModeViewModel whatever class is requested. Because the cast is
     * unchecked, a request for an unrelated ViewModel type fails with ClassCastException only
     * where the result is used.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ExpertModeViewModel(navigationService, displayModeService, settings);
    }
}
