package gdprjson

import app.gdpr.consent.GdprJsonConsent
import gdpr.ConsentInfo

/**
 * A consent record as JSON (Gson): stored under the GDPR_CONSENT setting and sent to the consent
 * web service.
 */
data class GdprJsonModel(
    override val deviceId: String,
    override val customerId: String,
    override val partnerId: String,
    override val dateTimestamp: Int,
    override val consent: GdprJsonConsent
) : ConsentInfo
