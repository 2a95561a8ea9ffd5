/*
 * Signs in a business account by posting a JSON payload and its MD5 hash to the free-offer URL,
 * then turns the reply into a WSError. run builds the payload and hash and calls signInB2b on the
 * calling thread. signInB2bAsync instead runs signInB2b on an AsyncTask and passes the result with
 * a Bundle to a listener on the main thread. On error code 0 the parsed reply and that Bundle go
 * to WSLogin, which can fill the Bundle before the listener receives it.
 */
package com.fenlerix.android.webservice;

import android.os.AsyncTask;
import android.os.Bundle;

import okio.ByteString;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.transport.android.SimpleUriPoster;
import com.fenlerix.library.common.model.webservice.PayloadHash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;

import app.account2.EmptyWebServiceRequest;
import account.WebServiceRequest;
import org.json.simple.parser.JSONParser;
import log.LogDelegate;

public final class SigninB2bRequest extends WebServiceTask {
   public static WSError signInB2b(PayloadHash payloadHash, Bundle bundle) {
      final String url = ICoyoteNewApplication.getInstance().getWebServicesConfiguration().getCheckFreeOfferUrl();

      WSError error;
      try {
         SimpleUriPoster.JSONResponse response = SimpleUriPoster.postJson(url, payloadHash.payload, payloadHash.hash, SimpleUriPoster.DEFAULT_TIMEOUT);
         if (response.status == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
            // A body that is valid JSON but not an object fails this cast and ends in the
            // Throwable branch, not in ERROR_PARSE_JSON.
            JSONObject json = (JSONObject)(new JSONParser()).parse(response.body);
            // json-simple parses whole numbers as Long, so error_code must be a JSON integer; a
            // quoted "0" makes this cast throw ClassCastException, reported as
            // ERROR_COULD_NOT_GET_RESPONSE.
            Long errorCode = (Long)json.get("error_code");
            if (errorCode != null) {
               int code = errorCode.intValue();
               error = WSError.getWSError(code);
               // Only code 0 passes the reply on to WSLogin; any other code is returned as its
               // WSError and this method leaves the Bundle untouched.
               if (code == 0) {
                  WSLogin.onB2BRegistrationResponse(json, bundle);
               }

               LogDelegate logger = LogDelegate.INSTANCE;
               Object[] formatArgs = new Object[2];
               formatArgs[0] = code;
               formatArgs[1] = error.name();
               String message = String.format("Receive %d translated into %s", formatArgs);
               logger.info(message);
            } else {
               error = WSError.ERROR_PARSE_JSON;
               LogDelegate.INSTANCE.debug("Could not find error_code in response");
            }
            return error;
         }

         error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
         LogDelegate.INSTANCE.debug(String.format("Receive statusCode %s", response.status.name()));
         return error;
      } catch (NumberFormatException e) {
         error = WSError.ERROR_PARSE_JSON;
         LogDelegate.INSTANCE.logWarning("signinb2b has failed parsing error code ", e);
         return error;
      } catch (ParseException e) {
         error = WSError.ERROR_PARSE_JSON;
         LogDelegate.INSTANCE.logWarning("signinb2b has failed parsing ", e);
         return error;
      } catch (Throwable e) {
         error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
         LogDelegate.INSTANCE.logWarning("signinb2b has failed ", e);
         return error;
      }
   }

   @Override
   public final WSError run(WebServiceRequest request, Bundle bundle) {
      EmptyWebServiceRequest emptyRequest = (EmptyWebServiceRequest)request;
      WSError error;
      try {
         org.json.JSONObject json = new org.json.JSONObject();
         json.put("partner_id", null);
         json.put("device_id", null);
         json.put("device_name", null);
         json.put("software_version", null);
         json.put("operator", null);
         String payload = json.toString();
         ICoyoteNewApplication.getInstance().getWebServicesConfiguration().getBuildHash();
         // The request is signed with the MD5 of the payload followed by the salt
         byte[] digest = (payload + "SIGNIN_SALT_PLACEHOLDER").getBytes();

         try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(digest);
            digest = md5.digest();
         } catch (NoSuchAlgorithmException e) {
            // This RuntimeException is not caught by run's JSONException handler and escapes to
            // the caller.
            throw new RuntimeException("Algorithm MD5 unsupported.");
         }

         // An MD5 digest is 16 bytes, so hex() yields a 32-character lowercase string.
         String hash = ByteString.of(digest).hex();
         PayloadHash payloadHash = new PayloadHash();
         payloadHash.payload = payload;
         payloadHash.hash = hash;
         error = signInB2b(payloadHash, bundle);
      } catch (JSONException e) {
         // A JSONException while building the payload is reported as a response failure, and no
         // request is sent.
         error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
         LogDelegate.INSTANCE.logWarning("match has failed ", e);
      }

      return error;
   }

   /**
    * Each call starts a new task with a fresh Bundle; the listener is called on the main thread
    * once signInB2b returns.
    */
   public final void signInB2bAsync(PayloadHash payloadHash, ResultListener2 listener) {
      (new SigninB2bTask(listener)).execute(new PayloadHash[]{payloadHash});
   }

   /**
    * Non-static inner class, so each task holds a reference to its enclosing SigninB2bRequest; the
    * Bundle is created per task, filled during signInB2b and then handed to the listener.
    */
   private final class SigninB2bTask extends AsyncTask {
      private final ResultListener2 callback;
      private final Bundle bundle;

      SigninB2bTask(ResultListener2 callback) {
         this.callback = callback;
         this.bundle = new Bundle();
      }

      @Override
      protected final Object doInBackground(Object[] params) {
         PayloadHash[] payloadHashes = (PayloadHash[])params;
         Thread.currentThread().setName("CoyATB2BWS");
         // Only the first element is used; executing with an empty array throws
         // ArrayIndexOutOfBoundsException in the background.
         PayloadHash payloadHash = payloadHashes[0];
         Bundle resultBundle = this.bundle;
         return SigninB2bRequest.signInB2b(payloadHash, resultBundle);
      }

      @Override
      protected final void onPostExecute(Object result) {
         WSError error = (WSError)result;
         super.onPostExecute(error);
         ResultListener2 listener = this.callback;
         Bundle resultBundle = this.bundle;
         // The same Bundle that signInB2b passed to WSLogin is handed back, so data written on
         // code 0 reaches the listener.
         listener.onResult(error, resultBundle);
      }
   }
}
