/*
 * Builds a masked layer with rounded corners whose radii scale with a view's width. The
 * constructor measures the view once and turns eight rate arguments into x/y radius pairs.
 * createMaskedLayerModel then reuses the stored bounds and radii each time it is called.
 */
package com.fenlerix.android.icoyote.services.tutorial;

import android.graphics.Rect;
import android.view.View;

import com.lordevia.tutohelper.helper.DeviceHelper;
import com.lordevia.tutohelper.model.MaskedLayerModel;
import com.lordevia.tutohelper.view.MaskedLayer;

public class RoundRectTutorialViewLayer implements TutorialViewLayer {

    private View view;

    private float[] radii;
    private MaskedLayer.MaskOption maskOption;
    private Rect bounds;

    public RoundRectTutorialViewLayer(View view, float rateTopLeftX, float rateTopLeftY, float rateTopRightX, float rateTopRightY,
                                      float rateBottomRightX, float rateBottomRightY, float rateBottomLeftX, float rateBottomLeftY,
                                      MaskedLayer.MaskOption maskOption) {
        this.view = view;
        // Bounds are measured once here, so later moves or resizes of the view don't reach the
        // model.
        bounds = DeviceHelper.getViewRect(this.view);
        int width = bounds.width();
        // Each radius is width times its rate, with y radii also scaled by width: for a width of
        // 200, a rateTopLeftX of 0.1 gives 20. Pairs run top-left, top-right, bottom-right,
        // bottom-left, x before y.
        radii = new float[] {
                width * rateTopLeftX, width * rateTopLeftY,
                width * rateTopRightX, width * rateTopRightY,
                width * rateBottomRightX, width * rateBottomRightY,
                width * rateBottomLeftX, width * rateBottomLeftY
        };

        this.maskOption = maskOption;
    }

    @Override
    public final MaskedLayerModel createMaskedLayerModel() {
        MaskedLayerModel model = new MaskedLayerModel(bounds, maskOption, radii);
        return model;
    }
}
