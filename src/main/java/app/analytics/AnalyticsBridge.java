/*
 * Contract for forwarding an event, registering an origin's listener and logging a named event
 * with Bundle parameters; Registration has no members.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsBridge {
  void handleEvent(Object event);

  Registration registerListener(String origin, AnalyticsListener listener);

  void logEvent(String origin, String name, Bundle params);

  interface AnalyticsListener {
    void onEvent(int id, Bundle extras);
  }

  interface Registration {}
}
