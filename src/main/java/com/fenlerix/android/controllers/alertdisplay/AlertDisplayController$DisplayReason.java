/*
 * Records whether an alert was shown automatically or by user choice.
 */
package com.fenlerix.android.controllers.alertdisplay;

public enum AlertDisplayController$DisplayReason {
  AUTO,
  USER
}
