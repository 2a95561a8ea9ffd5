/*
 * Contract for detecting the current dialing code, filtering codes by country list and finding a
 * single code.
 */
package com.fenlerix.android.mobile.viewmodels.phoneRegistration

import com.lordevia.helper.DialingCode

interface DialingCodeService {

    fun detectDialingCode(): DialingCode?

    fun getDialingCodesFor(countryCodes: List<String>): List<DialingCode>

    fun findDialingCode(countryCode: String): DialingCode?

}
