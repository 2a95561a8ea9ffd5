package app.lifecycle3;

/**
 * A listener for attach/detach events.
 *
 */
public interface AttachmentListener {
    /**
     * Callback when the {@link Attachable} has been attached.
     *
     * @param attachment The Attachable that has been attached.
     */
    void onAttached(Attachable attachment);

    /**
     * Callback when the {@link Attachable} has been detached.
     *
     * @param attachment The Attachable that has been detached.
     */
    void onDetached(Attachable attachment);
}
