/*
 * Builds a four-step sequence: start a session, drive, stop the session, then wait; the start
 * action is also kept in a field as its concrete type.
 */
package com.fenlerix.android.autotest.sequences;

import com.fenlerix.android.autotest.ActionEnum;
import com.fenlerix.android.autotest.actions.StartSessionAction;

public class DriveSequence extends AbstractSequence {
    StartSessionAction startSessionAction;

    public DriveSequence() {
        this.startSessionAction = (StartSessionAction)ActionEnum.START_SESSION.create();
        this.actions.add(startSessionAction);
        this.actions.add(ActionEnum.DRIVE.create());
        this.actions.add(ActionEnum.STOP_SESSION.create());
        this.actions.add(ActionEnum.WAIT.create());
    }
}
