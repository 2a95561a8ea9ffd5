package com.fenlerix.androidCommons.services.imagehandling;

/**
 * Image loader service : allow to load an image from an URL
 */

public interface ImageLoaderService extends ImageLoader {
}
