/*
 * Immutable consent record for one device, customer and partner that exposes its five values
 * through ConsentInfo and provides value equality, a matching hash and a readable string.
 */
package app.consent

import gdpr.ConsentInfo
import gdpr.ConsentState

class ConsentModel(
    override val deviceId: String,
    override val customerId: String,
    override val partnerId: String,
    override val dateTimestamp: Int,
    override val consent: ConsentState
) : ConsentInfo {

    override fun toString(): String {
        return "CoyoteGDPRConsentModel(deviceId=$deviceId, customerId=$customerId, partnerId=$partnerId, dateTimestamp=$dateTimestamp, consent=$consent)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another ConsentModel can compare equal; a different ConsentInfo implementation
        // holding identical values returns false here.
        if (other !is ConsentModel) return false

        if (deviceId != other.deviceId) return false
        if (customerId != other.customerId) return false
        if (partnerId != other.partnerId) return false
        if (dateTimestamp != other.dateTimestamp) return false
        if (consent != other.consent) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals with multiplier 31, so equal models always
        // hash equally; dateTimestamp is added as its raw Int.
        var result = deviceId.hashCode()
        result = 31 * result + customerId.hashCode()
        result = 31 * result + partnerId.hashCode()
        result = 31 * result + dateTimestamp
        result = 31 * result + consent.hashCode()
        return result
    }

}
