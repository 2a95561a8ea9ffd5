/*
 * Starts loading an image by path and reports through an ImageLoadListener.
 */
package com.fenlerix.androidCommons.services.imagehandling;

public interface ImagePreloader {
    void preload(String imagePath, ImageLoadListener listener);
}
