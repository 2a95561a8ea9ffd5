/*
 * Listener type that understandResultAdapter calls with each result text string.
 */
package com.nokia.maps.nlp;

import com.here.android.mpa.nlp.Nlp;

public interface ResultCallback extends Nlp.ListenerBase {
    void onResultText(String param);
}
