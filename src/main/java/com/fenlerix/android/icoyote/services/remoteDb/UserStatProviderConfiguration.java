package com.fenlerix.android.icoyote.services.remoteDb;

import com.fenlerix.libraries.common.provider.CoyoteDocumentId;
import com.fenlerix.libraries.common.provider.DocumentProviderConfiguration;

/**
 * A wrapper used to adapt the generic interface {@link DocumentProviderConfiguration}
 * to the UserStat document identifier {@link CoyoteDocumentId}
 */
public interface UserStatProviderConfiguration extends DocumentProviderConfiguration<CoyoteDocumentId> {
}
