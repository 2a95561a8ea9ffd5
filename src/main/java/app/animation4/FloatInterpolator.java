/*
 * Maps a float input, such as animation progress, to a float output.
 */
package app.animation4;

public interface FloatInterpolator {
    float interpolate(float f);
}
