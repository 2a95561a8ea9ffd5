/*
 * Anything that can be dismissed through a single no-argument call.
 */
package dismiss;

public interface Dismissible {
	void dismiss();
}
