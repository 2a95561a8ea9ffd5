package com.fenlerix.theme;

import android.util.LruCache;

/**
 * Cache used to store several colors values
 */
class DefaultColorResourceDecoderColorCache extends LruCache<String, Integer> {
  /**
   * Without a sizeOf override, each entry counts as one toward the cache size.
   */
  @Override
  protected Integer create(String code)
  {
    // entries are never created on demand
    return null;
  }

  protected DefaultColorResourceDecoderColorCache()
  {
    super(0);
  }
}
