/*
 * Adapts a ForecastInfo to the NavForecastAlert interface by passing every getter, and the one
 * setter setHighlighted, straight to the wrapped instance, adding no state or logic of its own.
 */
package com.fenlerix.android.icoyote.services.forecast;

import com.fenlerix.android.jump.view.controller.ForecastInfo;
import com.fenlerix.coyote.model.forecast.NavForecastAlert;
import com.fenlerix.utils.commons.Distance;

public class ForecastInfoWrapper implements NavForecastAlert {

    /**
     * The only state; the constructor does not check it, so a null argument fails with a
     * NullPointerException at the first forwarded call instead.
     */
    private ForecastInfo forecastInfo;

    public ForecastInfoWrapper(ForecastInfo forecastInfo) {
        this.forecastInfo = forecastInfo;
    }

    @Override
    public int getAlertType() {
        return forecastInfo.getAlertType();
    }

    @Override
    public boolean isVisible() {
        return forecastInfo.isVisible();
    }

    @Override
    public boolean isActive() {
        return forecastInfo.isActive();
    }

    @Override
    public boolean isNavigable() {
        return forecastInfo.isNavigable();
    }

    @Override
    public double getHeading() {
        return forecastInfo.getHeading();
    }

    /**
     * Equality comes from the wrapped ForecastInfo, so two distinct wrappers around equal infos
     * are equal; the getClass check keeps a subclass instance from ever equalling a plain wrapper.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForecastInfoWrapper that = (ForecastInfoWrapper) o;

        return forecastInfo.equals(that.forecastInfo);
    }

    @Override
    public double getSpeed() {
        return forecastInfo.getSpeed();
    }

    @Override
    public void setHighlighted(boolean isHighlighted) {
        // The only method that writes; the flag is handed to the wrapped info and the wrapper
        // keeps no copy of it.
        forecastInfo.setHighlighted(isHighlighted);
    }

    @Override
    public int getGeometryColor() {
        return forecastInfo.getGeometryColor();
    }

    @Override
    public String getIconUrl() {
        return forecastInfo.getIconUrl();
    }

    @Override
    public String getId() {
        return forecastInfo.getId();
    }

    @Override
    public double getLatitude() {
        return forecastInfo.getLatitude();
    }

    @Override
    public double getLongitude() {
        return forecastInfo.getLongitude();
    }

    @Override
    public Distance getDistance() {
        return forecastInfo.getDistance();
    }

    @Override
    public boolean isOnRoute() {
        return forecastInfo.isOnRoute();
    }
}
