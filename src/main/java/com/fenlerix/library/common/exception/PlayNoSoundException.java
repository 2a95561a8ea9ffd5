package com.fenlerix.library.common.exception;

/**
 * Thrown when there is no sound to play for an alert.
 */
public class PlayNoSoundException extends Exception {

    public PlayNoSoundException(String message) {
        super(message);
    }
}
