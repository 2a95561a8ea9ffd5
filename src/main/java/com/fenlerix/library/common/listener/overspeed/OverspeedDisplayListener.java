package com.fenlerix.library.common.listener.overspeed;

import com.fenlerix.library.common.model.overspeed.OverspeedDisplayModel;

/**
 * Overspeed display state. The current state is sent once on registration, then each change.
 */
public interface OverspeedDisplayListener {

    void onCurrentOverspeedDisplay(OverspeedDisplayModel model);

    void onOverspeedDisplayChanged(OverspeedDisplayModel model);
}
