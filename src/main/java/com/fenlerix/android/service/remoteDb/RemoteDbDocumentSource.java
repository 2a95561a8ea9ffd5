/*
 * Fetches remote documents with callbacks: one through DocumentSelected, or several through
 * MultiDocumentSelected, each selected by a string.
 */
package com.fenlerix.android.service.remoteDb;

import com.fenlerix.libraries.remotedb.common.database.DocumentSelected;
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected;

public interface RemoteDbDocumentSource {
    void getDocument(String str, DocumentSelected documentSelected);

    void queryDocuments(String str, MultiDocumentSelected multiDocumentSelected);
}
