package alerting.profile3;

import io.reactivex.Observable;

import java.util.List;

/**
 * API de gestion des alerting profiles.
 */
public interface AlertingProfileProvider {

    /**
     * @param id identifiant de l'alerting profile cherché
     * @return alerting profile cherché
     */
    AlertingProfileItem getProfile(int id);

    /**
     *
     * @return tous les alerting profiles
     */
    Observable<List<AlertingProfileItem>> getProfiles();

}
