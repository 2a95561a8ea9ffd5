/*
 * Keeps the most recently fetched leaflet in memory and answers eligibility from it, while passing
 * purchase and product calls straight to the wrapped operations. getLeaflet fills the cache on its
 * first successful fetch and isEligible only reads it. A sign-out reported through the registered
 * login callback empties the cache, so the next getLeaflet fetches again.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.old

import android.annotation.SuppressLint

import com.fenlerix.android.mobile.models.onboarding.leaflet.Leaflet
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingMessageModel
import com.fenlerix.android.mobile.models.onboarding.products.IProduct
import com.fenlerix.android.mobile.models.onboarding.products.Purchase
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProduct
import com.fenlerix.android.mobile.models.onboarding.products.old.OldProducts
import com.fenlerix.android.mobile.services.login.LoginService
import app.actions.CodeResolver
import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageValidator

import io.reactivex.Completable
import io.reactivex.Single

class OldCacheAwareGalreRioService(private val filter: OnboardingMessageValidator,
                                    loginService: LoginService,
                                    private val operations: OldGalreRioOperations)
    : OldGalreRioOperations, OldGalreRioEligibility {

    /**
     * Null until a fetch through getLeaflet succeeds, and null again after sign-out.
     */
    private var leaflet: Leaflet<OldOnboardingMessageModel>? = null
    private val loginListener = LoginListener()

    init {
        // Registered at construction, so sign-outs are observed for as long as this service
        // exists.
        loginService.addLoginStatusCallback(loginListener)
    }

    override fun isEligible(): Boolean {
        // Reads only the cache and never starts a fetch; for example, two messages where the
        // second fails the filter give false.
        leaflet?.onboardingMessages?.let { messageModels ->
            if (messageModels.isEmpty()) {
                return true
            }
            for (model in messageModels) {
                if (!filter.isValid(model)) {
                    return false
                }
            }
            return true
        }
        // Reached when no leaflet is cached or when its message list is null.
        return false
    }

    override fun purchaseProduct(product: OldProduct, actionCategory: String): Single<Purchase> {
        return operations.purchaseProduct(product, actionCategory)
    }

    override fun purchase(purchase: Purchase): Completable {
        return operations.purchase(purchase)
    }

    override fun getPurchases(): Single<List<Purchase>> {
        return operations.getPurchases()
    }

    override fun consumePurchase(purchase: Purchase): Completable {
        return operations.consumePurchase(purchase)
    }

    @SuppressLint("CheckResult")
    override fun getLeaflet(forceRefresh: Boolean): Single<Leaflet<OldOnboardingMessageModel>> {
        // The cache is checked when a subscriber subscribes, not when getLeaflet is called, and a
        // cached leaflet is emitted whatever forceRefresh says.
        return Single.create { emitter ->
            leaflet?.let {
                emitter.onSuccess(it)
            } ?: run {
                operations.getLeaflet(forceRefresh)
                        .subscribe({
                            emitter.onSuccess(it)
                            // Only successes are cached; an error leaves the cache null, so a
                            // later call fetches again.
                            leaflet = it
                        }, { emitter.onError(it) })
            }
        }
    }

    override fun getProducts(): Single<OldProducts> {
        return operations.getProducts()
    }

    private fun clearLeaflet() {
        leaflet = null
    }

    private inner class LoginListener : LoginService.LoginStatusCallback {
        override fun onLoginStatus(loginStatus: LoginService.LoginStatus, loginError: LoginService.LoginError?, errorCode: CodeResolver) {
            when (loginStatus) {
                LoginService.LoginStatus.SIGNED_OUT -> clearLeaflet()
                else -> { /* Do nothing */
                }
            }
        }
    }
}
