package app.lifecycle3;

/**
 * Add observers to lifecycle.
 *
 */
public interface Listenable {
    /**
     * An observer of the lifecycle.
     */
    interface Observer2 {
    }
}
