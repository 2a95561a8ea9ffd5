/*
 * Holds nine alert distances, one for each pairing of alert kind (fixed camera, mobile camera,
 * risk zone) with road type (highway, outside city, city). The object can be changed after
 * construction through setters. Equality and hashing both use all nine values through Apache
 * Commons Lang builders, so two instances with the same distances are equal and hash alike.
 * Because the setters change fields that hashCode reads, an instance changed while stored in a
 * hash-based set or map can no longer be found under its new hash.
 */
package com.fenlerix.library.common.model.settings;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class AlertDistanceSettingsConfiguration {
    /**
     * The fields are package-private, so other classes in the settings package can read or write
     * them directly, bypassing the getters and setters.
     */
    int _fixed_camera_alert_distance_city;
    int _fixed_camera_alert_distance_highway;
    int _fixed_camera_alert_distance_outside_city;
    int _mobile_camera_alert_distance_city;
    int _mobile_camera_alert_distance_highway;
    int _mobile_camera_alert_distance_outside_city;
    int _risk_zone_alert_distance_city;
    int _risk_zone_alert_distance_highway;
    int _risk_zone_alert_distance_outside_city;

    /**
     * The arguments are grouped by alert kind, each in the order highway, outside city, city,
     * while the fields are declared alphabetically. So the first three arguments fill the
     * fixed-camera highway, outside-city and city distances, in that order, and a caller who
     * assumes field order will swap values.
     */
    public AlertDistanceSettingsConfiguration(int fixedCameraAlertDistanceHighway,int fixedCameraDistanceOutsideCity,int fixedCameraDistanceInCity,int mobileCameraDistanceHighway,int mobileCameraDistanceOutsideCity,int mobileCameraDistanceInCity,int riskZoneDistanceHighway,int riskZoneDistanceOutsideCity,int riskZoneDistanceInCity) {
        this._fixed_camera_alert_distance_highway = fixedCameraAlertDistanceHighway;
        this._fixed_camera_alert_distance_outside_city = fixedCameraDistanceOutsideCity;
        this._fixed_camera_alert_distance_city = fixedCameraDistanceInCity;
        this._mobile_camera_alert_distance_highway = mobileCameraDistanceHighway;
        this._mobile_camera_alert_distance_outside_city = mobileCameraDistanceOutsideCity;
        this._mobile_camera_alert_distance_city = mobileCameraDistanceInCity;
        this._risk_zone_alert_distance_highway = riskZoneDistanceHighway;
        this._risk_zone_alert_distance_outside_city = riskZoneDistanceOutsideCity;
        this._risk_zone_alert_distance_city = riskZoneDistanceInCity;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test is false for null, so equals(null) returns false before the cast. An
        // instance of a subclass passes this test.
        if (!(other instanceof AlertDistanceSettingsConfiguration)) {
            return false;
        }
        // The identity shortcut comes after the type check and skips the nine comparisons when an
        // object is compared with itself.
        if (other == this) {
            return true;
        }
        AlertDistanceSettingsConfiguration rhs = (AlertDistanceSettingsConfiguration) other;
        // EqualsBuilder keeps a running result: after the first differing pair, later appends no
        // longer compare anything, and isEquals is true only when all nine pairs matched.
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(this._fixed_camera_alert_distance_highway, rhs._fixed_camera_alert_distance_highway);
        equalsBuilder.append(this._fixed_camera_alert_distance_outside_city,rhs._fixed_camera_alert_distance_outside_city);
        equalsBuilder.append(this._fixed_camera_alert_distance_city, rhs._fixed_camera_alert_distance_city);
        equalsBuilder.append(this._mobile_camera_alert_distance_highway, rhs._mobile_camera_alert_distance_highway);
        equalsBuilder.append(this._mobile_camera_alert_distance_outside_city, rhs._mobile_camera_alert_distance_outside_city);
        equalsBuilder.append(this._mobile_camera_alert_distance_city, rhs._mobile_camera_alert_distance_city);
        equalsBuilder.append(this._risk_zone_alert_distance_highway, rhs._risk_zone_alert_distance_highway);
        equalsBuilder.append(this._risk_zone_alert_distance_outside_city, rhs._risk_zone_alert_distance_outside_city);
        equalsBuilder.append(this._risk_zone_alert_distance_city, rhs._risk_zone_alert_distance_city);
        return equalsBuilder.isEquals();
    }

    @Override
    public int hashCode() {
        // Starts from 17 and multiplies by 31 on each append, so the result is ((17*31 + a)*31 +
        // b)... over the nine distances in append order. Any field added to equals must also be
        // appended here, or equal objects could hash differently.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(17, 31);
        hashCodeBuilder.append(this._fixed_camera_alert_distance_highway);
        hashCodeBuilder.append(this._fixed_camera_alert_distance_outside_city);
        hashCodeBuilder.append(this._fixed_camera_alert_distance_city);
        hashCodeBuilder.append(this._mobile_camera_alert_distance_highway);
        hashCodeBuilder.append(this._mobile_camera_alert_distance_outside_city);
        hashCodeBuilder.append(this._mobile_camera_alert_distance_city);
        hashCodeBuilder.append(this._risk_zone_alert_distance_highway);
        hashCodeBuilder.append(this._risk_zone_alert_distance_outside_city);
        hashCodeBuilder.append(this._risk_zone_alert_distance_city);
        return hashCodeBuilder.toHashCode();
    }

    public int get_fixed_camera_alert_distance_city() {
        return this._fixed_camera_alert_distance_city;
    }

    public int get_fixed_camera_alert_distance_highway() {
        return this._fixed_camera_alert_distance_highway;
    }

    public int get_fixed_camera_alert_distance_outside_city() {
        return this._fixed_camera_alert_distance_outside_city;
    }

    public int get_mobile_camera_alert_distance_city() {
        return this._mobile_camera_alert_distance_city;
    }

    public int get_mobile_camera_alert_distance_highway() {
        return this._mobile_camera_alert_distance_highway;
    }

    public int get_mobile_camera_alert_distance_outside_city() {
        return this._mobile_camera_alert_distance_outside_city;
    }

    public int get_risk_zone_alert_distance_city() {
        return this._risk_zone_alert_distance_city;
    }

    public int get_risk_zone_alert_distance_highway() {
        return this._risk_zone_alert_distance_highway;
    }

    public int get_risk_zone_alert_distance_outside_city() {
        return this._risk_zone_alert_distance_outside_city;
    }

    /**
     * Each setter changes a value read by equals and hashCode.
     */
    public void set_fixed_camera_alert_distance_city(int city) {
        this._fixed_camera_alert_distance_city = city;
    }

    public void set_fixed_camera_alert_distance_highway(int highway) {
        this._fixed_camera_alert_distance_highway = highway;
    }

    public void set_fixed_camera_alert_distance_outside_city(int outsideCity) {
        this._fixed_camera_alert_distance_outside_city = outsideCity;
    }

    public void set_mobile_camera_alert_distance_city(int city) {
        this._mobile_camera_alert_distance_city = city;
    }

    public void set_mobile_camera_alert_distance_highway(int highway) {
        this._mobile_camera_alert_distance_highway = highway;
    }

    public void set_mobile_camera_alert_distance_outside_city(int outsideCity) {
        this._mobile_camera_alert_distance_outside_city = outsideCity;
    }

    public void set_risk_zone_alert_distance_city(int city) {
        this._risk_zone_alert_distance_city = city;
    }

    public void set_risk_zone_alert_distance_highway(int highway) {
        this._risk_zone_alert_distance_highway = highway;
    }

    public void set_risk_zone_alert_distance_outside_city(int outsideCity) {
        this._risk_zone_alert_distance_outside_city = outsideCity;
    }
}
