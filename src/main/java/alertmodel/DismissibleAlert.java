/*
 * Declares two actions on an alert, acknowledge and dismiss, neither returning a value.
 */
package alertmodel;

public interface DismissibleAlert {
    void acknowledge();

    void dismiss();
}
