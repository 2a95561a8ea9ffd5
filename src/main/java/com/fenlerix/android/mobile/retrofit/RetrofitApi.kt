/*
 * Declares the Retrofit HTTP endpoints for leaflet, account, product, purchase and feedback calls.
 * Each method POSTs a pre-serialized String body, adds a hash query parameter and returns a Single
 * holding the parsed response.
 */
package com.fenlerix.android.mobile.retrofit

import com.fenlerix.android.mobile.models.onboarding.WebServiceResponse
import com.fenlerix.android.mobile.models.onboarding.initaccount.InitAccountResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.LeafletResponse
import com.fenlerix.android.mobile.models.onboarding.products.ProductsResponse
import com.fenlerix.android.mobile.models.onboarding.products.PurchaseResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface RetrofitApi {

    /**
     * The paths have no leading slash, so Retrofit resolves them under the base URL's path instead
     * of the host root.
     */
    @POST("icoyote/get_leaflet/index.php")
    fun getLeaflet(@Body request: String, @Query("hash") hash: String): Single<LeafletResponse>

    @POST("icoyote/init_account/index.php")
    fun initAccount(@Body request: String, @Query("hash") hash: String): Single<InitAccountResponse>

    @POST("sales/get_products/index.php")
    fun getProducts(@Body request: String, @Query("hash") hash: String): Single<ProductsResponse>

    @POST("play_store/purchase.php")
    fun purchaseProduct(@Body request: String, @Query("hash") hash: String): Single<PurchaseResponse>

    @POST("icoyote/set_user_comment/index.php")
    fun sendFeedback(@Body request: String, @Query("hash") hash: String): Single<WebServiceResponse>
}
