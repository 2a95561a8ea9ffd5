package com.fenlerix.android.service.remoteDb;

import com.fenlerix.libraries.common.provider.CoyoteDocumentId;
import com.fenlerix.libraries.common.provider.DocumentProviderConfiguration;
import functions.Function0;
import results.VoidResult;

public interface DocumentProviderSetup extends DocumentProviderConfiguration<CoyoteDocumentId> {
    /**
     * The session listener is a no-argument callback that returns a VoidResult.
     */
    void setSessionListener(Function0<VoidResult> function0);
}
