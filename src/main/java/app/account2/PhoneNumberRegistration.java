/*
 * Registers a phone number with the server and returns the outcome as a WSError. run serializes a
 * RegisterRequestPayload and computes an MD5 hex hash of the JSON plus a fixed suffix. It stores
 * both in a PayloadHash, and postPhoneNumber posts that to the mobile-phone URL and translates the
 * response's error_code. JSON is built with org.json, but responses are parsed with json-simple.
 */
package app.account2;

import account.WebServiceRequest;

import android.os.Bundle;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.webservice.WSError;
import com.fenlerix.android.webservice.WebServiceTask;
import com.fenlerix.transport.android.SimpleUriPoster;
import com.fenlerix.library.common.model.webservice.PayloadHash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.simple.parser.JSONParser;
import log.LogDelegate;
import org.json.JSONException;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

public final class PhoneNumberRegistration extends WebServiceTask {
    /**
     * Catches Throwable, so every outcome, including network or cast failures, comes back as a
     * WSError rather than an exception.
     */
    private WSError postPhoneNumber(PayloadHash payoutHash) {
        WSError error;
        final String url = ICoyoteNewApplication.getInstance().getWebServicesConfiguration().getMobilePhoneUrl();

        SimpleUriPoster.JSONResponse jsonResponse;
        try {
            jsonResponse = SimpleUriPoster.postJson(url, payoutHash.payload, payoutHash.hash, SimpleUriPoster.DEFAULT_TIMEOUT);
            if (jsonResponse.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                // json-simple yields integers as Long, which is why the next line casts to Long.
                // For example, {"error_code":0} gives 0L and then getWSError(0). A string value
                // such as "0", or a body that is not an object, throws ClassCastException and maps
                // to ERROR_COULD_NOT_GET_RESPONSE.
                JSONObject dataObj = (JSONObject) new JSONParser().parse(jsonResponse.body);
                Long error_code = (Long) dataObj.get("error_code");
                if (error_code != null) {
                    // intValue keeps only the low 32 bits, so an out-of-range code such as
                    // 4294967296 becomes 0.
                    int error_code_int = error_code.intValue();
                    WSError errorCode = WSError.getWSError(error_code_int);
                    error = errorCode;
                    LogDelegate.INSTANCE.warn(String.format("Receive %d translated into %s", error_code_int, errorCode.name()));
                } else {
                    error = WSError.ERROR_PARSE_JSON;
                    LogDelegate.INSTANCE.debug("Could not find error_code in response");
                }
            } else {
                error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
                LogDelegate.INSTANCE.debug(String.format("Receive statusCode %s", jsonResponse.status.name()));
            }
        } catch (ParseException e1) {
            error = WSError.ERROR_PARSE_JSON;
            LogDelegate.INSTANCE.logWarning("send phone number has failed parsing ", e1);
        } catch (NumberFormatException nfe) {
            error = WSError.ERROR_PARSE_JSON;
            LogDelegate.INSTANCE.logWarning("send phone number has failed parsing error code ", nfe);
        } catch (Throwable t) {
            error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
            LogDelegate.INSTANCE.logWarning("send phone number has failed ", t);
        }
        return error;
    }

    @Override
    public final WSError run(WebServiceRequest request, Bundle extras) {
        WSError error;
        // The cast is outside the try, so any other request type throws ClassCastException out of
        // run.
        final RegisterRequestPayload resetPayload = (RegisterRequestPayload) request;
        try {
            String payload = resetPayload.toJson();
            ICoyoteNewApplication.getInstance().getWebServicesConfiguration().getBuildHash();
            byte[] digest;
            // The RuntimeException thrown here is not a JSONException, so the catch below does not
            // handle it and it leaves run.
            try {
                digest = MessageDigest.getInstance("MD5").digest((payload + "HASH_SALT_PLACEHOLDER").getBytes());
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("Algorithm MD5 unsupported.");
            }
            final String hash = okio.ByteString.of(digest).hex();
            PayloadHash payloadHash = new PayloadHash();
            payloadHash.payload = payload;
            payloadHash.hash = hash;
            error = postPhoneNumber(payloadHash);
        } catch (JSONException e1) {
            error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
            LogDelegate.INSTANCE.logWarning("match has failed ", e1);
        }

        return error;
    }
}
