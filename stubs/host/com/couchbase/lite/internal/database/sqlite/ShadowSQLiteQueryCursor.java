/*
 * Stand-in (Robolectric shadow) for the native methods of Couchbase Lite 1.4.1's
 * com.couchbase.lite.internal.database.sqlite.SQLiteQueryCursor: steps the statement that
 * ShadowSQLiteConnection prepared (a JDBC statement on sqlite-jdbc's SQLite) and reads the columns of
 * its current row (index from 0, as SQLite's sqlite3_column_*).
 */
package com.couchbase.lite.internal.database.sqlite;

import com.couchbase.lite.internal.database.sqlite.ShadowSQLiteConnection.Stmt;

import java.sql.SQLException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Unlike the native methods it replaces, each call looks up the JDBC statement behind the pointer:
 * the first move runs the statement, and each getter adds one to the column index because JDBC
 * counts columns from 1, throwing SQLiteMisuseException when there is no current row.
 */
@Implements(SQLiteQueryCursor.class)
public class ShadowSQLiteQueryCursor {

    /** Steps to the next row (the first step runs the statement); false once past the last. */
    @Implementation
    protected static boolean nativeMoveToNext(long statementPtr) {
        Stmt stmt = ShadowSQLiteConnection.statement(statementPtr);
        try {
            boolean row = stmt.rows == null ? ShadowSQLiteConnection.step(stmt) : stmt.rows.next();
            stmt.afterLast = !row;
            return row;
        } catch (SQLException e) {
            throw ShadowSQLiteConnection.error(e);
        }
    }

    @Implementation
    protected static boolean nativeIsAfterLast(long statementPtr) {
        return ShadowSQLiteConnection.statement(statementPtr).afterLast;
    }

    private static java.sql.ResultSet row(long statementPtr) {
        Stmt stmt = ShadowSQLiteConnection.statement(statementPtr);
        if (stmt.rows == null || stmt.afterLast) {
            throw new com.couchbase.lite.internal.database.sqlite.exception.SQLiteMisuseException("no current row");
        }
        return stmt.rows;
    }

    @Implementation
    protected static String nativeGetString(long statementPtr, int columnIndex) {
        try {
            return row(statementPtr).getString(columnIndex + 1);
        } catch (SQLException e) {
            throw ShadowSQLiteConnection.error(e);
        }
    }

    @Implementation
    protected static int nativeGetInt(long statementPtr, int columnIndex) {
        try {
            return row(statementPtr).getInt(columnIndex + 1);
        } catch (SQLException e) {
            throw ShadowSQLiteConnection.error(e);
        }
    }

    @Implementation
    protected static long nativeGetLong(long statementPtr, int columnIndex) {
        try {
            return row(statementPtr).getLong(columnIndex + 1);
        } catch (SQLException e) {
            throw ShadowSQLiteConnection.error(e);
        }
    }

    @Implementation
    protected static double nativeGetDouble(long statementPtr, int columnIndex) {
        try {
            return row(statementPtr).getDouble(columnIndex + 1);
        } catch (SQLException e) {
            throw ShadowSQLiteConnection.error(e);
        }
    }

    @Implementation
    protected static byte[] nativeGetBlob(long statementPtr, int columnIndex) {
        try {
            return row(statementPtr).getBytes(columnIndex + 1);
        } catch (SQLException e) {
            throw ShadowSQLiteConnection.error(e);
        }
    }

    @Implementation
    protected static boolean nativeIsNull(long statementPtr, int columnIndex) {
        try {
            return row(statementPtr).getObject(columnIndex + 1) == null;
        } catch (SQLException e) {
            throw ShadowSQLiteConnection.error(e);
        }
    }
}
