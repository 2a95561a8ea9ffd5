/*
 * Adds four fixed default entries to the inherited parameter defaults, then delegates to the base
 * save so that it runs with them in place.
 */
package app.config2;

import android.content.Context;

import app.parameters.AppParameters;
import com.fenlerix.app.Parameters;

final class DefaultParameters extends AppParameters {
    private final NoOpCallbacks host;

    DefaultParameters(Context context, NoOpCallbacks host) {
        super(context);
        this.host = host;
    }

    @Override
    protected void saveAll() {
        defaults.put(40, new Parameters.ConfigEntry("CONFIG_GPS_SEUIL_PRECISION", 50));
        // This call has no effect, because every method of NoOpCallbacks has an empty body.
        host.e();
        defaults.put(3, new Parameters.ConfigEntry("CONFIG_RT_SERVER", 16));
        defaults.put(51, new Parameters.ConfigEntry("CONFIG_RT_SERVER_METHOD", 2));
        defaults.put(53, new Parameters.ConfigEntry("CONFIG_RT_SERVER_PORT", 48009));
        super.saveAll();
    }
}
