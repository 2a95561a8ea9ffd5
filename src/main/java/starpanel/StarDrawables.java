/*
 * Supplies the filled and empty star images for a rating.
 */
package starpanel;

import android.graphics.drawable.Drawable;

public interface StarDrawables {
  Drawable getEmptyStar();
  
  Drawable getFilledStar();
}
