/*
 * Translates this package's AlertingVersion and AlertingFeature values into the alerting library's
 * enums of the same names. Both maps are built once when the class loads, and each getter returns
 * that same shared map on every call.
 */
package com.fenlerix.android.service.alerting;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AlertingTypeMapper {
    public static final AlertingTypeMapper INSTANCE = new AlertingTypeMapper();

    /**
     * Two versions and three features have entries here; get on a value without an entry returns
     * null, so callers must handle that case.
     */
    private static final Map<AlertingVersion, com.fenlerix.libraries.alerting.AlertingVersion> versionMap = MapsKt.mapOf(new Pair[]{ new Pair<>(AlertingVersion.ALERTING_V1, com.fenlerix.libraries.alerting.AlertingVersion.ALERTING_V1),
            new Pair<>(AlertingVersion.ALERTING_V2, com.fenlerix.libraries.alerting.AlertingVersion.ALERTING_V2) });
    private static final Map<AlertingFeature, com.fenlerix.libraries.alerting.AlertingFeature> featureMap = MapsKt.mapOf(new Pair[]{ new Pair<>(AlertingFeature.CONFIRMATION, com.fenlerix.libraries.alerting.AlertingFeature.CONFIRMATION),
            new Pair<>(AlertingFeature.DECLARATION, com.fenlerix.libraries.alerting.AlertingFeature.DECLARATION),
            new Pair<>(AlertingFeature.FCD, com.fenlerix.libraries.alerting.AlertingFeature.FCD) });

    private AlertingTypeMapper() {
    }

    public final Map<AlertingFeature, com.fenlerix.libraries.alerting.AlertingFeature> getFeatureMap() {
        return AlertingTypeMapper.featureMap;
    }

    public final Map<AlertingVersion, com.fenlerix.libraries.alerting.AlertingVersion> getVersionMap() {
        return AlertingTypeMapper.versionMap;
    }
}
