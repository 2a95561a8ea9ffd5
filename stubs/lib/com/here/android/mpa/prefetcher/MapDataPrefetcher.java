/*
 * Hands out increasing request ids and posts each size estimate or fetch to the main looper, where
 * every listener hears an estimate of 0 kB, or 100% progress then success; a null area gets id -1
 * and INVALID_PARAMETERS. cancelRequest drops a fetch not yet run, cancelAllRequests every posted
 * task.
 */
package com.here.android.mpa.prefetcher;

import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.common.GeoBoundingBox;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in for the map SDK class com.here.android.mpa.prefetcher.MapDataPrefetcher (not served by
 * any registry); written from the app's calls. Fetches map data ahead into the cache. This engine
 * has no map data to fetch, so every area comes to 0 kB and each fetch succeeds at once; the
 * listeners hear so on the main thread.
 */
public class MapDataPrefetcher {
    public interface Listener {
        enum PrefetchStatus { PREFETCH_SUCCESS, PREFETCH_FAILURE, PREFETCH_CANCELLED }

        void onProgress(int requestId, float progress);

        void onStatus(int requestId, PrefetchStatus status);

        void onDataSizeEstimated(int requestId, boolean success, long dataSizeKb);

        void onCachePurged(boolean success);
    }

    /** A fetch asked for: its id, and whether it could be started. */
    public static class Request {
        public enum Error { NONE, INVALID_PARAMETERS }

        public final int requestId;
        public final Error error;

        Request(int requestId, Error error) {
            this.requestId = requestId;
            this.error = error;
        }
    }

    private static MapDataPrefetcher instance;

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<Integer, Runnable> pending = new HashMap<>();
    private int nextRequestId = 1;

    private MapDataPrefetcher() {
    }

    public static synchronized MapDataPrefetcher getInstance() {
        if (instance == null) {
            instance = new MapDataPrefetcher();
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public synchronized Request estimateMapDataSize(GeoBoundingBox area) {
        if (area == null) {
            return new Request(-1, Request.Error.INVALID_PARAMETERS);
        }
        int id = nextRequestId++;
        handler.post(() -> {
            for (Listener listener : listeners) {
                listener.onDataSizeEstimated(id, true, 0);
            }
        });
        return new Request(id, Request.Error.NONE);
    }

    public synchronized Request fetchMapData(GeoBoundingBox area) {
        if (area == null) {
            return new Request(-1, Request.Error.INVALID_PARAMETERS);
        }
        int id = nextRequestId++;
        Fetch fetch = new Fetch(id);
        pending.put(id, fetch);
        handler.post(fetch);
        return new Request(id, Request.Error.NONE);
    }

    public synchronized void cancelRequest(int requestId) {
        Runnable fetch = pending.remove(requestId);
        if (fetch != null) {
            handler.removeCallbacks(fetch);
        }
    }

    public synchronized void cancelAllRequests() {
        handler.removeCallbacksAndMessages(null);
        pending.clear();
    }

    private final class Fetch implements Runnable {
        private final int id;

        Fetch(int id) {
            this.id = id;
        }

        @Override
        public void run() {
            synchronized (MapDataPrefetcher.this) {
                pending.remove(id);
            }
            for (Listener listener : listeners) {
                listener.onProgress(id, 100f);
                listener.onStatus(id, Listener.PrefetchStatus.PREFETCH_SUCCESS);
            }
        }
    }
}
