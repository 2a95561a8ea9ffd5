/*
 * Declares Retrofit POST endpoints for account, sales, leaflet and feedback calls; each sends a
 * string body plus a hash query parameter and yields an RxJava Single of the parsed response.
 */
package com.fenlerix.android.mobile.retrofit

import com.fenlerix.android.mobile.models.onboarding.WebServiceResponse
import com.fenlerix.android.mobile.models.onboarding.initaccount.InitAccountResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.LeafletResponse
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldLeafletResponse
import com.fenlerix.android.mobile.models.onboarding.products.ProductsResponse
import com.fenlerix.android.mobile.models.onboarding.products.PurchaseResponse
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProductsResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface MobileRetrofitApi {

    /**
     * The request is issued when the Single is subscribed, not when this method is called, and it
     * emits once per subscription.
     */
    @POST("play_store/purchase.php")
    fun purchaseProduct(@Body usernameHexValue: String, @Query("hash") hashValue: String): Single<PurchaseResponse>

    @POST("icoyote/init_account/index.php")
    fun initAccount(@Body usernameHexValue: String, @Query("hash") hashValue: String): Single<InitAccountResponse>

    @POST("sales/get_products/index.php")
    fun getProducts(@Body usernameHexValue: String, @Query("hash") hashValue: String): Single<ProductsResponse>

    /**
     * Same path and arguments as getProducts; only the response model differs, so the reply is
     * parsed into the OldProductsResponse shape.
     */
    @POST("sales/get_products/index.php")
    fun getOldProducts(@Body usernameHexValue: String, @Query("hash") hashValue: String): Single<OldProductsResponse>

    @POST("icoyote/get_leaflet/index.php")
    fun getLeaflet(@Body usernameHexValue: String, @Query("hash") hashValue: String): Single<LeafletResponse>

    /**
     * Shares getLeaflet's path and arguments, decoding the reply as OldLeafletResponse instead.
     */
    @POST("icoyote/get_leaflet/index.php")
    fun getOldLeaflet(@Body usernameHexValue: String, @Query("hash") hashValue: String): Single<OldLeafletResponse>

    @POST("icoyote/set_user_comment/index.php")
    fun sendFeedback(@Body usernameHexValue: String, @Query("hash") hashValue: String) : Single<WebServiceResponse>

}
