/*
 * Stands in for a drawable that is built on demand: the first call that needs it runs the loader,
 * and each Drawable call is then forwarded to the result. reset drops the built drawable and
 * schedules an invalidate, so the next draw loads it afresh.
 */
package app.instructions;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;


import asset.copy.ActionTask;

import tasks.TaskRunner;

public final class LazyDrawable extends Drawable {
    private Drawable drawable;
    private ActionTask<Drawable> loader;

    public LazyDrawable(ActionTask<Drawable> loader) {
        this.loader = loader;
    }

    /**
     * Any forwarded call, even setAlpha or setColorFilter, triggers the load. The new delegate
     * receives only the current bounds and visibility, copied from this wrapper.
     */
    private Drawable getDelegate() {
        if (this.drawable == null) {
            Drawable execute = this.loader.execute();
            this.drawable = execute;
            execute.setBounds(getBounds());
            this.drawable.setVisible(isVisible(), false);
        }
        return this.drawable;
    }

    public final void reset() {
        this.drawable = null;
        // Invalidation is posted through TaskRunner rather than called inline. It is what prompts
        // the redraw that reloads the delegate.
        TaskRunner.getInstance().post(this::invalidateSelf);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        getDelegate().draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return getDelegate().getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return getDelegate().getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return getDelegate().getOpacity();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        getDelegate().setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(int left, int top, int right, int bottom) {
        // super.setBounds runs first so that, if this call triggers the load, getBounds already
        // holds the new bounds that get copied onto the delegate.
        super.setBounds(left, top, right, bottom);
        getDelegate().setBounds(left, top, right, bottom);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        getDelegate().setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setBounds(Rect rect) {
        super.setBounds(rect);
        getDelegate().setBounds(rect);
    }
}
