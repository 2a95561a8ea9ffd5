/*
 * Callback receiving a string-to-string map result and a completion signal.
 */
package soltetia;

import java.util.Map;

public interface MapCallback {
    void onComplete();
    void onResult(Map<String, String> map);
}
