/*
 * Contract for giving a HERE Map a day, night or automatic theme, or a theme chosen from the
 * termin flag and a map type.
 */
package com.fenlerix.coyote.maps.here.services.theme;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.here.android.mpa.mapping.Map;

public interface MapThemeService {
    void applyTheme(Map map, boolean termin, MapConfigurationService.MapType mapType);
    void setDayTheme(Map map, boolean background);
    void setNightTheme(Map map, boolean background);
    void setAutoTheme(Map map, boolean background);

}
