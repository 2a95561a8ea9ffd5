package com.fenlerix.androidCommons.services.imagehandling;

/**
 * Interface : synchronous image loader
 */
public interface SynchronousImageLoader {
}
