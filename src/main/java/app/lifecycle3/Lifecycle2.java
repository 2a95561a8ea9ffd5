package app.lifecycle3;

import androidx.annotation.NonNull;

/**
 * Registers Listenable lifecycles; dispose ends the lifecycle as a whole.
 */
public interface Lifecycle2 {

    /**
     * Register a {@link Listenable}.
     *
     * @param observer The lifecycle to register.
     */
    void register(@NonNull Listenable observer);

    /**
     * Dispose the lifecycle.
     */
    void dispose();

}
