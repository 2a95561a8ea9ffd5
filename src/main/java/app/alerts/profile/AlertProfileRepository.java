/*
 * Supplies alert profiles, either as an RxJava stream of lists or one at a time by alert type and
 * profile id.
 */
package app.alerts.profile;

import io.reactivex.Observable;
import java.util.List;

public interface AlertProfileRepository {

    Observable<List<AlertProfileDisplay>> getAlertProfiles();


    AlertProfileDisplay getAlertProfile(int alerTtype, int profileId);
}
