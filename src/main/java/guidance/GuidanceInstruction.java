package guidance;

import android.graphics.Bitmap;

/**
 * The words and pictures of one guidance instruction: the text to show and the number and image of
 * the road to take next.
 */
public interface GuidanceInstruction {
    String getDisplayText();

    String getNextRoadNumber();

    /**
     * The next road's sign drawn at the given size, or null when there is none.
     */
    Bitmap getNextRoadBitmap(int width, int height);

    boolean hasNextRoadImage();
}
