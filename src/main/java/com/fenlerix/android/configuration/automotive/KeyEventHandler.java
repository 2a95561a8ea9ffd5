/*
 * Declares a key event handler type with a nested, empty listener interface.
 */
package com.fenlerix.android.configuration.automotive;

public interface KeyEventHandler {
  interface KeyEventListener {

  }
}
