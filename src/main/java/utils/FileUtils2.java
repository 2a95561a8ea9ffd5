package utils;

import android.widget.TextView;

import alert.MapThemeResources;
import app.menu.MenuItem2;

/**
 * Binding helpers that the generated bindings call under this name.
 */
public final class FileUtils2 {

    private FileUtils2() {
    }

    /**
     * Colours a sub-item text of a menu entry with the entry's text colour from the theme; does
     * nothing while the entry or the theme is missing.
     */
    public static void bindSubItemText(TextView textView, MenuItem2 item, MapThemeResources theme) {
        if (item != null && theme != null) {
            textView.setTextColor(theme.getColor(item.getTextColor()));
        }
    }
}
