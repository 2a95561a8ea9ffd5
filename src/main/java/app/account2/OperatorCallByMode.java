/*
 * Wraps a callback, an operator and an integer mode in a Runnable whose run reports the operator
 * as ready.
 */
package app.account2;

import com.fenlerix.android.webservice.InitializationCallback;
import com.fenlerix.android.webservice.WSOperatorHelper;

public final class OperatorCallByMode implements Runnable {
	public final InitializationCallback operations;

	public final int mode;
	public final WSOperatorHelper.Operator operator;

	public OperatorCallByMode(InitializationCallback operations, WSOperatorHelper.Operator o, int mode) {
		super();
		this.mode = mode;
		this.operations = operations;
		this.operator = o;
	}

	@Override
	public final void run() {
		// Mode 0 and every other mode reach the same onOperatorReady call.
		switch (mode) {
		case 0:
			operations.onOperatorReady();
			break;
		default:
			operations.onOperatorReady();
			break;
		}
	}
}
