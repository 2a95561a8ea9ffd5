package asset.copy;

/**
 * Receives one value: a dialog on a button press, an intent to fill before it is sent, a loaded
 * drawable.
 *
 * @param <T> the type of the value
 */
public interface Consumer<T> {
    void execute(T value);
}
