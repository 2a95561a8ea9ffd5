/*
 * Display settings for one alert type, set once in the constructor: the alert type, a user
 * restitution id, an icon as raw bytes, where and at which ends the icon shows, and whether a
 * geometry is drawn in a given color.
 */
package com.fenlerix.library.forecast;

public final class ForecastAlertConfiguration {
    private final int mAlertType;
    /**
     * The array is stored and returned as given, so changing it after construction or after
     * getIcon changes what this object reports.
     */
    private final byte[] mIcon;
    private final IconDisplayType mIconDisplayType;
    private final IconPosition mIconPosition;
    private final int mUserRestitutionId;
    private final boolean mShouldDisplayGeometry;
    private final int mGeometryColor;

    public enum IconDisplayType {
        NONE,
        BEGIN,
        END,
        BOTH
    }

    public enum IconPosition {
        LEFT,
        RIGHT
    }

    /**
     * Argument order differs from field order, with userRestitutionId second and iconPosition
     * last; nothing is checked, so null enums or a null icon are kept.
     */
    public ForecastAlertConfiguration(int alertType, int userRestitutionId, byte[] icon, IconDisplayType iconDisplayType, boolean shouldDisplayGeometry, int geometryColor, IconPosition iconPosition) {
        this.mAlertType = alertType;
        this.mUserRestitutionId = userRestitutionId;
        this.mIcon = icon;
        this.mIconDisplayType = iconDisplayType;
        this.mShouldDisplayGeometry = shouldDisplayGeometry;
        this.mGeometryColor = geometryColor;
        this.mIconPosition = iconPosition;
    }

    public int getAlertType() {
        return this.mAlertType;
    }

    public byte[] getIcon() {
        return this.mIcon;
    }

    public IconDisplayType getIconDisplayType() {
        return this.mIconDisplayType;
    }

    public IconPosition getIconPosition() {
        return this.mIconPosition;
    }

    public int getUserRestitutionId() {
        return this.mUserRestitutionId;
    }

    public boolean shouldDisplayGeometry() {
        return this.mShouldDisplayGeometry;
    }

    public int getGeometryColor() {
        return this.mGeometryColor;
    }
}
