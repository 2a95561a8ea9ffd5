/*
 * Shows a level as a row of star image views.
 */
package starpanel;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class StarRating {
  private int currentLevel;
  
  private StarDrawables drawables;
  
  private ImageView[] stars;
  
  public final void setLevel(int level) {
    // Skipping an unchanged level avoids reloading both drawables and resetting every view.
    if (level == this.currentLevel)
      return; 
    Drawable drawable2 = this.drawables.getEmptyStar();
    Drawable drawable1 = this.drawables.getFilledStar();
    for (int i = 0; i < this.stars.length; i++) {
      Drawable drawable3;
      // Stars with index below the level are filled. For example, level 3 with 5 stars fills
      // indices 0 to 2 and empties 3 and 4; zero or negative empties all.
      if (i < level) {
        drawable3 = drawable1;
      } else {
        drawable3 = drawable2;
      } 
      this.stars[i].setImageDrawable(drawable3);
    } 
    this.currentLevel = level;
  }
  
  public StarRating(ImageView[] stars, StarDrawables drawables) {
    // -1 makes the first setLevel call paint, whatever non-negative level it gets.
    this.currentLevel = -1;
    this.stars = stars;
    this.drawables = drawables;
  }
}
