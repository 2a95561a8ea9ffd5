/*
 * Lets listeners subscribe to a two-state value and receive true or false callbacks.
 */
package app.observable;

public interface BooleanSource {
    void addListener(Listener listener);

    void removeListener(Listener listener);

    public interface Listener {
        void onFalse();

        void onTrue();
    }
}
