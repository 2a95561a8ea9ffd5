/*
 * Carries a mutable set of options: an authentication host, an expected count of database updates,
 * and eight boolean flags read through the isHandle getters. All ten values are given at once by
 * the constructor and can each be replaced later through its setter. No value is checked on the
 * way in, and nothing is synchronized, so the fields simply hold the last value written.
 */
package com.fenlerix.library.common.model;

public class CodeConfigurationModel {
    private String mAuthenticationHost;
    private int mExpectedDbUpdatesCount;
    private boolean mHandleLiveZoneDbAck;
    private boolean mHandleParameterAck;
    private boolean mHandleLiveZoneDbupdate;
    private boolean mHandleServerAuthorization;
    private boolean mHandleServerCurrentCountry;
    private boolean mHandleDBFileUpdate;
    private boolean mHandleServerMessage;
    private boolean mHandleCartoSpeedLimit;

    /**
     * The eight booleans are positional, in the order handleLiveZoneDbAck, handleParameterAck,
     * handleLiveZoneDbupdate, handleServerAuthorization, handleServerCurrentCountry,
     * handleDBFileUpdate, handleServerMessage, handleCartoSpeedLimit. That order differs from the
     * alphabetical order of the getters and setters below. Two swapped arguments still compile and
     * silently switch the wrong flag, so match each argument against this list when adding or
     * moving one.
     */
    public CodeConfigurationModel(String authenticationHost, int expectedDbUpdatesCount, boolean handleLiveZoneDbAck, boolean handleParameterAck, boolean handleLiveZoneDbupdate, boolean handleServerAuthorization, boolean handleServerCurrentCountry, boolean handleDBFileUpdate, boolean handleServerMessage, boolean handleCartoSpeedLimit) {
        // The host is stored as given; a null or empty host is not rejected here.
        mAuthenticationHost = authenticationHost;
        // The count is kept unchanged, so zero or negative values are accepted as they are.
        mExpectedDbUpdatesCount = expectedDbUpdatesCount;
        mHandleLiveZoneDbAck = handleLiveZoneDbAck;
        mHandleParameterAck = handleParameterAck;
        mHandleLiveZoneDbupdate = handleLiveZoneDbupdate;
        mHandleServerAuthorization = handleServerAuthorization;
        mHandleServerCurrentCountry = handleServerCurrentCountry;
        mHandleDBFileUpdate = handleDBFileUpdate;
        mHandleServerMessage = handleServerMessage;
        mHandleCartoSpeedLimit = handleCartoSpeedLimit;
    }

    public String getAuthenticationHost() {
        return mAuthenticationHost;
    }

    public int getExpectedDbUpdatesCount() {
        return mExpectedDbUpdatesCount;
    }

    public boolean isHandleCartoSpeedLimit() {
        return mHandleCartoSpeedLimit;
    }

    public boolean isHandleDBFileUpdate() {
        return mHandleDBFileUpdate;
    }

    public boolean isHandleLiveZoneDbAck() {
        return mHandleLiveZoneDbAck;
    }

    public boolean isHandleLiveZoneDbupdate() {
        return mHandleLiveZoneDbupdate;
    }

    public boolean isHandleParameterAck() {
        return mHandleParameterAck;
    }

    public boolean isHandleServerAuthorization() {
        return mHandleServerAuthorization;
    }

    public boolean isHandleServerCurrentCountry() {
        return mHandleServerCurrentCountry;
    }

    public boolean isHandleServerMessage() {
        return mHandleServerMessage;
    }

    public void setAuthenticationHost(String authenticationHost) {
        mAuthenticationHost = authenticationHost;
    }

    public void setExpectedDbUpdatesCount(int expectedDbUpdatesCount) {
        mExpectedDbUpdatesCount = expectedDbUpdatesCount;
    }

    /**
     * Setters change a single flag and leave the others as they were, so a partial update needs no
     * constructor call.
     */
    public void setHandleCartoSpeedLimit(boolean handleCartoSpeedLimit) {
        mHandleCartoSpeedLimit = handleCartoSpeedLimit;
    }

    public void setHandleDBFileUpdate(boolean handleDBFileUpdate) {
        mHandleDBFileUpdate = handleDBFileUpdate;
    }

    public void setHandleLiveZoneDbAck(boolean handleLiveZoneDbAck) {
        mHandleLiveZoneDbAck = handleLiveZoneDbAck;
    }

    public void setHandleLiveZoneDbupdate(boolean handleLiveZoneDbupdate) {
        mHandleLiveZoneDbupdate = handleLiveZoneDbupdate;
    }

    public void setHandleParameterAck(boolean handleParameterAck) {
        mHandleParameterAck = handleParameterAck;
    }

    public void setHandleServerAuthorization(boolean handleServerAuthorization) {
        mHandleServerAuthorization = handleServerAuthorization;
    }

    public void setHandleServerCurrentCountry(boolean handleServerCurrentCountry) {
        mHandleServerCurrentCountry = handleServerCurrentCountry;
    }

    public void setHandleServerMessage(boolean handleServerMessage) {
        mHandleServerMessage = handleServerMessage;
    }
}
