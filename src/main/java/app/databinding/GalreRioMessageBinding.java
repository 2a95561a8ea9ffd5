/*
 * Binds an onboarding message card. A screen view model supplies a UI-state flow (loading flag and
 * icon) and the current message (title, subtitle and two button texts), and a theme-resources
 * object supplies the background gradient. Taps on the button and on a text are routed by source
 * id to the view model's primary and secondary handlers. Setters and observed changes OR in dirty
 * bits and request a rebind; executeBindings copies and clears them and updates only the affected
 * views, subscribing to the UI-state flow on the way so each new state dirties its bit.
 */
package app.databinding;

import app.bindingadapters.TextViewBinding;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.subscriptions.SubscriptionsPagerBinder;
import app.ui.listeners.TextViewUtils;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import kotlinx.coroutines.flow.StateFlow;
import app.binding.BindingTags;
import ui.drawable.DrawableResources;

public final class GalreRioMessageBinding extends OfferBinding implements app.listeners.PositionClickListener.ClickCallback {

    /**
     * Dirty bits: 0x1 theme object, 0x2 new UI state, 0x8 screen view model, 0x10/0x20/0x40 theme
     * properties 639/124/222, 0x80 full refresh. Higher bits are only ORed into the local copy
     * during a pass.
     */
    private long dirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private final android.view.View scrim;
    private final com.fenlerix.android.icoyote.view.loading.LoadingView loadingView;
    /**
     * Source ids 1, 2 and 3; onItemClick acts on 1 and 2.
     */
    private final app.listeners.PositionClickListener buttonClickListener;
    private final app.listeners.PositionClickListener secondaryClickListener;
    private final app.listeners.PositionClickListener scrimClickListener;

