/*
 * Exposes the current locale and notifies registered listeners whenever it changes.
 */
package app.locale;

import java.util.Locale;

public interface LocaleProvider {

    Locale getLocale();

    void addListener(LocaleListener listener);

    interface LocaleListener {
        void onLocaleChanged();
    }
}
