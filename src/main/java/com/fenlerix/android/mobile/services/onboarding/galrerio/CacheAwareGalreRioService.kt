/*
 * Wraps another GalreRioController and keeps the last leaflet it produced in memory, so later
 * getLeaflet calls reuse it instead of calling the delegate again. Eligibility is read only from
 * that cached leaflet, so isEligible answers false until some getLeaflet subscription has
 * succeeded. A login listener registered at construction drops the cache and destroys the delegate
 * on sign-out, and the next leaflet request reloads. Product and purchase calls pass straight
 * through to the delegate.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import android.annotation.SuppressLint
import com.fenlerix.android.mobile.models.onboarding.leaflet.Leaflet
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingMessageModel
import com.fenlerix.android.mobile.models.onboarding.products.Product
import com.fenlerix.android.mobile.models.onboarding.products.Products
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.services.login.LoginService
import app.actions.CodeResolver
import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageValidator
import io.reactivex.Completable
import io.reactivex.Single

class CacheAwareGalreRioService(
    private val messageFilter: OnboardingMessageValidator,
    loginService: LoginService,
    private val galreRioService: GalreRioController
) : GalreRioController, GalreRioEligibility {

    companion object {
        /**
         * Besides emptying the cache this destroys the wrapped controller, which is what happens
         * on sign-out.
         */
        private fun clearCache(self: CacheAwareGalreRioService) {
            self.cachedLeaflet = null
            self.galreRioService.destroy()
        }
        private fun cacheLeaflet(self: CacheAwareGalreRioService, leaflet: Leaflet<OnboardingMessageModel>): Leaflet<OnboardingMessageModel> {
            self.cachedLeaflet = leaflet
            return leaflet
        }
    }

    /**
     * Null means nothing has been fetched yet or the cache was cleared by a sign-out.
     */
    private var cachedLeaflet: Leaflet<OnboardingMessageModel>? = null
    private val loginListener: LoginService.LoginStatusCallback = LoginStateListener()

    init {
        loginService.addLoginStatusCallback(loginListener)
    }

    @SuppressLint("CheckResult")
    override fun getLeaflet(explicitCall: Boolean): Single<Leaflet<OnboardingMessageModel>> {
        // Once a leaflet is cached, explicitCall is ignored and the cached value is emitted right
        // away.
        val leaflet = cachedLeaflet?.let { Single.just(it) }
        // On a cache miss the cache is filled only when the delegate's Single succeeds, so an
        // error leaves it empty and the next call retries.
        return leaflet ?: galreRioService
            .getLeaflet(explicitCall)
            .map { leaflet: Leaflet<OnboardingMessageModel> ->
                cacheLeaflet(this, leaflet)
                    leaflet
                }
    }

    override fun isEligible(): Boolean {
        // The inner return exits isEligible directly. Examples: no cached leaflet gives false, a
        // null message list gives false, an empty list gives true, and three messages where one
        // fails isValid give false.
        return cachedLeaflet?.let { leaflet ->
            // A leaflet without a message list is not eligible
            leaflet.onboardingMessages?.let { messages ->
                return if (messages.isEmpty()) {
                    true
                }
                else { // If there are messages, they must be all meeting criteria
                    // Apply message criteria filtering
                    messages.all { payload ->
                        messageFilter.isValid(payload)}
                }

            } ?: false
        }
        ?: false
    }


    override fun getProducts(): Single<Products> = galreRioService.getProducts()

    override fun purchaseProduct(product: Product, actionCategory: String): Single<Purchase> = galreRioService.purchaseProduct(product, actionCategory)

    override fun purchase(purchase: Purchase): Completable = galreRioService.purchase(purchase)

    override fun getPurchases(): Single<List<Purchase>> = galreRioService.getPurchases()

    override fun consumePurchase(purchase: Purchase): Completable = galreRioService.consumePurchase(purchase)

    /**
     * Only the delegate is destroyed here; a cached leaflet stays in place, unlike on sign-out.
     */
    override fun destroy() = galreRioService.destroy()

    /**
     * Listens to sign in state changes to reset the cache on sign out.
     * Reloading happens lazily on the next leaflet request.
     */
    private inner class LoginStateListener : LoginService.LoginStatusCallback {
        override fun onLoginStatus(loginStatus: LoginService.LoginStatus, e: LoginService.LoginError?, errorCode: CodeResolver) {
            when (loginStatus) {
                LoginService.LoginStatus.SIGNED_OUT -> clearCache(this@CacheAwareGalreRioService)
                else -> {}
            }
        }
    }

}
