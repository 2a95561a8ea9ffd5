/*
 * Binds a downloads screen to a theme object and an offline-maps view model, and drives a root
 * FrameLayout, a LoadingView, a RecyclerView and an included top-bar binding. Setters and
 * field-change callbacks OR bits into mDirtyFlags under the instance lock. executeBindings takes
 * and clears those bits in one step, recomputes only the values whose bits are set, and pushes
 * them to the views. The included binding receives the theme, a label and two Command objects that
 * wrap the view model, and it is executed at the end of every pass. The view model's selected item
 * and that item's visible-children list are re-registered for observation on each pass that reads
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

import alert.MapThemeResources;
import app.downloads.MapPackageItem;
import app.downloads.OfflineMapsDownloadViewModel;
import app.binding.BindingTags;
import app.ui.util.RecyclerViewBinder;
import asset.copy.Command;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class DownloaderBinding extends MenuStatusBarBinding2 {
  /**
   * Include table built in the static block: the layout included under the root (index 0) fills
   * binding slot 3, which the constructor casts to the included binding.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Bit set guarded by this: 0x1 children list or selected-item field, 0x2 theme, 0x4 view model,
   * 0x8 selected item or a view-model field, 0x10/0x20 single theme fields, 0x40 a view-model
   * field, 0x80 full invalidation. The initial -1 is replaced with 0x80 by the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final LoadingView mboundView1;

  @NonNull
  private final RecyclerView mboundView2;

  /**
   * Included top-bar binding; it shares this binding's pending state, invalidation and lifecycle
   * owner, and it is executed at the end of executeBindings.
   */
  @NonNull
  private final OnboardingImagesBinding mboundView10;

  /**
   * Cached stop command, created on the first pass that has a non-null view model and then
   * re-pointed with withItem on later passes instead of being reallocated.
   */
  @Nullable
  private DownloaderBinding.StopTask mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStopAction;

  /**
   * Cached start command, with the same lazy creation and reuse as the stop command.
   */
  @Nullable
  private DownloaderBinding.StartTask mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStartAction;

  public DownloaderBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    super(bindingComponent, root, null);
    // Maps the four views of the layout into one array: 0 root frame, 1 loading view, 2 recycler
    // view, 3 the included binding described by sIncludes.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag that located this view during mapping, so later tag lookups do not see it.
    this.mboundView0.setTag((Object) null);
    this.mboundView10 = (OnboardingImagesBinding) bindings[3];
    // Registers the included binding as a child of this one so the framework treats it as part of
    // this binding.
    this.setContainedBinding(this.mboundView10);
    this.mboundView1 = (LoadingView) bindings[1];
    this.mboundView1.setTag((Object) null);
    this.mboundView2 = (RecyclerView) bindings[2];
    this.mboundView2.setTag((Object) null);
    // Lets a later lookup from the root view return this binding.
    root.setTag(BindingTags.dataBinding, this);
    // Marks everything dirty and schedules the first pass, so views get their initial values even
    // before any variable is set.
    this.invalidateAll();
  }

  /**
   * Reports pending work if this binding has dirty bits or the included binding has its own; the
   * child check runs outside the lock.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.mboundView10.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Replaces any pending bits with 0x80 alone; every mask tested in executeBindings contains 0x80,
   * so this one bit forces every view update, including the label, which is set only on this bit.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 128L;
    }
    // The included binding must be invalidated too, or its own views would keep stale values.
    this.mboundView10.invalidateAll();
    this.requestRebind();
  }

  /**
   * localFieldId is the slot passed to updateRegistration: 0 children list, 1 theme, 2 view model,
   * 3 selected item. Returning true marks the change as relevant so a rebind is scheduled; unknown
   * slots return false.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0: {
        return this.onChangeStateInfoSelectedItemVisibleChildren((ObservableList<MapPackageItem>) object, fieldId);
      }
      case 1: {
        return this.onChangeTheme((MapThemeResources) object, fieldId);
      }
      case 2: {
        return this.onChangeStateInfo((OfflineMapsDownloadViewModel) object, fieldId);
      }
      case 3: {
        return this.onChangeStateInfoSelectedItem((MapPackageItem) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Any change reported with field id 0 sets 0x1, which falls inside mask 0x8d and so re-reads the
   * selected item and children and rebinds the adapter.
   */
  private boolean onChangeStateInfoSelectedItemVisibleChildren(final ObservableList<MapPackageItem> stateInfoSelectedItemVisibleChildren,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Field id 0 means the whole theme changed (0x2, all theme outputs). The other two ids each
   * touch one output: 861 sets 0x10, matched only by 0x92 (background), and 487 sets 0x20, matched
   * only by 0xa2 (progress color).
   */
  private boolean onChangeTheme(final MapThemeResources mapThemeResources, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == 861) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == 487) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Field id 0 sets 0x4, which covers the commands, loading visibility and adapter. Id 491 sets
   * 0x8 (selected item and adapter path, mask 0x8d), and id 704 sets 0x40 (loading visibility
   * only, mask 0xc4).
   */
  private boolean onChangeStateInfo(final OfflineMapsDownloadViewModel stateInfo,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == 491) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == 704) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Both handled ids land inside mask 0x8d: 0 sets 0x8 and 662 sets 0x1, so either one re-reads
   * the children list and rebinds the RecyclerView.
   */
  private boolean onChangeStateInfoSelectedItem(final MapPackageItem stateInfoSelectedItem,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == 662) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding observes with the same lifecycle as this one.
    this.mboundView10.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Variable ids 956 and 629 route to the theme and view-model setters; any other id returns false
   * so the caller knows it was not consumed. A value of the wrong type fails the cast with
   * ClassCastException.
   */
  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if (956 == variableId) {
      this.setTheme((MapThemeResources) variable);
    }
    else if (629 == variableId) {
      this.setStateInfo((OfflineMapsDownloadViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * updateRegistration on slot 2 moves observation from the previous view model to the new one (or
   * drops it for null) before the field is stored; then bit 0x4 is set and a rebind is requested.
   */
  @Override
  public void setStateInfo(@Nullable final OfflineMapsDownloadViewModel stateInfo) {
    this.updateRegistration(2, stateInfo);
    this.stateInfo = stateInfo;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(629);
    this.requestRebind();
  }

  /**
   * Same pattern as setStateInfo, using slot 1 and bit 0x2.
   */
  @Override
  public void setTheme(@Nullable final MapThemeResources theme) {
    this.updateRegistration(1, theme);
    this.theme = theme;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(956);
    this.requestRebind();
  }

  /**
   * Example: a theme change on field 861 leaves only 0x10 set. 0x10 & 0xb2 is non-zero, so the
   * theme block runs; 0x92 matches and the background is recomputed and applied, while 0xa2 does
   * not match, so the progress color is left as is.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    DownloaderBinding.StopTask mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStopActionJavaLangObjectNullOfflineMapsDownloadViewModel = null;
    DownloaderBinding.StartTask mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStartActionJavaLangObjectNullOfflineMapsDownloadViewModel = null;
    MapPackageItem stateInfoSelectedItem = null;
    // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh bits
    // for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    final MapThemeResources theme = this.theme;
    final OfflineMapsDownloadViewModel stateInfo = this.stateInfo;
    ObservableList<MapPackageItem> stateInfoSelectedItemVisibleChildren = null;
    int viewVISIBLEViewGONEStateInfoLoaded = 0;
    int themeMapDownloaderProgressColor = 0;
    int themeSettingsBackgroundColor = 0;
    if ((dirtyFlags & 0xb2L) != 0x0L) {
      // Colors stay 0 when the theme is null, so the background then becomes a transparent color
      // drawable.
      if ((dirtyFlags & 0x92L) != 0x0L && theme != null) {
        themeSettingsBackgroundColor = theme.getSettingsBackgroundColor();
      }
      if ((dirtyFlags & 0xa2L) != 0x0L && theme != null) {
        themeMapDownloaderProgressColor = theme.getMapDownloaderProgressColor();
      }
    }
    if ((dirtyFlags & 0xcdL) != 0x0L) {
      // Commands are built only for a non-null view model; otherwise both stay null and null is
      // passed to the included binding.
      if ((dirtyFlags & 0x84L) != 0x0L && stateInfo != null) {
        DownloaderBinding.StopTask mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStopActionJavaLangObjectNullOfflineMapsDownloadViewModel2;
        if ((mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStopActionJavaLangObjectNullOfflineMapsDownloadViewModel2 = this.mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStopAction) == null) {
          mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStopActionJavaLangObjectNullOfflineMapsDownloadViewModel2 = (this.mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStopAction = new DownloaderBinding.StopTask());
        }
        mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStopActionJavaLangObjectNullOfflineMapsDownloadViewModel = mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStopActionJavaLangObjectNullOfflineMapsDownloadViewModel2.withItem(stateInfo);
        DownloaderBinding.StartTask mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStartActionJavaLangObjectNullOfflineMapsDownloadViewModel2;
        if ((mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStartActionJavaLangObjectNullOfflineMapsDownloadViewModel2 = this.mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStartAction) == null) {
          mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStartActionJavaLangObjectNullOfflineMapsDownloadViewModel2 = (this.mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStartAction = new DownloaderBinding.StartTask());
        }
        mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStartActionJavaLangObjectNullOfflineMapsDownloadViewModel = mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStartActionJavaLangObjectNullOfflineMapsDownloadViewModel2.withItem(stateInfo);
      }
      if ((dirtyFlags & 0xc4L) != 0x0L) {
        boolean isLoaded = false;
        // A null view model counts as not loaded, so the loading view stays visible (0 is
        // View.VISIBLE, 8 is View.GONE).
        if (stateInfo != null) {
          isLoaded = stateInfo.isLoaded();
        }
        if ((dirtyFlags & 0xc4L) != 0x0L) {
          if (isLoaded) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }
        // The loading indicator is hidden once the content is loaded
        if (isLoaded) {
          viewVISIBLEViewGONEStateInfoLoaded = 8;
        }
        else {
          viewVISIBLEViewGONEStateInfoLoaded = 0;
        }
      }
      if ((dirtyFlags & 0x8dL) != 0x0L) {
        if (stateInfo != null) {
          // The selected item is re-read each time and registered in slot 3 (null drops the old
          // registration), then its children list goes into slot 0. The chain must run in this
          // order because the list depends on the item.
          stateInfoSelectedItem = stateInfo.getSelectedItem();
        }
        this.updateRegistration(3, stateInfoSelectedItem);
        if (stateInfoSelectedItem != null) {
          stateInfoSelectedItemVisibleChildren = stateInfoSelectedItem.getVisibleChildren();
        }
        this.updateRegistration(0, stateInfoSelectedItemVisibleChildren);
      }
    }
    if ((dirtyFlags & 0x92L) != 0x0L) {
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeSettingsBackgroundColor));
    }
    if ((dirtyFlags & 0x84L) != 0x0L) {
      // The start command is passed as the secondary item and the stop command as the primary one.
      this.mboundView10.setSecondaryItem(mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStartActionJavaLangObjectNullOfflineMapsDownloadViewModel);
      this.mboundView10.setPrimaryItem(mApp2ActionAppAccountControllerMenuOfflineMapDownloaderPresentationDownloaderBindingStopActionJavaLangObjectNullOfflineMapsDownloadViewModel);
    }
    if ((dirtyFlags & 0x82L) != 0x0L) {
      this.mboundView10.setStateModel(theme);
    }
    if ((dirtyFlags & 0x80L) != 0x0L) {
      // The label is set only on full invalidation (0x80), because no observed field feeds it.
      this.mboundView10.setLabel(this.getRoot().getResources().getString(R.string.settings_item_map_downloader));
    }
    if ((dirtyFlags & 0xc4L) != 0x0L) {
      this.mboundView1.setVisibility(viewVISIBLEViewGONEStateInfoLoaded);
    }
    if ((dirtyFlags & 0xa2L) != 0x0L) {
      this.mboundView1.setLoadingColor(themeMapDownloaderProgressColor);
    }
    if ((dirtyFlags & 0x8dL) != 0x0L) {
      // The adapter receives both the view model and the children list; either may be null when
      // nothing is selected.
      RecyclerViewBinder.bindAdapter(this.mboundView2, stateInfo, stateInfoSelectedItemVisibleChildren);
    }
    // Runs after all inputs of the included binding have been set, so it reflects them in the same
    // pass.
    executeBindingsOn(this.mboundView10);
  }

  static {
    // The size 4 matches the binding count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] { "simple_string_top_bar_mobile" }, new int[] { 3 }, new int[] { R.layout.simple_string_top_bar_mobile });
  }

  /**
   * Command whose execute calls navigateUp on the held view model. withItem must be called first,
   * because execute on an unset item throws NullPointerException; withItem returns this so the
   * cached instance can be reused.
   */
  public static class StartTask implements Command {
    private OfflineMapsDownloadViewModel item;

    @Override
    public void execute() {
      this.item.navigateUp();
    }

    public DownloaderBinding.StartTask withItem(final OfflineMapsDownloadViewModel value) {
      this.item = value;
      return this;
    }
  }

  /**
   * Command whose execute calls goBack on the held view model, with the same withItem contract as
   * StartTask.
   */
  public static class StopTask implements Command {

    private OfflineMapsDownloadViewModel item;

    @Override
    public void execute() {
      this.item.goBack();
    }

    public DownloaderBinding.StopTask withItem(final OfflineMapsDownloadViewModel value) {
      this.item = value;
      return this;
    }
  }
}
