/*
 * Turns the flag combinations of RoadOptions into a text label; listed sums of bits 1, 16 and 256
 * get names, and any other value yields none.
 */
package com.fenlerix.coyote.navigation

 // Bits des options : 1 = péage, 16 = chemin de terre, 256 = autoroute
 fun RoadOptions.toDescription() : String =
     when (flags) {
         0 -> "none"
         1 -> "toll_allowed"
         16 -> "dirt_road_allowed"
         // 17 is 1 plus 16, so the toll and dirt road bits are both set.
         17 -> "toll-dirt_road_allowed"
         256  -> "highway_allowed"
         257  -> "toll-highway_allowed"
         272  -> "dirt_road-highway_allowed"
         273  -> "toll-dirt_road-highway_allowed"
         else -> {
             "none"
         }
     }
