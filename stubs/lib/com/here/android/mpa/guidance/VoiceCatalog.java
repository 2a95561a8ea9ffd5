package com.here.android.mpa.guidance;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.guidance.VoiceCatalog (not served by any
 * registry); written from the app's calls. The voices come from a download service that does not
 * exist here: the catalog downloads empty, and asking for a voice that is not in it fails.
 * Answers come on the main thread, as a download's would.
 */
public class VoiceCatalog {
    public enum Error { NONE, NOT_FOUND }

    public interface OnProgressListener {
        void onProgress(int percentage);
    }

    public interface OnDownloadDoneListener {
        void onDownloadDone(Error error);
    }

    private static VoiceCatalog instance;

    private final List<VoicePackage> catalog = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnProgressListener progressListener;

    private VoiceCatalog() {
    }

    public static synchronized VoiceCatalog getInstance() {
        if (instance == null) {
            instance = new VoiceCatalog();
        }
        return instance;
    }

    public List<VoicePackage> getCatalogList() {
        return new ArrayList<>(catalog);
    }

    /** The installed voice of that id, or null. */
    public VoiceSkin getLocalVoiceSkin(long id) {
        for (VoicePackage voice : catalog) {
            if (voice.getId() == id && voice.isLocal()) {
                return new VoiceSkin(id);
            }
        }
        return null;
    }

    public boolean downloadCatalog(OnDownloadDoneListener listener) {
        handler.post(() -> {
            if (progressListener != null) {
                progressListener.onProgress(100);
            }
            listener.onDownloadDone(Error.NONE);
        });
        return true;
    }

    public boolean downloadVoice(long id, OnDownloadDoneListener listener) {
        handler.post(() -> listener.onDownloadDone(getLocalVoiceSkin(id) != null ? Error.NONE : Error.NOT_FOUND));
        return true;
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void setOnProgressEventListener(OnProgressListener listener) {
        progressListener = listener;
    }
}
