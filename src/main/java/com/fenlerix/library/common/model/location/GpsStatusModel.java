package com.fenlerix.library.common.model.location;

/**
 * GPS receiver status: the fix kind and the satellites seen and used.
 */
public class GpsStatusModel {

    private final int mFix;
    private final int mSatVisible;
    private final int mSatUsed;

    public GpsStatusModel(int fix, int satVisible, int satUsed) {
        mFix = fix;
        mSatVisible = satVisible;
        mSatUsed = satUsed;
    }

    public int getFix() {
        return mFix;
    }

    public int getSatVisible() {
        return mSatVisible;
    }

    public int getSatUsed() {
        return mSatUsed;
    }
}
