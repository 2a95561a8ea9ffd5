/*
 * Loads tutorial definitions from a JSON asset into a map keyed by id, then shows them over the
 * current activity when asked. setCurrentActivity must come first, because showTuto does nothing
 * until an activity implementing TutoInterface is registered. showTuto copies the stored
 * definition, attaches the target rect and masked layers, and posts a delayed show to a
 * main-thread Handler. currentItem and tutoInterface are shared between callers and the posted
 * runnables, and all access to them goes through lock. onClose records USER and TIMEOUT closes in
 * SharedPreferences, so isTutoShown reports that id as seen from then on.
 */
package com.lordevia.tutohelper.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.lordevia.tutohelper.helper.FileHelper;
import com.lordevia.tutohelper.helper.ResourceHelper;
import com.lordevia.tutohelper.model.MaskedLayerModel;
import com.lordevia.tutohelper.model.OverlayTutoItem;
import com.lordevia.tutohelper.view.OverlayTutoView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OverlayTutoService implements OverlayTutoControllerInterface, OverlayTutoView.OverlayTutoViewListener {

    /**
     * Guards tutoInterface, currentItem and preference writes; the runnables take it too, because
     * they run later on the main thread while callers may be on other threads.
     */
    protected final Object lock = new Object();

    protected final Handler handler;
    protected final Runnable hideRunnable;
    protected final Runnable showRunnable;
    protected OverlayTutoService.TutoInterface tutoInterface = null;
    protected OverlayTutoItem currentItem = null;
    private final HashMap<String, OverlayTutoItem> tutos;

    protected SharedPreferences preferences;
    protected Context context;

    /**
     * Constructor
     *
     * @param context The context
     */
    public OverlayTutoService(Context context, String tutoFilePath) {
        // context is assigned first because initPreferences reads it.
        this.context = context;

        this.tutos = new HashMap<>();

        // initPreferences calls the overridable getPreferencesName while the constructor is still
        // running, so an override must not rely on subclass fields, which are not yet set.
        initPreferences();

        loadTutos(context, tutoFilePath);

        // Bound to the main looper, so both runnables run on the UI thread whichever thread posted
        // them.
        handler = new Handler(Looper.getMainLooper());
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (tutoInterface != null) {
                        tutoInterface.hideTuto();
                    }
                }
            }
        };
        showRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    // Checks again under the lock, because the item or the activity can be cleared
                    // between posting and running.
                    if (currentItem != null && tutoInterface != null) {
                        tutoInterface.showTuto(currentItem);
                    }
                }
            }
        };
    }

    protected final void initPreferences() {
        preferences = context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
    }

    public String getPreferencesName() {
        return "com.lordevia.tutohelper.overlay_tuto.preferences";
    }

    /**
     * A failure to open or parse the root leaves the map empty, or partly filled if it happens
     * mid-loop; a bad entry is skipped alone. The stream is closed by FileHelper.readText.
     */
    private void loadTutos(Context context, String tutoFilePath) {
        try {
            InputStream inputStream = context.getAssets().open(tutoFilePath);
            String content = FileHelper.readText(inputStream);

            if (content == null) {
                return;
            }

            JSONObject objRoot = new JSONObject(content);
            JSONArray tutosArray = objRoot.getJSONArray("tutos");

            for (int i = 0; i < tutosArray.length(); i++) {
                try {
                    JSONObject tutoJson = tutosArray.getJSONObject(i);

                    // id_tuto, title, description, duration and delay are required, so missing any
                    // of them drops only this entry; a repeated id replaces the earlier one.
                    String id = tutoJson.getString("id_tuto");
                    String title = tutoJson.getString("title");
                    String text = tutoJson.getString("description");
                    int duration = tutoJson.getInt("duration");
                    // Delay is read in seconds and stored in milliseconds with truncation: 1.5
                    // gives 1500 and 0.0004 gives 0.
                    int delay = (int) (1000 * tutoJson.getDouble("delay"));
                    // Margins are optional; the float default 6.67f widens to a double slightly
                    // above 6.67.
                    double portraitMarginLeft = tutoJson.optDouble("portrait_margin_left", 6.67f);
                    double portraitMarginRight = tutoJson.optDouble("portrait_margin_right", 6.67f);
                    double landscapeMarginLeft = tutoJson.optDouble("landscape_margin_left", 6.67f);
                    double landscapeMarginRight = tutoJson.optDouble("landscape_margin_right", 6.67f);

                    OverlayTutoItem tutoItem = new OverlayTutoItem(
                            id,
                            ResourceHelper.getStringByName(context, title),
                            ResourceHelper.getStringByName(context, text),
                            duration,
                            delay,
                            portraitMarginLeft,
                            portraitMarginRight,
                            landscapeMarginLeft,
                            landscapeMarginRight
                    );
                    this.tutos.put(id, tutoItem);
                } catch (JSONException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        } catch (IOException | JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public final void setCurrentActivity(Activity activity) {
        synchronized (lock) {
            // A null activity or one not implementing TutoInterface clears the interface, so later
            // shows are ignored until a suitable activity is registered.
            if (activity != null && activity instanceof OverlayTutoService.TutoInterface) {
                this.tutoInterface = (OverlayTutoService.TutoInterface) activity;
            } else {
                this.tutoInterface = null;
            }

            // Drops the current item and any pending show, but does not hide a view already on
            // screen; cancelTuto does that.
            clearCurrentTuto();
        }
    }

    public final boolean isTutoShown(String tutoId) {
        synchronized (lock) {
            // True while any tuto is current, whatever its id, or if this id was saved as closed,
            // so callers can use it to avoid stacking tutos.
            return currentItem != null || preferences.getBoolean(tutoId, false);
        }
    }

    public final void showTuto(String tutoId, List<MaskedLayerModel> maskedLayers, Rect targetLocation) {
        synchronized (lock) {
            if (tutoInterface != null) {
                // An unknown id does nothing.
                OverlayTutoItem tutoItem = tutos.containsKey(tutoId) ? tutos.get(tutoId) : null;

                if (tutoItem != null) {
                    // A copy, so the per-show rect and masked layers never change the stored
                    // definition in tutos.
                    currentItem = new OverlayTutoItem(
                            tutoItem.getId(),
                            tutoItem.getTitle(),
                            tutoItem.getDescription(),
                            tutoItem.getDuration(),
                            tutoItem.getDelay(),
                            tutoItem.getPortraitMarginLeft(),
                            tutoItem.getPortraitMarginRight(),
                            tutoItem.getLandscapeMarginLeft(),
                            tutoItem.getLandscapeMarginRight()
                    );
                    currentItem.setTargetRect(targetLocation);
                    currentItem.setMaskedLayers(maskedLayers);

                    // Replaces any show still pending from an earlier request.
                    scheduleShow();
                }
            }
        }
    }

    public final void cancelTuto() {
        synchronized (lock) {
            clearCurrentTuto();

            // Hides even when nothing was current.
            runHideRunnable();
        }
    }

    // Shows the current tuto once its delay has elapsed
    protected void scheduleShow() {
        if (currentItem != null) {
            handler.removeCallbacks(showRunnable);
            handler.postDelayed(showRunnable, currentItem.getDelay());
        }
    }

    protected final void runHideRunnable() {
        // On the main thread it runs at once, and its inner synchronized block re-enters the lock
        // the caller already holds; from other threads it is posted so hideTuto always runs on the
        // UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            hideRunnable.run();
        } else {
            handler.post(hideRunnable);
        }
    }

    /**
     * Callers must hold lock; every call site does.
     */
    private void clearCurrentTuto() {
        this.currentItem = null;

        handler.removeCallbacks(showRunnable);
    }

    @Override
    public final void onClose(OverlayTutoView overlayTutoView, String tutoId, OverlayTutoView.CloseType closeType) {
        switch (closeType) {
            // USER and TIMEOUT fall through to save the tuto as seen, under its id as the
            // preference key; other close types skip saving and only clear the current item.
            case USER:
            case TIMEOUT:
                synchronized (lock) {
                    preferences.edit().putBoolean(tutoId, true).apply();
                }
            default:
                break;
        }

        synchronized (lock) {
            clearCurrentTuto();
        }
    }

    /**
     * Implemented by the activity; both methods are called from the Handler on the main thread.
     */
    public interface TutoInterface {

        public void showTuto(final OverlayTutoItem overlayTutoItem);

        public void hideTuto();
    }
}
