/*
 * Stand-in for the account web service (the servers behind MobileWebServicesConfiguration's
 * ONLINE_URL + webservice/tr/...) and for the services the app reaches under the same base URL
 * (WebServicesConfiguration.getBaseUrl(): the GDPR consent service, the subscription check and the purchase
 * acknowledgement of the try-and-buy offers): a small HTTP server on this
 * machine's loopback interface. The app is pointed at it by the setting MobileWebServicesConfiguration
 * reads, the system property MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, set to getUrl().
 *
 * - sign-up (app-signin/index.php, signin/index.php) registers a login with its password and
 *   country; a login already registered is refused (error 21, login already exists);
 * - sign-in (app-login/index.php) accepts a registered login with its password and opens a session;
 *   an unknown login or a wrong password is refused (error 22, unknown customer);
 * - sign-out (app-signout, signout; the engine's payload: customer_id, session_key) closes the
 *   sessions of a registered customer; an unknown customer is refused (error 17);
 * - refresh (app-refresh, the engine's payload) answers success for a registered customer, error 17 otherwise;
 * - password reset (app-reset, reset) answers success for a registered login, error 17 otherwise;
 * - phone number (app-mobilephone, method "register": customer_id, phone_number) keeps the number
 *   of a registered customer (later sign-ins answer has_phone_number 1); error 17 otherwise;
 * - GDPR consent (icoyote/set_rgpd) keeps the consent it receives and answers success;
 * - subscription check (icoyote/init_account, the engine's payload) answers has_subscription 0 (unpaid) for a
 *   registered customer, error 17 otherwise;
 * - purchase acknowledgement (play_store/purchase.php) knows no store purchase: it always answers unpaid (error 2);
 * - the try-and-buy offers (icoyote/get_leaflet: the onboarding messages, "onboarding_message"; sales/get_products: the
 *   subscriptions, "ABO", and "default_offer") answer what offer() gave, and "no offer" (error 1) while none was given;
 * - rating feedback (icoyote/set_user_comment, RatingWebserviceRequest's base URL, which the setting
 *   RatingWebserviceRequest.RATING_SERVER_PROPERTY points here: customer_id, comment, attributes) is kept in the
 *   recorded requests and answers success for a registered customer, error 17 otherwise.
 * A request without its hash (a "hash" header or query parameter) is refused (error 6), one without
 * its login or customer (error 1). Answers are the JSON the app's parsers read: "error_code" and,
 * on a sign-up or sign-in, the account fields of WSLogin.ResponseField. The account's remote-database password
 * (cb_password: made at random when the account is made, kept with it; the app opens the account's user profile
 * database with customer_id and it, and replicates it) is handed out once handOutDatabasePasswords() is called, else
 * it is empty, so that a run without the replication server's stand-in replicates nothing. Every account is a free one
 * (has_subscription 0, no partner): nothing premium or unlocked is handed out. Every request is
 * recorded (path and body). Other paths answer 404. register() adds an account directly (an existing
 * account); refuse(code) makes every later answer that error (a server that refuses).
 */
