/*
 * Holds a read-only set of feature-unlock flags, quantified-self settings, configuration keys and
 * partner and subscription codes. Nothing in the class assigns a field after its initializer, so
 * each public method just reads a field. The three enum-typed getters convert a stored int code on
 * every call. toString gathers the getters into one multi-line text dump with each value quoted.
 * ProfilOriginEnum maps the stored origin ordinal back to its constant.
 */
package com.fenlerix.library.common.model.profile;

import com.fenlerix.library.common.model.settings.B2BPartner;
import com.fenlerix.library.common.model.settings.SubscriptionInfo;

import java.util.Locale;

public class UnlockProfileModel {
    public static final String KEY       = "UnlockConfig";
    // Model values
    private boolean mIsSonarUnlocked = false;
    private boolean mIsSpeedLimitUnlocked = false;

    private boolean mIsLongPressMapGoToUnlocked = false;
    private boolean mIsLongPressMapMenuUnlocked = false;
    private boolean mIsLongPressVehiculeUnlocked = false;
    private boolean mIsPulseVehiculeUnlocked = false;
    /**
     * Every other unlock flag starts false, but the two alert-overspeed flags start true, so these
     * two read as unlocked unless set otherwise.
     */
    private boolean mIsAlertOverspeedBeepUnlocked = true;
    private boolean mIsAlertOverspeedFlashUnlocked = true;
    private boolean mIsMapOverspeedBeepUnlocked           = false;
    private boolean mIsMapOverspeedFlashUnlocked          = false;

    /**
     * Text form of the expiration, kept apart from mExpirationTimestamp; nothing in this class
     * keeps the two in step.
     */
    private String mExpirationDate = "18/01/2016 00:00:00";
    /**
     * Held in seconds, since getExpirationTimestampMillis multiplies it by 1000; the literal fits
     * in an int, so it needs no L suffix.
     */
    private long mExpirationTimestamp = 2111111111;
    /**
     * Has no initializer, so it starts at 0, which equals QSDataGroup_NONE;
     * mQSExpirationDelayMonth below likewise starts at 0.
     */
    private int mQSDataGroup;
    private int mQSExpirationDelayMonth;
    /**
     * Raw int code; getSubscriptionInfo turns it into a SubscriptionInfo through
     * SubscriptionInfo.get on each call rather than caching the result.
     */
    private int mSubscriptionInfo = 0;
    private String mAlertConfigKey = "alert_profiles_icoyote_default";
    private String mDeclarationConfigKey = "declaration_profiles_icoyote_default";
    /**
     * Starts empty, unlike the two config keys above, which start with non-empty default keys.
     */
    private String mABTestsConfigKey = "";
    private boolean mDeclarationAvailable = false;
    private boolean mMirrorlinkAvailable = false;
    private boolean mJLRAvailable = false;
    private boolean mModeExpertAvailable = false;
    private boolean mPioneerAvailable = false;
    private boolean mB2BRenewal = false;
    private int mB2BPartner = 0;
    private boolean mQSForceAnonymous = false;
    /**
     * Stored as an ordinal, 0 for EMBEDDED; getProfileOrigin maps it back through
     * ProfilOriginEnum.get.
     */
    private int mProfileOrigin = ProfilOriginEnum.EMBEDDED.ordinal();

    /**
     * Values 0 to 3 meant for mQSDataGroup as returned by getQSDataGroup; nothing here checks that
     * the stored value is one of them.
     */
    public static final int QSDataGroup_NONE  = 0;
    public static final int QSDataGroup_ALL   = 1;
    public static final int QSDataGroup_USAGE = 2;
    public static final int QSDataGroup_ALERT = 3;

    /**
     * Its constants are stored by ordinal in mProfileOrigin, so reordering them or inserting one
     * before COUCHBASE changes what an existing stored code means.
     */
    public enum ProfilOriginEnum {
        EMBEDDED,
        COUCHBASE;

        /**
         * Scans the constants for one whose ordinal matches. It returns null for any value outside
         * 0 and 1: get(1) gives COUCHBASE, but get(2) or get(-1) give null.
         */
        public static ProfilOriginEnum get(int iOrdinal) {
            ProfilOriginEnum res = null;
            for(ProfilOriginEnum profilOriginEnum : ProfilOriginEnum.values()) {
                if(profilOriginEnum.ordinal() == iOrdinal) {
                    res = profilOriginEnum;
                    break;
                }
            }
            return res;
        }
    }

