/*
 * Callback contract that receives a class bounded by T plus start and stop notifications.
 */
package observable;

public interface Listener<T> {

    void setType(Class<? extends T> type);

    void onStarted();

    void onStopped();

}
