/*
 * Holds a Distance together with fixed display bounds: an initial value of 30 within a range of 25
 * to 50.
 */
package com.fenlerix.android.jump.view.component.scout;

import com.fenlerix.coyote.commons.Distance;

public class ScoutDisplayInfoSettings {
  public final int initialValue;
  public final Distance distance;
  public final int maxValue;
  public final int minValue;

  public ScoutDisplayInfoSettings(Distance distance) {
    this.initialValue = 30;
    this.distance = distance;
    this.maxValue = 50;
    this.minValue = 25;
  }
}
