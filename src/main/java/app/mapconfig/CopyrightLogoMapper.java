package app.mapconfig;

import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition;

import java.util.HashMap;

/**
 * Util class to maps platform independent config in here enum.
 */
public final class CopyrightLogoMapper {

    private static HashMap<CopyrightLogoPosition, com.here.android.mpa.common.CopyrightLogoPosition> positionMap = new HashMap<>();

    static {
        positionMap.put(CopyrightLogoPosition.BOTTOM_CENTER,com.here.android.mpa.common.CopyrightLogoPosition.BOTTOM_CENTER);
        positionMap.put(CopyrightLogoPosition.TOP_CENTER,com.here.android.mpa.common.CopyrightLogoPosition.TOP_CENTER);
        positionMap.put(CopyrightLogoPosition.TOP_LEFT,com.here.android.mpa.common.CopyrightLogoPosition.TOP_LEFT);
        positionMap.put(CopyrightLogoPosition.TOP_RIGHT,com.here.android.mpa.common.CopyrightLogoPosition.TOP_RIGHT);
        positionMap.put(CopyrightLogoPosition.BOTTOM_LEFT,com.here.android.mpa.common.CopyrightLogoPosition.BOTTOM_LEFT);
        positionMap.put(CopyrightLogoPosition.BOTTOM_RIGHT,com.here.android.mpa.common.CopyrightLogoPosition.BOTTOM_RIGHT);
    }

    public static com.here.android.mpa.common.CopyrightLogoPosition toHereLogoPosition(CopyrightLogoPosition position) {
        // HashMap accepts a null key, so a null position returns null rather than throwing.
        return positionMap.get(position);
    }
}
