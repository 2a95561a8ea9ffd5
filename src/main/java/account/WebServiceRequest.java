package account;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of a request to an account web service (login, sign-in, reset, phone number): each
 * request writes its fields as a JSON object, which the task signs and posts.
 */
public abstract class WebServiceRequest {

    /**
     * A request with no fields sends an empty JSON object.
     */
    protected String toJson() throws JSONException {
        return new JSONObject().toString();
    }
}
