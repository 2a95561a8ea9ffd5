package com.fenlerix.android.jump.view.component;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.utils.BipEnum;
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

public class ForecastLayoutDataBindingExtensions {

    /**
     * Static, so it is shared by every bound view and the last bindViewY call wins; -1 means no
     * view is bound yet.
     */
    private static int anchorY = -1;

    @BindingAdapter({})
    public static void bindViewY(View view, int y) {
        // The anchor is recorded before clamping, so it is always the layout top.
        anchorY = view.getTop();
        // Keeps the view from moving above its layout top: with top 100, y 40 becomes 100 and y
        // 150 stays 150.
        y = (y > view.getTop()) ? y : view.getTop();
        view.setY(y);
    }

    public static boolean handleTouch(NavForecastInteractionController forecastInteractionController, View view, MotionEvent motion) {
        // touches are ignored until the view has been bound
        if (anchorY != -1) {

            switch (motion.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // click feedback
                    CoyoteApplication app = (CoyoteApplication) view.getContext().getApplicationContext();
                    FileSoundService soundService = ((MutableServiceRepository) app.getServiceRepository()).get(FileSoundService.class);
                    soundService.playBip(BipEnum.CLICK, null);
                    forecastInteractionController.onDragStart(motion.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Drags above the anchor are clamped to anchorY; drag start and end positions
                    // are passed unclamped.
                    if (motion.getY() < anchorY) {
                        forecastInteractionController.onDrag(anchorY);
                    } else {
                        forecastInteractionController.onDrag(motion.getY());
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    forecastInteractionController.onDragEnd(motion.getY());
                    break;
                default:
                    break;
            }
        }

        // Always consumes the event, even before binding, so touches never reach views underneath.
        return true;
    }

}
