/*
 * Binds a favorites panel: a list view model supplies the favorites shown in the recycler, an
 * empty flag that shows or hides the text view, and a close command for the included top bar,
 * while theme resources supply the bar's state model and the panel's background color. Setters and
 * observed property changes OR bits into mDirtyFlags. executeBindings clears them, recomputes only
 * the affected values and writes them to the views. The included top-bar binding is kept in step:
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.R;
import com.fenlerix.coyote.model.favorites.Favorite;

import alert.MapThemeResources;
import asset.copy.Command;
import app.favorites.FavoriteBindings;
import app.favorites.ui.FavoritesListViewModel;
import app.binding.BindingTags;

import java.util.List;

public final class FavoriteItemBinding extends RecyclerTextBinding {
  /**
   * Describes one include under root slot 0: the simple_string_top_bar_mobile layout, whose
   * binding lands at index 4 of the bindings array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  /**
   * Created on first need, then reused on every rebind; only its target view model is replaced.
   */
  private FavoriteClickListener mFavoriteClickListener;

  /**
   * Pending-change bits: 0x1 list model, 0x2 theme, 0x4 and 0x8 list properties, 0x10 theme
   * background, 0x20 full rebind; it starts at -1 until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  private final OnboardingImagesBinding toolbarBinding;

  private final LinearLayout mboundView1;

  static {
    sIncludes.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{4},
        new int[]{R.layout.simple_string_top_bar_mobile});
  }

  public FavoriteItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 the root frame, 1 the LinearLayout, 2 the text view, 3 the recycler, 4 the
    // included bar's binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
  }

  private FavoriteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[3]
        , (TextView) bindings[2]
        );
    this.recycler.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.toolbarBinding = (OnboardingImagesBinding) bindings[4];
    // Registers the included binding as a child of this one, so rebind requests it makes are
    // routed through this binding.
    setContainedBinding(this.toolbarBinding);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.textView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets only 0x20, which every output mask includes, and also invalidates the included bar so
   * both redraw in full.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Pending if this binding has dirty bits or the included bar still does.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Id 283 goes to setListData and 956 to setSpeedData; any other id returns false.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (283 == variableId) {
      setListData((FavoritesListViewModel) variable);
    }
    else if (956 == variableId) {
      setSpeedData((MapThemeResources) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Forwards the owner so the included bar observes with the same lifecycle.
   */
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Observes the list model in slot 0 (onChangeListData), marks 0x1 and schedules a rebind; 0x1
   * touches the click listener, empty state and favorites.
   */
  @Override
  public final void setListData(FavoritesListViewModel ListData) {
    updateRegistration(0, ListData);
    this.listData = ListData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  /**
   * Observes the theme in slot 1; 0x2 refreshes the bar's state model and the background color.
   */
  @Override
  public final void setSpeedData(MapThemeResources SpeedData) {
    updateRegistration(1, SpeedData);
    this.speedData = SpeedData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(956);
    super.requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeListData((FavoritesListViewModel) object, fieldId);
      case 1 :
        return onChangeSpeedData((MapThemeResources) object, fieldId);
    }
    return false;
  }
  /**
   * Field 0 (whole object) sets 0x1; 232 sets 0x4, read only by the empty-state mask 0x25; 272
   * sets 0x8, read only by the favorites mask 0x29; other ids return false.
   */
  private boolean onChangeListData(FavoritesListViewModel listData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 232) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 272) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Field 0 sets 0x2; 557 sets 0x10, read only by the background mask 0x32.
   */
  private boolean onChangeSpeedData(MapThemeResources SpeedData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 557) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Takes and clears the dirty bits under the lock, computes list-derived values under 0x2d and
   * the background color under 0x32, writes each view only when its mask matches, and finally runs
   * the included bar's pending bindings.
   */
  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FavoritesListViewModel listData = this.listData;
    MapThemeResources speedData = this.speedData;
    List<Favorite> listDataFavorites = null;
    FavoriteClickListener clickListener;
    int emptyVisibility;

    if ((dirtyFlags & 0x2dL) != 0) {
        if ((dirtyFlags & 0x21L) != 0 && listData != null) {
            FavoriteClickListener listener = mFavoriteClickListener;
            if (listener == null) {
                listener = new FavoriteClickListener();
                mFavoriteClickListener = listener;
            }
            // Retargets the shared listener at the current list model; with no list model the bar
            // gets a null secondary item.
            clickListener = listener.withFavorite(listData);
        } else {
            clickListener = null;
        }
        // The text view is VISIBLE (0) when isEmpty2() is true and GONE (8) otherwise, and a null
        // list model counts as not empty. Example: a model reporting empty gives emptyVisibility 0
        // and records branch bit 128.
        long emptyFlags = dirtyFlags & 0x25L;
        if (emptyFlags != 0) {
            boolean empty;
            if (listData != null) {
                empty = listData.isEmpty2();
            } else {
                empty = false;
            }
            // record which branch of the visibility binding was taken
            if (emptyFlags != 0) {
                dirtyFlags |= empty ? 128L : 64L;
            }
            if (!empty) {
                emptyVisibility = 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            emptyVisibility = 0;
        }
        // Favorites stay null when the list model is null; setFavorites still receives both the
        // model and the list.
        if ((dirtyFlags & 0x29L) != 0 && listData != null) {
            listDataFavorites = listData.getFavorites2();
        }
    } else {
        clickListener = null;
        emptyVisibility = 0;
    }
    long backgroundFlags = dirtyFlags & 0x32L;
    // With no theme the color is 0, so the panel gets a fully transparent ColorDrawable.
    int backgroundColor = backgroundFlags != 0 && speedData != null ? speedData.getMenuBackgroundColor() : 0;

        if ((dirtyFlags & 0x29L) != 0) {
            FavoriteBindings.setFavorites(this.recycler, listData, listDataFavorites);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.toolbarBinding.setSecondaryItem(clickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.toolbarBinding.setStateModel(speedData);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The title string is constant, so it is set only on a full invalidation.
            this.toolbarBinding.setLabel(getRoot().getResources().getString(R.string.favorite_title));
        }
        if (backgroundFlags != 0) {
            this.mboundView1.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.textView.setVisibility(emptyVisibility);
        }

    // Must come after the setters above so the bar's bindings run with the values assigned in this
    // pass.
    executeBindingsOn(toolbarBinding);
  }

  /**
   * Command handed to the top bar as its secondary item; executing it calls close() on the list
   * model it was last pointed at.
   */
  public static final class FavoriteClickListener implements Command {
      private FavoritesListViewModel favorite;

      /**
       * Mutates and returns the same instance, so the binding can reuse one listener across
       * rebinds.
       */
      public final FavoriteClickListener withFavorite(FavoritesListViewModel favorite) {
          this.favorite = favorite;
          return this;
      }

    @Override
    public final void execute() {
        favorite.close();
    }
  }
}
