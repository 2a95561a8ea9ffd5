/*
 * Sends tracking events and errors as Answers custom events, named by the enum's get() value, and
 * turns any Bundle into string attributes. The constructor sets up Fabric with the Crashlytics and
 * Crashlytics NDK kits before any tracking call can reach Answers through this instance.
 */
package com.fenlerix.android.tracking;

import android.content.Context;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Fabric$Builder;

public class CrashlyticsTracker extends ICoyoteTrackerAdapter {

   public CrashlyticsTracker(Context context) {
      Fabric.with(
         new Fabric$Builder(context).kits(
            new Crashlytics(),
            new CrashlyticsNdk()
         ).build()
      );
   }

   @Override
   public final void trackEvent(TrackingEventEnum event) {
      Answers.getInstance().logCustom(
         new CustomEvent(event.get())
      );
   }

   @Override
   public final void trackEvent(TrackingEventEnum event, Bundle bundle) {
      // The event name comes from the enum, and the bundle entries become attributes before
      // logging.
      CustomEvent event2 = new CustomEvent(event.get());
      addBundleToEvent(event2, bundle);
      Answers.getInstance().logCustom(event2);
   }

   @Override
   public final void trackError(TrackingErrorEnum error) {
      Answers.getInstance().logCustom(
         new CustomEvent(error.get())
      );
   }

   @Override
   public final void trackError(TrackingErrorEnum error, Bundle bundle) {
      // Errors use the same custom event format as events. Only the enum the name comes from
      // differs.
      CustomEvent event = new CustomEvent(error.get());
      addBundleToEvent(event, bundle);
      Answers.getInstance().logCustom(event);
   }

   @Override
   public final void setApplicationInfo(TrackingApplicationInfoEnum info, Object data) {
      switch(info) {
         // Only CustomerId is forwarded, and its data must be a String or the cast throws
         // ClassCastException. Every other info kind is ignored.
         case CustomerId : {
            Crashlytics.b((String)data);
            break;
         }

         default: break;
      }
   }

   private static void addBundleToEvent(CustomEvent event, Bundle bundle) {
      if(bundle != null) {
         // Each non-null value is converted with toString. Null values are dropped, and a null
         // bundle adds no attributes.
         for (String key : bundle.keySet()) {
            Object value = bundle.get(key);

            if (value != null) {
               event.putCustomAttribute(key, value.toString());
            }
         }
      }
   }

   /**
    * Static, so callers need no tracker instance to set the user id.
    */
   public static void setUserId(String userId) {
      Crashlytics.a(userId);
   }
}
