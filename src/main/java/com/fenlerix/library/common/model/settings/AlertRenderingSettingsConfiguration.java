/*
 * Holds fifteen integer settings, most named as sound types, one for each alert category, together
 * with four render-type constants. The object can be changed after construction through setters.
 * Equality and hashing cover all fifteen fields through Apache Commons Lang builders, so two
 * instances are equal exactly when every field matches. Nothing in the class limits a field to the
 * four constant values: any int is stored, compared and hashed. Because the setters change fields
 * that hashCode reads, an instance changed while stored in a hash-based collection can no longer
 * be found there.
 */
package com.fenlerix.library.common.model.settings;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class AlertRenderingSettingsConfiguration {
    /**
     * The render-type constants are 0 off, 1 display, 2 beep and 3 voice; they are plain ints, not
     * an enum, so the compiler cannot stop other values reaching the fields.
     */
    public static final int ALERT_RENDER_TYPE_BEEP = 2;
    public static final int ALERT_RENDER_TYPE_DISPLAY = 1;
    public static final int ALERT_RENDER_TYPE_OFF = 0;
    public static final int ALERT_RENDER_TYPE_VOICE = 3;
    /**
     * The fields are package-private, so other classes in the settings package can read or write
     * them directly without going through the setters.
     */
    int _accident_blackspot_sound_type;
    int _danger_zone_sound_type;
    /**
     * Despite its name, this field is stored, compared and hashed exactly like the sound-type
     * fields.
     */
    int _danger_zone_with_avg_speed;
    int _fixed_camera_sound_type;
    int _french_frequent_risk_zone_sound_type;
    int _frequent_risk_zone_sound_type;
    int _less_frequent_risk_zone_sound_type;
    int _mobile_camera_sound_type;
    int _moving_mobile_camera_sound_type;
    int _moving_risk_zone_sound_type;
    int _risk_zone_sound_type;
    int _trafic_alert_sound_type;
    int _tutor_sound_type;
    int _very_frequent_risk_zone_sound_type;
    int _vigilance_sound_type;

    /**
     * The argument order differs from the alphabetical field order: for example, the ninth
     * argument is the trafic alert type and the tenth is the accident blackspot type. A caller who
     * follows field order swaps those two and others.
     */
    public AlertRenderingSettingsConfiguration(int dangerZoneSoundType,int fixedCameraSoundType,int riskZoneSoundType,int mobileCameraSoundType,int frenchFrequentRiskZoneSoundType,int veryFrequentRiskZoneSoundType,int frequentRiskZoneSoundType,int lessFrequentRiskZoneSoundType,int traficAlertSoundType,int accidentBlackspotSoundType,int tutorSoundType,int vigilanceSoundType,int dangerZoneWithAvgSpeed,int movingMobileCameraSoundType,int movingRiskZoneSoundType) {
        this._danger_zone_sound_type = dangerZoneSoundType;
        this._fixed_camera_sound_type = fixedCameraSoundType;
        this._risk_zone_sound_type = riskZoneSoundType;
        this._mobile_camera_sound_type = mobileCameraSoundType;
        this._french_frequent_risk_zone_sound_type = frenchFrequentRiskZoneSoundType;
        this._very_frequent_risk_zone_sound_type = veryFrequentRiskZoneSoundType;
        this._frequent_risk_zone_sound_type = frequentRiskZoneSoundType;
        this._less_frequent_risk_zone_sound_type = lessFrequentRiskZoneSoundType;
        this._trafic_alert_sound_type = traficAlertSoundType;
        this._accident_blackspot_sound_type = accidentBlackspotSoundType;
        this._tutor_sound_type = tutorSoundType;
        this._vigilance_sound_type = vigilanceSoundType;
        this._danger_zone_with_avg_speed = dangerZoneWithAvgSpeed;
        this._moving_mobile_camera_sound_type = movingMobileCameraSoundType;
        this._moving_risk_zone_sound_type = movingRiskZoneSoundType;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument fails the instanceof test and returns false before the cast; an instance
        // of a subclass passes.
        if (!(other instanceof AlertRenderingSettingsConfiguration)) {
            return false;
        }
        // Identity is checked only after the type test and skips the fifteen comparisons.
        if (other == this) {
            return true;
        }
        AlertRenderingSettingsConfiguration rhs = (AlertRenderingSettingsConfiguration) other;
        // EqualsBuilder stops comparing after the first mismatch, and isEquals is true only when
        // all fifteen pairs matched. The append order here does not change the result.
        EqualsBuilder equalsBuilder = new EqualsBuilder();
        equalsBuilder.append(this._danger_zone_sound_type, rhs._danger_zone_sound_type);
        equalsBuilder.append(this._fixed_camera_sound_type, rhs._fixed_camera_sound_type);
        equalsBuilder.append(this._risk_zone_sound_type, rhs._risk_zone_sound_type);
        equalsBuilder.append(this._mobile_camera_sound_type, rhs._mobile_camera_sound_type);
        equalsBuilder.append(this._french_frequent_risk_zone_sound_type, rhs._french_frequent_risk_zone_sound_type);
        equalsBuilder.append(this._very_frequent_risk_zone_sound_type, rhs._very_frequent_risk_zone_sound_type);
        equalsBuilder.append(this._frequent_risk_zone_sound_type, rhs._frequent_risk_zone_sound_type);
        equalsBuilder.append(this._less_frequent_risk_zone_sound_type, rhs._less_frequent_risk_zone_sound_type);
        // Accident blackspot is appended before trafic alert here and in hashCode, which is the
        // reverse of the constructor order; only the hashCode order affects a computed value.
        equalsBuilder.append(this._accident_blackspot_sound_type, rhs._accident_blackspot_sound_type);
        equalsBuilder.append(this._trafic_alert_sound_type, rhs._trafic_alert_sound_type);
        equalsBuilder.append(this._tutor_sound_type, rhs._tutor_sound_type);
        equalsBuilder.append(this._vigilance_sound_type, rhs._vigilance_sound_type);
        equalsBuilder.append(this._danger_zone_with_avg_speed, rhs._danger_zone_with_avg_speed);
        equalsBuilder.append(this._moving_mobile_camera_sound_type, rhs._moving_mobile_camera_sound_type);
        equalsBuilder.append(this._moving_risk_zone_sound_type, rhs._moving_risk_zone_sound_type);
        return equalsBuilder.isEquals();
    }

    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 31 on each append, giving ((17*31 + a)*31 + b)... over
        // the fifteen fields in append order. Reordering the appends changes the hash values. A
        // field added to equals must also be appended here so that equal objects keep equal
        // hashes.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(17, 31);
        hashCodeBuilder.append(this._danger_zone_sound_type);
        hashCodeBuilder.append(this._fixed_camera_sound_type);
        hashCodeBuilder.append(this._risk_zone_sound_type);
        hashCodeBuilder.append(this._mobile_camera_sound_type);
        hashCodeBuilder.append(this._french_frequent_risk_zone_sound_type);
        hashCodeBuilder.append(this._very_frequent_risk_zone_sound_type);
        hashCodeBuilder.append(this._frequent_risk_zone_sound_type);
        hashCodeBuilder.append(this._less_frequent_risk_zone_sound_type);
        hashCodeBuilder.append(this._accident_blackspot_sound_type);
        hashCodeBuilder.append(this._trafic_alert_sound_type);
        hashCodeBuilder.append(this._tutor_sound_type);
        hashCodeBuilder.append(this._vigilance_sound_type);
        hashCodeBuilder.append(this._danger_zone_with_avg_speed);
        hashCodeBuilder.append(this._moving_mobile_camera_sound_type);
        hashCodeBuilder.append(this._moving_risk_zone_sound_type);
        return hashCodeBuilder.toHashCode();
    }

    /**
     * The getters return the stored ints unchanged, so a value outside 0 to 3 reaches callers as
     * it was set.
     */
    public int get_accident_blackspot_sound_type() {
        return this._accident_blackspot_sound_type;
    }

    public int get_danger_zone_sound_type() {
        return this._danger_zone_sound_type;
    }

    public int get_danger_zone_with_avg_speed() {
        return this._danger_zone_with_avg_speed;
    }

    public int get_fixed_camera_sound_type() {
        return this._fixed_camera_sound_type;
    }

    public int get_french_frequent_risk_zone_sound_type() {
        return this._french_frequent_risk_zone_sound_type;
    }

    public int get_frequent_risk_zone_sound_type() {
        return this._frequent_risk_zone_sound_type;
    }

    public int get_less_frequent_risk_zone_sound_type() {
        return this._less_frequent_risk_zone_sound_type;
    }

    public int get_mobile_camera_sound_type() {
        return this._mobile_camera_sound_type;
    }

    public int get_moving_mobile_camera_sound_type() {
        return this._moving_mobile_camera_sound_type;
    }

    public int get_moving_risk_zone_sound_type() {
        return this._moving_risk_zone_sound_type;
    }

    public int get_risk_zone_sound_type() {
        return this._risk_zone_sound_type;
    }

    public int get_trafic_alert_sound_type() {
        return this._trafic_alert_sound_type;
    }

    public int get_tutor_sound_type() {
        return this._tutor_sound_type;
    }

    public int get_very_frequent_risk_zone_sound_type() {
        return this._very_frequent_risk_zone_sound_type;
    }

    public int get_vigilance_sound_type() {
        return this._vigilance_sound_type;
    }

    /**
     * Each setter overwrites a field read by equals and hashCode, with no range check.
     */
    public void set_accident_blackspot_sound_type(int type) {
        this._accident_blackspot_sound_type = type;
    }

    public void set_danger_zone_sound_type(int type) {
        this._danger_zone_sound_type = type;
    }

    /**
     * The parameter is named speed, but the value is stored just like the sound-type setters store
     * theirs.
     */
    public void set_danger_zone_with_avg_speed(int speed) {
        this._danger_zone_with_avg_speed = speed;
    }

    public void set_fixed_camera_sound_type(int type) {
        this._fixed_camera_sound_type = type;
    }

    public void set_french_frequent_risk_zone_sound_type(int type) {
        this._french_frequent_risk_zone_sound_type = type;
    }

    public void set_frequent_risk_zone_sound_type(int type) {
        this._frequent_risk_zone_sound_type = type;
    }

    public void set_less_frequent_risk_zone_sound_type(int type) {
        this._less_frequent_risk_zone_sound_type = type;
    }

    public void set_mobile_camera_sound_type(int type) {
        this._mobile_camera_sound_type = type;
    }

    public void set_moving_mobile_camera_sound_type(int type) {
        this._moving_mobile_camera_sound_type = type;
    }

    public void set_moving_risk_zone_sound_type(int type) {
        this._moving_risk_zone_sound_type = type;
    }

    public void set_risk_zone_sound_type(int type) {
        this._risk_zone_sound_type = type;
    }

    public void set_trafic_alert_sound_type(int type) {
        this._trafic_alert_sound_type = type;
    }

    public void set_tutor_sound_type(int type) {
        this._tutor_sound_type = type;
    }

    public void set_very_frequent_risk_zone_sound_type(int type) {
        this._very_frequent_risk_zone_sound_type = type;
    }

    public void set_vigilance_sound_type(int type) {
        this._vigilance_sound_type = type;
    }
}
