/*
 * Splits a slash-separated path and fetches the field from the remote profile database. For
 * "profil/app_configuration_icoyote/launch_required_count", the second segment is the product id
 * and the third is the field path. A path with fewer than three segments throws.
 */
package com.fenlerix.android.mobile.services.rating.confighandling

import com.fenlerix.coyote.services.remoteDb.DatabaseAccessor
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase

class RemoteDbRatingConfigProvider(private val databaseAccessor: DatabaseAccessor):RatingConfigProvider {

    private val pathSeparator = "/";

    override fun fetchConfig(path: String, listener: RatingConfigListener) {
        val pathElements = path.split(pathSeparator);
        val account = pathElements[0];
        val productId = pathElements[1];
        val profilPath = pathElements[2];

        databaseAccessor.fetchField(RemoteDatabase.PROFILE, productId, profilPath, listener);
    }
}
