/*
 * Declares one factory call that builds a PendingIntent from a context, an intent and flags.
 */
package app.map.symbols;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public interface PendingIntentFactory {

            PendingIntent create(Context context, Intent intent, int flags);
        }
