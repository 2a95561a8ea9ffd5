/*
 * Renders a bitmap of forecast alerts within a distance as an RxJava Single, with readiness, mode,
 * zoom, lifecycle and camera controls.
 */
package render;

import android.graphics.Bitmap;

import io.reactivex.Single;

import java.util.List;

import forecast.ForecastAlert;
import app.measure.Distance2;

public interface SnapshotRenderer {
    Single<Bitmap> renderSnapshot(List<ForecastAlert> list, Distance2 distance2);

    boolean isReady();

    int getMode();
    int getZoomLevel();

    void pause();
    void resume();
    void reset();
    void setCamera(int mode, int zoom, int rotation);
}
