package com.here.android.mpa.odml;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in for the map SDK class com.here.android.mpa.odml.MapLoader (not served by any registry);
 * written from the app's calls. Installs offline map packages from a download service. This engine
 * has no such service and no map data: the package tree is a root with no package under it, so
 * there is nothing to install, remove or update. Answers come on the main thread, one operation at
 * a time.
 */
public class MapLoader {
    public enum ResultCode {
        OPERATION_SUCCESSFUL, OPERATION_BUSY, INVALID_PARAMETERS, NO_CONNECTIVITY, NO_UPDATE_TO_PERFORM,
        NOT_ENOUGH_DISK_SPACE, OPERATION_CANCELLED, SERVER_NOT_RESPONDING, UNEXPECTED_ERROR, FATAL_ERROR,
        OPERATION_NOT_ALLOWED
    }

    public interface Listener {
        void onProgress(int percentage);

        void onInstallationSize(long diskSize, long downloadSize);

        void onGetMapPackagesComplete(MapPackage rootPackage, ResultCode code);

        void onCheckForUpdateComplete(boolean updateAvailable, String currentVersion, String newVersion, ResultCode code);

        void onPerformMapDataUpdateComplete(MapPackage rootPackage, ResultCode code);

        void onInstallMapPackagesComplete(MapPackage rootPackage, ResultCode code);

        void onUninstallMapPackagesComplete(MapPackage rootPackage, ResultCode code);
    }

    private static final String DATA_VERSION = "";
    private static MapLoader instance;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapPackage root = new MapPackage(0, "", 0, MapPackage.InstallationState.NOT_INSTALLED,
            Collections.<MapPackage>emptyList());
    private final EnumSet<MapPackage.SelectableDataGroup> selectedDataGroups = EnumSet.allOf(MapPackage.SelectableDataGroup.class);
    private boolean busy;

    private MapLoader() {
    }

    public static synchronized MapLoader getInstance() {
        if (instance == null) {
            instance = new MapLoader();
        }
        return instance;
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean deselectDataGroup(MapPackage.SelectableDataGroup group) {
        return selectedDataGroups.remove(group);
    }

    public boolean getMapPackages() {
        return run(listener -> listener.onGetMapPackagesComplete(root, ResultCode.OPERATION_SUCCESSFUL));
    }

    public boolean checkForMapDataUpdate() {
        return run(listener -> listener.onCheckForUpdateComplete(false, DATA_VERSION, DATA_VERSION, ResultCode.OPERATION_SUCCESSFUL));
    }

    public boolean performMapDataUpdate() {
        return run(listener -> listener.onPerformMapDataUpdateComplete(root, ResultCode.NO_UPDATE_TO_PERFORM));
    }

    /** No package id exists under the empty root. */
    public boolean installMapPackages(List<Integer> ids) {
        return run(listener -> listener.onInstallMapPackagesComplete(root, ResultCode.INVALID_PARAMETERS));
    }

    public boolean uninstallMapPackages(List<Integer> ids) {
        return run(listener -> listener.onUninstallMapPackagesComplete(root, ResultCode.INVALID_PARAMETERS));
    }

    public boolean cancelCurrentOperation() {
        if (!busy) {
            return false;
        }
        handler.removeCallbacksAndMessages(null);
        busy = false;
        return true;
    }

    private interface Answer {
        void give(Listener listener);
    }

    private synchronized boolean run(Answer answer) {
        if (busy) {
            return false;
        }
        busy = true;
        handler.post(() -> {
            busy = false;
            for (Listener listener : new ArrayList<>(listeners)) {
                answer.give(listener);
            }
        });
        return true;
    }
}
