/*
 * One geometry of a vigilance alert: a highlighted path, speed points, geometry type, forecast
 * road position and user restitution id.
 */
package alertmodel;

import com.fenlerix.coyote.services.alerting.GeometryType;

import java.util.List;

public interface VigilanceZone {
    HighlightInformationModel getPath();

    List<AlertPointModel> getSpeeds();

    GeometryType getGeometryType();

    ForecastInformationModel2 getForecastInformation();

    int getUserRestitutionId();
}
