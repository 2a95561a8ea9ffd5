/*
 * Holds a shared five-second Duration2 timeout constant for dialogs.
 */
package dialog;

import app.measure.Duration2;

public final class DialogDefaults {
	public static final Duration2 TIMEOUT = Duration2.ofSeconds(5L);
}
