/*
 * Abstract data binding base for a styled progress view. It holds primary, secondary and tertiary
 * drawables and colors, primary and secondary tints, an enabled flag, and the ProgressAnimator
 * target. Subclasses implement the setters to store these values and refresh the bound view.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.ProgressAnimator;

public abstract class StyledViewBinding extends ViewDataBinding {

   protected ProgressAnimator view;
   protected Drawable primaryDrawable;
   protected int primaryColor;
   protected ColorStateList primaryTint;

   protected Drawable secondaryDrawable;
   protected int secondaryColor;
   protected ColorStateList secondaryTint;

   /**
    * The tertiary tier has a drawable and a color but no tint field.
    */
   protected Drawable tertiaryDrawable;
   protected int tertiaryColor;

   protected boolean enabled;


   protected StyledViewBinding(Object bindingComponent, View root) {
      // The 1 reserves one observable field slot for the subclass to track.
      super(bindingComponent, root, 1);
   }

   public abstract void setPrimaryDrawable(Drawable primaryDrawable);

   public abstract void setPrimaryColor(int primaryColor);

   public abstract void setSecondaryDrawable(Drawable secondaryDrawable);

   public abstract void setPrimaryTint(ColorStateList colorStateList);

   public abstract void setSecondaryColor(int secondaryColor);

   public abstract void setTertiaryDrawable(Drawable tertiaryDrawable);

   public abstract void setSecondaryTint(ColorStateList colorStateList);

   public abstract void setEnabled(boolean enabled);

   public abstract void setTertiaryColor(int tertiaryColor);

   public abstract void setView(ProgressAnimator progressAnimator);
}
