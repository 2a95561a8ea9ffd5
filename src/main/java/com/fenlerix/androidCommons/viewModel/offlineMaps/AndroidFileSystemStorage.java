/*
 * Reports offline-map storage sizes from the file system: the maps figures come from the partition
 * holding the given path, and free space comes from the device data partition only when that
 * option is on.
 */
package com.fenlerix.androidCommons.viewModel.offlineMaps;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.Storage;

import java.io.File;

public class AndroidFileSystemStorage implements Storage {
    private final File file;
    private final boolean useDataPartition;

    public AndroidFileSystemStorage(String path, boolean useDataPartition){
        this.file = new File(path);
        this.useDataPartition = useDataPartition;
    }

    @Override
    public MemorySize getTotalSpace() {
        // Derived as the path partition's total space minus its usable space, e.g. a 64 GB
        // partition with 16 GB usable gives 48 GB.
        return getMapsSpace().subtract(getUsedSpace());
    }

    @SuppressLint("UsableSpace")
    @Override
    public MemorySize getFreeSpace() {
        if (useDataPartition) {
            return MemorySize.ofBytes(Environment.getDataDirectory().getUsableSpace());
        }
        else {
            // With the data partition option off, free space is reported as zero.
            return MemorySize.ZERO;
        }
    }

    @Override
    public MemorySize getMapsSpace() {
        return MemorySize.ofBytes(file.getTotalSpace());
    }

    @SuppressLint("UsableSpace")
    @Override
    public MemorySize getUsedSpace() {
        return MemorySize.ofBytes(file.getUsableSpace());
    }
}
