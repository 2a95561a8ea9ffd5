/*
 * Plain display, or a move forward or back in alert order.
 */
package com.fenlerix.android.controllers.alertdisplay;

public enum AlertDisplayController$DisplayType {
  NORMAL,
  NEXT,
  PREVIOUS
}
