/*
 * Sends HTTP POST requests to a configured scheme, host and port, and keeps the last response's
 * status code, body and headers in fields for the getters. post() hands the body to doPost, which
 * opens a connection through openConnection and streams the bytes with a fixed length. doPost then
 * reads the whole response, retries on socket errors and EOF, and follows 301, 302 and 303
 * redirects by rewriting scheme, host and port and recursing. Failures return false and set
 * responseCode negative: -1 after repeated socket errors, -2 after repeated EOFs, -3 on other I/O
 * or URL errors. The static block turns HTTP keep-alive off for the whole process.
 */
package app.network3;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import log.LogDelegate;

public final class HttpPoster {

    static { System.setProperty("http.keepAlive", "false"); }

    private String scheme;
    private String host;
    private int port;
    private int timeoutMs;

    private int responseCode;
    /**
     * One buffer is reused across requests and reset before each read, so it only ever holds the
     * latest response.
     */
    private ByteArrayOutputStream responseBody = new ByteArrayOutputStream();
    private Map<String, List<String>> responseHeaders;

    public HttpPoster(String scheme, String host, int port, int timeoutMs) {
        this.timeoutMs = timeoutMs;
        this.host = host;
        this.port = port;
        this.scheme = scheme;
    }

    private boolean doPost(String path, byte[] post, int postlen, String[] headers) {
        // Both limits share one counter. Example: a third socket error (attempts 3 > 2) gives up,
        // while an EOF after two socket errors makes attempts 3, still within 5, so it retries.
        final int maxRetries = 5, socketErrorRetries = 2;
        // shared by the socket error and EOF retries
        int attempts = 0;

        while (true) {
            HttpURLConnection connection;
            try {
                connection = openConnection(path, headers);
                try {
                    // Fixed-length mode sends a Content-Length of postlen and streams the body
                    // without buffering it in the connection.
                    connection.setFixedLengthStreamingMode(postlen);
                    connection.setDoOutput(true);
                    try {
                        OutputStream output = connection.getOutputStream();
                        output.write(post, 0, postlen);
                        output.flush();
                        output.close();
                    } catch (SocketException e) {
                        // A socket error while writing the body retries with a fresh connection;
                        // continue skips the break, and the finally block disconnects first.
                        attempts++;
                        if (attempts > socketErrorRetries) {
                            LogDelegate.INSTANCE.logError("http post got SocketException " + attempts + "x '" + path + "'" + ", giving up", e);
                            responseCode = -1;
                            return false;
                        }
                        LogDelegate.INSTANCE.error("http post got SocketException " + attempts + "x '" + path + "'");
                        continue;
                    }
                    // For a status of 400 or above getInputStream throws, which lands in the
                    // IOException handler and returns false with -3.
                    InputStream in = new BufferedInputStream(connection.getInputStream());
                    responseBody.reset();
                    int c;
                    while ((c = in.read()) != -1) {
                        responseBody.write(c);
                    }
                    responseHeaders = connection.getHeaderFields();
                    responseCode = connection.getResponseCode();
                    in.close();
                } finally {
                    // Runs on every exit from the attempt, including continue and exceptions, so
                    // no connection is left open between retries.
                    connection.disconnect();
                }
                break;
            } catch(EOFException e) {
                // EOFException is an IOException subclass, so this handler must stay before the
                // general one to get retries.
                if (++attempts > maxRetries) {
                    LogDelegate.INSTANCE.logError("http post got EOF " + attempts + "x '" + path + "'" + ", giving up", e);
                    responseCode = -2;
                    return false;
                }
                LogDelegate.INSTANCE.error("http post got EOF " + attempts + "x '" + path + "'");
            } catch(IOException e) {
                LogDelegate.INSTANCE.logError("http post failed " + attempts + "x '" + path + "'", e);
                responseCode = -3;
                return false;
            }
        }

        switch (responseCode) {
            case HttpURLConnection.HTTP_MOVED_TEMP:
            case HttpURLConnection.HTTP_MOVED_PERM:
            case HttpURLConnection.HTTP_SEE_OTHER:
                // Without a Location header the switch falls through to default, and the 3xx
                // response counts as success.
                List<String> locationValues = responseHeaders.get("Location");
                String locationValue = locationValues != null ? locationValues.get(0) : null;
                if (locationValue != null) {
                    try {
                        String origin = port < 0 ? host : host + ":" + port;
                        // Resolves relative Locations against the current URL. Example: posting
                        // "/a/b" to host h, port 8443, with Location "/c" yields h:8443/c on the
                        // same scheme.
                        URL url = new URL(new URL(scheme + "://" + origin + path), locationValue);
                        scheme = url.getProtocol();
                        host = url.getHost();
                        // -1 (no port in the URL) makes openConnection use the scheme's default.
                        this.port = url.getPort();
                        // The same body and headers are re-sent; getFile keeps path and query. The
                        // rewritten scheme, host and port also apply to later posts on this
                        // instance.
                        return doPost(url.getFile(), post, postlen, headers);
                    } catch(MalformedURLException e) {
                        LogDelegate.INSTANCE.logError("http post failed " + attempts + "x '" + path + "'", e);
                        responseCode = -3;
                        return false;
                    }
                }
            default: return true;
        }
    }

    private HttpURLConnection openConnection(String path, String[] headers) throws MalformedURLException, IOException {
        URL url;
        if (port == 80 || port < 0) {
            url = new URL(scheme + "://" + host + path);
        } else {
            url = new URL(scheme + "://" + host + ":" + port + path);
        }
        LogDelegate.INSTANCE.warn("URL = '" + url + "'");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        // headers alternates name and value. The loop stops at the first null name or at an
        // unpaired trailing entry, so {"A","1","B"} sets only A.
        for(int i=0 ; i+1 < headers.length && headers[i] != null ; i += 2) {
            LogDelegate.INSTANCE.warn("setting header '" + headers[i] + "' to '" + headers[i+1] + "'");
            connection.setRequestProperty(headers[i], headers[i+1]);
        }
        return connection;
    }

    public final String getDateHeader() {
        // Null if there is no response yet or the last response had no Date header.
        if (responseHeaders == null) {
            return null;
        }
        List<String> headers = responseHeaders.get("Date");
        return headers != null ? headers.get(0) : null;
    }

    public final boolean post(String path, byte[] body, String[] headers) {
        // The whole array is sent, so body must be non-null.
        return doPost(path, body, body.length, headers);
    }

    public final byte[] getResponseBody() {
        // Returns a copy, so later requests do not alter arrays already handed out.
        return responseBody.toByteArray();
    }

    public final int getResponseCode() {
        return responseCode;
    }
}
