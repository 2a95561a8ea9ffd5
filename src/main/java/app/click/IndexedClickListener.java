/*
 * Click listener that remembers an index and, on click, casts its target to
 * ZoomControlsBindingImpl and dispatches that index. Any other ClickTarget implementation throws
 * ClassCastException on click, since ClickTarget itself declares no methods.
 */
package app.click;

import android.view.View;

import zoom.ZoomControlsBindingImpl;

public final class IndexedClickListener implements View.OnClickListener {
    final ClickTarget target;
    final int index;

    public IndexedClickListener(ClickTarget target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        ClickTarget clickTarget = this.target;
        int clickedIndex = this.index;
        ((ZoomControlsBindingImpl) clickTarget).dispatchAction(clickedIndex);
    }

    public interface ClickTarget {
    }
}
