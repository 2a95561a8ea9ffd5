/*
 * Carries settings for three replicated data stores: a profile store, a user-stat store and a
 * user-profile store. Each store has a database name, a sync URL, and an integer replication
 * direction and mode, and only the profile store also has a version string. Values are set either
 * all at once through the full constructor or one by one through the setters. The getters return
 * whatever was last stored, with no validation.
 */
package com.fenlerix.library.common.model.remoteDb;

public class RemoteDbConfigurationModel {
    /**
     * Strings default to empty rather than null, so the no-argument constructor yields empty text
     * until a setter changes it; the setters and the full constructor store null unchecked.
     */
    private String mProfileDbName = "";
    private String mUserStatDbName = "";
    private String mUserProfileDbName = "";

    private String mProfileSyncUrl = "";
    private String mUserStatSyncUrl = "";
    private String mUserProfileSyncUrl = "";

    /**
     * Only the profile store has a version; the user-stat and user-profile stores have none.
     */
    private String mProfileVersion = "";

    /**
     * Ints default to 0; nothing here interprets or range-checks direction or mode values, so
     * their meaning rests with callers.
     */
    private int mProfileDirection = 0;
    private int mUserProfileDirection = 0;
    private int mUserStatDirection = 0;

    private int mProfileMode = 0;
    private int mUserProfileMode = 0;
    private int mUserStatMode = 0;

    /**
     * Leaves every field at its declared default: empty strings and zeros.
     */
    public RemoteDbConfigurationModel() {
        // Do nothing here
    }

    /**
     * Directions and modes are taken in profile, user-stat, user-profile order, which differs from
     * the order the fields are declared in. Each parameter is assigned to its matching field by
     * name, so swapping two same-typed arguments at a call site would silently cross the stores'
     * settings.
     */
    public RemoteDbConfigurationModel(String profileName, String userStatName, String userProfileName,
                                      String profileUrl, String userStatUrl, String userProfileUrl,
                                      String profileVersion, int profileDirection, int userStatDirection,
                                      int userProfileDirection, int profileMode, int userStatMode,
                                      int userProfileMode) {
        mProfileDbName = profileName;
        mUserStatDbName = userStatName;
        mUserProfileDbName = userProfileName;
        mProfileSyncUrl = profileUrl;
        mUserStatSyncUrl = userStatUrl;
        mUserProfileSyncUrl = userProfileUrl;
        mProfileVersion = profileVersion;
        mProfileDirection = profileDirection;
        mUserProfileDirection = userProfileDirection;
        mUserStatDirection = userStatDirection;
        mProfileMode = profileMode;
        mUserProfileMode = userProfileMode;
        mUserStatMode = userStatMode;
    }

    public String getProfileDbName() { return mProfileDbName; }
    public int getProfileReplicationDirection() { return mProfileDirection; }
    public int getProfileReplicationMode() { return mProfileMode; }
    public String getProfileSyncUrl() { return mProfileSyncUrl; }
    public String getProfileVersion() { return mProfileVersion; }

    public String getUserProfileDbName() { return mUserProfileDbName; }
    public int getUserProfileReplicationDirection() { return mUserProfileDirection; }
    public int getUserProfileReplicationMode() { return mUserProfileMode; }
    public String getUserProfileSyncUrl() { return mUserProfileSyncUrl; }

    public String getUserStatDbName() { return mUserStatDbName; }
    public int getUserStatReplicationDirection() { return mUserStatDirection; }
    public int getUserStatReplicationMode() { return mUserStatMode; }
    public String getUserStatSyncUrl() { return mUserStatSyncUrl; }

    /**
     * Each setter overwrites exactly one field, so a store is left partly configured if only some
     * of its setters are called.
     */
    public void setProfileDbName(String profileDbName) { mProfileDbName = profileDbName; }
    public void setProfileReplicationDirection(int profileDirection) { mProfileDirection = profileDirection; }
    public void setProfileReplicationMode(int profileMode) { mProfileMode = profileMode; }
    public void setProfileSyncUrl(String profileSyncUrl) { mProfileSyncUrl = profileSyncUrl; }
    public void setProfileVersion(String profileVersion) { mProfileVersion = profileVersion; }

    public void setUserProfileDbName(String userProfileDbName) { mUserProfileDbName = userProfileDbName; }
    public void setUserProfileReplicationDirection(int userProfileDirection) { mUserProfileDirection = userProfileDirection; }
    public void setUserProfileReplicationMode(int userProfileMode) { mUserProfileMode = userProfileMode; }
    public void setUserProfileSyncUrl(String userProfileSyncUrl) { mUserProfileSyncUrl = userProfileSyncUrl; }

    public void setUserStatDbName(String userStatDbName) { mUserStatDbName = userStatDbName; }
    public void setUserStatReplicationDirection(int userStatDirection) { mUserStatDirection = userStatDirection; }
    public void setUserStatReplicationMode(int userStatMode) { mUserStatMode = userStatMode; }
    public void setUserStatSyncUrl(String userStatSyncUrl) { mUserStatSyncUrl = userStatSyncUrl; }
}
