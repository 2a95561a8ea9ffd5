package app.positioning.provider;

import android.content.Context;

/**
 * Creates the platform location source (GooglePlayLocationSourceFactory) that feeds a location
 * provider.
 */
public interface ProviderFactory {
    LocationProviderBase createLocationSource(Context context, LocationProviderBase.Listener listener);
}
