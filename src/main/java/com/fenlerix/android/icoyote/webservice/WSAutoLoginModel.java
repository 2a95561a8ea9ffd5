/*
 * Value object for an auto-login request that writes its five strings into a flat JSON object
 * under snake_case keys.
 */
package com.fenlerix.android.icoyote.webservice;

import org.json.JSONException;
import org.json.JSONObject;

public class WSAutoLoginModel extends WSModel {

    private String deviceId;
    private String deviceName;
    private String partnerId;
    private String softwareVersion;
    private String operator;


    /**
     * The arguments start with partnerId, which is not the order the fields are declared in.
     */
    public WSAutoLoginModel(final String partnerId, final String deviceId, final String deviceName, final String softwareVersion, final String operator) {
        this.partnerId = partnerId;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.softwareVersion = softwareVersion;
        this.operator = operator;
    }

    protected final String toJson() throws JSONException {
        JSONObject input = new JSONObject();
        input.put("partner_id", this.partnerId);
        input.put("device_id", this.deviceId);
        input.put("device_name", this.deviceName);
        input.put("software_version", this.softwareVersion);
        // In org.json, putting a null value removes the key, so null fields are left out of the
        // output rather than sent as null.
        input.put("operator", this.operator);

        return input.toString();
    }
}
