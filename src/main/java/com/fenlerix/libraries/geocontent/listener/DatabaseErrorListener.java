/*
 * Callback that reports a storage failure as a DatabaseError value.
 */
package com.fenlerix.libraries.geocontent.listener;

import com.fenlerix.libraries.geocontent.model.DatabaseError;

public interface DatabaseErrorListener {
    void onDatabaseError(final DatabaseError databaseError);
}
