/*
 * Lifecycle callbacks for a renderer covering resize, pause and destroy.
 */
package app.view;

public interface Renderer {
    public void destroy();
    public void onResize(int width, int height);
    public void onPause();
}
