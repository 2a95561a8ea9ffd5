/*
 * Runs a refresh call synchronously on the caller's thread and reports one of three outcomes to a
 * listener. The provider's service fills a PayloadHash, and a return of 0 means it succeeded. The
 * payload and hash are then posted to the URL given at construction, and the response's error_code
 * becomes a WSError held in a RefreshResult. That WSError is reduced to REFRESH_WS_OK, KO or
 * ABORT, and on each path the listener receives exactly one onResult call.
 */
package app.account2;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.webservice.WSError;
import com.fenlerix.coyote.services.refresh.RefreshRequest;
import com.fenlerix.transport.android.SimpleUriPoster;
import com.fenlerix.library.common.model.webservice.PayloadHash;

import org.json.simple.parser.JSONParser;
import log.LogDelegate;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

public final class RefreshWebServiceRequest implements RefreshRequest {

    /**
     * Wraps the WSError so every try and catch branch leaves one value for the switch below to
     * classify.
     */
    public static final class RefreshResult{
        final WSError error;

        RefreshResult (WSError error){
            this.error = error;
        }
    }

    private final ValriLin.Provider service;
    private final String url;

    public RefreshWebServiceRequest(ValriLin.Provider service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public final void refresh(RefreshRequestListener refreshListener) {
        RefreshResult rResult;
        PayloadHash payloadHash = new PayloadHash();
        // Any nonzero return skips the network and goes straight to REFRESH_WS_ABORT.
        if (service.getService().fillRefreshPayloadHash(payloadHash) == 0) {
        /* Get refresh response */
            SimpleUriPoster.JSONResponse jsonResponse;
            try {
                jsonResponse = SimpleUriPoster.postJson(url, payloadHash.payload, payloadHash.hash, SimpleUriPoster.DEFAULT_TIMEOUT);
                if (jsonResponse.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                    // json-simple parses integers as Long. A string error_code or a non-object
                    // body throws ClassCastException, which the Throwable branch maps to
                    // ERROR_COULD_NOT_GET_RESPONSE.
                    JSONObject dataObj = (JSONObject) new JSONParser().parse(jsonResponse.body);
                    Long error_code = (Long) dataObj.get("error_code");
                    if (error_code != null) {
                        int error = error_code.intValue();
                        WSError errorCode = WSError.getWSError(error);

                        rResult = new RefreshResult(errorCode);
                        LogDelegate.INSTANCE.warn(String.format("Receive %d translated into %s", error, errorCode.name()));
                    } else {
                        rResult = new RefreshResult(WSError.ERROR_PARSE_JSON);
                        LogDelegate.INSTANCE.debug("Could not find error_code in response");
                    }
                } else {
                    rResult = new RefreshResult(WSError.ERROR_COULD_NOT_GET_RESPONSE);
                    LogDelegate.INSTANCE.debug(String.format("Receive statusCode %s", jsonResponse.status.name()));
                }
            } catch (ParseException e1) {
                rResult = new RefreshResult(WSError.ERROR_PARSE_JSON);
                LogDelegate.INSTANCE.logWarning("refresh has failed parsing ", e1);
            } catch (NumberFormatException e2) {
                rResult = new RefreshResult(WSError.ERROR_PARSE_JSON);
                LogDelegate.INSTANCE.logWarning("refresh has failed parsing error code ", e2);
            } catch (Throwable t) {
                rResult = new RefreshResult(WSError.ERROR_COULD_NOT_GET_RESPONSE);
                LogDelegate.INSTANCE.logWarning("refresh has failed ", t);
            }
            // Only SUCCESS gives OK, and only ERROR_COULD_NOT_GET_RESPONSE gives KO. Any other
            // code, including ERROR_PARSE_JSON from a missing error_code, gives ABORT.
            switch (rResult.error) {
                case SUCCESS:
                    refreshListener.onResult(RefreshWSResult.REFRESH_WS_OK);
                    break;
                case ERROR_COULD_NOT_GET_RESPONSE:
                    refreshListener.onResult(RefreshWSResult.REFRESH_WS_KO);
                    break;
                default:
                    refreshListener.onResult(RefreshWSResult.REFRESH_WS_ABORT);
                    break;
            }
        } else {
            LogDelegate.INSTANCE.debug("Refresh webservice : failed to fill payload");
            refreshListener.onResult(RefreshWSResult.REFRESH_WS_ABORT);
        }
    }
}
