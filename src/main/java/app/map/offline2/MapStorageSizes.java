/*
 * Available, total and required storage as MemorySize values.
 */
package app.map.offline2;

import com.fenlerix.coyote.commons.MemorySize;

public interface MapStorageSizes {
    MemorySize getAvailableSize();
    MemorySize getTotalSize();
    MemorySize getRequiredSize();
}
