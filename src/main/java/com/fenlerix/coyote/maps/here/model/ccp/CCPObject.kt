/*
 * Builds a 3D map marker from the map_nav_arrow3d.obj asset and exposes it as a LanvaRenModel for
 * drawing. The mesh, texture, scale, pitch and layering are set once at construction. After that,
 * updatePosition changes only the anchor and the roll.
 */
package com.fenlerix.coyote.maps.here.model.ccp

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel
import com.fenlerix.coyote.maps.here.views.ccp.HereLanvaRenModel
import com.fenlerix.coyote.maps.services.ccp.LanvaRenModel
import com.fenlerix.coyote.maps.services.utils.MapOverlayType
import com.fenlerix.coyote.positioning.Position

class CCPObject(resources: Resources, ccpDensity:Float, mapThemeViewModel: MapThemeViewModel) {
    private val hereCcpModel: HereLanvaRenModel

    init {
        // If the asset is missing, opening it throws, so construction fails instead of producing
        // an empty model.
        val input = resources.getAssets().open("$CCP_NAME.obj")
        val mesh = CoyoteMesh()
        mesh.load(input)
        hereCcpModel = HereLanvaRenModel()
        hereCcpModel.setMesh(mesh)
        // The cast requires the theme's day drawable to be a BitmapDrawable; any other type throws
        // ClassCastException.
        hereCcpModel.setImage((mapThemeViewModel.getDayDrawable() as BitmapDrawable).bitmap)
        hereCcpModel.setScale(ccpDensity)
        hereCcpModel.setPitch(90f)
        hereCcpModel.setDynamicScalingEnabled(true)
        hereCcpModel.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY)
        hereCcpModel.setZIndex(20)
    }

    fun updatePosition(position: Position?, roll: Float) {
        // The position is passed to setAnchor as given, including null.
        hereCcpModel.setAnchor(position)
        hereCcpModel.setRoll(roll)
    }

    val ccpModel: LanvaRenModel<*>
        get() {
            return hereCcpModel
        }

    companion object {
        private const val CCP_NAME = "map_nav_arrow3d"
    }

}