package com.fenlerix.android.mobile;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public final class LoopbackAccountServer implements AutoCloseable {

    private static final int SUCCESS = 0;
    private static final int MISSING_PARAMETERS = 1;
    private static final int NO_OFFER = 1;
    private static final int NOT_PAID = 2;
    private static final int HASH_MISSING = 6;
    private static final int UNKNOWN_ACCOUNT = 17;
    private static final int LOGIN_ALREADY_EXISTS = 21;
    private static final int UNKNOWN_CUSTOMER = 22;

    private static final class Account {
        final String customerId;
        final String password;
        final String country;
        final String databasePassword = UUID.randomUUID().toString();
        final List<String> sessions = new ArrayList<>();
        String phoneNumber;

        Account(String customerId, String password, String country) {
            this.customerId = customerId;
            this.password = password;
            this.country = country;
        }
    }

    private final HttpServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> offers = new ArrayList<>();
    private final Map<String, Object> products = new HashMap<>();
    private int refusal = SUCCESS;
    private boolean databasePasswords;

    private LoopbackAccountServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free port of the loopback interface. */
    public static LoopbackAccountServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LoopbackAccountServer standIn = new LoopbackAccountServer(http);
        http.createContext("/webservice/tr/", standIn::handle);
        http.start();
        return standIn;
    }

    /** The base URL to give the setting; the web services' paths follow it. */
    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** Registers a login with its password, as a sign-up would (for a run that signs in to an existing account). */
    public synchronized void register(String login, String password) {
        accounts.put(login, new Account(String.valueOf(accounts.size() + 1), password, ""));
    }

    /**
     * Gives the server an offer: an onboarding message of the leaflet (its fields as get_leaflet answers them: "canvas",
     * "title", "button", ...) and the products that get_products answers with it ("ABO", "default_offer").
     */
    public synchronized void offer(Map<String, Object> onboardingMessage, Map<String, Object> productsAnswer) {
        offers.add(onboardingMessage);
        products.putAll(productsAnswer);
    }

    /** The remote-database password of a customer (what sign-in answers as cb_password), null for an unknown one. */
    public synchronized String getDatabasePassword(String customerId) {
        Account account = byCustomerId(customerId);
        return account == null ? null : account.databasePassword;
    }

    /** From now on, sign-up and sign-in answer the account's remote-database password (cb_password). */
    public synchronized void handOutDatabasePasswords() {
        databasePasswords = true;
    }

    /** From now on, answers every request with this error code (a server that refuses). */
    public synchronized void refuse(int errorCode) {
        refusal = errorCode;
    }

    /** What the server received, one "path body" line per request. */
    public List<String> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        received.add(path + " " + body);
        String service = path.substring("/webservice/tr/".length()).replaceFirst("^app-", "").replaceFirst("/index\\.php$", "");
        JSONObject answer;
        if (!service.matches("login|signin|signout|refresh|reset|mobilephone|icoyote/(set_rgpd|init_account|set_user_comment|get_leaflet)|sales/get_products|play_store/purchase.php")) {
            reply(exchange, 404, "");
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        if (exchange.getRequestHeaders().getFirst("hash") == null && (query == null || !query.matches("(.*&)?hash=.+"))) {
            answer = error(HASH_MISSING);
        } else {
            JSONObject request;
            try {
                request = (JSONObject) new JSONParser().parse(body);
            } catch (Exception e) {
                request = new JSONObject();
            }
            answer = answer(service, request);
        }
        reply(exchange, 200, answer.toJSONString());
    }

    @SuppressWarnings("unchecked")
    private synchronized JSONObject answer(String service, JSONObject request) {
        if (refusal != SUCCESS) {
            return error(refusal);
        }
        if (service.equals("icoyote/set_rgpd")) {
            return error(SUCCESS); // the consent is kept in the recorded requests
        }
        if (service.equals("play_store/purchase.php")) {
            return error(NOT_PAID);
        }
        if (service.matches("icoyote/get_leaflet|sales/get_products")) {
            JSONObject answer = error(offers.isEmpty() ? NO_OFFER : SUCCESS);
            if (!offers.isEmpty() && service.equals("icoyote/get_leaflet")) {
                answer.put("onboarding_message", new ArrayList<>(offers));
            } else if (!offers.isEmpty()) {
                answer.putAll(products);
            }
            return answer;
        }
        if (service.matches("signout|refresh|mobilephone|icoyote/(init_account|set_user_comment)")) {
            Account account = byCustomerId((String) request.get("customer_id"));
            if (request.get("customer_id") == null) {
                return error(MISSING_PARAMETERS);
            } else if (account == null) {
                return error(UNKNOWN_ACCOUNT);
            } else if (service.equals("signout")) {
                account.sessions.clear();
            } else if (service.matches("refresh|icoyote/set_user_comment")) {
                return error(SUCCESS); // nothing changes (the account stays a free one); the feedback is in the recorded requests
            } else if (service.equals("icoyote/init_account")) {
                JSONObject answer = error(SUCCESS);
                answer.put("has_subscription", 0);
                return answer;
            } else {
                account.phoneNumber = (String) request.get("phone_number");
            }
            return error(SUCCESS);
        }
        String login = (String) request.get("login");
        String password = (String) request.get("password");
        if (login == null || (password == null && !service.equals("reset"))) {
            return error(MISSING_PARAMETERS);
        }
        Account account = accounts.get(login);
        switch (service) {
            case "signin":
                if (account != null) {
                    return error(LOGIN_ALREADY_EXISTS);
                }
                Object country = request.get("country");
                account = new Account(String.valueOf(accounts.size() + 1), password, country == null ? "" : country.toString());
                accounts.put(login, account);
                return accountFields(login, account);
            case "login":
                if (account == null || !account.password.equals(password)) {
                    return error(UNKNOWN_CUSTOMER);
                }
                return accountFields(login, account);
            default: // reset
                return error(account == null ? UNKNOWN_ACCOUNT : SUCCESS);
        }
    }

    private Account byCustomerId(String customerId) {
        for (Account account : accounts.values()) {
            if (account.customerId.equals(customerId)) {
                return account;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private JSONObject accountFields(String login, Account account) {
        String session = UUID.randomUUID().toString();
        account.sessions.add(session);
        JSONObject answer = error(SUCCESS);
        answer.put("key", "");
        answer.put("customer_id", account.customerId);
        answer.put("cb_password", databasePasswords ? account.databasePassword : "");
        answer.put("cb_stat_id", account.customerId);
        answer.put("session_key", session);
        answer.put("login", login);
        answer.put("password", account.password);
        answer.put("country", account.country);
        answer.put("b2b_id", 0);
        answer.put("has_subscription", 0);
        answer.put("has_phone_number", account.phoneNumber == null ? 0 : 1);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static JSONObject error(int code) {
        JSONObject answer = new JSONObject();
        answer.put("error_code", code);
        return answer;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString(StandardCharsets.UTF_8.name());
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
