/*
 * Read-only view of one beep profile: two ids, an active flag, beep strings (quarter and start
 * beeps can be chosen per VoiceAnnounceData), a quarter-beep policy, an overspeed type, and two
 * on/off switches for speed-limit change and overspeed flash.
 */
package app.alert.beep;

import com.fenlerix.coyote.services.alertingprofile.audio.profile.BeepPolicy;
import com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType;

public interface BeepProfile {
    int getId();
    int getUserRestitutionId();
    boolean isActive();
    String getQuarterBeep();
    String getOverspeedBeep();
    String getStartBeep();
    String getQuarterBeepFor(VoiceAnnounceData voiceAnnounceData);
    String getStartBeepFor(VoiceAnnounceData voiceAnnounceData);
    BeepPolicy getQuarterBeepPolicy();
    OverspeedType getOverspeedType();
    boolean shouldPlaySpeedLimitChange();
    boolean shouldOverspeedFlash();
}
