/*
 * Registers a phone number. performRequest serializes a WSSendPhoneNumberModel and signs the JSON
 * with the app's signing key. sendRequest posts payload and hash and turns the reply's error_code
 * into a WSError. Transport and HTTP failures give ERROR_COULD_NOT_GET_RESPONSE, and unreadable
 * JSON or a missing code gives ERROR_PARSE_JSON.
 */
package com.fenlerix.android.icoyote.webservice;

import android.os.Bundle;

import com.lordevia.android.WebServicesConfiguration;
import com.lordevia.service.android.DigestProvider;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.app.helper.PushNotification;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.fenlerix.transport.android.SimpleUriPoster;

import org.json.JSONException;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class WSSendPhoneNumber extends AbstractWS {

    private WSError sendRequest(PayloadHash data) {
        WebServicesConfiguration wsConfiguration = ICoyoteNewApplication.getApplication().getWebServicesConfiguration();

        // useAlternateUrls chooses between the two configured phone-number URLs. The POST below
        // runs on the calling thread.
        String url = wsConfiguration.useAlternateUrls() ?  wsConfiguration.getAlternatePhoneNumberUrl() : wsConfiguration.getPhoneNumberUrl();

        WSError wsError;

        try {
            SimpleUriPoster.JSONResponse jsonResponse = SimpleUriPoster.postWithHash(url, data.payload, data.hash);
            if (jsonResponse.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                //Check the error code
                JSONObject jsonObject = (JSONObject) new JSONParser().parse(jsonResponse.body);
                // The code must arrive as a JSON number, which json-simple reads as Long. Any
                // other type throws ClassCastException, and the Throwable catch reports it as no
                // response.
                Long errorCode = (Long) jsonObject.get("error_code");
                if (errorCode != null) {
                    int code = errorCode.intValue();
                    wsError = WSError.getWSError(code);
                    String trace = String.format("Receive %d translated into %s", code, wsError.name());
                } else {
                    // Could not map error_code
                    wsError = WSError.ERROR_PARSE_JSON;
                }
            } else {
                //Could not get response
                String trace = String.format("Receive statusCode %s", jsonResponse.status.name());
                wsError = WSError.ERROR_COULD_NOT_GET_RESPONSE;
            }
        } catch (ParseException pe) {
            wsError = WSError.ERROR_PARSE_JSON;
        } catch (NumberFormatException nfe) {
            wsError = WSError.ERROR_PARSE_JSON;
        } catch (Throwable th) {
            // Any other throwable, network errors included, is reported as no response.
            wsError = WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }
        return wsError;
    }

    @Override
    public WSError performRequest(WSModel model, Bundle bundle) {
        // The cast is outside the try block, so a model of another type throws ClassCastException
        // to the caller.
        WSSendPhoneNumberModel wsModel = (WSSendPhoneNumberModel) model;
        PayloadHash data = null;
        WSError result;
        try {
            String payload = wsModel.toJson();
            // computeHash signs exactly the serialized string that is posted, and both go into the
            // PayloadHash.
            String hash = PushNotification.computeHash(ICoyoteNewApplication.getApplication().getSigningConfiguration().getSigningKey(), new DigestProvider(), payload);
            data = new PayloadHash();
            data.payload = payload;
            data.hash = hash;
            result = sendRequest(data);
        } catch (JSONException e) {
            // A serialization failure is reported as ERROR_COULD_NOT_GET_RESPONSE, not as a JSON
            // error.
            result = WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }
        return result;
    }


}
