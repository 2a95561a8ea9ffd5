/*
 * Callbacks AlertDisplayController fires on each listener as alerts are added or removed.
 */
package com.fenlerix.android.controllers.alertdisplay;

import com.fenlerix.android.alert.AlertModelOld;

public interface AlertDisplayController$AlertDisplayListener {
  void onAlertAdded(AlertModelOld alert);

  void onAlertRemoved(AlertModelOld alert);
}
