/*
 * Supplies beep profiles as an RxJava stream of lists, or looks up one profile by both ids.
 */
package app.alert.beep;

import io.reactivex.Observable;

import java.util.List;

public interface BeepProfileRepository {
    Observable<List<BeepProfile>> getProfiles();
    BeepProfile findProfile(int id, int userRestitutionId);
}
