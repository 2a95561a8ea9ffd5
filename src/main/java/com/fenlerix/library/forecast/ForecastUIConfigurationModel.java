/*
 * Mutable layout settings for the forecast drawing, grouped into six sub-models: text, left
 * graduation, right graduation, graduation zone, background and icon. Each sub-model is built with
 * its own defaults when this object is created. Getters hand out the live sub-model, so edits made
 * through them change this configuration, while setters swap a whole sub-model. GLForecastRenderer
 * passes the whole object to GLForecastWrapper.initWithFilePath, and the wrapper also offers
 * setForecastUIConfiguration for passing one later.
 */
package com.fenlerix.library.forecast;

public class ForecastUIConfigurationModel {
    /**
     * Every field starts non-null because each sub-model is built here; only a setter can make one
     * null.
     */
    private TextConfigurationModel mTextConfigurationModel = new TextConfigurationModel();
    /**
     * Left and right graduations are two separate instances with identical defaults, so editing
     * one side leaves the other alone unless the same instance is set on both.
     */
    private GraduationConfigurationModel mLeftGraduationConfigurationModel = new GraduationConfigurationModel();
    private GraduationConfigurationModel mRightGraduationConfigurationModel = new GraduationConfigurationModel();
    private GraduationZoneConfigurationModel mGraduationZoneConfigurationModel = new GraduationZoneConfigurationModel();
    private BackgroundConfigurationModel mBackgroundConfigurationModel = new BackgroundConfigurationModel();
    private IconConfigurationModel mIconConfigurationModel = new IconConfigurationModel();

    /**
     * Returns the stored instance, not a copy, so setters called on it take effect in this
     * configuration.
     */
    public BackgroundConfigurationModel getBackgroundConfigurationModel() {
        return this.mBackgroundConfigurationModel;
    }

    public GraduationZoneConfigurationModel getGraduationZoneConfigurationModel() {
        return this.mGraduationZoneConfigurationModel;
    }

    public IconConfigurationModel getIconConfigurationModel() {
        return this.mIconConfigurationModel;
    }

    public GraduationConfigurationModel getLeftGraduationConfigurationModel() {
        return this.mLeftGraduationConfigurationModel;
    }

    public GraduationConfigurationModel getRightGraduationConfigurationModel() {
        return this.mRightGraduationConfigurationModel;
    }

    public TextConfigurationModel getTextConfigurationModel() {
        return this.mTextConfigurationModel;
    }

    /**
     * Replaces the sub-model by reference with no null check; a null passed here is exactly what
     * the matching getter returns afterwards.
     */
    public void setBackgroundConfigurationModel(BackgroundConfigurationModel pBackgroundConfigurationModel) {
        this.mBackgroundConfigurationModel = pBackgroundConfigurationModel;
    }

    public void setGraduationZoneConfigurationModel(GraduationZoneConfigurationModel pGraduationZoneConfigurationModel) {
        this.mGraduationZoneConfigurationModel = pGraduationZoneConfigurationModel;
    }

    public void setIconConfigurationModel(IconConfigurationModel pIconConfigurationModel) {
        this.mIconConfigurationModel = pIconConfigurationModel;
    }

    /**
     * Passing the same instance here and to setRightGraduationConfigurationModel makes both sides
     * share one object, so later edits show on both.
     */
    public void setLeftGraduationConfigurationModel(GraduationConfigurationModel pLeftGraduationConfigurationModel) {
        this.mLeftGraduationConfigurationModel = pLeftGraduationConfigurationModel;
    }

    public void setRightGraduationConfigurationModel(GraduationConfigurationModel pRightGraduationConfigurationModel) {
        this.mRightGraduationConfigurationModel = pRightGraduationConfigurationModel;
    }

    public void setTextConfigurationModel(TextConfigurationModel pTextConfigurationModel) {
        this.mTextConfigurationModel = pTextConfigurationModel;
    }

