/*
 * Listener that NlpImpl's initAdapter calls with the initialization success flag.
 */
package com.nokia.maps.nlp;

import com.here.android.mpa.nlp.Nlp;

interface InitCallback extends Nlp.ListenerBase {
    void onInitialized(boolean param);
}
