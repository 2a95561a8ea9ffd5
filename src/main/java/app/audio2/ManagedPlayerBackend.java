/*
 * Adds no methods to PlayerBackend; MediaSoundPlayer implements it.
 */
package app.audio2;

public interface ManagedPlayerBackend extends PlayerBackend {}
