package com.fenlerix.coyote.maps.app.theme;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

public interface MapThemeViewModel extends Observable {
    /**
     * Returns a color for day or night as chosen by the caller. The same value is used by the
     * other nightMode-taking color getters.
     */
    int getBackgroundColor(boolean nightMode);

    @Bindable
    byte[] getBackIcon();

    int getForegroundColor(boolean nightMode);

    @Bindable
    int getHeaderColor();

    @Bindable
    byte[] getCloseIcon();

    /**
     * Not bindable: the bitmap depends on the instruction passed in, so it is fetched on demand.
     */
    Bitmap getInstructionBitmap(GuidanceInstructionIcon instructionIcon);

    @Bindable
    byte[] getMenuIcon();

    @Bindable
    byte[] getSpeedCameraIcon();

    @Bindable
    byte[] getLaneIcon();

    @Bindable
    int getFooterColor();

    @Bindable
    Drawable getZoomInDrawable();

    @Bindable
    Drawable getZoomOutDrawable();

    @Bindable
    Drawable getLockDrawable();

    int getHighlightColor(boolean nightMode);

    @Bindable
    byte[] getCompassBackgroundIcon();

    @Bindable
    Drawable getRecenterDrawable();

    @Bindable
    Bitmap getLogoBitmap();

    @Bindable
    byte[] getInfoIcon();

    @Bindable
    byte[] getFavoriteIcon();

    @Bindable
    byte[] getHomeIcon();

    @Bindable
    byte[] getWorkIcon();

    @Bindable
    int getBannerColor();

    int getAccentColor(boolean nightMode);

    @Bindable
    byte[] getCityIcon();

    @Bindable
    Drawable getMuteDrawable();

    @Bindable
    byte[] getPoiIcon();

    @Bindable
    byte[] getFuelIcon();

    @Bindable
    Drawable getBackDrawable();

    @Bindable
    byte[] getParkingIcon();

    @Bindable
    int getStatusBarColor();

    @Bindable
    byte[] getMuteIcon();

    @Bindable
    Drawable getCloseDrawable();

    @Bindable
    int getSelectedColor();

    @Bindable
    byte[] getSearchIcon();

    @Bindable
    Bitmap getCarBitmap();

    @Bindable
    int getPressedColor();

    @Bindable
    byte[] getSettingsIcon();

    int getTextColor(boolean nightMode);

    @Bindable
    int getDisabledColor();

    @Bindable
    byte[] getMapIcon();

    @Bindable
    byte[] getHelpIcon();

    @Bindable
    byte[] getRecenterIcon();

    @Bindable
    byte[] getAlertIcon();

    @Bindable
    byte[] getWarningIcon();

    int getSecondaryTextColor(boolean nightMode);

    @Bindable
    Drawable getMenuDrawable();

    @Bindable
    byte[] getTrafficIcon();

    @Bindable
    int getLaneColor();

    int getStrokeColor(boolean nightMode);

    int getShadowColor(boolean nightMode);

    @Bindable
    Bitmap getMapBitmap();

    @Bindable
    int getTurnColor();

    @Bindable
    byte[] getTurnIcon();

    @Bindable
    Drawable getSearchDrawable();

    @Bindable
    byte[] getRoadSignIcon();

    @Bindable
    Drawable getSettingsDrawable();

    @Bindable
    Drawable getCompassDrawable();

    @Bindable
    int getSpeedLimitColor();

    @Bindable
    byte[] getNavigationIcon();

    @Bindable
    int getIndicatorColor();

    @Bindable
    byte[] getZoomInIcon();

    int getIconTint(boolean nightMode);

    int getBorderColor(boolean nightMode);

    @Bindable
    int getRouteColor();

    @Bindable
    int getTrafficColor();

    @Bindable
    Drawable getHeaderBackground();

    @Bindable
    Drawable getFooterBackground();

    @Bindable
    Bitmap getRouteBitmap();

    int getButtonColor(boolean nightMode);

    int getSeparatorColor(boolean nightMode);

    @Bindable
    byte[] getZoomOutIcon();

    @Bindable
    byte[] getRouteIcon();

    @Bindable
    Drawable getButtonBackground();

    @Bindable
    byte[] getCompassIcon();

    @Bindable
    byte[] getPlayIcon();

    @Bindable
    byte[] getPauseIcon();

    @Bindable
    Drawable getPanelBackground();

    int getPanelColor(boolean nightMode);
}
