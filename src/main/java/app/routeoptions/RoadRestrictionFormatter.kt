/*
 * Maps an exact flags value to a label. Any value not listed, including 0, gives "none".
 */
package app.routeoptions

fun RouteAvoidOptions.describeRestrictions(): String = when(flags) {
    0x11 -> "toll-dirt_road_allowed"
    0x110 -> "dirt_road-highway_allowed"
    0x100 -> "highway_allowed"
    0x1 -> "toll_allowed"
    0x101 -> "toll-highway_allowed"
    0x10 -> "dirt_road_allowed"
    0x111 -> "toll-dirt_road-highway_allowed"
    else -> "none"
}
