package app.profiles;

import io.reactivex.m_2;

import java.util.List;

public interface ProfileListSource {
  /**
   * Emits the full profile list; single profiles are looked up by color and config id.
   */
  m_2<List<ProfileDisplayConfig>> getProfiles();
  ProfileDisplayConfig getProfile(int mapGeometryColor, int configId);
}
