/*
 * Process-wide analytics bridge built over an AnalyticsWrapper. getOrCreate builds one instance on
 * the first call, and every later call returns that instance and ignores its arguments. Each
 * public method first runs an origin through b_2.d and does nothing, or returns null, when that
 * check fails; handleEvent always checks the fixed origin "fcm". registerListener keeps at most
 * one wrapper object per origin in the listeners map, and only for "fiam", "crash" and "clx".
 * logEvent runs two more checks before it forwards to the wrapper.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.internal.measurement.zzee;
import com.google.firebase.FirebaseApp;

import app.analytics2.AnalyticsWrapper;

import app.async.ListenableSource;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsBridgeImpl implements AnalyticsBridge {
  /**
   * It is written inside the class lock and read outside it, so volatile lets the unlocked null
   * check see a fully built instance.
   */
  private static volatile AnalyticsBridgeImpl instance;
  final AnalyticsWrapper analytics;
  /**
   * Raw map from an origin string to the wrapper object built in registerListener; this class only
   * adds entries to it.
   */
  final ConcurrentHashMap listeners;

  AnalyticsBridgeImpl(AnalyticsWrapper analytics) {
    Objects.requireNonNull(analytics, "null reference");
    this.analytics = analytics;
    this.listeners = new ConcurrentHashMap();
  }

  public static AnalyticsBridge getOrCreate(FirebaseApp firebaseApp, Context context, ListenableSource source) {
    Objects.requireNonNull(firebaseApp, "null reference");
    Objects.requireNonNull(context, "null reference");
    Objects.requireNonNull(source, "null reference");
    f_2.i(context.getApplicationContext());
    if (instance == null) {
      synchronized (AnalyticsBridgeImpl.class) {
        Bundle bundle;
        if (instance == null) {
          bundle = new Bundle(1);
          // The bundle carries the flag only when q() is true. The listener is added with
          // Runnable::run, so it runs directly on whichever thread the source hands it to.
          if (firebaseApp.q()) {
            source.addListener(Runnable::run, NullEventHandler.instance);
            bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.p());
          }
          instance = new AnalyticsBridgeImpl(zzee.zzg(context, null, null, null, bundle).zzd());
        }
      }
    }
    return instance;
  }

  @Override
  public final void handleEvent(Object event) {
    if (!com.google.firebase.analytics.connector.internal.b_2.d("fcm")) {
      return;
    }
    int i = com.google.firebase.analytics.connector.internal.b_2.g;
    this.analytics.setUserLanguage(event);
  }

  @Override
  public final Registration registerListener(String origin, AnalyticsListener listener) {
    if (!com.google.firebase.analytics.connector.internal.b_2.d(origin)) {
      return null;
    }
    ConcurrentHashMap registered;
    boolean alreadyRegistered = false;
    if (!origin.isEmpty()) {
      registered = this.listeners;
      // Example: a second registerListener("clx", ...) finds the first entry and returns null
      // without replacing it.
      if (registered.containsKey(origin) && registered.get(origin) != null) {
        alreadyRegistered = true;
      }
    }
    if (alreadyRegistered) {
      return null;
    }
    AnalyticsWrapper analyticsWrapper = this.analytics;
    Object obj = null;
    if ("fiam".equals(origin)) {
      obj = new com.google.firebase.analytics.connector.internal.d_2(analyticsWrapper, listener);
    } else if ("crash".equals(origin) || "clx".equals(origin)) {
      obj = new com.google.firebase.analytics.connector.internal.f_2(analyticsWrapper, listener);
    }
    // Any other origin, including an empty one, gets no entry and returns null.
    if (obj == null) {
      return null;
    }
    this.listeners.put(origin, obj);
    return new EmptyRegistration();
  }

  @Override
  public final void logEvent(String origin, String name, Bundle params) {
    if (!com.google.firebase.analytics.connector.internal.b_2.d(origin)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.b(name, params)) {
      return;
    }
    if (!com.google.firebase.analytics.connector.internal.b_2.a(origin, name, params)) {
      return;
    }
    // This changes the caller's Bundle: a clx "_ae" event is forwarded with "_r" set to 1L.
    if ("clx".equals(origin) && "_ae".equals(name)) {
      params.putLong("_r", 1L);
    }
    this.analytics.logEvent(origin, name, params);
  }
}
