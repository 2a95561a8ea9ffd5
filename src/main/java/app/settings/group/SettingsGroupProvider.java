/*
 * Supplies settings group items as a list, singly by id, or as an observable stream of lists.
 */
package app.settings.group;

import io.reactivex.Observable;

import java.util.List;

public interface SettingsGroupProvider {

    List<SettingsGroupItem> getGroups();

    SettingsGroupItem getGroup(int id);

    Observable<List<SettingsGroupItem>> observeGroups();
}
