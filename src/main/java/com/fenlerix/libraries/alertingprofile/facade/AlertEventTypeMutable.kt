/*
 * Exposes the backing id and the mutable restitution map that fromModel fills in.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.AlertEventType

interface AlertEventTypeMutable : AlertEventType {
    val _id: Int
    val _userRestitutions: MutableMap<Int, UserRestitutionMutable>
}
