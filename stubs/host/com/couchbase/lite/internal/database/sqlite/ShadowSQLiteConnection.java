/*
 * Stand-in (Robolectric shadow) for the native methods of Couchbase Lite 1.4.1's
 * com.couchbase.lite.internal.database.sqlite.SQLiteConnection, whose SQLite is a native library
 * (libcbljavasqlitecustom / libsqlite3, not on the JVM). Each connection handle is a JDBC connection
 * to SQLite served by org.xerial:sqlite-jdbc (SQLite with its natives for Linux x86_64 and aarch64);
 * each statement handle is a JDBC prepared statement on it, stepped through its result set. The
 * SQL is handed on as given, its arguments as bound parameters. SQLite's errors come back as the
 * library's SQLiteException subclasses by their result code. ShadowSQLiteQueryCursor reads the rows,
 * the collator shadows in com.couchbase.lite.storage register the collations on the connection.
 */
package com.couchbase.lite.internal.database.sqlite;

import com.couchbase.lite.internal.database.sqlite.exception.SQLiteAbortException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteAccessPermException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteBindOrColumnIndexOutOfRangeException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteBlobTooBigException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteCantOpenDatabaseException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteConstraintException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteDatabaseCorruptException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteDatabaseLockedException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteDatatypeMismatchException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteDiskIOException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteDoneException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteFullException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteMisuseException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteOutOfMemoryException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteReadOnlyDatabaseException;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteTableLockedException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.sqlite.SQLiteConfig;
import org.sqlite.SQLiteOpenMode;

@Implements(SQLiteConnection.class)
public class ShadowSQLiteConnection {

    /** A prepared statement and, while it is being stepped, its rows. */
    static final class Stmt {
        final long connectionPtr;
        final PreparedStatement statement;
        final String sql;
        ResultSet rows;
        boolean afterLast;

        Stmt(long connectionPtr, PreparedStatement statement, String sql) {
            this.connectionPtr = connectionPtr;
            this.statement = statement;
            this.sql = sql;
        }
    }

    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Connection> CONNECTIONS = new ConcurrentHashMap<>();
    private static final Map<Long, Stmt> STATEMENTS = new ConcurrentHashMap<>();

    /** The JDBC connection behind a connection handle (for the collations' registration). */
    public static Connection connection(long connectionPtr) {
        Connection connection = CONNECTIONS.get(connectionPtr);
        if (connection == null) {
            throw new SQLiteMisuseException("no open connection " + connectionPtr);
        }
        return connection;
    }

    static Stmt statement(long statementPtr) {
        Stmt stmt = STATEMENTS.get(statementPtr);
        if (stmt == null) {
            throw new SQLiteMisuseException("no prepared statement " + statementPtr);
        }
        return stmt;
    }

    /** SQLite's error as the library's exception for its primary result code. */
    static SQLiteException error(SQLException e) {
        String message = e.getMessage();
        SQLiteException mapped;
        switch (e.getErrorCode() & 0xff) {
            case 4: mapped = new SQLiteAbortException(message); break;
            case 3: mapped = new SQLiteAccessPermException(message); break;
            case 5: mapped = new SQLiteDatabaseLockedException(message); break;
            case 6: mapped = new SQLiteTableLockedException(message); break;
            case 7: mapped = new SQLiteOutOfMemoryException(message); break;
            case 8: mapped = new SQLiteReadOnlyDatabaseException(message); break;
            case 10: mapped = new SQLiteDiskIOException(message); break;
            case 11: case 26: mapped = new SQLiteDatabaseCorruptException(message); break;
            case 13: mapped = new SQLiteFullException(message); break;
            case 14: mapped = new SQLiteCantOpenDatabaseException(message); break;
            case 18: mapped = new SQLiteBlobTooBigException(message); break;
            case 19: mapped = new SQLiteConstraintException(message); break;
            case 20: mapped = new SQLiteDatatypeMismatchException(message); break;
            case 21: mapped = new SQLiteMisuseException(message); break;
            case 25: mapped = new SQLiteBindOrColumnIndexOutOfRangeException(message); break;
            default: mapped = new SQLiteException(message);
        }
        mapped.initCause(e);
        return mapped;
    }

