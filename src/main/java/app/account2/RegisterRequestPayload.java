/*
 * Holds a customer ID, partner ID and phone number and serializes them into the JSON body used for
 * phone registration.
 */
package app.account2;

import account.WebServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterRequestPayload extends WebServiceRequest {

    private String customerId;
    private String partnerId;
    private String phoneNumber;

    public RegisterRequestPayload(String customerId, String partnerId, String phoneNumber) {
        this.customerId = customerId;
        this.partnerId = partnerId;
        this.phoneNumber = phoneNumber;
    }
    @Override
    protected final String toJson() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("method","register");
        jsonObj.put("customer_id", customerId);
        jsonObj.put("partner_id", partnerId);
        jsonObj.put("phone_number", phoneNumber);
        return jsonObj.toString();
    }
}
