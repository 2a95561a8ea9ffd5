/*
 * Validates a phone number against a web service: execute casts the model and calls
 * sendPhoneValidation, which builds a JSON request with method "validate", signs it with a hash
 * from the application's hash key, and passes both to postPhoneValidation. That method posts them,
 * reads "error_code" from a successful JSON reply and maps it to a WSError, while recording a
 * tracking job started before the request and ended after it. Failures from building the payload,
 * transport or parsing come back as a WSError value rather than an exception, apart from a missing
 * web services configuration.
 */
package com.fenlerix.android.icoyote.webservice;

import android.os.Bundle;

import com.lordevia.service.android.DigestProvider;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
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
import org.json.simple.parser.ParseException;

public class WSValidatePhoneNumber extends AbstractWS {

    @Override
    public WSError execute(WSModel wsModel, Bundle payload) {
        // The model is cast without a check, so a WSModel of any other type fails here with
        // ClassCastException.
        return sendPhoneValidation((WSValidatePhoneNumberModel) wsModel);
    }

    private WSError postPhoneValidation(PayloadHash payloadHash) {
        Tracker.getInstance().startJob(TrackingJobEnum.VALIDATE_PHONE_NUMBER);
        WSError serverCode;

        MobileWebServicesConfiguration configuration =
                (MobileWebServicesConfiguration) ICoyoteNewApplication.getInstance().getWebServicesConfiguration();
        if (configuration == null) {
            // A missing configuration throws before the request is posted or any error is tracked.
            throw new NullPointerException();
        }

        String url = "https://ws.example/webservice/tr/mobilephone/index.php";
        try {
            SimpleUriPoster.JSONResponse jsonResponse = SimpleUriPoster.post(
                    url,
                    payloadHash.payload, payloadHash.hash);

            // Only a success status is parsed; any other status is tracked with its name and
            // server code and returns ERROR_COULD_NOT_GET_RESPONSE.
            if (jsonResponse.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {

                JSONParser parser = new JSONParser();
                // The body must be a JSON object: a parse failure goes to the ParseException
                // handler, while any other top-level value fails the cast and ends in the
                // Throwable handler.
                JSONObject jsonObject = (JSONObject) parser
                        .parse(jsonResponse.body);

                // The JSON parser yields whole numbers as Long, so error_code must be an integer;
                // an absent or null key leads to ERROR_PARSE_JSON.
                Long errorCodeL = (Long) jsonObject.get("error_code");
                if (errorCodeL != null) {
                    int errorCode = errorCodeL.intValue();
                    Bundle data =  new Bundle();
                    serverCode = WSError.getWSError(errorCode);
                    // Zero is the success code and records a success event with an empty bundle;
                    // any other code records an error carrying the URL, the WSError name and the
                    // raw code.
                    if (errorCode == 0) { // SUCCESS
                        Tracker.getInstance().trackJobEvent(
                                TrackingJobEnum.VALIDATE_PHONE_NUMBER,
                                TrackingEventEnum.VALIDATE_PHONE_NUMBER_SUCCESS,
                                data);
                    } else {
                        data.putString("url", url);
                        data.putString("error", serverCode.name());
                        data.putInt("errorCode", errorCode);
                        Tracker.getInstance().trackJobError(
                                TrackingJobEnum.VALIDATE_PHONE_NUMBER,
                                TrackingErrorEnum.VALIDATE_PHONE_NUMBER_ERROR,
                                data);
                    }
                    String.format(
                            "Receive %d translated into %s", errorCode,
                            serverCode.name());
                } else {
                    // Tracking Error
                    Bundle data =  new Bundle();
                    data.putString("url", url);
                    data.putString("hint", "Validate phone number has failed finding error code ");
                    Tracker.getInstance().trackJobError(TrackingJobEnum.VALIDATE_PHONE_NUMBER, TrackingErrorEnum.WSJSON_FAILURE, data);
                    serverCode = WSError.ERROR_PARSE_JSON;
                }
            } else {
                Bundle data =  new Bundle();
                data.putString("url", url);
                data.putString("result", jsonResponse.status.name());
                data.putInt("serverCode", jsonResponse.serverCode);
                Tracker.getInstance().trackJobError(TrackingJobEnum.VALIDATE_PHONE_NUMBER, TrackingErrorEnum.WSJSON_FAILURE, data);
                serverCode = WSError.ERROR_COULD_NOT_GET_RESPONSE;
                String.format("Receive statusCode %s", jsonResponse.status.name());
            }
        } catch (ParseException e) {
            // Tracking Error
            Bundle data = new Bundle();
            data.putString("url", url);
            data.putString("hint", "Validate phone number  has failed parsing error code ");
            Tracker.getInstance().trackJobError(TrackingJobEnum.VALIDATE_PHONE_NUMBER, TrackingErrorEnum.WSJSON_FAILURE, data);
            serverCode = WSError.ERROR_PARSE_JSON;
        }
        catch (NumberFormatException e) {
            // Tracking Error
            Bundle data = new Bundle();
            data.putString("url", url);
            data.putString("hint", "Validate phone number  has failed parsing error code ");
            Tracker.getInstance().trackJobError(TrackingJobEnum.VALIDATE_PHONE_NUMBER, TrackingErrorEnum.WSJSON_FAILURE, data);
            serverCode = WSError.ERROR_PARSE_JSON;
        }
        catch (Throwable e) {
            Bundle data =  new Bundle();
            data.putString("url", url);
            data.putString("hint", e.getClass().getCanonicalName());
            Tracker.getInstance().trackJobError(TrackingJobEnum.VALIDATE_PHONE_NUMBER, TrackingErrorEnum.WSJSON_FAILURE, data);
            serverCode = WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }
        // Reached after every outcome of the try block, which closes the job started at the top of
        // this method.
        Tracker.getInstance().endJob(TrackingJobEnum.VALIDATE_PHONE_NUMBER);
        return serverCode;
    }

    protected WSError sendPhoneValidation(WSValidatePhoneNumberModel model) {
        WSError serverCode;
        try {
            org.json.JSONObject jsonPayload = new org.json.JSONObject();
            jsonPayload.put("method", "validate");
            jsonPayload.put("customer_id", null);
            jsonPayload.put("partner_id", null);
            jsonPayload.put("phone_number", null);

            String payload = jsonPayload.toString();
            PayloadHash payloadHash = new PayloadHash();
            payloadHash.payload = payload;
            // The hash is computed over the exact string stored in payloadHash.payload, and both
            // are posted together, so they must stay matched.
            payloadHash.hash = PushNotification.computeHash(ICoyoteNewApplication.getInstance().getHashKey(), new DigestProvider(),
                    payload);

            serverCode = postPhoneValidation(payloadHash);
        }
        // Exception linked to json.put
        catch (JSONException e) {
            // A JSONException from put is tracked as a plain error outside any job, since
            // postPhoneValidation is never reached, and returns ERROR_COULD_NOT_GET_RESPONSE.
            Bundle data =  new Bundle();
            data.putString("hint", e.getClass().getCanonicalName());
            Tracker.getInstance().trackError(TrackingErrorEnum.WSJSON_FAILURE, data);
            serverCode = WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }
        return serverCode;
    }
}
