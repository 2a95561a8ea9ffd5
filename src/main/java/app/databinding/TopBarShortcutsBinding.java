/*
 * Keeps the top bar's views in step with five bound models and turns taps and swipes into model
 * calls. Setters and change callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, fetches only the values whose masks match,
 * writes them into the views, and then flushes the two included shortcut bindings. Observable
 * models sit in registration slots 0 to 5, and onFieldChange routes their changes to one handler
 * per model. The eight listener objects carry fixed ids from 1 to 8 and call back into onItemClick
 * or onExecute, which read the current model fields at event time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.animations.MarginAnimationParams;
import app.binding.BindingTags;
import app.favorites.FavoriteViewState;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.measure.Duration2;
import app.pages.PageNavigator;
import app.sos.theme.SlideAnimationHelper;
import app.status.EnabledProvider;
import alert.MapThemeResources;
import app.ui.listeners.TextViewUtils;
import com.fenlerix.android.R;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection;
import com.fenlerix.android.view.swipe.NSSwipeLinearLayout;
import favorites.FavoritesQuickPanelViewModel;
import settings.binding.AdvancedSettingsViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Binds the top bar: two included favorite shortcuts, swipe areas that page through a
 * PageNavigator, and icons styled from MapThemeResources. Click and swipe listeners report back
 * here by numeric id through onActionClick and onExecute.
 */
public final class TopBarShortcutsBinding extends QuickActionsBinding implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback {
   /**
    * Describes the 13-view layout for mapBindings and is filled once in the static block.
    */
   @Nullable
   private static final ViewDataBinding.IncludedLayouts SHADOW_INCLUDES;
   /**
    * Guarded by synchronized(this), because setters and change callbacks may set bits while
    * executeBindings reads and clears them.
    */
   private long dirtyFlags;
   @NonNull
   private final AlertIconBindingBase favoriteShortcutFirst;
   @NonNull
   private final AlertIconBindingBase favoriteShortcutSecond;
   @NonNull
   private final ImageView favoriteIcon;
   @NonNull
   private final ImageView rightIcon;
   @NonNull
   private final LinearLayout swipeContainer2;
   @NonNull
   private final ImageView menuIcon;
   @NonNull
   private final AppCompatTextView titleText;
   /**
    * The eight listener fields are built once in the constructor with fixed ids; the id, not the
    * field, selects the branch in onItemClick or onExecute.
    */
   @NonNull
   private final PositionExecutable swipeRightAction;
   @NonNull
   private final PositionClickListener shortcutAction;
   @NonNull
   private final PositionClickListener firstAction;
   @NonNull
   private final PositionClickListener thirdAction;
   @NonNull
   private final PositionClickListener fourthAction;
   @NonNull
   private final PositionExecutable swipeLeftAction;
   @NonNull
   private final PositionExecutable secondAction;
   @NonNull
   private final PositionExecutable fifthAction;

   static {
      // Thirteen binding slots; slot 3, the LinearLayout, hosts two copies of
      // favorite_shortcut_mobile, placed at slots 11 and 12.
      SHADOW_INCLUDES = new ViewDataBinding.IncludedLayouts(13);
      SHADOW_INCLUDES.setIncludes(3, new String[]{"favorite_shortcut_mobile", "favorite_shortcut_mobile"}, new int[]{11, 12}, new int[]{R.layout.favorite_shortcut_mobile, R.layout.favorite_shortcut_mobile});
   }

