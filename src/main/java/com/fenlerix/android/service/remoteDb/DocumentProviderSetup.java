/*
 * Narrows the library's document provider configuration to CoyoteDocumentId keys and adds a setter
 * that takes a Kotlin Function0 session listener.
 */
package com.fenlerix.android.service.remoteDb;

import com.fenlerix.libraries.common.provider.CoyoteDocumentId;
import com.fenlerix.libraries.common.provider.DocumentProviderConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DocumentProviderSetup extends DocumentProviderConfiguration<CoyoteDocumentId> {
    /**
     * The session listener is a no-argument callback.
     */
    void setSessionListener(Function0<Unit> function0);
}
