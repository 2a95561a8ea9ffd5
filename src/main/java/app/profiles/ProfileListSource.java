/*
 * Streams lists of ProfileDisplayConfig and looks up a single config by geometry color and config
 * id.
 */
package app.profiles;

import io.reactivex.Observable;

import java.util.List;

public interface ProfileListSource {
  Observable<List<ProfileDisplayConfig>> getProfiles();
  ProfileDisplayConfig getProfile(int mapGeometryColor, int configId);
}
