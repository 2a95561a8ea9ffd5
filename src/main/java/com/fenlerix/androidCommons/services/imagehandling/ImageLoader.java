package com.fenlerix.androidCommons.services.imagehandling;

/**
 * Loads an image from a path.
 */
public interface ImageLoader {

    /**
     * Load an image from an URL
     *
     * @param url URL of the image to load
     * @return an ImageRequest associated with the given URL.
     */
    ImageRequest load(String url);

}
