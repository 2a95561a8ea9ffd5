/*
 * Stand-in for the remote database server that the app's profile databases replicate with (RemoteDbConfigFactory's
 * URL: "profil" pulled, "user_profile" both ways, through Couchbase Lite 1.4.1's replicator): a small HTTP server on
 * this machine's loopback interface that speaks the CouchDB replication protocol as that replicator uses it. The app
 * is pointed at it by the setting RemoteDbConfigFactory.REMOTE_DB_SERVER_PROPERTY (a system property), set to getUrl().
 *
 * Each database (the first path segment) holds what it received and what put() stored, nothing else: no profile is
 * seeded, so nothing premium or unlocked is handed out. What it answers is what the replicator calls (seen by running it):
 * - GET/PUT /db/_local/id: the replication checkpoints (404 until one is stored);
 * - GET/POST /db/_changes: the documents changed after "since" (style all_docs, limit), newest revision each,
 *   answered at once whatever the feed;
 * - POST /db/_revs_diff: the revisions it does not hold;
 * - POST /db/_bulk_docs: stores the revisions as given (new_edits false: their _rev and _revisions kept);
 * - POST /db/_all_docs?include_docs=true (keys): the stored documents; GET /db/docid (?rev, revs=true): one revision
 *   with its history (_revisions).
 * A revision with the higher generation wins. Every request is recorded ("METHOD path body"); other requests
 * answer 404. Once given the accounts' passwords (checkCredentials), a request without the Basic credentials of a
 * known user and its password is refused (401); the profile database's user (getProfileCredentials(), made at random
 * with the server, which the engine hands the app from its setting) is a known user.
 */
