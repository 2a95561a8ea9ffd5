/*
 * A second Runnable that holds a callback and an operator and reports readiness through
 * onOperatorReady when run.
 */
package app.account2;

import com.fenlerix.android.webservice.InitializationCallback;
import com.fenlerix.android.webservice.WSOperatorHelper;

public final class OperatorReadyCallAlt implements Runnable {
    public final InitializationCallback operations;
    public final WSOperatorHelper.Operator operator;

    public OperatorReadyCallAlt(InitializationCallback operations, WSOperatorHelper.Operator o) {
        super();
        this.operations = operations;
        this.operator = o;
    }

    @Override
    public final void run() {
        operations.onOperatorReady();
    }
}
