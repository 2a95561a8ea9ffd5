/*
 * Binds a forecast guidance panel to three variables: a theme source for drawables and a text
 * color, a status model for texts, visibilities, an image, a position and clicks, and a sheet
 * model for touch and layout listeners. Setters and onFieldChange only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then
 * recomputes and applies just the values whose mask matches. Bit 0x20000, set by invalidateAll, is
 * in every mask, so a full invalidation refreshes every view. The theme source is observed in slot
 * 0 and the status model in slot 1; the sheet model is not observed.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.binding.BindingTags;
import eta.ThemedImageProvider;
import alertview.AlertViewModel2;
import app.sos.theme.ForecastLayoutChangeListener;
import adapters.TouchListener;
import app.renderer.RouteRenderer;
import com.fenlerix.android.jump.view.component.ForecastLayoutDataBindingExtensions;

public final class ForecastGuidanceBinding extends PanelLayoutBinding implements PositionClickListener.ClickCallback {
   /**
    * mapBindings uses this id-to-index table for views found by id rather than by binding tag; it
    * places the background layout at index 12 of the 13-slot array.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Created on first use in executeBindings and reused across passes; only its target is changed
    * to the current status model.
    */
   private ForecastGuidanceBinding.ForecastClickListener clickListener;
   /**
    * Starts with all bits set until the constructor's invalidateAll replaces it with 0x20000.
    */
   private long dirtyFlags = -1L;
   @NonNull
   private final RelativeLayout mboundView11;
   @NonNull
   private final ImageView mboundView10;
   /**
    * Attached to buttonOne on a full rebind; it reports clicks to this binding, as ClickCallback,
    * with source id 1.
    */
   private final PositionClickListener mcallback416;
   /**
    * Kept so the previous listener can be removed before a new one is added when the sheet model
    * changes.
    */
   private ForecastLayoutChangeListener layoutChangeListener;

   static {
      sViewsWithIds.put(R.id.forecast_background_layout, 12);
   }

   public ForecastGuidanceBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array that the private constructor indexes into.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ForecastGuidanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass receives ten of the mapped views in its constructor order; indices 0 and 3
      // are kept here as mboundView11 and mboundView10.
      super(
         bindingComponent, root, (TextView) bindings[9], (RelativeLayout) bindings[8], (ImageView) bindings[11], (TextView) bindings[10],
         (ImageView) bindings[7], (RelativeLayout) bindings[6], (ImageView) bindings[2],
         (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4]
      );
      // mapBindings finds views through their binding tags, so each tag is cleared once its view
      // has been stored.
      this.titleText.setTag((Object) null);
      this.headerLayout.setTag((Object) null);
      this.iconLeft.setTag((Object) null);
      this.subtitleText.setTag((Object) null);
      this.iconRight.setTag((Object) null);
      this.footerLayout.setTag((Object) null);
      this.buttonOne.setTag((Object) null);
      this.buttonTwo.setTag((Object) null);
      this.buttonThree.setTag((Object) null);
      this.buttonFour.setTag((Object) null);
      RelativeLayout layout = (RelativeLayout) bindings[0];
      this.mboundView11 = layout;
      layout.setTag((Object) null);
      ImageView image = (ImageView) bindings[3];
      this.mboundView10 = image;
      image.setTag((Object) null);
      // Stores this binding on the root view under the BindingTags.dataBinding key so it can be
      // looked up from that view.
      root.setTag(BindingTags.dataBinding, this);
      this.mcallback416 = new PositionClickListener(this, 1);
      // Marks everything dirty and schedules the first bindings pass.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Any set bit, even only the full-rebind bit, means a pass is still due.
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assignment rather than OR: the single 0x20000 bit covers every narrower bit, because
         // each mask in executeBindings includes it.
         this.dirtyFlags = 131072L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean unchanged = false;
      boolean changed;
      // localFieldId is the slot given to updateRegistration: 0 is the detail model and 1 the
      // status model; any other slot reports no change.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }

         AlertViewModel2 statusModel = (AlertViewModel2) object;
         // fieldId 0 means the whole object changed and sets the same bit 2 as replacing the
         // status model, so every status-derived value is recomputed. Each other listed id sets
         // one bit; for example 289 sets 1024, which the 0x20402 mask turns into a new bitmap on
         // buttonFour.
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 2L;
            }

            changed = true;
         } else if (fieldId == 893) {
            synchronized (this) {
               this.dirtyFlags |= 512L;
            }

            changed = true;
         } else if (fieldId == 289) {
            synchronized (this) {
               this.dirtyFlags |= 1024L;
            }

            changed = true;
         } else if (fieldId == 891) {
            synchronized (this) {
               this.dirtyFlags |= 2048L;
            }

            changed = true;
         } else if (fieldId == 889) {
            synchronized (this) {
               this.dirtyFlags |= 4096L;
            }

            changed = true;
         } else if (fieldId == 95) {
            synchronized (this) {
               this.dirtyFlags |= 8192L;
            }

            changed = true;
         } else if (fieldId == 94) {
            synchronized (this) {
               this.dirtyFlags |= 16384L;
            }

            changed = true;
         } else if (fieldId == 92) {
            synchronized (this) {
               this.dirtyFlags |= 32768L;
            }

            changed = true;
         } else {
            // Unlisted field ids leave the flags untouched and return false.
            changed = unchanged;
            if (fieldId == 93) {
               synchronized (this) {
                  this.dirtyFlags |= 65536L;
               }

               changed = true;
            }
         }
      } else {
         MapThemeResources detailModel = (MapThemeResources) object;
         // The detail model follows the same scheme: 0 sets bit 1, which is in every theme mask,
         // while 609 sets 8 and reloads only the top flag drawable through mask 0x20009.
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }

            changed = true;
         } else if (fieldId == 609) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
            }

            changed = true;
         } else if (fieldId == 602) {
            synchronized (this) {
               this.dirtyFlags |= 16L;
            }

            changed = true;
         } else if (fieldId == 608) {
            synchronized (this) {
               this.dirtyFlags |= 32L;
            }

            changed = true;
         } else if (fieldId == 606) {
            synchronized (this) {
               this.dirtyFlags |= 64L;
            }

            changed = true;
         } else if (fieldId == 604) {
            synchronized (this) {
               this.dirtyFlags |= 128L;
            }

            changed = true;
         } else {
            changed = unchanged;
            if (fieldId == 603) {
               synchronized (this) {
                  this.dirtyFlags |= 256L;
               }

               changed = true;
            }
         }
      }

      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Unknown variable ids return false; the three known ones return true after their setter
      // runs.
      if (956 == variableId) {
         this.setDetailModel((MapThemeResources) value);
         return true;
      } else if (402 == variableId) {
         this.setSheetModel((RouteRenderer) value);
         return true;
      } else if (610 == variableId) {
         this.setStatusModel((AlertViewModel2) value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setDetailModel(@Nullable MapThemeResources detailModel) {
      // Registering in slot 0 moves the change listener from any previous detail model to this
      // one, so its property changes arrive in onFieldChange with localFieldId 0.
      this.updateRegistration(0, detailModel);
      super.detailModel = detailModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(956);
      this.requestRebind();
   }

   @Override
   public final void setSheetModel(@Nullable RouteRenderer sheetModel) {
      // The sheet model is not registered, so only calling this setter, and not a change inside
      // the object, causes a rebind through bit 4.
      super.sheetModel = sheetModel;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(402);
      this.requestRebind();
   }

   @Override
   public final void setStatusModel(@Nullable AlertViewModel2 statusModel) {
      // Slot 1 links this status model's property changes to the status branch of onFieldChange.
      this.updateRegistration(1, statusModel);
      super.statusModel = statusModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(610);
      this.requestRebind();
   }

   @Override
   public final void onItemClick(int sourceId) {
      // sourceId is not checked because the only callback created here uses id 1; without a status
      // model the click does nothing.
      AlertViewModel2 statusModel = super.statusModel;
      if (statusModel != null) {
         statusModel.reset();
      }
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized (this) {
         // Taking and clearing the bits under the lock means changes made while views are being
         // updated set fresh bits for the next pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Each model is read once into a local so the whole pass works with the same instances.
      ThemedImageProvider detailModel = super.detailModel;
      RouteRenderer sheetModel = super.sheetModel;
      AlertViewModel2 statusModel = super.statusModel;
      Drawable chevron;
      int textColor;
      Drawable bottomDrawable;
      Drawable focusLine;
      Drawable topFlagDrawable;
      Drawable middleDrawable;
      // 0x201fb covers bits 1, 2, 8 to 256 and the full-rebind bit. When none of them is set, the
      // theme values take their defaults, but those defaults are not written, because each apply
      // step below checks the same mask as its computation.
      if ((0x201fbL & flags) != 0L) {
         // A set bit with a null detail model yields null, or color 0 for the text, and that value
         // is then written to the view, clearing it.
         if ((flags & 0x20041L) != 0L && detailModel != null) {
            chevron = detailModel.getDrawable(R.drawable.forecast_map_element_chevron);
         } else {
            chevron = null;
         }

         if ((flags & 0x20021L) != 0L && detailModel != null) {
            middleDrawable = detailModel.getDrawable(R.drawable.nav_forecast_middle);
         } else {
            middleDrawable = null;
         }

         if ((flags & 0x20009L) != 0L && detailModel != null) {
            topFlagDrawable = detailModel.getDrawable(R.drawable.nav_forecast_top_flag);
         } else {
            topFlagDrawable = null;
         }

         if ((flags & 0x20081L) != 0L && detailModel != null) {
            textColor = detailModel.getColor(R.color.NavForecastGuidanceTextColor);
         } else {
            textColor = 0;
         }

         bottomDrawable = (flags & 0x20011L) != 0L && detailModel != null
               ? detailModel.getDrawable(R.drawable.nav_forecast_bottom) : null;
         focusLine = (flags & 0x20101L) != 0L && detailModel != null
               ? detailModel.getDrawable(R.drawable.guidance_focus_distance_line) : null;
      } else {
         focusLine = null;
         chevron = null;
         textColor = 0;
         bottomDrawable = null;
         middleDrawable = null;
         topFlagDrawable = null;
      }

      ForecastGuidanceBinding.ForecastClickListener topFlagClick;
      int layoutVisibility;
      String bottomText;
      int bottomVisibility;
      int labelVisibility;
      int chevronVisibility;
      String topText;
      Bitmap image;
      int bottomOffset;
      // 0x3fe03 covers both model bits, the status field bits 512 to 65536 and the full-rebind
      // bit.
      if ((0x3fe03L & flags) != 0L) {
         long chevronFlags = flags & 0x20802L;
         // GONE by default and VISIBLE only when hasNoTrafficItems returns true; with a null
         // status model and bit 2 set, the background layout is hidden.
         layoutVisibility = 8;
         if (chevronFlags != 0L) {
            boolean chevronShown;
            if (statusModel != null) {
               chevronShown = statusModel.isAlertVisible();
            } else {
               chevronShown = false;
            }

            if (chevronFlags != 0L) {
               flags |= chevronShown ? 2097152L : 1048576L;
            }

            // The chevron button is GONE (8) while no alert is visible, so it takes no space in
            // the layout.
            if (!chevronShown) {
               chevronVisibility = 8;
            } else {
               chevronVisibility = 0;
            }
         } else {
            chevronVisibility = 0;
         }

         topText = (flags & 0x28002L) != 0L && statusModel != null ? statusModel.getDistanceValue() : null;
         image = (flags & 0x20402L) != 0L && statusModel != null ? statusModel.getAlertImage() : null;
         long bottomFlags = flags & 0x21002L;
         if (bottomFlags != 0L) {
            boolean bottomShown;
            if (statusModel != null) {
               bottomShown = statusModel.isDisplayed();
            } else {
               bottomShown = false;
            }

            if (bottomFlags != 0L) {
               flags |= bottomShown ? 8388608L : 4194304L;
            }

            // INVISIBLE (4) rather than GONE keeps the footer's space in the layout while it is
            // not displayed.
            if (!bottomShown) {
               bottomVisibility = 4;
            } else {
               bottomVisibility = 0;
            }
         } else {
            bottomVisibility = 0;
         }

         long visibleFlags = flags & 0x20202L;
         if (visibleFlags != 0L) {
            boolean visible;
            if (statusModel != null) {
               visible = statusModel.hasNoTrafficItems();
            } else {
               visible = false;
            }

            if (visibleFlags != 0L) {
               flags |= visible ? 524288L : 262144L;
            }

            if (visible) {
               layoutVisibility = 0;
            }
         } else {
            layoutVisibility = 0;
         }

         // getState's result is passed straight to setVisibility on headerLayout, so it is used as
         // a View visibility constant; a null status model gives 0, which is VISIBLE.
         labelVisibility = (flags & 0x24002L) != 0L && statusModel != null ? statusModel.getState() : 0;
         // Without a status model topFlagClick stays null, and the apply step clears buttonThree's
         // click listener.
         if ((flags & 0x20002L) != 0L && statusModel != null) {
            topFlagClick = this.clickListener;
            if (topFlagClick == null) {
               topFlagClick = new ForecastGuidanceBinding.ForecastClickListener();
               this.clickListener = topFlagClick;
            }

            topFlagClick.setTarget(statusModel);
         } else {
            topFlagClick = null;
         }

         // bindViewY moves footerLayout to this offset; a null status model gives 0.
         bottomOffset = (flags & 0x22002L) != 0L && statusModel != null ? statusModel.getYPosition() : 0;
         bottomText = (flags & 0x30002L) != 0L && statusModel != null ? statusModel.getDistanceUnit() : null;
      } else {
         bottomVisibility = 0;
         labelVisibility = 0;
         topText = null;
         bottomText = null;
         bottomOffset = 0;
         chevronVisibility = 0;
         topFlagClick = null;
         image = null;
         layoutVisibility = 0;
      }

      // Each view update below runs only when its own field bit, the matching model bit or the
      // full-rebind bit is set; for example status field 92 sets bit 32768 and refreshes only
      // titleText.
      if ((flags & 0x28002L) != 0L) {
         TextViewBinding.setTextIfChanged(this.titleText, topText);
      }

      if ((flags & 0x20081L) != 0L) {
         this.titleText.setTextColor(textColor);
         this.subtitleText.setTextColor(textColor);
      }

      if ((flags & 0x24002L) != 0L) {
         this.headerLayout.setVisibility(labelVisibility);
      }

      if ((0x20101L & flags) != 0L) {
         this.iconLeft.setImageDrawable(focusLine);
      }

      if ((flags & 0x30002L) != 0L) {
         TextViewBinding.setTextIfChanged(this.subtitleText, bottomText);
      }

      if ((0x20041L & flags) != 0L) {
         this.iconRight.setImageDrawable(chevron);
         // buttonTwo shares the chevron drawable with iconRight, while its visibility follows the
         // alert visibility separately.
         this.buttonTwo.setImageDrawable(chevron);
      }

      if ((flags & 0x21002L) != 0L) {
         this.footerLayout.setVisibility(bottomVisibility);
      }

      if ((flags & 0x22002L) != 0L) {
         ForecastLayoutDataBindingExtensions.bindViewY(this.footerLayout, bottomOffset);
      }

      // Bit 0x20000 is only set by invalidateAll(), so the click callback is attached once per full rebind.
      if ((0x20000L & flags) != 0L) {
         // Clicks on buttonOne reach onItemClick, which resets the status model.
         this.buttonOne.setOnClickListener(this.mcallback416);
      }

      if ((flags & 0x20011L) != 0L) {
         this.buttonOne.setImageDrawable(bottomDrawable);
      }

      if ((flags & 0x20802L) != 0L) {
         this.buttonTwo.setVisibility(chevronVisibility);
      }

      if ((flags & 0x20002L) != 0L) {
         this.buttonThree.setOnClickListener(topFlagClick);
      }

      if ((flags & 0x20009L) != 0L) {
         this.buttonThree.setImageDrawable(topFlagDrawable);
      }

      if ((flags & 0x20402L) != 0L) {
         ImageView view = this.buttonFour;
         // A null bitmap leaves the previous image in place instead of clearing it.
         if (image != null) {
            view.setImageBitmap(image);
         }
      }

      if ((0x20004L & flags) != 0L) {
         // A new TouchListener replaces buttonFour's touch listener each time the sheet model is
         // set.
         this.buttonFour.setOnTouchListener(new TouchListener(sheetModel));
         if (this.layoutChangeListener != null) {
            // Removing the old listener first keeps a single ForecastLayoutChangeListener attached
            // to mboundView11.
            this.mboundView11.removeOnLayoutChangeListener(this.layoutChangeListener);
         }

         this.layoutChangeListener = new ForecastLayoutChangeListener(sheetModel);
         this.mboundView11.addOnLayoutChangeListener(this.layoutChangeListener);
      }

      if ((0x20003L & flags) != 0L && statusModel != null) {
         // When a status model is set, this is called when the detail or status model is replaced,
         // or on a full rebind, after the labels, flags and image above have been applied.
         statusModel.reloadAlert();
      }

      if ((flags & 0x20202L) != 0L) {
         // Applies the GONE or VISIBLE result from hasNoTrafficItems to the whole background
         // layout.
         this.mboundView11.setVisibility(layoutVisibility);
      }

      if ((flags & 0x20021L) != 0L) {
         this.mboundView10.setImageDrawable(middleDrawable);
      }
   }

   /**
    * Click listener that forwards each click to the status model's onAlertClick. setTarget has to
    * run before a click arrives, and executeBindings calls it before attaching the listener to
    * buttonThree.
    */
   public static final class ForecastClickListener implements View.OnClickListener {
      private AlertViewModel2 target;

      /**
       * Returns this so the call can be chained.
       */
      public final ForecastGuidanceBinding.ForecastClickListener setTarget(AlertViewModel2 target) {
         this.target = target;
         return this;
      }

      @Override
      public final void onClick(View view) {
         this.target.onAlertClick(view);
      }
   }
}
