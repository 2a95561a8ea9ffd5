/*
 * Almost every overridden method resolves the delegate first, so the factory runs on the first
 * measure, bounds, draw, alpha, filter or opacity call. Bounds are stored on the wrapper as well
 * as forwarded, so a delegate built later starts with the current bounds. resetDelegate drops the
 * delegate and invalidates, so the next draw calls the factory again and picks up whatever it now
 * returns. The factory is kept for the drawable's whole life and may run many times.
 */
package com.lordevia.android.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fenlerix.utils.Func;

/**
 * A drawable wrapper whose calls delegate to a drawable created lazily on first use.
 */
public class DelayedGuidanceIconDrawable extends Drawable {

    private Drawable drawable;
    private Func<Drawable> drawableFactory;

    public DelayedGuidanceIconDrawable(Func<Drawable> drawableCreator) {
        this.drawableFactory = drawableCreator;
    }


    private Drawable resolveDelegate() {
        if (drawable == null) {
            // The factory must return a non-null drawable; a null result throws
            // NullPointerException on the next line.
            drawable = drawableFactory.execute();
            // keep properties forwarded to this as to the delegate.
            drawable.setBounds(super.getBounds());
            drawable.setVisible(super.isVisible(), false);
        }
        return drawable;
    }

    @Override
    public int getIntrinsicWidth() {
        return resolveDelegate().getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return resolveDelegate().getIntrinsicHeight();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The superclass keeps the bounds, so resolveDelegate can apply them to a delegate that is
        // rebuilt after a reset.
        super.setBounds(left, top, right, bottom);
        resolveDelegate().setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        resolveDelegate().setBounds(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        resolveDelegate().draw(canvas);
    }

    public final void resetDelegate() {
        // invalidateSelf asks the host view to redraw, and that draw builds a fresh delegate
        // through the factory.
        drawable = null;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        resolveDelegate().setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        resolveDelegate().setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return resolveDelegate().getOpacity();
    }
}
