/*
 * Read-only display settings for a profile, covering icons, popups, map geometry color and a zoom
 * range.
 */
package app.profiles;

import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType;
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode;
import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent;

import java.util.List;

public interface ProfileDisplayConfig {
  List<MapPopupContent> getPopupContents();
  String getAnchorIconUrl();
  IconDisplayType getIconDisplayType();
  String getIconUrl();
  int getMapGeometryColor();
  int getUserRestitutionId();
  /**
   * Methods that take a DisplayTypeMode let icon size, visibility, icon enablement, opacity, and
   * popup priority and offset differ by mode; the other getters have one value per config.
   */
  int getIconSize(DisplayTypeMode displayTypeMode);
  boolean isPopupEnabled();
  int getMinZoomLevel();
  int getMaxZoomLevel();
  boolean isVisibleIn(DisplayTypeMode displayTypeMode);

  boolean isIconEnabled(DisplayTypeMode displayTypeMode);

  int getIconOpacity(DisplayTypeMode displayTypeMode);

  int getPopupPriority(DisplayTypeMode displayTypeMode);
  int getPopupOffset(DisplayTypeMode displayTypeMode);
}
