/*
 * An ImageLoader subtype that adds no members of its own.
 */
package imaging;

import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;

public interface ImageHandler extends ImageLoader {
}
