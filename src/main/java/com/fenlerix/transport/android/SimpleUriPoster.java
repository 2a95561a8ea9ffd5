package com.fenlerix.transport.android;

import com.fenlerix.coyoteInfrastructure.services.http.HttpClient;
import com.fenlerix.utils.commons.Duration;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helper class wrapping a few call of {@link HttpClient} methods for simplicity sake
 */

public abstract class SimpleUriPoster {
    /**
     * The private constructor keeps this abstract holder from being instantiated or subclassed, so
     * it is used only through its static methods.
     */
    private SimpleUriPoster() {}

    /**
     * Twenty seconds, which postJson turns into a 20000 ms timeout. Used by postWithHash.
     */
    public static final Duration DEFAULT_TIMEOUT = Duration.ofSeconds(20);

    /**
     * Executes a POST HTTP request to the specified uri with the specified payload and hash.
     *
     * @param uri         The Uri to post the request to
     * @param json        The JSON to post in the request
     * @param hash        An optional hash to add as a request header
     * @param maxDuration The HTTP request max duration
     * @return A Json response containing the status of the HTTP request
     */
    public static JSONResponse postJson(String uri, String json, String hash, Duration maxDuration) {
        JSONResponse response;
        try {
            URL url = new URL(uri);
            // When the URI has no explicit port, getPort returns -1, so the port falls back to 443
            // for https and 80 for anything else. The timeout is narrowed to int milliseconds.
            HttpClient client = new HttpClient(url.getProtocol(), url.getHost(), url.getPort() >= 0 ? url.getPort() : (url.getProtocol().equalsIgnoreCase("https") ? 443 : 80), (int) maxDuration.getMillis());
            // Headers are a flat array of alternating name and value entries.
            String[] headers;
            if (hash != null) {
                // The hash header is sent only when hash is non-null.
                headers = new String[]{
                        "Accept",
                        "application/json",
                        "Content-Type",
                        "application/json",
                        "hash",
                        hash
                };
            } else {
                headers = new String[]{
                        "Accept",
                        "application/json",
                        "Content-Type",
                        "application/json"
                };
            }
            byte[] jsonBytes = json.getBytes("UTF-8");
            String path = url.getPath();
            String query = url.getQuery();
            String pathQuery = query != null ? String.format("%s?%s", path, query) : path;
            client.post(pathQuery, jsonBytes, headers);
            int code = client.getResponseCode();
            // These 5xx codes and every other non-200 code, including other 2xx and 4xx codes,
            // become CODE_SERVER_ERROR with httpCode kept.
            if (code == HttpURLConnection.HTTP_NOT_IMPLEMENTED ||
                    code == HttpURLConnection.HTTP_VERSION ||
                    code == HttpURLConnection.HTTP_INTERNAL_ERROR ||
                    code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT ||
                    code == HttpURLConnection.HTTP_BAD_GATEWAY) {
                response = new JSONResponse(JSONResponse.StatusCode.CODE_SERVER_ERROR, code);
            } else if (code == HttpURLConnection.HTTP_OK) {
                String dateHeader = client.getHeader("Date");
                // the diagnostic messages below are only formatted, not output
                if (dateHeader != null) {
                    // An RFC 1123 date is parsed in GMT with the US locale, so day and month names
                    // parse whatever the device locale is. A parse failure reaches the outer catch
                    // and yields CODE_INTERNAL_ERROR even on a 200.
                    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    Date date = format.parse(dateHeader);
                    String.format("postUri(%s) date %s. Delta %d ms. This delta %d ms", uri, dateHeader, 0L, System.currentTimeMillis() - date.getTime());
                } else {
                    String.format("postJSON(%s) has no date", uri);
                }
                byte[] body = client.getResponseBody();
                // A 200 with no body returns null rather than a JSONResponse, so callers must
                // handle null.
                if (body == null) {
                    return null;
                }
                ByteArrayInputStream responseStream = new ByteArrayInputStream(body);
                // The body is decoded with the platform default charset. Each line gets "\n"
                // appended, so "\r\n" endings become "\n" and a non-empty body always ends with a
                // newline.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream))) {
                    StringBuilder value = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        value.append(line + "\n");
                    }
                    response = new JSONResponse(JSONResponse.StatusCode.CODE_SUCCESS, value.toString());
                } catch (IOException e) {
                    String.format("%s", uri);
                    response = new JSONResponse(JSONResponse.StatusCode.CODE_INTERNAL_ERROR);
                }
            } else {
                response = new JSONResponse(JSONResponse.StatusCode.CODE_SERVER_ERROR, code);

            }
        } catch (UnsupportedEncodingException e) {
            String.format("%s", uri);
            response = new JSONResponse(JSONResponse.StatusCode.CODE_INTERNAL_ERROR);
        } catch (Exception e) {
            String.format("%s", uri);
            response = new JSONResponse(JSONResponse.StatusCode.CODE_INTERNAL_ERROR);
        }
        return response;
    }

    /**
     * Executes a POST HTTP request to the specified uri with the specified payload and hash.
     *
     * @param uri  The Uri to post the request to
     * @param json The JSON to post in the request
     * @param hash The hash to add as a request header
     * @return A Json response containing the status of the HTTP request
     */
    public static JSONResponse post(String uri, String json, String hash) {
        return postJson(uri, json, hash, DEFAULT_TIMEOUT);
    }

    /**
     * Executes a POST HTTP request to the specified uri with the specified payload and hash.
     *
     * @param uri  The Uri to post the request to
     * @param json The JSON to post in the request
     * @param hash The hash to append to the uri as a query parameter
     * @return A Json response containing the status of the HTTP request
     */
    public static JSONResponse postWithHash(String uri, String json, String hash) {
        // The hash is appended URL encoded as a query parameter, and is never sent as a header on
        // this path.
        return postJson(withHashQuery(uri, hash), json, null, DEFAULT_TIMEOUT);
    }

    /**
     * Executes a POST HTTP request to the specified uri with the specified payload and hash.
     *
     * @param uri      The Uri to post the request to
     * @param json     The JSON to post in the request
     * @param hash     The hash to append to the uri as a query parameter
     * @param duration Timeout of the request
     * @return A Json response containing the status of the HTTP request
     */
    public static JSONResponse postWithHashAndTimeout(String uri, String json, String hash, Duration duration) {
        return postJson(withHashQuery(uri, hash), json, null, duration);
    }

    private static String withHashQuery(String uri, String hash) {
        String encoded;
        try {
            encoded = URLEncoder.encode(String.valueOf(hash), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encoded = String.valueOf(hash);
        }
        return uri + (uri.indexOf('?') >= 0 ? "&" : "?") + "hash=" + encoded;
    }

    /**
     * On success only body is set. On server error only httpCode is set. On internal error body is
     * null and httpCode is 0.
     */
    public static class JSONResponse {
        public enum StatusCode {
            CODE_SUCCESS,
            CODE_INTERNAL_ERROR,
            CODE_SERVER_ERROR,
        }

        public final StatusCode status;
        public final String body;
        public final int httpCode;

        JSONResponse(StatusCode status) {
            this.status = status;
            this.body = null;
            this.httpCode = 0;
        }

        JSONResponse(StatusCode status, int httpCode) {
            this.status = status;
            this.body = null;
            this.httpCode = httpCode;
        }

        JSONResponse(StatusCode status, String body) {
            this.status = status;
            this.body = body;
            this.httpCode = 0;
        }
    }
}
