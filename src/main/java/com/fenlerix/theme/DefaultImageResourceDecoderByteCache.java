package com.fenlerix.theme;

import android.util.LruCache;

/**
 * Cache used to store several image data
 */
class DefaultImageResourceDecoderByteCache extends LruCache<String, byte[]> {
  /**
   * Protected so a subclass can change how an entry is measured.
   */
  protected int byteLength(byte[] data) {
    return data.length;
  }

  @Override
  protected byte[] create(String code)
  {
    // entries are never created on demand
    return null;
  }

  /**
   * Each entry weighs its byte count, so the cache limit is in bytes, not entries.
   */
  @Override
  protected int sizeOf(String code, byte[] data) {
    return byteLength(data);
  }

  protected DefaultImageResourceDecoderByteCache()
  {
    super(0);
  }
}
