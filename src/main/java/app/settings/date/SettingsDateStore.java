/*
 * Persists a date as epoch milliseconds in the advanced settings, which are resolved through Koin
 * at construction. It reads the value back as a Date and returns null while nothing has been
 * stored. The token comes from a MonitoringHub resolved on each call, and ensureApplicationReady
 * throws a NullPointerException when the application reports no main activity class.
 */
package app.settings.date;

import app.measure.TimePoint;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.android.settings.repository.SettingsRepositories;

import telemetry.MonitoringHub;

import java.util.Date;
import java.util.Objects;

import org.koin.java.KoinJavaComponent;

public final class SettingsDateStore implements DateStore {

    private final ICoyoteNewApplication  application;
    private final AdvancedSettings settings;

    public SettingsDateStore(ICoyoteNewApplication application) {
        this.application = application;
        this.settings =
                KoinJavaComponent.get(SettingsRepositories.class)
                        .getAdvancedSettingsRepository().getAdvancedSettings();
    }


    @Override
    public String getToken() {
        MonitoringHub monitoringHub = KoinJavaComponent.get(MonitoringHub.class);
        return monitoringHub.getStoredSetting();
    }


    @Override
    public Date getStoredDate() {
        if (settings.getLastSfrReportDate().get() != null) {
            return TimePoint.fromMillis(settings.getLastSfrReportDate().get()).toDate();
        }

        return null;
    }

    @Override
    public void setStoredDate(Date now) {
        // now must be non-null; getTime gives milliseconds since the epoch, the same unit
        // getStoredDate converts back through TimePoint.fromMillis.
        settings.getLastSfrReportDate().set(now.getTime());
    }

    @Override
    public void ensureApplicationReady() {
        Objects.requireNonNull(application.getMainActivityClass());
    }
}
