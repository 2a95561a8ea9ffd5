package com.fenlerix.libraries.alertingprofile

/**
 * Alert event type definition, giving access to its user restitutions by id.
 */
interface AlertEventType {
    val id: Int

    /**
     * Nullable: a restitution id may have no entry here.
     */
    fun getUserRestitution(userRestitutionId: Int): UserRestitution?

    val userRestitutionMap: Map<Int, UserRestitution>

    /**
     * Inject the country code.
     */
    fun setCountryCode(countryCode: String)
}