    @Override
    public String toString() {
        // Each label is followed by its getter's value in double quotes, and enum getters print
        // through their own toString. Two labels carry fixed text instead of a field value, and
        // _declaration_v2_enabled reads mDeclarationAvailable directly.
        return String.format(Locale.US, "Unlock \n" +
            "{\n" +
            "_abtesting: \"" + getABTestsConfigKey() + "\"\n" +
            "_alert_config: \"" + getAlertConfigKey() + "\"\n" +
            "_alert_overspeed_beep: \"" + isAlertOverspeedBeepUnlocked() + "\"\n" +
            "_alert_overspeed_flash: \"" + isAlertOverspeedFlashUnlocked() + "\"\n" +
            "_b2b_id: \"" + getB2BPartner() + "\"\n" +
            "_b2b_renewal: \"" + isB2BRenewable() + "\"\n" +
            "_carplay_available: false\n" +
            "_declaration_config: \"" + getDeclarationConfigKey() + "\"\n" +
            "_declaration_v2_enabled: \"" + mDeclarationAvailable + "\"\n" +
            "_jlr_available: \"" + isJLRAvailable() + "\"\n" +
            "_long_press_map: \"" + isLongPressMapMenuUnlocked() + "\"\n" +
            "_long_press_map_goto: \"" + isLongPressMapGoToUnlocked() + "\"\n" +
            "_long_press_vehicule: \"" + isLongPressVehiculeUnlocked() + "\"\n" +
            "_map_overspeed_beep: \"" + isMapOverspeedBeepUnlocked() + "\"\n" +
            "_map_overspeed_flash: \"" + isMapOverspeedFlashUnlocked() + "\"\n" +
            "_mirrorlink_available: \"" + isMirrorlinkAvailable() + "\"\n" +
            "_mode_expert: \"" + isModeExpertAvailable() + "\"\n" +
            "_pioneer_available: false\n" +
            "_pulse_vehicule: \"" + isPulseVehiculeUnlocked() + "\"\n" +
            "_quantified_self_data_group: \"" + getQSDataGroup() + "\"\n" +
            "_quantified_self_expiration_delay: \"" + getExpirationDate() + "\"\n" +
            "_quantified_self_force_anonymous: \"" + isQSForceAnonymous() + "\"\n" +
            "_sonar: \"" + isSonarUnlocked() + "\"\n" +
            "_speed_limit: \"" + isSpeedLimitUnlocked() + "\"\n" +
            "_subscription_info: \"" + getSubscriptionInfo() + "\"\n" +
            "}");
    }

    public boolean isSpeedLimitUnlocked() {
        return mIsSpeedLimitUnlocked;
    }

    public boolean isSonarUnlocked() {
        return mIsSonarUnlocked;
    }

    public String getAlertConfigKey() {
        return mAlertConfigKey;
    }

    public String getDeclarationConfigKey() {
        return mDeclarationConfigKey;
    }

    public String getABTestsConfigKey() {
        return mABTestsConfigKey;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    public int getQSDataGroup() {
        return mQSDataGroup;
    }

    public int getQSExpirationDelayMonth() {
        return mQSExpirationDelayMonth;
    }

    public SubscriptionInfo getSubscriptionInfo() {
        return SubscriptionInfo.get(mSubscriptionInfo);
    }

    public long getExpirationTimestamp() {
        return mExpirationTimestamp;
    }

    /**
     * Converts the stored seconds to milliseconds in long arithmetic on each call, e.g. 1500
     * becomes 1500000; the field itself stays in seconds.
     */
    public long getExpirationTimestampMillis() {
        return mExpirationTimestamp * 1000;
    }

    public boolean isLongPressMapGoToUnlocked() {
        return mIsLongPressMapGoToUnlocked;
    }

    public boolean isLongPressMapMenuUnlocked() {
        return mIsLongPressMapMenuUnlocked;
    }

    public boolean isLongPressVehiculeUnlocked() {
        return mIsLongPressVehiculeUnlocked;
    }

    public boolean isPulseVehiculeUnlocked() {
        return mIsPulseVehiculeUnlocked;
    }

    public boolean isDeclarationAvailable() {
        return mDeclarationAvailable;
    }

    public boolean isMirrorlinkAvailable() {
        return mMirrorlinkAvailable;
    }

    public boolean isJLRAvailable() {
        return mJLRAvailable;
    }

    public boolean isModeExpertAvailable() {
        return mModeExpertAvailable;
    }

    public boolean isPioneerAvailable() { return mPioneerAvailable; }

    public boolean isAlertOverspeedBeepUnlocked() {
        return mIsAlertOverspeedBeepUnlocked;
    }

    public boolean isAlertOverspeedFlashUnlocked() {
        return mIsAlertOverspeedFlashUnlocked;
    }

    public boolean isMapOverspeedBeepUnlocked() {
        return mIsMapOverspeedBeepUnlocked;
    }

    public boolean isMapOverspeedFlashUnlocked() {
        return mIsMapOverspeedFlashUnlocked;
    }

    public boolean isB2BRenewable() { return mB2BRenewal; }

    /**
     * Decodes the stored int code through B2BPartner.get each time, starting from code 0 by
     * default, the same way getSubscriptionInfo does.
     */
    public B2BPartner getB2BPartner() {
        return B2BPartner.get(mB2BPartner);
    }

    public boolean isQSForceAnonymous() { return mQSForceAnonymous; }

    /**
     * Passes any null from ProfilOriginEnum.get through, so a stored ordinal that matches no
     * constant reaches the caller as null.
     */
    public ProfilOriginEnum getProfileOrigin() {
        return ProfilOriginEnum.get(mProfileOrigin);
    }
}
