/*
 * Attaches itself to a MapController. When registerNavigationListener is called, it tells its
 * single registered language change listener that the language changed. Unregistering and map
 * engine errors are ignored.
 */
package language;

import com.fenlerix.android.service.language.LanguageChangeSource;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;

import app.map.core.MapController;

import mapengine.AlertRouteProvider;

public final class LanguageChangeListener implements LanguageChangeSource, AlertRouteProvider {
    private LanguageChangeSource.LanguageChangeListener listener;

    public LanguageChangeListener(final MapController mapController) {
        // The constructor passes itself to mapController.attach.
        mapController.attach(this);
    }

    @Override
    public void addListener(final LanguageChangeSource.LanguageChangeListener languageChangeListener) {
        // Only one listener is kept, and each call replaces the previous one.
        this.listener = languageChangeListener;
    }

    @Override
    public void unregister() {
        // do nothing
    }

    @Override
    public void registerNavigationListener() {
        // addListener must have been called first, or this throws NullPointerException.
        listener.onLanguageChanged();
    }

    @Override
    public void onMapEngineError(final MapEngineError mapEngineError) {
        // do nothing
    }
}