    /**
     * Margins and per-range split counts for the forecast background; every value starts from the
     * class constants and can be overwritten with no range check.
     */
    public static class BackgroundConfigurationModel {
        /**
         * Default margins are top 15, bottom 10, top side 119 and bottom side 53; the zone and
         * icon sub-models start from the same four numbers.
         */
        private static final float MARGIN_BOTTOM = 10.0f;
        private static final float MARGIN_BOTTOM_SIDE = 53.0f;
        private static final float MARGIN_TOP = 15.0f;
        private static final float MARGIN_TOP_SIDE = 119.0f;
        /**
         * Split defaults are 1, 2, 4 and 6 for the 0_5, 0_10, 0_20 and 0_30 ranges; each is one
         * fifth of GraduationConfigurationModel's default for the same range (5, 10, 20, 30).
         */
        private static final int SPLIT_RANGE_0_10 = 2;
        private static final int SPLIT_RANGE_0_20 = 4;
        private static final int SPLIT_RANGE_0_30 = 6;
        private static final int SPLIT_RANGE_0_5 = 1;
        private float mMarginBottom;
        private float mMarginBottomSide;
        private float mMarginTop;
        private float mMarginTopSide;
        private int mSplitRange_0_10;
        private int mSplitRange_0_20;
        private int mSplitRange_0_30;
        private int mSplitRange_0_5;

        public BackgroundConfigurationModel() {
            this.mMarginTop = MARGIN_TOP;
            this.mMarginBottom = MARGIN_BOTTOM;
            this.mMarginTopSide = MARGIN_TOP_SIDE;
            this.mMarginBottomSide = MARGIN_BOTTOM_SIDE;
            // These literals equal the SPLIT_RANGE constants rather than referring to them, so
            // changing a constant alone does not change the default; both places must be edited
            // together.
            this.mSplitRange_0_30 = 6;
            this.mSplitRange_0_20 = 4;
            this.mSplitRange_0_10 = 2;
            this.mSplitRange_0_5 = 1;
        }

        public float getMarginBottom() {
            return this.mMarginBottom;
        }

        public float getMarginBottomSide() {
            return this.mMarginBottomSide;
        }

        public float getMarginTop() {
            return this.mMarginTop;
        }

        public float getMarginTopSide() {
            return this.mMarginTopSide;
        }

        public int getSplitRange_0_10() {
            return this.mSplitRange_0_10;
        }

        public int getSplitRange_0_20() {
            return this.mSplitRange_0_20;
        }

        public int getSplitRange_0_30() {
            return this.mSplitRange_0_30;
        }

        public int getSplitRange_0_5() {
            return this.mSplitRange_0_5;
        }

        /**
         * Each setter overwrites one value with no validation, so negative or NaN margins are
         * stored as given.
         */
        public void setMarginBottom(float pMarginBottom) {
            this.mMarginBottom = pMarginBottom;
        }

        public void setMarginBottomSide(float pMarginBottomSide) {
            this.mMarginBottomSide = pMarginBottomSide;
        }

        public void setMarginTop(float pMarginTop) {
            this.mMarginTop = pMarginTop;
        }

        public void setMarginTopSide(float pMarginTopSide) {
            this.mMarginTopSide = pMarginTopSide;
        }

        /**
         * Any int is accepted here, including zero or a negative count.
         */
        public void setSplitRange_0_10(int pSplitRange_0_10) {
            this.mSplitRange_0_10 = pSplitRange_0_10;
        }

        public void setSplitRange_0_20(int pSplitRange_0_20) {
            this.mSplitRange_0_20 = pSplitRange_0_20;
        }

        public void setSplitRange_0_30(int pSplitRange_0_30) {
            this.mSplitRange_0_30 = pSplitRange_0_30;
        }

        public void setSplitRange_0_5(int pSplitRange_0_5) {
            this.mSplitRange_0_5 = pSplitRange_0_5;
        }
    }

