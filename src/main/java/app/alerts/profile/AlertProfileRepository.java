package app.alerts.profile;

import io.reactivex.m_2;

import java.util.List;

public interface AlertProfileRepository {

    m_2<List<AlertProfileDisplay>> getAlertProfiles();


    /**
     * A single profile is looked up by both alert type and profile id.
     */
    AlertProfileDisplay getAlertProfile(int alerTtype, int profileId);
}
