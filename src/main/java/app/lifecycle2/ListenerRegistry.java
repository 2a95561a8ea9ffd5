/*
 * Lets callers register and unregister listeners that are told, without arguments, that something
 * changed.
 */
package app.lifecycle2;

public interface ListenerRegistry {
    interface ChangeListener {
        void onChanged();
    }

    void addChangeListener(ChangeListener listener);

    void removeChangeListener(ChangeListener listener);
}
