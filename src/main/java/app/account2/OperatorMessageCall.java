/*
 * Packages a callback, a message argument and an operator as a Runnable; run invokes
 * onOperatorMessage on the callback.
 */
package app.account2;

import com.fenlerix.android.webservice.InitializationCallback;
import com.fenlerix.android.webservice.WSOperatorHelper;

public final class OperatorMessageCall implements Runnable {
	public final InitializationCallback operations;

	public final String argument;

	public final WSOperatorHelper.Operator operator;

	public OperatorMessageCall(InitializationCallback operations, String argument, WSOperatorHelper.Operator o) {
		super();
		this.operations = operations;
		this.argument = argument;
		this.operator = o;
	}

	@Override
	public final void run() {
		operations.onOperatorMessage();
	}
}
