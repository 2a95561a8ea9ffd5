/*
 * Sends a login-reset request and reports the outcome as a WSError. run turns a ResetLoginPayload
 * into JSON and computes an MD5 hex hash of that JSON plus a fixed suffix. It posts the payload
 * and hash to the configured reset URL, then maps the response's error_code to a WSError. After
 * the cast, a non-success status or any thrown exception becomes an error value rather than
 * escaping.
 */
package app.account2;

import account.WebServiceRequest;

import android.os.Bundle;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.webservice.WSError;
import com.fenlerix.android.webservice.WebServiceTask;
import com.fenlerix.transport.android.SimpleUriPoster;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import log.LogDelegate;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class AccountResetWebService extends WebServiceTask {

    @Override
    public final WSError run(WebServiceRequest request, Bundle extras) {
        WSError error;
        // The cast is outside the try, so a request of another type throws ClassCastException out
        // of run instead of producing a WSError.
        ResetLoginPayload resetPayload = (ResetLoginPayload) request;

        final String url = ICoyoteNewApplication.getInstance().getWebServicesConfiguration().getResetPasswordUrl();

        try {
            String payload = resetPayload.toJson();

            ICoyoteNewApplication.getInstance().getWebServicesConfiguration().getBuildHash();

            // to compute the md5
            String source = payload + "HASH_SALT_PLACEHOLDER";
            // getBytes() uses the platform default charset, so the hash depends on it. The 16-byte
            // MD5 result is turned into a 32-character lowercase hex string at the okio step.
            byte[] bytesOfMessage = source.getBytes();

            byte[] thedigest = new byte[0];
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(bytesOfMessage);
                thedigest = md.digest();
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("Algorithm MD5 unsupported.");
            }
            final String hash = okio.ByteString.of(thedigest).hex();

            SimpleUriPoster.JSONResponse jsonResponse = SimpleUriPoster.postJson(url, payload, hash, SimpleUriPoster.DEFAULT_TIMEOUT);

            if (jsonResponse.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                JSONObject dataObj = (JSONObject) new JSONTokener(jsonResponse.body).nextValue();
                // error_code is read as a string and then parsed. A non-numeric value throws
                // NumberFormatException, which maps to ERROR_PARSE_JSON. A missing key or a body
                // that is not an object lands in the Throwable branch as
                // ERROR_COULD_NOT_GET_RESPONSE.
                int error_code = Integer.parseInt(dataObj.getString("error_code"));
                error = WSError.getWSError(error_code);
                LogDelegate.INSTANCE.warn(String.format("Receive %d translated into %s", error_code, error.name()));
            } else {
                error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
                LogDelegate.INSTANCE.debug(String.format("Receive statusCode %s", jsonResponse.status.name()));
            }
        } catch (NumberFormatException e) {
            error = WSError.ERROR_PARSE_JSON;
            LogDelegate.INSTANCE.logWarning("match has failed parsing error code ", e);
        } catch (Throwable t) {
            error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
            LogDelegate.INSTANCE.logWarning("match has failed ", t);
        }
        return error;
    }
}
