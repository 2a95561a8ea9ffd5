package settings;

import java.util.Map;

/**
 * Fills a settings catalog's entries: each page is found by its title and opens the preference
 * screen of the given XML.
 */
public final class SettingsPageRegistry {

    private SettingsPageRegistry() {
    }

    @SuppressWarnings("unchecked")
    public static void register(int keyRes, int xmlRes, Map entries, String title) {
        entries.put(title, new SettingsPage(keyRes, xmlRes));
    }
}
