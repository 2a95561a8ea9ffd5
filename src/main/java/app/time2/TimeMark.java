package app.time2;

/**
 * A reading of a clock, to be compared with other readings.
 */
public interface TimeMark {
}
