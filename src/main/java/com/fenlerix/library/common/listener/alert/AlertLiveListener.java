package com.fenlerix.library.common.listener.alert;

import com.fenlerix.library.common.model.alert.AlertLiveModel;

/**
 * Live alert counts. The current count is sent once on registration, then each update.
 */
public interface AlertLiveListener {

    void onCurrentAlertLive(AlertLiveModel alertLiveModel);

    void onAlertLiveUpdated(AlertLiveModel alertLiveModel);
}
