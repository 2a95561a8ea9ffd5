/*
 * Picks a colour value for an alert by whether its type and subtype resolve to a low-priority
 * PoiV1, separately for Progress and Background. In each, the two-int overload only builds the
 * PoiV1 and delegates.
 */
package com.fenlerix.libraries.alertingprofile.V1

internal class AlertColorV1 {

    internal class Progress{
        companion object{
            fun from(type: Int, subType:Int):Long = from(PoiV1.from(type, subType))

            fun from(poiV1:PoiV1):Long{
                return when(PoiV1.isLowPriority(poiV1)){
                    true -> LowPriorityColor
                    else -> HighPriorityColor
                }
            }

            private const val HighPriorityColor = 0xf13032L
            private const val LowPriorityColor = 0xff8b3fL
        }
    }

    internal class Background{
        companion object {
            fun from(type: Int, subType:Int):Long = from(PoiV1.from(type, subType))

            fun from(poiV1:PoiV1):Long{
                return when(PoiV1.isLowPriority(poiV1)){
                    true -> LowPriorityColor
                    false -> HighPriorityColor
                }
            }

            /**
             * Both Background constants hold the same value, so the returned background does not
             * depend on priority.
             */
            private const val HighPriorityColor = 0xFFFFFFL
            private const val LowPriorityColor = 0xFFFFFFL
        }
    }
}
