/*
 * An AndroidViewModel tied to the Application. It adds no state or behaviour of its own.
 */
package com.fenlerix.android.icoyote.view.alert;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class AlertGlobalPanelAndroidViewModel extends AndroidViewModel {
    public AlertGlobalPanelAndroidViewModel(@NonNull Application application) {
        super(application);
    }
}
