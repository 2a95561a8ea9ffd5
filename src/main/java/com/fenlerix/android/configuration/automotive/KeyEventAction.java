/*
 * Holds an empty annotation type that is kept only in source files.
 */
package com.fenlerix.android.configuration.automotive;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KeyEventAction {
  @Retention(RetentionPolicy.SOURCE)
  public @interface Action {
  }
}
