/*
 * Abstract data-binding base for a row with a title and a subtitle, both
 * AutoResizeOutlineTextView, and an ImageView icon. It declares six setters, for text, icon,
 * selected flag, MapThemeResources item, label and subtitle, which a concrete subclass implements.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import com.fenlerix.android.view.AutoResizeOutlineTextView;

public abstract class OutlineTextBinding extends ViewDataBinding {

  public final AutoResizeOutlineTextView titleView;

  public final ImageView iconView;

  public final AutoResizeOutlineTextView subtitleView;

  protected String text;

  protected Drawable icon;

  /**
   * This is a primitive, so it reads false until setSelected is called.
   */
  protected boolean selected;

  protected MapThemeResources item;

  protected String label;

  protected String subtitle;

  protected OutlineTextBinding(Object _bindingComponent, View _root,
      AutoResizeOutlineTextView titleView, ImageView iconView,
      AutoResizeOutlineTextView subtitleView) {
    // ViewDataBinding is told to track one observed local field out of these six variables.
    super(_bindingComponent, _root, 1);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  public abstract void setText(String text);

  public abstract void setIcon(Drawable icon);

  public abstract void setSelected(boolean selected);

  public abstract void setItem(MapThemeResources item);

  public abstract void setLabel(String label);

  public abstract void setSubtitle(String subtitle);
}
