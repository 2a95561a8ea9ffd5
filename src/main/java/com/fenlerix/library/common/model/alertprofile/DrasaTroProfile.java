/*
 * Reads declaration slots from the HashMapProfile string map, for one country and one direction.
 * Each slot number has five values (POI type, position, POI lock, on-user-direction flag and pack
 * level). They are stored under keys of the form name_COUNTRY_slot_direction, built by
 * generateKeyForDeclaration. getModelList upper-cases the country, then walks slots from 1 upward
 * while each slot has a non-negative position, and builds one DrasaTroProfileModel per slot. The
 * pack-lock flag is not read from the map: each model starts unlocked and callers set it
 * afterwards.
 */
package com.fenlerix.library.common.model.alertprofile;

import java.util.ArrayList;
import java.util.List;

public final class DrasaTroProfile extends HashMapProfile {

    /**
     * INVALID comes first to stand for pack level 0, which is the default when the key is missing.
     * getDeclarationPackLevel also maps any value above 3 to it.
     */
    public enum DeclarationPackLevel {
        INVALID,
        BASE,
        HIGH,
        MEGA
    }

    /**
     * This caps getModelList at slots 1 to 99, so it returns at most 99 models.
     */
    private static final int MAX_POI = 100;

    private static final String ALERT_DECLARATION_CONFIG_POI_TYPE = "DrasaTroConfigPoiType";
    private static final String ALERT_DECLARATION_CONFIG_POSITION = "DrasaTroConfigPosition";
    private static final String ALERT_DECLARATION_CONFIG_IS_POI_LOCKED = "DrasaTroConfigIsPoiLocked";
    private static final String ALERT_DECLARATION_CONFIG_IS_ON_USER_DIRECTION = "DrasaTroConfigIsOnUserDirection";
    private static final String ALERT_DECLARATION_CONFIG_PACK_LEVEL = "DrasaTroConfigPackLevel";

    // json key
    public static final String KEY = "DrasaTroConfig";



    /**
     * This is a non-static inner class, so each instance is tied to an enclosing DrasaTroProfile
     * and is created through that profile. Only the POI lock and the pack lock can change after
     * construction.
     */
    public class DrasaTroProfileModel {

        private final int mPoiType;
        private final int mPosition;
        private boolean mIsPoiLocked;
        private final boolean mIsOnUserDirection;
        private final int mPackLevel;
        private boolean mIsPackLocked;

        public DrasaTroProfileModel(int poiType, int position, boolean isPoiLocked, boolean isOnUserDirection, int packLevel) {
            mPoiType = poiType;
            mPosition = position;
            mIsPoiLocked = isPoiLocked;
            mIsOnUserDirection = isOnUserDirection;
            mPackLevel = packLevel;
            // The pack lock does not come from the profile map; it always starts false.
            mIsPackLocked = false;
        }

        public int getPackLevel() {
            return mPackLevel;
        }

        public int getPoiType() {
            return mPoiType;
        }

        public int getPosition() {
            return mPosition;
        }

        public boolean isOnUserDirection() {
            return mIsOnUserDirection;
        }

        public boolean isPackLocked() {
            return mIsPackLocked;
        }

        public boolean isPoiLocked() {
            return mIsPoiLocked;
        }

        public void setIsPackLocked(boolean isPackLocked) {
            mIsPackLocked = isPackLocked;
        }

        public void setIsPoiLocked(boolean isPoiLocked) {
            mIsPoiLocked = isPoiLocked;
        }
    }


    /**
     * A missing position key yields -1, which is what ends the getModelList loop. A missing pack
     * level yields 0, which getDeclarationPackLevel reports as INVALID.
     */
    private static final int poi_type_default = -1;
    private static final int position_default = -1;
    private static final boolean is_poi_locked_default = false;
    private static final boolean is_on_user_direction_default = false;
    private static final int pack_level_default = 0;

