/*
 * A shared no-op listener for off-screen renderer surface updates, for callers that must supply
 * one.
 */
package app.map.render;

import com.here.android.mpa.common.OffScreenRenderer;

public class EmptySurfaceListener implements OffScreenRenderer.SurfaceUpdatedListener {

    public static final EmptySurfaceListener INSTANCE = new EmptySurfaceListener();

    private EmptySurfaceListener() {}

    @Override
    public void onSurfaceUpdated() {
    }
}
