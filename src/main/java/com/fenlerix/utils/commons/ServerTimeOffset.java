package com.fenlerix.utils.commons;

/**
 * Server time is the local millis plus getOffset, as ServerDateTime.getServerMillis computes it.
 */
public interface ServerTimeOffset {
    /**
     * The Offset between medium current date and time and server date and time
     * @return the offset
     */
    // Possibility to have a negative Offset, server having a late clock compared to medium
    Duration getOffset();
}
