/*
 * Gathers the settings for one running instance in a single mutable holder: network endpoints,
 * remote database options, a drowsiness configuration, storage paths, device and SIM identifiers,
 * component version numbers, a saved position and country code, and a start timestamp. Most fields
 * have a plain getter and setter. The exceptions are the type, which can also be set from an int;
 * the PCB version, whose setter depends on the current type; and the cartography flag, which has
 * only a setter. No setter validates its input, and nothing is synchronized.
 */
package com.fenlerix.library.common.model;

import com.fenlerix.library.common.model.remoteDb.RemoteDbConfigurationModel;
import com.fenlerix.module.drowsiness.model.DrowsinessConfiguration;

public class ValriLinConfigurationModel {

    /**
     * These three object references stay null until their setters run, so any caller reading
     * through them must make sure they were set first.
     */
    private INetworkSettingsModel mNetworkSettings;
    private RemoteDbConfigurationModel mRemoteDbConfigurationModel;
    /**
     * Starts as APP, which makes setPcbVersion do nothing until the type is switched to DEVICE.
     */
    private ValriLinType mValriLinType = ValriLinType.APP;
    private DrowsinessConfiguration mDrowsinessConfiguration;

    private int mNbMinutesForConnectionNone;
    private boolean mAllowAllCartography;

    /**
     * Latitude and longitude default to 0.0 until set, so an unset position reads as 0, 0.
     */
    private double mSavedLatitude;
    private double mSavedLongitude;
    /**
     * Both free-memory sizes start at -1, not 0, until a value is set.
     */
    private int mEmmcFreeMemMB = -1;
    private int mSdcardFreeMemMB = -1;
    /**
     * String fields start as empty strings rather than null, but their setters store whatever is
     * passed, null included.
     */
    private String mSavedCountryCode = "";
    private String mDatabaseTestPath = "";
    private String mDatabasePath = "";
    private String mProfilePath = "";
    private String mMapPath = "";
    private String mSpeedLimitPath = "";
    private String mSLFullUpdatePath = "";
    private String mSLIncrementalUpdatePath = "";

    private String mDeviceId = "";
    private String mDeviceName = "";
    private String mDeviceType = "";
    private String mICCID = "";
    private String mSettingsPath = "";
    private String mSoftwareVersion = "";
    private String mMCC = "";
    private String mMNC = "";
    private String mIMSI = "";
    private String mPartnerId = "";
    private String mWebServiceKey = "";

    /**
     * Numeric version fields start at 0 until set.
     */
    private int mApplicationVersion = 0;
    private int mUsbUpdaterVersion = 0;
    private int mLauncherVersion = 0;
    private int mOsVersion = 0;
    private int mBootLoaderVersion = 0;
    private int mFlashVersion = 0;
    private int mSdVersion = 0;
    private int mRomVersion = 0;
    /**
     * Unlike the other versions this one is a string, starting as "0", and it changes only through
     * the DEVICE-guarded setter.
     */
    private String mPcbVersion = "0";

    /**
     * Stays 0 until setStartTimestamp runs; no unit or range is enforced here.
     */
    private long mStartTimestamp = 0;

    /**
     * Maps an int onto the enum by index into values(). Values outside 0 to length-1 are ignored
     * without error and keep the current type. For example, 1 gives DEVICE, while 2 or -1 leave
     * the previous type in place.
     */
    public void setValriLinTypeInt(int serviceType){
        if ((serviceType >= 0) && serviceType < ValriLinType.values().length){
            mValriLinType = ValriLinType.values()[serviceType];
        }
    }

    // Only taken into account for DEVICE services
    public void setPcbVersion(String pcbVersion) {
        // Because of this check, set the type before the PCB version. With the default APP type,
        // setPcbVersion("B2") leaves the value at "0". Switching back to APP later keeps a version
        // already stored.
        if (mValriLinType == ValriLinType.DEVICE) {
            this.mPcbVersion = pcbVersion;
        }
    }