    /**
     * Margins, size and visibility for the graduation zone; unlike the background and graduation
     * sub-models it carries no split counts.
     */
    public static class GraduationZoneConfigurationModel {
        private static final boolean IS_DISPLAY = true;
        private static final float MARGIN_BOTTOM = 10.0f;
        private static final float MARGIN_BOTTOM_SIDE = 53.0f;
        private static final float MARGIN_TOP = 15.0f;
        private static final float MARGIN_TOP_SIDE = 119.0f;
        /**
         * Default size 13 matches GraduationConfigurationModel and is below
         * TextConfigurationModel's 15.
         */
        private static final float SIZE = 13.0f;
        private float mMarginBottom;
        private float mMarginBottomSide;
        private float mMarginTop;
        private float mMarginTopSide;
        /**
         * The display flag and size come from field initializers, which run before the constructor
         * body, so the constructor only has to set the four margins.
         */
        private boolean mIsDisplay = IS_DISPLAY;
        private float mSize = SIZE;

        public GraduationZoneConfigurationModel() {
            this.mMarginTop = MARGIN_TOP;
            this.mMarginBottom = MARGIN_BOTTOM;
            this.mMarginTopSide = MARGIN_TOP_SIDE;
            this.mMarginBottomSide = MARGIN_BOTTOM_SIDE;
        }

        public float getMarginBottom() {
            return this.mMarginBottom;
        }

        public float getMarginBottomSide() {
            return this.mMarginBottomSide;
        }

        public float getMarginTop() {
            return this.mMarginTop;
        }

        public float getMarginTopSide() {
            return this.mMarginTopSide;
        }

        public float getSize() {
            return this.mSize;
        }

        public boolean isDisplay() {
            return this.mIsDisplay;
        }

        public void setDisplay(boolean pIsDisplay) {
            this.mIsDisplay = pIsDisplay;
        }

        public void setMarginBottom(float pMarginBottom) {
            this.mMarginBottom = pMarginBottom;
        }

        public void setMarginBottomSide(float pMarginBottomSide) {
            this.mMarginBottomSide = pMarginBottomSide;
        }

        public void setMarginTop(float pMarginTop) {
            this.mMarginTop = pMarginTop;
        }

        public void setMarginTopSide(float pMarginTopSide) {
            this.mMarginTopSide = pMarginTopSide;
        }

        public void setSize(float pSize) {
            this.mSize = pSize;
        }
    }

    /**
     * Settings used for each side's graduation: margins, size, visibility of the graduation and of
     * its line, and a split count per range.
     */
    public static class GraduationConfigurationModel {
        private static final boolean IS_DISPLAY = true;
        private static final boolean LINE_IS_DISPLAY = true;
        private static final float MARGIN_BOTTOM = 10.0f;
        /**
         * Side margins differ from the background defaults, 100 and 35 instead of 119 and 53,
         * while top 15 and bottom 10 match.
         */
        private static final float MARGIN_BOTTOM_SIDE = 35.0f;
        private static final float MARGIN_TOP = 15.0f;
        private static final float MARGIN_TOP_SIDE = 100.0f;
        private static final float SIZE = 13.0f;
        /**
         * Each split default equals the second number in its constant's name: 5, 10, 20 and 30.
         */
        private static final int SPLIT_RANGE_0_10 = 10;
        private static final int SPLIT_RANGE_0_20 = 20;
        private static final int SPLIT_RANGE_0_30 = 30;
        private static final int SPLIT_RANGE_0_5 = 5;
        private float mMarginBottom;
        private float mMarginBottomSide;
        private float mMarginTop;
        private float mMarginTopSide;
        private boolean mIsDisplay = IS_DISPLAY;
        private float mSize = SIZE;
        /**
         * Graduation and line visibility are separate flags, both starting true, changed through
         * setDisplay and setLineDisplay respectively.
         */
        private boolean mLineDisplay = LINE_IS_DISPLAY;
        /**
         * These use literals equal to the SPLIT_RANGE constants instead of the constants, so
         * moving a default means editing both places.
         */
        private int mSplitRange_0_30 = 30;
        private int mSplitRange_0_20 = 20;
        private int mSplitRange_0_10 = 10;
        private int mSplitRange_0_5 = 5;

