/*
 * Mutable map overlay with an integer id, an overlay type, a visibility flag and a z-index.
 */
package app.overlay;

import com.fenlerix.coyote.maps.services.utils.MapOverlayType;

public interface MapOverlay {
  int getId();
  void setId(int id);
  void setOverlayType(MapOverlayType overlayType);
  void setVisible(boolean visible);
  void setZIndex(int zIndex);
}
