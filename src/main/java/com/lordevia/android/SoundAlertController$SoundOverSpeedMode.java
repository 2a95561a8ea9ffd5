/*
 * Empty class with no fields or methods, named under SoundAlertController.
 */
package com.lordevia.android;

public class SoundAlertController$SoundOverSpeedMode {}
