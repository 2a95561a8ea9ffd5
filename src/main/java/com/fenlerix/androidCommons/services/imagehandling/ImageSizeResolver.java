/*
 * Maps an image path to an integer size for that image.
 */
package com.fenlerix.androidCommons.services.imagehandling;

public interface ImageSizeResolver {
    int getSize(String imagePath);
}
