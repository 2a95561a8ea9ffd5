/*
 * Star images fetched through the map theme resources provider on every call, with no caching
 * here.
 */
package starpanel;

import android.graphics.drawable.Drawable;

import alert.MapThemeResources;

import com.fenlerix.android.R;

public final class ProviderStarDrawables implements StarDrawables {
  private final MapThemeResources provider;
  
  @Override
  public final Drawable getFilledStar() {
    return this.provider.getDrawable(R.drawable.speed_panel_star);
  }
  
  @Override
  public final Drawable getEmptyStar() {
    return this.provider.getDrawable(R.drawable.speed_panel_star_empty);
  }
  
  public ProviderStarDrawables(MapThemeResources mapThemeResources) {
    this.provider = mapThemeResources;
  }
}
