package com.fenlerix.library.common.listener.alert;

/**
 * Test for INVALID_COUNT before doing arithmetic on counts, because -1 is not a real count.
 */
public interface LiveZonesCountListener {

    // invalid count value
    public static final int INVALID_COUNT = -1;

    /** called when the count of live zone changes
     * @param counts new live zone count, or INVALID_COUNT
     * */
    void onLiveZonesCountChanged(int counts);
}