        /**
         * Only the margins are set here; every other field already holds its initializer value
         * before this body runs.
         */
        public GraduationConfigurationModel() {
            this.mMarginTop = MARGIN_TOP;
            this.mMarginBottom = MARGIN_BOTTOM;
            this.mMarginTopSide = MARGIN_TOP_SIDE;
            this.mMarginBottomSide = MARGIN_BOTTOM_SIDE;
        }

        public float getMarginBottom() {
            return this.mMarginBottom;
        }

        public float getMarginBottomSide() {
            return this.mMarginBottomSide;
        }

        public float getMarginTop() {
            return this.mMarginTop;
        }

        public float getMarginTopSide() {
            return this.mMarginTopSide;
        }

        public float getSize() {
            return this.mSize;
        }

        public int getSplitRange_0_10() {
            return this.mSplitRange_0_10;
        }

        public int getSplitRange_0_20() {
            return this.mSplitRange_0_20;
        }

        public int getSplitRange_0_30() {
            return this.mSplitRange_0_30;
        }

        public int getSplitRange_0_5() {
            return this.mSplitRange_0_5;
        }

        public boolean isDisplay() {
            return this.mIsDisplay;
        }

        public boolean isLineDisplay() {
            return this.mLineDisplay;
        }

        public void setDisplay(boolean pIsDisplay) {
            this.mIsDisplay = pIsDisplay;
        }

        /**
         * Changing line visibility leaves mIsDisplay untouched, and setDisplay likewise leaves
         * this flag alone.
         */
        public void setLineDisplay(boolean pLineDisplay) {
            this.mLineDisplay = pLineDisplay;
        }

        public void setMarginBottom(float pMarginBottom) {
            this.mMarginBottom = pMarginBottom;
        }

        public void setMarginBottomSide(float pMarginBottomSide) {
            this.mMarginBottomSide = pMarginBottomSide;
        }

        public void setMarginTop(float pMarginTop) {
            this.mMarginTop = pMarginTop;
        }

        public void setMarginTopSide(float pMarginTopSide) {
            this.mMarginTopSide = pMarginTopSide;
        }

        public void setSize(float pSize) {
            this.mSize = pSize;
        }

        /**
         * No check keeps the four split values ordered or positive; whatever int arrives is
         * stored.
         */
        public void setSplitRange_0_10(int pSplitRange_0_10) {
            this.mSplitRange_0_10 = pSplitRange_0_10;
        }

        public void setSplitRange_0_20(int pSplitRange_0_20) {
            this.mSplitRange_0_20 = pSplitRange_0_20;
        }

        public void setSplitRange_0_30(int pSplitRange_0_30) {
            this.mSplitRange_0_30 = pSplitRange_0_30;
        }

        public void setSplitRange_0_5(int pSplitRange_0_5) {
            this.mSplitRange_0_5 = pSplitRange_0_5;
        }
    }

    /**
     * Margins and icon scale for the forecast icons, starting from the same four margins as the
     * background and zone sub-models.
     */
    public static class IconConfigurationModel {
        /**
         * The default icon size 0.2 is fractional, unlike the 13 and 15 sizes of the zone,
         * graduation and text sub-models.
         */
        private static final float ICON_SIZE = 0.2f;
        private static final float MARGIN_BOTTOM = 10.0f;
        private static final float MARGIN_BOTTOM_SIDE = 53.0f;
        private static final float MARGIN_TOP = 15.0f;
        private static final float MARGIN_TOP_SIDE = 119.0f;
        private float mIconSize;
        private float mMarginBottom;
        private float mMarginBottomSide;
        private float mMarginTop;
        private float mMarginTopSide;

        /**
         * Like the background sub-model, every field here is set in the constructor, with no field
         * initializers.
         */
        public IconConfigurationModel() {
            this.mMarginTop = MARGIN_TOP;
            this.mMarginBottom = MARGIN_BOTTOM;
            this.mMarginTopSide = MARGIN_TOP_SIDE;
            this.mMarginBottomSide = MARGIN_BOTTOM_SIDE;
            this.mIconSize = ICON_SIZE;
        }

