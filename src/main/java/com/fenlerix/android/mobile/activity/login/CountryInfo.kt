/*
 * Lists the supported country and language pairs with their display names, and looks up between a
 * display name, a country code and a combined code. Each lookup returns an empty string when
 * nothing matches.
 */
package com.fenlerix.android.mobile.activity.login

enum class CountryInfo(val countryName: String, val countryCode: String, languageCode:String) {
    FR_FR("France", "fr", "fr"),
    BE_FR("Belgique", "be", "fr"),
    BE_NL("België", "be", "nl"),
    NL_NL("Nederland","nl","nl"),
    IT_IT("Italia","it","it"),
    LU_FR("Luxembourg","lu","fr"),
    ES_ES("España", "es","es"),
    PL_PL("Polska", "pl","pl");

    /**
     * Built as countryCode_languageCode, so BE_NL gives be_nl. This tells apart the two Belgian
     * entries that share the country code be.
     */
    val countryLanguageCodes = "${countryCode}_${languageCode}"

    companion object {
        @JvmStatic
        fun getCountryCodeForCountryName(countryName : String?) = values().find { it.countryName.equals(countryName, true)}?.countryCode?:""
        @JvmStatic
        fun getCountryLanguageCodesForCountryName(countryName : String?) = values().find { it.countryName.equals(countryName, true)}?.countryLanguageCodes?:""
        @JvmStatic
        fun getCountryNameForCountryCode(countryCodes : String?) = if (countryCodes.isNullOrEmpty()) "" else values().find { it.countryLanguageCodes.equals(countryCodes, true)}?.countryName?:""
    }
}
