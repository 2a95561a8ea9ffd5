package com.fenlerix.android.service.forecast;

import forecast.ForecastGuidanceModel;
import app.forecast.ForecastSource;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * ForecastSource that never provides geometries and never starts or stops anything.
 */
public final class NullForecastService implements ForecastSource {
    /**
     * Created once and returned on every observeGuidance call. Nothing in this class ever emits to it.
     */
    private final BehaviorSubject<ForecastGuidanceModel> updates = BehaviorSubject.create();
    private final EmptyList geometries = EmptyList.INSTANCE;

    @Override
    public final List<ForecastGuidanceAlertData> getAlertList() {
        // Always the same shared empty list.
        return geometries;
    }

    @Override
    public final Observable<ForecastGuidanceModel> observeGuidance() {
        return updates;
    }

    /**
     * Intentionally inert, so it can be called any number of times, in any order.
     */
    @Override
    public final void start() {
        // do nothing
    }

    @Override
    public final void stop() {
        // do nothing
    }
}
