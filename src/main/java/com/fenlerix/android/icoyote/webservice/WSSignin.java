/*
 * Signs in by posting the signed JSON of a WSSigninModel to the sign-in URL and mapping the
 * reply's error_code to a WSError. Only a zero code passes the reply, along with wsData, to
 * WSLogin.handleRegistration. Network and HTTP failures give ERROR_COULD_NOT_GET_RESPONSE.
 */
package com.fenlerix.android.icoyote.webservice;

import android.os.Bundle;

import com.lordevia.service.android.DigestProvider;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.app.helper.PushNotification;
import com.fenlerix.transport.android.SimpleUriPoster;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.json.simple.parser.JSONParser;

public class WSSignin extends AbstractWS {

    @Override
    public WSError performRequest(WSModel model, Bundle wsData) {
        // The cast is outside the try block, so a model of another type throws ClassCastException
        // to the caller.
        WSSigninModel wsSigninModel = (WSSigninModel) model;
        String url = ICoyoteNewApplication.getApplication().getWebServicesConfiguration().getSigninUrl();
        WSError wsError;

        try {
            // Step 1: Collect credentials from the model
            String jsonData = wsSigninModel.toJson();
            // Hash the payload
            String hash = PushNotification.computeHash(ICoyoteNewApplication.getApplication().getSigningConfiguration().getSigningKey(), new DigestProvider(), jsonData);

            // Step 2: Send data to the server and read the registration status
            SimpleUriPoster.JSONResponse jsonResponse = SimpleUriPoster.postWithHash(url, jsonData, hash);

            if (jsonResponse.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                JSONObject jsonObject = (JSONObject) new JSONTokener(jsonResponse.body).nextValue();
                // The code is read as text and then parsed. A non-numeric value throws
                // NumberFormatException and gives ERROR_PARSE_JSON. A missing key throws
                // JSONException, which the Throwable catch turns into
                // ERROR_COULD_NOT_GET_RESPONSE.
                int errorCode = Integer.parseInt(jsonObject.getString("error_code"));
                wsError = WSError.getWSError(errorCode);
                if (errorCode == 0) {
                    // The body is parsed a second time with json-simple because handleRegistration
                    // takes that library's JSONObject.
                    WSLogin.handleRegistration((org.json.simple.JSONObject) new JSONParser().parse(jsonResponse.body), wsData);
                }
                String trace = String.format("Receive %d translated into %s", errorCode, wsError.name());
            } else {
                //Could not get response
                String trace = String.format("Receive statusCode %s", jsonResponse.status.name());
                wsError = WSError.ERROR_COULD_NOT_GET_RESPONSE;
            }
        } catch (NumberFormatException e) {
            wsError = WSError.ERROR_PARSE_JSON;
        } catch (Throwable th) {
            wsError = WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }
        return wsError;
    }
}