    public GalreRioMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Maps eight view slots, with no included layouts and no extra id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    // The views are mapped once and then shared by the superclass and this class.
    private GalreRioMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives five of the mapped views; slots 0, 6 and 7 (root, scrim, loading
        // view) are kept here.
        super(bindingComponent, root, (AppCompatButton) bindings[4], (ImageView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.scrim = (android.view.View) bindings[6];
        this.scrim.setTag(null);
        this.loadingView = (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[7];
        this.loadingView.setTag(null);
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        // Lets code that holds only the root view get this binding back through the tag key.
        root.setTag(BindingTags.dataBinding, this);
        this.buttonClickListener = new app.listeners.PositionClickListener(this, 1);
        this.secondaryClickListener = new app.listeners.PositionClickListener(this, 2);
        this.scrimClickListener = new app.listeners.PositionClickListener(this, 3);
        // Sets the full-refresh bit for the first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 appears in every update mask in executeBindings, so a full refresh rewrites all
            // views.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object arg, int pFlag) {
        // Slot 0 is the theme object registered in setViewModel; slot 1 is the UI-state flow
        // registered in executeBindings.
        switch (index) {
        case 0 :
            return onChangeViewModel((MapThemeResources) arg, pFlag);
        case 1 :
            return onChangeGalreRioViewModelCurrentUiState((StateFlow<GalreRioViewModel.GalreRioUIState>) arg, pFlag);
        }
        return false;
    }
    private boolean onChangeViewModel(MapThemeResources ViewModel, int pFlag) {
        // Property 639 dirties only the gradient background (0x10, in mask 0x91), 124 only the
        // text and loading colours (0x20, in 0xa1), and 222 only the button background (0x40, in
        // 0xc1). A whole-object change dirties all three through 0x1.
        if (pFlag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (pFlag == 639) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        else if (pFlag == 124) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        else if (pFlag == 222) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGalreRioViewModelCurrentUiState(StateFlow<GalreRioViewModel.GalreRioUIState> GalreRioViewModelCurrentUiState, int pFlag) {
        // Every emission of the flow sets 0x2, which reads the state again for the loading
        // visibility and the icon.
        if (pFlag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false. The offer-product id (1027) is accepted and reported as set,
        // but its value is only cast and never kept.
        boolean variableSet = true;
        if (1027 == variableId) {
            SubscriptionsPagerBinder offerProduct = (SubscriptionsPagerBinder) variable;
        }
        else if (991 == variableId) {
            setGalreRioViewModel((com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel) variable);
        }
        else if (956 == variableId) {
            setViewModel((MapThemeResources) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setOfferProduct(SubscriptionsPagerBinder OfferProduct) {
    }

    @Override
    public final void setViewModel(MapThemeResources ViewModel) {
        // Registering slot 0 makes later changes to the theme object reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void setGalreRioViewModel(com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel GalreRioViewModel) {
        // The screen view model itself is not registered. Only this setter sets 0x8; its flow is
        // registered during binding instead.
        this.mGalreRioViewModel = GalreRioViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(991);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Id 1 (action button) calls the primary handler and id 2 (the underlined text) the
        // secondary one, each only when a view model is bound; other ids do nothing.
        switch(sourceId) {
            case 1: {
                com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel localGalreRioViewModel = 
                this.mGalreRioViewModel;
                boolean galreRioViewModelNonNull2 = (null) != (localGalreRioViewModel);
                if (galreRioViewModelNonNull2) {

                    localGalreRioViewModel.onPrimaryButtonClick();
                }
                break;
            }
            case 2: {
                com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel localGalreRioViewModel = 
                this.mGalreRioViewModel;
                boolean galreRioViewModelNonNull2 = (null) != (localGalreRioViewModel);
                if (galreRioViewModelNonNull2) {

                    localGalreRioViewModel.onSecondaryButtonClick();
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes that arrive mid-pass set fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel galreRioViewModel = this.mGalreRioViewModel;
        MapThemeResources viewModel = this.mViewModel;
        int loadingColor = 0;
        android.graphics.drawable.Drawable uiStateIcon = null;
        int loadingVisibility = 0;
        int buttonVisibility = 0;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        java.lang.String messageTitle = null;
        android.text.Spanned messageSubtitle = null;
        java.lang.String messageHighlightedButtonText = null;
        java.lang.String messageButtonText = null;
        if ((dirtyFlags & 0x8aL) != 0) {
            StateFlow<GalreRioViewModel.GalreRioUIState> uiStateFlow = null;
            if (galreRioViewModel != null) {
                uiStateFlow = galreRioViewModel.getUiState();
            }
            // Registering slot 1 on each pass follows the flow of the current view model; with no
            // view model the flow is null and no state is read.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiStateFlow);
            GalreRioViewModel.GalreRioUIState uiState = null;
            if (uiStateFlow != null) {
                uiState = uiStateFlow.getValue();
            }
            boolean uiStateLoading = false;
            if (uiState != null) {
                uiStateLoading = uiState.isProductsRetrievalInProgress();
                uiStateIcon = uiState.getCanvasIcon();
            }
            // Example: a state with product retrieval in progress shows both the scrim and the
            // loading view; a false flag or a null state hides both with GONE.
            if (uiStateLoading) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
            if (uiStateLoading) {
                loadingVisibility = android.view.View.VISIBLE;
            }
            else {
                loadingVisibility = android.view.View.GONE;
            }
            // The message is read again only for a new view model or a full refresh, not on each
            // state emission.
            if ((dirtyFlags & 0x88L) != 0) {
                ParsedOnboardingMessage message = null;
                if (galreRioViewModel != null) {
                    message = galreRioViewModel.getCurrentMessage();
                }
                if (message != null) {
                    messageTitle = message.getTitle();
                    messageHighlightedButtonText = message.getHighlightedButtonText();
                    messageButtonText = message.getButtonText();
                    messageSubtitle = message.getSubtitle();
                }
                // A missing title or subtitle hides its view.
                boolean messageTitleNonNull = messageTitle != null;
                boolean messageSubtitleNonNull = messageSubtitle != null;
                if (messageTitleNonNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                if (messageSubtitleNonNull) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
                // The button text hides its view only when it is non-null and empty. A null text
                // keeps the flag false and the view VISIBLE, while "" sets it true and the view
                // GONE.
                boolean messageButtonTextEmpty = false;
                if (messageButtonText != null) {
                    messageButtonTextEmpty = messageButtonText.isEmpty();
                }
                if (messageButtonTextEmpty) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                titleVisibility = messageTitleNonNull ? android.view.View.VISIBLE : android.view.View.GONE;
                subtitleVisibility = messageSubtitleNonNull ? android.view.View.VISIBLE : android.view.View.GONE;
                buttonVisibility = messageButtonTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int actionButtonTextColor = 0;
        int priceTextColor = 0;
        android.graphics.drawable.Drawable viewModelOnboardingBackgroundGradient = null;
        // Text and loading colours come from fixed colour resources, not from the theme object.
        // They are read again only on a full refresh, a theme change or property 124.
        if ((dirtyFlags & 0xb1L) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                titleTextColor = getColorFromResource(titleText, R.color.textSecondaryActive);
                subtitleTextColor = getColorFromResource(subtitleText, R.color.OnboardingPageSubtextColor);
                actionButtonTextColor = getColorFromResource(actionButton, R.color.generic_primary_button_text);
                priceTextColor = getColorFromResource(priceText, R.color.GalreRioTextLightColor);
                loadingColor = getColorFromResource(loadingView, R.color.RouteDetailLoadingColor);
            }
            // A null theme object leaves the gradient null, which clears the root background.
            if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
                viewModelOnboardingBackgroundGradient = viewModel.getOnboardingBackgroundGradient();
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            if (DrawableResources.loadDrawable(actionButton.getContext(), R.drawable.generic_primary_button_50dp) != null) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }
        android.graphics.drawable.Drawable actionButtonBackground = null;
        if ((dirtyFlags & 0xc1L) != 0) {
            // A drawable that fails to load leaves the button background null.
            actionButtonBackground = DrawableResources.loadDrawable(actionButton.getContext(), R.drawable.generic_primary_button_50dp) == null ? null
                    : DrawableResources.loadDrawable(actionButton.getContext(), R.drawable.generic_primary_button_50dp);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.root.setBackground(viewModelOnboardingBackgroundGradient);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full refresh, because the listener objects never
            // change; the scrim uses id 3.
            this.scrim.setOnClickListener(scrimClickListener);
            this.actionButton.setOnClickListener(buttonClickListener);
            this.titleText.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.scrim.setVisibility(loadingVisibility);
            this.loadingView.setVisibility(loadingVisibility);
            this.iconImage.setImageDrawable(uiStateIcon);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.loadingView.setLoadingColor(loadingColor);
            this.actionButton.setTextColor(actionButtonTextColor);
            this.titleText.setTextColor(titleTextColor);
            this.subtitleText.setTextColor(subtitleTextColor);
            this.priceText.setTextColor(priceTextColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.actionButton.setBackground(actionButtonBackground);
        }
        // The message fields go to the views by position: the highlighted text to the action
        // button, the plain button text, underlined, to titleText (which it also shows or hides),
        // the subtitle to subtitleText and the message title to priceText.
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBinding.setTextIfChanged(this.actionButton, messageHighlightedButtonText);
            this.titleText.setVisibility(buttonVisibility);
            TextViewUtils.setUnderlinedText(this.titleText, messageButtonText);
            TextViewBinding.setTextIfChanged(this.subtitleText, messageSubtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBinding.setTextIfChanged(this.priceText, messageTitle);
            this.priceText.setVisibility(titleVisibility);
        }
    }
}
