/*
 * Draws a bitmap filling an oval or rounded rectangle, with an optional stroked border, fitted
 * into the drawable's bounds according to an ImageView scale type. A BitmapShader on the fill
 * paint supplies the pixels. updateMatrix turns the current bounds, scale type and border width
 * into the shader's local matrix and into the rectangles that fill and border are drawn on. Bounds
 * changes and scale type changes trigger that recomputation, and draw only reads the cached
 * rectangles. The static wrap helper converts other drawables, including every layer of a
 * LayerDrawable, into instances of this class.
 */
package com.fenlerix.android.view;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Matrix.ScaleToFit;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView.ScaleType;

import log.LogDelegate;

/**
 * A drawable that draws a bitmap with a border around the image.
 * The image can be scaled and positioned in the bounds of the view canvas.
 * The shape can be an oval or rectangle depending on the Oval property.
 */
public final class ShapedBitmapDrawable extends Drawable {

    public final static int ZERO_VALUE = 0;

    /**
     * Drawable bounds as last received in onBoundsChange; the area every scale type fits into.
     */
    private final RectF viewBounds = new RectF();
    /**
     * Rectangle the image fill is drawn in; copied from strokeBounds at the end of each
     * updateMatrix.
     */
    private final RectF drawBounds = new RectF();
    /**
     * The bitmap's own rectangle from the origin, the source rectangle of every matrix mapping.
     */
    private final RectF imageBounds = new RectF();
    /**
     * Rectangle the border stroke is centered on, inset by half the border width so the outer half
     * of the stroke ends at the edge of the fitted area.
     */
    private final RectF strokeBounds = new RectF();
    private final Paint fillPaint;
    private final Paint strokePaint;
    private final BitmapShader shader;
    private final Matrix imageMatrix = new Matrix();
    private float cornerRadius = 0.0f;
    private boolean oval = false;
    private float borderWidth = 0.0f;
    /**
     * Defaults to black; read at construction, on state changes and in isStateful.
     */
    private ColorStateList borderColor = ColorStateList.valueOf(Color.BLACK);
    private final int intrinsicWidth;
    private final int intrinsicHeight;
    /**
     * Also used by setScaleType when given null.
     */
    private ScaleType scaleType = ScaleType.FIT_CENTER;


    /**
     * Creates a new instance.
     * @param bitmap a bitmap to be drawn
     */
    public ShapedBitmapDrawable(final Bitmap bitmap) {
        intrinsicWidth = bitmap.getWidth();
        intrinsicHeight = bitmap.getHeight();
        imageBounds.set(
                ZERO_VALUE,
                ZERO_VALUE,
                intrinsicWidth,
                intrinsicHeight
        );
        // CLAMP repeats the bitmap's edge pixels, so any part of the shape outside the mapped
        // image shows stretched edge colors rather than tiles.
        shader = new BitmapShader(
                bitmap,
                TileMode.CLAMP,
                TileMode.CLAMP
        );
        // The matrix is still identity here; it only becomes meaningful after the first bounds
        // change runs updateMatrix.
        shader.setLocalMatrix(imageMatrix);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setShader(shader);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(borderColor.getColorForState(getState(), Color.BLACK));
        strokePaint.setStrokeWidth(borderWidth);
    }

