/*
 * Binds a layout's action button and root to a MapThemeResources object: the root gets the
 * onboarding gradient, and the button gets a background and text colours. Setting the object, or a
 * change in one of its observed properties, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then clears the bits under the lock and reapplies only the values whose bits
 * were set.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

import com.fenlerix.android.R;

import app.binding.BindingTags;

public final class ItemActionBinding extends ActionBinding {
   /**
    * Gives the image and title views binding slots 2 and 3; slots 0 and 1 hold the root and the
    * button.
    */
   private static final SparseIntArray sViewsWithIds;
   // One bit per variable or observed property that still has to be rebound; 16 marks a full rebind.
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.android_auto_image, 2);
      viewsWithIds.put(R.id.textView24, 3);
   }

   public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
   }

   private ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (Button)bindings[1]);
      ImageView androidAutoImage = (ImageView)bindings[2];
      TextView titleText = (TextView)bindings[3];
      // -1 keeps every bit set during construction; invalidateAll at the end narrows it to 16 and
      // schedules the first bind.
      this.dirtyFlags = -1L;
      this.actionButton.setTag(null);
      ConstraintLayout layout = (ConstraintLayout)bindings[0];
      this.rootLayout = layout;
      layout.setTag(null);
      root.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only registration slot 0, the object passed to setViewModel, is observed. Field 0 means
      // the whole object changed and sets bit 1, while fields 639, 305 and 309 set bits 2, 4 and
      // 8. Any other field returns false, so no rebind is requested.
      if (localFieldId != 0) {
         return false;
      } else {
         MapThemeResources themeResources = (MapThemeResources)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
         } else if (fieldId == 639) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }
         } else if (fieldId == 305) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
         } else {
            if (fieldId != 309) {
               return false;
            }

            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
         }

         return true;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (956 == variableId) {
         this.setViewModel((MapThemeResources)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setViewModel(MapThemeResources themeResources) {
      // Moving slot 0 to the new object stops change callbacks from the previous one; bit 1 then
      // refreshes all three theme values.
      this.updateRegistration(0, themeResources);
      this.viewModel = themeResources;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(956);
      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         // Copying and clearing the bits under the lock means a change that arrives during binding
         // sets fresh bits for the next pass.
         this.dirtyFlags = 0L;
      }

      MapThemeResources themeResources = this.viewModel;
      Drawable buttonBackground = null;
      Drawable rootBackground;
      ColorStateList textColor;
      // Each mask is bit 16, bit 1 and one property bit: 19 for the root gradient (field 639), 21
      // for the button background (305) and 25 for the text colours (309). For example, a change
      // to field 305 leaves dirty as 4, so only 4 & 21 is non-zero and only the button background
      // is reapplied. A null themeResources yields nulls, which clear the views.
      if ((31L & dirty) != 0L) {
         rootBackground = (dirty & 19L) != 0L && themeResources != null ? themeResources.getOnboardingBackgroundGradient() : null;
         buttonBackground = (dirty & 21L) != 0L && themeResources != null ? themeResources.getPrimaryButtonDisabledBackground() : null;
         textColor = (dirty & 25L) != 0L && themeResources != null ? themeResources.getGenericPrimaryButtonTextColors() : null;
      } else {
         textColor = null;
         rootBackground = null;
      }

      if ((dirty & 21L) != 0L) {
         this.actionButton.setBackground(buttonBackground);
      }

      if ((dirty & 25L) != 0L) {
         this.actionButton.setTextColor(textColor);
      }

      if ((dirty & 19L) != 0L) {
         this.rootLayout.setBackground(rootBackground);
      }
   }
}
