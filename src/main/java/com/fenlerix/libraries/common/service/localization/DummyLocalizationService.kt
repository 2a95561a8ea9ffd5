/*
 * Satisfies LocalizationService by handing out a new ReadyObservable; nothing in this class pushes
 * any GeoCoordinate into it.
 */
package com.fenlerix.libraries.common.service.localization

import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.ReadyObservable

class DummyLocalizationService : LocalizationService {
    override val geoCoordinateObservable: Observable<GeoCoordinate> = ReadyObservable()
}
