/*
 * Contract for a migration step: the Version it reports and an execute action.
 */
package com.fenlerix.android.migration;

public interface MigrationPlan {
    Version getVersion();
    void execute();
}
