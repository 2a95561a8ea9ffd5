package com.fenlerix.speechrecognition.model;

/**
 * Favorites available for recognition search.
 */
public enum SpeechFavorite {
    /**
     * Home favorite.
     */
    HOME,
    /**
     * Work favorite.
     */
    WORK,
}
