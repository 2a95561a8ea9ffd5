/*
 * Abstract Location base that supplies fixed defaults: accuracy 10, reported as available, and
 * course, speed and fix all flagged as available. Subclasses supply the coordinates and times.
 */
package com.rennorex.location;

public abstract class DefaultLocation extends Location {

    private static final long serialVersionUID = -1078942768908450459L;

    @Override
    public float getAccuracy() {
        return 10.0f;
    }

    @Override
    public boolean hasAccuracy() {
        return true;
    }

    @Override
    public boolean hasCourse() {
        return true;
    }

    @Override
    public boolean hasFix() {
        return true;
    }

    @Override
    public boolean hasSpeed() {
        return true;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Location JAVA(");
        sb.append(getLatitude()).append(",");
        sb.append(getLongitude()).append(",");
        sb.append(getCourse()).append(",");
        sb.append(getSpeed()).append(",");
        // The age is the current clock minus getTime; a time 1000 ms in the past prints "1000ms
        // old".
        sb.append(System.currentTimeMillis() - getTime()).append("ms old)");
        return sb.toString();
    }

}
