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
 * has no such service and no map data: it holds a small catalogue of its own (a root, continents and
 * their countries, with made-up sizes) whose packages it marks installed or not; nothing is fetched
 * or drawn. An installation reports its size, then its progress, then its completion; answers come
 * on the main thread, one operation at a time, and a cancelled operation completes as cancelled.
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

    /** The version of this catalogue's data, which no update ever changes. */
    private static final String DATA_VERSION = "1.0";
    private static final int[] PROGRESS_STEPS = {0, 50, 100};
    private static MapLoader instance;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapPackage root = new MapPackage(0, "World", 0,
            new MapPackage(100, "Europe", 0,
                    new MapPackage(1200, "France", 1_800_000),
                    new MapPackage(1210, "Germany", 2_100_000),
                    new MapPackage(1220, "Italy", 1_500_000)),
            new MapPackage(200, "North America", 0,
                    new MapPackage(2100, "Canada", 1_900_000),
                    new MapPackage(2200, "United States", 6_400_000)));
    private final EnumSet<MapPackage.SelectableDataGroup> selectedDataGroups = EnumSet.allOf(MapPackage.SelectableDataGroup.class);
    private boolean busy;
    /** How the operation under way completes when cancelled. */
    private Answer onCancel;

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
        return run(null, listener -> listener.onGetMapPackagesComplete(root, ResultCode.OPERATION_SUCCESSFUL));
    }

    public boolean checkForMapDataUpdate() {
        return run(null, listener -> listener.onCheckForUpdateComplete(false, DATA_VERSION, DATA_VERSION, ResultCode.OPERATION_SUCCESSFUL));
    }

    public boolean performMapDataUpdate() {
        return run(listener -> listener.onPerformMapDataUpdateComplete(root, ResultCode.OPERATION_CANCELLED),
                listener -> listener.onPerformMapDataUpdateComplete(root, ResultCode.NO_UPDATE_TO_PERFORM));
    }

    public boolean installMapPackages(List<Integer> ids) {
        List<MapPackage> packages = find(ids);
        if (packages == null) {
            return run(null, listener -> listener.onInstallMapPackagesComplete(root, ResultCode.INVALID_PARAMETERS));
        }
        long size = 0;
        for (MapPackage mapPackage : packages) {
            size += mapPackage.missingSize();
        }
        long downloadSize = size;
        List<Answer> steps = new ArrayList<>();
        steps.add(listener -> listener.onInstallationSize(downloadSize, downloadSize));
        for (int percentage : PROGRESS_STEPS) {
            steps.add(listener -> listener.onProgress(percentage));
        }
        steps.add(listener -> listener.onInstallMapPackagesComplete(root, ResultCode.OPERATION_SUCCESSFUL));
        return run(listener -> listener.onInstallMapPackagesComplete(root, ResultCode.OPERATION_CANCELLED),
                () -> setInstalled(packages, true), steps);
    }

    public boolean uninstallMapPackages(List<Integer> ids) {
        List<MapPackage> packages = find(ids);
        if (packages == null) {
            return run(null, listener -> listener.onUninstallMapPackagesComplete(root, ResultCode.INVALID_PARAMETERS));
        }
        return run(listener -> listener.onUninstallMapPackagesComplete(root, ResultCode.OPERATION_CANCELLED),
                () -> setInstalled(packages, false),
                Collections.singletonList(listener -> listener.onUninstallMapPackagesComplete(root, ResultCode.OPERATION_SUCCESSFUL)));
    }

    public synchronized boolean cancelCurrentOperation() {
        if (!busy) {
            return false;
        }
        handler.removeCallbacksAndMessages(null);
        busy = false;
        if (onCancel != null) {
            run(null, onCancel);
        }
        return true;
    }

    private interface Answer {
        void give(Listener listener);
    }

    /** The packages of these ids, or null when one of them is not in the catalogue. */
    private List<MapPackage> find(List<Integer> ids) {
        List<MapPackage> packages = new ArrayList<>();
        for (Integer id : ids) {
            MapPackage mapPackage = id == null ? null : root.find(id);
            if (mapPackage == null) {
                return null;
            }
            packages.add(mapPackage);
        }
        return packages.isEmpty() ? null : packages;
    }

    private static void setInstalled(List<MapPackage> packages, boolean installed) {
        for (MapPackage mapPackage : packages) {
            mapPackage.setInstalled(installed);
        }
    }

    private boolean run(Answer onCancel, Answer answer) {
        return run(onCancel, null, Collections.singletonList(answer));
    }

    /**
     * Gives each step to the listeners in its own turn of the main thread; the change is made before the last step,
     * and the operation is over (a new one may start) when the last step is given.
     */
    private synchronized boolean run(Answer onCancel, Runnable change, List<Answer> steps) {
        if (busy) {
            return false;
        }
        busy = true;
        this.onCancel = onCancel;
        for (int i = 0; i < steps.size(); i++) {
            Answer step = steps.get(i);
            boolean last = i == steps.size() - 1;
            handler.post(() -> {
                if (last) {
                    synchronized (this) {
                        busy = false;
                    }
                    if (change != null) {
                        change.run();
                    }
                }
                for (Listener listener : new ArrayList<>(listeners)) {
                    step.give(listener);
                }
            });
        }
        return true;
    }
}
