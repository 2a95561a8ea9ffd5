/*
 * Keeps the try-and-buy screen in step with a view model's UI-state flow and a MapThemeResources
 * object by means of a bitmask of pending work. Setters and onFieldChange OR bits into dirtyFlags
 * under the instance lock and request a rebind. executeBindings takes and clears that mask,
 * recomputes only the values whose bits are set, pushes them into views and four nested bindings,
 * and then executes those nested bindings. invalidateAll sets 0x200, which every block tests, so
 * the first pass after construction also installs the listeners that route clicks back into
 * onItemClick.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.ParsedOnboardingOfferGroup;
import com.fenlerix.android.mobile.models.onboarding.products.Banner;
import com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage;
import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import app.binding.BindingTags;
import kotlinx.coroutines.flow.StateFlow;
import ui.drawable.DrawableResources;

/**
 * Binds the try-and-buy screen to a GalreRioViewModel and a MapThemeResources price model, and
 * receives the clicks from its PositionClickListener instances.
 */
public final class TryAndBindingImpl extends GalreRioBinding3 implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final View shimmerView;
    private final PositionClickListener termsListener;
    private final PositionClickListener privacyListener;
    private final PositionClickListener retryListener;
    private final PositionClickListener closeListener;
    private final PositionClickListener continueListener;
    private final LoadingView loadingView;
    private final GalreRioBinding5 shimmerBinding;
    /**
     * Pending-work mask guarded by synchronized(this): 1, 2 and 0x10 come from nested binding
     * objects, 4 from the price model, 8 from the UI-state flow and 0x40 from a new view model.
     * 0x80 and 0x100 come from two price-model properties, and 0x200 stands for everything.
     */
    private long dirtyFlags;

    static {
        // Declares the included layouts: the two includes inside view index 1 are placed at
        // indices 15 and 16, and the two inside index 12 at 17 and 18, out of 25 slots in all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(25);
        INCLUDES.setIncludes(1, new String[]{"shimmer_try_and_buy_layout", "try_and_buy_group_offers"}, new int[]{15, 16}, new int[]{com.fenlerix.android.R.layout.shimmer_try_and_buy_layout, com.fenlerix.android.R.layout.try_and_buy_group_offers});
        INCLUDES.setIncludes(12, new String[]{"shimmer_try_and_buy_layout", "try_and_buy_group_offers"}, new int[]{17, 18}, new int[]{com.fenlerix.android.R.layout.shimmer_try_and_buy_layout, com.fenlerix.android.R.layout.try_and_buy_group_offers});
        // Views located by resource id rather than by binding tag are placed in slots 19 to 24 of
        // the same array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.fenlerix.android.R.id.footer, 19);
        VIEWS_WITH_IDS.put(com.fenlerix.android.R.id.cguSeparator, 20);
        VIEWS_WITH_IDS.put(com.fenlerix.android.R.id.guideline_top, 21);
        VIEWS_WITH_IDS.put(com.fenlerix.android.R.id.guideline_left, 22);
        VIEWS_WITH_IDS.put(com.fenlerix.android.R.id.guideline_right, 23);
        VIEWS_WITH_IDS.put(com.fenlerix.android.R.id.guideline_center, 24);
    }

    public TryAndBindingImpl(@NonNull DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the inflated hierarchy once and returns the 25-slot view array that
        // the private constructor unpacks by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 25, INCLUDES, VIEWS_WITH_IDS));
    }

    private TryAndBindingImpl(DataBindingComponent component, View view, Object[] object) {
        super(component, view, (ConstraintLayout) object[2], (AppCompatTextView) object[4], (AppCompatTextView) object[3], (GalreRioBinding4) object[18], (ConstraintLayout) object[12], (GalreRioBinding4) object[16], (AppCompatButton) object[6], (GalreRioBinding5) object[15], (AppCompatTextView) object[5], (AppCompatTextView) object[9], (AppCompatTextView) object[11], (AppCompatTextView) object[10], (AppCompatTextView) object[8], (AppCompatTextView) object[7]);
        this.dirtyFlags = -1L;
        AppCompatTextView appCompatTextView = (AppCompatTextView) object[20];
        ConstraintLayout constraintLayout = (ConstraintLayout) object[19];
        Guideline guideline = (Guideline) object[21];
        Guideline guideline2 = (Guideline) object[22];
        Guideline guideline3 = (Guideline) object[23];
        Guideline guideline4 = (Guideline) object[24];
        // Clearing the tags removes the markers mapBindings used to locate these views, so no
        // binding tag is left on them.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Attaching a nested binding routes its rebind requests to this binding, so it is executed
        // as part of this one.
        setContainedBinding(this.leftPanel);
        this.container.setTag(null);
        ((ConstraintLayout) object[0]).setTag(null);
        ((ConstraintLayout) object[1]).setTag(null);
        this.shimmerBinding = (GalreRioBinding5) object[17];
        setContainedBinding(this.shimmerBinding);
        this.shimmerView = (View) object[13];
        this.shimmerView.setTag(null);
        this.loadingView = (LoadingView) object[14];
        this.loadingView.setTag(null);
        setContainedBinding(this.rightPanel);
        this.buyButton.setTag(null);
        setContainedBinding(this.footer);
        this.priceText.setTag(null);
        this.trialText.setTag(null);
        this.daysText.setTag(null);
        this.hintText.setTag(null);
        this.linkText.setTag(null);
        this.bodyText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Each listener carries the id that onItemClick switches on; ids 1 to 4 select the four
        // view-model actions there.
        this.termsListener = new PositionClickListener(this, 3);
        this.privacyListener = new PositionClickListener(this, 4);
        this.retryListener = new PositionClickListener(this, 5);
        this.closeListener = new PositionClickListener(this, 1);
        this.continueListener = new PositionClickListener(this, 2);
        // Replaces the all-ones starting mask with 0x200 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock covers only this binding's mask; the nested bindings are asked afterwards,
        // outside it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.footer.hasPendingBindings() || this.rightPanel.hasPendingBindings() || this.shimmerBinding.hasPendingBindings() || this.leftPanel.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x200 is part of every mask tested in executeBindings, so
            // on its own it forces every block to run, including the one-time listener setup.
            this.dirtyFlags = 512L;
        }
        // The nested bindings keep their own flags, so they must be invalidated separately.
        this.footer.invalidateAll();
        this.rightPanel.invalidateAll();
        this.shimmerBinding.invalidateAll();
        this.leftPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the registration slot. Slot 0 holds a GalreRioBinding5, slots 1 and 4
        // hold GalreRioBinding4 objects, slot 2 holds the price model registered in setPriceModel,
        // and slot 3 holds the UI-state flow registered in executeBindings. Any fieldId not listed
        // returns false, so no rebind is scheduled.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) return false;
                        GalreRioBinding4 tryAndBinding4 = (GalreRioBinding4) object;
                        if (fieldId != 0) return changed;
                        synchronized (this) {
                            this.dirtyFlags |= 0x10;
                        }
                        return true;
                    }
                    StateFlow<?> stateFlow = (StateFlow<?>) object;
                    if (fieldId != 0) return changed;
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                }
                MapThemeResources priceFormatter = (MapThemeResources) object;
                if (fieldId != 0) {
                    // A single property change on the price model refreshes only one color. 990
                    // sets 0x80, which gates the body text color, and 761 sets 0x100, which gates
                    // the loading color. Example: a 761 change leaves the mask at 0x100, so only
                    // the 0x384 and 0x304 blocks run and setLoadingColor is the only view update.
                    if (fieldId == 990) {
                        synchronized (this) {
                            this.dirtyFlags |= 0x80;
                        }
                        return true;
                    } else {
                        if (fieldId != 761) return changed;
                        synchronized (this) {
                            this.dirtyFlags |= 0x100;
                        }
                        return true;
                    }
                }
                // fieldId 0 reports a change to the whole object, so bit 4 reruns both color
                // lookups and the theme handoff to the shimmer and footer bindings.
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            GalreRioBinding4 tryAndBinding4 = (GalreRioBinding4) object;
            if (fieldId != 0) return changed;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        GalreRioBinding5 tryAndBinding5 = (GalreRioBinding5) object;
        if (fieldId != 0) return changed;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The nested bindings get the same owner, and the StateFlow registration made in
        // executeBindings collects through this owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.rightPanel.setLifecycleOwner(lifecycleOwner);
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
        this.leftPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true only for the variable ids this layout declares. Ids 991 and 956 go through
        // the typed setters, so flags and notifications match a direct setter call.
        if (119 == variableId) {
            SubscriptionCategory subscriptionCategory = (SubscriptionCategory) object;
            return true;
        }
        if (991 == variableId) {
            setGalreRioViewModel((GalreRioViewModel) object);
            return true;
        }
        if (956 != variableId) return false;
        setPriceModel((MapThemeResources) object);
        return true;
    }

    @Override
    public final void setPriceModel(@Nullable MapThemeResources mapThemeResources) {
        // Registers the object as local field 2 so its property changes come back through
        // onFieldChange; a different object or null drops the previous registration.
        updateRegistration(2, mapThemeResources);
        this.priceModel = mapThemeResources;
        synchronized (this) {
            // Bit 4 reruns the color lookups and the theme handoff to the shimmer and footer
            // bindings.
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(956);
        super.requestRebind();
    }

    @Override
    public final void setGalreRioViewModel(@Nullable GalreRioViewModel galreRioViewModel) {
        // The view model itself is not observed; only its UI-state flow is, and that flow is
        // registered on the next executeBindings pass.
        this.viewModel = galreRioViewModel;
        synchronized (this) {
            // Bit 0x40 reruns both the state-derived block and the block that handles the message
            // and the nested view models.
            this.dirtyFlags |= 0x40;
        }
        this.notifyPropertyChanged(991);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Every action requires a view model, so a click that arrives before setGalreRioViewModel
        // is ignored. Id 1 goes to the secondary-button handler, 2 to purchase, 3 to the terms and
        // 4 to the privacy policy.
        boolean hasViewModel = false;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4 && (hasViewModel = this.viewModel != null)) {
                        this.viewModel.openPolicy();
                    }
                } else if (hasViewModel = this.viewModel != null) {
                    this.viewModel.openCgu();
                }
            } else if (hasViewModel = this.viewModel != null) {
                this.viewModel.purchase();
            }
        } else if (hasViewModel = this.viewModel != null) {
            this.viewModel.onSecondaryButtonClick();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the mask under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GalreRioViewModel model = this.viewModel;
        MapThemeResources priceModel = this.priceModel;
        String bannerTitle = null;
        String bannerSubtitle = null;
        Product leftFirstProduct = null;
        Product leftSecondProduct = null;
        Product rightFirstProduct = null;
        Product rightSecondProduct = null;
        ParsedOnboardingOfferGroup leftOfferGroup = null;
        ParsedOnboardingOfferGroup rightOfferGroup = null;
        String buyButtonText = null;
        String trialText = null;
        String messageTitle = null;
        String messageButtonText = null;
        Spanned messageSubtitle = null;
        // A value whose block is skipped stays 0, which equals View.VISIBLE, but each visibility
        // is written only under the same mask that computed it. The colors are the exception: they
        // are written as 0 whenever the price model is null.
        int bannerVisibility = 0;
        int bannerSubtitleVisibility = 0;
        int offersVisibility = 0;
        int loaderVisibility = 0;
        int buyButtonVisibility = 0;
        int messageTitleVisibility = 0;
        int messageSubtitleVisibility = 0;
        int loadingColor = 0;
        int messageTitleColor = 0;
        // Flags from 1024 upwards only record the evaluated branches and are not read afterwards
        if ((dirtyFlags & 0x248L) != 0L) {
            // Re-registering on every pass keeps the observation on the current model's flow; with
            // no model it passes null, and the old flow is no longer observed.
            StateFlow<GalreRioViewModel.GalreRioUIState> uiStateFlow = model != null ? model.getUiState() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, uiStateFlow);
            // With no model or no flow, uiState is null, so every product, offer group and text
            // stays null.
            GalreRioViewModel.GalreRioUIState uiState = uiStateFlow != null ? uiStateFlow.getValue() : null;
            boolean offersHidden = false;
            boolean loaderVisible = false;
            Banner banner = null;
            if (uiState != null) {
                rightSecondProduct = uiState.getPremiumSecondOffer();
                leftFirstProduct = uiState.getClassicFirstOffer();
                leftSecondProduct = uiState.getClassicSecondOffer();
                rightFirstProduct = uiState.getPremiumFirstOffer();
                buyButtonText = uiState.getHighlightedButton();
                offersHidden = uiState.isProductsRetrievalInProgress();
                loaderVisible = uiState.isProductsRetrievalInProgress();
                trialText = uiState.getButtonDescription();
                rightOfferGroup = uiState.getPremiumOfferGroup();
                leftOfferGroup = uiState.getClassicOfferGroup();
                banner = uiState.getBannerDescription();
            }
            dirtyFlags |= offersHidden ? 8192L : 4096L;
            dirtyFlags |= loaderVisible ? 131072L : 65536L;
            // Only an empty button text hides the buy button and the trial text; a null text
            // leaves both visible.
            boolean buyButtonTextEmpty = buyButtonText != null && buyButtonText.isEmpty();
            dirtyFlags |= buyButtonTextEmpty ? 32768L : 16384L;
            // Example: while products are being retrieved, the offer panels get GONE and the
            // shimmer and loader get VISIBLE; once retrieval ends they swap. With no UI state both
            // flags are false, so the offers show and the loader hides.
            offersVisibility = offersHidden ? View.GONE : View.VISIBLE;
            loaderVisibility = loaderVisible ? View.VISIBLE : View.GONE;
            // The banner is hidden only when the state has no banner description; a banner whose
            // texts are null still shows.
            boolean bannerMissing = banner == null;
            dirtyFlags |= bannerMissing ? 8388608L : 4194304L;
            if (banner != null) {
                bannerSubtitle = banner.getSubtitle();
                bannerTitle = banner.getTitle();
            }
            buyButtonVisibility = buyButtonTextEmpty ? View.GONE : View.VISIBLE;
            bannerVisibility = bannerMissing ? View.GONE : View.VISIBLE;
            // As with the button, only an empty subtitle hides its view; a null subtitle keeps it
            // visible.
            boolean bannerSubtitleEmpty = bannerSubtitle != null && bannerSubtitle.isEmpty();
            dirtyFlags |= bannerSubtitleEmpty ? 2097152L : 1048576L;
            bannerSubtitleVisibility = bannerSubtitleEmpty ? View.GONE : View.VISIBLE;
            // Nested here because 0x240 lies within 0x248. A change of the flow alone (bit 8)
            // skips the message lookup and leaves the message views untouched.
            if ((dirtyFlags & 0x240L) != 0L) {
                ParsedOnboardingMessage message = model != null ? model.getCurrentMessage() : null;
                if (message != null) {
                    messageTitle = message.getTitle();
                    messageButtonText = message.getButtonText();
                    messageSubtitle = message.getSubtitle();
                }
                boolean hasMessageTitle = messageTitle != null;
                // The message title and subtitle views show only when the current message supplies
                // them; when there is no message, both are hidden.
                boolean hasMessageSubtitle = messageSubtitle != null;
                dirtyFlags |= hasMessageTitle ? 2048L : 1024L;
                dirtyFlags |= hasMessageSubtitle ? 524288L : 262144L;
                messageTitleVisibility = hasMessageTitle ? View.VISIBLE : View.GONE;
                messageSubtitleVisibility = hasMessageSubtitle ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x384L) != 0L) {
            // Each color is fetched only when its own property bit or a change of the whole price
            // model asks for it; with a null price model it stays 0.
            if ((dirtyFlags & 0x304L) != 0L && priceModel != null) {
                loadingColor = priceModel.getRouteDetailLoadingColor();
            }
            if ((dirtyFlags & 0x284L) != 0L && priceModel != null) {
                messageTitleColor = priceModel.getColor(com.fenlerix.android.R.color.GalreRioTextLightColor);
            }
        }
        if ((dirtyFlags & 0x248L) != 0L) {
            this.rootLayout.setVisibility(bannerVisibility);
            this.titleText.setVisibility(bannerSubtitleVisibility);
            TextViewBinding.setTextIfChanged(this.titleText, bannerSubtitle);
            TextViewBinding.setTextIfChanged(this.subtitleText, bannerTitle);
            // Visibility is set directly on the nested bindings' root views, while their data goes
            // through their setters and is bound when executeBindingsOn runs at the end.
            this.leftPanel.getRoot().setVisibility(offersVisibility);
            this.leftPanel.setOfferGroup(leftOfferGroup);
            this.leftPanel.setProduct(leftFirstProduct);
            this.leftPanel.setSecondaryProduct(leftSecondProduct);
            this.shimmerView.setVisibility(loaderVisibility);
            this.loadingView.setVisibility(loaderVisibility);
            this.rightPanel.getRoot().setVisibility(offersVisibility);
            this.rightPanel.setOfferGroup(rightOfferGroup);
            this.rightPanel.setProduct(rightFirstProduct);
            this.rightPanel.setSecondaryProduct(rightSecondProduct);
            TextViewBinding.setTextIfChanged(this.buyButton, buyButtonText);
            this.buyButton.setVisibility(buyButtonVisibility);
            TextViewBinding.setTextIfChanged(this.trialText, trialText);
            this.trialText.setVisibility(buyButtonVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            // Handing the model to the nested bindings here means they are updated whenever it is
            // replaced or a full refresh runs.
            this.leftPanel.setGalreRioViewModel(model);
            this.shimmerBinding.setViewModel(model);
            this.rightPanel.setGalreRioViewModel(model);
            this.footer.setViewModel(model);
            TextViewUtils.setUnderlinedText(this.priceText, messageButtonText);
            TextViewBinding.setTextIfChanged(this.linkText, messageSubtitle);
            this.linkText.setVisibility(messageSubtitleVisibility);
            TextViewBinding.setTextIfChanged(this.bodyText, messageTitle);
            this.bodyText.setVisibility(messageTitleVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            this.shimmerBinding.setThemeViewModel(priceModel);
            this.footer.setThemeViewModel(priceModel);
        }
        // One-time setup on full invalidation: the listeners, the button background and the
        // underlined legal links depend on no bound variable, so later changes do not redo them.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.shimmerView.setOnClickListener(this.retryListener);
            View buyButtonView = this.buyButton;
            buyButtonView.setBackground(DrawableResources.loadDrawable(buyButtonView.getContext(), com.fenlerix.android.R.drawable.generic_primary_button_50dp));
            this.buyButton.setOnClickListener(this.continueListener);
            this.priceText.setOnClickListener(this.closeListener);
            AppCompatTextView privacyView = this.daysText;
            TextViewUtils.setUnderlinedText(privacyView, privacyView.getResources().getString(com.fenlerix.android.R.string.paywall_general_conditions_privacy));
            // daysText starts the privacy action (id 4), and below hintText starts the terms
            // action (id 3).
            TextViewUtils.setClickListenerWithBeep(this.daysText, this.privacyListener);
            AppCompatTextView termsView = this.hintText;
            TextViewUtils.setUnderlinedText(termsView, termsView.getResources().getString(com.fenlerix.android.R.string.paywall_general_conditions_terms));
            TextViewUtils.setClickListenerWithBeep(this.hintText, this.termsListener);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.loadingView.setLoadingColor(loadingColor);
        }
        if ((dirtyFlags & 0x284L) != 0L) {
            this.bodyText.setTextColor(messageTitleColor);
        }
        // The nested bindings run last so that they see the variables set above in this same pass.
        ViewDataBinding.executeBindingsOn(this.footer);
        ViewDataBinding.executeBindingsOn(this.rightPanel);
        ViewDataBinding.executeBindingsOn(this.shimmerBinding);
        ViewDataBinding.executeBindingsOn(this.leftPanel);
    }
}
