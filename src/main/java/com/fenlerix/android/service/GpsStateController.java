/*
 * Registers and unregisters a GPS state broadcast receiver with the app's local broadcast manager.
 * A flag makes repeated register or unregister calls do nothing. The receiver is built once in the
 * constructor with this controller as its callback, and the three GPS callbacks here have empty
 * bodies.
 */
package com.fenlerix.android.service;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.GpsStateBroadcastReceiver;
import com.fenlerix.android.app.broadcast.GpsStateBroadcastReceiver$IGpsStateChanged;

public class GpsStateController implements GpsStateBroadcastReceiver$IGpsStateChanged {

   /**
    * Tracks whether the receiver is registered. It prevents registering twice and prevents
    * unregistering a receiver that was never registered.
    */
   private boolean registered;
   // Broadcast receiver
   private GpsStateBroadcastReceiver gpsStateReceiver;

   public GpsStateController() {
      gpsStateReceiver = new GpsStateBroadcastReceiver(this);
   }

   /**
    * Only the first call after construction or after unregister reaches the broadcast manager.
    */
   public final void register() {
      if (!registered) {
         registered = true;
         CustomLocalBroadcastManager manager = CustomLocalBroadcastManager.getInstance();
         if (this.gpsStateReceiver != null) {
            manager.registerReceiver(this.gpsStateReceiver, GpsStateBroadcastReceiver.getIntentFilter());
         }
      }
   }

   /**
    * Only acts after a matching register call, so calling it first has no effect.
    */
   public final void unregister() {
      if (registered) {
         registered = false;
         CustomLocalBroadcastManager manager = CustomLocalBroadcastManager.getInstance();
         if (this.gpsStateReceiver != null) {
            manager.unregisterReceiver(this.gpsStateReceiver);
         }
      }
   }

   @Override
   public final void onGpsEnabled() { }

   @Override
   public final void onGpsDisabled() { }

   @Override
   public final void onGpsStatusChanged() { }
}
