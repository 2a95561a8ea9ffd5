/*
 * Star images loaded straight from the given Resources on every call, with a null theme, so theme
 * attributes in the drawables are not resolved.
 */
package starpanel;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.fenlerix.android.R;

public final class ResourceStarDrawables implements StarDrawables {
  private final Resources resources;
  
  @Override
  public final Drawable getFilledStar() {
    return ResourcesCompat.getDrawable(this.resources, R.drawable.speed_panel_star, null);
  }
  
  @Override
  public final Drawable getEmptyStar() {
    return ResourcesCompat.getDrawable(this.resources, R.drawable.speed_panel_star_empty, null);
  }
  
  public ResourceStarDrawables(Resources resources) {
    this.resources = resources;
  }
}
