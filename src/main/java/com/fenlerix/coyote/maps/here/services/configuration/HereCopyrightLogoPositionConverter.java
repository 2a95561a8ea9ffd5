package com.fenlerix.coyote.maps.here.services.configuration;

import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition;

import java.util.HashMap;
import java.util.Map;

public class HereCopyrightLogoPositionConverter {

    /**
     * Written only by the static block below and only read after that.
     */
    private static Map<CopyrightLogoPosition, com.here.android.mpa.common.CopyrightLogoPosition> positionMap = new HashMap<>();

    static {
        positionMap.put(CopyrightLogoPosition.BOTTOM_CENTER, com.here.android.mpa.common.CopyrightLogoPosition.BOTTOM_CENTER);
        positionMap.put(CopyrightLogoPosition.TOP_CENTER, com.here.android.mpa.common.CopyrightLogoPosition.TOP_CENTER);
        positionMap.put(CopyrightLogoPosition.TOP_LEFT, com.here.android.mpa.common.CopyrightLogoPosition.TOP_LEFT);
        positionMap.put(CopyrightLogoPosition.TOP_RIGHT, com.here.android.mpa.common.CopyrightLogoPosition.TOP_RIGHT);
        positionMap.put(CopyrightLogoPosition.BOTTOM_LEFT, com.here.android.mpa.common.CopyrightLogoPosition.BOTTOM_LEFT);
        positionMap.put(CopyrightLogoPosition.BOTTOM_RIGHT, com.here.android.mpa.common.CopyrightLogoPosition.BOTTOM_RIGHT);
    }


    public static com.here.android.mpa.common.CopyrightLogoPosition convert(CopyrightLogoPosition position) {
        // A position with no entry in the table, or null, yields null rather than an exception, so
        // callers must handle a null result.
        return positionMap.get(position);
    }
}