    @Implementation
    protected static long nativeOpen(String path, int openFlags, String label, boolean enableTrace, boolean enableProfile) {
        SQLiteConfig config = new SQLiteConfig();
        if ((openFlags & SQLiteDatabase.OPEN_READONLY) != 0) {
            config.setReadOnly(true);
        }
        if ((openFlags & SQLiteDatabase.CREATE_IF_NECESSARY) == 0) {
            config.resetOpenMode(SQLiteOpenMode.CREATE);
        }
        try {
            Connection connection = config.createConnection("jdbc:sqlite:" + path);
            // Handles are one shared counter for connections and statements, starting at 1, rather
            // than native pointers. A connection handle and a statement handle therefore never
            // hold the same number.
            long handle = HANDLES.incrementAndGet();
            CONNECTIONS.put(handle, connection);
            return handle;
        } catch (SQLException e) {
            SQLiteException mapped = error(e);
            throw mapped instanceof SQLiteCantOpenDatabaseException ? mapped
                    : (SQLiteException) new SQLiteCantOpenDatabaseException(path + ": " + e.getMessage()).initCause(e);
        }
    }

    @Implementation
    protected static void nativeClose(long connectionPtr) {
        Connection connection = CONNECTIONS.remove(connectionPtr);
        // Closing also drops the connection's prepared statements here. SQLite's sqlite3_close,
        // which the library calls, fails while statements remain unfinalized.
        STATEMENTS.values().removeIf(stmt -> stmt.connectionPtr == connectionPtr);
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static long nativePrepareStatement(long connectionPtr, String sql) {
        try {
            PreparedStatement statement = connection(connectionPtr).prepareStatement(sql);
            long handle = HANDLES.incrementAndGet();
            STATEMENTS.put(handle, new Stmt(connectionPtr, statement, sql));
            return handle;
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static void nativeFinalizeStatement(long connectionPtr, long statementPtr) {
        Stmt stmt = STATEMENTS.remove(statementPtr);
        try {
            if (stmt != null) {
                stmt.statement.close();
            }
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static int nativeGetParameterCount(long connectionPtr, long statementPtr) {
        try {
            return statement(statementPtr).statement.getParameterMetaData().getParameterCount();
        } catch (SQLException e) {
            throw error(e);
        }
    }

    /** JDBC does not tell whether a statement writes: only a SELECT or an EXPLAIN counts as reading only. */
    @Implementation
    protected static boolean nativeIsReadOnly(long connectionPtr, long statementPtr) {
        String sql = statement(statementPtr).sql.trim().toUpperCase(java.util.Locale.ROOT);
        return sql.startsWith("SELECT") || sql.startsWith("EXPLAIN");
    }

    /** sqlite-jdbc's metadata refuses to count the columns of a statement that has none (it asks for column 1). */
    @Implementation
    protected static int nativeGetColumnCount(long connectionPtr, long statementPtr) {
        Stmt stmt = statement(statementPtr);
        try {
            return stmt.statement.getMetaData().getColumnCount();
        } catch (SQLException noColumn) {
            return 0;
        }
    }

    @Implementation
    protected static String nativeGetColumnName(long connectionPtr, long statementPtr, int index) {
        try {
            return statement(statementPtr).statement.getMetaData().getColumnLabel(index + 1);
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static void nativeBindNull(long connectionPtr, long statementPtr, int index) {
        try {
            statement(statementPtr).statement.setNull(index, java.sql.Types.NULL);
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static void nativeBindLong(long connectionPtr, long statementPtr, int index, long value) {
        try {
            statement(statementPtr).statement.setLong(index, value);
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static void nativeBindDouble(long connectionPtr, long statementPtr, int index, double value) {
        try {
            statement(statementPtr).statement.setDouble(index, value);
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static void nativeBindString(long connectionPtr, long statementPtr, int index, String value) {
        try {
            statement(statementPtr).statement.setString(index, value);
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static void nativeBindBlob(long connectionPtr, long statementPtr, int index, byte[] value) {
        try {
            statement(statementPtr).statement.setBytes(index, value);
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static void nativeResetStatementAndClearBindings(long connectionPtr, long statementPtr) {
        Stmt stmt = statement(statementPtr);
        try {
            closeRows(stmt);
            stmt.statement.clearParameters();
        } catch (SQLException e) {
            throw error(e);
        }
    }

    static void closeRows(Stmt stmt) throws SQLException {
        if (stmt.rows != null) {
            stmt.rows.close();
            stmt.rows = null;
        }
        stmt.afterLast = false;
    }

    /** Runs the statement to its first row; true if it gave one (the rows are then on stmt.rows). */
    static boolean step(Stmt stmt) throws SQLException {
        closeRows(stmt);
        if (stmt.statement.execute()) {
            stmt.rows = stmt.statement.getResultSet();
            return stmt.rows.next();
        }
        return false;
    }

    /** SQLite's sqlite3_changes(): rows changed by the connection's last INSERT, UPDATE or DELETE. */
    private static long changes(long connectionPtr) throws SQLException {
        return connection(connectionPtr).unwrap(org.sqlite.SQLiteConnection.class).getDatabase().changes();
    }

    /** Runs a statement that must give no row (Android's SQLite refuses queries here). */
    private static void executeNonQuery(Stmt stmt) throws SQLException {
        if (step(stmt)) {
            closeRows(stmt);
            throw new SQLiteException("Queries can be performed using SQLiteDatabase query or rawQuery methods only.");
        }
    }

    @Implementation
    protected static void nativeExecute(long connectionPtr, long statementPtr) {
        try {
            executeNonQuery(statement(statementPtr));
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static long nativeExecuteForLong(long connectionPtr, long statementPtr) {
        Stmt stmt = statement(statementPtr);
        try {
            if (!step(stmt) || stmt.rows.getMetaData().getColumnCount() < 1) {
                throw new SQLiteDoneException();
            }
            long value = stmt.rows.getLong(1);
            closeRows(stmt);
            return value;
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static String nativeExecuteForString(long connectionPtr, long statementPtr) {
        Stmt stmt = statement(statementPtr);
        try {
            if (!step(stmt) || stmt.rows.getMetaData().getColumnCount() < 1) {
                throw new SQLiteDoneException();
            }
            String value = stmt.rows.getString(1);
            closeRows(stmt);
            return value;
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static int nativeExecuteForChangedRowCount(long connectionPtr, long statementPtr) {
        try {
            executeNonQuery(statement(statementPtr));
            return (int) changes(connectionPtr);
        } catch (SQLException e) {
            throw error(e);
        }
    }

    @Implementation
    protected static long nativeExecuteForLastInsertedRowId(long connectionPtr, long statementPtr) {
        try {
            executeNonQuery(statement(statementPtr));
            if (changes(connectionPtr) <= 0) {
                return -1;
            }
            try (Statement query = connection(connectionPtr).createStatement();
                 ResultSet row = query.executeQuery("SELECT last_insert_rowid()")) {
                return row.next() ? row.getLong(1) : -1;
            }
        } catch (SQLException e) {
            throw error(e);
        }
    }

    /** The lookaside allocator's use is not measured here. */
    @Implementation
    protected static int nativeGetDbLookaside(long connectionPtr) {
        return 0;
    }

    @Implementation
    protected static void nativeCancel(long connectionPtr) {
        try {
            connection(connectionPtr).unwrap(org.sqlite.SQLiteConnection.class).getDatabase().interrupt();
        } catch (SQLException e) {
            throw error(e);
        }
    }

    /** Cancelling interrupts the running statement only (sqlite3_interrupt): nothing to reset. */
    @Implementation
    protected static void nativeResetCancel(long connectionPtr, boolean cancelable) {
    }
}
