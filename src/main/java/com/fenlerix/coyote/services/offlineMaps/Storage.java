/*
 * Reports device space figures: total, free, used, and space taken by maps.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.commons.MemorySize;

public interface Storage {
  MemorySize getTotalSpace();
  MemorySize getFreeSpace();
  MemorySize getMapsSpace();
  MemorySize getUsedSpace();
}
