package com.fenlerix.coyote.maps.here.services.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.here.android.mpa.service.MapService;

/**
 * Tests whether the current process is the one running the MapService.
 */
public class PackageHelper {

    /**
     * Checks if the current process is running the MapService.
     *
     * The MapService may be declared in a distinct process; this returns true
     * only when the current process is that distinct process.
     */
    public static boolean isMapServiceProcess(Context context) {
        PackageInfo packageInfo;
        try {
            // Any failure to read our own package info is reported as "not the map service
            // process".
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SERVICES);
        }
        catch (Exception e) {
            return false;
        }

        // default process name for our app process.
        String processName = packageInfo.applicationInfo.processName;

        // Test if MapService is defined in another process
        String mapServiceProcessName = null;
        // services is null when the package declares no service.
        if (packageInfo.services != null) {
            for (ServiceInfo serviceInfo : packageInfo.services) {
                if (MapService.class.getName().equals(serviceInfo.name)) {
                    mapServiceProcessName = serviceInfo.processName;
                    break;
                }
            }
        }

        // MapService is not running in a service process
        if ((mapServiceProcessName == null) || mapServiceProcessName.equals(processName)) {
            return false;
        }

        // Search in the process list, our current process name
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The current process is found by pid, and its name is then compared with the name
        // declared for the service.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                // Return true if our service process is our current process
                return processInfo.processName.equals(mapServiceProcessName);
            }
        }

        // Process not found
        return false;
    }
}
