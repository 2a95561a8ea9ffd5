/*
 * Draws the parts of an indicator, one renderer per visual part, at a shared position. The
 * constructor builds one anti-aliased fill Paint and passes that same instance, along with the
 * settings, to all ten renderers. setOffset stores x, y and z, and every later draw call forwards
 * them, so it has to run first for non-zero offsets to apply. The parts are drawn in whatever
 * order the caller invokes the draw methods.
 */
package app.painter;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.indicator.IndicatorData;
import app.settings.Settings2;
import app.renderers.FillRenderer;
import app.renderers.TitleRenderer;
import app.renderers.DividerRenderer;
import app.renderers.RingRenderer;
import app.renderers.CornerRenderer;
import app.renderers.BorderRenderer;
import app.renderers.IconRenderer;
import app.renderers.LabelRenderer;
import app.renderers.BadgeRenderer;
import app.renderers.ShadowRenderer;

public final class ShapeRenderer {
    private FillRenderer fillRenderer;
    private TitleRenderer titleRenderer;
    private BorderRenderer borderRenderer;
    private IconRenderer iconRenderer;
    private BadgeRenderer badgeRenderer;
    private DividerRenderer dividerRenderer;
    private LabelRenderer labelRenderer;
    private CornerRenderer cornerRenderer;
    private RingRenderer ringRenderer;
    private ShadowRenderer shadowRenderer;
    /**
     * All three offsets start at zero and change only through setOffset.
     */
    private int offsetX;
    private int offsetY;
    private int offsetZ;

    public ShapeRenderer(Settings2 config) {
        Paint basePaint = new Paint();
        basePaint.setStyle(Paint.Style.FILL);
        basePaint.setAntiAlias(true);

        fillRenderer = new FillRenderer(basePaint, config);
        titleRenderer = new TitleRenderer(basePaint, config);
        borderRenderer = new BorderRenderer(basePaint, config);
        shadowRenderer = new ShadowRenderer(basePaint, config);
        iconRenderer = new IconRenderer(basePaint, config);
        ringRenderer = new RingRenderer(basePaint, config);
        badgeRenderer = new BadgeRenderer(basePaint, config);
        dividerRenderer = new DividerRenderer(basePaint, config);
        labelRenderer = new LabelRenderer(basePaint, config);
        cornerRenderer = new CornerRenderer(basePaint, config);
    }

    /**
     * Unlike the other draw methods, this takes a fill flag instead of indicator data and passes
     * it between offsetX and offsetY.
     */
    public final void drawFill(Canvas c, boolean fill) {
        if (titleRenderer != null) fillRenderer.draw(c, offsetX, fill, offsetY, offsetZ);
    }

    public final void drawTitle(Canvas c, IndicatorData req) {
        if (titleRenderer != null) titleRenderer.draw(c, req, offsetX, offsetY, offsetZ);
    }

    public final void drawDivider(Canvas c, IndicatorData req) {
        // The divider, icon, badge and shadow renderers get only offsetY and offsetZ; offsetX is
        // not passed to them.
        if (dividerRenderer != null) dividerRenderer.draw(c, req, offsetY, offsetZ);
    }

    public final void drawRing(Canvas c, IndicatorData req) {
        if (ringRenderer != null) ringRenderer.draw(c, req, offsetX, offsetY, offsetZ);
    }

    public final void drawBorder(Canvas c, IndicatorData req) {
        if (borderRenderer != null) borderRenderer.draw(c, req, offsetX, offsetY, offsetZ);
    }

    public final void drawCorner(Canvas c, IndicatorData req) {
        if (cornerRenderer != null) cornerRenderer.draw(c, req, offsetX, offsetY, offsetZ);
    }

    public final void drawIcon(Canvas c, IndicatorData req) {
        if (iconRenderer != null) iconRenderer.draw(c, req, offsetY, offsetZ);
    }

    public final void drawLabel(Canvas c, IndicatorData req) {
        if (labelRenderer != null) labelRenderer.draw(c, req, offsetX, offsetY, offsetZ);
    }

    public final void drawBadge(Canvas c, IndicatorData req) {
        if (badgeRenderer != null) badgeRenderer.draw(c, req, offsetY, offsetZ);
    }

    public final void drawShadow(Canvas c, IndicatorData req) {
        if (shadowRenderer != null) shadowRenderer.draw(c, req, offsetY, offsetZ);
    }

    /**
     * The values stay in place until the next call, so one setOffset covers any number of draw
     * calls.
     */
    public final void setOffset(int x, int y, int z) {
        offsetX = x;
        offsetY = y;
        offsetZ = z;
    }
}
