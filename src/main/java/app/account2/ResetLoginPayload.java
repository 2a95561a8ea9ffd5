/*
 * Holds a login and a partner ID and turns them into the JSON body of a reset request.
 */
package app.account2;

import account.WebServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResetLoginPayload extends WebServiceRequest {

    private String login;
    private String partnerId;

    public ResetLoginPayload (String login, String partnerId) {
        this.login = login;
        this.partnerId = partnerId;
    }

    @Override
    protected final String toJson() throws JSONException {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("login", login);
        jsonObj.put("partner_id", partnerId);
        return jsonObj.toString();
    }
}
