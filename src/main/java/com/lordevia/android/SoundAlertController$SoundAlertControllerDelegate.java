/*
 * Declares no members; SoundAlertController keeps an optional delegate of this type and checks it
 * for null.
 */
package com.lordevia.android;

public interface SoundAlertController$SoundAlertControllerDelegate {}
