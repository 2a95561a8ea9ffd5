package com.fenlerix.library.forecast;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The forecast (road ahead) drawn by the native forecast engine in an OpenGL surface. The engine
 * runs on the GL thread; calls that reach it are queued there.
 */
public class GLForecastView extends GLSurfaceView implements AndroidForecastView, GLForecastRenderer.GLRendererLifCycleListener {

    /**
     * Told the zoom level after each zoom in or out.
     */
    public interface GLForecastZoomListener {
        void onZoomChanged(int level);
    }

    /**
     * Told after each frame is drawn.
     */
    public interface OnDrawFrameListener {
        void onDrawFrame();
    }

    /** How long onDestroy waits for the GL thread to release the engine. */
    private static final long DESTROY_TIMEOUT_MS = 1000;

    private final GLForecastRenderer renderer;
    private final String apiKey;
    private GLForecastZoomListener zoomListener;
    private GLForecastRenderer.GLRendererLifCycleListener lifeCycleListener;
    private volatile OnDrawFrameListener drawFrameListener;

    /**
     * @param resourceFolderPath folder holding the engine's resources
     * @param apiKey             key the forecast engine is licensed with
     */
    public GLForecastView(Context context, String resourceFolderPath, ForecastConfigurationModel forecastConfiguration, String apiKey) {
        super(context);
        this.apiKey = apiKey;
        this.renderer = new GLForecastRenderer(this, context, resourceFolderPath, forecastConfiguration, new ForecastUIConfigurationModel());
        setEGLContextClientVersion(2);
        setRenderer(new Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                renderer.onSurfaceCreated(gl, config);
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
                renderer.onSurfaceChanged(gl, width, height);
            }

            @Override
            public void onDrawFrame(GL10 gl) {
                renderer.onDrawFrame(gl);
                OnDrawFrameListener listener = drawFrameListener;
                if (listener != null) {
                    listener.onDrawFrame();
                }
            }
        });
    }

    /**
     * Releases the engine on the GL thread and counts the latch down once done.
     */
    public static void runAndCountDown(GLForecastView view, CountDownLatch latch) {
        view.renderer.onDestroy();
        latch.countDown();
    }

    public void setGLZoomListener(GLForecastZoomListener listener) {
        this.zoomListener = listener;
    }

    public void setGLLifeCycleListener(GLForecastRenderer.GLRendererLifCycleListener listener) {
        this.lifeCycleListener = listener;
    }

    public void setOnDrawFrameListener(OnDrawFrameListener listener) {
        this.drawFrameListener = listener;
    }

    /**
     * The engine has started: passed on to the life cycle listener.
     */
    @Override
    public void onGLInit() {
        GLForecastRenderer.GLRendererLifCycleListener listener = this.lifeCycleListener;
        if (listener != null) {
            listener.onGLInit();
        }
    }

    public int getCurrentZoom() {
        return renderer.getCurrentZoom();
    }

    public int getMaxZoom() {
        return renderer.getMaxZoom();
    }

    public void zoomIn() {
        queueEvent(() -> {
            renderer.zoomIn();
            notifyZoom();
        });
    }

    public void zoomOut() {
        queueEvent(() -> {
            renderer.zoomOut();
            notifyZoom();
        });
    }

    private void notifyZoom() {
        final int level = renderer.getCurrentZoom();
        post(() -> {
            GLForecastZoomListener listener = zoomListener;
            if (listener != null) {
                listener.onZoomChanged(level);
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        queueEvent(renderer::onResume);
    }

    @Override
    public void onPause() {
        queueEvent(renderer::onPause);
        super.onPause();
    }

    /**
     * Waits, at most a second, for the GL thread to release the engine.
     */
    @Override
    public void onDestroy() {
        CountDownLatch latch = new CountDownLatch(1);
        queueEvent(() -> runAndCountDown(this, latch));
        try {
            latch.await(DESTROY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void setForecastConfiguration(ForecastConfigurationModel forecastConfigurationModel) {
        queueEvent(() -> renderer.setForecastConfiguration(forecastConfigurationModel));
    }

    @Override
    public void updateForecastAlerts(List<ForecastAlertData> list) {
        queueEvent(() -> renderer.updateForecastAlerts(list));
    }
}
