package com.fenlerix.inappbilling.communication;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The in-app billing web services: the list of products a user may buy (XML) and the check of a
 * purchase by the server (JSON).
 */
public final class ComWS {

    /** Purchase check, beside the product list (products.php) of the same web service. */
    private static final String VERIFY_PURCHASE_URL = "http://iab.example/webservice/tr/play/verify.php";

    private static final int TIMEOUT_MS = 15000;

    private ComWS() {
    }

    /**
     * GETs the url and reads its XML answer into a Bundle (see {@link ParserXML}).
     */
    public static Bundle fetchBundle(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return ParserXML.parse2(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * POSTs the purchase details (imei, partnerId, productId, token, transactionId) as JSON and
     * returns the server's answer: error_code (int), error_desc and request.
     */
    public static Bundle verifyPurchase(Bundle details) throws JSONException, IOException {
        JSONObject request = new JSONObject();
        for (String key : details.keySet()) {
            request.put(key, details.get(key));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(VERIFY_PURCHASE_URL).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + VERIFY_PURCHASE_URL);
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, read);
                }
                body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
            JSONObject answer = new JSONObject(body);
            Bundle bundle = new Bundle();
            bundle.putInt("error_code", answer.getInt("error_code"));
            bundle.putString("error_desc", answer.optString("error_desc"));
            bundle.putString("request", answer.optString("request"));
            return bundle;
        } finally {
            connection.disconnect();
        }
    }
}
