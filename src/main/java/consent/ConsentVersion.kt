package consent

import gdpr.ConsentState

/**
 * The consent a user just chose on the GDPR screen: one flag per tracker (1 allowed, 0 refused)
 * and the version of the consent terms. Read as a [ConsentState]: minor is Firebase, build Adobe,
 * major AppsFlyer.
 */
class ConsentVersion(
    val firebase: Int,
    val adobe: Int,
    val appsflyer: Int,
    private val termsVersion: Int
) : ConsentState {

    override fun getMajor(): Int = appsflyer

    override fun getMinor(): Int = firebase

    override fun getBuild(): Int = adobe

    override fun getVersion(): Int = termsVersion

}
