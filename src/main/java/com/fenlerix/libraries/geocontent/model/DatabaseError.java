/*
 * Storage outcome codes, decoded by position.
 */
package com.fenlerix.libraries.geocontent.model;

public enum DatabaseError {
    CELL_STORAGE_OK,
    CELL_STORAGE_ERROR_RECOVERY_CLEAR_DB_1,
    CELL_STORAGE_ERROR_RECOVERY_CLEAR_DB_2,
    CELL_STORAGE_ERROR_RECOVERY_CLEAR_DB_3,
    CELL_STORAGE_ERROR_RECOVERY_FATAL,
    CELL_STORAGE_ERROR_TRANSACTION_FAILURE;

    /**
     * Indexes by ordinal, so reordering constants changes the mapping: 4 gives
     * CELL_STORAGE_ERROR_RECOVERY_FATAL, and anything outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static DatabaseError forIndex(int value) {
        return DatabaseError.values()[value];
    }
}
