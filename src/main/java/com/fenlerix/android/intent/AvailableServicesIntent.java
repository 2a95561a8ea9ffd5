package com.fenlerix.android.intent;

import android.annotation.SuppressLint;
import android.content.Intent;

/**
 * Local broadcast telling which of the engine's services are available; the engine's state
 * handlers send None when the engine leaves its running state. Receivers filter on the action
 * "AvailableServicesIntent".
 */
@SuppressLint("ParcelCreator")
public class AvailableServicesIntent extends Intent {

    public static final String SERVICES = "services";

    public enum AvailableServices {
        None
    }

    public AvailableServicesIntent(AvailableServices services) {
        super(AvailableServicesIntent.class.getSimpleName());
        this.putExtra(SERVICES, services.name());
    }
}