   public TopBarShortcutsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the root once and returns the 13 views in slot order, which the private
      // constructor then casts.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, SHADOW_INCLUDES, null));
   }

   private TopBarShortcutsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 1, 5, 2 and 10 go to the superclass constructor; its other view parameters receive
      // null.
      super(bindingComponent, root, (NSSwipeLinearLayout) bindings[1], null, null, null, null, null, (NSSwipeLinearLayout) bindings[5], null, (View) bindings[2], (ImageView) bindings[10], null);
      // This -1 is replaced at the end of the constructor, when invalidateAll sets the single
      // full-rebind bit.
      this.dirtyFlags = -1L;
      // Clears the tags that mapBindings used to locate the views.
      this.swipeContainer.setTag(null);
      ((RelativeLayout) bindings[0]).setTag(null);
      ((LinearLayout) bindings[3]).setTag(null);
      this.favoriteShortcutFirst = (AlertIconBindingBase) bindings[11];
      // Ties the included binding to this one; hasPendingBindings, invalidateAll,
      // setLifecycleOwner and executeBindings below also forward to it explicitly.
      this.setContainedBinding(this.favoriteShortcutFirst);
      this.favoriteShortcutSecond = (AlertIconBindingBase) bindings[12];
      this.setContainedBinding(this.favoriteShortcutSecond);
      this.favoriteIcon = (ImageView) bindings[4];
      this.favoriteIcon.setTag(null);
      this.rightIcon = (ImageView) bindings[6];
      this.rightIcon.setTag(null);
      this.swipeContainer2 = (LinearLayout) bindings[7];
      this.swipeContainer2.setTag(null);
      this.menuIcon = (ImageView) bindings[8];
      this.menuIcon.setTag(null);
      this.titleText = (AppCompatTextView) bindings[9];
      this.titleText.setTag(null);
      this.titleLayout.setTag(null);
      this.headerText.setTag(null);
      this.quickActionsMenu.setTag(null);
      // Lets the binding be looked up later from its root view.
      root.setTag(BindingTags.dataBinding, this);
      // Ids 1, 2, 4 and 5 are swipe actions handled by onExecute; ids 3, 6, 7 and 8 are clicks
      // handled by onItemClick.
      this.swipeRightAction = new PositionExecutable(this, 2);
      this.shortcutAction = new PositionClickListener(this, 6);
      this.firstAction = new PositionClickListener(this, 3);
      this.thirdAction = new PositionClickListener(this, 7);
      this.fourthAction = new PositionClickListener(this, 8);
      this.swipeLeftAction = new PositionExecutable(this, 4);
      this.secondAction = new PositionExecutable(this, 1);
      this.fifthAction = new PositionExecutable(this, 5);
      // Schedules the first full rebind, which also attaches the listeners created above to their
      // views.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // A pending change in either included shortcut also counts, so a caller that flushes
      // bindings also reaches the children.
      if (this.favoriteShortcutFirst.hasPendingBindings()) {
         return true;
      } else {
         if (this.favoriteShortcutSecond.hasPendingBindings()) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs: the full-rebind bit alone matches every view-update mask in
         // executeBindings, so earlier partial bits add nothing.
         this.dirtyFlags = 33554432L;
      }

      this.favoriteShortcutFirst.invalidateAll();
      this.favoriteShortcutSecond.invalidateAll();
      // Schedules executeBindings instead of running it here.
      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration: 0 is
      // the enabled LiveData, 1 the alert model, 2 and 5 its left and right controllers, 3 the
      // theme resources and 4 the status model.
      switch(localFieldId) {
      case 0:
         changed = this.onChangeActionModelEnabled((LiveData)object, fieldId);
         break;
      case 1:
         changed = this.onChangeAlertModel((FavoritesQuickPanelViewModel)object, fieldId);
         break;
      case 2:
         changed = this.onChangeAlertModelLeftFavoriteController((FavoriteViewState)object, fieldId);
         break;
      case 3:
         changed = this.onChangeSettingsModel((MapThemeResources)object, fieldId);
         break;
      case 4:
         changed = this.onChangeStatusModel((AdvancedSettingsViewModel)object, fieldId);
         break;
      case 5:
         changed = this.onChangeAlertModelRightFavoriteController((FavoriteViewState)object, fieldId);
         break;
      default:
         // An unknown slot reports no change, so no rebind follows.
         changed = false;
      }

      return changed;
   }

   private boolean onChangeActionModelEnabled(LiveData<Boolean> actionModelEnabled, int fieldId) {
      // Only fieldId 0 counts here; bit 0x1 is in the 0x2060089 mask, so a new LiveData value
      // re-reads enabled and may swap the right icon.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeAlertModel(FavoritesQuickPanelViewModel alertModel, int fieldId) {
      // fieldId 0 means the whole model changed; bit 0x2 is in both controller masks, so both
      // controllers are fetched again.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x2L;
         }
      } else if (fieldId == 386) {
         synchronized (this) {
            this.dirtyFlags |= 0x4L;
         }
      } else {
         if (fieldId != 1048) {
            return false;
         }
         synchronized (this) {
            this.dirtyFlags |= 0x20L;
         }
      }
      return true;
   }

   private boolean onChangeAlertModelLeftFavoriteController(FavoriteViewState leftFavoriteController, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x4L;
         }
         return true;
      }
      return false;
   }

   private boolean onChangeSettingsModel(MapThemeResources settingsModel, int fieldId) {
      // Each property id gets its own bit, so a theme change touches only the view that uses it.
      // Example: 611 sets 0x100, which passes only the 0x2000108 test, so executeBindings re-reads
      // the lower background and resets only the swipe container's background. fieldId 0 sets 0x8,
      // which is in every theme mask and redraws every themed view.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x8L;
         }
      } else if (fieldId == 611) {
         synchronized (this) {
            this.dirtyFlags |= 0x100L;
         }
      } else if (fieldId == 612) {
         synchronized (this) {
            this.dirtyFlags |= 0x200L;
         }
      } else if (fieldId == 688) {
         synchronized (this) {
            this.dirtyFlags |= 0x400L;
         }
      } else if (fieldId == 691) {
         synchronized (this) {
            this.dirtyFlags |= 0x800L;
         }
      } else if (fieldId == 689) {
         synchronized (this) {
            this.dirtyFlags |= 0x1000L;
         }
      } else if (fieldId == 694) {
         synchronized (this) {
            this.dirtyFlags |= 0x2000L;
         }
      } else if (fieldId == 695) {
         synchronized (this) {
            this.dirtyFlags |= 0x4000L;
         }
      } else if (fieldId == 690) {
         synchronized (this) {
            this.dirtyFlags |= 0x8000L;
         }
      } else if (fieldId == 826) {
         synchronized (this) {
            this.dirtyFlags |= 0x10000L;
         }
      } else if (fieldId == 696) {
         synchronized (this) {
            this.dirtyFlags |= 0x20000L;
         }
      } else if (fieldId == 692) {
         synchronized (this) {
            this.dirtyFlags |= 0x40000L;
         }
      } else if (fieldId == 808) {
         synchronized (this) {
            this.dirtyFlags |= 0x80000L;
         }
      } else if (fieldId == 693) {
         synchronized (this) {
            this.dirtyFlags |= 0x100000L;
         }
      } else if (fieldId == 697) {
         synchronized (this) {
            this.dirtyFlags |= 0x200000L;
         }
      } else if (fieldId == 964) {
         synchronized (this) {
            this.dirtyFlags |= 0x400000L;
         }
      } else {
         if (fieldId != 965) {
            return false;
         }
         synchronized (this) {
            this.dirtyFlags |= 0x800000L;
         }
      }
      return true;
   }

   private boolean onChangeStatusModel(AdvancedSettingsViewModel statusModel, int fieldId) {
      // Property 282 sets 0x1000000, which is in the 0x3000010 and 0x3c00018 masks; it replays the
      // slide animation and rebuilds the toggle icon of the quick-actions menu.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x10L;
         }
      } else {
         if (fieldId != 282) {
            return false;
         }
         synchronized (this) {
            this.dirtyFlags |= 0x1000000L;
         }
      }
      return true;
   }

   private boolean onChangeAlertModelRightFavoriteController(FavoriteViewState rightFavoriteController, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 0x20L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      // The included bindings get the same owner, so their LiveData follow this binding's
      // lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      this.favoriteShortcutFirst.setLifecycleOwner(lifecycleOwner);
      this.favoriteShortcutSecond.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // Each of the five ids maps to one variable; any other id returns false, so the caller knows
      // the value was not taken. A value of the wrong type makes the cast throw
      // ClassCastException.
      if (474 == variableId) {
         this.setNavigationModel((PageNavigator)variable);
         handled = true;
      } else if (698 == variableId) {
         this.setAlertModel((FavoritesQuickPanelViewModel)variable);
         handled = true;
      } else if (523 == variableId) {
         this.setActionModel((EnabledProvider)variable);
         handled = true;
      } else if (956 == variableId) {
         this.setSettingsModel((MapThemeResources)variable);
         handled = true;
      } else if (973 == variableId) {
         this.setStatusModel((AdvancedSettingsViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setNavigationModel(@Nullable PageNavigator navigationModel) {
      // Not registered for observation, and executeBindings tests no mask holding bit 64;
      // onExecute reads the field when a swipe fires, so a new navigator takes effect at once.
      this.mNavigationModel = navigationModel;
      synchronized (this) {
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(474);
      this.requestRebind();
   }

   @Override
   public final void setActionModel(@Nullable EnabledProvider actionModel) {
      // Not observed itself; bit 128 falls in the 0x2060089 mask, so executeBindings calls
      // getEnabled again and re-registers that LiveData in slot 0.
      this.mActionModel = actionModel;
      synchronized (this) {
         this.dirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(523);
      this.requestRebind();
   }

   @Override
   public final void setAlertModel(@Nullable FavoritesQuickPanelViewModel alertModel) {
      // Moves the slot 1 listener to the new model before storing it, so later property changes
      // from that model reach onChangeAlertModel.
      this.updateRegistration(1, alertModel);
      this.mAlertModel = alertModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(698);
      this.requestRebind();
   }

   @Override
   public final void setSettingsModel(@Nullable MapThemeResources settingsModel) {
      // Slot 3 now follows this theme model; bit 8 lies in every theme mask, so all themed views
      // are redrawn.
      this.updateRegistration(3, settingsModel);
      this.mSettingsModel = settingsModel;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(956);
      this.requestRebind();
   }

   @Override
   public final void setStatusModel(@Nullable AdvancedSettingsViewModel statusModel) {
      // Slot 4 now follows this status model; bit 16 lies in the animation and toggle masks.
      this.updateRegistration(4, statusModel);
      this.mStatusModel = statusModel;
      synchronized (this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(973);
      this.requestRebind();
   }

   @Override
   public final void onItemClick(int action) {
      // Id 3 comes from the favorite icon, 6 from the right icon, 7 from the second swipe
      // container and 8 from the quick-actions menu; with no alert or status model bound, the
      // click is dropped.
      switch(action) {
      case 3: {
         FavoritesQuickPanelViewModel alertModel = this.mAlertModel;
         if (alertModel != null) {
            alertModel.startNavigation();
         }
         break;
      }
      case 6: {
         FavoritesQuickPanelViewModel alertModel = this.mAlertModel;
         if (alertModel != null) {
            alertModel.dismissPanel();
         }
         break;
      }
      case 7: {
         FavoritesQuickPanelViewModel alertModel = this.mAlertModel;
         if (alertModel != null) {
            alertModel.stopNavigation();
         }
         break;
      }
      case 8: {
         AdvancedSettingsViewModel statusModel = this.mStatusModel;
         if (statusModel != null) {
            statusModel.toggleEnabled();
         }
         break;
      }
      }

   }

   @Override
   public final void onExecute(int position) {
      // Ids 1 and 2 are the left and right swipes on the swipe container, and 4 and 5 those on the
      // title layout; both pairs move to the previous or next page, and nothing happens while no
      // navigator is set.
      switch(position) {
      case 1: {
         PageNavigator navigationModel = this.mNavigationModel;
         if (navigationModel != null) {
            navigationModel.showPreviousPage();
         }
         break;
      }
      case 2: {
         PageNavigator navigationModel = this.mNavigationModel;
         if (navigationModel != null) {
            navigationModel.showNextPage();
         }
         break;
      }
      case 4: {
         PageNavigator navigationModel = this.mNavigationModel;
         if (navigationModel != null) {
            navigationModel.showPreviousPage();
         }
         break;
      }
      case 5: {
         PageNavigator navigationModel = this.mNavigationModel;
         if (navigationModel != null) {
            navigationModel.showNextPage();
         }
         break;
      }
      }

   }

   @Override
   protected final void executeBindings() {
      // Each bit of dirtyFlags marks a changed variable or property; 0x2000000 forces a full rebind.
      long dirtyFlags;
      // The snapshot is taken and cleared under the lock, so a change that arrives during this
      // pass sets fresh bits for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // The models are read once into locals, so the whole pass uses one set even if a setter runs
      // in the meantime.
      FavoritesQuickPanelViewModel alertModel = this.mAlertModel;
      EnabledProvider actionModel = this.mActionModel;
      MapThemeResources settingsModel = this.mSettingsModel;
      AdvancedSettingsViewModel statusModel = this.mStatusModel;
      FavoriteViewState leftFavoriteController;
      FavoriteViewState rightFavoriteController;
      // Controllers are fetched only when the alert model or one of its controller bits changed;
      // re-registering slots 2 and 5 points their listeners at the current controllers, or at none
      // when the model is null.
      if ((0x2000026L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0x2000006L) != 0L) {
            if (alertModel != null) {
               leftFavoriteController = alertModel.getLeftFavoriteController();
            } else {
               leftFavoriteController = null;
            }
            this.updateRegistration(2, leftFavoriteController);
         } else {
            leftFavoriteController = null;
         }
         if ((dirtyFlags & 0x2000022L) != 0L) {
            if (alertModel != null) {
               rightFavoriteController = alertModel.getRightFavoriteController();
            } else {
               rightFavoriteController = null;
            }
            this.updateRegistration(5, rightFavoriteController);
         } else {
            rightFavoriteController = null;
         }
      } else {
         rightFavoriteController = null;
         leftFavoriteController = null;
      }

      // 0x2060089 covers the action model, its LiveData, theme properties 692 and 696, and the
      // theme model; any of these requires reading enabled again.
      long actionEnabledFlags = 0x2060089L & dirtyFlags;
      boolean actionEnabled;
      if (actionEnabledFlags != 0L) {
         LiveData<Boolean> actionModelEnabled;
         if (actionModel != null) {
            actionModelEnabled = actionModel.getEnabled();
         } else {
            actionModelEnabled = null;
         }
         this.updateLiveDataRegistration(0, actionModelEnabled);
         // safeUnbox turns a missing LiveData or a null value into false.
         actionEnabled = ViewDataBinding.safeUnbox(actionModelEnabled != null ? actionModelEnabled.getValue() : null);
         if (actionEnabledFlags != 0L) {
            // These derived bits choose which menu drawable is fetched below: 0x80000000 when
            // enabled, 0x40000000 when disabled. Example: enabled false sets 0x40000000, so
            // getNewMenuIconDrawable is fetched and later shown on the right icon.
            if (actionEnabled) {
               dirtyFlags |= 0x80000000L;
            } else {
               dirtyFlags |= 0x40000000L;
            }
         }
      } else {
         actionEnabled = false;
      }

      Drawable workSelector;
      int navPanelSeparatorColor;
      int quickBarSearchTextColor;
      Drawable searchSelector;
      Drawable homeSelector;
      Drawable navPanelLowerBackground;
      Drawable favoriteSelector;
      Drawable addHomeSelector;
      Drawable navPanelBottomBackground;
      Drawable quickBarItemSelector;
      Drawable quickBarItemBackground;
      Drawable addWorkSelector;
      // 0x239ff08 is the union of the twelve theme masks below; each value is fetched only if its
      // own bit, the theme-model bit 0x8 or the full-rebind bit is set, and it falls back to null
      // or color 0 when no theme model is bound.
      if ((dirtyFlags & 0x239ff08L) != 0L) {
         workSelector = (dirtyFlags & 0x2002008L) != 0L && settingsModel != null ? settingsModel.getWorkSelector() : null;
         homeSelector = (dirtyFlags & 0x2000808L) != 0L && settingsModel != null ? settingsModel.getHomeSelector() : null;
         navPanelLowerBackground = (dirtyFlags & 0x2000108L) != 0L && settingsModel != null ? settingsModel.getNavPanelLowerBackground() : null;
         favoriteSelector = (dirtyFlags & 0x2008008L) != 0L && settingsModel != null ? settingsModel.getFavoriteSelector() : null;
         addHomeSelector = (dirtyFlags & 0x2000408L) != 0L && settingsModel != null ? settingsModel.getAddHomeSelector() : null;
         navPanelBottomBackground = (dirtyFlags & 0x2010008L) != 0L && settingsModel != null ? settingsModel.getNavPanelBottomBackground() : null;
         quickBarItemSelector = (dirtyFlags & 0x2004008L) != 0L && settingsModel != null ? settingsModel.getQuickBarItemSelector() : null;
         quickBarItemBackground = (dirtyFlags & 0x2080008L) != 0L && settingsModel != null ? settingsModel.getQuickBarItemBackground() : null;
         navPanelSeparatorColor = (dirtyFlags & 0x2000208L) != 0L && settingsModel != null ? settingsModel.getColor(R.color.NavPanelSeparator) : 0;
         quickBarSearchTextColor = (dirtyFlags & 0x2200008L) != 0L && settingsModel != null
                 ? settingsModel.getColor(R.color.QuickBarSearchTextColor) : 0;
         searchSelector = (dirtyFlags & 0x2100008L) != 0L && settingsModel != null ? settingsModel.getSearchSelector() : null;
         if ((dirtyFlags & 0x2001008L) != 0L && settingsModel != null) {
            addWorkSelector = settingsModel.getAddWorkSelector();
         } else {
            addWorkSelector = null;
         }
      } else {
         workSelector = null;
         homeSelector = null;
         navPanelLowerBackground = null;
         favoriteSelector = null;
         addHomeSelector = null;
         navPanelBottomBackground = null;
         quickBarItemSelector = null;
         quickBarItemBackground = null;
         searchSelector = null;
         quickBarSearchTextColor = 0;
         navPanelSeparatorColor = 0;
         addWorkSelector = null;
      }

      boolean statusEnabled;
      MarginAnimationParams marginAnimation;
      // 0x3c00018 covers the status model, its property 282, the theme model and theme properties
      // 964 and 965, all of which affect the toggle icon or the slide animation.
      if ((dirtyFlags & 0x3c00018L) != 0L) {
         if (statusModel != null) {
            statusEnabled = statusModel.isEnabled();
         } else {
            statusEnabled = false;
         }
         if ((dirtyFlags & 0x3000010L) != 0L) {
            dirtyFlags |= statusEnabled ? 134217728L : 67108864L;
         }
         if ((dirtyFlags & 0x3c00018L) != 0L) {
            // Enabled sets 0x20000000 and disabled sets 0x10000000; these choose which favorites
            // toggle drawable is built below.
            if (statusEnabled) {
               dirtyFlags |= 0x20000000L;
            } else {
               dirtyFlags |= 0x10000000L;
            }
         }
         // The animation is rebuilt only when the status changed or on a full rebind: 300 ms,
         // downward when enabled, upward when disabled, with quickActionsMenu passed as its view.
         marginAnimation = (dirtyFlags & 0x3000010L) != 0L
                 ? MarginAnimationParams.create(statusEnabled ? MarginAnimationDirection.DOWNWARD : MarginAnimationDirection.UPWARD, Duration2.ofMillis(300L),
                 this.quickActionsMenu) : null;
      } else {
         marginAnimation = null;
         statusEnabled = false;
      }

      Drawable newMenuIconDrawable;
      Drawable rightIconDrawable;
      StateListDrawable favoritesToggleInactive;
      StateListDrawable favoritesToggleDrawable;
      // Runs only when one of the derived bits was set above.
      if ((dirtyFlags & 0xf0000000L) != 0L) {
         if ((0x40000000L & dirtyFlags) != 0L && settingsModel != null) {
            newMenuIconDrawable = settingsModel.getNewMenuIconDrawable();
         } else {
            newMenuIconDrawable = null;
         }
         if ((dirtyFlags & 0x10000000L) != 0L && settingsModel != null) {
            // Each toggle is a state list: pressed shows the shared pressed drawable, and not
            // pressed shows the active or the inactive one.
            StateListDrawableBuilder builder = StateListDrawableBuilder.create();
            builder.addState(settingsModel.getDrawable(R.drawable.top_bar_toggle_favorites_active),
                    StateListDrawableBuilder.State.NOT_PRESSED);
            builder.addState(settingsModel.getDrawable(R.drawable.top_bar_toggle_favorites_pressed),
                    StateListDrawableBuilder.State.PRESSED);
            favoritesToggleDrawable = builder.build();
         } else {
            favoritesToggleDrawable = null;
         }
         if ((dirtyFlags & 0x20000000L) != 0L && settingsModel != null) {
            StateListDrawableBuilder builder = StateListDrawableBuilder.create();
            builder.addState(settingsModel.getDrawable(R.drawable.top_bar_toggle_favorites_inactive),
                    StateListDrawableBuilder.State.NOT_PRESSED);
            builder.addState(settingsModel.getDrawable(R.drawable.top_bar_toggle_favorites_pressed),
                    StateListDrawableBuilder.State.PRESSED);
            favoritesToggleInactive = builder.build();
         } else {
            favoritesToggleInactive = null;
         }
         rightIconDrawable = (0x80000000L & dirtyFlags) != 0L && settingsModel != null ? settingsModel.getMenuIconDrawable() : null;
      } else {
         newMenuIconDrawable = null;
         favoritesToggleInactive = null;
         favoritesToggleDrawable = null;
         rightIconDrawable = null;
      }

      // When status is enabled, the inactive toggle replaces the active one. Example:
      // statusEnabled true sets only 0x20000000, so favoritesToggleDrawable is still null here and
      // becomes favoritesToggleInactive.
      long statusFlags = dirtyFlags & 0x3c00018L;
      if (statusFlags != 0L) {
         if (statusEnabled) {
            favoritesToggleDrawable = favoritesToggleInactive;
         }
      } else {
         favoritesToggleDrawable = null;
      }

      long rightIconFlags = dirtyFlags & 0x2060089L;
      // When disabled, the new-menu drawable is swapped in; when enabled, the getMenuIconDrawable
      // value from above stays.
      if (rightIconFlags != 0L) {
         if (!actionEnabled) {
            rightIconDrawable = newMenuIconDrawable;
         }
      } else {
         newMenuIconDrawable = null;
         rightIconDrawable = newMenuIconDrawable;
      }

      // Each view below is written only when its mask matches, so views whose inputs did not
      // change keep their state.
      if ((dirtyFlags & 0x2000108L) != 0L) {
         this.swipeContainer.setBackground(navPanelLowerBackground);
      }

      // The listener fields are final, so they are attached once, on a full rebind only.
      if ((0x2000000L & dirtyFlags) != 0L) {
         this.swipeContainer.setSwipeLeftAction(this.secondAction);
         this.swipeContainer.setSwipeRightAction(this.swipeRightAction);
         TextViewUtils.setClickListenerWithBeep(this.favoriteIcon, this.firstAction);
         TextViewUtils.setClickListenerWithBeep(this.rightIcon, this.shortcutAction);
         TextViewUtils.setClickListenerWithBeep(this.swipeContainer2, this.thirdAction);
         this.titleLayout.setSwipeLeftAction(this.swipeLeftAction);
         this.titleLayout.setSwipeRightAction(this.fifthAction);
         TextViewUtils.setClickListenerWithBeep(this.quickActionsMenu, this.fourthAction);
      }

      if ((dirtyFlags & 0x3000010L) != 0L) {
         // A full rebind also matches this mask, so the swipe container slides when the binding
         // first binds.
         SlideAnimationHelper.slideIn(this.swipeContainer, marginAnimation);
      }

      if ((dirtyFlags & 0x2000408L) != 0L) {
         this.favoriteShortcutFirst.setOverlayDrawable(addHomeSelector);
      }

      if ((dirtyFlags & 0x2000808L) != 0L) {
         this.favoriteShortcutFirst.setIconDrawable(homeSelector);
      }

      if ((0x2000006L & dirtyFlags) != 0L) {
         this.favoriteShortcutFirst.setAlertDisplay(leftFavoriteController);
      }

      // Only the theme-model bit or a full rebind reaches here; a change to a single theme
      // property does not send the model to the shortcuts again.
      if ((0x2000008L & dirtyFlags) != 0L) {
         this.favoriteShortcutFirst.setPanelState(settingsModel);
         this.favoriteShortcutSecond.setPanelState(settingsModel);
      }

      if ((dirtyFlags & 0x2001008L) != 0L) {
         this.favoriteShortcutSecond.setOverlayDrawable(addWorkSelector);
      }

      if ((dirtyFlags & 0x2002008L) != 0L) {
         this.favoriteShortcutSecond.setIconDrawable(workSelector);
      }

      if ((0x2000022L & dirtyFlags) != 0L) {
         this.favoriteShortcutSecond.setAlertDisplay(rightFavoriteController);
      }

      if ((dirtyFlags & 0x2004008L) != 0L) {
         this.favoriteIcon.setBackground(quickBarItemSelector);
      }

      if ((dirtyFlags & 0x2008008L) != 0L) {
         this.favoriteIcon.setImageDrawable(favoriteSelector);
      }

      if (rightIconFlags != 0L) {
         this.rightIcon.setImageDrawable(rightIconDrawable);
      }

      if ((dirtyFlags & 0x2080008L) != 0L) {
         this.swipeContainer2.setBackground(quickBarItemBackground);
      }

      if ((dirtyFlags & 0x2100008L) != 0L) {
         this.menuIcon.setImageDrawable(searchSelector);
      }

      if ((dirtyFlags & 0x2200008L) != 0L) {
         this.titleText.setTextColor(quickBarSearchTextColor);
      }

      if ((dirtyFlags & 0x2010008L) != 0L) {
         this.titleLayout.setBackground(navPanelBottomBackground);
      }

      if ((dirtyFlags & 0x2000208L) != 0L) {
         // A color of 0, used when no theme model is bound, gives a transparent drawable.
         ViewBindingAdapter.setBackground(this.headerText, Converters.convertColorToDrawable(navPanelSeparatorColor));
      }

      if (statusFlags != 0L) {
         this.quickActionsMenu.setImageDrawable(favoritesToggleDrawable);
      }

      // The included bindings are flushed last, after the values set on them above.
      ViewDataBinding.executeBindingsOn(this.favoriteShortcutFirst);
      ViewDataBinding.executeBindingsOn(this.favoriteShortcutSecond);
   }
}
