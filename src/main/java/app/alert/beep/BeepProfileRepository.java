package app.alert.beep;

import io.reactivex.m_2;

import java.util.List;

public interface BeepProfileRepository {
    m_2<List<BeepProfile>> getProfiles();
    /**
     * Looks a profile up by both its id and its user restitution id.
     */
    BeepProfile findProfile(int id, int userRestitutionId);
}
