/*
 * Holds the settings for one masked layer: its rect, option and form, plus corner radii when the
 * form is ROUNDEDRECT. Both public constructors feed the private one. The first leaves radii null,
 * and the second forces the ROUNDEDRECT form. path is always null, because no constructor assigns
 * it. The rect and radii array are stored as passed, without copying.
 */
package com.lordevia.tutohelper.model;

import android.graphics.Path;
import android.graphics.Rect;

import com.lordevia.tutohelper.view.MaskedLayer;

public class MaskedLayerModel {
    private final Rect rect;
    private final Path path;
    private final float[] radii;
    private final MaskedLayer.MaskForm form;
    private final MaskedLayer.MaskOption option;

    public MaskedLayerModel(Rect rect, MaskedLayer.MaskOption option, MaskedLayer.MaskForm form) {
        this(rect, option, form, null);
    }

    /**
     * The radii array is stored by reference, so later changes by the caller are visible through
     * getRadii.
     */
    public MaskedLayerModel(Rect rect, MaskedLayer.MaskOption option, float[] outerRadii) {
        this(rect, option, MaskedLayer.MaskForm.ROUNDEDRECT, outerRadii);
    }

    private MaskedLayerModel(Rect rect, MaskedLayer.MaskOption option, MaskedLayer.MaskForm form, float[] outerRadii) {
        this.rect = rect;
        this.option = option;
        this.form = form;
        this.radii = outerRadii;
        this.path = null;
    }

    public final Rect getRect() {
        return rect;
    }

    public final Path getPath() {
        return path;
    }

    public final float[] getRadii() {
        return radii;
    }

    public final MaskedLayer.MaskForm getForm() {
        return form;
    }

    public final MaskedLayer.MaskOption getOption() {
        return option;
    }
}
