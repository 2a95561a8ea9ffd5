/*
 * Chains a connection, a nested drive sequence, a disconnection and a wait; because a sequence is
 * itself an action, the nested one is started with this sequence as its listener, like any other
 * step.
 */
package com.fenlerix.android.autotest.sequences;

import com.fenlerix.android.autotest.ActionEnum;
import com.fenlerix.android.autotest.SequenceEnum;
import com.fenlerix.android.autotest.actions.ConnectionAction;

public class GlobalSequence extends AbstractSequence {
    private ConnectionAction connectionAction;
    private DriveSequence driveSequence;
    public GlobalSequence() {
        this.connectionAction = (ConnectionAction)ActionEnum.CONNECTION.create();
        this.actions.add(connectionAction);
        this.driveSequence = (DriveSequence)SequenceEnum.DRIVE.create();
        this.actions.add(driveSequence);
        this.actions.add(ActionEnum.DISCONNECTION.create());
        this.actions.add(ActionEnum.WAIT.create());
    }
}
