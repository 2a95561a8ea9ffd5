/*
 * Declares the theme values that map layouts read through data binding: icons as raw byte arrays,
 * plus drawables, bitmaps, integer dimensions and colors. Because it extends Observable, an
 * implementation can tell bound views that a value changed. Each @Bindable getter gets a generated
 * property id that such a notification can name. The getters that take a nightMode flag or an
 * instruction icon have no id, so a binding expression calls them with its own argument.
 */
package com.fenlerix.coyote.maps.app.theme;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;

public interface MapThemeViewModel extends Observable {
    /**
     * The nightMode argument comes from the caller on every call, so the same instance can answer
     * for either mode without changing state.
     */
    int getNightTextColor(boolean nightMode);

    /**
     * Icons come back as raw bytes rather than Drawables or Bitmaps, so the caller has to turn
     * them into an image.
     */
    @Bindable
    byte[] getBackIcon();

    int getNightBackgroundColor(boolean nightMode);

    @Bindable
    int getLevel();

    @Bindable
    byte[] getCloseIcon();

    /**
     * The icon to draw is chosen by the argument, not held as bindable state.
     */
    Bitmap getInstructionBitmap(GuidanceInstructionIcon instructionIcon);

    @Bindable
    byte[] getMenuIcon();

    @Bindable
    byte[] getSpeedCameraIcon();

    @Bindable
    byte[] getLaneIcon();

    @Bindable
    int getPadding();

    @Bindable
    Drawable getIndicatorDrawable();

    @Bindable
    Drawable getForegroundDrawable();

    @Bindable
    Drawable getHeaderDrawable();

    int getNightStrokeColor(boolean nightMode);

    @Bindable
    byte[] getCompassBackgroundIcon();

    @Bindable
    Drawable getFooterDrawable();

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
    int getCornerRadius();

    int getNightShadowColor(boolean nightMode);

    @Bindable
    byte[] getCityIcon();

    @Bindable
    Drawable getBannerDrawable();

    @Bindable
    byte[] getPoiIcon();

    @Bindable
    byte[] getFuelIcon();

    @Bindable
    Drawable getButtonDrawable();

    @Bindable
    byte[] getParkingIcon();

    @Bindable
    int getIconSize();

    @Bindable
    byte[] getMuteIcon();

    @Bindable
    Drawable getLaneDrawable();

    @Bindable
    int getElevation();

    @Bindable
    byte[] getSearchIcon();

    @Bindable
    Bitmap getCarBitmap();

    @Bindable
    int getOrientation();

    @Bindable
    byte[] getSettingsIcon();

    int getNightIconTint(boolean nightMode);

    @Bindable
    int getTextSize();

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

    int getNightAccentColor(boolean nightMode);

    @Bindable
    Drawable getBackgroundDrawable();

    @Bindable
    byte[] getTrafficIcon();

    @Bindable
    int getPriority();

    int getNightHighlightColor(boolean nightMode);

    /**
     * The day-prefixed color getters take the same nightMode flag as the night-prefixed ones.
     * Which color each returns for either flag value is left to the implementation.
     */
    int getDayTextColor(boolean nightMode);

    @Bindable
    Bitmap getMapBitmap();

    @Bindable
    int getDisplayMode();

    @Bindable
    byte[] getTurnIcon();

    @Bindable
    Drawable getPressedDrawable();

    @Bindable
    byte[] getRoadSignIcon();

    @Bindable
    Drawable getDisabledDrawable();

    @Bindable
    Drawable getSelectedDrawable();

    @Bindable
    int getAlpha();

    @Bindable
    byte[] getNavigationIcon();

    @Bindable
    int getMarginTop();

    @Bindable
    byte[] getZoomInIcon();

    int getDayBackgroundColor(boolean nightMode);

    int getDayStrokeColor(boolean nightMode);

    @Bindable
    int getMarginBottom();

    @Bindable
    int getStatusCode();

    @Bindable
    Drawable getNightDrawable();

    @Bindable
    Drawable getDayDrawable();

    @Bindable
    Bitmap getRouteBitmap();

    int getDayShadowColor(boolean nightMode);

    int getDayAccentColor(boolean nightMode);

    @Bindable
    byte[] getZoomOutIcon();

    @Bindable
    byte[] getRouteIcon();

    @Bindable
    Drawable getSpeedLimitDrawable();

    @Bindable
    byte[] getCompassIcon();

    @Bindable
    byte[] getPlayIcon();

    @Bindable
    byte[] getPauseIcon();

    @Bindable
    Drawable getTurnDrawable();

    int getDayHighlightColor(boolean nightMode);
}
