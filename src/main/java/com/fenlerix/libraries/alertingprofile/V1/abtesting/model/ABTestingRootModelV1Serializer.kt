package com.fenlerix.libraries.alertingprofile.V1.abtesting.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer

/**
 * Object able to create ABTestingRootModelV1.
 */
@Serializer(forClass = ABTestingRootModelV1::class)
object ABTestingRootModelV1Serializer : KSerializer<ABTestingRootModelV1>
