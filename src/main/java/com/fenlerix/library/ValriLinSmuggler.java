package com.fenlerix.library;

import android.content.Context;

/**
 * Hands the engine library the Android context it runs in.
 */
public interface ValriLinSmuggler {

    Context getContext();
}
