/*
 * Sends an auto-login request: the model is serialised to JSON, hashed, and posted with its hash
 * to the configured auto-login URL, and the server's error_code becomes a WSError.
 * sendLoginRequest wraps the exchange in an AUTO_LOGIN tracking job and turns each failure into a
 * tracked error and a WSError value instead of an exception. On success, WSLogin.readLoginResponse
 * fills the caller's Bundle.
 */
package com.fenlerix.android.icoyote.webservice;

import android.os.Bundle;

import com.lordevia.service.android.DigestProvider;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.android.tracking.ICoyoteTracker;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.fenlerix.android.tracking.TrackingJobEnum;
import com.fenlerix.app.helper.PushNotification;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.fenlerix.transport.android.SimpleUriPoster;

import org.json.JSONException;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class WSAutoLogin extends AbstractWS {

    @Override
    public final WSError execute(WSModel model, Bundle data) {
        // The model must be a WSAutoLoginModel, or this cast throws ClassCastException.
        return loginWithModel((WSAutoLoginModel)model, data);
    }

    private static WSError loginWithModel(final WSAutoLoginModel model, final Bundle data) {
        WSError result;
        try {
            String modelString = model.toJson();
            // The hash covers exactly the string sent as payload, since both come from the one
            // toJson call.
            String digest = PushNotification.computeHash((ICoyoteSettings) ICoyoteNewApplication.getInstance().getSettings(), new DigestProvider(), modelString);
            PayloadHash digestedModel = new PayloadHash();
            digestedModel.payload = modelString;
            digestedModel.hash = digest;
            result = sendLoginRequest(digestedModel, data);
        } catch (JSONException e) {
            Bundle trackingBundle = new Bundle();
            trackingBundle.putString("hint", e.getClass().getCanonicalName());
            Tracker.getTracker().trackError(TrackingErrorEnum.WSJSON_FAILURE, trackingBundle);
            result = WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }
        return result;
    }

    private static WSError sendLoginRequest(final PayloadHash digestedModel, final Bundle data) {
        ICoyoteTracker tracker = Tracker.getTracker();
        TrackingJobEnum job = TrackingJobEnum.AUTO_LOGIN;

        tracker.startJob(job);

        WSError result;
        String autologinUrl = ICoyoteNewApplication.getInstance().getServerConfiguration().getAutoLoginUrl();
        try {
            SimpleUriPoster.JSONResponse response = SimpleUriPoster.post(autologinUrl, digestedModel.payload, digestedModel.hash);
            if(response.statusCode == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                JSONParser parser = new JSONParser();
                // A body that is not a JSON object fails this cast, and the Throwable handler
                // reports it as ERROR_COULD_NOT_GET_RESPONSE, not ERROR_PARSE_JSON.
                JSONObject json = (JSONObject) parser.parse(response.body);
                // json-simple parses whole numbers as Long; a decimal error_code parses as Double
                // and fails this cast, ending in the Throwable handler.
                Long errorCodeObj = (Long)json.get("error_code");
                if (errorCodeObj != null) {
                    // intValue keeps only the low 32 bits, so a code outside int range becomes a
                    // different int.
                    int errorCode = errorCodeObj.intValue();
                    Bundle trackingBundle = new Bundle();

                    result = WSError.getWSError(errorCode);
                    // Only 0 counts as success: the response is read into data and a success event
                    // is tracked. For example, error_code 7 gives WSError.getWSError(7) and a
                    // tracked error carrying url, name and code.
                    if (errorCode == 0) {
                        WSLogin.readLoginResponse(json, data);
                        tracker.trackJobEvent(job, TrackingEventEnum.AUTO_LOGIN_SUCCESS, trackingBundle);
                    } else {
                        trackingBundle.putString("url", autologinUrl);
                        trackingBundle.putString("error", result.name());
                        trackingBundle.putInt("errorCode", errorCode);
                        tracker.trackJobError(job, TrackingErrorEnum.AUTO_LOGIN_ERROR, trackingBundle);
                    }
                    String.format("Receive %d translated into %s", errorCode, result.name());
                } else {
                    // no error code in the response
                    Bundle trackingBundle = new Bundle();
                    trackingBundle.putString("url", autologinUrl);
                    trackingBundle.putString("hint", "login has failed finding error code ");
                    tracker.trackJobError(job, TrackingErrorEnum.WSJSON_FAILURE, trackingBundle);
                    // A response with no error_code is treated as a parse failure, not a server
                    // error.
                    result = WSError.ERROR_PARSE_JSON;
                }
            } else {
                // Any status other than CODE_SUCCESS skips parsing, and the status name and
                // serverCode are tracked.
                Bundle trackingBundle = new Bundle();
                trackingBundle.putString("url", autologinUrl);
                trackingBundle.putString("result",response.statusCode.name());
                trackingBundle.putInt("serverCode",response.serverCode);
                tracker.trackJobError(job, TrackingErrorEnum.WSJSON_FAILURE, trackingBundle);
                result = WSError.ERROR_COULD_NOT_GET_RESPONSE;
                String.format("Receive statusCode %s", response.statusCode.name());
            }
        } catch (org.json.simple.parser.ParseException ex) {
            Bundle trackingBundle = new Bundle();
            trackingBundle.putString("url", autologinUrl);
            trackingBundle.putString("hint", "login has failed parsing error code ");
            tracker.trackJobError(job, TrackingErrorEnum.WSJSON_FAILURE, trackingBundle);
            result = WSError.ERROR_PARSE_JSON;
        } catch (NumberFormatException ex) {
            Bundle trackingBundle = new Bundle();
            trackingBundle.putString("url", autologinUrl);
            trackingBundle.putString("hint", "autologin has failed parsing error code ");
            tracker.trackJobError(job, TrackingErrorEnum.WSJSON_FAILURE, trackingBundle);
            result = WSError.ERROR_PARSE_JSON;
        } catch (Throwable e) {
            Bundle trackingBundle = new Bundle();
            trackingBundle.putString("url", autologinUrl);
            trackingBundle.putString("hint", e.getClass().getCanonicalName());
            tracker.trackJobError(job, TrackingErrorEnum.WSJSON_FAILURE, trackingBundle);
            result = WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }
        // Every throwable is caught above, so the job is ended on each path unless a tracking call
        // itself throws.
        tracker.endJob(job);
        return result;
    }
}
