package asset.copy;

/**
 * A value that may not be ready yet: {@link #getValue()} reads it now, and the emitter set with
 * {@link #setEmitter(ServiceBindingListener)} is told once it is ready.
 *
 * @param <T> the type of the value
 */
public interface ScoutSourceProvider<T> {
    T getValue();

    void setEmitter(ServiceBindingListener<T> emitter);

    /**
     * Told when the value, usually the bound engine service, becomes available.
     *
     * @param <T> the type of the value
     */
    interface ServiceBindingListener<T> {
        void onServiceBound(T service);
    }
}
