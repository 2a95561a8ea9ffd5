/*
 * Action that takes no arguments and returns nothing, triggered by calling invoke.
 */
package app.callbacks;

public interface CallbackAction {
    void invoke();
}
