/*
 * Holds sign-in credentials and device details and renders them as the JSON payload that
 * SigninRequest signs and posts.
 */
package com.fenlerix.android.webservice;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import account.WebServiceRequest;

public final class SigninParams extends WebServiceRequest {
   private String country;
   private String deviceId;
   private String deviceName;
   private boolean delayActivation;
   private boolean isB2b;
   private String login;
   private String operator;
   private String partnerId;
   private String password;
   private String phoneNumber;
   private String softwareVersion;

   /**
    * deviceName comes from Build.MODEL and softwareVersion is fixed, so the caller cannot set
    * either; delayActivation is always true.
    */
   public SigninParams(String login, String password, String country, String partnerId, String deviceId, String operator, boolean isB2b, String phoneNumber) {
      String model = Build.MODEL;
      this.login = login;
      this.password = password;
      this.country = country;
      this.partnerId = partnerId;
      this.deviceId = deviceId;
      this.deviceName = model;
      this.softwareVersion = "11.3.1820";
      this.operator = operator;
      this.isB2b = isB2b;
      this.phoneNumber = phoneNumber;
      this.delayActivation = true;
   }

   protected final String toJson() throws JSONException {
      JSONObject json = new JSONObject();
      json.put("login", this.login);
      json.put("password", this.password);
      json.put("country", this.country);
      json.put("partner_id", this.partnerId);
      json.put("device_id", this.deviceId);
      json.put("device_name", this.deviceName);
      json.put("software_version", this.softwareVersion);
      json.put("operator", this.operator);
      // phoneNumber must not be null, since isEmpty would throw NullPointerException; an empty
      // string leaves phone_number out of the payload.
      if (!this.phoneNumber.isEmpty()) {
         json.put("phone_number", this.phoneNumber);
      }

      // is_b2b is sent as the string "1" or "0", whereas delay_activation is sent as a JSON
      // boolean.
      json.put("is_b2b", String.valueOf(this.isB2b ? 1 : 0));
      json.put("delay_activation", this.delayActivation);
      return json.toString();
   }
}
