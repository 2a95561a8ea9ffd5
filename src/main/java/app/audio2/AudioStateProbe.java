/*
 * Read-only view of five audio flags: enabled, active, paused, muted and ducking.
 */
package app.audio2;

public interface AudioStateProbe {
    boolean isEnabled();
    boolean isActive();
    boolean isPaused();
    boolean isMuted();
    boolean isDucking();
}
