/*
 * Wraps one alert declaration for display as a list item, exposing its label, the declaration
 * itself and an icon view model that is built once from the declaration's icon URL.
 */
package alert.icon;

import androidx.lifecycle.LiveData;

import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import declaration.AlertDeclaration2;
import viewmodel2.ObservableViewModel;

public final class DrasaTroItemViewModel extends ObservableViewModel {

    private final AlertDeclaration2 alertInfo;
    private final AlertIconViewModel iconViewModel;

    public DrasaTroItemViewModel(AlertDeclaration2 drasaTro, ImageLoader imageLoader) {
        alertInfo = drasaTro;
        // The icon URL is passed here as a string, so the icon view model holds no reference back
        // to the declaration.
        iconViewModel = new AlertIconViewModel(imageLoader, alertInfo.getIconUrl());
    }

    public String getAlertLabel() {
        return alertInfo.getLabel();
    }

    public AlertDeclaration2 getAlertInfo() {
        return alertInfo;
    }

    public LiveData<AlertIconState> getIconViewModel() {
        return iconViewModel;
    }
}
