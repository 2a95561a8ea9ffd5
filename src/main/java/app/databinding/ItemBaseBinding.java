/*
 * Abstract binding with a FrameLayout and a MapThemeResources item set through setItem; the 1
 * passed to super reserves one observable registration slot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

public abstract class ItemBaseBinding extends ViewDataBinding {
   public final FrameLayout frameLayout;
   protected MapThemeResources item;

   protected ItemBaseBinding(Object bindingComponent, View root, FrameLayout frameLayout) {
      super(bindingComponent, root, 1);
      this.frameLayout = frameLayout;
   }

   public abstract void setItem(MapThemeResources item);
}
