package com.fenlerix.android.mobile.controllers.update;

import com.fenlerix.android.migration.MigrationPlanRepository;

/**
 * MigrationPlanRepository for mobile application
 */
public class MobileMigrationPlanRepository implements MigrationPlanRepository {
}
