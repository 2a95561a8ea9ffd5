package com.fenlerix.androidCommons.services.imagehandling;

import soltetia.ItemCallback;

/**
 * Listener for image loading, receiving a string.<br>
 *
 */
public interface ImageLoadListener extends ItemCallback<String> {}
