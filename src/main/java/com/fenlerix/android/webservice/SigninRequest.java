/*
 * Signs in with SigninParams by posting its JSON payload and an MD5 hash of payload plus salt to
 * the sign-in URL, then maps the reply's error_code to a WSError. On code 0 the reply is parsed a
 * second time with json-simple and passed with the Bundle to WSLogin.
 */
package com.fenlerix.android.webservice;

import android.os.Bundle;

import okio.ByteString;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.transport.android.SimpleUriPoster;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;
import org.json.JSONTokener;

import account.WebServiceRequest;
import org.json.simple.parser.JSONParser;
import log.LogDelegate;

public final class SigninRequest extends WebServiceTask {
   @Override
   public final WSError run(WebServiceRequest request, Bundle bundle) {
      // The cast sits outside the try, so a request that is not SigninParams throws
      // ClassCastException to the caller.
      SigninParams params = (SigninParams)request;
      final String url = ICoyoteNewApplication.getInstance().getWebServicesConfiguration().getSignInUrl();

      WSError error;
      try {
         String payload = params.toJson();
         ICoyoteNewApplication.getInstance().getWebServicesConfiguration().getBuildHash();
         // The request is signed with the MD5 of the payload followed by the salt
         byte[] digest = (payload + "SIGNIN_SALT_PLACEHOLDER").getBytes();

         try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(digest);
            digest = md5.digest();
         } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Algorithm MD5 unsupported.");
         }

         SimpleUriPoster.JSONResponse response = SimpleUriPoster.postJson(url, payload, ByteString.of(digest).hex(), SimpleUriPoster.DEFAULT_TIMEOUT);
         SimpleUriPoster.JSONResponse.StatusCode statusCode = response.status;
         if (statusCode == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
            // getString must yield an integer string for parseInt: "3" gives 3, "abc" gives
            // NumberFormatException and ERROR_PARSE_JSON, while a missing error_code throws
            // JSONException and falls to the Throwable branch.
            int errorCode = Integer.parseInt(((JSONObject)(new JSONTokener(response.body)).nextValue()).getString("error_code"));
            error = WSError.getWSError(errorCode);
            if (errorCode == 0) {
               WSLogin.onRegistrationResponse((org.json.simple.JSONObject)(new JSONParser()).parse(response.body), bundle);
            }

            LogDelegate logger = LogDelegate.INSTANCE;
            String message = String.format("Receive %d translated into %s", errorCode, error.name());
            logger.info(message);
         } else {
            error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
            LogDelegate.INSTANCE.debug(String.format("Receive statusCode %s", statusCode.name()));
         }
      } catch (NumberFormatException e) {
         error = WSError.ERROR_PARSE_JSON;
         LogDelegate.INSTANCE.logWarning("match has failed parsing error code ", e);
      } catch (Throwable e) {
         error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
         LogDelegate.INSTANCE.logWarning("match has failed ", e);
      }

      return error;
   }
}
