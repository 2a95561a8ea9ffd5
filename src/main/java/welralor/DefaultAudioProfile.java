/*
 * Supplies a BeepProfile in which every sound and flag is switched off. Beep getters return empty
 * strings, the policy and overspeed type are NONE, and all boolean checks return false. Only the
 * two ids passed in carry data, and the voice-announce methods ignore their argument.
 */
package welralor;

import com.fenlerix.coyote.services.alertingprofile.audio.profile.BeepPolicy;
import com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType;

import app.alert.beep.BeepProfile;
import app.alert.beep.VoiceAnnounceData;

public final class DefaultAudioProfile implements BeepProfile {

    private final int userRestitutionId;
    private final int voiceId;

    private final OverspeedType overspeedType;
    private final String quarterBeep;
    private final BeepPolicy quarterBeepPolicy;
    private final String startBeep;


    /**
     * Argument order is voiceId then userRestitutionId, the reverse of WelraLorProfileWrapper.
     */
    public DefaultAudioProfile(int voiceId, int userRestitutionId) {
        this.userRestitutionId = userRestitutionId;
        this.voiceId = voiceId;

        overspeedType = OverspeedType.NONE;
        quarterBeep = "";
        quarterBeepPolicy = BeepPolicy.NONE;
        startBeep = "";
    }

    /**
     * Reports voiceId as the profile id, as WelraLorProfileWrapper does.
     */
    @Override
    public int getId() {
        return voiceId;
    }

    /**
     * Returns a literal rather than a field, but the result is the same empty text as the other
     * beeps.
     */
    @Override
    public String getOverspeedBeep() {
        return "";
    }

    @Override
    public OverspeedType getOverspeedType() {
        return overspeedType;
    }

    @Override
    public String getQuarterBeep() {
        return quarterBeep;
    }

    @Override
    public BeepPolicy getQuarterBeepPolicy() {
        return quarterBeepPolicy;
    }

    @Override
    public String getStartBeep() {
        return startBeep;
    }

    @Override
    public int getUserRestitutionId() {
        return userRestitutionId;
    }

    /**
     * Always false, unlike the wrapper, which asks the underlying profile.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean shouldOverspeedFlash() {
        return false;
    }

    @Override
    public boolean shouldPlaySpeedLimitChange() {
        return false;
    }

    @Override
    public String getQuarterBeepFor(VoiceAnnounceData data) {
        return "";
    }

    @Override
    public String getStartBeepFor(VoiceAnnounceData data) {
        return "";
    }

}
