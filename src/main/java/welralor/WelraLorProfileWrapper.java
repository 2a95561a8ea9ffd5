/*
 * Presents a library alerting profile as a BeepProfile. The constructor translates the profile's
 * beep policy and overspeed type through ProfileWrapperHelper maps, strips the sound-key prefix
 * from the three beep names and caches the results in fields. The boolean checks are forwarded to
 * the profile on every call. The two announcement methods wrap the data in a
 * VoiceAnnounceFacadeAdapter and return the text the profile builds from it.
 */
package welralor;

import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper;
import com.fenlerix.coyote.services.alertingprofile.audio.profile.BeepPolicy;
import com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType;
import com.fenlerix.libraries.alertingprofile.WelraLorProfile;
import com.fenlerix.libraries.common.facade.VoiceAnnounceFacade;

import app.alert.beep.BeepProfile;
import app.alert.beep.VoiceAnnounceData;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Adapts {@link WelraLorProfile} to internal {@link BeepProfile}.
 */
public final class WelraLorProfileWrapper implements BeepProfile {

    private final String overspeedBeep;
    private final OverspeedType overspeedType;
    private final String quarterBeep;
    private final BeepPolicy quarterBeepPolicy;
    private final String startBeep;

    private final WelraLorProfile profile;
    private final int userRestitutionId;
    private final int voiceId;

    /**
     * Arguments come as userRestitutionId then voiceId, and getId returns voiceId.
     */
    public WelraLorProfileWrapper(WelraLorProfile audioProfile, int userRestitutionId, int voiceId) {
        this.profile = audioProfile;
        this.userRestitutionId = userRestitutionId;
        this.voiceId = voiceId;

        // MapsKt.getValue throws NoSuchElementException when the profile's value has no entry in
        // the helper map, so an unmapped policy or type makes construction fail.
        quarterBeepPolicy = MapsKt.getValue(ProfileWrapperHelper.getBeepPolicies(), audioProfile.getQuarterBeepPolicy());
        overspeedType = MapsKt.getValue(ProfileWrapperHelper.getOverspeedTypes(), audioProfile.getOverspeedType());
        overspeedBeep = StringsKt.replace(audioProfile.getOverspeedBeep(), "sound_key://", "", false);
        quarterBeep = StringsKt.replace(audioProfile.getQuarterBeep(), "sound_key://", "", false);
        startBeep = StringsKt.replace(audioProfile.getStartBeep(), "sound_key://", "", false);
    }

    @Override
    public int getId() {
        return voiceId;
    }

    @Override
    public String getOverspeedBeep() {
        return overspeedBeep;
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
     * Active means the profile wants voice announcements played.
     */
    @Override
    public boolean isActive() {
        return profile.shouldPlayVoiceAnnoucement();
    }

    @Override
    public boolean shouldOverspeedFlash() {
        return profile.shouldOverspeedFlash();
    }

    @Override
    public boolean shouldPlaySpeedLimitChange() {
        return profile.shouldPlaySpeedLimitChange();
    }

    /**
     * Builds a new adapter on each call, so each announcement reflects the data passed in; the
     * quarter beep is the profile's general voice announce text.
     */
    @Override
    public String getQuarterBeepFor(VoiceAnnounceData data) {
        VoiceAnnounceFacade facade = new VoiceAnnounceFacadeAdapter(data);
        return profile.getVoiceAnnounce(facade);
    }

    /**
     * The start beep text is the profile's speed-limit-change announcement.
     */
    @Override
    public String getStartBeepFor(VoiceAnnounceData data) {
        VoiceAnnounceFacade facade = new VoiceAnnounceFacadeAdapter(data);
        return profile.getSpeedLimitChangeVoiceAnnounce(facade);
    }

    /**
     * Multi-line dump that also reports the speed-limit voice announcement flag, which no getter
     * here exposes.
     */
    @Override
    public String toString() {
        return "AudioProfile\n" +
                "(\n" +
                "\toverspeedBeep:" + overspeedBeep + "\n" +
                "\toverspeedType:" + overspeedType + "\n" +
                "\tquarterBeep:" + quarterBeep + "\n" +
                "\tquarterBeepPolicy:" + quarterBeepPolicy + "\n" +
                "\tstartBeep:" + startBeep + "\n" +
                "\tshouldOverspeedFlash:" + shouldOverspeedFlash() + "\n" +
                "\tshouldPlaySpeedLimitChange:" + shouldPlaySpeedLimitChange() + "\n" +
                "\tshouldPlaySpeedLimitVoiceAnnouncement:" + profile.shouldPlaySpeedLimitVoiceAnnoucement() + "\n" +
                "\tshouldPlayVoiceAnnouncement:" + isActive() + "\n" +
                ")";
    }
}
