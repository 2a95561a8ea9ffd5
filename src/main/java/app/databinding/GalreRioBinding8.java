/*
 * Binds an onboarding screen to three variables: a pager model, a view model and theme resources.
 * The screen has a category pager, tabs, message texts, legal links and a purchase loading
 * overlay. Setters and observer callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads only the values whose bits are set, and
 * applies them through masks that all include the full-refresh bit 0x100. Clicks on the button and
 * the legal links come back through onItemClick by position and are forwarded to the view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage;
import com.fenlerix.android.mobile.view.viewpager.HeightWrappingViewPager;
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory;
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;
import app.listeners.PositionClickListener;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import alert.MapThemeResources;
import app.galrerio.onboarding.GalreRioPagerBindings;
import app.galrerio.onboarding.GalreRioViewBindings;
import app.ui.listeners.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class GalreRioBinding8 extends GalreRioPagerBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps the ids of the four guideline views to slots 11 to 14, so mapBindings fills those slots
     * even though no expression uses them; slots 0 to 10 are the views this class casts and binds.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.guideline_top, 11);
        sViewsWithIds.put(com.fenlerix.android.R.id.guideline_bottom, 12);
        sViewsWithIds.put(com.fenlerix.android.R.id.guideline_left, 13);
        sViewsWithIds.put(com.fenlerix.android.R.id.guideline_right, 14);
    }
    // views
    private final ConstraintLayout root;
    private final LoadingView loadingView;
    private final View overlay;
    /**
     * Each PositionClickListener reports a fixed position to onItemClick: 1 for the button, 2 for
     * terms, 3 for privacy and 4 for the overlay.
     */
    private final PositionClickListener privacyCallback;

    /**
     * Position 4 has no case in onItemClick, so overlay clicks reach this listener but call
     * nothing on the view model.
     */
    private final PositionClickListener overlayCallback;

    private final PositionClickListener buttonCallback;

    private final PositionClickListener termsCallback;

    /**
     * Bits of pending changes: 0x1 theme object, 0x2 purchasing LiveData, 0x4 page model, 0x8 view
     * model, 0x10 to 0x80 single theme properties, 0x100 full refresh. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    public GalreRioBinding8(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root for 15 views, the 11 bound ones plus the four guidelines, and
        // returns them in an array indexed by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private GalreRioBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (HeightWrappingViewPager) bindings[3],
            (View) bindings[6],
            (TabLayout) bindings[4],
            (TextView) bindings[5],
            (AppCompatTextView) bindings[8],
            (AppCompatTextView) bindings[7],
            (TextView) bindings[2],
            (TextView) bindings[1]);

        // Clearing the tags that mapBindings used to find the views leaves those tags free; the
        // root is then tagged with this binding so the binding can be looked up from the view.
        this.pager.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loadingView = (LoadingView) bindings[10];
        this.loadingView.setTag(null);
        this.overlay = (View) bindings[9];
        this.overlay.setTag(null);
        this.divider.setTag(null);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        this.firstTabText.setTag(null);
        this.secondTabText.setTag(null);
        this.footerText.setTag(null);
        this.footerHintText.setTag(null);

        root.setTag(BindingTags.dataBinding, this);
        // The listeners must exist before invalidateAll, because the first pass installs them on
        // the views under the 0x100 bit.
        this.privacyCallback = new PositionClickListener(this, 3);
        this.overlayCallback = new PositionClickListener(this, 4);
        this.buttonCallback = new PositionClickListener(this, 1);
        this.termsCallback = new PositionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The fields are read once into locals, so the whole pass uses the same objects even if a
        // setter swaps one meanwhile.
        final GalreRioPagerBindings pageModel = this.pageModel;
        final OldGalreRioViewModel viewModel = this.viewModel;
        final MapThemeResources itemModel = this.itemModel;

        // 0x10c means the page model (0x4), the view model (0x8) or a full refresh changed. The
        // adapter takes its titles and item binder from the page model and its categories from the
        // view model, so a change to either one rebuilds it.
        long pagerFlags = flags & 0x10cL;
        BindingViewPagerAdapter.PageTitles pageModelPageTitles;
        OnItemBind<SubscriptionCategory> pageModelCategoryItemBinder;
        if (pagerFlags != 0L && pageModel != null) {
            pageModelPageTitles = pageModel.getPageTitles();
            pageModelCategoryItemBinder = pageModel.getCategoryItemBinder();
        } else {
            pageModelCategoryItemBinder = null;
            pageModelPageTitles = null;
        }

        List<SubscriptionCategory> viewModelGetCategories;
        Spanned messageSubtitle;
        int titleVisibility;
        int subtitleVisibility;
        int loadingVisibility;
        String messageTitle;
        String messageButtonText;
        // 0x10e adds the purchasing bit 0x2 to the pager bits and covers every value derived from
        // the view model. Values left at null or 0 in unreached branches are never applied,
        // because each apply step below checks the same mask that guarded its computation.
        if ((0x10eL & flags) != 0L) {
            // Categories are read under the pager mask. The page change listener uses them under
            // 0x108, a subset of 0x10c, so they are loaded whenever that listener is bound.
            if (pagerFlags != 0L && viewModel != null) {
                viewModelGetCategories = viewModel.getCategories();
            } else {
                viewModelGetCategories = null;
            }
            // Message texts depend only on the view model (0x8) or a full refresh. A null view
            // model or null current message gives null texts, which hides both footer texts.
            long messageFlags = flags & 0x108L;
            loadingVisibility = View.GONE;
            if (messageFlags != 0L) {
                OldParsedOnboardingMessage currentMessage;
                if (viewModel != null) {
                    currentMessage = viewModel.getCurrentMessage();
                } else {
                    currentMessage = null;
                }
                if (currentMessage != null) {
                    messageTitle = currentMessage.getTitle();
                    messageButtonText = currentMessage.getButtonText();
                    messageSubtitle = currentMessage.getSubtitle();
                } else {
                    messageSubtitle = null;
                    messageTitle = null;
                    messageButtonText = null;
                }
                boolean hasTitle = messageTitle != null;
                boolean hasSubtitle = messageSubtitle != null;
                if (messageFlags != 0L) {
                    flags |= hasTitle ? 1024L : 512L;
                }
                if ((flags & 0x108L) != 0L) {
                    flags |= hasSubtitle ? 16384L : 8192L;
                }
                // For example, a message with a title but no subtitle leaves footerHintText
                // VISIBLE and footerText GONE.
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
                if (!hasSubtitle) {
                    subtitleVisibility = View.GONE;
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
            } else {
                messageSubtitle = null;
                messageTitle = null;
                messageButtonText = null;
                titleVisibility = 0;
                subtitleVisibility = 0;
            }
            // Registering the purchasing LiveData at slot 1 routes its later changes to
            // viewModelBlur, which sets 0x2 and reruns this block. After a view model swap the new
            // LiveData takes that slot.
            long purchasingFlags = flags & 0x10aL;
            if (purchasingFlags != 0L) {
                LiveData viewModelPurchasing = viewModel != null ? viewModel.getPurchasing() : null;
                updateLiveDataRegistration(1, viewModelPurchasing);
                // safeUnbox turns a missing LiveData or a null value into false, so the overlay
                // stays GONE until true arrives.
                boolean purchasing = ViewDataBinding.safeUnbox(viewModelPurchasing != null ? (Boolean) viewModelPurchasing.getValue() : null);
                if (purchasingFlags != 0L) {
                    flags |= purchasing ? 4096L : 2048L;
                }
                // the loading overlay is only shown while a purchase is running
                if (purchasing) {
                    loadingVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE, but this value is never applied, since the visibility
                // step checks the same 0x10a mask.
                loadingVisibility = 0;
            }
        } else {
            viewModelGetCategories = null;
            messageSubtitle = null;
            messageTitle = null;
            messageButtonText = null;
            loadingVisibility = 0;
            titleVisibility = 0;
            subtitleVisibility = 0;
        }

        Drawable backgroundGradient;
        int separatorColor;
        int loadingColor;
        int textLightColor;
        // 0x1f1 is any theme bit: 0x1 for the whole object, 0x10 to 0x80 for single properties, or
        // 0x100. Each value is fetched only under its own bit or one of those broad bits, so a
        // change that sets 0x40 reloads the separator color alone.
        if ((flags & 0x1f1L) != 0L) {
            loadingColor = (flags & 0x181L) != 0L && itemModel != null ? itemModel.getRouteDetailLoadingColor() : 0;
            backgroundGradient = (flags & 0x111L) != 0L && itemModel != null ? itemModel.getOnboardingBackgroundGradient() : null;
            textLightColor = (flags & 0x121L) != 0L && itemModel != null
                ? itemModel.getColor(com.fenlerix.android.R.color.GalreRioTextLightColor) : 0;
            if ((flags & 0x141L) != 0L && itemModel != null) {
                separatorColor = itemModel.getOnboardingSeparatorColor();
            } else {
                separatorColor = 0;
            }
        } else {
            backgroundGradient = null;
            loadingColor = 0;
            separatorColor = 0;
            textLightColor = 0;
        }

        if ((flags & 0x10cL) != 0L) {
            BindingCollectionAdapters.setAdapter(this.pager, BindingCollectionAdapters.toItemBinding(pageModelCategoryItemBinder),
                    viewModelGetCategories, null, pageModelPageTitles);
        }
        if ((0x108L & flags) != 0L) {
            // These bindings depend on the view model alone. titleText shows the message's button
            // text, footerText its subtitle and footerHintText its title.
            GalreRioViewBindings.bindPageChangeListener(this.pager, viewModelGetCategories, viewModel);
            GalreRioViewBindings.bindTabs(this.tabLayout, viewModel);
            TextViewBinding.setTextIfChanged(this.titleText, messageButtonText);
            TextViewBinding.setTextIfChanged(this.footerText, messageSubtitle);
            this.footerText.setVisibility(subtitleVisibility);
            TextViewBinding.setTextIfChanged(this.footerHintText, messageTitle);
            this.footerHintText.setVisibility(titleVisibility);
        }
        if ((flags & 0x111L) != 0L) {
            this.root.setBackground(backgroundGradient);
        }
        // loadingView and overlay share one visibility, so the overlay appears with the spinner
        // while purchasing is true.
        if ((flags & 0x10aL) != 0L) {
            this.loadingView.setVisibility(loadingVisibility);
            this.overlay.setVisibility(loadingVisibility);
        }
        if ((flags & 0x181L) != 0L) {
            this.loadingView.setLoadingColor(loadingColor);
        }
        // The listeners and the underlined legal texts depend on no variable, so they are set only
        // on a full refresh, which the constructor triggers.
        if ((0x100L & flags) != 0L) {
            this.overlay.setOnClickListener(this.overlayCallback);
            this.titleText.setOnClickListener(this.buttonCallback);
            TextViewUtils.setUnderlinedText(this.firstTabText,
                    this.firstTabText.getResources().getString(com.fenlerix.android.R.string.account_general_conditions_privacy));
            // Taps arrive in onItemClick as position 3 for privacy and position 2 for terms.
            TextViewUtils.setClickListenerWithBeep(this.firstTabText, this.privacyCallback);
            TextViewUtils.setUnderlinedText(this.secondTabText,
                    this.secondTabText.getResources().getString(com.fenlerix.android.R.string.account_general_conditions_terms));
            TextViewUtils.setClickListenerWithBeep(this.secondTabText, this.termsCallback);
        }
        if ((flags & 0x141L) != 0L) {
            // The separator color int is wrapped into a drawable because the divider takes it as a
            // background.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(separatorColor));
        }
        if ((flags & 0x121L) != 0L) {
            this.footerText.setTextColor(textLightColor);
            this.footerHintText.setTextColor(textLightColor);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if ( dirtyFlags !=  0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every apply mask in executeBindings contains 0x100, so this rewrites every view on
            // the next pass. Other pending bits are overwritten, but nothing is lost, because
            // their work is covered by 0x100.
            this.dirtyFlags = 256;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object localFieldObj, final int fieldId) {
        // index is the registration slot: 0 is the theme object from setItemModel and 1 is the
        // purchasing LiveData from executeBindings. Returning true asks data binding to rebind.
        switch(index) {
            case 0 : {
                return itemBlur((MapThemeResources) localFieldObj, fieldId);
            }
            case 1 : {
                return viewModelBlur((LiveData) localFieldObj, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Variable ids are matched to the three setters; an unknown id is ignored and reported as
        // false.
        if (1027 == variableId) {
            setPageModel((GalreRioPagerBindings) variable);
        }
        else if (991 == variableId) {
            setViewModel((OldGalreRioViewModel) variable);
        }
        else if (956 == variableId) {
            setItemModel((MapThemeResources) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageModel(GalreRioPagerBindings PageModel) {
        this.pageModel = PageModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1027);
        requestRebind();
    }
    @Override
    public void setViewModel(OldGalreRioViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(991);
        requestRebind();
    }
    @Override
    public void setItemModel(MapThemeResources ItemModel) {
        // Registering slot 0 sends the theme object's property changes to itemBlur; 0x1 refreshes
        // every theme-derived value.
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }
    @Override
    public void onItemClick(final int position) {
        switch(position) {
            case 1: {
                OldGalreRioViewModel clickViewModel = viewModel;
                if (clickViewModel != null) {
                    clickViewModel.onSecondaryButtonClick();
                }
                break;
            }
            case 2: {
                OldGalreRioViewModel clickViewModel = viewModel;
                if (clickViewModel != null) {
                    clickViewModel.openCgu();
                }
                break;
            }
            case 3: {
                OldGalreRioViewModel clickViewModel = viewModel;
                if (clickViewModel != null) {
                    clickViewModel.openPolicy();
                }
                break;
            }
        }
    }
    /**
     * Each known property id sets the single bit that guards the value it feeds. For example, 761
     * sets 0x80, which by mask 0x181 reloads only the loading color. Id 0 sets 0x1, and unknown
     * ids return false.
     */
    private boolean itemBlur(MapThemeResources ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 639) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 990) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 648) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 761) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only id 0 is handled. It sets 0x2, which reruns just the purchasing block and the loading
     * visibility.
     */
    private boolean viewModelBlur(LiveData ViewModelPurchasing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
