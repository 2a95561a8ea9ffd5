/*
 * Adapts a library display profile to the app's forecast display interface. The constructor reads
 * the icon URL, converts the icon display type and icon position through lookup maps from
 * ProfileWrapperHelper, and packs the profile colour into an Android colour int, so those getters
 * return precomputed values. Only shouldDisplayGeometry still asks the wrapped profile on each
 * call. The two ids come from the caller rather than from the profile.
 */
package elveria;

import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper;
import com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition;
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType;
import com.fenlerix.libraries.alertingprofile.ElveRiaDisplayProfile;
import com.fenlerix.libraries.common.Color;

import forecastprofile.ForecastDisplayProfile;
import kotlin.collections.MapsKt;

public final class ElveRiaDisplayWrapper implements ForecastDisplayProfile {
    private final ElveRiaDisplayProfile profile;
    private final int userRestitutionId;
    private final String iconUrl;
    private final IconDisplayType iconDisplayType;
    private final int alertEventTypeId;
    private final int geometryColor;
    private final IconPosition iconPosition;

    public ElveRiaDisplayWrapper(ElveRiaDisplayProfile elveRiaDisplayProfile,
                                       int userRestitutionId,
                                       int alertEventTypeId
    ) {
        this.profile = elveRiaDisplayProfile;
        this.userRestitutionId = userRestitutionId;
        this.alertEventTypeId = alertEventTypeId;
        this.iconUrl = elveRiaDisplayProfile.getIconUrl();
        // MapsKt.getValue throws NoSuchElementException when the key is absent from the map, so
        // construction fails for a profile whose display type has no mapping.
        this.iconDisplayType = MapsKt.getValue(ProfileWrapperHelper.getForecastIconDisplayTypes(), elveRiaDisplayProfile.getIconDisplayType());

        // transform the profile's color instance to an Android color int
        Color profileColor = elveRiaDisplayProfile.getGeometryColor();
        // Color.argb packs the 0–255 components as alpha<<24 | red<<16 | green<<8 | blue; for
        // example alpha 255, red 255, green 0, blue 0 gives 0xFFFF0000.
        geometryColor = android.graphics.Color.argb(
                profileColor.getAlpha(),
                profileColor.getRed(),
                profileColor.getGreen(),
                profileColor.getBlue()
        );
        // Same lookup rule as the display type: an unmapped position throws during construction.
        this.iconPosition = MapsKt.getValue(ProfileWrapperHelper.getIconPositions(), elveRiaDisplayProfile.getIconPosition());
    }

    @Override
    public int getUserRestitutionId() {
        return userRestitutionId;
    }

    @Override
    public int getAlertTypeId() {
        return alertEventTypeId;
    }

    @Override
    public boolean shouldDisplayGeometry() {
        return profile.shouldDisplayGeometry();
    }

    @Override
    public int getGeometryColor() {
        return geometryColor;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public IconDisplayType getIconDisplayType() {
        return iconDisplayType;
    }

    @Override
    public IconPosition getIconPosition() {
        return iconPosition;
    }

    @Override
    public String toString() {
        // Calls shouldDisplayGeometry, so the printed value reflects the wrapped profile at the
        // moment of printing.
        return "ElveRiaDisplayProfileWrapper(" +
                "alertEventTypeId=" + alertEventTypeId +
                ", userRestitutionId=" + userRestitutionId +
                ", iconUrl=" + iconUrl +
                ", iconDisplayType=" + iconDisplayType +
                ", shouldDisplayGeometry=" + shouldDisplayGeometry() +
                ", geometryColor=" + geometryColor +
                ", iconPosition=" + iconPosition +
                ')';
    }
}
