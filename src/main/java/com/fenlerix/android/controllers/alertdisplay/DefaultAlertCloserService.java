/*
 * Implements AlertCloserService with a class that has no members.
 */
package com.fenlerix.android.controllers.alertdisplay;

public class DefaultAlertCloserService implements AlertCloserService {
}
