/*
 * Supplies the Activity class that NavigationResumeController waits for before prompting.
 */
package destination;

import android.app.Activity;

public interface ActivityClassProvider {
  Class<? extends Activity> getActivityClass();
}
