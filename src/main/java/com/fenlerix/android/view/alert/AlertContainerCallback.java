/*
 * Forwards relevant property changes of the container's list model to a ContainerVisibilityTask
 * posted on the container, so showing or hiding runs on the view's UI thread.
 */
package com.fenlerix.android.view.alert;

import androidx.databinding.Observable;

final class AlertContainerCallback extends Observable.OnPropertyChangedCallback {
    final AlertContainer container;

    AlertContainerCallback(final AlertContainer container) {
        super();
        this.container = container;
    }

    @Override
    public final void onPropertyChanged(final Observable sender, final int propertyId) {
        // react to property 382 or to a change of all properties (0)
        if (propertyId != 382 && propertyId != 0) {
            return;
        }
        this.container.post(new ContainerVisibilityTask(this));
    }
}
