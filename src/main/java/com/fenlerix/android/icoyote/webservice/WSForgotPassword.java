/*
 * Sends a forgot-password request: takes the payload from the model, signs it with a hash built
 * from the device hash key, posts both to the configured URL, and maps the reply's error_code
 * field to a WSError. It runs as AbstractWS's performRequest on the background task; the response
 * Bundle is left empty, so listeners learn only the WSError.
 */
package com.fenlerix.android.icoyote.webservice;

import android.os.Bundle;

import com.lordevia.service.android.DigestProvider;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.app.helper.PushNotification;
import com.fenlerix.transport.android.SimpleUriPoster;

import org.json.JSONObject;
import org.json.JSONTokener;

public class WSForgotPassword extends AbstractWS<WSForgotPasswordModel> {
    @Override
    public WSError performRequest(WSForgotPasswordModel params, Bundle response)
    {
        WSError result;

        String restApiUrl = ICoyoteNewApplication.getInstance().getUrlConfiguration().getForgotPasswordUrl();
        int error_code;
        try {
            String password = params.getPayload();

            String hash = PushNotification.computeHash(ICoyoteNewApplication.getInstance().getDeviceConfiguration().getHashKey(), new DigestProvider(), password);
            SimpleUriPoster.JSONResponse resp = SimpleUriPoster.postWithHash(restApiUrl,password,hash);
            // Only a success status is parsed; the body must be a JSON object whose error_code
            // holds an integer, so "7" maps to ERROR_HASH_INVALID and an unlisted "99" to
            // ERROR_UNKNOWN_CODE.
            if(resp.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                JSONTokener tokener = new JSONTokener(resp.body);
                JSONObject json = (JSONObject) tokener.nextValue();
                error_code = Integer.parseInt(json.getString("error_code"));
                result = WSError.getWSError(error_code);
                String.format("Receive %d translated into %s", error_code, result.name());
            } else {
                result = WSError.ERROR_COULD_NOT_GET_RESPONSE;
                String.format("Receive statusCode %s", resp.status.name());
            }
        } catch (NumberFormatException e) {
            result = WSError.ERROR_PARSE_JSON;
        } catch (Throwable e) {
            result = WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }

        return result;
    }
}
