/*
 * Turns a login request into a hashed POST to the login web service, then turns the JSON reply
 * into stored sign-in data. performRequest serializes a WSLoginModel, signs it and hands it to
 * query, which picks the login URI, posts the payload and maps the reply's error_code to a
 * WSError. When that error is accepted for the active profile, ResponseField.parseJson flattens
 * the reply into the output Bundle. saveSigninInfo rebuilds it as a SigninInfo, and updateEngine
 * pushes that into the general settings, the engine and the persisted settings configuration. The
 * Bundle is both the caller's result and the source that saveSigninInfo reads from.
 */
package com.fenlerix.android.icoyote.webservice;

import android.os.Bundle;

import com.lordevia.android.WebServicesConfiguration;
import com.lordevia.service.android.DigestProvider;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.SettingsConfigurationChangeIntent;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.jump.activity.ReleaseNoteHandler;
import com.fenlerix.android.settings.EngineSettingsUpdater;
import com.fenlerix.android.settings.model.GeneralSettings;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.fenlerix.app.helper.PushNotification;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.fenlerix.library.common.model.settings.B2BPartner;
import com.fenlerix.library.common.model.settings.DataGroup;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.fenlerix.library.common.model.settings.SubscriptionInfo;
import com.fenlerix.library.common.model.webservice.PayloadHash;
import com.fenlerix.transport.android.SimpleUriPoster;

