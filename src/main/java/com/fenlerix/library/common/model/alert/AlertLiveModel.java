package com.fenlerix.library.common.model.alert;

/**
 * Number of live alert zones around the driver, as counted by the engine.
 */
public class AlertLiveModel {

    private final int mLiveCount;

    public AlertLiveModel(int liveCount) {
        mLiveCount = liveCount;
    }

    public int getLiveCount() {
        return mLiveCount;
    }
}
