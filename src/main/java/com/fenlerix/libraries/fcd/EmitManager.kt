/*
 * Observes single FcdModel items and publishes List<FcdModel> batches, with start, stop and a
 * millisecond frequency setter.
 */
package com.fenlerix.libraries.fcd

import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.fcd.model.FcdModel

interface EmitManager : Observable<List<FcdModel>>, Observer<FcdModel>  {
    fun start()
    fun stop()
    fun updateFrequency(frequencyMilliseconds: Long)
}
