/*
 * A generic Callback type whose nested Listener has one no-argument notification.
 */
package callbacks;

public interface Callback<T> {

    public interface Listener {
        void onCallback();
    }
}
