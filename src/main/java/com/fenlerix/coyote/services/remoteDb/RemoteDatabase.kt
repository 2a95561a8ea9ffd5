/*
 * Enumerates two fixed values, USER_PROFILE and PROFILE, with no attached data.
 */
package com.fenlerix.coyote.services.remoteDb

enum class RemoteDatabase {
    USER_PROFILE,
    PROFILE
}
