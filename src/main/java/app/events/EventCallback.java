package app.events;

import android.os.Bundle;

/**
 * Callback contract that receives an event name with its parameter bundle.
 */
public interface EventCallback {
    void onEvent(String string, Bundle bundle);
}
