/*
 * Holds the credentials and device details for one login call and turns them into a flat JSON
 * string. The device name comes from Build.MODEL, and the software version and delayed-activation
 * flag are fixed in the constructor, so callers supply only login, password, partner id, device id
 * and operator.
 */
package com.fenlerix.android.webservice;

import android.os.Build;

import account.WebServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginRequest2 extends WebServiceRequest {
    private String login;
    private String password;
    private String partnerId;
    private String deviceId;
    private String deviceName;
    private String softwareVersion;
    private String operator;
    private boolean delayActivation;

    public LoginRequest2(final String login, final String password, final String partnerId, final String deviceId, final String operator) {
        this.deviceName = Build.MODEL;
        this.login = login;
        this.password = password;
        this.partnerId = partnerId;
        this.deviceId = deviceId;
        this.softwareVersion = "11.3.1820";
        this.operator = operator;
        this.delayActivation = true;
    }


    /**
     * A null String field passed to org.json's put removes that key instead of writing null, so
     * the key is absent from the output.
     */
    protected final String toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("login", this.login);
        json.put("password", this.password);
        json.put("partner_id", this.partnerId);
        json.put("device_id", this.deviceId);
        json.put("device_name", this.deviceName);
        json.put("software_version", this.softwareVersion);
        json.put("operator", this.operator);
        json.put("delay_activation", this.delayActivation);
        return json.toString();
    }

}
