/*
 * Reports storage sizes for one directory by asking the file system through java.io.File on every
 * call, so each value reflects the disk at that moment and nothing is cached.
 */
package app.downloads;

import android.annotation.SuppressLint;

import com.fenlerix.coyote.commons.MemorySize;

import java.io.File;

import app.map.offline2.MapStorageSizes;

/**
 * {@link MapStorageSizes} implementation using file I/O.
 */
public final class DiskSpaceInfo implements MapStorageSizes {
    private final File file;
    private final boolean removable;

    public DiskSpaceInfo(String dir, boolean removable) {
        this.file = new File(dir);
        this.removable = removable;
    }

    @Override
    public MemorySize getAvailableSize() {
        return getTotalSize().subtract(getRequiredSize());
    }

    @Override
    public MemorySize getTotalSize() {
        // File.getTotalSpace returns 0 when the path names no partition, so a bad directory gives
        // a zero size rather than an exception.
        return MemorySize.ofBytes(file.getTotalSpace());
    }

    @SuppressLint("UsableSpace")
    @Override
    public MemorySize getRequiredSize() {
        return MemorySize.ofBytes(file.getUsableSpace());
    }

}
