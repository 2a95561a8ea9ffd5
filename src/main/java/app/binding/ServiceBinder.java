/*
 * Process-wide helper that binds and unbinds Android services. It records each ServiceConnection
 * that is not an r0_2 in the bindings map, keyed by itself. bind and bindWithExecutor both go
 * through bindInternal, which may refuse a target package and then picks a bindService overload by
 * API level. The entry is added before binding and removed again if binding throws or returns
 * false, so after bindInternal returns, a connection stays in the map only if binding succeeded.
 * unbind removes it later.
 */
package app.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.common.internal.r0_2;

import wrappers.PackageWrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ServiceBinder {
  @Nullable
  private static volatile ServiceBinder instance;
  private static final Object instanceLock;
  /**
   * Each value is its own key; the map lets unbind tell the connections this class bound apart
   * from the rest.
   */
  public ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings;

  static {
    instanceLock = new Object();
  }
  /**
   * Returns false without binding when the explicit target package has the tested flag bit set. A
   * package that cannot be found is ignored, and binding goes ahead.
   */
  private final boolean bindInternal(Context context, String name, Intent intent, ServiceConnection connection, int flags, @Nullable Executor executor) {
    ComponentName component = intent.getComponent();
    // An intent without an explicit component skips the package check entirely.
    if (component != null) {
      String packageName = component.getPackageName();
      "com.google.android.gms".equals(packageName);
      try {
        int flag = PackageWrappers.forContext(context).getApplicationInfo(packageName, 0).flags;
        // Target package is in the stopped state
        if ((flag & 2097152) != 0) {
          return false;
        }
      } catch (PackageManager.NameNotFoundException ignored) {
      }
    }
    boolean bound;
    if (!(connection instanceof r0_2)) {
      // putIfAbsent keeps the first entry, so binding the same connection twice still leaves a
      // single entry.
      ServiceConnection existing = bindings.putIfAbsent(connection, connection);
      if (existing != null && connection != existing) {
        String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, name, intent.getAction());
      }
      try {
        bound = bindService(context, intent, connection, flags, executor);
      } catch(Throwable error) {
        // Only this connection's entry is dropped, and then the throwable is rethrown unchanged.
        bindings.remove(connection, connection);
        throw error;
      }
      if (!bound) {
        bindings.remove(connection, connection);
        return false;
      }
    } else {
      // r0_2 connections bypass the map, so unbind later sends them straight to unbindService.
      bound = bindService(context, intent, connection, flags, executor);
    }
    return bound;
  }

  private final static boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags, @Nullable Executor executor) {
    // The Executor overload exists from API 29 (Q). With it, ServiceConnection callbacks run on
    // the given executor; with the other overload they run on the main thread.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null) {
      return context.bindService(intent, flags, executor, connection);
    } else {
      return context.bindService(intent, connection, flags);
    }
  }

  public final boolean bind(Context context, Intent intent, ServiceConnection c, int flags) {
    // Passes the calling Context's class name as the name and no executor, so the classic overload
    // is used.
    return bindInternal(context, context.getClass().getName(), intent, c, flags, null);
  }
  public final boolean bindWithExecutor(Context context, String str, Intent intent, ServiceConnection serviceConnection, int flags, @Nullable Executor executor) {
    return bindInternal(context, str, intent, serviceConnection, flags, executor);
  }

  public final void unbind(Context context, ServiceConnection serviceConnection) {
    // A tracked connection is unbound through its stored value, which bindInternal put in as both
    // key and value.
    if (!(serviceConnection instanceof r0_2) && bindings.containsKey(serviceConnection)) {
      try {
        ServiceConnection connection = bindings.get(serviceConnection);
        try {
          // unbindService throws IllegalArgumentException for a connection that is not registered;
          // these failures are swallowed, so repeated unbind calls are harmless.
          context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
      } finally {
        // finally drops the entry even if unbindService throws something the catch above does not
        // cover.
        bindings.remove(serviceConnection);
      }
      return;
    }
    try {
      context.unbindService(serviceConnection);
    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
    }
  }

  private ServiceBinder() {
    bindings = new ConcurrentHashMap<>();
  }

  public static ServiceBinder getInstance() {
    ServiceBinder serviceBinder;
    // Double-checked locking on instanceLock; the volatile field keeps the unlocked read from
    // seeing a half-built object.
    if (instance == null) {
      synchronized (instanceLock) {
        if (instance == null) {
          instance = new ServiceBinder();
        }
      }
    }
    serviceBinder = instance;
    f_2.i(serviceBinder);
    return serviceBinder;
  }
}
