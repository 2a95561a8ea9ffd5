/*
 * Marker interface for the migration package; it declares no methods.
 */
package com.fenlerix.android.migration;

public interface MigrationPlanRepository {
}
