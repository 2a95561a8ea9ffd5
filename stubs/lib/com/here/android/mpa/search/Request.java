package com.here.android.mpa.search;

import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.common.GeoCoordinate;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Stand-in for the map SDK class com.here.android.mpa.search.Request (not served by any registry);
 * written from the app's calls. A search that answers from its own input alone (this engine holds
 * no place data): the answer comes later on the caller's looper (the main one when the caller has
 * none), as a search service's would, unless the request is cancelled first.
 */
public abstract class Request<T> {
    public enum Connectivity { DEFAULT, ONLINE, OFFLINE }

    private static final Pattern COORDINATES =
            Pattern.compile("^\\s*([-+]?\\d{1,2}(?:[.,]\\d+)?)\\s*[,; ]\\s*([-+]?\\d{1,3}(?:[.,]\\d+)?)\\s*$");

    private Connectivity connectivity = Connectivity.DEFAULT;
    private int collectionSize = 20;
    private Handler handler;
    private Runnable pending;

    public Request<T> setConnectivity(Connectivity connectivity) {
        this.connectivity = connectivity;
        return this;
    }

    public Connectivity getConnectivity() {
        return connectivity;
    }

    public Request<T> setCollectionSize(int size) {
        this.collectionSize = size;
        return this;
    }

    public int getCollectionSize() {
        return collectionSize;
    }

    public synchronized ErrorCode execute(ResultListener<T> listener) {
        if (listener == null) {
            return ErrorCode.INVALID_PARAMETERS;
        }
        if (pending != null) {
            return ErrorCode.BUSY;
        }
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        handler = new Handler(looper);
        pending = new Runnable() {
            @Override
            public void run() {
                synchronized (Request.this) {
                    if (pending != this) {
                        return;
                    }
                    pending = null;
                }
                answer(listener);
            }
        };
        handler.post(pending);
        return ErrorCode.NONE;
    }

    public synchronized boolean cancel() {
        if (pending == null) {
            return false;
        }
        handler.removeCallbacks(pending);
        pending = null;
        return true;
    }

    /** Computes the answer and gives it to the listener. */
    abstract void answer(ResultListener<T> listener);

    /**
     * The coordinates a text gives as "latitude, longitude" (decimal degrees, with a dot or a comma as the decimal
     * mark: "48.8566, 2.3522" or "48,8566, 2,3522"), or null.
     */
    static GeoCoordinate parseCoordinates(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = COORDINATES.matcher(text);
        if (!m.matches()) {
            return null;
        }
        GeoCoordinate coordinate = new GeoCoordinate(Double.parseDouble(m.group(1).replace(',', '.')),
                Double.parseDouble(m.group(2).replace(',', '.')));
        return coordinate.isValid() ? coordinate : null;
    }

    static String format(GeoCoordinate coordinate) {
        return String.format(Locale.ROOT, "%.6f, %.6f", coordinate.getLatitude(), coordinate.getLongitude());
    }
}
