/*
 * Jackson type token that keeps the HashMap<String, String> generic type at runtime for
 * deserialization.
 */
package com.cydavo.library.remoteDatabase.couchbase

import com.fasterxml.jackson.core.type.TypeReference
import java.util.HashMap

internal class CouchbaseImplNewDocument1 : TypeReference<HashMap<String, String>>()
