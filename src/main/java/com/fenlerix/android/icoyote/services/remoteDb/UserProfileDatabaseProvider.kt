/*
 * Declares the provider type that supplies the user profile database.
 */
package com.fenlerix.android.icoyote.services.remoteDb

interface UserProfileDatabaseProvider: DatabaseProvider {
}
