/*
 * Binds a menu card row: an arrow icon from the theme, a title and subtitle from the menu model's
 * sub-items, and a click on the content area that forwards the menu item's action. The theme and
 * the SubscriptionMenuItem are observed in slots 0 and 1. Their setters and property changes set
 * bits in dirtyFlags, and executeBindings reads only what those bits cover.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.R;

import java.util.List;

import alert.MapThemeResources;
import app.account.SubscriptionMenuItem;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.menu.MenuItem2;
import app.binding.BindingTags;
import eta.ThemedImageProvider;

public final class MenuItemBinding extends MapUpdateHeaderBinding implements PositionClickListener.ClickCallback {
  /**
   * Ten views without binding expressions, found by id and stored at indexes 5 to 14 of the
   * 15-slot array that mapBindings returns.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftGuideline, 5);
    sViewsWithIds.put(R.id.topGuideline, 6);
    sViewsWithIds.put(R.id.rightGuideline, 7);
    sViewsWithIds.put(R.id.bottomGuideline, 8);
    sViewsWithIds.put(R.id.topContent, 9);
    sViewsWithIds.put(R.id.bottomContent, 10);
    sViewsWithIds.put(R.id.imgLogo, 11);
    sViewsWithIds.put(R.id.tvStatus, 12);
    sViewsWithIds.put(R.id.tvDateEnd, 13);
    sViewsWithIds.put(R.id.tvManage, 14);
  }

  private final ConstraintLayout contentLayout;

  private final PositionClickListener mCallback1;

  /**
   * Pending-change bits: 0x1 theme, 0x2 settings model, 0x4 theme property 534, 0x8 settings
   * property 947, and 0x10 full rebind. 0x20 and 0x40 are set only in executeBindings's local
   * copy, to record whether there is more than one sub-item.
   */
  private long dirtyFlags;

  public MenuItemBinding(final DataBindingComponent collector,
      final View root) {
    this(collector, root, mapBindings(collector, root, 15, null, sViewsWithIds));
  }

  // Receives the views already mapped from the layout.
  private MenuItemBinding(final DataBindingComponent collector, final View root,
      final Object[] views) {
    super(collector, root, (ImageView) views[4], (TextView) views[2], (TextView) views[1]);
    final Guideline bottomContent = (Guideline) views[10];
    final Guideline bottomGuideline = (Guideline) views[8];
    final ImageView imgLogo = (ImageView) views[11];
    final Guideline leftGuideline = (Guideline) views[5];
    final Guideline rightGuideline = (Guideline) views[7];
    final Guideline topContent = (Guideline) views[9];
    final Guideline topGuideline = (Guideline) views[6];
    final TextView tvDateEnd = (TextView) views[13];
    final TextView tvManage = (TextView) views[14];
    final TextView tvStatus = (TextView) views[12];
    this.dirtyFlags = -1L;
    this.icon.setTag(null);
    ((CardView) views[0]).setTag(null);
    (this.contentLayout = (ConstraintLayout) views[3]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    // One listener for the card's lifetime that calls back into this binding, so each click reads
    // the settings model current at that moment.
    this.mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 16 is 0x10, which is present in every mask in executeBindings, so the next pass refreshes
      // all views and attaches the click listener.
      dirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final ThemedImageProvider mViewModel = this.viewModel;
    final SubscriptionMenuItem settingsModel = this.settingsModel;
    final Drawable drawable = (dirtyFlags & 0x15L) != 0x0L && mViewModel != null
        ? mViewModel.getDrawable(R.drawable.menu_arrow_right) : null;
    final long subItemsDirty = dirtyFlags & 0x1AL;
    MenuItem2 menuModel;
    boolean hasMultipleSubItems;
    String firstSubItemValue;
    if (subItemsDirty != 0x0L) {
      if (settingsModel != null) {
        menuModel = settingsModel.getMenuModel();
      } else {
        menuModel = null;
      }
      List<Pair<String, String>> subItems;
      if (menuModel != null) {
        firstSubItemValue = menuModel.getSubItemValue(0);
        subItems = menuModel.getSubItems();
      } else {
        firstSubItemValue = null;
        subItems = null;
      }
      // Example: two sub-items make this true and set 0x40, so the title becomes sub-item 1 and
      // the subtitle sub-item 0. One sub-item, none or a null model leaves the title empty.
      hasMultipleSubItems = ((subItems != null) ? subItems.size() : 0) > 1;
      if (subItemsDirty != 0x0L) {
        if (hasMultipleSubItems) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
    } else {
      menuModel = null;
      firstSubItemValue = null;
      hasMultipleSubItems = false;
    }
    // Read only when the local 0x40 bit was just set, which happens only on a pass that found more
    // than one sub-item.
    final String secondSubItemValue = (0x40L & dirtyFlags) != 0x0L && menuModel != null
        ? menuModel.getSubItemValue(1) : null;
    final long textDirty = 0x1AL & dirtyFlags;
    // An empty string, not null, blanks the title for a single sub-item. Null appears only when
    // the text bits are clear, and then it is never written.
    final String titleText = textDirty != 0x0L ? hasMultipleSubItems ? secondSubItemValue : "" : null;
    if ((dirtyFlags & 0x15L) != 0x0L) {
      this.icon.setImageDrawable(drawable);
    }
    if ((dirtyFlags & 0x10L) != 0x0L) {
      // The listener never changes, so it is attached only on the full-rebind pass.
      this.contentLayout.setOnClickListener(this.mCallback1);
    }
    if (textDirty != 0x0L) {
      TextViewBinding.setTextIfChanged(this.titleView, titleText);
      TextViewBinding.setTextIfChanged(this.subtitleView, firstSubItemValue);
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    boolean handled = false;
    // Slot 0 is the theme and slot 1 the settings model, matching the setters' updateRegistration
    // calls. Field id 0 means the whole object changed, and an unlisted id or slot returns false,
    // so no rebind follows.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      final SubscriptionMenuItem changedSettings = (SubscriptionMenuItem) object;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 0x2L;
        }
      } else {
        if (fieldId != 947) {
          return handled;
        }
        synchronized (this) {
          this.dirtyFlags |= 0x8L;
        }
      }
      return true;
    }
    final MapThemeResources changedResources = (MapThemeResources) object;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      }
    } else {
      if (fieldId != 534) {
        return handled;
      }
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      }
    }
    return true;
  }

  @Override
  public void onItemClick(final int i) {
    final SubscriptionMenuItem settingsModel = this.settingsModel;
    final boolean hasSettingsModel = settingsModel != null;
    if (hasSettingsModel) {
      final MenuItem2 menuModel = settingsModel.getMenuModel();
      if (menuModel != null) {
        settingsModel.onAccountButtonAction(menuModel.getAction());
      }
    }
  }

  public void setMenuItem(final MapThemeResources viewModel) {
    // Swaps the observed theme in slot 0, dropping the previous one.
    this.updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(956);
    this.requestRebind();
  }

  public void setMenuState(final SubscriptionMenuItem settingsModel) {
    this.updateRegistration(1, settingsModel);
    this.settingsModel = settingsModel;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(1026);
    this.requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    // An unknown id returns false and leaves the binding untouched.
    if (956 == variableId) {
      this.setMenuItem((MapThemeResources) variable);
    }
    else {
      if (1026 != variableId) {
        return false;
      }
      this.setMenuState((SubscriptionMenuItem) variable);
    }
    return true;
  }
}
