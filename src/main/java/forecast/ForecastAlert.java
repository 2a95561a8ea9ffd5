package forecast;

import app.measure.Distance2;

/**
 * One alert ahead on the forecast: where it starts and ends along the forecast (0 to 1), its
 * distance, whether it is drawn large, with a geometry or with an icon, and its selection.
 */
public interface ForecastAlert {

    int getIndex();

    boolean hasGeometry();

    boolean hasIcon();

    boolean isSelected();

    void setSelected(boolean selected);

    double getStartFraction();

    double getEndFraction();

    int getGeometryColor();

    String getIconUrl();

    String getId();

    double getLatitude();

    double getLongitude();

    Distance2 getDistance();

    boolean isLarge();
}
