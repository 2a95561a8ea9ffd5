/*
 * Supplies the mobile app's web-service endpoints. Account URLs are built by appending a path
 * suffix to a base read from the account.server.url system property, which falls back to the
 * built-in account server. The feedback host and scheme likewise come from the operator.server.url
 * property when it is set. The other getters return fixed constants for eligibility, CGU,
 * Couchbase, help, shop, whitelabel, hostname and debug settings.
 */
package com.fenlerix.android.mobile;

public class MobileWebServicesConfiguration extends com.lordevia.android.WebServicesConfiguration {
  // Online web services configuration; the setting ACCOUNT_SERVER_PROPERTY (a system property) points
  // them at another server, for instance a stand-in on this machine
  private static final String ONLINE_URL = "https://www.app-account.example/";
  /**
   * Read on every URL call and never cached, so setting the property at any time affects later
   * lookups.
   */
  public static final String ACCOUNT_SERVER_PROPERTY = "account.server.url";
  /**
   * Suffixes have no leading slash, so any base set through ACCOUNT_SERVER_PROPERTY must end with
   * "/"; without it the base runs straight into "webservice/tr/...".
   */
  private static final String LOGIN_SUFFIX = "webservice/tr/app-login/index.php";
  private static final String SIGN_IN_SUFFIX = "webservice/tr/app-signin/index.php";
  private static final String CHECK_FREE_OFFER_SUFFIX = "webservice/tr/app-signin-b2b/index.php";
  private static final String SIGN_OUT_SUFFIX = "webservice/tr/app-signout/index.php";
  private static final String RESET_PASSWORD_SUFFIX = "webservice/tr/app-reset/index.php";
  private static final String REFRESH_TOKEN_SUFFIX = "webservice/tr/app-refresh/index.php";
  private static final String MOBILE_PHONE_SUFFIX = "webservice/tr/app-mobilephone/index.php";
  private static final String ELIGIBILITY_HOST = "www.app-account.example";
  /**
   * Eligibility is exposed as a separate scheme, host and path, so this path keeps its leading
   * slash.
   */
  private static final String ELIGIBILITY_SUFFIX = "/webservice/tr/b2b/check_eligibility/";
  private static final String ELIGIBILITY_SCHEME = "https";
  private static final String WS_SCRIPT_PATH = "/ws.php";

  // CouchbaseLite endpoint
  private static final String COUCHBASE_HOST = "app-pb.mobile.app-services.example";
  private static final String COUCHBASE_SCHEME = "https";
  private static final int COUCHBASE_PORT = 443;

  // WSFeedback endpoint (the partner operator's web service); the setting OPERATOR_SERVER_PROPERTY (a system
  // property, a scheme and host such as "http://127.0.0.1:8080/") points it at another server
  public static final String OPERATOR_SERVER_PROPERTY = "operator.server.url";
  private static final String WSFEEDBACK_HOST = "feedback-svc.partner-services.example";
  private static final String WSFEEDBACK_BASE_URL = "/app/";
  /**
   * Reuses COUCHBASE_SCHEME, so changing the Couchbase scheme also changes the feedback default.
   */
  private static final String WSFEEDBACK_SCHEME = COUCHBASE_SCHEME;

  // GetLastFreeVersion enabled
  private static final boolean SHOULD_GET_LAST_FREE_VERSION = true;
  private static final String HELP_URL = "https://android.app-vendor.example/help/11/index.php";
  private static final String TREATMENT_TYPE = "11";
  // setting hostname
  private static final String HOSTNAME = "https://android.mobile.app-services.example";
  // setting url of the shop
  private static final String SHOP_URL = "https://shop.mobile.app-services.example/mobile/id";
  // enable switch hostname
  private static final boolean SWITCH_HOSTNAME_ENABLED = false;
  private static final String SCRIPT_PATH = "index.php";
  private static final String WHITELABEL_URL = "https://webviews.mobile.app-services.example/quantifiedself/index.html?";
  /**
   * Kept as a string and parsed by getPushStatisticsRate.
   */
  private static final String COUCHCHASE_PUSH_STATISTICS_RATE = "16";

  private static final String CGU_SCHEME = "https";
  private static final String CGU_HOST = "www.app-account.example";
  /**
   * The CGU host and path hold the same values as the eligibility host and path, in separate
   * constants.
   */
  private static final String CGU_PATH = "/webservice/tr/b2b/check_eligibility/";
  private static final String BUILD_HASH = "e84e30b9390";

