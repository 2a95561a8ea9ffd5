/*
 * Callback that takes no arguments and returns nothing, run through invoke.
 */
package app.callbacks;

public interface ActionHandler {
   void invoke();
}
