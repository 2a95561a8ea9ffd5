/*
 * Holds one tutorial definition: id, resolved title and description, duration, a delay in
 * milliseconds, and left and right margins for portrait and landscape. The target rect and masked
 * layers are not in the constructor; they stay null until set, and OverlayTutoService sets them on
 * a fresh copy for each show. The constructor checks each orientation's margin pair on its own and
 * replaces both values with 6.67 when their sum reaches 100.
 */
package com.lordevia.tutohelper.model;

import android.graphics.Rect;

import java.util.List;

public class OverlayTutoItem {
    private final String id;
    private final String title;
    private final String description;
    private final int duration;
    private final int delay;
    private double portraitMarginLeft;
    private double portraitMarginRight;
    private double landscapeMarginLeft;
    private double landscapeMarginRight;

    private List<MaskedLayerModel> maskedLayers;

    private Rect targetRect;

    public OverlayTutoItem(String id, String title, String description, int duration, int delay, double portraitMarginLeft, double portraitMarginRight, double landscapeMarginLeft, double landscapeMarginRight) {
        super();

        this.id = id;
        this.title = title;
        this.description = description;
        this.duration = duration;
        this.delay = delay;
        this.portraitMarginLeft = portraitMarginLeft;
        this.portraitMarginRight = portraitMarginRight;
        this.landscapeMarginLeft = landscapeMarginLeft;
        this.landscapeMarginRight = landscapeMarginRight;

        // For example, 60 and 40 sum to 100, so both become 6.67, while 49.9 and 50 are kept. Only
        // the offending orientation is reset.
        if (this.portraitMarginLeft + this.portraitMarginRight >= 100) {
            this.portraitMarginLeft = 6.67f;
            this.portraitMarginRight = 6.67f;
        }
        if (this.landscapeMarginLeft + this.landscapeMarginRight >= 100) {
            this.landscapeMarginLeft = 6.67f;
            this.landscapeMarginRight = 6.67f;
        }
    }

    public final int getDuration() {
        return duration;
    }

    public final int getDelay() {
        return delay;
    }

    public final String getDescription() {
        return description;
    }

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final Rect getTargetRect() {
        return targetRect;
    }

    public final void setTargetRect(Rect targetRect) {
        this.targetRect = targetRect;
    }

    public final List<MaskedLayerModel> getMaskedLayers() {
        return maskedLayers;
    }

    public final void setMaskedLayers(List<MaskedLayerModel> maskedLayers) {
        this.maskedLayers = maskedLayers;
    }

    public final double getPortraitMarginLeft() {
        return portraitMarginLeft;
    }

    public final double getPortraitMarginRight() {
        return portraitMarginRight;
    }

    public final double getLandscapeMarginLeft() {
        return landscapeMarginLeft;
    }

    public final double getLandscapeMarginRight() {
        return landscapeMarginRight;
    }
}
