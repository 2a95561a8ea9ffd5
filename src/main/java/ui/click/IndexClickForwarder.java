/*
 * Each instance binds one fixed index; a click ignores the clicked view and passes only that
 * index, so one callback can tell apart views given different forwarders.
 */
package ui.click;

import android.view.View;

/**
 * Delegates a click to a {@link IndexClickForwarder.IndexClickCallback} with parameterized
 * object index.
 */
public final class IndexClickForwarder implements View.OnClickListener {
    final IndexClickCallback listener;
    final int index;

    public IndexClickForwarder(IndexClickCallback listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        listener.onIndexClicked(index);
    }

    public interface IndexClickCallback {
        void onIndexClicked(int index);
    }
}
