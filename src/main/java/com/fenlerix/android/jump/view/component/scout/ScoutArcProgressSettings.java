package com.fenlerix.android.jump.view.component.scout;

/**
 * Geometry and colour thresholds of a scout arc gauge (ArcProgress.applySettings): the progress
 * takes the low, medium or high colour once it is above the matching threshold, and the arc is
 * drawn from startAngle to endAngle (degrees; a smaller end angle sweeps backwards).
 */
public class ScoutArcProgressSettings {
  private final int lowThreshold;
  private final int mediumThreshold;
  private final int highThreshold;
  private final int startAngle;
  private final int endAngle;

  public ScoutArcProgressSettings(int lowThreshold, int mediumThreshold, int highThreshold, int startAngle, int endAngle) {
    this.lowThreshold = lowThreshold;
    this.mediumThreshold = mediumThreshold;
    this.highThreshold = highThreshold;
    this.startAngle = startAngle;
    this.endAngle = endAngle;
  }

  public int getLowThreshold() {
    return lowThreshold;
  }

  public int getMediumThreshold() {
    return mediumThreshold;
  }

  public int getHighThreshold() {
    return highThreshold;
  }

  public int getStartAngle() {
    return startAngle;
  }

  public int getEndAngle() {
    return endAngle;
  }
}