  public MobileWebServicesConfiguration() {

  }

  private static String onlineUrl() {
    // System.getProperty returns ONLINE_URL when the property is unset.
    return System.getProperty(ACCOUNT_SERVER_PROPERTY, ONLINE_URL);
  }

  @Override
  public String getLoginUrl() {
    return onlineUrl() + LOGIN_SUFFIX;
  }

  @Override
  public String getCguHost() {
    return CGU_HOST;
  }

  @Override
  public String getCguPath() {
    return CGU_PATH;
  }

  @Override
  public String getCguScheme() {
    return CGU_SCHEME;
  }

  @Override
  public int getCouchbasePort() {
    return COUCHBASE_PORT;
  }

  @Override
  public String getEligibilityHost() {
    return ELIGIBILITY_HOST;
  }

  @Override
  public String getEligibilityPath() {
    return ELIGIBILITY_SUFFIX;
  }

  @Override
  public String getEligibilityScheme() {
    return ELIGIBILITY_SCHEME;
  }

  @Override
  public String getCouchbaseHost() {
    return COUCHBASE_HOST;
  }

  @Override
  public String getMobilePhoneUrl() {
    return onlineUrl() + MOBILE_PHONE_SUFFIX;
  }

  @Override
  public String getRefreshTokenUrl() {
    return onlineUrl() + REFRESH_TOKEN_SUFFIX;
  }

  @Override
  public String getResetPasswordUrl() {
    return onlineUrl() + RESET_PASSWORD_SUFFIX;
  }

  @Override
  public String getCheckFreeOfferUrl() {
    return onlineUrl() + CHECK_FREE_OFFER_SUFFIX;
  }

  @Override
  public String getSignInUrl() {
    return onlineUrl() + SIGN_IN_SUFFIX;
  }

  @Override
  public String getSignOutUrl() {
    return onlineUrl() + SIGN_OUT_SUFFIX;
  }

  @Override
  public String getHelpUrl() {
    return HELP_URL;
  }

  @Override
  public String getBaseUrl() {
    // The shared "webservice/tr/" prefix of the account suffixes, placed on the same overridable
    // base.
    return onlineUrl() + "webservice/tr/";
  }

  @Override
  public boolean shouldGetLastFreeVersion() {
    return SHOULD_GET_LAST_FREE_VERSION;
  }

  @Override
  public String getHostname() {
    return HOSTNAME;
  }

  @Override
  public String getTreatmentType() {
    return TREATMENT_TYPE;
  }

  @Override
  public String getBuildHash() {
    return BUILD_HASH;
  }

  @Override
  public String getShopUrl() {
    return SHOP_URL;
  }

  @Override
  public String getWhitelabelUrl() {
    return WHITELABEL_URL;
  }

  @Override
  public boolean isSwitchHostnameEnabled() {
    return SWITCH_HOSTNAME_ENABLED;
  }

  @Override
  public String getScriptPath() {
    return SCRIPT_PATH;
  }

  private static java.net.URI operatorServer() {
    String url = System.getProperty(OPERATOR_SERVER_PROPERTY);
    // Returns null when the property is unset; a malformed value makes URI.create throw
    // IllegalArgumentException.
    return url == null ? null : java.net.URI.create(url);
  }

  @Override
  public String getFeedbackHost() {
    java.net.URI server = operatorServer();
    return server == null ? WSFEEDBACK_HOST : server.getAuthority();
  }

  @Override
  public String getFeedbackBaseUrl() {
    return WSFEEDBACK_BASE_URL;
  }

  @Override
  public String getFeedbackScheme() {
    java.net.URI server = operatorServer();
    return server == null ? WSFEEDBACK_SCHEME : server.getScheme();
  }

  @Override
  public int getPushStatisticsRate() {
    // Parses the constant on each call, so "16" gives 16.
    return Integer.valueOf(COUCHCHASE_PUSH_STATISTICS_RATE);
  }

  @Override
  public String getCouchbaseScheme() {
    return COUCHBASE_SCHEME;
  }

  @Override
  public String getWsScriptPath() {
    return WS_SCRIPT_PATH;
  }

  /**
   * The debug server IP and port are fixed strings; the port is a String here, unlike the int from
   * getCouchbasePort.
   */
  @Override
  public String getDebugServerIp() {
    return "192.168.1.46";
  }

  @Override
  public String getDebugServerPort() {
    return "18000";
  }
}
