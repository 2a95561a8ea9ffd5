/*
 * Contract that converts VigilanceZone values into ForecastGeometryDataModel objects; the wildcard
 * accepts lists of any VigilanceZone subtype.
 */
package com.fenlerix.android.service.forecast;

import alertmodel.VigilanceZone;

import com.fenlerix.libraries.forecast.injector.ForecastGeometryDataModel;

import java.util.List;

public interface ForecastGeometryConverter {
    List<ForecastGeometryDataModel> convertGeometries(List<? extends VigilanceZone> list);
}
