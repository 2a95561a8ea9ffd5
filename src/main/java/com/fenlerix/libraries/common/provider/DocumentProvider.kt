/*
 * Declares access to documents by key: streams of a document or its filtered form, one-shot Single
 * reads, a call that starts an update and a Boolean update Observable.
 */
package com.fenlerix.libraries.common.provider

import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.Single

interface DocumentProvider<Enum> {

    fun getDocumentObservable(documentId: Enum): Observable<String>

    fun getFilteredDocumentObservable(documentId: Enum): Observable<String>

    fun getDocument(documentId: Enum): Single<String>

    fun getFilteredDocuments(documentId: Enum): Single<List<String>>

    fun startUpdate()

    fun getUpdateObservable(): Observable<Boolean>

}
