/*
 * Publishes overspeed state changes to listeners that are added and removed through the source;
 * each listener receives the new OverspeedState.
 */
package app.overspeed;

import com.fenlerix.coyote.model.overspeed.OverspeedState;

public interface OverspeedStateSource {
   public void addListener(OverspeedStateListener listener);
   public void removeListener(OverspeedStateListener listener);
   public interface OverspeedStateListener {
      public void onOverspeedStateChanged(OverspeedState overspeedState);
   }
}
