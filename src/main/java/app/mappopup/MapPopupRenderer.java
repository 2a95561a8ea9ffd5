/*
 * Draws an image at a map position, and can show or destroy that rendering.
 */
package app.mappopup;

import android.graphics.drawable.Drawable;

import com.fenlerix.coyote.positioning.Position;

public interface MapPopupRenderer {
    void render(Position position, Drawable image);
    void destroy();
    void show();
}
