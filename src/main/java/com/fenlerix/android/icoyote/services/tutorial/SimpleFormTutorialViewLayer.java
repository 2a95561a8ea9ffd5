/*
 * Describes a masked layer of one form and mask option around a view, measuring the view's
 * rectangle each time a model is created.
 */
package com.fenlerix.android.icoyote.services.tutorial;

import android.view.View;

import com.lordevia.tutohelper.helper.DeviceHelper;
import com.lordevia.tutohelper.model.MaskedLayerModel;
import com.lordevia.tutohelper.view.MaskedLayer;

public class SimpleFormTutorialViewLayer implements TutorialViewLayer {

    private View view;

    private MaskedLayer.MaskForm maskForm;
    private MaskedLayer.MaskOption maskOption;

    public SimpleFormTutorialViewLayer(View view, MaskedLayer.MaskForm maskForm, MaskedLayer.MaskOption maskOption) {
        this.view = view;
        this.maskForm = maskForm;
        this.maskOption = maskOption;
    }

    @Override
    public final MaskedLayerModel createMaskedLayerModel() {
        // Unlike the rounded-rect layer, the rectangle is read here, so it reflects the view's
        // position when the model is built.
        MaskedLayerModel model = new MaskedLayerModel(DeviceHelper.getViewRect(view), maskOption, maskForm);
        return model;
    }
}
