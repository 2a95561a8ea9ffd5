package com.fenlerix.android.icoyote.services.remoteDb;

import com.fenlerix.libraries.common.provider.CoyoteDocumentId;
import com.fenlerix.libraries.common.provider.DocumentProviderConfiguration;

/**
 * A wrapper used to adapt the generic interface {@link DocumentProviderConfiguration}
 * to the UserProfile document identifier {@link CoyoteDocumentId}
 */
public interface UserProfileProviderConfiguration extends DocumentProviderConfiguration<CoyoteDocumentId> {
}