        public float getIconSize() {
            return this.mIconSize;
        }

        public float getMarginBottom() {
            return this.mMarginBottom;
        }

        public float getMarginBottomSide() {
            return this.mMarginBottomSide;
        }

        public float getMarginTop() {
            return this.mMarginTop;
        }

        public float getMarginTopSide() {
            return this.mMarginTopSide;
        }

        /**
         * Stored as is; nothing keeps the size above zero.
         */
        public void setIconSize(float pIconSize) {
            this.mIconSize = pIconSize;
        }

        public void setMarginBottom(float pMarginBottom) {
            this.mMarginBottom = pMarginBottom;
        }

        public void setMarginBottomSide(float pMarginBottomSide) {
            this.mMarginBottomSide = pMarginBottomSide;
        }

        public void setMarginTop(float pMarginTop) {
            this.mMarginTop = pMarginTop;
        }

        public void setMarginTopSide(float pMarginTopSide) {
            this.mMarginTopSide = pMarginTopSide;
        }
    }

    /**
     * Margins, visibility and two size values for the forecast text: a float size defaulting to 15
     * and an int pixel size defaulting to 100.
     */
    public static class TextConfigurationModel {
        private static final boolean IS_DISPLAY = true;
        /**
         * Margins match GraduationConfigurationModel's defaults: top 15, bottom 10, top side 100
         * and bottom side 35.
         */
        private static final float MARGIN_BOTTOM = 10.0f;
        private static final float MARGIN_BOTTOM_SIDE = 35.0f;
        private static final float MARGIN_TOP = 15.0f;
        private static final float MARGIN_TOP_SIDE = 100.0f;
        private static final int PIXEL_SIZE_DEFAULT = 100;
        private static final float SIZE_DEFAULT = 15.0f;
        private float mMarginBottom;
        private float mMarginBottomSide;
        private float mMarginTop;
        private float mMarginTopSide;
        private boolean mIsDisplay = IS_DISPLAY;
        private float mSize = SIZE_DEFAULT;
        /**
         * Initialised with the literal 100, equal to PIXEL_SIZE_DEFAULT, so editing that constant
         * alone leaves this default unchanged.
         */
        private int mPixelSize = 100;

        public TextConfigurationModel() {
            this.mMarginTop = MARGIN_TOP;
            this.mMarginBottom = MARGIN_BOTTOM;
            this.mMarginTopSide = MARGIN_TOP_SIDE;
            this.mMarginBottomSide = MARGIN_BOTTOM_SIDE;
        }

        public float getMarginBottom() {
            return this.mMarginBottom;
        }

        public float getMarginBottomSide() {
            return this.mMarginBottomSide;
        }

        public float getMarginTop() {
            return this.mMarginTop;
        }

        public float getMarginTopSide() {
            return this.mMarginTopSide;
        }

        public int getPixelSize() {
            return this.mPixelSize;
        }

        public float getSize() {
            return this.mSize;
        }

        public boolean isDisplay() {
            return this.mIsDisplay;
        }

        public void setDisplay(boolean pIsDisplay) {
            this.mIsDisplay = pIsDisplay;
        }

        public void setMarginBottom(float pMarginBottom) {
            this.mMarginBottom = pMarginBottom;
        }

        public void setMarginBottomSide(float pMarginBottomSide) {
            this.mMarginBottomSide = pMarginBottomSide;
        }

        public void setMarginTop(float pMarginTop) {
            this.mMarginTop = pMarginTop;
        }

        public void setMarginTopSide(float pMarginTopSide) {
            this.mMarginTopSide = pMarginTopSide;
        }

        /**
         * Pixel size and the float size are kept separately; setting one never changes the other.
         */
        public void setPixelSize(int pPixelSize) {
            this.mPixelSize = pPixelSize;
        }

        public void setSize(float pSize) {
            this.mSize = pSize;
        }
    }
}
