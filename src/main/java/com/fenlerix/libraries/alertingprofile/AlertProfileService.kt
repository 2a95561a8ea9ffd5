/*
 * Looks up a user restitution by event type id and restitution id, nullable result, and lists
 * alert event types.
 */
package com.fenlerix.libraries.alertingprofile

interface AlertProfileService {
    fun getAlertProfile(id: Int, userRestitutionId: Int): UserRestitution?
    fun getAllAlertEventType(): List<AlertEventType>
}
