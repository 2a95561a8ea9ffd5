/*
 * Handle that reports whether its resource is open and can close it.
 */
package app.resource2;

public interface ResourceHandle {
    boolean isOpen();

    void close();
}
