/*
 * Builds PayloadHash objects for category, leaflet, order and default requests. Each method hands
 * a fresh hash to the matching ValriLin fill method. All methods except generateDefaultHash also
 * pass two country values: the resolved country code and the sign-in user country. The hash is
 * returned whatever the fill method's return code, so callers receive it even when filling did not
 * return 0.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.icoyote.services.myaccount.SigninInfoAccessor
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.library.common.model.settings.SigninInfo
import com.fenlerix.library.common.model.webservice.PayloadHash

class DefaultGalreRioPayloadGenerator(private val valriLin: ValriLin,
                                       private val countryServerUpdateService: CountryServerUpdateService,
                                       private val signinInfoAccessor: SigninInfoAccessor,
                                       private val storeType:Int) : GalreRioPayloadHashGenerator {

    /**
     * Prefers the country server update code and falls back to the sign-in user country only when
     * that code is empty. Example: "" becomes the sign-in country, while "IT" is kept as is.
     */
    private fun resolveCountryCode() : String
    {
        var umc = countryServerUpdateService.countryCode
        if(umc.isEmpty())
            umc = signinInfoAccessor.getSigninInfo().userCountry
        return umc
    }

    /**
     * Forwards storeType from the constructor together with the category and the current Play
     * references.
     */
    override fun generateCategoryHash(category: String, gPlayCurrentRefs: List<String>): PayloadHash {
        val hash = PayloadHash()
        val signInInfo: SigninInfo = signinInfoAccessor.getSigninInfo()
        if(valriLin.fillTryBuyProductsPayloadHash(hash, resolveCountryCode(), signInInfo.userCountry,category, storeType, gPlayCurrentRefs) == 0)
        {
            hash.toString()
        }
        return hash
    }
    override fun generateLeafletHash(flag: Boolean): PayloadHash {
        val hash = PayloadHash()
        val signInInfo: SigninInfo = signinInfoAccessor.getSigninInfo()
        // Passes the flag together with a fixed model label literal.
        if(valriLin.fillLeafletPayloadHash(hash, resolveCountryCode(), signInInfo.userCountry,flag, "models_2020") == 0)
        {
            hash.toString()
        }
        return hash
    }
    override fun generateOrderHash(reference: String, token: String, orderId: String): PayloadHash {
        val hash = PayloadHash()
        val signInInfo: SigninInfo = signinInfoAccessor.getSigninInfo()
        if(valriLin.fillPurchasePayloadHash(hash, resolveCountryCode(), signInInfo.userCountry,reference, token, orderId) == 0)
        {
            hash.toString()
        }
        return hash
    }
    /**
     * Passes no country, sign-in or store data; only the hash itself goes to the fill method.
     */
    override fun generateDefaultHash(): PayloadHash {
        val hash = PayloadHash()
        if(valriLin.fillInitAccountPayloadHash(hash) == 0)
        {
            hash.toString()
        }
        return hash
    }

    companion object
}
