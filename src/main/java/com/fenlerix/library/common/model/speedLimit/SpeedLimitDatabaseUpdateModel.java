package com.fenlerix.library.common.model.speedLimit;

import java.io.Serializable;

/**
 * 
 * Kilometers updated in the speed limit database
 *
 */
public class SpeedLimitDatabaseUpdateModel implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * number of kilometers updated with a full download
     */
    public final int mKmUpdatedFull;
    /**
     * number of kilometers updated with an incremental download
     */
    public final int mKmUpdatedIncremental;

    /**
     * Neither count is checked, so negative or zero values are stored as given.
     */
    public SpeedLimitDatabaseUpdateModel(int kmUpdatedFull, int kmUpdatedIncremental) {
        this.mKmUpdatedFull = kmUpdatedFull;
        this.mKmUpdatedIncremental = kmUpdatedIncremental;
    }

    @Override
    public String toString() {
        return String.format("SpeedLimitDatabaseUpdateModel [KmUpdatedFull=%d, KmUpdatedIncremental=%d]", mKmUpdatedFull, mKmUpdatedIncremental);
    }
}
