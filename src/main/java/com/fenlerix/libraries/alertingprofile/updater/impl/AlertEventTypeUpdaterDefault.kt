/*
 * Merges one alert event type into the list held by the sync object and returns the list
 * re-sorted. update holds the sync object's lock for the whole merge and sort. It replaces any
 * entry with the same id and orders entries by descending priority weight.
 */
package com.fenlerix.libraries.alertingprofile.updater.impl

import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.V1.AlertEventTypeListSync
import com.fenlerix.libraries.alertingprofile.updater.AlertEventTypeUpdater

internal class AlertEventTypeUpdaterDefault(override val alertEventTypeListSync: AlertEventTypeListSync): AlertEventTypeUpdater {
    /**
     * Removes only the first entry with a matching id, then breaks at once so iteration never
     * continues after a removal; newItem is always appended at the end.
     */
    private fun MutableList<AlertEventType>.addOrReplace(newItem: AlertEventType) {
        for (item in this) {
            if (item.id == newItem.id) {
                this.remove(item)
                break
            }
        }

        this.add(newItem)
    }

    // Sorts by descending priority weight of the first user restitution
    private val weightComparator: Comparator<AlertEventType> = object : Comparator<AlertEventType> {
        override fun compare(o1: AlertEventType, o2: AlertEventType): Int {
            // Arguments are swapped so the order is descending: o1 weight 3 and o2 weight 7
            // compares 7 with 3, which is positive, so 7 goes first. A null weight ranks below any
            // number, so such entries end up last.
            val priorityWeight1 = o2.getUserRestitution(0)?.alertDisplayProfile?.priorityWeight
            val priorityWeight2 = o1.getUserRestitution(0)?.alertDisplayProfile?.priorityWeight
            return compareValues(priorityWeight1, priorityWeight2)
        }
    }

    override fun update(alertEventType: AlertEventType): List<AlertEventType> {
        synchronized(alertEventTypeListSync) {
            alertEventTypeListSync.list.let {
                it.addOrReplace(alertEventType)
                // The sort is stable, so an appended item lands after existing entries of equal
                // weight.
                it.sortWith(nullsLast(weightComparator))
                return it
            }
        }
    }

}
