package com.fenlerix.coyote.services.myaccount

/**
 * Service to access user home country
 */
interface UserHomeCountryAccessor {
    /**
     * A plain HomeCountry value read on each access; nothing here notifies of changes.
     */
    val homeCountryLiveData : HomeCountry
}
