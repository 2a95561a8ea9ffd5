package com.fenlerix.theme;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Cache used to store several images values
 */
class DefaultImageResourceDecoderBitmapCache extends LruCache<String, Bitmap> {
  @Override
  protected Bitmap create(String code)
  {
    // entries are never created on demand
    return null;
  }

  /**
   * Only delegates to LruCache, so removal and eviction do nothing extra. Each entry counts as one
   * toward the size.
   */
  @Override
  protected void entryRemoved(boolean evicted, String code, Bitmap oldValue, Bitmap newValue) {
    super.entryRemoved(evicted, code, oldValue, newValue);
  }

  protected DefaultImageResourceDecoderBitmapCache()
  {
    super(0);
  }
}
