/*
 * Supplies a placeholder road element that reports itself invalid and is named N/A. Its update
 * stream never emits in this class, because nothing pushes to the subject.
 */
package com.fenlerix.coyote.positioning

import com.fenlerix.coyote.positioning.model.RoadElement
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DummyRoadElementService : RoadElementService {
    override val roadElement: RoadElement
        get() = object : RoadElement {
            override fun isValid() = false
            override fun getName() = "N/A"
        }

    override val roadElementUpdates : Observable<RoadElement>
        get() = roadElementSubject

    private val roadElementSubject = PublishSubject.create<RoadElement>()
}
