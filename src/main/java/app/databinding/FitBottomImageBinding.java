/*
 * Binds a layout holding an image and a label to a MapThemeResources theme and an IconViewModel.
 * setItem observes the theme in slot 0. setViewModel only stores the model; executeBindings then
 * observes the model's icon LiveData in slot 1, so a new icon value comes back through
 * onFieldChange as bit 2. Each pass clears the flags under the lock, reads the theme colors and
 * the icon, and writes the root background, the image and the label color only for the bits that
 * changed.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.view.FitBottomImageView;

import alert.MapThemeResources;
import app.icon3.IconViewModel;
import livedata2.DrawableLiveData;
import app.binding.BindingTags;

public final class FitBottomImageBinding extends BottomImageBinding   {
   /**
    * Guideline ids map to slots 3 and 4 of the 5-slot array; those views are cast in the
    * constructor but have no bindings.
    */
   private static final SparseIntArray viewIdIndexes;
   /**
    * Bit 0 is the theme, bit 1 the icon LiveData value, bit 2 the view model, bits 3 and 4 theme
    * properties 53 and 58, and bit 5 (32) the full rebind from invalidateAll.
    */
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndexes = ids;
      ids.put(R.id.guideline, 3);
      ids.put(R.id.guideline_top, 4);
   }

   public FitBottomImageBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings( component, view, 5, null, viewIdIndexes ));
    }

    private FitBottomImageBinding(DataBindingComponent component, View view, Object[] items) {
        super(
         component, view, (FitBottomImageView)items[1], (TextView)items[2]
      );

      Guideline guideline = (Guideline)items[3];
      Guideline guidelineTop = (Guideline)items[4];

      this.dirtyFlags = -1L;
      ConstraintLayout root = (ConstraintLayout)items[0];
      this.rootLayout = root;
      root.setTag(null);
      this.image.setTag(null);
      this.label.setTag(null);
      view.setTag(BindingTags.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L ? true : false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         } else {
            DrawableLiveData iconData = (DrawableLiveData)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
               }

               return true;
            } else {
               return false;
            }
         }
      } else {
         MapThemeResources localMapThemeResourcesItem = (MapThemeResources)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         } else if (fieldId == 53) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
            }

            return true;
         } else if (fieldId != 58) {
            return false;
         } else {
            synchronized (this) {
               this.dirtyFlags |= 16L;
            }

            return true;
         }
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (956 == variableId) {
         this.setItem((MapThemeResources)variable);
         return true;
      } else if (1028 == variableId) {
         this.setViewModel((IconViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setItem(MapThemeResources theme) {
      this.updateRegistration(0, theme);
      this.item = theme;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(956);
      this.requestRebind();
   }

   @Override
   public void setViewModel(IconViewModel iconModel) {
      // The model itself is not registered. Only the LiveData it returns is observed, and
      // executeBindings registers it once bit 2 is set.
      this.viewModel = iconModel;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(1028);
      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MapThemeResources theme = this.item;
      IconViewModel iconModel = this.viewModel;
      int backgroundColor = 0;
      int textColor;
      // Mask 57 covers both colors. backgroundColor briefly holds the title text color, which
      // moves to textColor before backgroundColor takes the progress color. Example: property 58
      // alone (bit 16) gives the label the title color, but mask 41 fails, so the root background
      // is left unchanged.
      if ((dirty & 57L) != 0L) {
         int progressColor = (dirty & 41L) != 0L && theme != null ? theme.getAlertProgressBackgroundColor() : 0;
         if ((dirty & 49L) != 0L && theme != null) {
            backgroundColor = theme.getAlertTitleTextColor();
         }

         textColor = backgroundColor;
         backgroundColor = progressColor;
      } else {
         textColor = 0;
      }

      long iconDirty = 38L & dirty;
      Drawable iconDrawable = null;
      if (iconDirty != 0L) {
         LiveData icon;
         if (iconModel != null) {
            icon = iconModel.getIcon();
         } else {
            icon = null;
         }

         // Registering on every icon pass switches observation to the current LiveData, or drops
         // it when the model or icon is null. Value updates are delivered only once a lifecycle
         // owner is set on the binding.
         this.updateLiveDataRegistration(1, icon);
         if (icon != null) {
            // getValue is null before the LiveData holds a value, and the image is then cleared.
            iconDrawable = (Drawable)icon.getValue();
         }
      }

      if ((dirty & 41L) != 0L) {
         // The root background uses the alert progress color, or 0 (transparent) when no theme is
         // bound.
         this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
      }

      if (iconDirty != 0L) {
         this.image.setImageDrawable(iconDrawable);
      }

      if ((dirty & 49L) != 0L) {
         this.label.setTextColor(textColor);
      }
   }
}
