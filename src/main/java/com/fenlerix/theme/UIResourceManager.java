package com.fenlerix.theme;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class implements application resources management with theme mechanism support.
 */
public class UIResourceManager
{
  /**
   * This interface define a theme changed listener
   */
  public interface IThemeChangedListener
  {
    void onThemeChanged(UIResourceManager resourceManager);
  }

  private final List<IThemeChangedListener> themeChangedListeners = new CopyOnWriteArrayList<>();

  /**
   * The listener hears each theme change from now on; adding it twice has no further effect.
   */
  public void addThemeChangedListener(IThemeChangedListener listener)
  {
    if (!themeChangedListeners.contains(listener))
    {
      themeChangedListeners.add(listener);
    }
  }

  public void removeThemeChangedListener(IThemeChangedListener listener)
  {
    themeChangedListeners.remove(listener);
  }

  /**
   * The themed image under key, or null when no loaded theme holds one (the theme packs are not
   * decoded here, so no theme is loaded).
   */
  public Drawable getDrawable(String key)
  {
    return null;
  }

  /**
   * The themed colour under key, or 0 (transparent) when no loaded theme holds one.
   */
  public int getColor(String key)
  {
    return 0;
  }

  /**
   * The themed colour under key as a drawable.
   */
  public Drawable getColorDrawable(String key)
  {
    return new ColorDrawable(getColor(key));
  }



  /**
   * Satisfies both decoder interfaces with no behaviour of its own.
   */
  private class DummyResourceDecoder implements ColorResourceDecoder, ImageResourceDecoder
  {
  }
}
