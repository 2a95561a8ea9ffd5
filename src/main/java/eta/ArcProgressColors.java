package eta;

/**
 * The four colours of the scout information arc: high, middle and low levels, and the track behind them.
 */
public final class ArcProgressColors {
    private final int highColor;
    private final int midColor;
    private final int lowColor;
    private final int trackColor;

    public ArcProgressColors(int highColor, int midColor, int lowColor, int trackColor) {
        this.highColor = highColor;
        this.midColor = midColor;
        this.lowColor = lowColor;
        this.trackColor = trackColor;
    }

    public int getHighColor() { return highColor; }

    public int getMidColor() { return midColor; }

    public int getLowColor() { return lowColor; }

    public int getTrackColor() { return trackColor; }
}
