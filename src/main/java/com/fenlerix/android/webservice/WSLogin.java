/*
 * Performs the login web call and turns a successful answer into stored sign-in state. run
 * serializes a LoginRequest2 and takes the MD5 of that JSON with the build hash appended. It hands
 * the JSON and the digest to query, which posts them, maps the response's error_code to a WSError
 * and calls onLoginResponse on SUCCESS only. The handler copies the known response keys into the
 * caller's Bundle through ResponseField.parseJson. saveSigninInfo then builds a SigninInfo from
 * that Bundle, updates tracking and general settings, and pushes the configuration to the engine
 * in a begin/commit pair, broadcasting a change when the commit succeeds.
 */
package com.fenlerix.android.webservice;

import android.os.Bundle;

import account.WebServiceRequest;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.SettingsConfigurationChangeIntent;
import com.fenlerix.android.jump.activity.ReleaseNoteHandler;
import com.fenlerix.android.settings.SettingsConfigurationMapper;
import com.fenlerix.android.settings.model.GeneralSettings;
import com.fenlerix.android.settings.model.UserSettings;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.fenlerix.android.tracking.TrackingManager;
import com.fenlerix.transport.android.SimpleUriPoster;
import com.fenlerix.library.common.model.settings.B2BPartner;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.fenlerix.library.common.model.settings.SubscriptionInfo;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.lordevia.android.WebServicesConfiguration;
import log.LogDelegate;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.koin.java.KoinJavaComponent;

import okio.ByteString;

/**
 * Extends the raw WebServiceTask, so run receives a plain WebServiceRequest and casts it to
 * LoginRequest2 itself; another request type would throw ClassCastException out of run.
 */
public final class WSLogin extends WebServiceTask
{
    /**
     * Each constant pairs a response key with the type it is stored as in the result Bundle.
     * parseJson walks values() in declaration order, so adding a constant is enough to have its
     * key copied.
     */
    public enum ResponseField {
        CREDIT_ACTIVATION_KEY("key", String.class),
        CUSTOMER_ID("customer_id", String.class),
        COUCHBASE_PASSWORD("cb_password", String.class),
        COUCHBASE_STAT_ID("cb_stat_id", String.class),
        SESSION_KEY("session_key", String.class),
        LOGIN("login", String.class),
        PASSWORD("password", String.class),
        COUNTRY("country", String.class),
        B2B_ID("b2b_id", int.class),
        HAS_SUBSCRIPTION("has_subscription", int.class),
        HAS_PHONE_NUMBER("has_phone_number", int.class),
        USER_PROFILE_LOGIN("immo_id", String.class),
        USER_PROFILE_PASSWORD("cb_immo_password", String.class),
        DATA_TYPE("data_type", int.class),
        DATA_RETENTION("data_retention", int.class);

        private final String mKey;
        private final Class mType;

        ResponseField(final String key, final Class type) {
            this.mKey = key;
            this.mType = type;
        }

        public String getKey() {
            return mKey;
        }

        /**
         * Every constant's key is written, so after a call the Bundle holds all fifteen keys
         * whether or not the response had them.
         */
        public static void parseJson(JSONObject response, Bundle dataBundle) {
            for (ResponseField field : values()) {
                if (field.mType == String.class) {
                    String key = field.getKey();
                    // json-simple's JSONObject is a Map, so get returns null both for an absent
                    // key and for a JSON null.
                    Object object = response.get(key);
                    final String value;
                    // A null stored here makes later getString calls with a default return that
                    // default, as saveSigninInfo relies on.
                    if (object == null) {
                        value = null;
                    } else if (object instanceof String) {
                        value = (String) object;
                    } else if (object instanceof Integer) {
                        // json-simple parses whole numbers as Long and decimals as Double, so a
                        // customer id of 12345 arrives as a Long and is stored as "12345".
                        value = String.valueOf(((Integer) object).intValue());
                    } else if (object instanceof Long) {
                        value =  String.valueOf(((Long) object).longValue());
                    } else if (object instanceof Float) {
                        value = String.valueOf(((Float) object).floatValue());
                    } else if (object instanceof Double) {
                        value =  String.valueOf(((Double) object).doubleValue());
                    } else {
                        value =  String.valueOf(object);
                    }
                    dataBundle.putString(key, value);
                } else if (field.mType == int.class) {
                    String key = field.getKey();
                    Object object = response.get(key);
                    int value;
                    if (object != null) {
                        try {
                            if (object instanceof String) {
                                // A numeric string such as "3" becomes 3; text such as "abc"
                                // throws NumberFormatException, which the catch below turns into
                                // 0.
                                value =  Integer.parseInt((String) object);
                            } else if (object instanceof Long) {
                                value = ((Long)object).intValue();
                            } else if (object instanceof Integer) {
                                value = ((Integer) object).intValue();
                            } else if (object instanceof Float) {
                                value = ((Float) object).intValue();
                            } else if (object instanceof Double) {
                                // Fractions are truncated toward zero: 2.9 is stored as 2.
                                value = ((Double) object).intValue();
                            } else {
                                LogDelegate.INSTANCE.debug("object = " + object + " class = " + object.getClass().getName());
                                value = 0;
                            }
                        } catch (NumberFormatException e) {
                            LogDelegate.INSTANCE.debug("parse error : " );
                            e.printStackTrace();
                            value = 0;
                        }
                    }
                    else {
                        // Missing keys store 0, so readers of the Bundle cannot tell an absent
                        // field from a real 0.
                        value = 0;
                    }
                    dataBundle.putInt(key, value);
                }
            }
        }
    }

