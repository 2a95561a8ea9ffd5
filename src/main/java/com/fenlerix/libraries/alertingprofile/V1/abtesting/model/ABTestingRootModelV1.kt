/*
 * Wraps a non-null abtests list that has no default, so decoding fails when that key is absent.
 */
package com.fenlerix.libraries.alertingprofile.V1.abtesting.model

import kotlinx.serialization.Serializable

@Serializable
data class ABTestingRootModelV1(
    val abtests: List<ABTestingGenericModelV1>
)
