/*
 * Wraps one user event alert model for display, giving data binding its label and giving views its
 * icon through a LiveData.
 */
package com.fenlerix.androidCommons.viewModel.declaration;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory;
import com.fenlerix.androidCommons.viewModel.CoyoteViewModel;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;

public class UserEventAlertViewModel extends CoyoteViewModel {

    private final AlertIconLiveData iconLiveData;
    private final UserEventAlertModel alertModel;

    public UserEventAlertViewModel(UserEventAlertModel alertModel, ImageLoadingFactory imageLoadingFactory) {
        this.alertModel = alertModel;
        String url = alertModel.getIconUrl();
        // The URL is read once here, so the icon LiveData keeps the URL the model had at
        // construction.
        this.iconLiveData = new AlertIconLiveData(imageLoadingFactory, url);
    }

    public LiveData<AlertIconState> getIconState() {
        return iconLiveData;
    }

    @Bindable
    public String getLabel() {
        return alertModel.getLabel();
    }

    public UserEventAlertModel getAlertModel() {
        return alertModel;
    }
}
