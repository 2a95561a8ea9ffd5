package com.fenlerix.libraries.alerting.model;

import com.fenlerix.libraries.geocontent.model.LocationModel;

/**
 * Represents the speed limit change.
 */
public class SpeedLimitCorrectionModel {

  /**
   * Null when built with the no-argument constructor and setLocation has not been called.
   */
  private LocationModel mLocation;
  /**
   * Nothing here checks the range. Any value at or below 0 is stored as given, and readers treat
   * it as no known limit.
   */
  private int mCurrentSpeedLimit;         ///< speed limit on current road if > 0 in km/h.
  private int mNewSpeedLimit;             ///< the new speed limit on the road if > 0 in km/h.
  private boolean mTmp;                   ///< Whether the information on the new speed limit is perishable.

  /**
   * Constructor.
   * @param location The current location.
   * @param current_speedlimit The current speed limit on the road if > 0 in km/h.
   * @param new_speedlimit The new speed limit on the road if > 0 in km/h.
   * @param tmp true if the information on the new speed limit is perishable.
   */
  public SpeedLimitCorrectionModel(LocationModel location,
                                   int current_speedlimit,
                                   int new_speedlimit,
                                   boolean tmp) {
    mLocation = location;
    mCurrentSpeedLimit = current_speedlimit;
    mNewSpeedLimit = new_speedlimit;
    mTmp = tmp;
  }

  /**
   * Leaves mLocation null, both limits 0 and mTmp false until the chained setters fill them in.
   */
  public SpeedLimitCorrectionModel() {
  }

  /**
   * Get the current speed limit.
   * @return speed limit on current road if > 0 in km/h, else 0.
   */
  public int getCurrentSpeedLimit() {
    return mCurrentSpeedLimit;
  }

  /**
   * Get the Current location (GPS or map-matching, depending on the use case).
   * @return The current location.
   */
  public LocationModel getLocation() {
    return mLocation;
  }

  /**
   * Get the new speed limit of the current road.
   * @return the new speed limit on the road if > 0 in km/h.
   */
  public int getNewSpeedLimit() {
    return mNewSpeedLimit;
  }

  /**
   * Whether the information on the new speed limit is perishable.
   * @return true if the information on the new speed limit is perishable.
   */
  public boolean getTmp() {
    return mTmp;
  }

  /**
   * Set the current speed limit of the current road.
   * @param current_speedlimit The current speed limit on the road if > 0 in km/h.
   * @return Reference on current instance of {@link SpeedLimitCorrectionModel }.
   */
  public SpeedLimitCorrectionModel setCurrentSpeedLimit(int current_speedlimit) {
    // Each setter returns this so calls can chain, e.g. new
    // SpeedLimitCorrectionModel().setCurrentSpeedLimit(90).setNewSpeedLimit(70).setTmp(true).
    mCurrentSpeedLimit = current_speedlimit;
    return this;
  }

  /**
   * Current location (GPS or map-matching, depending on the use case).
   * @param location The current location.
   * @return Reference on current instance of {@link SpeedLimitCorrectionModel }.
   */
  public SpeedLimitCorrectionModel setLocation(LocationModel location) {
    mLocation = location;
    return this;
  }

  /**
   * New speed limit on the road if > 0 in km/h, else 0.
   * @param new_speedlimit The new speed limit on the road if > 0 in km/h.
   * @return Reference on current instance of {@link SpeedLimitCorrectionModel }.
   */
  public SpeedLimitCorrectionModel setNewSpeedLimit(int new_speedlimit) {
    mNewSpeedLimit = new_speedlimit;
    return this;
  }

  /**
   * True if the information on the new speed limit is perishable.
   * @param tmp true if the information on the new speed limit is perishable.
   * @return Reference on current instance of {@link SpeedLimitCorrectionModel }.
   */
  public SpeedLimitCorrectionModel setTmp(boolean tmp) {
    mTmp = tmp;
    return this;
  }
}
