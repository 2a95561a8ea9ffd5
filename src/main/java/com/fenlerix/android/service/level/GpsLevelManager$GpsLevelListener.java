package com.fenlerix.android.service.level;

/** GpsLevelListener Interface. */
public interface GpsLevelManager$GpsLevelListener {

   /** Level Changed callback. */
   void onLevelChanged(GpsLevel level);

   /** Gps lost signal callback. */
   void onGpsLost();
}
