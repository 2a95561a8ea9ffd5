/*
 * Drives a native forecast engine from GLSurfaceView's render callbacks: the constructor
 * initialises GLForecastWrapper, onSurfaceChanged sizes the viewport and marks the engine ready,
 * and onDrawFrame renders with the time since the previous frame. Starting needs both a resume
 * request and a sized surface, and whichever arrives last calls startEngine. Alerts that arrive
 * before the surface is ready are held and flushed when the engine starts. onPause stops a ready
 * engine and clears both flags, so nothing renders until the next surface change.
 */
package com.fenlerix.library.forecast;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLForecastRenderer implements GLSurfaceView.Renderer {
    private GLRendererLifCycleListener mOwner;
    private GLForecastWrapper mGLWrapper;
    private boolean mIsEngineReadyToStart;
    /**
     * Wall-clock time of the last frame, or of construction before the first frame.
     */
    private long mLastRenderTimer;
    private PpiCalculator mPpiCalculator;
    private boolean mShouldStartEngineFromSurfaceChanged;
    /**
     * Holds only the latest list received while not ready; each such call replaces it with a fresh
     * copy.
     */
    private List<ForecastAlertData> mSavedForecastAlertsList = new ArrayList<>();

    public interface GLRendererLifCycleListener {
        void onGLInit();
    }

    public interface PpiCalculator {
        float ppi(float width, float height);
    }

    GLForecastRenderer(GLRendererLifCycleListener lifeCycleListener, Context context, String resourceFolderPath, ForecastConfigurationModel forecastConfiguration, ForecastUIConfigurationModel forecastUIConfiguration) {
        this(lifeCycleListener, resourceFolderPath, forecastConfiguration, forecastUIConfiguration, new DefaultPpiCalculator(context));
    }

    /**
     * Lets a custom PpiCalculator be supplied; native init runs here, before any surface exists.
     */
    GLForecastRenderer(GLRendererLifCycleListener lifeCycleListener, String resourceFolderPath, ForecastConfigurationModel forecastConfiguration, ForecastUIConfigurationModel forecastUIConfiguration, PpiCalculator ppiCalculator) {
        this.mOwner = lifeCycleListener;
        this.mGLWrapper = new GLForecastWrapper();
        this.mGLWrapper.initWithFilePath(resourceFolderPath, forecastConfiguration, forecastUIConfiguration);
        this.mLastRenderTimer = System.currentTimeMillis();
        this.mPpiCalculator = ppiCalculator;
    }

    private void doRender() {
        long currentTime = System.currentTimeMillis();
        // Example: frames at 1000 and 1016 ms give 16 ms, passed to render as 0.016 seconds.
        float elapsedMillis = currentTime - this.mLastRenderTimer;
        this.mLastRenderTimer = currentTime;
        this.mGLWrapper.render(elapsedMillis / 1000.0f);
    }

    private void startEngine() {
        this.mGLWrapper.start();
        GLRendererLifCycleListener owner = this.mOwner;
        if (owner != null) {
            owner.onGLInit();
        }
        // Alerts received before the surface was ready are pushed once the engine starts
        if (!this.mSavedForecastAlertsList.isEmpty()) {
            this.mGLWrapper.updateForecastAlerts(this.mSavedForecastAlertsList);
            // Clearing afterwards keeps a later restart from sending the same list again.
            this.mSavedForecastAlertsList.clear();
        }
    }

    public void onDestroy() {
        this.mGLWrapper.destroy();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (this.mIsEngineReadyToStart) {
            doRender();
        }
    }

    public void onPause() {
        // Stop is sent only when the surface was ready; clearing both flags halts onDrawFrame and
        // makes a later onResume wait for onSurfaceChanged before starting.
        if (this.mIsEngineReadyToStart) {
            this.mGLWrapper.stop();
        }
        this.mIsEngineReadyToStart = false;
        this.mShouldStartEngineFromSurfaceChanged = false;
    }

    public void onResume() {
        if (this.mIsEngineReadyToStart) {
            startEngine();
        } else {
            this.mShouldStartEngineFromSurfaceChanged = true;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The surface size feeds both the viewport and the PPI value; a resize re-enters here and
        // updates both without restarting, because the start request was already consumed.
        this.mGLWrapper.updateViewportSize(width, height, this.mPpiCalculator.ppi(width, height));
        this.mIsEngineReadyToStart = true;
        if (this.mShouldStartEngineFromSurfaceChanged) {
            this.mShouldStartEngineFromSurfaceChanged = false;
            startEngine();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    void setForecastConfiguration(ForecastConfigurationModel forecastConfigurationModel) {
        this.mGLWrapper.setForecastConfiguration(forecastConfigurationModel);
    }

    void updateForecastAlerts(List<ForecastAlertData> forecastAlertsList) {
        if (forecastAlertsList == null || this.mGLWrapper == null) {
            return;
        }
        // When not ready, a copy is kept so later edits to the caller's list don't leak in; when
        // ready, the list goes straight to the native side.
        if (!this.mIsEngineReadyToStart) {
            this.mSavedForecastAlertsList = new ArrayList<>(forecastAlertsList);
        } else {
            this.mGLWrapper.updateForecastAlerts(forecastAlertsList);
        }
    }

    int getCurrentZoom() {
        return this.mGLWrapper.getCurrentZoom();
    }

    int getMaxZoom() {
        return this.mGLWrapper.getMaxZoom();
    }

    void zoomIn() {
        this.mGLWrapper.zoomIn();
    }

    void zoomOut() {
        this.mGLWrapper.zoomOut();
    }

    public static class DefaultPpiCalculator implements PpiCalculator {
        public static final float RATIO_NUMBER = 91.5f;
        private final Context mContext;

        DefaultPpiCalculator(Context context) {
            this.mContext = context;
        }

        @Override // com.fenlerix.library.forecast.GLForecastRenderer.PpiCalculator
        public float ppi(float width, float height) {
            // Example: a 1080 by 540 surface at density 2.0 gives (2 * 91.5) * 2 = 366; a zero
            // height makes the ratio infinite. The literal equals RATIO_NUMBER.
            return ((width / height) * 91.5f) * this.mContext.getResources().getDisplayMetrics().density;
        }
    }
}
