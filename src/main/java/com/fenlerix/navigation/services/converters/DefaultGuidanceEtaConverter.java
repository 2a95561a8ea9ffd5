/*
 * Maps a guidance ETA entity to the navigation model by copying its remaining distance, remaining
 * duration and arrival date-time, passed in that constructor order.
 */
package com.fenlerix.navigation.services.converters;

import com.fenlerix.coyote.maps.model.eta.GuidanceEtaEntity;
import com.fenlerix.navigation.models.eta.GuidanceEtaModel;

public class DefaultGuidanceEtaConverter implements GuidanceEtaConverter {

    @Override
    public GuidanceEtaModel convert(GuidanceEtaEntity guidanceEtaEntity) {
        return new GuidanceEtaModel(guidanceEtaEntity.getRemainingDistance(),
                guidanceEtaEntity.getRemainingDuration(),
                guidanceEtaEntity.getArrivalDateTime());
    }
}
