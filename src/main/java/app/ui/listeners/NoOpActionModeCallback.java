/*
 * Action-mode callback that vetoes every action mode: onCreateActionMode returns false, which
 * cancels the mode before any menu shows, so text selection gets no cut, copy or paste toolbar;
 * TextViewUtils.setSelectionMenuEnabled installs it.
 */
package app.ui.listeners;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class NoOpActionModeCallback implements ActionMode.Callback {
    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return false;
    }
}
