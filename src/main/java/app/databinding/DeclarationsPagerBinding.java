/*
 * Binds a declarations pager screen: a page model, a MapThemeResources colour source and an
 * ObservableInt page index drive a RelativeLayout container, a page indicator, a ViewPager and an
 * included top bar. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and rewrites only the views whose
 * masks match.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.R;
import com.fenlerix.android.view.ObservableInt;
import com.rd.PageIndicatorView;

import alert.MapThemeResources;
import app.ui.util.ViewSlideAnimator;
import app.binding.BindingTags;
import asset.copy.Command;
import alert.icon.DrasaTroViewModel;
import app.measure.Duration2;
import app.declaration.DeclarationViews;

public final class DeclarationsPagerBinding extends PageIndicatorBinding {
    private static final ViewDataBinding.IncludedLayouts viewIdMap;

    static {
        // The named layout fills slot 3 of the 4-slot mapped array, inside the view in slot 0; the
        // constructor casts that slot to OnboardingImagesBinding.
        viewIdMap = new ViewDataBinding.IncludedLayouts(4);
        viewIdMap.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{3}, new int[]{R.layout.simple_string_top_bar_mobile});
    }

    private DeclarationsPagerBinding.ActionRunnable actionRunnable;
    /**
     * Pending-update bits: 1, 2 and 4 mark the page model, price model and view config as replaced
     * or wholly changed; 8 is page model property 175; 16, 32 and 64 are price model properties
     * 149, 660 and 661; 128 is view config property 172; 0x100, a full refresh, appears in every
     * mask.
     */
    private long mDirtyFlags = -1L;

    private final OnboardingImagesBinding mboundView0;
    private final RelativeLayout mboundView1;

    public DeclarationsPagerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, viewIdMap, null));
    }

    private DeclarationsPagerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0 is the container, 1 the page indicator, 2 the pager and 3 the included top bar;
        // their tags are cleared once the views are captured.
        super(bindingComponent, view, (PageIndicatorView) objArr[1], (ViewPager) objArr[2]);
        this.pageIndicator.setTag(null);
        this.mboundView0 = (OnboardingImagesBinding) objArr[3];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (RelativeLayout) objArr[0];
        this.mboundView1.setTag(null);
        this.viewPager.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because the full-refresh bit alone already selects every
            // update, so finer bits would add nothing.
            this.mDirtyFlags = 0x100L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        boolean fieldChanged;
        switch (localFieldId) {
            case 0:
                boolean variableChanged0 = onChangeModel((DrasaTroViewModel) obj, i);
                fieldChanged = variableChanged0;
                break;
            case 1:
                boolean variableChanged1 = onChangePriceModel((MapThemeResources) obj, i);
                fieldChanged = variableChanged1;
                break;
            case 2:
                boolean variableChanged2 = onChangeViewConfig((ObservableInt) obj, i);
                fieldChanged = variableChanged2;
                break;
            default:
                return false;
        }
        return fieldChanged;
    }

    private boolean onChangeModel(DrasaTroViewModel viewModel, int i) {
        boolean fieldChanged = true;
        // Id 0 means the whole object changed. Of the specific ids only 175 is kept, as bit 8,
        // which redoes just the open/closed slide; any other id returns false.
        if (i != 0) {
            if (i == 175) {
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return fieldChanged;
            }
            fieldChanged = false;
            return fieldChanged;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        return fieldChanged;
    }

    private boolean onChangePriceModel(MapThemeResources color, int i) {
        boolean fieldChanged = true;
        // Id 149 (bit 16) refreshes only the background, and 660 and 661 (bits 32, 64) only the
        // indicator colours: a 660 change gives 0x20, which matches mask 0x162 but not 0x112.
        if (i != 0) {
            if (i == 149) {
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return fieldChanged;
            }
            if (i == 660) {
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return fieldChanged;
            }
            if (i == 661) {
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return fieldChanged;
            }
            fieldChanged = false;
            return fieldChanged;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        return fieldChanged;
    }

    private boolean onChangeViewConfig(ObservableInt observableInt, int i) {
        boolean fieldChanged = true;
        // Id 172 (bit 128) re-reads the index and moves the pager without re-running bindPager,
        // whose mask 0x105 lacks that bit.
        if (i != 0) {
            if (i == 172) {
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return fieldChanged;
            }
            fieldChanged = false;
            return fieldChanged;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        return fieldChanged;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        if (35 == variableId) {
            setPageModel((DrasaTroViewModel) variable);
        } else if (956 == variableId) {
            setPriceModel((MapThemeResources) variable);
        } else if (34 == variableId) {
            setViewConfig((ObservableInt) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setViewConfig(ObservableInt viewConfig) {
        // Moves the change listener to the new observable in slot 2 so later index changes reach
        // onFieldChange; the other two setters repeat this order in slots 0 and 1.
        updateRegistration(2, viewConfig);
        this.viewConfig = viewConfig;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setPageModel(DrasaTroViewModel pageModel) {
        updateRegistration(0, pageModel);
        this.pageModel = pageModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void setPriceModel(MapThemeResources priceModel) {
        updateRegistration(1, priceModel);
        this.priceModel = priceModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change recorded while the views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DrasaTroViewModel pageModel = this.pageModel;
        DeclarationsPagerBinding.ActionRunnable modelActionV = null;
        MapThemeResources priceModel = this.priceModel;
        ObservableInt viewConfig = this.viewConfig;

        int pageIndicatorVisibleFlagV = 0;
        if ((dirtyFlags & 0x10dL) != 0) {
            if ((dirtyFlags & 0x109L) != 0) {
                boolean modelIsVisible = false;
                if (pageModel != null) {
                    modelIsVisible = pageModel.isOpen();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if (modelIsVisible) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }

                // A null page model counts as closed: isOpen() true gives VISIBLE, anything else
                // INVISIBLE.
                pageIndicatorVisibleFlagV = modelIsVisible ? View.VISIBLE : View.INVISIBLE;
            }

            // With a null page model no wrapper is prepared, so the top bar receives a null action
            // below.
            if ((dirtyFlags & 0x101L) != 0 && pageModel != null) {
                // the action wrapper is created once and reused
                DeclarationsPagerBinding.ActionRunnable runnable = this.actionRunnable;
                if (runnable == null) {
                    runnable = new DeclarationsPagerBinding.ActionRunnable();
                    this.actionRunnable = runnable;
                }
                modelActionV = runnable.withModel(pageModel);
            }
        }

        int priceModelV = 0;
        int pagerIndicatorUnselectedColor = 0;
        int pagerIndicatorSelectedColor = 0;

        // A null price model leaves each colour at 0, so the container gets a fully transparent
        // ColorDrawable and both indicator colours become 0.
        if ((dirtyFlags & 0x172L) != 0) {
            if ((dirtyFlags & 0x112L) != 0) {
                if (priceModel != null) {
                    priceModelV = priceModel.getColor(R.color.DeclarationBackgroundColor);
                }
            }
            if ((dirtyFlags & 0x162L) != 0) {
                if (priceModel != null) {
                    pagerIndicatorUnselectedColor = priceModel.getColor(R.color.PagerIndicatorUnSelectedColor);
                    pagerIndicatorSelectedColor = priceModel.getColor(R.color.PagerIndicatorSelectedColor);
                }
            }
        }

        int viewConfigValueFlag = 0;

        if ((dirtyFlags & 0x185L) != 0) {
            if ((dirtyFlags & 0x184L) != 0) {
                // A null view config leaves the index at 0, so the pager goes to its first item.
                if (viewConfig != null) {
                    // read viewConfig.getValue()
                    viewConfigValueFlag = viewConfig.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x162L) != 0) {

            pageIndicator.setSelectedColor(pagerIndicatorSelectedColor);
            pageIndicator.setUnselectedColor(pagerIndicatorUnselectedColor);
        }

        if ((dirtyFlags & 0x101L) != 0) {

            mboundView0.setPrimaryItem(modelActionV);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            mboundView0.setStateModel(priceModel);
        }
        // The label depends on no variable, so it is set only on a full refresh.
        if ((dirtyFlags & 0x100L) != 0) {

            mboundView0.setLabel(getRoot().getResources().getString(R.string.declarations));
        }
        if ((dirtyFlags & 0x112L) != 0) {

            mboundView1.setBackground(new ColorDrawable(priceModelV));
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The computed visibility is handed, together with the container, to a 300 ms
            // horizontal slide.
            ViewSlideAnimator.slideHorizontal(mboundView1, pageIndicatorVisibleFlagV, Duration2.ofMillis(300L));
        }
        if ((dirtyFlags & 0x184L) != 0) {

            viewPager.setCurrentItem(viewConfigValueFlag);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // bindPager gets both raw objects, either possibly null, whenever the page model or
            // view config is replaced or on a full refresh.
            DeclarationViews.bindPager(viewPager, pageModel, viewConfig);
        }
        // Runs last so the include applies the action, state model and label handed to it earlier
        // in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }

    /**
     * Command adapter around the page model: withModel stores the model and returns this for
     * chaining, and execute calls close() on the model last stored.
     */
    public static final class ActionRunnable implements Command {
        private DrasaTroViewModel model;

        public final DeclarationsPagerBinding.ActionRunnable withModel(DrasaTroViewModel model) {
            this.model = model;
            return this;
        }

        @Override
        public final void execute() {
            this.model.close();
        }
    }
}
