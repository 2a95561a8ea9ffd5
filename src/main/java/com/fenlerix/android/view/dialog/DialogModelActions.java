package com.fenlerix.android.view.dialog;

import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogModelListener;
import com.fenlerix.utils.Action;
import com.fenlerix.utils.VoidAction;

import java.util.EnumMap;
import java.util.Map;

/**
 * The listener DefaultDialogBuilder puts on the model it creates: runs the builder's action for
 * each result on the model, the cancel action on CANCELLED, then the dismiss action after any
 * result (the model closes on a result).
 */
final class DialogModelActions implements DialogModelListener {

    private final DialogModel model;
    private final Map<DialogModelResult, Action<DialogModel>> resultActions = new EnumMap<>(DialogModelResult.class);
    private VoidAction cancelAction;
    private VoidAction dismissAction;

    DialogModelActions(DialogModel model) {
        this.model = model;
    }

    /**
     * A null action is skipped; a later action for the same result replaces the earlier one.
     */
    void setResultAction(DialogModelResult result, Action<DialogModel> action) {
        if (action != null) {
            resultActions.put(result, action);
        }
    }

    void setCancelAction(VoidAction cancelAction) {
        this.cancelAction = cancelAction;
    }

    void setDismissAction(VoidAction dismissAction) {
        this.dismissAction = dismissAction;
    }

    /**
     * The builder skips attaching a listener that has nothing to run.
     */
    boolean hasActions() {
        return !resultActions.isEmpty() || cancelAction != null || dismissAction != null;
    }

    @Override
    public void onDialogResult(DialogModelResult result) {
        Action<DialogModel> action = resultActions.get(result);
        if (action != null) {
            action.execute(model);
        }
        if (result == DialogModelResult.CANCELLED && cancelAction != null) {
            cancelAction.execute();
        }
        if (dismissAction != null) {
            dismissAction.execute();
        }
    }

    /**
     * The show callback: nothing to run.
     */
    @Override
    public void onDialogDismissed() {
    }
}
