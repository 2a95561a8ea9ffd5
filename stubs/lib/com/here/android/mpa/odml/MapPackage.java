package com.here.android.mpa.odml;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the map SDK class com.here.android.mpa.odml.MapPackage (not served by any
 * registry); written from the app's calls. A downloadable part of the map data.
 */
public class MapPackage {
    public enum InstallationState { NOT_INSTALLED, INSTALLED }

    public enum SelectableDataGroup { LinkGDBIdPvid }

    private final int id;
    private final String title;
    private final long size;
    private final InstallationState installationState;
    private final List<MapPackage> children;

    MapPackage(int id, String title, long size, InstallationState installationState, List<MapPackage> children) {
        this.id = id;
        this.title = title;
        this.size = size;
        this.installationState = installationState;
        this.children = children;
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
        return installationState;
    }

    public List<MapPackage> getChildren() {
        return new ArrayList<>(children);
    }
}
