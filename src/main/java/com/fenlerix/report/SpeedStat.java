/*
 * toString always returns fixed zero values, because the class stores no fields.
 */
package com.fenlerix.report;

public class SpeedStat {

    @Override
    public String toString() {
        return "SpeedStat [segmentId=0, direction=0, gpsStatus=0, minimumSpeed=0, maximumSpeed=0, averageSpeed=0, medianSpeed=0]";
    }
}
