/*
 * Static helpers for integer floor modulo, key-path matching, point addition and clamping.
 */
package app.graphics;

import android.graphics.PointF;

import app.animation.KeyPath;

import app.content.DisplayableAlertingFacade;

import java.util.List;

public final class MathUtils {
    /**
     * Both arguments are truncated to int first, and the result takes the sign of y. For example,
     * x=-3 and y=5 give 0 from division; the signs differ and 0*5 != -3, so floorDiv becomes -1
     * and the result is -3+5=2.
     */
    static int floorMod(float x, float y) {
        int floorDiv = (((int) x) / ((int) y));
        if (((((int) x) ^ ((int) y)) < 0) && (floorDiv * ((int) y) != ((int) x))) {
            floorDiv--;
        }
        return ((int) x) - (floorDiv * ((int) y));
    }

    public static void collectKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2, DisplayableAlertingFacade contentModel) {
        // When keyPath matches the model's name at depth i, the result of keyPath2.addKey with
        // that name, resolved against the model, is added to the list.
        if (keyPath.matches(contentModel.getName(), i)) {
            list.add(keyPath2.addKey(contentModel.getName()).resolve(contentModel));
        }
    }

    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    public static float clamp(float f, float min, float max) {
        return Math.max(min, Math.min(max, f));
    }

    /**
     * Limits a value to one byte, so 300 becomes 255 and -4 becomes 0.
     */
    public static int clampToByte(int i) {
        return Math.max(0, Math.min(255, i));
    }
}
