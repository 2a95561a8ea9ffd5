/*
 * Stand-in for the account web service (the servers behind MobileWebServicesConfiguration's
 * ONLINE_URL + webservice/tr/...): a small HTTP server on this machine's loopback interface.
 * The app is pointed at it by the setting MobileWebServicesConfiguration reads, the system property
 * MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, set to getUrl().
 *
 * - sign-up (app-signin/index.php, signin/index.php) registers a login with its password and
 *   country; a login already registered is refused (error 21, login already exists);
 * - sign-in (app-login/index.php) accepts a registered login with its password and opens a session;
 *   an unknown login or a wrong password is refused (error 22, unknown customer);
 * - sign-out (app-signout, signout) closes the sessions of a registered login;
 * - password reset (app-reset, reset) answers success for a registered login, error 22 otherwise.
 * A request without its hash (a "hash" header or query parameter) is refused (error 6), one without login or password
 * (error 1). Answers are the JSON the app's parsers read: "error_code" and, on a sign-up or
 * sign-in, the account fields of WSLogin.ResponseField. Every account is a free one
 * (has_subscription 0, no partner): nothing premium or unlocked is handed out. Every request is
 * recorded (path and body). Other paths answer 404. register() adds an account directly (an existing account).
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
    private static final int HASH_MISSING = 6;
    private static final int LOGIN_ALREADY_EXISTS = 21;
    private static final int UNKNOWN_CUSTOMER = 22;

    private static final class Account {
        final String customerId;
        final String password;
        final String country;
        final List<String> sessions = new ArrayList<>();

        Account(String customerId, String password, String country) {
            this.customerId = customerId;
            this.password = password;
            this.country = country;
        }
    }

    private final HttpServer server;
    private final Map<String, Account> accounts = new HashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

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
        if (!service.equals("login") && !service.equals("signin") && !service.equals("signout") && !service.equals("reset")) {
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

    private synchronized JSONObject answer(String service, JSONObject request) {
        String login = (String) request.get("login");
        String password = (String) request.get("password");
        if (login == null || (password == null && !service.equals("reset") && !service.equals("signout"))) {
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
            case "signout":
                if (account == null) {
                    return error(UNKNOWN_CUSTOMER);
                }
                account.sessions.clear();
                return error(SUCCESS);
            default: // reset
                return error(account == null ? UNKNOWN_CUSTOMER : SUCCESS);
        }
    }

    @SuppressWarnings("unchecked")
    private static JSONObject accountFields(String login, Account account) {
        String session = UUID.randomUUID().toString();
        account.sessions.add(session);
        JSONObject answer = error(SUCCESS);
        answer.put("key", "");
        answer.put("customer_id", account.customerId);
        answer.put("cb_password", "");
        answer.put("cb_stat_id", account.customerId);
        answer.put("session_key", session);
        answer.put("login", login);
        answer.put("password", account.password);
        answer.put("country", account.country);
        answer.put("b2b_id", 0);
        answer.put("has_subscription", 0);
        answer.put("has_phone_number", 0);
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
