/*
 * Immutable search settings built only through the nested Builder: newBuilder() gives an empty
 * builder, chained setters fill it, and build() copies the four values into final fields. Both
 * constructors are private, so this is the only way to make one, and a configuration cannot change
 * once built. No value is validated.
 */
package com.fenlerix.libraries.speedlimit.model;

import com.fenlerix.libraries.common.Distance;

/**
 * How the speed limit library searches the road of a location: the level of the map cells, the
 * radius around the location, and the angle and width within which a road matches the heading.
 */
public class SpeedLimitConfigurationModel {

    private final int _cellLevel;
    private final Distance _computeRadius;
    private final double _detectionAngle;
    private final Distance _detectionWidth;

    private SpeedLimitConfigurationModel(Builder builder) {
        _cellLevel = builder.cellLevel;
        _computeRadius = builder.computeRadius;
        _detectionAngle = builder.detectionAngle;
        _detectionWidth = builder.detectionWidth;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getCellLevel() {
        return _cellLevel;
    }

    public Distance getComputeRadius() {
        return _computeRadius;
    }

    /**
     * In degrees.
     */
    public double getDetectionAngle() {
        return _detectionAngle;
    }

    public Distance getDetectionWidth() {
        return _detectionWidth;
    }

    public static final class Builder {
        /**
         * An unset level or angle stays at the Java default of 0.
         */
        private int cellLevel;
        /**
         * An unset radius or width stays Distance INVALID rather than null, so the getter returns
         * null only if a caller passed null to the setter.
         */
        private Distance computeRadius = Distance.Companion.getINVALID();
        private double detectionAngle;
        private Distance detectionWidth = Distance.Companion.getINVALID();

        private Builder() {
        }

        public Builder setCellLevel(int cellLevel) {
            this.cellLevel = cellLevel;
            return this;
        }

        public Builder setComputeRadius(Distance computeRadius) {
            this.computeRadius = computeRadius;
            return this;
        }

        public Builder setDetectionAngle(double detectionAngle) {
            this.detectionAngle = detectionAngle;
            return this;
        }

        public Builder setDetectionWidth(Distance detectionWidth) {
            this.detectionWidth = detectionWidth;
            return this;
        }

        /**
         * Each build() makes a new snapshot, so later setter calls on the same builder do not
         * alter configurations already built.
         */
        public SpeedLimitConfigurationModel build() {
            return new SpeedLimitConfigurationModel(this);
        }
    }
}
