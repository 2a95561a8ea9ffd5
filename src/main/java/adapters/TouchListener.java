package adapters;

import android.view.MotionEvent;
import android.view.View;

import app.renderer.RouteRenderer;

import com.fenlerix.android.jump.view.component.ForecastLayoutDataBindingExtensions;

/**
 * Drags the forecast with touches on its image (the forecast guidance bindings).
 */
public final class TouchListener implements View.OnTouchListener {
    private final RouteRenderer renderer;

    public TouchListener(RouteRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return ForecastLayoutDataBindingExtensions.handleTouch(renderer, view, event);
    }
}
