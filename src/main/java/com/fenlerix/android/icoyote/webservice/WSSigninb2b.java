/*
 * Performs the B2B sign-in: a signed payload is posted to the B2B sign-in URL and the reply's
 * error_code becomes a WSError. A zero code also passes the reply to WSLogin.handleB2bRegistration
 * together with a Bundle. performRequest builds and signs the payload and waits on the calling
 * thread. executeAsync takes a PayloadHash that is already built, sends it from an AsyncTask, and
 * hands the result and the Bundle to a listener on the main thread.
 */
package com.fenlerix.android.icoyote.webservice;

import android.os.AsyncTask;
import android.os.Bundle;

import com.lordevia.android.WebServicesConfiguration;
import com.lordevia.service.android.DigestProvider;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.app.helper.PushNotification;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.fenlerix.transport.android.SimpleUriPoster;

import org.json.JSONException;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Web service for the B2B sign-in.
 *
 */
public class WSSigninb2b extends AbstractWS {

    /**
     * Shared by performRequest and the async task, and it blocks for the POST. useAlternateUrls
     * chooses between the two configured B2B URLs, and wsData is passed on only when the code is
     * 0.
     */
    public static WSError sendB2bRequest(PayloadHash data, Bundle wsData) {
        WebServicesConfiguration wsConfiguration = ICoyoteNewApplication.getApplication().getWebServicesConfiguration();
        String url =  wsConfiguration.useAlternateUrls() ?  wsConfiguration.getAlternateB2bSigninUrl() : wsConfiguration.getB2bSigninUrl();

        WSError wsError;
        try {
            SimpleUriPoster.JSONResponse jsonResponse = SimpleUriPoster.postWithHash(url, data.payload, data.hash);
            if (jsonResponse.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                JSONObject jsonObject = (JSONObject) new JSONParser().parse(jsonResponse.body);
                // error_code must be a JSON number, which json-simple reads as Long. A string
                // value throws ClassCastException, which the Throwable catch turns into
                // ERROR_COULD_NOT_GET_RESPONSE.
                Long errorCode = (Long) jsonObject.get("error_code");
                if (errorCode != null) {
                    int code = errorCode.intValue();
                    wsError = WSError.getWSError(code);
                    if (code == 0) { // No error
                        WSLogin.handleB2bRegistration(jsonObject, wsData);
                    }
                    String trace = String.format("Receive %d translated into %s", code, wsError.name());
                } else { // Could not map error_code
                    wsError = WSError.ERROR_PARSE_JSON;
                }
            } else { //Could not get response
                String trace = String.format("Receive statusCode %s", jsonResponse.status.name());
                wsError = WSError.ERROR_COULD_NOT_GET_RESPONSE;
            }
        } catch (ParseException pe) {
            wsError = WSError.ERROR_PARSE_JSON;
        } catch (NumberFormatException nfe) {
            wsError = WSError.ERROR_PARSE_JSON;
        } catch (Throwable th) {
            wsError = WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }
        return wsError;
    }

    @Override
    public WSError performRequest(WSModel model, Bundle wsData) {
        WSError wsError;
        // The cast is outside the try block, so a model of another type throws ClassCastException
        // to the caller.
        WSSigninB2bModel wsModel = (WSSigninB2bModel) model;
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("partner_id", (Object) null);
            jsonObject.put("device_id", (Object) null);
            jsonObject.put("device_name", (Object) null);
            jsonObject.put("software_version", (Object) null);
            jsonObject.put("operator", (Object) null);
            String jsonData = jsonObject.toString();

            // Hash the payload
            String hash = PushNotification.computeHash(ICoyoteNewApplication.getApplication().getSigningConfiguration().getSigningKey(), new DigestProvider(), jsonData);
            PayloadHash data = new PayloadHash();
            data.payload = jsonData;
            data.hash = hash;

            wsError = sendB2bRequest(data, wsData);
        } catch (JSONException e) {
            // A JSON failure while building the payload is reported as
            // ERROR_COULD_NOT_GET_RESPONSE.
            wsError = WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }
        return wsError;
    }

    /**
     * Returns at once. The listener is called later with the result and the task's own Bundle.
     */
    public void executeAsync(PayloadHash data, WSAsyncListener listener) {
        new WSSigninb2bAsyncTask(listener).execute(data);
    }

    /**
     * Each task creates a fresh Bundle. Only doInBackground writes to it, and onPostExecute reads
     * it only after doInBackground has finished.
     */
    private class WSSigninb2bAsyncTask extends AsyncTask<PayloadHash,Void, WSError> {

        private final Bundle bundle;
        private final WSAsyncListener listener;

        WSSigninb2bAsyncTask(WSAsyncListener listener) {
            this.listener = listener;
            this.bundle = new Bundle();
        }

        @Override
        protected WSError doInBackground(PayloadHash... params) {
            Thread.currentThread().setName("CoyATB2BWS");
            // Only the first PayloadHash is sent, and executeAsync always passes exactly one.
            return sendB2bRequest(params[0], bundle);
        }

        @Override
        protected void onPostExecute(WSError result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread after doInBackground returns, so the listener
            // sees the Bundle after any registration data has been written to it.
            listener.onResult(result, bundle);
        }
    }

}