import org.json.JSONException;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class WSLogin extends AbstractWS
{
    /**
     * Maps each reply field to its JSON key, which is also its Bundle key, and to the type it is
     * stored under.
     */
    public enum ResponseField
    {
        CREDIT_ACTIVATION_KEY("key",String.class),
        CUSTOMER_ID("customer_id",String.class),
        COUCHBASE_PASSWORD("cb_password",String.class),
        COUCHBASE_STAT_ID("cb_stat_id",String.class),
        SESSION_KEY("session_key",String.class),
        LOGIN("login",String.class),
        PASSWORD("password",String.class),
        COUNTRY("country",String.class),
        B2B_ID("b2b_id",int.class),
        HAS_SUBSCRIPTION("has_subscription",int.class),
        HAS_PHONE_NUMBER("has_phone_number", int.class),
        // Valid only for IMMO
        USER_PROFILE_LOGIN("immo_id",String.class),
        USER_PROFILE_PASSWORD("cb_immo_password",String.class),
        /**
         * DATA_TYPE and DATA_RETENTION are read by saveSigninInfo only outside the default
         * profile, as data group and expiration delay.
         */
        DATA_TYPE("data_type",int.class),
        DATA_RETENTION("data_retention",int.class);

        private final String mKey;
        /**
         * Only String.class or int.class appear here; a field declared with any other type would
         * be skipped by parseJson.
         */
        private final Class mType;

        ResponseField(String key, Class clazz)
        {
            this.mKey = key;
            this.mType = clazz;
        }

        /**
         * Writes one Bundle entry for every field, whether or not the reply has it, so later
         * readers can rely on each key existing. Missing strings become null, and missing or
         * unreadable ints become 0; earlier entries under the same keys are overwritten.
         */
        public static void parseJson(JSONObject json, Bundle destination)
        {
            for(ResponseField field:WSLogin.ResponseField.values())
            {
                // Numbers are turned into text, so a numeric customer_id of 42, parsed by
                // json-simple as Long, is stored as "42"; a nested object or array falls through
                // to String.valueOf.
                if (field.mType == String.class)
                {
                    Object param = json.get(field.mKey);
                    String value = null;
                    if (param == null)
                        value = null;
                    else if (param instanceof String)
                        value = (String)param;
                    else if (param instanceof  Integer)
                        value = String.valueOf((Integer)param);
                    else if (param instanceof  Long)
                        value = String.valueOf((Long)param);
                    else if (param instanceof  Float)
                        value = String.valueOf((Float)param);
                    else if (param instanceof  Double)
                        value = String.valueOf((Double)param);
                    else
                        value = String.valueOf(param);
                    // A null stored here is read back as "" by saveSigninInfo's getString(key,
                    // "").
                    destination.putString(field.mKey, value);
                }
                else if (field.mType == int.class)
                    {
                        Object param = json.get(field.mKey);
                        // 0 is the fallback for a missing key, an unparsable string and any type
                        // not listed below.
                        int value = 0;
                        if (param != null)
                        {
                            try
                            {
                                // Strings are parsed strictly, so "12" gives 12, while "12.0" or "
                                // 12" throw and fall back to 0. Long and Double are narrowed, so
                                // 3.9 gives 3, and a Long above Integer.MAX_VALUE keeps only its
                                // low 32 bits.
                                if (param instanceof String)
                                    value = Integer.parseInt((String)param);
                                else if (param instanceof  Long)
                                    value = ((Long)param).intValue();
                                else if (param instanceof  Integer)
                                    value =(Integer)param;
                                else if (param instanceof  Float)
                                    value = ((Float) param).intValue();
                                else if (param instanceof  Double)
                                    value = ((Double) param).intValue();
                                else
                                {
                                    // Any other type, such as a JSON Boolean, leaves value at 0.
                                    String valueTmp = param.toString();
                                }
                            }
                            catch (NumberFormatException e)
                            {
                                // The failure is only printed; the field is still written as 0 and
                                // parsing goes on with the next field.
                                e.printStackTrace();
                                value = 0;
                            }
                        }
                        destination.putInt(field.mKey, value);
                    }
            }
        }

        public String getKey()
        {
            return mKey;
        }
    }

    /**
     * Used by query for every accepted reply. LOGIN is tracked before parsing, and saveSigninInfo
     * later tracks LOGIN_SUCCESS, so one login records both events.
     */
    static void handleLogin(JSONObject json, Bundle output)
    {
        ((Tracker) Tracker.getInstance()).trackEvent(TrackingEventEnum.LOGIN);
        ResponseField.parseJson(json,output);
        saveSigninInfo(output);
    }

    /**
     * Same parse-and-save path as handleLogin; only the tracked event differs.
     */
    static void handleRegistration(JSONObject json, Bundle output)
    {
        ((Tracker) Tracker.getInstance()).trackEvent(TrackingEventEnum.COMPLETE_REGISTRATION);
        ResponseField.parseJson(json,output);
        saveSigninInfo(output);
    }

    /**
     * Registration through a B2B partner, again differing only in the tracked event.
     */
    static void handleB2bRegistration(JSONObject json, Bundle output)
    {
        ((Tracker) Tracker.getInstance()).trackEvent(TrackingEventEnum.COMPLETE_REGISTRATION_B2B);
        ResponseField.parseJson(json,output);
        saveSigninInfo(output);
    }

    /**
     * Requires output filled by ResponseField.parseJson; missing strings read as "" and missing
     * ints as 0. The default profile reuses customer id and couchbase password as user profile
     * credentials, while other profiles take the immo fields plus data group and retention. It
     * also bumps a success counter in settings before handing the built SigninInfo to
     * updateEngine.
     */
    private static void saveSigninInfo(Bundle output)
    {
        // fill SigninInfo with received data
        SigninInfo.Builder signinInfoBuilder = new SigninInfo.Builder();
        // Read separately from the builder because the key goes into the general settings, not
        // into SigninInfo.
        String creditActivationKey = output.getString(ResponseField.CREDIT_ACTIVATION_KEY.getKey(), "");
        signinInfoBuilder.setCustomerId(output.getString(ResponseField.CUSTOMER_ID.getKey(), ""));
        signinInfoBuilder.setCustomerPassword(output.getString(ResponseField.COUCHBASE_PASSWORD.getKey(), ""));
        if (CoyoteApplication.getInstance().getProfileConfiguration().isDefaultProfile())
        {
            // Default profile use customer id / couchbase password
            signinInfoBuilder.setUserProfileLogin(output.getString(ResponseField.CUSTOMER_ID.getKey(), ""));
            signinInfoBuilder.setUserProfilePassword(output.getString(ResponseField.COUCHBASE_PASSWORD.getKey(), ""));
        }
        else
        {
            // Immo profile use immo specific informations
            signinInfoBuilder.setUserProfileLogin(output.getString(ResponseField.USER_PROFILE_LOGIN.getKey(), ""));
            signinInfoBuilder.setUserProfilePassword(output.getString(ResponseField.USER_PROFILE_PASSWORD.getKey(), ""));
            // DataGroup.get receives 0 when data_type was absent or unreadable.
            signinInfoBuilder.setDataGroup(DataGroup.get(output.getInt(ResponseField.DATA_TYPE.getKey())));
            signinInfoBuilder.setExpirationDelay(output.getInt(ResponseField.DATA_RETENTION.getKey()));
        }
        signinInfoBuilder.setCouchbaseStatisticId(output.getString(ResponseField.COUCHBASE_STAT_ID.getKey(),""));
        signinInfoBuilder.setSessionKey(output.getString(ResponseField.SESSION_KEY.getKey(), ""));
        signinInfoBuilder.setUserLogin(output.getString(ResponseField.LOGIN.getKey(), ""));
        signinInfoBuilder.setUserPassword(output.getString(ResponseField.PASSWORD.getKey(), ""));
        signinInfoBuilder.setCountry(output.getString(ResponseField.COUNTRY.getKey(), ""));
        // B2BPartner.get likewise receives 0 when b2b_id was missing.
        signinInfoBuilder.setB2BPartner(B2BPartner.get(output.getInt(ResponseField.B2B_ID.getKey())));
        // Kept in a local because it feeds both the SubscriptionInfo and the tracking parameter,
        // sent under the same "has_subscription" name as the reply key.
        final int hasSubscription = output.getInt(ResponseField.HAS_SUBSCRIPTION.getKey());
        SubscriptionInfo subscriptionInfo = SubscriptionInfo.get(hasSubscription);
        signinInfoBuilder.setSubscription(subscriptionInfo);
        Bundle bundle = new Bundle();
        bundle.putInt("has_subscription",hasSubscription);
        ((Tracker) Tracker.getInstance()).trackEventWithParams(TrackingEventEnum.LOGIN_SUCCESS,bundle);

        SettingsService settingsService = ((MutableServiceRepository)CoyoteApplication.getInstance().getServiceRepository()).get(SettingsService.class);
        // Read-increment-write counter in settings; the first success stores 1.
        settingsService.putInt("LOGIN_SUCCESS_COUNT", settingsService.getInt("LOGIN_SUCCESS_COUNT", 0) + 1);

        // Runs after tracking and the counter, so a failure inside updateEngine still leaves the
        // counter incremented.
        updateEngine(signinInfoBuilder.buildSigninInfo(), creditActivationKey);
    }

    /**
     * Hands the sign-in data to the tracker, then loads the persisted settings configuration
     * through ValriLin. Only when that read returns 0 are the sign-in data, customer id, country
     * and credit key copied in, the engine updated and the configuration written back. A non-zero
     * read ends the method with no other effect.
     */
    private static void updateEngine(SigninInfo signinInfo, String creditActivationKey)
    {
        CoyoteApplication application = ICoyoteNewApplication.getApplication();
        ((Tracker) Tracker.getInstance()).setSigninInfo(signinInfo);
        EngineSettingsUpdater engineSettingsUpdater = ((MutableServiceRepository)application.getServiceRepository()).get(EngineSettingsUpdater.class);
        GeneralSettings generalSettings = ((MutableServiceRepository)application.getServiceRepository()).get(SettingsConfiguration.class).getGeneralSettings().get();

        ValriLin valriLin = application.getValriLin();
        // Fully qualified because the imported SettingsConfiguration service type has the same
        // simple name.
        com.fenlerix.library.common.model.settings.SettingsConfiguration settingsConfiguration = new com.fenlerix.library.common.model.settings.SettingsConfiguration();
        if (valriLin.readSettingsConfiguration(settingsConfiguration) == 0) {
            settingsConfiguration.setSigninInfo(signinInfo);
            generalSettings.getCustomerId().set(signinInfo.loginInfo.customerId);
            generalSettings.getDefaultCountryCode().set(signinInfo.userCountry);
            generalSettings.getDefaultCountrySet().set(Boolean.TRUE);
            if (creditActivationKey != null)
            {
                generalSettings.getCreditActivationKey().set(creditActivationKey);
            }
            // The engine is updated from the in-memory configuration before it is written, so it
            // sees the new sign-in data even if the write later returns non-zero; the general
            // settings above are also already changed by then.
            engineSettingsUpdater.updateEngineSettings(settingsConfiguration);
            // The change broadcast and the release-note request go out only when the write returns
            // 0.
            if (valriLin.writeSettingsConfiguration(settingsConfiguration) == 0) {
                // Notify listeners that the settings configuration changed
                SettingsConfigurationChangeIntent settingsConfigurationChangeIntent = new SettingsConfigurationChangeIntent();
                CustomLocalBroadcastManager.getInstance().sendBroadcast(settingsConfigurationChangeIntent);
                // Ask for the release note
                ((MutableServiceRepository)application.getServiceRepository()).get(ReleaseNoteHandler.class).askForReleaseNote();
            }
        }
    }

    /**
     * Decides whether a reply's data gets parsed and saved. The default profile accepts only
     * SUCCESS; other profiles also accept the two no-customer-account errors, so their replies are
     * still stored. Either way query returns the error itself to the caller.
     */
    private static boolean isAcceptedError(WSError error)
    {
        boolean acceptedError = false;
        if (CoyoteApplication.getInstance().getProfileConfiguration().isDefaultProfile())
        {
            acceptedError = error == WSError.SUCCESS;
        }
        else
        {
            acceptedError = (error == WSError.SUCCESS
                    || error == WSError.ERROR_COMPIERE_IMMO_NO_CUSTOMER_ACCOUNT
                    || error == WSError.ERROR_COMPIERE_NO_IMMO_NO_CUSTOMER_ACCOUNT);
        }
        return acceptedError;
    }

    @Override
    public WSError performRequest(WSModel model, Bundle output) {

        // Any model other than WSLoginModel makes this cast throw ClassCastException, which the
        // catch below does not cover.
        WSLoginModel wsLoginModel = (WSLoginModel)model;
        try
        {
            String payload = wsLoginModel.toJson();
            // The hash covers the exact payload string that is posted, keyed with the
            // application's hash key, so the payload must not change between here and the POST.
            String hash = PushNotification.computeHash(ICoyoteNewApplication.getApplication().getAppConfiguration().getHashKey(), new DigestProvider(), payload);
            PayloadHash ph = new PayloadHash();
            ph.payload = payload;
            ph.hash = hash;
            return query(ph, output);
        }
        catch (JSONException e)
        {
            // A model that cannot be serialized is reported as no response, and nothing is sent.
            return WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }
    }

    /**
     * Reports every outcome as a WSError instead of throwing. A non-success status or any
     * unexpected Throwable gives ERROR_COULD_NOT_GET_RESPONSE, and unparsable content or a missing
     * error_code gives ERROR_PARSE_JSON. Otherwise the server's error_code is returned, mapped
     * through WSError.getWSError, and output is filled only when that code is accepted.
     */
    public static WSError query(PayloadHash payloadHash, Bundle output)
    {
        int log = 1;
        String.format("WSLogin.query[%d] : %s", log++, payloadHash.toString());
        WebServicesConfiguration webServicesConfiguration = ICoyoteNewApplication.getApplication().getWebServicesConfiguration();
        // The alternative login URI replaces the normal one whenever the configuration says to use
        // it.
        String uri = (webServicesConfiguration.useAlternativeLoginUri() ? webServicesConfiguration.getAlternativeLoginUri() : webServicesConfiguration.getLoginUri());
        String.format("WSLogin.query[%d] uri = %s", log++, uri);
        try
        {
            String.format("WSLogin.query[%d] try request", log++);
            final SimpleUriPoster.JSONResponse response = SimpleUriPoster.postWithHash(uri, payloadHash.payload, payloadHash.hash);
            String.format("WSLogin.query[%d] request response : %s", log++, response.statusCode.name());
            if (response.statusCode == SimpleUriPoster.JSONResponse.StatusCode.CODE_SUCCESS)
            {
                String.format("WSLogin.query[%d] request success", log++);
                // The reply must be a top-level JSON object; an array makes this cast throw and
                // ends in the Throwable catch.
                JSONObject json = (JSONObject)new JSONParser().parse(response.content);
                String.format("WSLogin.query[%d] request json  : %s ",log++,json.toJSONString());
                // json-simple parses whole numbers as Long. An error_code sent as a string or
                // decimal throws ClassCastException here and is reported as
                // ERROR_COULD_NOT_GET_RESPONSE.
                Long error_code = (Long)json.get("error_code");
                if (error_code != null)
                {
                    String.format("WSLogin.query[%d], json error code not null : %d",log++,error_code);
                    WSError error = WSError.getWSError(error_code.intValue());
                    if (isAcceptedError(error))
                    {
                        String.format("WSLogin.query[%d] OK, handle login", log++);
                        // Accepted replies are always handled as logins here, so LOGIN is tracked
                        // whatever request built the payload.
                        handleLogin(json, output);
                    }
                    String.format("Receive %d translated into %s", error_code.intValue(), error.name());
                    // Returned whether or not it was accepted, so callers must check it even when
                    // output was filled.
                    return error;
                }
                String.format("WSLogin.query[%d] no json error code, request error",log
                        );
                // A success status without error_code counts as a malformed reply, and output is
                // left untouched.
                return WSError.ERROR_PARSE_JSON;
            }
            String.format("WSLogin.query[%d] request failed",log++);
            final WSError error = WSError.ERROR_COULD_NOT_GET_RESPONSE;
            String.format("Receive statusCode %s", response.statusCode.name());
            return error;
        }
        catch (ParseException pe)
        {
            String.format("WSLogin.query[%d] request parse exception thrown",log++);
            final WSError error = WSError.ERROR_PARSE_JSON;
            return error;
        }
        catch (NumberFormatException nfe)
        {
            String.format("WSLogin.query[%d] request number format exception thrown",log++);
            final WSError error = WSError.ERROR_PARSE_JSON;
            return error;
        }
        catch (Throwable t)
        {
            String.format("WSLogin.query[%d] request other exception thrown",log++);
            return WSError.ERROR_COULD_NOT_GET_RESPONSE;
        }
    }

}
