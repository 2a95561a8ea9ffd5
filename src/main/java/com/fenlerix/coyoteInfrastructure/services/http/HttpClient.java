/*
 * Sends POST requests through HttpURLConnection to a stored protocol, host and port, and keeps the
 * last response code, headers and body in fields for later reads. post passes the body to
 * sendRequest. sendRequest opens a connection via openConnection, writes the body and reads the
 * whole reply into a reused buffer. It retries on socket and EOF errors, and follows 301, 302 and
 * 303 redirects by rewriting the stored target. All requests share these fields, so each one
 * overwrites the previous result, and a redirect changes the target for every later call.
 */
package com.fenlerix.coyoteInfrastructure.services.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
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

public class HttpClient {

    static {
        // Set once when the class loads; it turns off connection reuse for HttpURLConnection
        // across the whole process.
        System.setProperty("http.keepAlive", "false");
    }
    private int port;
    private String host;
    private String protocol;
    /**
     * Reused across requests and reset only just before a reply is read, so a request that fails
     * while writing leaves the previous body in place.
     */
    private ByteArrayOutputStream responseBody;
    private int timeoutMillis;
    private int responseCode;
    private Map<String, List<String>> responseHeaders;

    public HttpClient(final String protocol, final String host, final int port, final int connectionTimeoutMillis) {

        this.responseBody = new ByteArrayOutputStream();
        this.timeoutMillis = connectionTimeoutMillis;
        this.host = host;
        this.port = port;
        this.protocol = protocol;

    }

    // On failure the response code is -1 (body could not be written), -2 (too many EOF errors)
    // or -3 (other I/O error or bad redirect location).
    private boolean sendRequest(final String fullUrl, final byte[] body, final int bodyLength, final String[] headers,
                                int errorCount) {

        // The two limits share errorCount. For example, starting from 0, three failed body writes
        // raise it to 3, which is over 2, giving -1. Six EOF failures raise it to 6, which is over
        // 5, giving -2.
        int maxError = 5;
        int maxExceptionError = 2;

        while (true) {
            try {
                final HttpURLConnection connection = openConnection(fullUrl, headers);

                try {
                    // Fixed-length mode sends a Content-Length of bodyLength and streams the body
                    // unbuffered; writing a different number of bytes makes the request fail.
                    connection.setFixedLengthStreamingMode(bodyLength);
                    connection.setDoOutput(true);

                    try {
                        final OutputStream os = connection.getOutputStream();
                        os.write(body, 0, bodyLength);
                        os.flush();
                        os.close();
                    } catch (SocketException err) {
                        errorCount++;

                        if (errorCount > maxExceptionError) {
                            this.responseCode = -1;

                            return false;
                        }
                        // The finally block still disconnects this connection before the retry
                        // opens a new one.
                        continue;
                    }

                    // An error status has its body on the error stream, which is null when there is none.
                    final InputStream responseStream = connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
                    // Falling back to an empty stream means a reply with no body leaves
                    // responseBody empty instead of failing on a null read.
                    final InputStream is = new BufferedInputStream(responseStream != null ? responseStream : new ByteArrayInputStream(new byte[0]));
                    int nByte;
                    this.responseBody.reset();

                    // Reads one byte per call; the buffered wrapper keeps this from turning into
                    // one underlying read per byte.
                    while ((nByte = is.read()) != -1) {
                        this.responseBody.write(nByte);
                    }

                    this.responseHeaders = connection.getHeaderFields();
                    this.responseCode = connection.getResponseCode();

                    is.close();
                } finally {
                    connection.disconnect();
                }
            } catch (EOFException err) {
                errorCount++;

                if (errorCount > maxError) {
                    this.responseCode = -2;
                    return false;
                }
                continue;
            } catch (IOException err) {
                this.responseCode = -3;

                return false;
            }

            // Redirection
            if (this.responseCode == HttpURLConnection.HTTP_MOVED_TEMP || this.responseCode == HttpURLConnection.HTTP_MOVED_PERM || this.responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
                final String location = getHeader("Location");

                // A redirect without a Location header returns true, leaving the 3xx code for the
                // caller to inspect.
                if (location != null) {
                    try {
                        // The redirect changes protocol, host and port for all later calls on this
                        // client. The port falls back to the scheme's default when the Location gives none.
                        final URL url = new URL(location);

                        protocol = url.getProtocol();
                        host = url.getHost();

                        if (url.getPort() != -1) {
                            this.port = url.getPort();
                        } else {
                            this.port = url.getDefaultPort();
                        }

                        // Restarts with errorCount 0 and the new location's path and query; each
                        // further redirect adds one more recursive call.
                        return sendRequest(url.getFile(), body, bodyLength, headers, 0);
                    } catch (MalformedURLException e) {
                        this.responseCode = -3;

                        return false;
                    }
                }
            }

            return true;
        }
    }

    private HttpURLConnection openConnection(final String fullUrl, final String[] headers)
            throws MalformedURLException, IOException {
        final URL url;

        if (this.port != 80 && this.port >= 0) {
            url = new URL(this.protocol + "://" + this.host + ":" + this.port + fullUrl);
        } else {
            url = new URL(this.protocol + "://" + this.host + fullUrl);
        }

        new StringBuilder().append("URL = '").append(url).append("'");

        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        // The same timeout limits both connecting and each read.
        connection.setConnectTimeout(this.timeoutMillis);
        connection.setReadTimeout(this.timeoutMillis);

        // headers
        if (headers != null) {
            // headers alternates names and values. The loop stops at a null name, or when a name
            // has no value after it, so an odd trailing entry is ignored. For example,
            // {"A","1",null,"x","B","2"} sets only A.
            for (int i = 0; (i + 1) < headers.length; i += 2) {
                if (headers[i] == null) {
                    break;
                }

                connection.setRequestProperty(headers[i], headers[i + 1]);
            }
        }

        return connection;
    }

    public byte[] getResponseBody() {
        return this.responseBody.toByteArray();
    }

    public String getHeader(final String key) {
        // Needs a completed reply, because the map is null until the first response is read; for a
        // repeated header only the first value is returned.
        final List<String> values = this.responseHeaders.get(key);

        if (values != null) {
            return values.get(0);
        } else {
            return null;
        }
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public boolean post(final String fullUrl, final byte[] body, final String[] headers) {
        // Sends the whole array and starts the retry count at zero.
        return sendRequest(fullUrl, body, body.length, headers, 0);
    }
}
