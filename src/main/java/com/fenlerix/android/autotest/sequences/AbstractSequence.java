/*
 * Runs a list of actions one after another as a single action and listens to each so its
 * completion starts the next. After the last action it wraps to the first and counts a loop,
 * finishing once loopIndex reaches loopCount. Messages go to whichever action is running.
 */
package com.fenlerix.android.autotest.sequences;

import android.os.Message;

import com.fenlerix.android.autotest.actions.AbstractAction;
import com.fenlerix.android.autotest.actions.AbstractAction$ActionListener;

import java.util.Vector;

abstract public class AbstractSequence extends AbstractAction implements AbstractAction$ActionListener {
    protected int loopIndex;
    protected Vector<AbstractAction> actions = new Vector<>();
    protected AbstractAction currentAction;
    /**
     * Stays 0 unless set; with 0, start reports finishing without running any action.
     */
    protected int loopCount;

    public final void setSingleLoop() {
        this.loopCount = 1;
    }

    @Override
    public final void start(AbstractAction$ActionListener actionListener) {
        // An empty sequence returns before super.start, so it neither runs nor reports finishing.
        if (this.actions.isEmpty()) {
            return;
        }
        super.start(actionListener);
        this.loopIndex = 0;
        this.currentAction = this.actions.get(0);
        runCurrentAction();
    }

    private void runCurrentAction() {
        if (this.currentAction != null && this.loopIndex < this.loopCount) {
            this.currentAction.start(this);
        } else {
            this.handlerAction.onFinished();
        }
    }

    @Override
    public final void onActionCompleted() {
        // Example with 4 actions and loopCount 1: after the fourth completes the index wraps to 0,
        // loopIndex becomes 1, and runCurrentAction finishes instead of restarting.
        int actionIndex = this.actions.indexOf(this.currentAction) + 1;
        if (actionIndex >= this.actions.size()) {
            actionIndex = 0;
            ++this.loopIndex;
        }
        this.currentAction = this.actions.get(actionIndex);
        runCurrentAction();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (this.currentAction == null || this.loopIndex >= this.loopCount) {
            return super.handleMessage(msg);
        } else {
            return currentAction.handleMessage(msg);
        }
    }

}
