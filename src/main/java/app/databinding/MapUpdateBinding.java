/*
 * Binds an OfflineMapsViewModel (menuData) and a MapThemeResources theme (speedData) to the views
 * of a map-update screen, using one long of dirty bits so that only changed values are written.
 * The setters and onFieldChange set bits under the object's lock and request a rebind.
 * executeBindings then snapshots and clears the bits, reads the model and theme values those bits
 * select, derives visibility groups and writes to the views. Bit 0x800000, set by invalidateAll,
 * is part of every mask, so a full invalidation rereads everything and also runs the one-time view
 * setup. Clicks on the icon and the action button come back through onItemClick, which calls
 * resume or cancel on the model.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.mobile.bindingextensions.MapUpdateBindingExtensions;
import app.ui.listeners.TextViewUtils;
import asset.copy.Command;
import app.downloads.OfflineMapsViewModel;
import app.listeners.PositionClickListener;
import app.binding.BindingTags;
import app.bindingadapters.TextViewBinding;
import alert.MapThemeResources;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

public final class MapUpdateBinding extends MenuStatusBarBinding3 implements PositionClickListener.ClickCallback {
   /**
    * Maps the ids of views that have no binding tag to their slot in the array filled by
    * mapBindings; the static block puts the two guidelines at slots 17 and 18.
    */
   private static final SparseIntArray idToIndex = new SparseIntArray();
   /**
    * Close command created on first use, then reused on later rebinds and pointed at the current
    * model each time.
    */
   private ItemSetter closeListener;
   /**
    * One bit per bindable change. Bits 0 and 2 mean the model or the theme was replaced or fully
    * changed, bit 1 is the OnboardingImagesBinding slot, bits 3 to 10 are single model properties,
    * bits 11 to 22 are single theme properties, and 0x800000 is a full invalidation. Guarded by
    * synchronized(this).
    */
   private long dirtyFlags;
   private final ConstraintLayout constraintLayout;
   private final ConstraintLayout containerLayout;
   private final TextView detailText;
   private final TextView subtitleText;
   private final PositionClickListener actionClickListener;
   private final PositionClickListener iconClickListener;

   public MapUpdateBinding(DataBindingComponent bindingComponent, View root) {
      // The layout has 19 views; mapBindings places each tagged view by its tag and finds the two
      // guidelines through idToIndex.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, idToIndex));
   }

   private MapUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Passes most views to the superclass by their slot; slots 0, 2, 7 and 9 are kept in this
      // class's own fields below.
      super(bindingComponent, root, (ImageView)bindings[13], (TextView)bindings[5], (ImageView)bindings[3], (TextView)bindings[4], (Button)bindings[11], (TextView)bindings[10], (LoadingView)bindings[15], (ImageView)bindings[6], (ColorizableProgressBar)bindings[12], (TextView)bindings[14], (TextView)bindings[16], (TextView)bindings[8], null, (MenuStatusBarView)bindings[1]);
      // All bits are set until invalidateAll, at the end of the constructor, replaces them with
      // the single full-invalidation bit.
      this.dirtyFlags = -1L;
      // Clears each view's layout binding tag now that the view is held in a field.
      this.iconView.setTag((Object)null);
      this.titleView.setTag((Object)null);
      this.secondIconView.setTag((Object)null);
      this.containerLayout = (ConstraintLayout)bindings[0];
      this.containerLayout.setTag((Object)null);
      this.constraintLayout = (ConstraintLayout)bindings[2];
      this.constraintLayout.setTag((Object)null);
      this.detailText = (TextView)bindings[7];
      this.detailText.setTag((Object)null);
      this.subtitleText = (TextView)bindings[9];
      this.subtitleText.setTag((Object)null);
      this.subtitleView.setTag((Object)null);
      this.actionButton.setTag((Object)null);
      this.valueView.setTag((Object)null);
      this.loadingView.setTag((Object)null);
      this.thirdIconView.setTag((Object)null);
      this.progressBar.setTag((Object)null);
      this.firstLabel.setTag((Object)null);
      this.secondLabel.setTag((Object)null);
      this.thirdLabel.setTag((Object)null);
      this.statusBarView.setTag((Object)null);
      // Stores this binding on the root view under the data-binding tag so it can be looked up
      // from the view.
      root.setTag(BindingTags.dataBinding, this);
      // The ids 1 and 2 are the positions onItemClick tells apart: 1 is wired to the action button
      // and cancels, 2 is wired to the icon and resumes.
      this.actionClickListener = new PositionClickListener(this, 1);
      this.iconClickListener = new PositionClickListener(this, 2);
      // Schedules the first executeBindings with every value marked dirty.
      this.invalidateAll();
   }

   static {
      idToIndex.put(R.id.guideline_left, 17);
      idToIndex.put(R.id.guideline_right, 18);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         // Pending whenever any bit is still set, meaning a change arrived since executeBindings
         // last cleared the flags.
         if (this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Overwrites rather than ORs. Because 0x800000 is in every mask in executeBindings, this
         // one bit makes the next pass reread both the model and the theme and redo the one-time
         // view setup.
         this.dirtyFlags = 8388608L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot given to updateRegistration: 0 is menuData, 1 an
      // OnboardingImagesBinding and 2 speedData. Returning true tells the base class the change
      // needs a rebind; returning false ignores it.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            } else {
               MapThemeResources theme = (MapThemeResources)object;
               // fieldId 0 means every property may have changed, so the whole-theme bit 4 is set,
               // and every theme mask in executeBindings includes that bit.
               if (fieldId == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 4L;
                  }

                  return true;
               } else if (fieldId == 861) {
                  synchronized(this) {
                     this.dirtyFlags |= 2048L;
                  }

                  return true;
               } else if (fieldId == 513) {
                  synchronized(this) {
                     this.dirtyFlags |= 4096L;
                  }

                  return true;
               } else if (fieldId == 515) {
                  synchronized(this) {
                     this.dirtyFlags |= 8192L;
                  }

                  return true;
               } else if (fieldId == 517) {
                  synchronized(this) {
                     this.dirtyFlags |= 16384L;
                  }

                  return true;
               } else if (fieldId == 514) {
                  synchronized(this) {
                     this.dirtyFlags |= 32768L;
                  }

                  return true;
               } else if (fieldId == 306) {
                  synchronized(this) {
                     this.dirtyFlags |= 65536L;
                  }

                  return true;
               } else if (fieldId == 309) {
                  synchronized(this) {
                     this.dirtyFlags |= 131072L;
                  }

                  return true;
               } else if (fieldId == 521) {
                  synchronized(this) {
                     this.dirtyFlags |= 262144L;
                  }

                  return true;
               } else if (fieldId == 76) {
                  synchronized(this) {
                     this.dirtyFlags |= 524288L;
                  }

                  return true;
               } else if (fieldId == 77) {
                  synchronized(this) {
                     this.dirtyFlags |= 1048576L;
                  }

                  return true;
               } else if (fieldId == 512) {
                  synchronized(this) {
                     this.dirtyFlags |= 2097152L;
                  }

                  return true;
               } else if (fieldId != 487) {
                  return false;
               } else {
                  synchronized(this) {
                     this.dirtyFlags |= 4194304L;
                  }

                  return true;
               }
            }
         } else {
            OnboardingImagesBinding topBar = (OnboardingImagesBinding)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }

               return true;
            } else {
               return false;
            }
         }
      } else {
         OfflineMapsViewModel viewModel = (OfflineMapsViewModel)object;
         // fieldId 0 sets bit 1, which every model mask in executeBindings includes, so all
         // model-driven views refresh.
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         } else if (fieldId == 303) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }

            return true;
         } else if (fieldId == 1003) {
            synchronized(this) {
               this.dirtyFlags |= 16L;
            }

            return true;
         } else if (fieldId == 1002) {
            synchronized(this) {
               this.dirtyFlags |= 32L;
            }

            return true;
         } else if (fieldId == 145) {
            synchronized(this) {
               this.dirtyFlags |= 64L;
            }

            return true;
         } else if (fieldId == 1006) {
            synchronized(this) {
               this.dirtyFlags |= 128L;
            }

            return true;
         } else if (fieldId == 907) {
            synchronized(this) {
               this.dirtyFlags |= 256L;
            }

            return true;
         } else if (fieldId == 381) {
            synchronized(this) {
               this.dirtyFlags |= 512L;
            }

            return true;
         } else if (fieldId != 1008) {
            return false;
         } else {
            synchronized(this) {
               this.dirtyFlags |= 1024L;
            }

            return true;
         }
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // 522 and 956 are the same ids the setters below pass to notifyPropertyChanged; any other id
      // returns false so the caller knows it was not bound here.
      if (522 == variableId) {
         this.setMenuData((OfflineMapsViewModel)variable);
         handled = true;
      } else if (956 == variableId) {
         this.setSpeedData((MapThemeResources)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setMenuData(OfflineMapsViewModel menuData) {
      // Moves the observer registration in slot 0 to the new model before storing it, so later
      // property changes arrive in onFieldChange with localFieldId 0.
      this.updateRegistration(0, menuData);
      this.menuData = menuData;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // Notifies observers of this binding about the new variable, then schedules executeBindings.
      this.notifyPropertyChanged(522);
      this.requestRebind();
   }

   @Override
   public final void setSpeedData(MapThemeResources speedData) {
      // Follows the same pattern as setMenuData but uses slot 2 and bit 4, and bit 4 drives every
      // theme-derived value.
      this.updateRegistration(2, speedData);
      this.speedData = speedData;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(956);
      this.requestRebind();
   }

   @Override
   public final void onItemClick(int position) {
      // Position 1 (action button) cancels and position 2 (icon) resumes; when no model is set, a
      // click does nothing.
      if (position != 1) {
         if (position == 2) {
            OfflineMapsViewModel viewModel = this.menuData;
            if (viewModel != null) {
               viewModel.resume();
            }
         }
      } else {
         OfflineMapsViewModel viewModel = this.menuData;
         if (viewModel != null) {
            viewModel.cancel();
         }
      }

   }

   @Override
   protected final void executeBindings() {
      long dirty;
      synchronized(this) {
         // Takes and clears the bits together, so a change made while the views are being written
         // sets fresh bits and triggers another pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Reads both variables once, so the whole pass uses one consistent pair even if a setter
      // runs meanwhile.
      OfflineMapsViewModel viewModel = this.menuData;
      MapThemeResources theme = this.speedData;
      // Extra bit added to the local dirty value when an update is possible; the action-button
      // block below needs it before it reads actionVisible.
      long progressFlags = 2199023255552L;
      int gone = 8;
      String versionText;
      int downloadingVisibility;
      boolean updateAvailable;
      boolean checkCompleted;
      boolean downloading;
      String sizeText;
      ItemSetter closeCommand;
      int sizeVisibility;
      boolean actionEnabled;
      String newVersionText;
      int progress;
      // Each bit of the dirty flags selects which bound values are read and applied
      if ((0x8007f9L & dirty) != 0L) {
         if ((0x800401L & dirty) != 0L && viewModel != null) {
            progress = viewModel.getProgress();
         } else {
            progress = 0;
         }
         // Title text for titleView, reread on bit 64 (field 145).
         versionText = (0x800041L & dirty) != 0L && viewModel != null ? viewModel.getTitle() : null;
         long downloadingDirty = dirty & 0x800011L;
         if (downloadingDirty != 0L) {
            if (viewModel != null) {
               downloading = viewModel.isUpdating();
            } else {
               downloading = false;
            }
            // The high bits added here live only in this local copy; they record which branch was
            // taken so the later visibility blocks know what to recompute.
            if (downloadingDirty != 0L) {
               if (downloading) {
                  dirty |= 0x200000000L;
               } else {
                  dirty |= 0x100000000L;
               }
            }
            // The icon, the progress bar and the first label are VISIBLE (0) while updating and
            // GONE (8) otherwise.
            if (downloading) {
               downloadingVisibility = 0;
            } else {
               downloadingVisibility = 8;
            }
         } else {
            downloadingVisibility = 0;
            downloading = false;
         }
         long updateDirty = dirty & 0x800031L;
         if (updateDirty != 0L) {
            if (viewModel != null) {
               // isUpdatePossible is reread on bit 16 or bit 32, so both field 1003 and field 1002
               // affect the idle and active visibility groups.
               updateAvailable = viewModel.isUpdatePossible();
            } else {
               updateAvailable = false;
            }
            if (updateDirty != 0L) {
               long updatedFlags;
               if (updateAvailable) {
                  updatedFlags = dirty | 0x2000000L;
               } else {
                  updatedFlags = dirty | 0x1000000L;
                  // When no update is possible, bit 2^40 replaces bit 2^41, so the action-button
                  // block below leaves actionVisible false.
                  progressFlags = 1099511627776L;
               }
               dirty = updatedFlags | progressFlags;
            }
         } else {
            updateAvailable = false;
         }
         if ((0x800101L & dirty) != 0L && viewModel != null) {
            newVersionText = viewModel.getDisplayTitle();
         } else {
            newVersionText = null;
         }
         if ((dirty & 0x800001L) != 0L && viewModel != null) {
            // Reuses the cached ItemSetter and repoints it at the model of this pass, so the
            // status bar's close handler acts on that model.
            closeCommand = this.closeListener;
            if (closeCommand == null) {
               closeCommand = new ItemSetter();
               this.closeListener = closeCommand;
            }
            closeCommand.withModel(viewModel);
         } else {
            closeCommand = null;
         }
         long sizeDirty = dirty & 0x800081L;
         if (sizeDirty != 0L) {
            String size = viewModel != null ? viewModel.getAvailableSizeText() : null;
            int hasSize;
            if (size != null) {
               hasSize = 1;
            } else {
               hasSize = 0;
            }
            // String concatenation turns a null size into text starting with "null", but
            // sizeVisibility is then INVISIBLE (4), so the label keeps its space without showing.
            // For example, "12 MB" gives "12 MB • " with VISIBLE.
            sizeText = size + " \u2022 ";
            if (sizeDirty != 0L) {
               dirty |= hasSize != 0 ? 34359738368L : 17179869184L;
            }
            if (hasSize == 0) {
               sizeVisibility = 4;
            } else {
               sizeVisibility = 0;
            }
         } else {
            sizeText = null;
            sizeVisibility = 0;
         }
         if ((dirty & 0x800201L) != 0L) {
            // The action button is enabled unless the model reports cancelled; with no model,
            // isCancelled is taken as false, so the button is enabled.
            actionEnabled = !(viewModel != null ? viewModel.isCancelled() : false);
         } else {
            actionEnabled = false;
         }
         long checkDirty = dirty & 0x800019L;
         if (checkDirty != 0L) {
            if (viewModel != null) {
               // isDownloadable is reread on bit 8 or bit 16 and is later merged into the status
               // and loading switch.
               checkCompleted = viewModel.isDownloadable();
            } else {
               checkCompleted = false;
            }
            if (checkDirty != 0L) {
               dirty |= checkCompleted ? 536870912L : 268435456L;
            }
         } else {
            checkCompleted = false;
         }
      } else {
         closeCommand = null;
         sizeText = null;
         versionText = null;
         newVersionText = null;
         sizeVisibility = 0;
         progress = 0;
         downloadingVisibility = 0;
         downloading = false;
         actionEnabled = false;
         checkCompleted = false;
         updateAvailable = false;
      }
      int backgroundColor;
      Drawable checkOkDrawable;
      int loadingColor;
      Drawable actionIcon;
      int memoryBackgroundColor;
      Drawable availableDrawable;
      Drawable progressBackground;
      int memoryProgressColor;
      int versionTextColor;
      ColorStateList buttonTextColor;
      Drawable buttonBackground;
      int textColor;
      // 0xfff804 is the union of every theme mask: bit 4 plus bits 2048 through 0x800000. Without
      // a theme, colors fall back to 0 and drawables to null.
      if ((dirty & 0xfff804L) != 0L) {
         backgroundColor = (dirty & 0x800804L) != 0L && theme != null ? theme.getSettingsBackgroundColor() : 0;
         if ((dirty & 0x804004L) != 0L && theme != null) {
            versionTextColor = theme.getColor(R.color.MapUpdateVersionTextColor);
         } else {
            versionTextColor = 0;
         }
         if ((dirty & 0x802004L) != 0L && theme != null) {
            textColor = theme.getColor(R.color.MapUpdateTextColor);
         } else {
            textColor = 0;
         }
         buttonBackground = (dirty & 0x810004L) != 0L && theme != null ? theme.getPrimaryButtonDisabledBackground() : null;
         // A new ColorDrawable is built each time the stroke color is reread.
         progressBackground = (dirty & 0x840004L) != 0L && theme != null ? new android.graphics.drawable.ColorDrawable(theme.getColor(R.color.AvailableMemoryProgressBackgroundStrokeColor)) : null;
         actionIcon = (dirty & 0xa00004L) != 0L && theme != null ? theme.getMapUpdateCancelSelector() : null;
         loadingColor = (dirty & 0xc00004L) != 0L && theme != null ? theme.getMapDownloaderProgressColor() : 0;
         buttonTextColor = (dirty & 0x820004L) != 0L && theme != null ? theme.getGenericPrimaryButtonTextColors() : null;
         if ((dirty & 0x900004L) != 0L && theme != null) {
            memoryProgressColor = theme.getColor(R.color.AvailableMemoryProgressColor);
         } else {
            memoryProgressColor = 0;
         }
         if ((dirty & 0x880004L) != 0L && theme != null) {
            memoryBackgroundColor = theme.getColor(R.color.AvailableMemoryProgressBackgroundColor);
         } else {
            memoryBackgroundColor = 0;
         }
         if ((dirty & 0x801004L) != 0L && theme != null) {
            checkOkDrawable = theme.getDrawable(R.drawable.map_update_check_ok);
         } else {
            checkOkDrawable = null;
         }
         if ((dirty & 0x808004L) != 0L && theme != null) {
            availableDrawable = theme.getDrawable(R.drawable.map_update_available);
         } else {
            availableDrawable = null;
         }
      } else {
         availableDrawable = null;
         checkOkDrawable = null;
         versionTextColor = 0;
         textColor = 0;
         loadingColor = 0;
         buttonBackground = null;
         actionIcon = null;
         buttonTextColor = null;
         backgroundColor = 0;
         memoryBackgroundColor = 0;
         progressBackground = null;
         memoryProgressColor = 0;
      }
      boolean actionVisible;
      // Entered when any of three branch bits was set above: 2^41 (update possible), 0x1000000 (no
      // update possible) or 0x10000000 (not downloadable). isUpdating is reread here because the
      // earlier read only happens when bit 1, bit 16 or 0x800000 was dirty.
      if ((dirty & 0x20011000000L) != 0L) {
         if (viewModel != null) {
            downloading = viewModel.isUpdating();
         }
         if ((dirty & 0x800011L) != 0L) {
            if (downloading) {
               dirty |= 0x200000000L;
            } else {
               dirty |= 0x100000000L;
            }
         }
         if ((dirty & 0x20000000000L) != 0L) {
            // actionVisible becomes true only when an update is possible and the model is not
            // updating; the next block also forces it false whenever no update is possible.
            actionVisible = !downloading;
         } else {
            actionVisible = false;
         }
      } else {
         actionVisible = false;
      }
      long stateDirty = dirty & 0x800031L;
      int actionVisibility;
      int activeVisibility;
      int idleVisibility;
      if (stateDirty != 0L) {
         boolean updateOrDownloading;
         // updateOrDownloading is updateAvailable or downloading. For example, with an update
         // possible and not updating, the active group is VISIBLE, the idle group GONE and the
         // button VISIBLE; with neither, the active group is GONE, the idle group VISIBLE and the
         // button GONE.
         if (updateAvailable) {
            updateOrDownloading = true;
         } else {
            updateOrDownloading = downloading;
         }
         if (!updateAvailable) {
            actionVisible = false;
         }
         if (stateDirty != 0L) {
            long stateFlags;
            long extraFlag;
            if (updateOrDownloading) {
               stateFlags = dirty | 0x2000000000L;
               extraFlag = 549755813888L;
            } else {
               stateFlags = dirty | 0x1000000000L;
               extraFlag = 274877906944L;
            }
            dirty = stateFlags | extraFlag;
         }
         if ((dirty & 0x800031L) != 0L) {
            dirty |= actionVisible ? 8796093022208L : 4398046511104L;
         }
         actionVisibility = actionVisible ? 0 : 8;
         activeVisibility = updateOrDownloading ? 0 : 8;
         idleVisibility = updateOrDownloading ? 8 : 0;
      } else {
         actionVisibility = 0;
         activeVisibility = 0;
         idleVisibility = 0;
      }
      long statusDirty = dirty & 0x800019L;
      int statusVisibility;
      int loadingVisibility;
      if (statusDirty != 0L) {
         // A downloadable model counts as busy here, so downloading becomes isDownloadable or
         // isUpdating for the status switch.
         if (checkCompleted) {
            downloading = true;
         }
         if (statusDirty != 0L) {
            long statusFlags;
            long extraStatusFlag;
            if (downloading) {
               statusFlags = dirty | 0x8000000L;
               extraStatusFlag = 2147483648L;
            } else {
               statusFlags = dirty | 0x4000000L;
               extraStatusFlag = 1073741824L;
            }
            dirty = statusFlags | extraStatusFlag;
         }
         // The status constraint layout is VISIBLE while busy and GONE otherwise; the loading view
         // and the second label show the opposite way.
         statusVisibility = downloading ? 0 : 8;
         loadingVisibility = !downloading ? 0 : gone;
      } else {
         loadingVisibility = 0;
         statusVisibility = 0;
      }
      // One-time setup that runs only on a full invalidation: click listeners, a left-aligned
      // rounded progress bar and the status bar title from resources.
      if ((dirty & 0x800000L) != 0L) {
         this.iconView.setOnClickListener(this.iconClickListener);
         TextViewUtils.setClickListenerWithBeep(this.actionButton, this.actionClickListener);
         this.progressBar.setGravity(Gravity.LEFT);
         this.progressBar.setRounded(true);
         MenuStatusBarView statusBar = this.statusBarView;
         statusBar.setTitle(statusBar.getResources().getString(R.string.settings_update_maps));
      }
      if ((dirty & 0xa00004L) != 0L) {
         this.iconView.setImageDrawable(actionIcon);
      }
      if ((dirty & 0x800011L) != 0L) {
         this.iconView.setVisibility(downloadingVisibility);
         this.progressBar.setVisibility(downloadingVisibility);
         this.firstLabel.setVisibility(downloadingVisibility);
      }
      if ((0x800041L & dirty) != 0L) {
         TextViewBinding.setTextIfChanged(this.titleView, versionText);
      }
      // One theme color is shared by the title, the new-version text and the size label.
      if ((dirty & 0x804004L) != 0L) {
         this.titleView.setTextColor(versionTextColor);
         this.subtitleText.setTextColor(versionTextColor);
         this.thirdLabel.setTextColor(versionTextColor);
      }
      // Applies the idle, active and action visibility groups worked out above.
      if ((dirty & 0x800031L) != 0L) {
         this.titleView.setVisibility(idleVisibility);
         this.secondIconView.setVisibility(idleVisibility);
         this.detailText.setVisibility(activeVisibility);
         this.subtitleText.setVisibility(activeVisibility);
         this.subtitleView.setVisibility(idleVisibility);
         this.actionButton.setVisibility(actionVisibility);
         this.valueView.setVisibility(activeVisibility);
         this.thirdIconView.setVisibility(activeVisibility);
      }
      if ((dirty & 0x801004L) != 0L) {
         this.secondIconView.setImageDrawable(checkOkDrawable);
      }
      if ((dirty & 0x800804L) != 0L) {
         // A new ColorDrawable is made from the theme's settings background color on each such
         // rebind.
         this.containerLayout.setBackground(new ColorDrawable(backgroundColor));
      }
      if ((0x800019L & dirty) != 0L) {
         this.constraintLayout.setVisibility(statusVisibility);
         this.loadingView.setVisibility(loadingVisibility);
         this.secondLabel.setVisibility(loadingVisibility);
      }
      if ((dirty & 0x802004L) != 0L) {
         this.detailText.setTextColor(textColor);
         this.subtitleView.setTextColor(textColor);
         this.valueView.setTextColor(textColor);
         this.firstLabel.setTextColor(textColor);
         this.secondLabel.setTextColor(textColor);
      }
      if ((0x800101L & dirty) != 0L) {
         TextViewBinding.setTextIfChanged(this.subtitleText, newVersionText);
      }
      if ((dirty & 0x810004L) != 0L) {
         this.actionButton.setBackground(buttonBackground);
      }
      if ((dirty & 0x800201L) != 0L) {
         this.actionButton.setEnabled(actionEnabled);
      }
      if ((dirty & 0x820004L) != 0L) {
         this.actionButton.setTextColor(buttonTextColor);
      }
      if ((dirty & 0xc00004L) != 0L) {
         this.loadingView.setLoadingColor(loadingColor);
      }
      if ((dirty & 0x808004L) != 0L) {
         this.thirdIconView.setImageDrawable(availableDrawable);
      }
      if ((dirty & 0x840004L) != 0L) {
         this.progressBar.setBackground(progressBackground);
      }
      // Progress goes both to the bar and, through MapUpdateBindingExtensions, to the first label.
      if ((0x800401L & dirty) != 0L) {
         this.progressBar.setProgress(progress);
         MapUpdateBindingExtensions.setDownloadProgress(this.firstLabel, progress);
      }
      if ((dirty & 0x880004L) != 0L) {
         this.progressBar.setBackgroundProgressBarColor(memoryBackgroundColor);
      }
      if ((dirty & 0x900004L) != 0L) {
         this.progressBar.setProgressBarColor(memoryProgressColor);
      }
      if ((dirty & 0x800081L) != 0L) {
         TextViewBinding.setTextIfChanged(this.thirdLabel, sizeText);
         this.thirdLabel.setVisibility(sizeVisibility);
      }
      if ((dirty & 0x800001L) != 0L) {
         this.statusBarView.setOnCloseClicked(closeCommand);
      }
      // The status bar receives the theme object only when it was replaced or fully changed (bit
      // 4) or on a full invalidation, not on changes to single theme properties.
      if ((dirty & 0x800004L) != 0L) {
         this.statusBarView.setTheme(theme);
      }
   }

   /**
    * Command given to the status bar as its close handler; execute calls startUpdate on the model
    * last passed to withModel, so withModel has to run before execute.
    */
   public static final class ItemSetter implements Command {
      private OfflineMapsViewModel item;

      public final ItemSetter withModel(OfflineMapsViewModel model) {
         this.item = model;
         return this;
      }

      @Override
      public final void execute() {
         this.item.startUpdate();
      }
   }
}
