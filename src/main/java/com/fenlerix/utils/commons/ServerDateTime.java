package com.fenlerix.utils.commons;

/**
 * Unambiguous server date time representing a specific date time contained in one second.
 */
public class ServerDateTime implements Comparable {
    private long millis;
    /**
     * The offset is used only by getServerMillis; comparison, equality and hashing ignore it.
     */
    private ServerTimeOffset offset;

    private ServerDateTime(final long millis, final ServerTimeOffset offset) {
        this.millis = millis;
        this.offset = offset;
    }

    /**
     * create a server date time from timestamp and offset
     * @param millis timestamp in millis medium value
     * @param offset offset between server date & time and medium
     */
    static public ServerDateTime of(long millis, ServerTimeOffset offset) {
        return new ServerDateTime(millis, offset);
    }

    /**
     * Converts timestamp to server timestamp (adding offset)
     * @return server timestamp
     */
    public long getServerMillis() {
        // For example, millis 1000 with offset -200 ms gives 800. A null offset throws
        // NullPointerException here.
        return millis + offset.getOffset().getMillis();
    }

    /**
     * Substract duration from this server date time and returns new result
     * @param duration the duration to substract
     * @return a new server date time with the same offset
     */
    public ServerDateTime minus(Duration duration){
        // The new instance shares the same offset object.
        return new ServerDateTime(millis - duration.getMillis(), offset);
    }

    /**
     * compare other timestamp to current
     * @param other timestamp to compare to
     * @return -1 if current timestamp is before other. 0 if theyre the same. 1 if current timestamp is after other.
     */
    @Override
    public int compareTo(Object other) {
        // Orders by local millis only, so instances with different offsets compare by their
        // unadjusted timestamps.
        ServerDateTime otherDateTime = (ServerDateTime)other;
        if (this.millis < otherDateTime.millis) {
            return -1;
        } else if (this.millis == otherDateTime.millis) {
            return 0;
        }
        return 1;
    }

    /**
     * compare other timestamp to current
     * @param o timestamp to compare to
     * @return true if timestamps are the same. false otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServerDateTime that = (ServerDateTime) o;

        // Instances with equal millis but different offsets are equal, which stays consistent with
        // hashCode.
        return millis == that.millis;
    }

    @Override
    public int hashCode() {
        return (int) (millis ^ (millis >>> 32));
    }

    @Override
    public String toString() {
        return String.valueOf(millis);
    }
}
