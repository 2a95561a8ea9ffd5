package app.settings.group;

import io.reactivex.m_2;

import java.util.List;

/**
 * Exposes settings groups both as a list and as an observable stream.
 */
public interface SettingsGroupProvider {

    List<SettingsGroupItem> getGroups();

    SettingsGroupItem getGroup(int id);

    m_2<List<SettingsGroupItem>> observeGroups();
}
