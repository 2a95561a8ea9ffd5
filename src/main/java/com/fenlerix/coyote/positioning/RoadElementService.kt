/*
 * Exposes the current road element and an observable stream of its updates.
 */
package com.fenlerix.coyote.positioning

import com.fenlerix.coyote.positioning.model.RoadElement
import io.reactivex.Observable

interface RoadElementService {
    val roadElement: RoadElement
    val roadElementUpdates: Observable<RoadElement>
}