    /**
     * Example: country "FR", slot 3, onUserDirection true and the position key give
     * "DrasaTroConfigPosition_FR_3_1". Unlike generateKey, this does not upper-case the
     * country, so callers pass it already upper-cased.
     */
    private static final String generateKeyForDeclaration(String countryCode, int position, final boolean onUserDirection, final String keyName) {
        StringBuffer sb = new StringBuffer();
        sb.append(keyName).append("_").append(countryCode).append("_").append(position).append("_").append(onUserDirection ? 1 : 0);
        return sb.toString();
    }

    /**
     * The stored pack level goes through getIntValue. For example, "2" gives HIGH, while a missing
     * key, non-numeric text or 7 all give INVALID.
     */
    private DeclarationPackLevel getDeclarationPackLevel(int idPoi, boolean onUserDirection, String countryCode) {
        switch (getPackLevel(idPoi, onUserDirection, countryCode)) {
            case 1:
                return DeclarationPackLevel.BASE;
            case 2:
                return DeclarationPackLevel.HIGH;
            case 3:
                return DeclarationPackLevel.MEGA;
            default:
                return DeclarationPackLevel.INVALID;
        }

    }

    /**
     * countryCode must not be null, because toUpperCase would throw.
     */
    public List<DrasaTroProfileModel> getModelList(String countryCode, boolean onUserDirection) {
        // Upper-casing here is required because generateKeyForDeclaration uses the code as given
        // and HashMap keys are case-sensitive. Without it, "fr" would miss the "_FR_" keys.
        countryCode = countryCode.toUpperCase();    // Mettre le countryCode en MAJUSCULE
        ArrayList<DrasaTroProfileModel> models = new ArrayList<>();

        // The loop stops at the first slot whose position is missing, non-numeric or negative.
        // Later slots are then ignored even if they are stored. For example, if slots 1, 2 and 4
        // are set and slot 3 is absent, the result has two models. Slot 0 is never read.
        for (int i = 1; i < MAX_POI && getPosition(i, onUserDirection, countryCode) >= 0; ++i){
            // isOnUserDirection is read from its own key under the same direction suffix, with
            // default false. It can therefore differ from the onUserDirection argument used to
            // build the key.
            models.add(new DrasaTroProfileModel(getPoiType(i, onUserDirection, countryCode),
                    getPosition(i, onUserDirection, countryCode),
                    isPoiLocked(i, onUserDirection, countryCode),
                    isOnUserDirection(i, onUserDirection, countryCode),
                    getPackLevel(i, onUserDirection, countryCode)));
        }
        return models;
    }

    private final int getPackLevel(int idPoi, boolean onUserDirection, String countryCode) {
        // Each private getter builds its key from the country, slot and direction (1 or 0), then
        // reads it with the matching default.
        return getIntValue(generateKeyForDeclaration(countryCode, idPoi, onUserDirection, ALERT_DECLARATION_CONFIG_PACK_LEVEL), pack_level_default);
    }

    private final int getPoiType(int idPoi, boolean onUserDirection, String countryCode) {
        return getIntValue(generateKeyForDeclaration(countryCode, idPoi, onUserDirection, ALERT_DECLARATION_CONFIG_POI_TYPE), poi_type_default);
    }

    private final int getPosition(int idPoi, boolean onUserDirection, String countryCode) {
        return getIntValue(generateKeyForDeclaration(countryCode, idPoi, onUserDirection, ALERT_DECLARATION_CONFIG_POSITION), position_default);
    }

    private final boolean isOnUserDirection(int idPoi, boolean onUserDirection, String countryCode) {
        return getBooleanValue(generateKeyForDeclaration(countryCode, idPoi, onUserDirection, ALERT_DECLARATION_CONFIG_IS_ON_USER_DIRECTION), is_on_user_direction_default);
    }

    private final boolean isPoiLocked(int idPoi, boolean onUserDirection, String countryCode) {
        return getBooleanValue(generateKeyForDeclaration(countryCode, idPoi, onUserDirection, ALERT_DECLARATION_CONFIG_IS_POI_LOCKED), is_poi_locked_default);
    }




}
