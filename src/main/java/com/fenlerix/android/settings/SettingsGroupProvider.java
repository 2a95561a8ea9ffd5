/*
 * Supplies group preference keys mapped to the child keys to detach from them.
 */
package com.fenlerix.android.settings;

import java.util.List;
import java.util.Map;

public interface SettingsGroupProvider {
    Map<String, List<String>> getPreferenceGroups();
}
