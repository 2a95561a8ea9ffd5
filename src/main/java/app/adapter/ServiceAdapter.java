/*
 * Presents a LocaleProvider as a Service by holding it in a field.
 */
package app.adapter;

import app.locale.LocaleProvider;
import app.services.Service;

public final class ServiceAdapter implements Service {
    private final LocaleProvider service;

    public ServiceAdapter(LocaleProvider localeProvider) {
        this.service = localeProvider;
    }
}