    /**
     * Wraps existing drawable with {@link ShapedBitmapDrawable}.
     * @param drawable drawable to be wrapped
     * @return wrapper or original drawable
     */
    public static Drawable wrap(Drawable drawable) {
        // Null and drawables that are already of this class come back unchanged, so wrapping twice
        // does nothing extra.
        if (drawable == null || drawable instanceof ShapedBitmapDrawable) {
            return drawable;
        }

        // handle layers recursively
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            for (int i = 0, count = layerDrawable.getNumberOfLayers(); i < count; ++i) {
                Drawable layerDrawableItem = layerDrawable.getDrawable(i);
                // Each layer is replaced in place under its id, and nested layer drawables
                // recurse; the same LayerDrawable is returned.
                layerDrawable.setDrawableByLayerId(layerDrawable.getId(i), wrap(layerDrawableItem));
            }
            return layerDrawable;
        }

        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        } else {
            Canvas canvas;
            // A drawable without an intrinsic size reports -1, so both sides are clamped to at
            // least 1 pixel to give createBitmap a positive size.
            int intrinsicWidth = Math.max(drawable.getIntrinsicWidth(), 1);
            int intrinsicHeight = Math.max(drawable.getIntrinsicHeight(), 1);
            try {
                // Rasterizes the drawable once at its intrinsic size; any exception leaves bitmap
                // null and falls through to the original drawable.
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
        }

        if (bitmap != null) {
            return new ShapedBitmapDrawable(bitmap);
        }

        LogDelegate.INSTANCE.trace("Failed to create bitmap from drawable!");

        return drawable;
    }

    /**
     * Recomputes strokeBounds, drawBounds and the shader matrix from viewBounds, imageBounds,
     * scaleType and borderWidth; called from onBoundsChange and setScaleType.
     */
    private void updateMatrix() {
        switch (scaleType) {
            case FIT_START:
                strokeBounds.set(imageBounds);
                // This first mapping only finds where an aspect-preserving fit would place the
                // image; the matrix is rebuilt below.
                imageMatrix.setRectToRect(imageBounds, viewBounds, ScaleToFit.START);
                imageMatrix.mapRect(strokeBounds);
                strokeBounds.inset(borderWidth / 2, borderWidth / 2);
                // Example for a 100x50 bitmap, a 200x200 view and border 4 under FIT_CENTER: the
                // fit gives (0,50,200,150), the inset gives (2,52,198,148), and the image is
                // stretched onto that 196x96 rectangle.
                imageMatrix.setRectToRect(imageBounds, strokeBounds, ScaleToFit.FILL);
                break;
            // Covers FIT_CENTER and MATRIX, the scale types not named by other cases.
            default:
                strokeBounds.set(imageBounds);
                imageMatrix.setRectToRect(imageBounds, viewBounds, ScaleToFit.CENTER);
                imageMatrix.mapRect(strokeBounds);
                strokeBounds.inset(borderWidth / 2, borderWidth / 2);
                imageMatrix.setRectToRect(imageBounds, strokeBounds, ScaleToFit.FILL);
                break;
            case FIT_END:
                strokeBounds.set(imageBounds);
                imageMatrix.setRectToRect(imageBounds, viewBounds, ScaleToFit.END);
                imageMatrix.mapRect(strokeBounds);
                strokeBounds.inset(borderWidth / 2, borderWidth / 2);
                imageMatrix.setRectToRect(imageBounds, strokeBounds, ScaleToFit.FILL);
                break;
            case FIT_XY:
                strokeBounds.set(viewBounds);
                strokeBounds.inset(borderWidth / 2, borderWidth / 2);
                // Resets to identity before mapping the bitmap onto the whole inset view
                // rectangle, ignoring aspect ratio.
                imageMatrix.set(null);
                imageMatrix.setRectToRect(imageBounds, strokeBounds, ScaleToFit.FILL);
                break;
            case CENTER:
                strokeBounds.set(viewBounds);
                strokeBounds.inset(borderWidth / 2, borderWidth / 2);
                // Center bitmap in view, no scaling.
                imageMatrix.set(null);
                // No scaling; the offset is rounded half the free space. Example: inset rect
                // 196x196 and bitmap 100x50 give (int)(48.5)=48 and (int)(73.5)=73.
                imageMatrix.setTranslate((int) ((strokeBounds.width() - intrinsicWidth) * 0.5f + 0.5f), (int) ((strokeBounds.height() - intrinsicHeight) * 0.5f + 0.5f));
                break;
            case CENTER_CROP:
                strokeBounds.set(viewBounds);
                strokeBounds.inset(borderWidth / 2, borderWidth / 2);
                imageMatrix.set(null);

                float scale;
                float dx = 0;
                float dy = 0;

                // Compares aspect ratios by cross-multiplying; true means the image is relatively
                // wider, so height decides the scale and the sides are cropped.
                if (intrinsicWidth * strokeBounds.height() > strokeBounds.width() * intrinsicHeight) {
                    // Example: bitmap 100x50 into 196x196 gives scale 3.92, a 392-wide image and
                    // dx -98, so 98 pixels are cut from each side.
                    scale = strokeBounds.height() / intrinsicHeight;
                    dx = (strokeBounds.width() - intrinsicWidth * scale) * 0.5f;
                } else {
                    scale = strokeBounds.width() / intrinsicWidth;
                    dy = (strokeBounds.height() - intrinsicHeight * scale) * 0.5f;
                }

                imageMatrix.setScale(scale, scale);
                // The centering offset is rounded, then shifted by half the border so the image
                // starts inside the inset rectangle.
                imageMatrix.postTranslate(
                        (int) (dx + 0.5f) + borderWidth / 2,
                        (int) (dy + 0.5f) + borderWidth / 2);

                break;
            case CENTER_INSIDE:
                imageMatrix.set(null);

                float mScale;
                float mDx;
                float mDy;

                // CENTER_INSIDE never enlarges: scale stays 1 when the bitmap already fits,
                // otherwise the smaller ratio shrinks it to fit.
                if (intrinsicWidth <= viewBounds.width() && intrinsicHeight <= viewBounds.height()) {
                    mScale = 1.0f;
                } else {
                    mScale = Math.min(viewBounds.width() / intrinsicWidth, viewBounds.height() / intrinsicHeight);
                }

                // Example: bitmap 400x100 into 200x200 gives scale 0.5, a 200x50 image, mDx 0 and
                // mDy (int)(75.5)=75.
                mDx = (int) ((viewBounds.width() - intrinsicWidth * mScale) * 0.5f + 0.5f);
                mDy = (int) ((viewBounds.height() - intrinsicHeight * mScale) * 0.5f + 0.5f);

                imageMatrix.setScale(mScale, mScale);
                imageMatrix.postTranslate(mDx, mDy);
                strokeBounds.set(imageBounds);
                imageMatrix.mapRect(strokeBounds);
                strokeBounds.inset(borderWidth / 2, borderWidth / 2);
                imageMatrix.setRectToRect(imageBounds, strokeBounds, ScaleToFit.FILL);
                break;
        }
        // Fill and stroke share one rectangle, so the border's inner half overlaps the image edge.
        drawBounds.set(strokeBounds);
        // Re-applies the mutated matrix so the shader draws with the new mapping.
        shader.setLocalMatrix(imageMatrix);
    }

    public ShapedBitmapDrawable setBorderColor(ColorStateList value) {
        // Null gives a transparent border, which is still stroked with the current width.
        borderColor = value == null ? ColorStateList.valueOf(Color.TRANSPARENT) : value;
        strokePaint.setColor(borderColor.getColorForState(getState(), Color.BLACK));
        return this;
    }

    public ShapedBitmapDrawable setBorderWidth(float value) {
        borderWidth = value;
        // Only the paint updates here; the half-width inset of strokeBounds changes on the next
        // updateMatrix, run by a bounds or scale type change.
        strokePaint.setStrokeWidth(borderWidth);
        return this;
    }

    @Override
    public void draw(final Canvas canvas) {
        // The fill is drawn before the stroke so the border paints over the image's outer edge.
        if (oval){
            if (borderWidth > 0) {
                canvas.drawOval(drawBounds, fillPaint);
                canvas.drawOval(strokeBounds, strokePaint);
            } else {
                canvas.drawOval(drawBounds, fillPaint);
            }
        } else {
            if (borderWidth > 0) {
                canvas.drawRoundRect(drawBounds, Math.max(cornerRadius, 0), Math.max(cornerRadius, 0), fillPaint);
                canvas.drawRoundRect(strokeBounds, cornerRadius, cornerRadius, strokePaint);
            } else {
                canvas.drawRoundRect(drawBounds, cornerRadius, cornerRadius, fillPaint);
            }
        }
    }

    public ShapedBitmapDrawable setScaleType(final ScaleType scaleType) {
        // Null falls back to FIT_CENTER, and an unchanged value skips the recomputation.
        final ScaleType value = scaleType == null ? ScaleType.FIT_CENTER : scaleType;
        if (this.scaleType != value) {
            this.scaleType = value;
            updateMatrix();
        }
        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Copies the new bounds before updateMatrix, which reads viewBounds.
        viewBounds.set(bounds);
        updateMatrix();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Falls back to 0, fully transparent, when no state in the list matches; returning true
        // tells the framework to redraw.
        int color = borderColor.getColorForState(state, ZERO_VALUE);
        if (strokePaint.getColor() != color) {
            strokePaint.setColor(color);
            return true;
        }
        return super.onStateChange(state);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha, color filter, dither and filtering apply only to fillPaint, so the border keeps
        // its own color and opacity.
        fillPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void setDither(boolean dither) {
        fillPaint.setDither(dither);
        invalidateSelf();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        fillPaint.setFilterBitmap(filter);
        invalidateSelf();
    }

    public ShapedBitmapDrawable setCornerRadius(float value) {
        // Like setOval, only read in draw, so it takes effect on the next draw.
        cornerRadius = value;
        return this;
    }

    public ShapedBitmapDrawable setOval(boolean value) {
        oval = value;
        return this;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the pixels outside the oval or rounded corners are left
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Stateful only when the border color list has per-state colors, which is what lets
        // onStateChange be called.
        return borderColor.isStateful();
    }
}
