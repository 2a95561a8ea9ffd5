/*
 * Carries one document identifier string for kotlinx serialization.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import kotlinx.serialization.Serializable

/**
 * Serialized field name stays `_id` exactly.
 */
@Serializable
data class DocumentMetaInfo(
        val _id: String)
