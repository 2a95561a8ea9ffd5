/*
 * Builds a 3D arrow map model. It loads a mesh from an asset, textures it with the flat icon
 * bitmap of the icon set, and sets a fixed pitch, overlay layer and z-index. updateAnchor moves
 * and rolls the arrow for each position, and modelObject exposes the model to the map.
 */
package app.lanvaren

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import mapmodel.MapModel
import com.fenlerix.coyote.maps.here.views.ccp.HereLanvaRenModel
import com.fenlerix.coyote.maps.services.utils.MapOverlayType
import com.fenlerix.coyote.positioning.Position
import app.guidance.icons.GuidanceIconSet

class CcpArrowModel(resources: Resources, scale: Float, mapThemeViewModel: GuidanceIconSet) {

    private val model: HereLanvaRenModel

    init {
        val stream = resources.assets.open("map_nav_arrow3d.obj")
        val mesh = ObjModelLoader()
        mesh.load(stream)

        model = HereLanvaRenModel()
        model.setMesh(mesh)
        val drawable = mapThemeViewModel.iconDrawableFlat
        // The icon must be a BitmapDrawable, or the cast throws ClassCastException.
        model.setImage((drawable as BitmapDrawable).bitmap)
        model.setScale(scale)
        model.setPitch(90f)
        model.setDynamicScalingEnabled(true)
        model.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY)
        model.setZIndex(20)
    }

    fun updateAnchor(position: Position, roll: Float) {
        model.setAnchor(position)
        model.setRoll(roll)
    }

    val modelObject: MapModel<*>
        get() = model

}
