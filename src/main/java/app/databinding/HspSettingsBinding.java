/*
 * Binds a settings row whose label is the HSP delay string. A slider model supplies the seek bar
 * progress and the formatted value, a titled action model supplies two commands for the included
 * top bar, and a theme source supplies drawables and the value color. Setters and onFieldChange
 * set bits in dirtyFlags and request a rebind. executeBindings takes those bits, applies the
 * matching values and then runs the top bar's bindings. Clicks on the less and plus images go
 * through onItemClick to decrement or increment the slider model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.settings.DurationSliderViewModel;
import app.settings.TitledActionViewModel;
import app.ui.listeners.TextViewUtils;
import asset.copy.Command;
import app.binding.BindingTags;

public final class HspSettingsBinding extends SeekBarLayoutBinding implements PositionClickListener.ClickCallback {
   /**
    * Declares one included layout, the top bar at binding index 6, nested inside index 0.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
   /**
    * Command objects created on first use and reused afterwards; executeBindings only changes
    * their target to the current titled action model.
    */
   private HspDecrementAction decrementAction;
   private long dirtyFlags = -1L;
   private HspIncrementAction incrementAction;
   @NonNull
   private final FrameLayout mboundView0;
   @NonNull
   private final ImageView mboundView1;
   @NonNull
   private final ImageView mboundView4;
   @NonNull
   private final TextView mboundView5;
   /**
    * mcallback413 reports clicks as source 1 from the less image, and mcallback414 as source 2
    * from the plus image.
    */
   private final PositionClickListener mcallback413;
   private final PositionClickListener mcallback414;
   @NonNull
   private final OnboardingImagesBinding toolbarView;

   static {
      HspSettingsBinding.sIncludes.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{6},
            new int[]{R.layout.simple_string_top_bar_mobile});
   }

   public HspSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private HspSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass keeps index 0 as frameLayout and index 3 as seekBar; indices 1, 2, 4 and 5
      // are stored here, and index 6 is the included toolbar.
      super(bindingComponent, root, (FrameLayout) bindings[0], (SeekBar) bindings[3]);
      OnboardingImagesBinding toolbar = (OnboardingImagesBinding) bindings[6];
      this.toolbarView = toolbar;
      this.setContainedBinding(toolbar);
      FrameLayout frame = (FrameLayout) bindings[1];
      this.mboundView0 = frame;
      frame.setTag(null);
      ImageView image = (ImageView) bindings[2];
      this.mboundView1 = image;
      image.setTag(null);
      image = (ImageView) bindings[4];
      this.mboundView4 = image;
      image.setTag(null);
      TextView label = (TextView) bindings[5];
      this.mboundView5 = label;
      label.setTag(null);
      this.frameLayout.setTag(null);
      this.seekBar.setTag(null);
      root.setTag(BindingTags.dataBinding, this);
      this.mcallback413 = new PositionClickListener(this, 1);
      this.mcallback414 = new PositionClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // A pass is also due when only the included toolbar has pending work.
      if (this.toolbarView.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assignment replaces any narrower bits with 0x400, which every mask below includes.
         this.dirtyFlags = 1024L;
      }

      // The toolbar is invalidated too, so its own values are rebound during the same full pass.
      this.toolbarView.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slots match the setters' updateRegistration calls: 0 is the slider model, 1 the titled
      // action model and 2 the theme source.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            }

            MapThemeResources settingsModel = (MapThemeResources) object;
            // A whole-object change sets bit 4, which is in every theme mask; field 865 instead
            // sets 64, so only the less drawable is reloaded through mask 0x444.
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 4L;
               }

               return true;
            } else if (fieldId == 387) {
               synchronized (this) {
                  this.dirtyFlags |= 32L;
               }

               return true;
            } else if (fieldId == 865) {
               synchronized (this) {
                  this.dirtyFlags |= 64L;
               }

               return true;
            } else if (fieldId == 885) {
               synchronized (this) {
                  this.dirtyFlags |= 128L;
               }

               return true;
            } else if (fieldId == 870) {
               synchronized (this) {
                  this.dirtyFlags |= 256L;
               }

               return true;
            } else if (fieldId == 868) {
               synchronized (this) {
                  this.dirtyFlags |= 512L;
               }

               return true;
            } else {
               return changed;
            }
         } else {
            // Only whole-object changes (field 0) of the titled action model are tracked; any
            // other field id returns false.
            TitledActionViewModel hspItem = (TitledActionViewModel) object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
                  changed = true;
               }
            }

            return changed;
         }
      } else {
         DurationSliderViewModel hspInfo = (DurationSliderViewModel) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         } else if (fieldId == 680) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
            }

            return true;
         } else if (fieldId == 684) {
            synchronized (this) {
               this.dirtyFlags |= 16L;
            }

            return true;
         } else {
            return changed;
         }
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Forwarded so the included top bar uses the same lifecycle owner.
      this.toolbarView.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if (177 == variableId) {
         this.setSecondModel((DurationSliderViewModel) value);
      } else if (886 == variableId) {
         this.setFirstModel((TitledActionViewModel) value);
      } else {
         // Unknown ids return false; the known ones fall through to return true after their setter
         // runs.
         if (956 != variableId) {
            return false;
         }

         this.setThirdModel((MapThemeResources) value);
      }

      return true;
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized (this) {
         // Clearing under the lock lets changes made during this pass set fresh bits for the next
         // one.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DurationSliderViewModel hspInfo = this.secondModel;
      TitledActionViewModel hspItem = this.firstModel;
      MapThemeResources settingsModel = this.thirdModel;
      String formattedValue;
      int progress;
      // 0x419 gates both slider values: model bit 1, field bits 8 and 16, and the full-rebind bit.
      if ((0x419L & flags) != 0L) {
         formattedValue = (flags & 0x411L) != 0L && hspInfo != null ? hspInfo.getFormattedValue() : null;
         if ((flags & 0x409L) != 0L && hspInfo != null) {
            progress = hspInfo.getValue();
         } else {
            progress = 0;
         }
      } else {
         formattedValue = null;
         progress = 0;
      }

      long itemFlags = flags & 0x402L;
      HspDecrementAction decrement;
      HspIncrementAction increment;
      // Both commands need a titled action model; without one both stay null, and the toolbar's
      // items are set to null when bit 2 or 0x400 is set.
      if (itemFlags != 0L && hspItem != null) {
         decrement = this.decrementAction;
         if (decrement == null) {
            decrement = new HspDecrementAction();
            this.decrementAction = decrement;
         }

         decrement.setTarget(hspItem);
         increment = this.incrementAction;
         if (increment == null) {
            increment = new HspIncrementAction();
            this.incrementAction = increment;
         }

         increment.setTarget(hspItem);
      } else {
         decrement = null;
         increment = null;
      }

      Drawable background;
      Drawable plusDrawable;
      Drawable lessDrawable;
      int valueColor;
      Drawable thumb;
      if ((flags & 0x7e4L) != 0L) {
         lessDrawable = (flags & 0x444L) != 0L && settingsModel != null
               ? settingsModel.getDrawable(R.drawable.settings_light_less) : null;
         background = (flags & 0x424L) != 0L && settingsModel != null
               ? settingsModel.getDrawable(R.drawable.hsp_background) : null;
         valueColor = (flags & 0x604L) != 0L && settingsModel != null
               ? settingsModel.getColor(R.color.SettingsHspValueColor) : 0;
         plusDrawable = (flags & 0x504L) != 0L && settingsModel != null
               ? settingsModel.getDrawable(R.drawable.settings_light_plus) : null;
         thumb = (flags & 0x484L) != 0L && settingsModel != null
               ? settingsModel.getDrawable(R.drawable.settings_btn_light) : null;
      } else {
         valueColor = 0;
         lessDrawable = null;
         thumb = null;
         background = null;
         plusDrawable = null;
      }

      // The decrement command goes in as the primary item and the increment command as the
      // secondary item; when executed, they call triggerPrimary and triggerSecondary on the model.
      if (itemFlags != 0L) {
         this.toolbarView.setSecondaryItem(increment);
         this.toolbarView.setPrimaryItem(decrement);
      }

      // The theme source is passed to the toolbar whenever it is replaced, and on a full rebind.
      if ((0x404L & flags) != 0L) {
         this.toolbarView.setStateModel(settingsModel);
      }

      // Bit 0x400 is only set by invalidateAll(), so this one-time setup runs on a full rebind.
      if ((0x400L & flags) != 0L) {
         this.toolbarView.setLabel(this.getRoot().getResources().getString(R.string.settings_item_bluetooth_hsp_delay));
         TextViewUtils.setClickListenerWithBeep(this.mboundView1, this.mcallback413);
         TextViewUtils.setClickListenerWithBeep(this.mboundView4, this.mcallback414);
      }

      if ((flags & 0x424L) != 0L) {
         this.mboundView0.setBackground(background);
      }

      if ((flags & 0x444L) != 0L) {
         this.mboundView1.setImageDrawable(lessDrawable);
      }

      if ((flags & 0x504L) != 0L) {
         this.mboundView4.setImageDrawable(plusDrawable);
      }

      if ((0x411L & flags) != 0L) {
         TextViewBinding.setTextIfChanged(this.mboundView5, formattedValue);
      }

      if ((flags & 0x604L) != 0L) {
         this.mboundView5.setTextColor(valueColor);
      }

      if ((0x401L & flags) != 0L) {
         // The seek listener is attached only when the slider model is replaced or on a full
         // rebind; field changes leave it in place.
         TextViewUtils.setSeekListener(this.seekBar, hspInfo);
      }

      if ((0x409L & flags) != 0L) {
         ProgressBar bar = this.seekBar;
         // Comparing first skips setProgress when the bar already shows the value, for example
         // after the user dragged it there.
         if (progress != bar.getProgress()) {
            bar.setProgress(progress);
         }
      }

      if ((flags & 0x484L) != 0L) {
         this.seekBar.setThumb(thumb);
      }

      // Runs the toolbar's pending bindings after this pass has given it its items, state model
      // and label, so the child applies them in the same pass.
      ViewDataBinding.executeBindingsOn(this.toolbarView);
   }

   @Override
   public final void setSecondModel(DurationSliderViewModel hspInfo) {
      this.updateRegistration(0, hspInfo);
      this.secondModel = hspInfo;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(177);
      this.requestRebind();
   }

   @Override
   public final void setFirstModel(TitledActionViewModel hspItem) {
      this.updateRegistration(1, hspItem);
      this.firstModel = hspItem;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(886);
      this.requestRebind();
   }

   @Override
   public final void setThirdModel(MapThemeResources settingsModel) {
      this.updateRegistration(2, settingsModel);
      this.thirdModel = settingsModel;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(956);
      this.requestRebind();
   }

   @Override
   public final void onItemClick(int sourceId) {
      // Source 1 decrements and source 2 increments; any other id is ignored, and nothing happens
      // without a slider model.
      if (sourceId != 1) {
         if (sourceId == 2) {
            DurationSliderViewModel hspInfo = this.secondModel;
            if (hspInfo != null) {
               hspInfo.increment();
            }
         }
      } else {
         DurationSliderViewModel hspInfo = this.secondModel;
         if (hspInfo != null) {
            hspInfo.decrement();
         }
      }
   }

   /**
    * Command whose execute calls triggerPrimary on its target; setTarget has to run first, and
    * executeBindings calls it before handing the command to the toolbar.
    */
   public static final class HspDecrementAction implements Command {
      private TitledActionViewModel target;

      public final HspSettingsBinding.HspDecrementAction setTarget(TitledActionViewModel target) {
         this.target = target;
         return this;
      }

      @Override
      public final void execute() {
         this.target.triggerPrimary();
      }
   }

   /**
    * Command whose execute calls triggerSecondary on its target; it is retargeted in
    * executeBindings before being handed to the toolbar.
    */
   public static final class HspIncrementAction implements Command {
      private TitledActionViewModel target;

      public final HspSettingsBinding.HspIncrementAction setTarget(TitledActionViewModel target) {
         this.target = target;
         return this;
      }

      @Override
      public final void execute() {
         this.target.triggerSecondary();
      }
   }
}
