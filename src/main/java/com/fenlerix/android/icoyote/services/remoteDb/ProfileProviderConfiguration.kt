/*
 * Declares configuration for a document provider keyed by CoyoteDocumentId that also accepts
 * update callbacks.
 */
package com.fenlerix.android.icoyote.services.remoteDb

import com.fenlerix.libraries.common.provider.CoyoteDocumentId
import com.fenlerix.libraries.common.provider.DocumentProviderConfiguration

interface ProfileProviderConfiguration: DocumentProviderConfiguration<CoyoteDocumentId> {
    fun addUpdateCallback(callback:()->Unit)
}
