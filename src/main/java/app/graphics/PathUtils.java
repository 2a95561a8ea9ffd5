package app.graphics;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import app.content.PositioningService;

import com.airbnb.lottie.c_2;

import java.io.Closeable;

/**
 * Helpers for trimming paths, matrix scale, display density and closing streams.
 */
public final class PathUtils {
    public static final int NONE = 0;

    /**
     * These are shared by every call, so trimPath must not run concurrently.
     */
    private static final PathMeasure pathMeasure = new PathMeasure();
    private static final Path segmentPath = new Path();
    private static final Path tempPath = new Path();

    /**
     * Trim the path according to start, end, and offset values.
     * <p>
     * This will alter the given path.
     */
    public static void trimPath(Path inPath, float start, float end, float offsetInDegrees) {
        int trace = c_2.c;

        pathMeasure.setPath(inPath, false);
        float length = pathMeasure.getLength();
        // Start 1 with end 0 leaves the path unchanged.
        if (start == 1f && end == 0f) {
            c_2.a();
            return;
        }
        if (length < 1f || Math.abs(end - start - 1.0f) < 0.01) {
            // Too short to trim, or the trim covers (nearly) the whole path: leave it unchanged.
            c_2.a();
            return;
        }

        // offsetInDegrees is used as a fraction of the length. Example: length 100, start 0.5, end
        // 0.9 and offset 0.3 give min 80 and max 120, which keeps 80..100 plus 0..20.
        float trimPathStart = start * length;
        float trimPathEnd = end * length;
        float min = Math.min(trimPathStart, trimPathEnd);
        float max = Math.max(trimPathStart, trimPathEnd);
        float trimPathOffset = offsetInDegrees * length;
        min += trimPathOffset;
        max += trimPathOffset;

        // If the trim path has rotated around the path, we need to shift it back.
        if (min >= length && max >= length) {
            // floorMod truncates to whole units, so fractional distances lose up to one unit here.
            min = MathUtils.floorMod(min, length);
            max = MathUtils.floorMod(max, length);
        }

        // A negative bound wraps onto the path, so -20 on length 100 becomes 80.
        if (min < 0) {
            min = MathUtils.floorMod(min, length);
        }
        if (max < 0) {
            max = MathUtils.floorMod(max, length);
        }

        // Nothing is left when start and end meet.
        if (min == max) {
            inPath.reset();
            c_2.a();
            return;
        }
        // A segment that wraps past the end starts before the path's beginning.
        if (min >= max) {
            // Example: min -20 and max 10 first wrap to 80 and 10, then min returns to -20 here,
            // keeping 0..10 and 80..100.
            min -= length;
        }

        segmentPath.reset();
        // getSegment clips to 0..length, and the part past either end is added below.
        pathMeasure.getSegment(min, max, segmentPath, true);

        if (max > length) {
            tempPath.reset();
            pathMeasure.getSegment(0, max % length, tempPath, true);
            segmentPath.addPath(tempPath);
        } else if (min < 0) {
            tempPath.reset();
            pathMeasure.getSegment(min + length, length, tempPath, true);
            segmentPath.addPath(tempPath);
        }
        inPath.set(segmentPath);

        c_2.a();
    }


    /**
     * Trims the path by the start, end and offset of the given trim path.
     * Does nothing when it is null.
     */
    public static void applyTrimPath(Path path, PositioningService trimPath) {
        if (trimPath == null) {
            return;
        }
        // Start and end arrive as percentages and the offset as degrees, so 90 becomes a quarter
        // of the path length. A value that is not a Float throws ClassCastException.
        float start = (Float) trimPath.getStart().getValue() / 100f;
        float end = (Float) trimPath.getEnd().getValue() / 100f;
        float offset = (Float) trimPath.getOffset().getValue() / 360f;
        trimPath(path, start, end, offset);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // Runtime exceptions still propagate, while checked ones from close, such as IOException,
        // are dropped.
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // do nothing
        }
    }

    private static float density = -1f;
    public static float getDensity() {
        // -1 marks the value as not read yet. The system density is read once and never refreshed
        // afterwards.
        if (density == -1f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    private static final float[] matrixValues = new float[4];
    private static final float SQRT2 = (float) Math.sqrt(2);
    /**
     * Maps a vector of length 2 and halves its mapped length, so translation cancels. Example: a
     * uniform scale of 3 maps it to length 6 and returns 3. matrixValues is shared, so calls must
     * not overlap.
     */
    public static float getMatrixScale(Matrix matrix) {
        matrixValues[0] = 0;
        matrixValues[1] = 0;
        matrixValues[2] = SQRT2;
        matrixValues[3] = SQRT2;

        matrix.mapPoints(matrixValues);
        float dx = matrixValues[2] - matrixValues[0];
        float dy = matrixValues[3] - matrixValues[1];
        return (float) Math.hypot(dx, dy) / 2;
    }
}
