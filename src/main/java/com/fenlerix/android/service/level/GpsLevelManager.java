/*
 * Two inputs set the level. updateLocation grades each new fix by its accuracy, while start
 * schedules a GpsLevelTimerTask on this manager, and checkFixAge downgrades the level as the last
 * fix gets older, reporting onGpsLost at most once per 120 seconds. setLevel notifies the weakly
 * held listener only when the level really changes. The constructor reports the starting NONE
 * level at once.
 */
package com.fenlerix.android.service.level;

import com.lordevia.application.TimeManager;
import com.fenlerix.library.common.model.location.LocationModel;

import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * Computes the GPS level from the location accuracy and the age of the last fix.
 */

public class GpsLevelManager {

   // Listener state
   private boolean started = false;
   // Time of last released notification
   private long lastNotifiedTime;
   // GPS level
   private GpsLevel level = GpsLevel.NONE;
   // Time of last GPS fix
   private long lastFixTime = 0;
   // Last received location
   private LocationModel lastLocation;
   // Listener
   private WeakReference<GpsLevelManager$GpsLevelListener> listenerRef;
   // Check timer
   private Timer timer;

   /** Constructor. */
   public GpsLevelManager(GpsLevelManager$GpsLevelListener listener) {
      // Held weakly so this manager does not keep the listener alive. Once the listener is
      // collected, notifications are dropped.
      listenerRef = new WeakReference<>(listener);
      // Notified directly instead of through setLevel, because setLevel skips unchanged levels and
      // the starting level is already NONE.
      listener.onLevelChanged(level);
   }

   /** Get Level. */
   public final GpsLevel getLevel() {
      return level;
   }

   /** Set Level. */
   private void setLevel(GpsLevel newLevel) {
      // Levels are compared by code, so two levels with equal codes count as no change and send no
      // notification.
      if (level.code != newLevel.code) {
         level = newLevel;
         GpsLevelManager$GpsLevelListener listener = listenerRef.get();
         if (listener != null) {
            listener.onLevelChanged(level);
         }
      }
   }

   /**
    * Start manage GPS level.
    */
   public final void start() {
      if (!started) {
         // Opens the gps-lost throttle window, so the first onGpsLost needs more than 120 seconds
         // to have passed since start.
         lastNotifiedTime = System.currentTimeMillis();
         timer = new Timer("CoyTimerGpsLevelMgr");
         // The first run comes after 10 seconds and then every 10 seconds. A cancelled Timer
         // cannot be reused, so calling start after stop builds a new one.
         timer.scheduleAtFixedRate(new GpsLevelTimerTask(this), 10000, 10000);
         started = true;
      }
   }

   /**
    * Stop manage GPS level.
    */
   public final void stop() {
      if (started && timer != null) {
         timer.cancel();
         timer.purge();
         started = false;
      }
   }

   public final void checkFixAge() {
      // There is nothing to age until a valid fix has been received.
      if (lastLocation == null) {
         return;
      }

      long now = TimeManager.getCurrentTimeMillis();
      // Ages are whole seconds, cut down by integer division. lastFixTime is the location's own
      // timestamp, so it is compared against the TimeManager clock.
      long age = (now - lastFixTime) / 1000;
      long notifyAge = (now - lastNotifiedTime) / 1000;
      // Example: a fix 130 seconds old sets NONE. A fix 90 seconds old with a level code above
      // WRONG's sets WRONG. A fix 50 seconds old with a code above MEDIUM's sets MEDIUM.
      if (age > 120) {
         // No GPS (max = 2minutes)
         if (notifyAge > 120) {
            lastNotifiedTime = TimeManager.getCurrentTimeMillis();
            GpsLevelManager$GpsLevelListener listener = listenerRef.get();
            if (listener != null) {
               listener.onGpsLost();
            }
         }
         setLevel(GpsLevel.NONE);
      } else if (age > 80 && level.code > GpsLevel.WRONG.code) {
         // Wrong GPS (max = 80secondes)
         setLevel(GpsLevel.WRONG);
      } else if (age > 40 && level.code > GpsLevel.MEDIUM.code) {
         // Medium GPS (max = 40secondes)
         setLevel(GpsLevel.MEDIUM);
      } else if (level.code > GpsLevel.MEDIUM.code) {
         // Levels with a code at or below MEDIUM's are never raised here. Only updateLocation
         // raises them.
         setLevel(GpsLevel.GOOD);
      }
   }

   public final void updateLocation(LocationModel location) {
      // Locations with fix 0 are ignored entirely and do not refresh the fix time.
      if (location == null || location.getFix() == 0) {
         return;
      }

      // Update level or lastfix
      if (lastLocation == null || lastLocation.getTime() != location.getTime()) {
         lastLocation = location;
         float accuracy = location.getAccuracy();
         // Example: accuracy 30 gives GOOD, 60 gives MEDIUM, 150 gives WRONG, and 300 or more
         // gives NONE. A NaN accuracy fails every comparison and also gives NONE.
         if (50 > accuracy) {
            setLevel(GpsLevel.GOOD);
         } else if (80 > accuracy) {
            setLevel(GpsLevel.MEDIUM);
         } else if ((300 > accuracy)) {
            setLevel(GpsLevel.WRONG);
         } else {
            setLevel(GpsLevel.NONE);
         }
         // Age is measured from the fix's own timestamp, not from when it arrived.
         lastFixTime = location.getTime();
      }
   }
}