    /**
     * Only stores the flag, which defaults to false; this class offers no getter for it.
     */
    public void allowAllCartography(boolean allow) { mAllowAllCartography = allow; }

    public int getApplicationVersion(){
        return mApplicationVersion;
    }

    public int getBootLoaderVersion(){
        return mBootLoaderVersion;
    }

    /**
     * Returns APP unless a setter changed it; it can be null only if setValriLinType was given
     * null.
     */
    public ValriLinType getValriLinType() {
        return mValriLinType;
    }

    /**
     * Returns the declared value (APP 0, DEVICE 1), which setValriLinTypeInt maps back.
     */
    public int getValriLinTypeInt(){
        return mValriLinType.getValue();
    }

    public String getDatabasePath() {
        return mDatabasePath;
    }

    public String getDatabaseTestPath() { return mDatabaseTestPath; }

    public String getDeviceId(){
        return mDeviceId;
    }

    public String getDeviceName(){
        return mDeviceName;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public DrowsinessConfiguration getDrowsinessConfiguration() {
        return mDrowsinessConfiguration;
    }

    public int getEmmcFreeMemMB() {
        return mEmmcFreeMemMB;
    }

    public int getFlashVersion() {
        return mFlashVersion;
    }

    public String getICCID() {
        return mICCID;
    }

    public String getIMSI() {
        return mIMSI;
    }

    public int getLauncherVersion() {
        return mLauncherVersion;
    }

    public String getMCC() {
        return mMCC;
    }

    public String getMNC() {
        return mMNC;
    }

    public String getMapPath() {
        return mMapPath;
    }

    public int getNbMinutesForConnectionNone() {
        return mNbMinutesForConnectionNone;
    }

    public INetworkSettingsModel getNetworkSettings() {
        return mNetworkSettings;
    }

    public int getOsVersion() {
        return mOsVersion;
    }

    public String getPartnerId() {
        return mPartnerId;
    }

    public String getPcbVersion() {
        return mPcbVersion;
    }

    public String getProfilePath() {
        return mProfilePath;
    }

    public RemoteDbConfigurationModel getRemoteDbConfigurationModel() {
        return mRemoteDbConfigurationModel;
    }

    public int getRomVersion() {
        return mRomVersion;
    }

    public String getSLFullUpdatePath() {
        return mSLFullUpdatePath;
    }

    public String getSLIncrementalUpdatePath() {
        return mSLIncrementalUpdatePath;
    }

    public String getSavedCountryCode() {
        return mSavedCountryCode;
    }

    public double getSavedLatitude() {
        return mSavedLatitude;
    }

    public double getSavedLongitude() {
        return mSavedLongitude;
    }

    /**
     * Pairs with setSdcardFreeMemMB despite the different name, and returns -1 until that setter
     * runs.
     */
    public int getSdFreeMemMB() {
        return mSdcardFreeMemMB;
    }

    public int getSdVersion() {
        return mSdVersion;
    }

    public String getSettingsPath() {
        return mSettingsPath;
    }

    public String getSoftwareVersion() {
        return mSoftwareVersion;
    }

    public String getSpeedLimitPath() { return mSpeedLimitPath; }

    public long getStartTimestamp() { return mStartTimestamp; }

    public int getUsbUpdaterVersion() {
        return mUsbUpdaterVersion;
    }

    public String getWebServiceKey() {
        return mWebServiceKey;
    }

    public void setApplicationVersion(int applicationVersion) {
        mApplicationVersion = applicationVersion;
    }

    public void setBootLoaderVersion(int bootLoaderVersion) {
        mBootLoaderVersion = bootLoaderVersion;
    }

    /**
     * Pass a non-null type, since getValriLinTypeInt calls getValue on it.
     */
    public void setValriLinType(ValriLinType valriLinType) {
        mValriLinType = valriLinType;
    }

    public void setDatabasePath(String databasePath) {
        mDatabasePath = databasePath;
    }

    public void setDatabaseTestPath(String databaseTestPath) {
        mDatabaseTestPath = databaseTestPath;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setDeviceName(String deviceName){
        mDeviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setDrowsinessConfiguration(DrowsinessConfiguration drowsinessConfiguration) {
        mDrowsinessConfiguration = drowsinessConfiguration;
    }

    public void setEmmcFreeMemMB(int emmcFreeMemMB) {
        mEmmcFreeMemMB = emmcFreeMemMB;
    }

    public void setFlashVersion(int flashVersion) {
        mFlashVersion = flashVersion;
    }

    public void setICCID(String ICCID) {
        mICCID = ICCID;
    }

    public void setIMSI(String IMSI) {
        mIMSI = IMSI;
    }

    public void setLauncherVersion(int launcherVersion) {
        mLauncherVersion = launcherVersion;
    }

    public void setMCC(String MCC) {
        mMCC = MCC;
    }

    public void setMNC(String MNC) {
        mMNC = MNC;
    }

    public void setMapPath(String mapPath) {
        mMapPath = mapPath;
    }

    public void setNbMinutesForConnectionNone(int nbMinutesForConnectionNone) {
        mNbMinutesForConnectionNone = nbMinutesForConnectionNone;
    }

    public void setNetworkSettings(INetworkSettingsModel networkSettings) {
        mNetworkSettings = networkSettings;
    }

    public void setOsVersion(int osVersion) {
        mOsVersion = osVersion;
    }

    public void setPartnerId(String partnerId) {
        mPartnerId = partnerId;
    }

    public void setProfilePath(String profilePath) {
        mProfilePath = profilePath;
    }

    public void setRemoteDbConfigurationModel(RemoteDbConfigurationModel remoteDbConfigurationModel) {
        mRemoteDbConfigurationModel = remoteDbConfigurationModel;
    }

    public void setRomVersion(int romVersion) {
        mRomVersion = romVersion;
    }

    public void setSLFullUpdatePath(String SLFullUpdatePath) {
        mSLFullUpdatePath = SLFullUpdatePath;
    }

    public void setSLIncrementalUpdatePath(String SLIncrementalUpdatePath) {
        mSLIncrementalUpdatePath = SLIncrementalUpdatePath;
    }

    public void setSavedCountryCode(String savedCountryCode) {
        mSavedCountryCode = savedCountryCode;
    }

    public void setSavedLatitude(double savedLatitude) {
        mSavedLatitude = savedLatitude;
    }

    public void setSavedLongitude(double savedLongitude) {
        mSavedLongitude = savedLongitude;
    }

    public void setSdVersion(int sdVersion) {
        mSdVersion = sdVersion;
    }

    /**
     * Feeds getSdFreeMemMB; any int is accepted, including -1 to mark the size as unset again.
     */
    public void setSdcardFreeMemMB(int sdcardFreeMemMB) {
        mSdcardFreeMemMB = sdcardFreeMemMB;
    }

    public void setSettingsPath(String settingsPath) {
        mSettingsPath = settingsPath;
    }

    public void setSoftwareVersion(String softwareVersion) {
        mSoftwareVersion = softwareVersion;
    }

    public void setSpeedLimitPath(String speedLimitPath) {
        mSpeedLimitPath = speedLimitPath;
    }

    public void setStartTimestamp(long timestamp) { mStartTimestamp = timestamp; }

    public void setUsbUpdaterVersion(int usbUpdaterVersion) {
        mUsbUpdaterVersion = usbUpdaterVersion;
    }

    public void setWebServiceKey(String webServiceKey) {
        mWebServiceKey = webServiceKey;
    }

    /**
     * Each value equals its ordinal, and setValriLinTypeInt relies on that. Keep the
     * constants in value order and add new ones at the end.
     */
    public enum ValriLinType {
        APP(0),
        DEVICE(1);

        private final int mValue;

        /**
         * The value stored here is what getValriLinTypeInt returns for this constant.
         */
        ValriLinType(int value){
            mValue =  value;
        }

        public int getValue() {
            return mValue;
        }
    }
}
