package dialog;

/**
 * A dialog shown as a window overlay (OverlayActivityLifeCycleListener, from DialogProvider):
 * dismiss() removes it. Not app.overlay2.OverlayHandle, the map overlays' bounds handle.
 */
public interface OverlayHandle {
    void dismiss();
}
