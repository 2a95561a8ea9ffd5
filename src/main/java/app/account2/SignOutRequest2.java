/*
 * Signs out by posting an already prepared payload and hash to the configured sign-out URL,
 * blocking for at most a three-second timeout. The result pairs a WSError with a Bundle of
 * diagnostics. That Bundle is empty when the server returned an error_code. Otherwise it holds the
 * URL plus a hint, or the transport status and HTTP code.
 */
package app.account2;

import android.os.Bundle;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.webservice.WSError;
import com.fenlerix.transport.android.SimpleUriPoster;
import com.fenlerix.library.common.model.webservice.PayloadHash;

import org.json.simple.parser.JSONParser;
import log.LogDelegate;
import com.fenlerix.utils.commons.Duration;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

public final class SignOutRequest2 {

    /**
     * extras is never null when returned by signOut; it is a new Bundle on every path.
     */
    public static final class SignOutResult {

        public final Bundle extras;

        public final WSError error;

        SignOutResult(WSError error, Bundle extras) {
            this.extras = extras;
            this.error = error;
        }
    }

    /**
     * this call is synchronous
     */

    public static SignOutResult signOut(PayloadHash payloadHash) {

        // The URL is read before the try, so a failure here propagates to the caller instead of
        // becoming a SignOutResult.
        final String url = ICoyoteNewApplication.getInstance().getWebServicesConfiguration().getSignOutUrl();

        SignOutResult result;
        try {

            SimpleUriPoster.JSONResponse jsonResponse;
            // Uses its own three-second timeout instead of SimpleUriPoster.DEFAULT_TIMEOUT.
            jsonResponse = SimpleUriPoster.postWithHashAndTimeout(url, payloadHash.payload, payloadHash.hash, Duration.ofSeconds(3));

            if (jsonResponse.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                JSONObject dataObj = (JSONObject) new JSONParser().parse(jsonResponse.body);
                // json-simple returns integer values as Long. A string error_code throws
                // ClassCastException, which the Throwable branch records with the hint
                // "java.lang.ClassCastException".
                Long error_code = (Long) dataObj.get("error_code");
                if (error_code != null) {
                    int error_code_int = error_code.intValue();
                    final Bundle data = new Bundle();
                    WSError errorCode = WSError.getWSError(error_code_int);
                    result = new SignOutResult(errorCode, data);
                    LogDelegate.INSTANCE.warn(String.format("Receive %d translated into %s", error_code_int, errorCode.name()));
                } else {
                    final Bundle data = new Bundle();
                    data.putString("url", url);
                    data.putString("hint", "match has failed finding error code ");
                    result = new SignOutResult(WSError.ERROR_PARSE_JSON, data);
                    LogDelegate.INSTANCE.debug("Could not find error_code in response");
                }
            } else {
                // serverCode records the raw HTTP code next to the status name, so callers can
                // tell transport failures apart.
                final Bundle data = new Bundle();
                data.putString("url", url);
                data.putString("result", jsonResponse.status.name());
                data.putInt("serverCode", jsonResponse.httpCode);
                result = new SignOutResult(WSError.ERROR_COULD_NOT_GET_RESPONSE, data);
                LogDelegate.INSTANCE.debug(String.format("Receive statusCode %s", jsonResponse.status.name()));
            }

        } catch (ParseException e2) {
            final Bundle data = new Bundle();
            data.putString("url", url);
            data.putString("hint", "signout has failed parsing error code ");
            result = new SignOutResult(WSError.ERROR_PARSE_JSON, data);
            LogDelegate.INSTANCE.logWarning("login has failed parsing ", e2);
        } catch (NumberFormatException nfe) {
            final Bundle data = new Bundle();
            data.putString("url", url);
            data.putString("hint", "signout has failed parsing error code ");
            result = new SignOutResult(WSError.ERROR_PARSE_JSON, data);
            LogDelegate.INSTANCE.logWarning("signout has failed parsing error code ", nfe);
        } catch (Throwable t) {
            final Bundle data = new Bundle();
            data.putString("url", url);
            // getCanonicalName returns null for anonymous or local exception classes, so the hint
            // can be null in that case.
            data.putString("hint", t.getClass().getCanonicalName());
            result = new SignOutResult(WSError.ERROR_COULD_NOT_GET_RESPONSE, data);
            LogDelegate.INSTANCE.logWarning("signout has failed ", t);
        }

        return result;

    }

}
