/*
 * Holds the latest ETA model converted from GuidanceInfoService updates and turns it into display
 * strings, with placeholders while nothing valid has arrived. start() and stop() add and remove
 * this object as an ETA listener. Each accepted update replaces the model and refreshes every
 * bound property.
 */
package com.fenlerix.androidCommons.viewModel.guidance.common;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.converter.guidance.GuidanceEtaConverter;
import com.fenlerix.coyote.entity.guidance.GuidanceEtaEntity;
import com.fenlerix.coyote.model.guidance.GuidanceEtaModel;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService.GuidanceEtaServiceListener;
import com.fenlerix.coyote.utils.DistanceHelper;
import com.fenlerix.coyote.utils.TimestampFormatter;

/**
 * ViewModel for next eta display
 */
public class GuidanceEtaViewModel extends BaseObservable implements GuidanceInfoService.GuidanceEtaServiceListener {

    private GuidanceInfoService infoService;
    private GuidanceEtaConverter converter;
    private GuidanceEtaModel model;

    public GuidanceEtaViewModel(GuidanceInfoService infoService, GuidanceEtaConverter converter) {
        this.infoService = infoService;
        this.converter = converter;
    }

    public final void start() {
        this.infoService.addEtaListener(this);
    }

    public final void stop() {
        this.infoService.removeEtaListener(this);
    }

    @Bindable
    public final String getDistanceText() {
        // Without a model or a distance, the text falls back to "--" and the unit to "km", so the
        // placeholder reads as dashes in kilometres.
        Distance distance = model != null ? model.getDistance() : null;
        return distance != null ? DistanceHelper.formatDistance(distance) : "--";
    }

    @Bindable
    public final String getDistanceUnit() {
        Distance distance = model != null ? model.getDistance() : null;
        return distance != null ? DistanceHelper.formatUnit(distance) : "km";
    }

    @Bindable
    public final String getArrivalTimeText() {
        // Shows "-- : --" until the first accepted update.
        return model == null ? "-- : --" : TimestampFormatter.formatTime(model.getDateTime());
    }

    @Bindable
    public final Duration getDuration() {
        return model == null ? null : model.getDuration();
    }

    @Override
    public final void onEtaUpdated(GuidanceEtaEntity guidanceEtaEntity) {
        // Null entities, entities without a distance and negative distances are ignored, and the
        // previous model stays shown; for example -1 km is dropped while 0 km is accepted.
        if (guidanceEtaEntity != null && guidanceEtaEntity.getDistance() != null && guidanceEtaEntity.getDistance().getKilometers() >= 0.0f) {
            model = this.converter.convertEta(guidanceEtaEntity);
            // notifyChange() refreshes all properties at once, because distance, unit, time and
            // duration all derive from the replaced model.
            notifyChange();
        }
    }
}
