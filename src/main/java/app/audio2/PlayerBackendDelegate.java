/*
 * Adds no methods to PlayerBackend and only narrows its type.
 */
package app.audio2;

public interface PlayerBackendDelegate extends PlayerBackend {}
