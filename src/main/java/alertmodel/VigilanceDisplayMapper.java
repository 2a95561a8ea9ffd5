/*
 * Maps a vigilance area to the remaining time and the closing behaviour used when displaying it.
 */
package alertmodel;

import app.measure.Duration2;
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour;

public interface VigilanceDisplayMapper {
    Duration2 getRemainingTime(VigilanceArea value);

    ClosingBehaviour getClosingBehaviour(VigilanceArea value);
}
