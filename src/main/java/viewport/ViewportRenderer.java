/*
 * Takes a viewport rectangle to apply, and a destroy call.
 */
package viewport;

import android.graphics.Rect;

public interface ViewportRenderer {
  void setViewport(Rect viewportRect);

  void destroy();
}
