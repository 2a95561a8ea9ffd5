/*
 * Wraps a drawable that is built only when first needed and can be discarded to be built again.
 * Drawing, size and opacity queries all go through the lazily built delegate. Alpha, colour
 * filter, bounds and visibility are also recorded on the wrapper, so a newly built delegate
 * receives them. invalidateDelegate drops the delegate and schedules a redraw on the main thread.
 */
package com.fenlerix.navigation.services.icons;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.utils.Func;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DelayedGuidanceIconDrawable extends Drawable {

    private Func<Drawable> supplier;
    private Drawable drawable;
    /**
     * -1 means no alpha has been set yet, and delegate() then skips applying it, since real alpha
     * values run from 0 to 255.
     */
    private int alpha = -1;
    private ColorFilter colorFilter;

    public DelayedGuidanceIconDrawable(Func<Drawable> supplier) {
        this.supplier = supplier;
    }

    private Drawable delegate() {
        if (drawable == null) {
            // The supplier must return a non-null drawable, because the lines below call methods
            // on it.
            drawable = supplier.execute();
            // Copies the state recorded on the wrapper before creation or since the last
            // invalidation, so a rebuilt delegate looks like the one it replaces.
            drawable.setBounds(super.getBounds());
            drawable.setVisible(super.isVisible(), false);
            if (alpha >= 0) drawable.setAlpha(alpha);
            if (colorFilter != null) drawable.setColorFilter(colorFilter);
        }
        return drawable;
    }

    public void invalidateDelegate() {
        // invalidate the delegate
        drawable = null;
        // invalidate the drawable view
        AndroidSchedulers.mainThread().scheduleDirect(this::invalidateSelf);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        delegate().draw(canvas);
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate().getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate().getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return delegate().getOpacity();
    }

    @Override
    public void setAlpha(int i) {
        alpha = i;
        // Like the bounds and colour filter setters, this builds the delegate first if none
        // exists.
        delegate().setAlpha(i);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // super is updated first, so if delegate() builds a new drawable here, it copies the new
        // bounds.
        super.setBounds(left, top, right, bottom);
        delegate().setBounds(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        delegate().setColorFilter(colorFilter);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        delegate().setBounds(bounds);
    }

}
