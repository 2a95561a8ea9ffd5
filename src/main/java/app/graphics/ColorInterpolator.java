/*
 * Mixes two ARGB colors by fraction t. RGB channels are unpacked to 0..1, converted from sRGB to
 * linear light, combined with t through d_2.e, converted back to sRGB and repacked. Alpha is
 * combined with t directly, without any curve conversion.
 */
package app.graphics;

import android.support.v4.media.d_2;

public final class ColorInterpolator {
	public static int interpolateArgb(float t, int argb0, int argb1) {
        // Alpha keeps its raw 0..1 scale because transparency has no gamma curve.
        float a1 = ((argb0 >> 24) & 0xff) / 255.f;
        float r1 = toLinear(((argb0 >> 16) & 0xff) / 255.f);
        float g1 = toLinear(((argb0 >> 8) & 0xff) / 255.f);
        float b1 = toLinear((argb0 & 0xff) / 255.f);

        float r2 = toLinear(((argb1 >> 16) & 0xff) / 255.f);
        float g2 = toLinear(((argb1 >> 8) & 0xff) / 255.f);
        float b2 = toLinear((argb1 & 0xff) / 255.f);
        float r2_;
        float g2_;
        float b2_;
        float a2_;

        a2_ = d_2.e(((argb1 >> 24) & 0xff) / 255.f, a1, t, a1);
        r2_ = d_2.e(r2, r1, t, r1);
        g2_ = d_2.e(g2, g1, t, g1);
        b2_ = d_2.e(b2, b1, t, b1);


        float ar = toSrgb(r2_)*255.f;
        float ag = toSrgb(g2_)*255.f;
        float ab = toSrgb(b2_)*255.f;
        // Rounds each channel and shifts it back into ARGB order, with alpha in the top byte.
        int c = (Math.round(a2_ * 255.f) << 24) |
                (Math.round(ar) << 16) |
                (Math.round(ag) << 8) |
                (Math.round(ab));

        return c;
	}

    // sRGB component to linear light
    private static float toLinear(float value) {
        // For example, 0.5 maps to about 0.214. Inputs up to 0.04045 use the straight segment,
        // dividing by 12.92.
        return (value <= .04045f) ? value / 12.92f : (float) Math.pow((value + .055f) / 1.055f, 2.4f);
    }

    // linear light back to an sRGB component
    private static float toSrgb(float value) {
        // This inverts toLinear, so 0.214 maps back to about 0.5.
        return (value <= .0031308f) ? value * 12.92f : (float) (1.055f * Math.pow(value, 1.f / 2.4f) - .055f);
    }
}
