/*
 * Produces realistic-view models with random solid colours on the main thread while listeners are
 * registered. Adding to an empty list creates a main-looper Handler and starts a cycle.
 * publishFakeModel sends a model with two bitmaps to every listener after 10 seconds,
 * hideFakeModel clears it 10 seconds later, and the two then keep alternating. Removing the last
 * listener cancels whatever callback is pending and drops the handler, which ends the cycle.
 */
package com.fenlerix.coyote.maps.here.services.valtarex;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.fenlerix.coyote.maps.model.valtarex.AndroidBitmapValtaRexImage;
import com.fenlerix.coyote.maps.model.valtarex.AndroidRealisticValtaRexModel;
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexDispatcher;
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class FakeValtaRexService implements RealisticValtaRexDispatcher {

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice and must be removed
     * twice before the cycle stops.
     */
    private List<RealisticValtaRexListener> listeners = new ArrayList<>();
    private Random random = new Random();
    private Handler handler;

    public FakeValtaRexService() {

    }

    private void publishFakeModel() {
        // Returns without publishing when no handler exists.
        if (handler == null) {
            return;
        }

        Bitmap currentBitmap = Bitmap.createBitmap(1281,721, Bitmap.Config.ARGB_8888);
        // OR-ing in 0xFF000000 forces the alpha byte to full, so the colour is always opaque, and
        // the low 24 bits come from nextInt.
        currentBitmap.eraseColor(0xFF000000 | random.nextInt());
        AndroidBitmapValtaRexImage currentImage = new AndroidBitmapValtaRexImage(currentBitmap);

        Bitmap nextBitmap = Bitmap.createBitmap(896,360, Bitmap.Config.ARGB_8888);
        nextBitmap.eraseColor(0xFF000000 | random.nextInt());
        AndroidBitmapValtaRexImage nextImage = new AndroidBitmapValtaRexImage(nextBitmap);

        AndroidRealisticValtaRexModel model = new AndroidRealisticValtaRexModel(currentImage,nextImage);

        for (RealisticValtaRexListener listener : listeners) {
            listener.onModelUpdated(model);
        }

        if (handler != null) {
            handler.postDelayed(this::hideFakeModel,10000);
        }

    }

    /**
     * Runs only from the handler, 10 seconds after a publish, and schedules the next publish, so
     * the two callbacks alternate.
     */
    private void hideFakeModel() {
        for (RealisticValtaRexListener listener : listeners) {
            listener.onModelCleared();
        }

        if (handler != null) {
            handler.postDelayed(this::publishFakeModel,10000);
        }


    }

    @Override
    public void addListener(@NotNull RealisticValtaRexListener listener) {
        listeners.add(listener);
        // Only the change from zero listeners to one starts the cycle. A later listener joins the
        // running cycle and first hears from it at the next publish or clear.
        if (listeners.size() == 1) {
            // premier afficheur -> je créé mon handler...
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::publishFakeModel,10000);
        }
    }

    @Override
    public void removeListener(@NotNull RealisticValtaRexListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && handler != null) {
            // A null token removes every pending callback, cancelling whichever of publish or hide
            // is queued.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
