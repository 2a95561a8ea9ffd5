/*
 * Maps a guidance ETA entity to its model by passing distance, duration and date-time into the
 * model constructor, and returns null for a null entity.
 */
package com.fenlerix.coyote.converter.guidance;

import com.fenlerix.coyote.entity.guidance.GuidanceEtaEntity;
import com.fenlerix.coyote.model.guidance.GuidanceEtaModel;

public class DefaultGuidanceEtaConverter implements GuidanceEtaConverter {

    @Override
    public final GuidanceEtaModel convertEta(GuidanceEtaEntity entity) {
        if (entity == null) {
            return null;
        }

        return new GuidanceEtaModel(entity.getDistance(), entity.getDuration(), entity.getDateTime());
    }

}
