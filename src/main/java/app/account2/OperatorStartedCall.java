/*
 * Packages a callback and its operator as a Runnable, so the started notification can be executed
 * later.
 */
package app.account2;

import com.fenlerix.android.webservice.InitializationCallback;
import com.fenlerix.android.webservice.WSOperatorHelper;

public final class OperatorStartedCall implements Runnable
{
	public final InitializationCallback		operations;
	public final WSOperatorHelper.Operator	operator;

	public OperatorStartedCall(InitializationCallback operations, WSOperatorHelper.Operator o) {
		super();
		this.operations = operations;
		this.operator = o;
	}

	@Override
	public final void run() {
		operations.onOperatorStarted();
	}
}