    /**
     * The login, registration and B2B registration handlers differ only in the tracking event they
     * send before the same parse-and-save sequence; parseJson must run first because
     * saveSigninInfo reads only the Bundle.
     */
    static void onLoginResponse(final JSONObject json, final Bundle dataBundle) {
        // tracking
        ((TrackingManager) TrackingManager.getInstance()).trackEvent(TrackingEventEnum.LOGIN);
        ResponseField.parseJson(json, dataBundle);
        saveSigninInfo(dataBundle);
    }

    static void onRegistrationResponse(final JSONObject json, final Bundle dataBundle) {
        // tracking
        ((TrackingManager) TrackingManager.getInstance()).trackEvent(TrackingEventEnum.COMPLETE_REGISTRATION);
        ResponseField.parseJson(json, dataBundle);
        saveSigninInfo(dataBundle);
    }

    static void onB2BRegistrationResponse(final JSONObject json, final Bundle dataBundle){
        // tracking
        ((TrackingManager) TrackingManager.getInstance()).trackEvent(TrackingEventEnum.COMPLETE_REGISTRATION_B2B);
        ResponseField.parseJson(json, dataBundle);
        saveSigninInfo(dataBundle);
    }

    /**
     * Reads everything from the Bundle filled by parseJson, then updates tracking, the stored
     * login-success count, general settings and the engine configuration.
     */
    private static void saveSigninInfo(final Bundle dataBundle){
        // getString with a default returns "" when the key is missing or holds null, so none of
        // these builder values are null.
        String creditActivationKey = dataBundle.getString(ResponseField.CREDIT_ACTIVATION_KEY.getKey(),"");
        SigninInfo.Builder builder = new SigninInfo.Builder()
            .setCustomerId(dataBundle.getString(ResponseField.CUSTOMER_ID.getKey(), ""))
            .setCustomerPassword(dataBundle.getString(ResponseField.COUCHBASE_PASSWORD.getKey(), ""))
            .setUserProfileLogin(dataBundle.getString(ResponseField.CUSTOMER_ID.getKey(), ""))
            .setUserProfilePassword(dataBundle.getString(ResponseField.COUCHBASE_PASSWORD.getKey(), ""))
            .setCouchbaseStatisticId(dataBundle.getString(ResponseField.COUCHBASE_STAT_ID.getKey(), ""))
            .setSessionKey(dataBundle.getString(ResponseField.SESSION_KEY.getKey(), ""))
            .setUserLogin(dataBundle.getString(ResponseField.LOGIN.getKey(), ""))
            .setUserPassword(dataBundle.getString(ResponseField.PASSWORD.getKey(), ""))
            .setCountry(dataBundle.getString(ResponseField.COUNTRY.getKey(), ""))
            .setB2BPartner(B2BPartner.get(dataBundle.getInt(ResponseField.B2B_ID.getKey())));
        // The same has_subscription value drives both the SubscriptionInfo and the LOGIN_SUCCESS
        // tracking parameter.
        int has_subscription = dataBundle.getInt(ResponseField.HAS_SUBSCRIPTION.getKey());

        builder.setSubscription(SubscriptionInfo.get(has_subscription));

        Bundle loginSuccessParamBundle = new Bundle();
        loginSuccessParamBundle.putInt("has_subscription", has_subscription);
        ((TrackingManager) TrackingManager.getInstance()).trackEventWithParams(TrackingEventEnum.LOGIN_SUCCESS, loginSuccessParamBundle);

        SettingsRepositories repositories = KoinJavaComponent.get(SettingsRepositories.class);
        UserSettings userSettings = repositories.getUserSettingsRepository().getSettings();
        // The stored count becomes the value read through coerce(0) plus one, on every successful
        // sign-in save.
        int loginCount = userSettings.getLoginSuccessCount().coerce(0);
        userSettings.getLoginSuccessCount().set(loginCount+1);

        CoyoteApplication application = ICoyoteNewApplication.getInstance();
        // Tracking gets the SigninInfo before the engine transaction, so it holds the new info
        // even when begin or commit fails.
        SigninInfo sigininInfo = builder.buildSigninInfo();
        ((TrackingManager) TrackingManager.getInstance()).setSigninInfo(sigininInfo);

        // 1st login save engine settings with application default ones.
        SettingsConfigurationMapper mapper = KoinJavaComponent.get(SettingsConfigurationMapper.class);
        GeneralSettings generalSettings = repositories.getGeneralSettingsRepository().getGeneralSettings();
        ValriLin valriLin = application.getValriLin();
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        // Engine changes happen between settingsConfigurationBegin and
        // settingsConfigurationCommit, and 0 from either call counts as success. If begin fails,
        // nothing below runs; if commit fails, the general settings written in between stay set,
        // but no broadcast or release-note request follows.
        int res = valriLin.settingsConfigurationBegin(settingsConfiguration);
        if (res == 0) {
            // take into account login info update.
            settingsConfiguration.setSigninInfo(sigininInfo);
            generalSettings.getCustomerId().set(sigininInfo.loginInfo.customerId);
            generalSettings.getDefaultCountryCode().set(sigininInfo.userCountry);
            generalSettings.getDefaultCountrySet().set(true);
            if (creditActivationKey != null) {
                generalSettings.getCreditActivationKey().set(creditActivationKey);
            }
            // The mapper fills the configuration after the sign-in info and general settings above
            // are set and just before the commit.
            mapper.fillConfiguration(settingsConfiguration);
            res = valriLin.settingsConfigurationCommit(settingsConfiguration);
            if (res == 0) {
                LogDelegate.INSTANCE.warn("Settings : Engine settings updated with application ones for first launch");
                // signal settings changed
                SettingsConfigurationChangeIntent intent = new SettingsConfigurationChangeIntent();
                // The change broadcast and the release-note request are reached only after both
                // begin and commit returned 0.
                CustomLocalBroadcastManager.getInstance().sendBroadcast(intent);
                // ask for the release note
                ReleaseNoteHandler releaseNoteHandler = KoinJavaComponent.get(ReleaseNoteHandler.class);
                releaseNoteHandler.askForReleaseNote();
            } else {
                LogDelegate.INSTANCE.debug("valriLin.settingsConfigurationCommit KO result=" + res);
            }
        }
        else {
            LogDelegate.INSTANCE.debug("valriLin.settingsConfigurationBegin KO result=" + res);
        }
    }

