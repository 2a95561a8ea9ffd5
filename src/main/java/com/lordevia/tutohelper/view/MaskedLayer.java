/*
 * Draws a translucent rectangle over the whole view with shaped holes in it: shapes added with CUT
 * are removed from the painted area and shapes added with FILL are put back. Each add method turns
 * a Rect into a Path and passes it to addPathMask, which files it in one of two lists and redraws.
 * onDraw applies all cuts before all fills, then paints the rectangle through the resulting clip.
 * clearMasks empties both lists so a new set of shapes can be given.
 */
package com.lordevia.tutohelper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class MaskedLayer extends View
{

    private Paint maskPaint;

    /**
     * Paths are stored as given, not copied, so later changes a caller makes to a path show on the
     * next draw.
     */
    private ArrayList<Path> cutPaths;
    private ArrayList<Path> fillPaths;

    public MaskedLayer(Context context) {
        this(context, null);
    }

    public MaskedLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskedLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if(!this.isHardwareAccelerated())
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        this.maskPaint = new Paint();
        this.maskPaint.setColor(0xF0191921);


        cutPaths = new ArrayList<>();
        fillPaths = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Les zones CUT sont exclues du masque, les zones FILL y sont réintégrées
        for (Path path : cutPaths)
            canvas.clipPath(path, Region.Op.DIFFERENCE);

        // Fills are applied after cuts, so a FILL shape that overlaps a CUT shape is painted
        // again.
        for(Path path : fillPaths)
            canvas.clipPath(path, Region.Op.UNION);

        canvas.drawRect(0,0,canvas.getWidth(), canvas.getHeight(),maskPaint);
    }


    public final void setMaskColor(int color)
    {
        this.maskPaint.setColor(color);

        this.invalidate();
        this.requestLayout();
    }


    public final void addRectMask(Rect rect, MaskOption opt)
    {
        Path path = new Path();
        path.addRect(new RectF(rect), Path.Direction.CCW);

        addPathMask(path, opt);
    }

    public final void addRoundRectMask(Rect rect, float[] radii, MaskOption opt)
    {
        Path path = new Path();
        path.addRoundRect(new RectF(rect), radii, Path.Direction.CCW);

        addPathMask(path, opt);
    }

    public final void addOvalMask(Rect rect, MaskOption opt)
    {
        Path path = new Path();
        path.addOval(new RectF(rect), Path.Direction.CCW);

        addPathMask(path, opt);
    }

    public final void addCircleMask(Rect rect, MaskOption opt)
    {
        Path path = new Path();
        // The radius is half the shorter side, by shift: a 200x100 rect gives a circle of radius
        // 50 centred on the rect's exact centre, so the circle stays inside the rect.
        path.addCircle(rect.exactCenterX(), rect.exactCenterY(), Math.min(rect.width(), rect.height())>>1 , Path.Direction.CCW);

        addPathMask(path, opt);
    }



    public final void addPathMask(Path path, MaskOption opt)
    {
        switch (opt)
        {
            case CUT:
                cutPaths.add(path);
                break;
            case FILL:
                fillPaths.add(path);
                break;
        }

        this.invalidate();
        this.requestLayout();
    }


    public final void clearMasks()
    {
        cutPaths.clear();
        fillPaths.clear();

        this.invalidate();
        this.requestLayout();
    }


    public enum MaskForm {

        RECT,
        ROUNDEDRECT,
        OVALE,
        CIRCLE,
        PATH

    }

    public enum MaskOption
    {
        CUT,
        FILL
    }

}
