package com.fenlerix.android.app.broadcast;

/**
 * Receives the version of the coyote feed. Its users name only its listener type.
 */
public abstract class CoyoteFeedVersionBroadcastReceiver {

    public interface ICoyoteFeedVersionListener {
    }
}
