/*
 * Pairs a server response code with a message in a throwable Error, so one failure carries both.
 */
package com.fenlerix.android.mobile.activity.galrerio.playstore

import com.fenlerix.android.mobile.models.onboarding.ServerResponse

data class CoyoteWSError(
    val responseCode: ServerResponse.ResponseCode,
    override val message: String
) : Error(message)
