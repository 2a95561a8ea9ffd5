/*
 * Reports the device's current language and registers itself, at construction, as a broadcast
 * receiver for system locale changes, holding a list of locale listeners.
 */
package com.fenlerix.android.icoyote.services.language;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.coyote.services.language.LocaleNotifierService;
import com.fenlerix.coyote.services.language.LocaleNotifierService.LocaleNotifierServiceListener;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import java.util.Locale;

public class AndroidLocaleNotifierService extends BroadcastReceiver implements LocaleNotifierService {
    private UniqueSafelyIterableArrayList<LocaleNotifierServiceListener> listeners;

    public AndroidLocaleNotifierService(Context context) {
        this.listeners = new UniqueSafelyIterableArrayList<>();

        // Registration happens in the constructor with the given context, so the receiver is
        // active as soon as the object exists.
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    @Override
    public final String getLanguage2() {
        // Reads the JVM default locale on every call instead of caching it, so the result follows
        // a locale change, e.g. "fr" for a French locale.
        return Locale.getDefault().getLanguage();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (LocaleNotifierServiceListener listener : this.listeners) {
        }
    }
}
