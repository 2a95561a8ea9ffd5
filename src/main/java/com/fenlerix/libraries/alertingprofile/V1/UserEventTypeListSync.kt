/*
 * Wraps a mutable user event type list; UserProfilMergerV1 locks on this wrapper.
 */
package com.fenlerix.libraries.alertingprofile.V1

import com.fenlerix.libraries.alertingprofile.UserEventType

class UserEventTypeListSync constructor( val list: MutableList<UserEventType>)
