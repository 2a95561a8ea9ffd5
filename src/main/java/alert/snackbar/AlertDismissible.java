package alert.snackbar;

/**
 * Interface for all alerts that can be dismissed
 *
 */
public interface AlertDismissible {

    /**
     * Method to dismiss the alert
     */
    void dismiss();

    /**
     * Method to confirm the alert
     */
    void confirm();
}
