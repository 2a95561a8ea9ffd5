package com.here.android.mpa.odml;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.odml.MapPackage (not served by any
 * registry); written from the app's calls. A downloadable part of the map data: a group's size is
 * the sum of its children's, and a group is installed when all its children are.
 */
public class MapPackage {
    public enum InstallationState { NOT_INSTALLED, INSTALLED }

    public enum SelectableDataGroup { LinkGDBIdPvid }

    private final int id;
    private final String title;
    private final long size;
    private final List<MapPackage> children;
    private InstallationState installationState = InstallationState.NOT_INSTALLED;

    MapPackage(int id, String title, long size, MapPackage... children) {
        this.id = id;
        this.title = title;
        this.children = Arrays.asList(children);
        long sum = size;
        for (MapPackage child : children) {
            sum += child.size;
        }
        this.size = sum;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** In kilobytes. */
    public long getSize() {
        return size;
    }

    public InstallationState getInstallationState() {
        if (children.isEmpty()) {
            return installationState;
        }
        for (MapPackage child : children) {
            if (child.getInstallationState() != InstallationState.INSTALLED) {
                return InstallationState.NOT_INSTALLED;
            }
        }
        return InstallationState.INSTALLED;
    }

    public List<MapPackage> getChildren() {
        return new ArrayList<>(children);
    }

    MapPackage find(int packageId) {
        if (id == packageId) {
            return this;
        }
        for (MapPackage child : children) {
            MapPackage found = child.find(packageId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The size in kilobytes of what installing this package would add. */
    long missingSize() {
        if (children.isEmpty()) {
            return installationState == InstallationState.INSTALLED ? 0 : size;
        }
        long sum = 0;
        for (MapPackage child : children) {
            sum += child.missingSize();
        }
        return sum;
    }

    void setInstalled(boolean installed) {
        installationState = installed ? InstallationState.INSTALLED : InstallationState.NOT_INSTALLED;
        for (MapPackage child : children) {
            child.setInstalled(installed);
        }
    }
}
