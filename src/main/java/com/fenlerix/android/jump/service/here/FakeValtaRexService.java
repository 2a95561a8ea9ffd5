/*
 * Fake ValtaRexService that alternates between publishing and clearing random solid-colour images
 * every 10 seconds on the main looper. The first listener creates the handler and starts the
 * cycle, after which publishValtaRex and clearValtaRex each post the other. Removing the last
 * listener drops pending callbacks and nulls the handler, which ends the cycle until a listener is
 * added again.
 */
package com.fenlerix.android.jump.service.here;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.fenlerix.coyote.services.map.ValtaRexService;
import com.fenlerix.coyote.services.map.RealisticValtaRexListener;
import com.fenlerix.coyote.services.map.RealisticValtaRexModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FakeValtaRexService implements ValtaRexService {

    private Random random = new Random();
    private Handler handler;
    private List<RealisticValtaRexListener> listeners = new ArrayList<>();

    @Override
    public void addListener(RealisticValtaRexListener realisticValtaRexListener) {
        listeners.add(realisticValtaRexListener);
        // Only the first listener starts a cycle, so later additions do not post duplicate
        // callbacks.
        if (listeners.size() == 1) {
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this::publishValtaRex,10 * 1000);
        }
    }

    @Override
    public void removeListener(RealisticValtaRexListener realisticValtaRexListener) {
        listeners.remove(realisticValtaRexListener);
        if (listeners.isEmpty()) {
            // Clearing the handler ends the cycle. A callback already posted is removed first, so
            // it does not run.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            handler = null;
        }
    }

    private Bitmap createBlankBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // OR-ing in 0xFF << 24 sets the alpha byte, which makes the random colour fully opaque.
        bitmap.eraseColor(random.nextInt() | (0xFF << 24));
        return bitmap;
    }

    void publishValtaRex() {
        if (handler != null) {
            // The first image, 1281x721, is passed as primary and the second, 896x360, as
            // secondary.
            RealisticValtaRexModel model =
                    new AndroidRealisticValtaRexModel
                    (
                        new CoyoteHereManager.AndroidBitmapValtaRexImage( createBlankBitmap(1281,721)),
                        new CoyoteHereManager.AndroidBitmapValtaRexImage(createBlankBitmap(896,360))
                    );
            for (RealisticValtaRexListener listener : listeners) {
                listener.onValtaRexChanged(model);
            }
            // Checked again because a listener may remove itself during the loop and empty the
            // list, which nulls the handler.
            if (handler != null) {
                handler.postDelayed(this::clearValtaRex,10 * 1000);
            }
        }
    }

    void clearValtaRex() {
        for (RealisticValtaRexListener listener : listeners) {
            listener.onValtaRexCleared();
        }
        if (handler != null) {
            handler.postDelayed(this::publishValtaRex,10 * 1000);
        }
    }
}
