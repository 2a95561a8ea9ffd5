package com.fenlerix.coyote.converter.guidance;

import com.fenlerix.coyote.entity.guidance.GuidanceEtaEntity;
import com.fenlerix.coyote.model.guidance.GuidanceEtaModel;

/**
 * Converter to convert {@link GuidanceEtaEntity} families of object entity to model objects.
 */
public interface GuidanceEtaConverter {

    /**
     * The default implementation returns null for a null entity.
     */
    GuidanceEtaModel convertEta(GuidanceEtaEntity entity);

}
