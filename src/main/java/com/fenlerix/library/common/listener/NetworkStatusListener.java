package com.fenlerix.library.common.listener;

import com.fenlerix.library.common.model.NetworkStatusModel;

/**
 * Network status seen by the engine. The current status is sent once on registration, then each change.
 */
public interface NetworkStatusListener {

    void onCurrentNetworkStatus(NetworkStatusModel networkStatusModel);

    void onNetworkStatusChanged(NetworkStatusModel networkStatusModel);
}
