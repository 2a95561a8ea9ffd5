package repository

import com.fenlerix.coyote.model.speed.SpeedLimit
import io.reactivex.Observable

/**
 * The speed limit of the road the user is on, as the map data gives it while the user moves.
 */
interface GeoContentRepository {
    val speedLimits: Observable<SpeedLimit>
}
