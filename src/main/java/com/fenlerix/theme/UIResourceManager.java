package com.fenlerix.theme;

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
  }



  /**
   * Satisfies both decoder interfaces with no behaviour of its own.
   */
  private class DummyResourceDecoder implements ColorResourceDecoder, ImageResourceDecoder
  {
  }
}
