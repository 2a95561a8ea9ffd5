package map.perspective

import android.graphics.PointF
import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import anchor.AnchorProvider

class PerspectiveAnchorProvider(
    private val mapSettingsRepository: MapSettingsRepository
) : AnchorProvider {
    override fun getAnchor(perspectiveMode: MapConfiguration.MapMode): PointF {
        // The result depends only on the stored mapMode setting. A null setting counts as perspective
        // and gives (0.5, 0.8).
        val (row, column) = when (mapSettingsRepository.settings.mapMode.get() == "northup_2d") {
            true -> 0.5f to 0.5f
            else -> 0.5f to 0.8f
        }
        return PointF(row, column)
    }
}
