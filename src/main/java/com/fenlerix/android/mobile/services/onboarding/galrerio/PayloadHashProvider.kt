/*
 * Builds the PayloadHash objects attached to the onboarding web requests, one method per request
 * kind. Each method creates an empty hash and lets ValriLin fill it. The country-based hashes
 * receive the server country code, which falls back to the signed-in user's country when empty,
 * together with the user's country itself. A fill result of 0 only logs a warning, and the hash is
 * returned either way.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.library.common.model.webservice.PayloadHash
import app.signin.SigninInfoSource
import featureconfig.ProductionFeatureChecker
import log.LogDelegate

/**
 * Hash builder using ValriLin API.
 */
class PayloadHashProvider(
        private val valriLin: ValriLin,
        private val countryServerUpdateService : CountryServerUpdateService,
        private val signinInfoAccessor : SigninInfoSource,
        private val featureCheckerService: FeatureCheckerService
) : PayloadHashFactory {

    /**
     * Passed only to the products hash.
     */
    private val payloadVersion = 2
    override fun hashProducts(country: String?, gPlayCurrentRefs: List<String>): PayloadHash {
        val hash = PayloadHash()
        // The caller's country may be null and is passed next to the resolved and user countries,
        // not in place of them.
        val result = valriLin.fillTryBuyProductsPayloadHash(hash, resolveCountryCode(), signinInfoAccessor.signinInfo.userCountry, country, payloadVersion, gPlayCurrentRefs)
        // A zero result is only logged, so callers always get a hash object even when filling
        // reported 0.
        if(result == 0){
            LogDelegate.warn(hash.toString())
        }
        return hash
    }

    override fun hashFlag(limited: Boolean): PayloadHash {
        val hash = PayloadHash()
        // Uses the same feature check as GalreRioServiceLocator to choose the model version
        // string.
        val version = if (featureCheckerService.isFeatureAvailable(ProductionFeatureChecker.instance)) "models_2022" else "models_2020"
        val result = valriLin.fillLeafletPayloadHash(hash, resolveCountryCode(), signinInfoAccessor.signinInfo.userCountry, limited, version)
        if(result == 0){
            LogDelegate.warn(hash.toString())
        }
        return hash
    }

    override fun hashPurchase(reference: String, token: String, orderId : String): PayloadHash {
        val hash = PayloadHash()
        val result = valriLin.fillPurchasePayloadHash(hash, resolveCountryCode(), signinInfoAccessor.signinInfo.userCountry, reference, token, orderId)
        if(result == 0){
            LogDelegate.warn(hash.toString())
        }
        return hash
    }

    override fun hashAccount(): PayloadHash {
        val hash = PayloadHash()
        // The account hash uses none of the country values.
        val result = valriLin.fillInitAccountPayloadHash(hash)
        if(result == 0){
            LogDelegate.warn(hash.toString())
        }
        return hash
    }


    /**
     * Example: a server code of "FR" returns "FR". An empty server code with user country "DE"
     * returns "DE", so both country arguments to ValriLin become "DE".
     */
    private fun resolveCountryCode() : String {
        return countryServerUpdateService.getCountryCode().let { code ->
            if(code.isEmpty()) {
                signinInfoAccessor.signinInfo.userCountry
            } else {
                code
            }
        }
    }
}
