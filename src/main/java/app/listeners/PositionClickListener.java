/*
 * Binds a fixed position to a click listener, so each click reports the stored position to the
 * callback, whichever view was clicked.
 */
package app.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int i);
    }

    final ClickCallback callback;
    final int position;

    public PositionClickListener(ClickCallback callback, int position2) {
        this.callback = callback;
        this.position = position2;
    }

    public final void onClick(View view) {
        this.callback.onItemClick(this.position);
    }
}
