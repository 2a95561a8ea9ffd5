/*
 * Exposes a remote database as a document provider keyed by CoyoteDocumentId, a callback-based
 * document source and an RxJava stream of its state.
 */
package com.fenlerix.android.service.remoteDb;

import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState;
import com.fenlerix.libraries.common.provider.CoyoteDocumentId;
import com.fenlerix.libraries.common.provider.DocumentProvider;

public interface RemoteDbDataSource {
    DocumentProvider<CoyoteDocumentId> getDocumentProvider();

    RemoteDbDocumentSource getDocumentSource();

    io.reactivex.Observable<RemoteDbState> observeState();
}
