/*
 * Stand-in (Robolectric shadow) for the native methods of Couchbase Lite 1.4.1's
 * com.couchbase.lite.storage.SQLiteRevCollator, which registers the collation "REVID" that the revs and
 * localdocs tables put on their revid column (the store takes a document's current revision as the
 * greatest revid: ORDER BY revid DESC). Written from that use: a revision ID is "<generation>-<digest>";
 * two IDs order by generation as a number (so "10-a" follows "9-b"), then by digest as text; an ID
 * without a numeric generation compares as plain text. On the JDBC connection behind the handle
 * (ShadowSQLiteConnection).
 */
package com.couchbase.lite.storage;

import com.couchbase.lite.internal.database.sqlite.ShadowSQLiteConnection;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteException;

import java.math.BigInteger;
import java.sql.SQLException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.sqlite.Collation;

@Implements(SQLiteRevCollator.class)
public class ShadowSQLiteRevCollator {

    static final class RevIdCollation extends Collation {
        @Override
        protected int xCompare(String left, String right) {
            BigInteger a = generation(left);
            BigInteger b = generation(right);
            if (a == null || b == null) {
                return left.compareTo(right);
            }
            int byGeneration = a.compareTo(b);
            return byGeneration != 0 ? byGeneration : left.substring(left.indexOf('-') + 1).compareTo(right.substring(right.indexOf('-') + 1));
        }

        private static BigInteger generation(String revId) {
            int dash = revId.indexOf('-');
            String digits = dash < 0 ? "" : revId.substring(0, dash);
            return digits.matches("[0-9]+") ? new BigInteger(digits) : null;
        }
    }

    @Implementation
    protected static void nativeRegister(long connectionPtr) {
        try {
            Collation.create(ShadowSQLiteConnection.connection(connectionPtr), "REVID", new RevIdCollation());
        } catch (SQLException e) {
            throw new SQLiteException("REVID collation not registered: " + e.getMessage());
        }
    }

    @Implementation
    protected static int nativeTestCollate(String revId1, String revId2) {
        return Integer.signum(new RevIdCollation().xCompare(revId1, revId2));
    }
}
