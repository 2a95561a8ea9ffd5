/*
 * Both observes and publishes FcdModel items, takes frequency updates as a listener, and has start
 * and stop controls.
 */
package com.fenlerix.libraries.fcd

import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.fcd.model.FcdModel

interface BufferingManager : Observer<FcdModel>, Observable<FcdModel>, FrequencyUpdateListener {
    fun start()
    fun stop()
}
