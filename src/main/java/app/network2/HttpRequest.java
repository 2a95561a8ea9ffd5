/*
 * Immutable holder for an HTTP request's URL, method, body, headers and its connect and read
 * timeouts, read back through getters.
 */
package app.network2;

import com.adobe.marketing.mobile.services.HttpMethod;

import java.util.Map;

final public class HttpRequest {
    private final HttpMethod method;
    private final byte[] body;
    private final String url;
    private final Map<String, String> headers;
    private final int connectTimeout;
    private final int readTimeout;

    /**
     * Stores parameters as given without checks. The body array and header map are kept by
     * reference, so later changes by the caller show through the getters.
     */
    public HttpRequest(final String url, final HttpMethod method, final byte[] body, final Map<String, String> headers, final int connectTimeout, final int readTimeout) {
        this.method = method;
        this.body = body;
        this.url = url;
        this.headers = headers;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public final byte[] getBody() {
        return body;
    }

    public final int getConnectTimeout() {
        return connectTimeout;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final HttpMethod getMethod() {
        return method;
    }

    public final int getReadTimeout() {
        return readTimeout;
    }

    public final String getUrl() {
        return url;
    }
}
