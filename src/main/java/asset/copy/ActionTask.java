package asset.copy;

/**
 * Produces a value when it is run: a factory or provider whose work is deferred until the value
 * is needed.
 *
 * @param <T> the type of the value
 */
public interface ActionTask<T> {
    T execute();
}