package com.fenlerix.android.service.remoteDb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public final class LoopbackReplicationServer implements AutoCloseable {

    /** One document: its revisions by id, its history (newest first) and the sequence of its last change. */
    private static final class Doc {
        final Map<String, JSONObject> revisions = new HashMap<>();
        List<String> history = new ArrayList<>();
        long seq;
    }

    private static final class Database {
        final Map<String, Doc> docs = new LinkedHashMap<>();
        final Map<String, JSONObject> local = new HashMap<>();
        long seq;
    }

    private final HttpServer server;
    private final Map<String, Database> databases = new HashMap<>();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private volatile Function<String, String> passwords;
    private final String profilePassword = UUID.randomUUID().toString();

    private LoopbackReplicationServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free port of the loopback interface. */
    public static LoopbackReplicationServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LoopbackReplicationServer standIn = new LoopbackReplicationServer(http);
        http.createContext("/", standIn::handle);
        http.start();
        return standIn;
    }

    /** The server URL to give the setting; the database name follows it after a slash. */
    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** Stores a new revision of a document as the server's own (one a pull brings); returns its revision id. */
    @SuppressWarnings("unchecked")
    public synchronized String put(String database, String id, Map<String, Object> fields) {
        Doc doc = db(database).docs.get(id);
        int generation = doc == null ? 1 : generation(doc.history.get(0)) + 1;
        JSONObject body = new JSONObject();
        body.putAll(fields);
        body.put("_id", id);
        body.put("_rev", generation + "-" + UUID.randomUUID().toString().replace("-", ""));
        List<String> history = new ArrayList<>(doc == null ? Collections.emptyList() : doc.history);
        history.add(0, (String) body.get("_rev"));
        store(database, body, history);
        return (String) body.get("_rev");
    }

    /** The newest revision of a document, as stored (null if the database holds none). */
    public synchronized Map<String, Object> getDocument(String database, String id) {
        Doc doc = db(database).docs.get(id);
        return doc == null ? null : doc.revisions.get(doc.history.get(0));
    }

    /** From now on, accepts only requests with a user's Basic credentials: passwordOf gives its password (or null). */
    public void checkCredentials(Function<String, String> passwordOf) {
        passwords = passwordOf;
    }

    /** The profile database's credentials, "login:password", as the engine's setting gives them. */
    public String getProfileCredentials() {
        return "profil:" + profilePassword;
    }

    /** What the server received, one "METHOD path body" line per request. */
    public List<String> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private Database db(String name) {
        return databases.computeIfAbsent(name, n -> new Database());
    }

    private static int generation(String rev) {
        return Integer.parseInt(rev.substring(0, rev.indexOf('-')));
    }

    private void store(String database, JSONObject body, List<String> history) {
        Database db = db(database);
        Doc doc = db.docs.computeIfAbsent((String) body.get("_id"), i -> new Doc());
        doc.revisions.put((String) body.get("_rev"), body);
        if (doc.history.isEmpty() || generation(history.get(0)) > generation(doc.history.get(0))) {
            doc.history = history;
            doc.seq = ++db.seq;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String body = read(exchange.getRequestBody());
        received.add(method + " " + path + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()) + " " + body);
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
        }
        if (passwords != null && !authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
            exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"replication\"");
            reply(exchange, 401, "{\"error\":\"unauthorized\",\"reason\":\"login required\"}");
            return;
        }
        JSONObject request;
        try {
            request = body.isEmpty() ? new JSONObject() : (JSONObject) new JSONParser().parse(body);
        } catch (Exception e) {
            request = new JSONObject();
        }
        String[] parts = path.replaceFirst("^/", "").split("/", 2);
        String rest = parts.length < 2 ? "" : URLDecoder.decode(parts[1], "UTF-8");
        Object[] answer;
        synchronized (this) {
            answer = answer(method, URLDecoder.decode(parts[0], "UTF-8"), rest, query, request);
        }
        reply(exchange, (Integer) answer[0], answer[1].toString());
    }

    @SuppressWarnings("unchecked")
    private Object[] answer(String method, String name, String rest, Map<String, String> query, JSONObject request) {
        Database db = db(name);
        JSONObject answer = new JSONObject();
        if (rest.startsWith("_local/")) {
            if (method.equals("PUT")) {
                JSONObject old = db.local.get(rest);
                String rev = "0-" + (old == null ? 1 : Integer.parseInt(((String) old.get("_rev")).substring(2)) + 1);
                request.put("_id", rest);
                request.put("_rev", rev);
                db.local.put(rest, request);
                answer.put("ok", true);
                answer.put("id", rest);
                answer.put("rev", rev);
                return new Object[]{201, answer};
            }
            return db.local.containsKey(rest) ? new Object[]{200, db.local.get(rest)} : notFound();
        }
        if (rest.equals("_changes")) {
            Map<String, String> params = new HashMap<>(query);
            request.forEach((k, v) -> params.put(String.valueOf(k), String.valueOf(v)));
            long since = params.containsKey("since") && params.get("since").matches("\\d+") ? Long.parseLong(params.get("since")) : 0;
            long limit = params.containsKey("limit") ? Long.parseLong(params.get("limit")) : Long.MAX_VALUE;
            List<Map.Entry<String, Doc>> changed = new ArrayList<>();
            db.docs.entrySet().stream().filter(e -> e.getValue().seq > since)
                    .sorted((a, b) -> Long.compare(a.getValue().seq, b.getValue().seq)).limit(limit).forEach(changed::add);
            JSONArray results = new JSONArray();
            long last = since;
            for (Map.Entry<String, Doc> entry : changed) {
                Doc doc = entry.getValue();
                JSONObject change = new JSONObject();
                change.put("seq", doc.seq);
                change.put("id", entry.getKey());
                JSONObject rev = new JSONObject();
                rev.put("rev", doc.history.get(0));
                JSONArray revs = new JSONArray();
                revs.add(rev);
                change.put("changes", revs);
                if (Boolean.TRUE.equals(doc.revisions.get(doc.history.get(0)).get("_deleted"))) {
                    change.put("deleted", true);
                }
                results.add(change);
                last = doc.seq;
            }
            answer.put("results", results);
            answer.put("last_seq", last);
            return new Object[]{200, answer};
        }
        if (rest.equals("_revs_diff") && method.equals("POST")) {
            for (Object id : request.keySet()) {
                Doc doc = db.docs.get(id);
                JSONArray missing = new JSONArray();
                for (Object rev : (List<Object>) request.get(id)) {
                    if (doc == null || !doc.revisions.containsKey(rev)) {
                        missing.add(rev);
                    }
                }
                if (!missing.isEmpty()) {
                    JSONObject entry = new JSONObject();
                    entry.put("missing", missing);
                    answer.put(id, entry);
                }
            }
            return new Object[]{200, answer};
        }
        if (rest.equals("_bulk_docs") && method.equals("POST")) {
            JSONArray results = new JSONArray();
            for (Object item : (List<Object>) request.getOrDefault("docs", new JSONArray())) {
                JSONObject body = (JSONObject) item;
                JSONObject revisions = (JSONObject) body.get("_revisions");
                List<String> history = new ArrayList<>();
                if (revisions == null) {
                    history.add((String) body.get("_rev"));
                } else {
                    long start = ((Number) revisions.get("start")).longValue();
                    for (Object id : (List<Object>) revisions.get("ids")) {
                        history.add((start--) + "-" + id);
                    }
                }
                store(name, body, history);
                JSONObject result = new JSONObject();
                result.put("id", body.get("_id"));
                result.put("rev", body.get("_rev"));
                results.add(result);
            }
            return new Object[]{201, results};
        }
        if (rest.equals("_all_docs") && method.equals("POST")) {
            JSONArray rows = new JSONArray();
            for (Object key : (List<Object>) request.getOrDefault("keys", new JSONArray())) {
                Doc doc = db.docs.get(key);
                JSONObject row = new JSONObject();
                row.put("key", key);
                if (doc == null) {
                    row.put("error", "not_found");
                } else {
                    JSONObject value = new JSONObject();
                    value.put("rev", doc.history.get(0));
                    row.put("id", key);
                    row.put("value", value);
                    row.put("doc", doc.revisions.get(doc.history.get(0)));
                }
                rows.add(row);
            }
            answer.put("rows", rows);
            return new Object[]{200, answer};
        }
        Doc doc = db.docs.get(rest);
        if (!method.equals("GET") || rest.startsWith("_") || doc == null) {
            return notFound();
        }
        String rev = query.getOrDefault("rev", doc.history.get(0));
        if (!doc.revisions.containsKey(rev)) {
            return notFound();
        }
        JSONObject body = new JSONObject();
        body.putAll(doc.revisions.get(rev));
        if ("true".equals(query.get("revs"))) {
            JSONArray ids = new JSONArray();
            for (String old : doc.history.subList(doc.history.indexOf(rev) < 0 ? 0 : doc.history.indexOf(rev), doc.history.size())) {
                ids.add(old.substring(old.indexOf('-') + 1));
            }
            JSONObject revisions = new JSONObject();
            revisions.put("start", generation(rev));
            revisions.put("ids", ids);
            body.put("_revisions", revisions);
        }
        return new Object[]{200, body};
    }

    private boolean authorized(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        String[] credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        return credentials.length == 2 && (String.join(":", credentials).equals(getProfileCredentials())
                || credentials[1].equals(passwords.apply(credentials[0])));
    }

    @SuppressWarnings("unchecked")
    private static Object[] notFound() {
        JSONObject answer = new JSONObject();
        answer.put("error", "not_found");
        answer.put("reason", "missing");
        return new Object[]{404, answer};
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
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
