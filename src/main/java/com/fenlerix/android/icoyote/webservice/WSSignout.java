/*
 * Posts a signout payload and its hash to the signout URL from the application's URL provider,
 * with a three-second timeout, and always returns a Result of a WSError plus a Bundle of extras
 * instead of throwing from the request or parse. On a successful transport status the body is
 * parsed as JSON and its error_code is mapped through WSError.getWSError. Every other outcome maps
 * to a fixed WSError: a missing code, a parse failure, a non-success status or any error thrown
 * inside the try. Those extras carry the url and a hint or status details.
 */
package com.fenlerix.android.icoyote.webservice;

import android.os.Bundle;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.fenlerix.transport.android.SimpleUriPoster;
import com.fenlerix.utils.commons.Duration;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class WSSignout {

    private WSSignout() {
    }

    /**
     * A null payloadHash fails inside the try, so it returns ERROR_COULD_NOT_GET_RESPONSE with
     * hint "java.lang.NullPointerException".
     */
    public static Result signout(PayloadHash payloadHash) {
        String wsUrl = null;
        Result results;
        wsUrl = ICoyoteNewApplication.getInstance().getUrlProvider().getSignoutUrl();
        try {
            SimpleUriPoster.JSONResponse response = SimpleUriPoster.postWithHashAndTimeout(wsUrl, payloadHash.payload, payloadHash.hash, Duration.ofSeconds(3L));
            if (response.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                JSONParser jsonParser = new JSONParser();
                JSONObject jsonObject = (JSONObject) jsonParser.parse(response.body);
                // json-simple parses whole numbers as Long, so a code such as 12 passes the cast;
                // a decimal such as 1.5 parses as Double, fails the cast and ends in the Throwable
                // branch.
                Long errorCode = (Long) jsonObject.get("error_code");
                if (errorCode != null) {
                    int ec = errorCode.intValue();
                    // On this path the extras stay empty; the mapped error alone carries the
                    // outcome.
                    Bundle extras = new Bundle();
                    WSError error = WSError.getWSError(ec);
                    results = new Result(error, extras);
                    String.format("Receive %d translated into %s", ec, error.name());
                } else { // no error_code field found
                    Bundle extras = new Bundle();
                    extras.putString("url", wsUrl);
                    extras.putString("hint", "match has failed finding error code ");
                    results = new Result(WSError.ERROR_PARSE_JSON, extras);
                }
            } else { // not success
                // A transport failure records the status name and HTTP code so the caller can
                // tell, for example, a timeout from a server error.
                Bundle extras = new Bundle();
                extras.putString("url", wsUrl);
                extras.putString("result", response.status.name());
                extras.putInt("serverCode", response.httpCode);
                results = new Result(WSError.ERROR_COULD_NOT_GET_RESPONSE, extras);
                String.format("Receive statusCode %s", response.status.name());
            }
        } catch (ParseException e) {
            Bundle extras = new Bundle();
            extras.putString("url", wsUrl);
            extras.putString("hint", "signout has failed parsing error code ");
            results = new Result(WSError.ERROR_PARSE_JSON, extras);
        } catch (NumberFormatException e) {
            Bundle extras = new Bundle();
            extras.putString("url", wsUrl);
            extras.putString("hint", "signout has failed parsing error code ");
            results = new Result(WSError.ERROR_PARSE_JSON, extras);
        } catch (Throwable e) {
            Bundle extras = new Bundle();
            extras.putString("url", wsUrl);
            extras.putString("hint", e.getClass().getCanonicalName());
            results = new Result(WSError.ERROR_COULD_NOT_GET_RESPONSE, extras);
        }
        return results;

    }

    public static class Result {
        public final Bundle extras;
        public final WSError error;

        /**
         * Package-private, so Results are built only inside this package; the fields are final,
         * but the Bundle they point to can still be changed.
         */
        Result(WSError error, Bundle extras) {
            this.extras = extras;
            this.error = error;
        }
    }
}
