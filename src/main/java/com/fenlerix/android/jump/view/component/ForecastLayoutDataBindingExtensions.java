/*
 * Positions a view vertically through data binding and turns touches on it into forecast renderer
 * calls. bindViewY records the view's top in a static anchor shared by every view. handleTouch
 * ignores events until that anchor is set.
 */
package com.fenlerix.android.jump.view.component;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.utils.BipEnum;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

import app.renderer.RouteRenderer;

public class ForecastLayoutDataBindingExtensions {

    /**
     * -1 means no view has been bound yet; with several views, the last one bound sets the anchor.
     */
    private static int anchorY = -1;

    /**
     * Keeps the view at or below its own top: with a top of 120, y = 80 becomes 120 while y = 200
     * stays 200.
     */
    @BindingAdapter({})
    public static void bindViewY(View view, int y) {
        anchorY = view.getTop();
        y = (y > view.getTop()) ? y : view.getTop();
        view.setY(y);
    }

    /**
     * The forecast renderer takes the drag as setOpacity (start), setScale (move) and setRotation (end).
     */
    public static boolean handleTouch(RouteRenderer forecastInteractionController, View view, MotionEvent motion) {
        // touches are ignored until the view has been bound
        if (anchorY != -1) {

            switch (motion.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // click feedback
                    CoyoteApplication app = (CoyoteApplication) view.getContext().getApplicationContext();
                    FileSoundService soundService = ((MutableServiceRepository) app.getServiceRepository()).get(FileSoundService.class);
                    soundService.playBip(BipEnum.CLICK, null);
                    forecastInteractionController.setOpacity(motion.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Clamps the move so the scale value is never above the anchor, for example y
                    // = 50 with an anchor of 120 sends 120.
                    if (motion.getY() < anchorY) {
                        forecastInteractionController.setScale(anchorY);
                    } else {
                        forecastInteractionController.setScale(motion.getY());
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    forecastInteractionController.setRotation(motion.getY());
                    break;
                default:
                    break;
            }
        }

        // Returns true for every event, including those before binding, so the view always
        // consumes the touch.
        return true;
    }

}
