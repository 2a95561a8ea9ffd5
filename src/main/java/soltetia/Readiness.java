/*
 * A readiness flag that callers can query and reset.
 */
package soltetia;

public interface Readiness {
    void reset();
    boolean isReady();
}
