/*
 * Turns a maps-layer guidance ETA entity into the navigation-layer ETA model.
 */
package com.fenlerix.navigation.services.converters;

import com.fenlerix.coyote.maps.model.eta.GuidanceEtaEntity;
import com.fenlerix.navigation.models.eta.GuidanceEtaModel;

public interface GuidanceEtaConverter {
    GuidanceEtaModel convert(GuidanceEtaEntity guidanceEtaEntity);
}
