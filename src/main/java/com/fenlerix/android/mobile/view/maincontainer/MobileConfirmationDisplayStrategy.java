/*
 * Tracks whether confirmations count as displayed: only while no dialog flag, no interactive
 * overlay flag and no busy flag is set.
 */
package com.fenlerix.android.mobile.view.maincontainer;

import com.fenlerix.androidCommons.view.maincontainer.ConfirmationDisplayStrategy;

public class MobileConfirmationDisplayStrategy implements ConfirmationDisplayStrategy {
  private boolean dialogVisible = false;
  private boolean overlayVisible = false;
  private boolean busy = false;

  @Override
  public final boolean isDisplayed() {
    return !dialogVisible && !overlayVisible && !busy;
  }

  @Override
  public final void setDisplayed(boolean b) {
    // Passing true records a visible dialog, which makes isDisplayed report false.
    dialogVisible = b;
  }
  @Override
  public final void setInteractive(boolean b) {
    overlayVisible = b;
  }
}
