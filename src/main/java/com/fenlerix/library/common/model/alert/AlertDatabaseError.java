package com.fenlerix.library.common.model.alert;

/**
 * DB ERROR
 * ALERT_DB_OK - DB ready
 *
 * ALERT_DB_ERROR_RECOVERY_RETRY_1 - will try again to read the file
 * ALERT_DB_ERROR_RECOVERY_RETRY_2 - will try again to read the file
 * ALERT_DB_ERROR_RECOVERY_CLEAR_DB - If we failed 3 times to read the file, it could be corrupt.
 *                                    Try to spawn the db creation.
 *                                    If spawn db creation fails, something is really wrong
 *                                    and app will make not sense anymore => should be considered as a fatal
 * ALERT_DB_ERROR_RECOVERY_FATAL - there is no way to make the app work anymore
 *                                 (catched case -> spawn db creation has failed)
 * ALERT_DB_ERROR_TRANSACTION_FAILURE - In a transaction, the state can be flaky, revert to previous and let's see with the next one
 *
 */
public enum AlertDatabaseError {
    ALERT_DB_OK,
    ALERT_DB_ERROR_RECOVERY_RETRY_1,
    ALERT_DB_ERROR_RECOVERY_RETRY_2,
    ALERT_DB_ERROR_RECOVERY_CLEAR_DB,
    ALERT_DB_ERROR_RECOVERY_FATAL,
    ALERT_DB_ERROR_TRANSACTION_FAILURE;
    /**
     * The index is the constant's ordinal, so reordering or inserting constants changes which
     * state an index yields. An index outside 0..5 throws ArrayIndexOutOfBoundsException, and
     * there is no fallback value.
     */
    public static AlertDatabaseError forIndex(int index){
        return AlertDatabaseError.values()[index];
    }
}
