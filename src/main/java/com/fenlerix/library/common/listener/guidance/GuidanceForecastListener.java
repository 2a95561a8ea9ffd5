/*
 * Callback receiving each new GuidanceForecastModel when the guidance forecast updates.
 */
package com.fenlerix.library.common.listener.guidance;

import com.fenlerix.library.common.model.guidance.GuidanceForecastModel;

public interface GuidanceForecastListener {

    void onGuidanceForecastUpdated(GuidanceForecastModel guidanceModel);
}
