/*
 * Binds one swipeable search-result row to a SearchResultItem and to a MapThemeResources theme
 * that supplies its colors and drawables. setItem and setSearchItem store the objects, register
 * them in observer slots 0 and 1, set dirty bits and request a rebind. onFieldChange turns
 * property changes on either object into further bits. executeBindings takes and clears the bits
 * under the lock, calls only the getters whose masks match, and writes only the views whose masks
 * match. Clicks on three views come back through PositionClickListener instances to onItemClick,
 * which forwards them to the bound item.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.R;
import com.fenlerix.coyote.model.favorites.Favorite;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.drawables.ItemDrawables;
import app.listeners.PositionClickListener;
import app.models.SearchResultItem;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;

import ru.rambler.libs.swipe_layout.SwipeLayout;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class FavoriteItemBinding3 extends SwipeCardBinding   implements PositionClickListener.ClickCallback {
   /**
    * Maps R.id.linearLayout to slot 14 of the 15-slot view array that mapBindings fills for the
    * private constructor.
    */
   private static final SparseIntArray viewIdIndexes;
   /**
    * Bitset of pending changes; setters, onFieldChange and executeBindings touch it under
    * synchronized(this). Bits 0 to 19 come from the setters and onFieldChange, and bit 20
    * (0x100000) comes from invalidateAll. executeBindings adds higher bits that record which
    * branch it chose, but only to its local copy.
    */
   private long dirtyFlags;
   private final ImageView favoriteIconView;
   private final TextView distanceView;
   private final ImageView arrowView;
   private final TextView titleView2;
   private final LinearLayout contentLayout;
   /**
    * The three listeners are created once and attached only in a pass that carries bit 20, so
    * later setItem calls keep using them.
    */
   private final PositionClickListener callback2;
   private final PositionClickListener callback3;
   private final PositionClickListener callback1;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndexes = ids;
      ids.put(R.id.linearLayout, 14);
   }

   /**
    * mapBindings walks the view and collects the 15 bound views into an array, which the private
    * constructor casts by index.
    */
   public FavoriteItemBinding3(DataBindingComponent component, View view) {
        this(component, view, mapBindings( component, view, 15, null, viewIdIndexes ));
    }

    private FavoriteItemBinding3(DataBindingComponent component, View view, Object[] items) {
        // Slots 0, 1, 4 to 7 and 9 to 11 go to the superclass fields; slots 2, 3, 8, 12 and 13 are
        // kept in this class.
        super(
         component,
         view,
         (FrameLayout)items[1],
         (FrameLayout)items[11],
         (TextView)items[9],
         (ImageView)items[5],
         (LinearLayout)items[4],
         (TextView)items[7],
         (TextView)items[10],
         (TextView)items[6],
         (SwipeLayout)items[0]
      );

      FrameLayout itemFrame = (FrameLayout)items[1];
      LinearLayout linearLayout = (LinearLayout)items[14];

      // Starts with every bit set until invalidateAll below replaces the value with the
      // full-rebind bit alone.
      this.dirtyFlags = -1L;
      this.container.setTag(null);
      this.contentContainer.setTag(null);
      this.titleView.setTag(null);
      this.iconView.setTag(null);
      TextView distance = (TextView)items[12];
      this.distanceView = distance;
      distance.setTag(null);
      ImageView icon = (ImageView)items[13];
      this.favoriteIconView = icon;
      icon.setTag(null);
      icon = (ImageView)items[2];
      this.arrowView = icon;
      icon.setTag(null);
      TextView title = (TextView)items[3];
      this.titleView2 = title;
      title.setTag(null);
      LinearLayout content = (LinearLayout)items[8];
      this.contentLayout = content;
      content.setTag(null);
      this.actionsRow.setTag(null);
      this.subtitleView.setTag(null);
      this.valueView.setTag(null);
      this.hintView.setTag(null);
      this.swipeLayout.setTag(null);
      // Storing the binding under this tag on the root lets it be looked up from the view.
      view.setTag(BindingTags.dataBinding, this);
      // The ids 1, 2 and 3 are the sourceId values onClick switches on: 1 for container, 2 for
      // actionsRow and 3 for contentContainer.
      this.callback2 = new PositionClickListener(this, 2);
      this.callback3 = new PositionClickListener(this, 3);
      this.callback1 = new PositionClickListener(this, 1);
      // Schedules the first full pass, which is also the pass that attaches the click listeners.
      this.invalidateAll();
   }

   /**
    * True while any bit, including the full-rebind bit, is still waiting for executeBindings.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L ? true : false;
      }
   }

   /**
    * Replaces the flags rather than ORing them, setting bit 20 (1048576 = 0x100000). Every mask
    * tested in executeBindings includes that bit, so the next pass re-reads every getter and
    * rewrites every view.
    */
   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1048576L;
      }

      this.requestRebind();
   }

   /**
    * Slot 0 is the SearchResultItem and slot 1 is the theme, as registered by setItem and
    * setSearchItem. fieldId 0 sets the object's whole bit (1 or 2), and each known property id
    * sets its own bit: 0x4 to 0x100 for the item and 0x200 to 0x80000 for the theme. Returning
    * false for any other slot or id means no rebind is requested.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         } else {
            MapThemeResources currentItem = (MapThemeResources)object;
            if (fieldId == 0) {
               synchronized (this) {
                  this.dirtyFlags |= 2L;
               }

               return true;
            } else if (fieldId == 811) {
               synchronized (this) {
                  this.dirtyFlags |= 512L;
               }

               return true;
            } else if (fieldId == 810) {
               synchronized (this) {
                  this.dirtyFlags |= 1024L;
               }

               return true;
            } else if (fieldId == 804) {
               synchronized (this) {
                  this.dirtyFlags |= 2048L;
               }

               return true;
            } else if (fieldId == 806) {
               synchronized (this) {
                  this.dirtyFlags |= 4096L;
               }

               return true;
            } else if (fieldId == 831) {
               synchronized (this) {
                  this.dirtyFlags |= 8192L;
               }

               return true;
            } else if (fieldId == 819) {
               synchronized (this) {
                  this.dirtyFlags |= 16384L;
               }

               return true;
            } else if (fieldId == 834) {
               synchronized (this) {
                  this.dirtyFlags |= 32768L;
               }

               return true;
            } else if (fieldId == 830) {
               synchronized (this) {
                  this.dirtyFlags |= 65536L;
               }

               return true;
            } else if (fieldId == 832) {
               synchronized (this) {
                  this.dirtyFlags |= 131072L;
               }

               return true;
            } else if (fieldId == 815) {
               synchronized (this) {
                  this.dirtyFlags |= 262144L;
               }

               return true;
            } else if (fieldId != 816) {
               return false;
            } else {
               synchronized (this) {
                  this.dirtyFlags |= 524288L;
               }

               return true;
            }
         }
      } else {
         SearchResultItem localSearchResultItemPresenter = (SearchResultItem)object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
            }

            return true;
         } else if (fieldId == 948) {
            synchronized (this) {
               this.dirtyFlags |= 4L;
            }

            return true;
         } else if (fieldId == 601) {
            synchronized (this) {
               this.dirtyFlags |= 8L;
            }

            return true;
         } else if (fieldId == 270) {
            synchronized (this) {
               this.dirtyFlags |= 16L;
            }

            return true;
         } else if (fieldId == 14) {
            synchronized (this) {
               this.dirtyFlags |= 32L;
            }

            return true;
         } else if (fieldId == 218) {
            synchronized (this) {
               this.dirtyFlags |= 64L;
            }

            return true;
         } else if (fieldId == 216) {
            synchronized (this) {
               this.dirtyFlags |= 128L;
            }

            return true;
         } else if (fieldId != 217) {
            return false;
         } else {
            synchronized (this) {
               this.dirtyFlags |= 256L;
            }

            return true;
         }
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Generic entry by variable id: 843 goes to setItem and 956 to setSearchItem. An object of
      // the wrong type fails the cast with ClassCastException, and any other id returns false.
      if (843 == variableId) {
         this.setItem((SearchResultItem)variable);
         return true;
      } else if (956 == variableId) {
         this.setSearchItem((MapThemeResources)variable);
         return true;
      } else {
         return false;
      }
   }

   public void setItem(SearchResultItem item) {
      // Re-points observer slot 0 at the new item before storing it, so property changes on the
      // old item stop reaching onFieldChange. Bit 0 is in every mask built on item getters, but
      // not in the click-listener or theme-only branches.
      this.updateRegistration(0, item);
      this.presenter = item;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(843);
      this.requestRebind();
   }

   public void setSearchItem(MapThemeResources theme) {
      // Same pattern for the theme, using slot 1 and bit 1. Bit 1 is in every theme color and
      // drawable mask and also in the row and name-highlight masks, so all theme-driven output is
      // refreshed.
      this.updateRegistration(1, theme);
      this.viewModel = theme;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(956);
      this.requestRebind();
   }

   @Override
   public final void onItemClick(int sourceId) {
      boolean hasPresenter = false;
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               // presenter is read once into a local, so the null check and the call see the same
               // object even if setItem runs in between.
               SearchResultItem item = this.presenter;
               if (item != null) {
                  hasPresenter = true;
               }

               if (hasPresenter) {
                  item.saveFavorite();
               }
            }
         } else {
            SearchResultItem item = this.presenter;
            if (item != null) {
               hasPresenter = true;
            }

            if (hasPresenter) {
               item.onItemClicked();
            }
         }
      } else {
         SearchResultItem item = this.presenter;
         if (item != null) {
            hasPresenter = true;
         }

         if (hasPresenter) {
            item.onSelected();
         }
      }
   }

   @Override
   protected void executeBindings() {
      long dirty;
      // Snapshots the bits and clears them under the lock. A change that arrives during this pass
      // sets fresh bits and gets its own pass instead of being lost.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Reading both fields once keeps the whole pass on one item and one theme even if a setter
      // runs at the same time.
      SearchResultItem item = this.presenter;
      MapThemeResources theme = this.viewModel;
      Drawable typeDrawable = null;
      boolean oddRow;
      String subtitle;
      boolean swipeEnabled;
      int resetSwipe;
      String favoriteLabel;
      boolean highlighted;
      int contentVisibility;
      Favorite.FavoriteType favoriteType;
      int iconVisibility;
      String distance;
      String searchText;
      int subtitleVisibility;
      String name;
      String info;
      // The item block runs for any item bit, for theme bits 1, 9, 10, 14 and 15, or for bit 20.
      // Theme bits are included because the row parity, the name highlight and the favorite text
      // are recomputed when those theme properties change.
      if ((0x10c7ffL & dirty) != 0L) {
         long rowDirty = dirty & 0x100603L;
         if (rowDirty != 0L) {
            if (item != null) {
               oddRow = item.isFirst();
            } else {
               oddRow = false;
            }

            if (rowDirty != 0L) {
               // isFirst picks the parity bit. True sets 0x40000000, which selects the odd-row
               // color; false, or no item, sets 0x20000000, which selects the even-row color.
               if (oddRow) {
                  dirty |= 0x40000000L;
               } else {
                  dirty |= 0x20000000L;
               }
            }
         } else {
            oddRow = false;
         }

         long subtitleDirty = dirty & 0x100021L;
         if (subtitleDirty != 0L) {
            if (item != null) {
               subtitle = item.getSecondaryText();
            } else {
               subtitle = null;
            }

            boolean empty;
            // A null subtitle counts as non-empty, so the view stays visible with no text. Only an
            // empty string gives GONE (8); "abc" or null gives VISIBLE (0).
            if (subtitle != null) {
               empty = subtitle.isEmpty();
            } else {
               empty = false;
            }

            if (subtitleDirty != 0L) {
               dirty |= empty ? 4194304L : 2097152L;
            }

            if (empty) {
               subtitleVisibility = 8;
            } else {
               subtitleVisibility = 0;
            }
         } else {
            subtitle = null;
            subtitleVisibility = 0;
         }

         long itemDirty = 0x100001L & dirty;
         if (itemDirty != 0L) {
            boolean favorite;
            if (item != null) {
               // hasFavorite decides whether the row can be swiped; with no item, swiping is
               // turned off.
               swipeEnabled = item.hasFavorite();
               // resetSwipe is 1 only with a non-null item, so swipeLayout.reset() runs only when an
               // item is bound. setSwipeEnabled runs either way.
               resetSwipe = 1;
               favorite = item.isHistoryItem();
            } else {
               swipeEnabled = false;
               resetSwipe = 0;
               favorite = false;
            }

            if (itemDirty != 0L) {
               dirty |= favorite ? 4294967296L : 2147483648L;
            }

            // isHistoryItem picks the label: true gives edit_favorite, and false or no item gives
            // search_history_add_favorite, so an unbound row still has a label.
            favoriteLabel = this.titleView2.getResources()
               .getString(favorite ? R.string.edit_favorite : R.string.search_history_add_favorite);
         } else {
            favoriteLabel = null;
            swipeEnabled = false;
            resetSwipe = 0;
         }

         // Item bit 8 (property 217), bit 0 or bit 20 re-reads the distance unit shown in
         // valueView.
         if ((dirty & 0x100101L) != 0L && item != null) {
            info = item.getDistanceUnit();
         } else {
            info = null;
         }

         if ((dirty & 0x10c01bL) != 0L) {
            if (item != null) {
               searchText = item.getQuery();
               name = item.getName();
            } else {
               searchText = null;
               name = null;
            }

            long nameDirty = 0x10c00bL & dirty;
            if (nameDirty != 0L) {
               // Objects.equals treats two nulls as equal, so a row with no item counts as
               // highlighted. With name "Home" and query "Home" the name is highlighted; with
               // query "Ho" it is not.
               highlighted = java.util.Objects.equals(name, searchText);
               if (nameDirty != 0L) {
                  if (highlighted) {
                     dirty |= 0x10000000L;
                  } else {
                     dirty |= 0x8000000L;
                  }
               }
            } else {
               highlighted = false;
            }
         } else {
            searchText = null;
            name = null;
            highlighted = false;
         }

         long contentDirty = dirty & 0x100041L;
         if (contentDirty != 0L) {
            boolean contentVisible;
            if (item != null) {
               contentVisible = item.isDistanceVisible();
            } else {
               contentVisible = false;
            }

            if (contentDirty != 0L) {
               dirty |= contentVisible ? 67108864L : 33554432L;
            }

            // isDistanceVisible false, or no item, hides contentLayout with GONE (8).
            if (!contentVisible) {
               contentVisibility = 8;
            } else {
               contentVisibility = 0;
            }
         } else {
            contentVisibility = 0;
         }

         long iconDirty = dirty & 0x100005L;
         if (iconDirty != 0L) {
            boolean iconHidden;
            if (item != null) {
               iconHidden = item.isSuggestion();
            } else {
               iconHidden = false;
            }

            if (iconDirty != 0L) {
               dirty |= iconHidden ? 16777216L : 8388608L;
            }

            // Suggestions hide iconView with GONE; other items and a null item keep it visible.
            if (iconHidden) {
               iconVisibility = 8;
            } else {
               iconVisibility = 0;
            }
         } else {
            iconVisibility = 0;
         }

         if ((dirty & 0x10801bL) != 0L && item != null) {
            favoriteType = item.getFavoriteType();
         } else {
            favoriteType = null;
         }

         if ((dirty & 0x100081L) != 0L && item != null) {
            distance = item.getDistanceText();
         } else {
            distance = null;
         }
      } else {
         searchText = null;
         name = null;
         favoriteLabel = null;
         info = null;
         subtitle = null;
         favoriteType = null;
         distance = null;
         subtitleVisibility = 0;
         swipeEnabled = false;
         contentVisibility = 0;
         highlighted = false;
         oddRow = false;
         resetSwipe = 0;
         iconVisibility = 0;
      }

      int distanceColor;
      Drawable itemBackground;
      int subtitleColor;
      int actionTextColor;
      int deleteColor;
      Drawable favoriteIcon;
      Drawable arrowDrawable;
      int nameColor;
      // Each theme getter runs only when its own mask matches and a theme is bound. Otherwise the
      // color stays 0 (transparent) or the drawable null, and the matching write below applies
      // that value.
      if ((dirty & 0x1fb81bL) != 0L) {
         if ((dirty & 0x100802L) != 0L && theme != null) {
            itemBackground = theme.getSearchAddFavoriteSelector();
         } else {
            itemBackground = null;
         }

         if ((dirty & 0x101002L) != 0L && theme != null) {
            arrowDrawable = theme.getSearchFavDrawable();
         } else {
            arrowDrawable = null;
         }

         if ((dirty & 0x180002L) != 0L && theme != null) {
            favoriteIcon = theme.getSearchDeleteDrawable();
         } else {
            favoriteIcon = null;
         }

         if ((dirty & 0x102002L) != 0L && theme != null) {
            actionTextColor = theme.getSearchDeleteColor();
         } else {
            actionTextColor = 0;
         }

         if ((dirty & 0x120002L) != 0L && theme != null) {
            distanceColor = theme.getColor(R.color.SearchResultDistanceColor);
         } else {
            distanceColor = 0;
         }

         if ((dirty & 0x100003L) != 0L) {
            // Unlike the other reads, getItemDrawable runs whenever bit 0, 1 or 20 is set, even
            // with a null theme or item, and those nulls are passed in.
            typeDrawable = ItemDrawables.getItemDrawable(this.iconView.getContext(), theme, item);
         }

         if ((dirty & 0x10801bL) != 0L && theme != null) {
            nameColor = theme.getSearchNameColor();
         } else {
            nameColor = 0;
         }

         if ((dirty & 0x110002L) != 0L && theme != null) {
            subtitleColor = theme.getSearchAddressColor();
         } else {
            subtitleColor = 0;
         }

         if ((dirty & 0x140002L) != 0L && theme != null) {
            deleteColor = theme.getSearchDeleteBackgroundColor();
         } else {
            deleteColor = 0;
         }
      } else {
         itemBackground = null;
         typeDrawable = null;
         favoriteIcon = null;
         arrowDrawable = null;
         distanceColor = 0;
         actionTextColor = 0;
         deleteColor = 0;
         nameColor = 0;
         subtitleColor = 0;
      }

      // Colors picked by the flags set above for the row parity and the name highlight.
      int oddRowColor;
      int highlightColor;
      int evenRowColor;
      if ((dirty & 0x78000000L) != 0L) {
         oddRowColor = (dirty & 0x40000000L) != 0L && theme != null ? theme.getSearchOddRowColor() : 0;
         highlightColor = (0x10000000L & dirty) != 0L && theme != null ? theme.getSearchHighlightTextColor() : 0;
         evenRowColor = (dirty & 0x20000000L) != 0L && theme != null ? theme.getSearchEvenRowColor() : 0;
         // Re-reads the plain name color when the name is not highlighted, because the highlight
         // mask 0x10c00b can match when 0x10801b did not. For example, theme property 819 sets
         // only 0x4000; without this read a non-highlighted name would get color 0.
         if ((dirty & 0x8000000L) != 0L && theme != null) {
            nameColor = theme.getSearchNameColor();
         }
      } else {
         evenRowColor = 0;
         highlightColor = 0;
         oddRowColor = 0;
      }

      long nameColorDirty = dirty & 0x10c00bL;
      // hintView's color is the highlight color when the name equals the query and the plain name
      // color otherwise.
      int nameTextColor = nameColorDirty != 0L ? highlighted ? highlightColor : nameColor : 0;
      long rowColorDirty = dirty & 0x100603L;
      int rowColor = rowColorDirty != 0L ? oddRow ? oddRowColor : evenRowColor : 0;
      if ((dirty & 0x100802L) != 0L) {
         this.container.setBackground(itemBackground);
      }

      // Listeners are attached only on a full rebind (bit 20), which the constructor's
      // invalidateAll provides.
      if ((dirty & 0x100000L) != 0L) {
         this.container.setOnClickListener(this.callback1);
         this.contentContainer.setOnClickListener(this.callback3);
         this.actionsRow.setOnClickListener(this.callback2);
      }

      if ((dirty & 0x140002L) != 0L) {
         // The delete background color is applied only for the theme, its bit 18 or a full rebind.
         ViewBindingAdapter.setBackground(this.contentContainer, Converters.convertColorToDrawable(deleteColor));
      }

      if ((dirty & 0x100081L) != 0L) {
         // titleView receives the distance text; the name goes to hintView further down.
         TextViewBinding.setTextIfChanged(this.titleView, distance);
      }

      if ((dirty & 0x120002L) != 0L) {
         this.titleView.setTextColor(distanceColor);
         this.valueView.setTextColor(distanceColor);
      }

      if ((dirty & 0x100003L) != 0L) {
         this.iconView.setImageDrawable(typeDrawable);
      }

      if ((dirty & 0x100005L) != 0L) {
         this.iconView.setVisibility(iconVisibility);
      }

      if ((dirty & 0x102002L) != 0L) {
         // The theme's delete color is used for both distanceView and titleView2, which shows the
         // favorite label.
         this.distanceView.setTextColor(actionTextColor);
         this.titleView2.setTextColor(actionTextColor);
      }

      if ((dirty & 0x180002L) != 0L) {
         this.favoriteIconView.setImageDrawable(favoriteIcon);
      }

      if ((dirty & 0x101002L) != 0L) {
         this.arrowView.setImageDrawable(arrowDrawable);
      }

      if ((0x100001L & dirty) != 0L) {
         TextViewBinding.setTextIfChanged(this.titleView2, favoriteLabel);
         SwipeLayout layout = this.swipeLayout;
         if (resetSwipe != 0) {
            layout.reset();
         }

         this.swipeLayout.setSwipeEnabled(swipeEnabled);
      }

      if ((dirty & 0x100041L) != 0L) {
         this.contentLayout.setVisibility(contentVisibility);
      }

      if ((dirty & 0x100021L) != 0L) {
         TextViewBinding.setTextIfChanged(this.subtitleView, subtitle);
         this.subtitleView.setVisibility(subtitleVisibility);
      }

      if ((dirty & 0x110002L) != 0L) {
         this.subtitleView.setTextColor(subtitleColor);
      }

      if ((dirty & 0x100101L) != 0L) {
         TextViewBinding.setTextIfChanged(this.valueView, info);
      }

      if (nameColorDirty != 0L) {
         this.hintView.setTextColor(nameTextColor);
      }

      if ((dirty & 0x10801bL) != 0L) {
         // hintView gets its text after its color is set above. This mask fires for bits 0, 1, 3,
         // 4, 15 and 20.
         TextViewUtils.setFavoriteText(this.hintView, name, searchText, nameColor, favoriteType);
      }

      if (rowColorDirty != 0L) {
         // A new ColorDrawable is built on each row-color change; rowColor is 0 when no theme is
         // bound.
         this.swipeLayout.setBackground(new ColorDrawable(rowColor));
      }
   }
}
