/*
 * Holds the customer id, partner id and phone number and serializes them into the JSON body of a
 * "register" request.
 */
package com.fenlerix.android.icoyote.webservice;

import org.json.JSONException;
import org.json.JSONObject;

public class WSSendPhoneNumberModel extends WSModel {

    private String customerId;
    private String partnerId;
    private String phoneNumber;

    public WSSendPhoneNumberModel(String customerId, String partnerId, String phoneNumber) {
        this.customerId = customerId;
        this.partnerId = partnerId;
        this.phoneNumber = phoneNumber;
    }

    /**
     * org.json drops a key whose value is null, so a null field is left out rather than sent as
     * null.
     */
    protected String toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("method", "register");
        object.put("customer_id", customerId);
        object.put("partner_id", partnerId);
        object.put("phone_number", phoneNumber);
        return object.toString();
    }
}
