/*
 * Stateless shared long-click listener; returning true marks each long press handled, so the view
 * runs no default long-press behaviour.
 */
package app.ui.listeners;

import android.view.View;

public final class ConsumingLongClickListener implements View.OnLongClickListener {
    public static final ConsumingLongClickListener instance = new ConsumingLongClickListener();

    private ConsumingLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
