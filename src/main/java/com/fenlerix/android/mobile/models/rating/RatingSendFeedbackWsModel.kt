/*
 * Feedback payload serialized by Gson with snake_case keys. It carries customer, partner and
 * device ids, the software version, the comment with its source, and a nested Attribute object.
 */
package com.fenlerix.android.mobile.models.rating

import com.google.gson.annotations.SerializedName

data class RatingSendFeedbackWsModel (
    @SerializedName("customer_id") val customerID: String,
    @SerializedName("partner_id") val partnerID: String,
    @SerializedName("device_id") val deviceID: String,
    @SerializedName("software_version") val softwareVersion: String,
    @SerializedName("comment") val comment: String,
    @SerializedName("source_comment") val sourceComment: String,      // Origine du commentaire
    @SerializedName("attributes")val attributes: Attribute
)
