/*
 * Turns one forecast point of interest into zero, one or two forecast alerts, each a ForecastInfo
 * wrapped as a NavForecastAlert. The forecast display type decides whether anything is produced.
 * The icon display type then picks a begin info, an end info, or both.
 */
package com.fenlerix.android.icoyote.services.forecast;

import com.fenlerix.android.jump.view.controller.ForecastInfo;
import com.fenlerix.coyote.model.forecast.NavForecastAlert;
import com.fenlerix.library.common.model.alertprofile.AlertDisplayProfile;
import com.fenlerix.library.common.model.alertprofile.AlertMapDisplayProfile;
import com.fenlerix.library.common.model.guidance.ForecastPoi;

import java.util.ArrayList;
import java.util.List;

public class NavForecastAlertFactory {
    public static List<NavForecastAlert> createAlerts(ForecastPoi forecast) {
        List<NavForecastAlert> forecastInfoList = new ArrayList<>();
        AlertMapDisplayProfile.IconDisplayType iconDisplayType = forecast.getIconDisplayType();
        // A NONE forecast display type gives back an empty list, never null.
        if (forecast.getForecastDisplayType() != AlertDisplayProfile.ForecastDisplayType.NONE) {
           switch (iconDisplayType){
               // NONE falls through to BEGIN, so a forecast with no icon display type set still
               // yields a single begin alert.
               case NONE:
               case BEGIN:
                   forecastInfoList.add(new ForecastInfoWrapper(ForecastInfo.createBeginInfo(forecast)));
                break;
               case END:
                   forecastInfoList.add(new ForecastInfoWrapper(ForecastInfo.createEndInfo(forecast)));
                break;
               // BOTH adds the begin alert before the end alert, so index 0 is the begin alert.
               case BOTH:
                   forecastInfoList.add(new ForecastInfoWrapper(ForecastInfo.createBeginInfo(forecast)));
                   forecastInfoList.add(new ForecastInfoWrapper(ForecastInfo.createEndInfo(forecast)));
                   break;
           }
        }
        return forecastInfoList;
    }
}
