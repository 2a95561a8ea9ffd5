/*
 * Wraps an AutomotiveConfiguration in LiveData. The constructor passes the initial configuration
 * to o. While the LiveData has active observers, it is registered as the configuration's change
 * listener and forwards every changed configuration to o. When inactive it unregisters, so changes
 * made in the meantime are not forwarded.
 */
package com.lordevia.android.livedata;

import androidx.lifecycle.LiveData;

import com.fenlerix.android.configuration.automotive.AutomotiveConfiguration;

public class AutomotiveConfigurationLiveData extends LiveData<AutomotiveConfiguration> implements AutomotiveConfiguration.AutomotiveConfigurationChangeListener {

    private final AutomotiveConfiguration configuration;

    public AutomotiveConfigurationLiveData(AutomotiveConfiguration configuration) {
        this.configuration = configuration;
        o(configuration);
    }

    @Override
    public void onAutomotiveConfigurationChanged(AutomotiveConfiguration object) {
        o(object);
    }

    @Override
    protected void onActive() {
        configuration.addChangeListener(this);
    }

    @Override
    protected void onInactive() {
        configuration.removeChangeListener(this);
    }
}
