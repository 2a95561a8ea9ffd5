/*
 * Declares a generic type parameter T but no methods, so it serves only as a type.
 */
package com.fenlerix.audio.services;

public interface TextToSpeechInitialization<T> {
}
