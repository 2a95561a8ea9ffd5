/*
 * Retrofit endpoint that posts the consent JSON as the body, with its hash as a query parameter,
 * returning one response.
 */
package com.fenlerix.gdpr.data

import app.gdpr.consent.ErrorResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface GdprWsApi  {
    @POST("icoyote/set_rgpd/index.php")
    fun sendConsent(@Body consent: String, @Query("hash") hash: String): Single<ErrorResponse>
}