    /**
     * Posts an already signed payload to the configured login URL and reduces every outcome to a
     * WSError. Only a SUCCESS code writes into dataBundle; every other path leaves it unchanged
     * and returns the error.
     */
    public static WSError query(PayloadHash payloadHash, Bundle dataBundle) {
        // step number reported in the logs, also for the failing step
        int step = 0;
        LogDelegate.INSTANCE.warn(String.format("WSLogin.query[%d]", ++step));
        final WebServicesConfiguration configuration = ICoyoteNewApplication.getInstance().getWebServicesConfiguration();
        final String url = configuration.getLoginUrl();
        LogDelegate.INSTANCE.warn(String.format("WSLogin.query[%d] uri = %s", ++step, url));
        try {
            LogDelegate.INSTANCE.warn(String.format("WSLogin.query[%d] try request", ++step));
            // Any exception thrown by the post is handled by the Throwable catch below as
            // ERROR_COULD_NOT_GET_RESPONSE.
            final SimpleUriPoster.JSONResponse response = SimpleUriPoster.postJson(url, payloadHash.payload, payloadHash.hash, SimpleUriPoster.DEFAULT_TIMEOUT);
            LogDelegate.INSTANCE.warn(String.format("WSLogin.query[%d] request response : %s", ++step, response.status.name()));
            WSError error;
            // Any status other than CODE_SUCCESS means there is no body to read, so parsing is
            // skipped.
            if (response.status != SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS) {
                LogDelegate.INSTANCE.warn(String.format("WSLogin.query[%d] request failed", ++step));
                error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
                LogDelegate.INSTANCE.debug(String.format("Receive statusCode %s", response.status.name()));
            } else {
                LogDelegate.INSTANCE.warn(String.format("WSLogin.query[%d] request success", ++step));
                JSONObject jsonObject = (JSONObject) new JSONParser().parse(response.body);
                LogDelegate.INSTANCE.warn(String.format("WSLogin.query[%d] request json received", ++step));
                // error_code must be a JSON integer, which json-simple yields as Long. A string or
                // decimal value makes this cast throw ClassCastException, which the Throwable
                // catch returns as ERROR_COULD_NOT_GET_RESPONSE.
                Long code = (Long) jsonObject.get("error_code");
                if (code == null) {
                    LogDelegate.INSTANCE.warn(String.format("WSLogin.query[%d] no json error code, request error", ++step));
                    error = WSError.ERROR_PARSE_JSON;
                    LogDelegate.INSTANCE.debug("Could not find error_code in response");
                } else {
                    LogDelegate.INSTANCE.warn(String.format("WSLogin.query[%d], json error code not null : %d", ++step, code));
                    final int innerCode = code.intValue();
                    // Any code other than SUCCESS is returned as its mapped WSError without
                    // touching dataBundle.
                    error = WSError.getWSError(innerCode);
                    if (error == WSError.SUCCESS) {
                        LogDelegate.INSTANCE.warn(String.format("WSLogin.query[%d] OK, handle login", ++step));
                        onLoginResponse(jsonObject, dataBundle);
                    }
                    LogDelegate.INSTANCE.warn(String.format("Receive %d translated into %s", innerCode, error.name()));
                }
            }
            return error;
        } catch (ParseException e) {
            // step still holds the last logged value, so step + 1 names the step that failed: a
            // malformed body parsed after the step 5 log is reported as step 6.
            LogDelegate.INSTANCE.logWarning(String.format("WSLogin.query[%d] request parse exception thrown", step + 1), e);
            WSError error = WSError.ERROR_PARSE_JSON;
            LogDelegate.INSTANCE.logWarning("login has failed parsing ", e);
            return error;
        } catch (NumberFormatException e) {
            LogDelegate.INSTANCE.logWarning(String.format("WSLogin.query[%d] request number format exception thrown", step + 1), e);
            WSError error = WSError.ERROR_PARSE_JSON;
            LogDelegate.INSTANCE.logWarning("login has failed parsing error code ", e);
            return error;
        } catch (Throwable thrown) {
            LogDelegate.INSTANCE.logWarning(String.format("WSLogin.query[%d] request other exception thrown", step + 1), thrown);
            WSError error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
            LogDelegate.INSTANCE.logWarning("login has failed ", thrown);
            return error;
        }
    }

