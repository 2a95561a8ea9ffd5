/*
 * Merges one user event type into the list held by the sync object, under that object's lock.
 * update drops the first entry with the same id and appends the new one. It then sorts the list by
 * descending weight of the first declaration display.
 */
package com.fenlerix.libraries.alertingprofile.updater.impl

import com.fenlerix.libraries.alertingprofile.UserEventType
import com.fenlerix.libraries.alertingprofile.V1.UserEventTypeListSync
import com.fenlerix.libraries.alertingprofile.updater.UserEventTypeUpdater

internal class UserEventTypeUpdaterDefault(override val userEventTypeListSync: UserEventTypeListSync): UserEventTypeUpdater {
    override fun update(userEventType: UserEventType) {
        synchronized(userEventTypeListSync) {
            userEventTypeListSync.list.let { list ->
                for (type in list) {
                    if (type.id == userEventType.id) {
                        list.remove(type)
                        break
                    }
                }
                // Always appended, whether it replaced an entry or not; the stable sort then
                // places it after entries of equal weight.
                list.add(userEventType)
                list.sortWith(nullsLast(weightComparator))
            }
        }
    }

    // Sorts by descending weight of the first declaration display
    private val weightComparator: Comparator<UserEventType> = object : Comparator<UserEventType> {
        override fun compare(o1: UserEventType, o2: UserEventType): Int {
            // o2's weight is taken first to reverse the order: weights 2 (o1) and 5 (o2) compare 5
            // with 2 and put 5 first. A null weight sorts after all numbers.
            val priorityWeight1 = o2.getDeclarationDisplay(0)?.weight
            val priorityWeight2 = o1.getDeclarationDisplay(0)?.weight
            return compareValues(priorityWeight1, priorityWeight2)
        }
    }
}
