/*
 * Performs a refresh: the service fills a payload and its hash, and the pair is posted to the URL
 * given at construction. The reply's error_code becomes a WSError, which execute folds into one of
 * three RefreshWSResult values for the handler. The POST and the handler call both run on the
 * thread that calls execute.
 */
package com.fenlerix.android.icoyote.webservice;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.services.refresh.RefreshRequest;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.fenlerix.transport.android.SimpleUriPoster;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class WSRefresh implements RefreshRequest {

    private final ValriLin.ValriLinAccessor serviceAccessor;
    private final String serverUrl;

    public WSRefresh(ValriLin.ValriLinAccessor serviceAccessor, String serverUrl) {
        this.serviceAccessor = serviceAccessor;
        this.serverUrl = serverUrl;
    }

    @Override
    public void execute(RefreshRequestResponseHandler refreshRequestResponseHandler) {
        // The service fills payload and hash in place. A return value of 0 lets the request go
        // out, and any other value aborts without a network call.
        PayloadHash payloadHash = new PayloadHash();
        // Step 1: Collect data
        if (serviceAccessor.getService().fillRefreshPayload(payloadHash) == 0) {
            // Step 2: Send data to the server and read the result
            Result result;
            try {
                SimpleUriPoster.JSONResponse jsonResponse = SimpleUriPoster.postWithHash(serverUrl, payloadHash.payload, payloadHash.hash);
                // Any status other than CODE_SUCCESS counts as no response and ends in
                // REFRESH_WS_KO.
                if (jsonResponse.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                    //Check the error code
                    JSONObject jsonObject = (JSONObject) new JSONParser().parse(jsonResponse.body);
                    // json-simple reads whole numbers as Long. An error_code sent as a string, or
                    // a body that is not an object, throws ClassCastException, and the Throwable
                    // catch turns that into ERROR_COULD_NOT_GET_RESPONSE.
                    Long errorCode = (Long) jsonObject.get("error_code");
                    if (errorCode != null) {
                        int code = errorCode.intValue();
                        WSError error = WSError.getWSError(code);
                        String trace = String.format("Receive %d translated into %s", code, error.name());
                        result = new WSRefresh.Result(error);
                    } else {
                        // Could not map error_code
                        result = new WSRefresh.Result(WSError.ERROR_PARSE_JSON);
                    }
                } else {
                    //Could not get response
                    String trace = String.format("Receive statusCode %s", jsonResponse.status.name());
                    result = new WSRefresh.Result(WSError.ERROR_COULD_NOT_GET_RESPONSE);
                }
            } catch (ParseException pe) {
                // Unparseable JSON and a missing error_code both give ERROR_PARSE_JSON, and so
                // REFRESH_WS_ABORT.
                result = new WSRefresh.Result(WSError.ERROR_PARSE_JSON);
            } catch (NumberFormatException nfe) {
                result = new WSRefresh.Result(WSError.ERROR_PARSE_JSON);
            } catch (Throwable th) {
                result = new WSRefresh.Result(WSError.ERROR_COULD_NOT_GET_RESPONSE);
            }
            // Step 3: Call handler action
            switch (result.error) {
                // For example, a code that WSError.getWSError translates to SUCCESS gives
                // REFRESH_WS_OK, while a network exception gives REFRESH_WS_KO.
                case SUCCESS:
                    refreshRequestResponseHandler.onResponse(RefreshWSResult.REFRESH_WS_OK);
                    break;
                case ERROR_COULD_NOT_GET_RESPONSE:
                    refreshRequestResponseHandler.onResponse(RefreshWSResult.REFRESH_WS_KO);
                    break;
                default:
                    // Any other error aborts the refresh
                    refreshRequestResponseHandler.onResponse(RefreshWSResult.REFRESH_WS_ABORT);
                    break;
            }
        } else {
            // Data could not be collected: abort
            refreshRequestResponseHandler.onResponse(RefreshWSResult.REFRESH_WS_ABORT);
        }
    }

    /**
     * Carries one request's WSError out of the try block so the switch can read it.
     */
    public static class Result {
        final WSError error;

        Result(WSError wsError) {
            this.error = wsError;
        }
    }
}