    @Override
    public final WSError run(WebServiceRequest matchRequest, Bundle dataBundle) {
        WSError result;
        try {
            LoginRequest2 loginRequest = (LoginRequest2) matchRequest;
            String requestBJson = loginRequest.toJson();
            final String hash = ICoyoteNewApplication.getInstance().getWebServicesConfiguration().getBuildHash();
            String concatenation = requestBJson + hash;

            // getBytes() uses the platform default charset, so for non-ASCII text the digest
            // depends on that encoding.
            byte[] data = concatenation.getBytes();
            byte[] md5;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(data);
                md5 = md.digest();
            } catch (NoSuchAlgorithmException e) {
                // Every Java platform must provide MD5, so this branch is not expected to run; if
                // it did, the unchecked exception would leave run uncaught.
                throw new RuntimeException("Algorithm MD5 unsupported.");
            }
            // okio renders the 16 digest bytes as 32 lowercase hex characters.
            String payLoadHash = ByteString.of(md5).hex();

            PayloadHash payloadHash = new PayloadHash();
            payloadHash.payload = requestBJson;
            payloadHash.hash = payLoadHash;

            result = query(payloadHash, dataBundle);
        } catch (JSONException e) {
            result = WSError.ERROR_COULD_NOT_GET_RESPONSE;
            LogDelegate.INSTANCE.logWarning("match has failed ", e);
        }
        return result;
    }
}
