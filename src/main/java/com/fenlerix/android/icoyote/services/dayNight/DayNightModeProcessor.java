/*
 * Chooses between bright and dark modes from sunrise and sunset times that subclasses compute for
 * the last stored fix. After start, location updates only store fixes until the sixth non-zero
 * fix, which triggers the first recalculation. Each recalculation computes both times, derives the
 * mode, and reports it to onModeChanged when it differs. It then posts itself on the handler for
 * the next sunrise or sunset, at most one hour ahead. stop cancels the pending post.
 */
package com.fenlerix.android.icoyote.services.dayNight;

import android.os.Handler;

import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightMode;
import com.rennorex.location.Location;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public abstract class DayNightModeProcessor {
    private Handler handler;
    private boolean running = false;
    private boolean timedOut = false;
    /**
     * Decremented past zero, so the sixth non-zero fix after start triggers the first
     * recalculation.
     */
    private int fixCountdown = 5;
    private Location lastLocation = null;
    private Date sunrise = null;
    private Date sunset = null;
    private DayNightMode mode = DayNightMode.UNDEFINED;
    /**
     * Kept in a field so postDelayed and removeCallbacks use the same Runnable instance.
     */
    private Runnable updateRunnable = this::recalculate;

    protected abstract Date computeSunrise(double latitude, double longitude, TimeZone timeZone);

    protected abstract Date computeSunset(double latitude, double longitude, TimeZone timeZone);

    protected abstract void onModeChanged(DayNightMode dayNightMode);

    public final void updateLocation(Location location) {
        // Fixes of 0 are ignored entirely, neither stored nor counted.
        if (location.getFix() != 0) {
            lastLocation = location;
            if (this.running && !this.timedOut) {
                this.fixCountdown--;
                if (this.fixCountdown < 0) {
                    this.timedOut = true;
                    this.recalculate();
                }
            }
        }
    }

    public final void start() {
        this.running = true;
        this.timedOut = false;
        this.fixCountdown = 5;
        // Handler() binds to the calling thread's Looper, so start must run on a thread that has
        // one; every later recalculation runs on that thread.
        this.handler = new Handler();
        this.updateMode(DayNightMode.UNDEFINED);
    }

    public final void stop() {
        this.cancelUpdate();
        this.running = false;
    }

    final void recalculate() {
        this.sunrise = this.computeSunrise(this.lastLocation.getLatitude(), this.lastLocation.getLongitude(), TimeZone.getDefault());
        this.sunset = this.computeSunset(this.lastLocation.getLatitude(), this.lastLocation.getLongitude(), TimeZone.getDefault());
        long nextUpdateDelay = this.getNextUpdateDelay(this.sunrise, this.sunset);
        // Longer waits are shortened to one hour so the times are recomputed at least hourly; the
        // 27,000,000 ms wait to sunrise worked below becomes 3,600,000.
        if (nextUpdateDelay > 3600000) {
            nextUpdateDelay = 3600000;
        }
        // Removing the pending runnable first keeps at most one scheduled update.
        this.cancelUpdate();
        Handler handler2 = this.handler;
        Runnable runnable = this.updateRunnable;
        handler2.postDelayed(runnable, nextUpdateDelay);
    }

    private long getNextUpdateDelay(Date sunriseDate, Date sunsetDate) {
        long delay;
        DayNightMode dayNightMode;
        long sunsetMillis;
        if (sunsetDate == null) {
            sunsetMillis = -1;
        } else {
            sunsetMillis = timeOfDayMillis(this.sunset);
        }
        long sunriseMillis = sunriseDate == null ? -1 : timeOfDayMillis(sunriseDate);
        // A null date maps to -1, so either time missing selects UNDEFINED and a 5 s retry.
        if (sunsetMillis < 0 || sunriseMillis < 0) {
            // Retry soon when sunrise or sunset is unknown
            delay = 5000;
            dayNightMode = DayNightMode.UNDEFINED;
        } else {
            long millisOfDay = timeOfDayMillis(new Date());
            // The sunset minute counts as night, the sunrise minute as day. With sunrise 06:00 and
            // sunset 20:00, night is 20:00 or later, or before 06:00. With sunset before sunrise
            // in clock time, night is the span between them.
            if ((sunsetMillis < sunriseMillis && millisOfDay >= sunsetMillis && millisOfDay < sunriseMillis) || (sunsetMillis > sunriseMillis && (millisOfDay >= sunsetMillis || millisOfDay < sunriseMillis))) {
                dayNightMode = DayNightMode.DARK;
                delay = sunriseMillis - millisOfDay;
            } else {
                dayNightMode = DayNightMode.BRIGHT;
                delay = sunsetMillis - millisOfDay;
            }
        }
        updateMode(dayNightMode);
        // With sunrise 06:00 (21,600,000 ms) and now 22:30 (81,000,000 ms) the difference is
        // -59,400,000; adding a day gives 27,000,000, the wait until tomorrow's sunrise.
        if (delay < 0) {
            delay += 86400000;
        }
        return delay;
    }

    private final void cancelUpdate() {
        this.handler.removeCallbacks(updateRunnable);
    }

    private void updateMode(DayNightMode dayNightMode) {
        // Only real changes reach onModeChanged; start resets to UNDEFINED through here, so a
        // restart reports UNDEFINED only if another mode was set.
        if (dayNightMode != this.mode) {
            this.mode = dayNightMode;
            this.onModeChanged(this.mode);
        }
    }

    private static long timeOfDayMillis(Date date) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        // Keeps hours and minutes and drops seconds, so 20:00:45 counts as 72,000,000 ms and all
        // comparisons work at minute granularity.
        return (((long) (gregorianCalendar.get(Calendar.HOUR_OF_DAY) * 3600)) * 1000) + (1000 * ((long) (gregorianCalendar.get(Calendar.MINUTE) * 60)));
    }
}
