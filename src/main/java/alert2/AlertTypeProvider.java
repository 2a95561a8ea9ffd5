/*
 * Contract for objects that supply an AlertType when asked.
 */
package alert2;

public interface AlertTypeProvider {
    AlertType getAlertType();
}
