/*
 * Binds a fixed position to a long-click listener and returns the callback's boolean unchanged, so
 * the callback decides whether Android treats the long click as consumed.
 */
package app.listeners;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {

    public interface LongClickCallback {
        boolean onItemLongClick(int i);
    }

    final LongClickCallback callback;
    final int position;

    public PositionLongClickListener(LongClickCallback callback, int position2) {
        this.callback = callback;
        this.position = position2;
    }

    public final boolean onLongClick(View view) {
        return this.callback.onItemLongClick(this.position);
    }
}
