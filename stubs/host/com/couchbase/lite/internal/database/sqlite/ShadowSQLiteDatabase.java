/*
 * Stand-in (Robolectric shadow) for the one native method of Couchbase Lite 1.4.1's
 * com.couchbase.lite.internal.database.sqlite.SQLiteDatabase: the SQLite served here (sqlite-jdbc's,
 * see ShadowSQLiteConnection) is plain SQLite, without database encryption.
 */
package com.couchbase.lite.internal.database.sqlite;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SQLiteDatabase.class)
public class ShadowSQLiteDatabase {

    @Implementation
    protected static boolean nativeSupportEncryption() {
        return false;
    }
}
