/*
 * Names a DayNightModeSelector in this package and adds no members of its own.
 */
package app.daynight;

import com.fenlerix.coyote.services.dayNight.DayNightModeSelector;

public interface DayNightSelector extends DayNightModeSelector {

}
