/*
 * Immutable set of forecast colors plus one icon flag, handed to GLForecastWrapper at init and
 * again on reconfiguration through GLForecastRenderer.
 */
package com.fenlerix.library.forecast;

public final class ForecastConfigurationModel {
    private final boolean mCoyoteIcon;
    private final int mForecastBackground;
    private final int mGraduationLineColor;
    private final int mGraduationShaderColor;
    private final int mGraduationTextColor;
    private final int mPrimaryColor;
    private final int mPrimaryColorDark;

    /**
     * Callers must match the parameter order (background, dark primary, primary, graduation text,
     * shader, line, icon flag), since every color is a plain int and a swapped pair still
     * compiles.
     */
    public ForecastConfigurationModel(int forecastBackground, int primaryColorDark, int primaryColor, int graduationTextColor, int graduationShaderColor, int graduationLineColor, boolean coyoteIcon) {
        this.mForecastBackground = forecastBackground;
        this.mPrimaryColorDark = primaryColorDark;
        this.mPrimaryColor = primaryColor;
        this.mGraduationTextColor = graduationTextColor;
        this.mGraduationShaderColor = graduationShaderColor;
        this.mGraduationLineColor = graduationLineColor;
        this.mCoyoteIcon = coyoteIcon;
    }

    public int getForecastBackground() {
        return this.mForecastBackground;
    }

    public int getGraduationLineColor() {
        return this.mGraduationLineColor;
    }

    public int getGraduationShaderColor() {
        return this.mGraduationShaderColor;
    }

    public int getGraduationTextColor() {
        return this.mGraduationTextColor;
    }

    public int getPrimaryColor() {
        return this.mPrimaryColor;
    }

    public int getPrimaryColorDark() {
        return this.mPrimaryColorDark;
    }

    public boolean shouldDisplayCoyoteIcon() {
        return this.mCoyoteIcon;
    }
}
