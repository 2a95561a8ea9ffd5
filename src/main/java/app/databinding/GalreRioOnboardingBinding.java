/*
 * Shows an onboarding message drawn from an OldGalreRioViewModel, with an icon, texts, a button
 * and a loading indicator, and colors it from a MapThemeResources theme. The binding observes
 * three objects through registration slots: the image LiveData in slot 0, the loading LiveData in
 * slot 1 and the theme in slot 2. Their callbacks and the setters set dirty bits. executeBindings
 * takes and clears those bits, recomputes only the values whose mask matches, and applies them to
 * the views. Clicks come back through the PositionClickListener instances to onItemClick, which
 * forwards them to the view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.subscriptions.SubscriptionsPagerBinder;
import app.ui.listeners.TextViewUtils;
import alert.MapThemeResources;
import app.binding.BindingTags;
import ui.drawable.DrawableResources;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage;
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

/**
 * Binds the try-and-buy onboarding layout to an OldGalreRioViewModel and a MapThemeResources
 * theme. The dirty bits are: 1 icon LiveData, 2 loading LiveData, 4 theme object, 16 view model,
 * 32/64/128 theme properties 639/124/222, and 256 full rebind.
 */
public final class GalreRioOnboardingBinding extends GalreRioBinding9 implements PositionClickListener.ClickCallback {

    private final ConstraintLayout rootLayout;
    private final View buttonContainer;
    private final LoadingView loadingView;
    private final PositionClickListener titleTextClickListener;
    private final PositionClickListener buttonContainerClickListener;
    private final PositionClickListener retryButtonClickListener;
    private long dirtyFlags;

    public GalreRioOnboardingBinding(DataBindingComponent component, View root) {
        // mapBindings fills eight slots. Indexes 1 to 5 go to the base class views; 0, 6 and 7 are
        // kept in this class.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, null));
    }

    private GalreRioOnboardingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatButton) bindings[4], (ImageView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        // All bits are set until invalidateAll, called last, narrows them to 256.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonContainer = (View) bindings[6];
        this.buttonContainer.setTag(null);
        this.loadingView = (LoadingView) bindings[7];
        this.loadingView.setTag(null);
        this.retryButton.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // onItemClick switches on the ids 1, 2 and 3: 1 is the retry button, 2 the title text and
        // 3 the button container. The listeners are attached to the views only in the full-rebind
        // branch of executeBindings.
        this.titleTextClickListener = new PositionClickListener(this, 2);
        this.buttonContainerClickListener = new PositionClickListener(this, 3);
        this.retryButtonClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags count, since it has no included child bindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIcon((LiveData) object, fieldId);
            case 1:
                return this.onChangeLoading((LiveData) object, fieldId);
            case 2:
                return this.onChangeConfig((MapThemeResources) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(LiveData icon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 marks the theme object itself; bits 32, 64 and 128 mark theme properties 639, 124 and
     * 222. Each bit feeds a different masked block in executeBindings.
     */
    private boolean onChangeConfig(MapThemeResources config, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 639) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        } else if (fieldId == 124) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        } else if (fieldId == 222) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Id 1027 is accepted but setItem stores nothing. Ids other than 1027, 991 and 956 return
        // false.
        if (1027 == variableId)
            setItem((SubscriptionsPagerBinder) object);
        else if (991 == variableId)
            setOldViewModel((OldGalreRioViewModel) object);
        else {
            if (956 != variableId)
                return false;
            setConfig((MapThemeResources) object);
        }
        return true;
    }

    @Override
    public final void setConfig(MapThemeResources value) {
        // Registers the theme in slot 2, so its property changes reach onChangeConfig.
        this.updateRegistration(2, value);
        this.mConfig = value;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    public final void setItem(SubscriptionsPagerBinder value) {
        // The item is not bound in this layout.
    }

    @Override
    public final void setOldViewModel(OldGalreRioViewModel value) {
        // The view model is stored without registration. Its LiveData are registered in
        // executeBindings, so they follow whichever view model is current at the next pass.
        this.mOldViewModel = value;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(991);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyState;
        // The flags are copied and cleared under the lock, so bits set during the pass start
        // another pass.
        synchronized (this) {
            dirtyState = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OldGalreRioViewModel oldGalreRioViewModel = this.mOldViewModel;
        MapThemeResources mapThemeResources = this.mConfig;
        Drawable iconDrawable = null;
        int loadingVisibility = 0;
        String title = null;
        String highlightedButtonText = null;
        String buttonText = null;
        Spanned subtitle = null;
        boolean buttonTextEmpty = false;
        int subtitleVisibility = 0;
        int buttonTextVisibility = 0;
        int titleVisibility = 0;
        int titleTextColor = 0;
        int subtitleTextColor = 0;
        int retryButtonTextColor = 0;
        int footerTextColor = 0;
        int loadingColor = 0;
        boolean hasRetryButtonBackground = false;
        Drawable rootBackground = null;
        Drawable retryButtonBackground = null;
        boolean loading;
        boolean hasTitle;
        boolean hasSubtitle;
        // 273 is bits 1, 16 and 256: the image LiveData changed, a new view model was set, or a
        // full rebind.
        if ((275L & dirtyState) != 0L)
            if ((dirtyState & 273L) != 0L) {
                LiveData<Drawable> iconData = null;
                if (oldGalreRioViewModel != null) {
                    iconData = oldGalreRioViewModel.getImage();
                }
                // Re-registering slot 0 on each pass moves the observer to the current view
                // model's image LiveData, or removes it when there is none. Observing LiveData
                // also needs a lifecycle owner set on the binding.
                updateLiveDataRegistration(0, iconData);
                if (iconData != null)
                    iconDrawable = iconData.getValue();
            }
        if ((dirtyState & 274L) != 0L) {
            LiveData<Boolean> loadingData = null;
            if (oldGalreRioViewModel != null) {
                loadingData = oldGalreRioViewModel.getProductsLoading();
            }
            updateLiveDataRegistration(1, loadingData);
            // safeUnbox turns a missing LiveData or a null value into false, so in that case the
            // loading views are hidden.
            loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
            if ((274L & dirtyState) != 0L) {
                if (loading)
                    dirtyState |= 262144L;
                else
                    dirtyState |= 131072L;
            }
            // Loading gives 0 (VISIBLE), otherwise 8 (GONE).
            if (loading)
                loadingVisibility = 0;
            else
                loadingVisibility = 8;
        }
        // 272 is bits 16 and 256. The current message is not observed, so only a new view model or
        // a full rebind re-reads it.
        if ((dirtyState & 272L) != 0L) {
            OldParsedOnboardingMessage oldParsedOnboardingMessage = null;
            if (oldGalreRioViewModel != null) {
                oldParsedOnboardingMessage = oldGalreRioViewModel.getCurrentMessage();
            }
            // Without a message every text stays null, including highlightedButtonText, which
            // keeps its null default.
            if (oldParsedOnboardingMessage != null) {
                title = oldParsedOnboardingMessage.getTitle();
                highlightedButtonText = oldParsedOnboardingMessage.getHighlightedButtonText();
                buttonText = oldParsedOnboardingMessage.getButtonText();
                subtitle = oldParsedOnboardingMessage.getSubtitle();
            } else {
                buttonText = null;
                subtitle = null;
                title = null;
            }
            hasTitle = (title != null);
            hasSubtitle = (subtitle != null);
            if ((dirtyState & 272L) != 0L)
                if (hasTitle)
                    dirtyState |= 4096L;
                else
                    dirtyState |= 2048L;
            if ((dirtyState & 272L) != 0L)
                if (hasSubtitle)
                    dirtyState |= 65536L;
                else
                    dirtyState |= 32768L;
            // A null buttonText leaves buttonTextEmpty false, so the underlined text view stays
            // visible without text. Only a non-null empty button text hides it.
            if ((dirtyState & 272L) != 0L) {
                if (buttonText != null)
                    buttonTextEmpty = buttonText.isEmpty();
            }
            if ((dirtyState & 272L) != 0L) {
                if (buttonTextEmpty)
                    dirtyState |= 1024L;
                else
                    dirtyState |= 512L;
            }
            // Example: a message with a title and no subtitle gives titleVisibility 0 and
            // subtitleVisibility 8.
            if (hasSubtitle)
                subtitleVisibility = 0;
            else
                subtitleVisibility = 8;
            if (buttonTextEmpty)
                buttonTextVisibility = 8;
            else
                buttonTextVisibility = 0;
            if (hasTitle)
                titleVisibility = 0;
            else
                titleVisibility = 8;
        }
        // 356 is bits 4, 32, 64 and 256. The background needs bit 4, 32 or 256 and a non-null
        // theme, otherwise it stays null. The five colors need bit 4, 64 or 256 and come from
        // color resources, not from the theme.
        if ((dirtyState & 356L) != 0L) {
            boolean dirty = (dirtyState & 292L) != 0L && mapThemeResources != null;
            if (dirty)
                rootBackground = mapThemeResources.getOnboardingBackgroundGradient();
            dirty = (dirtyState & 324L) != 0L;
            if (dirty)
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.textSecondaryActive);
            dirty = (dirtyState & 324L) != 0L;
            if (dirty)
                subtitleTextColor = ViewDataBinding.getColorFromResource(this.subtitleText, R.color.OnboardingPageSubtextColor);
            dirty = (dirtyState & 324L) != 0L;
            if (dirty)
                retryButtonTextColor = ViewDataBinding.getColorFromResource(this.retryButton, R.color.generic_primary_button_text);
            dirty = (dirtyState & 324L) != 0L;
            if (dirty)
                footerTextColor = ViewDataBinding.getColorFromResource(this.footerText, R.color.GalreRioTextLightColor);
            dirty = (dirtyState & 324L) != 0L;
            if (dirty)
                loadingColor = ViewDataBinding.getColorFromResource(this.loadingView, R.color.RouteDetailLoadingColor);
        }
        // 388 is bits 4, 128 and 256 (the theme object, property 222, a full rebind). The retry
        // button background comes from one drawable resource and stays null if loading it returns
        // null.
        if ((dirtyState & 388L) != 0L) {
            boolean dirty = (dirtyState & 388L) != 0L;
            if (dirty)
                hasRetryButtonBackground = DrawableResources.loadDrawable(this.retryButton.getContext(), R.drawable.generic_primary_button_50dp) != null;
            if (dirty)
                if (hasRetryButtonBackground)
                    dirtyState |= 8192L;
                else
                    dirtyState |= 16384L;
            dirty = (dirtyState & 388L) != 0L;
            if (dirty)
                retryButtonBackground = DrawableResources.loadDrawable(this.retryButton.getContext(), R.drawable.generic_primary_button_50dp) == null ? null : DrawableResources.loadDrawable(this.retryButton.getContext(), R.drawable.generic_primary_button_50dp);
        }
        // The listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((dirtyState & 256L) != 0L) {
            this.buttonContainer.setOnClickListener(this.buttonContainerClickListener);
            this.retryButton.setOnClickListener(this.retryButtonClickListener);
            this.titleText.setOnClickListener(this.titleTextClickListener);
        }
        // The button container and the loading view both take loadingVisibility, so they appear
        // and disappear together.
        if ((dirtyState & 274L) != 0L)
            this.buttonContainer.setVisibility(loadingVisibility);
        if ((dirtyState & 274L) != 0L)
            this.loadingView.setVisibility(loadingVisibility);
        if ((dirtyState & 324L) != 0L)
            this.loadingView.setLoadingColor(loadingColor);
        if ((dirtyState & 324L) != 0L)
            this.retryButton.setTextColor(retryButtonTextColor);
        if ((dirtyState & 388L) != 0L)
            this.retryButton.setBackground(retryButtonBackground);
        if ((dirtyState & 324L) != 0L)
            this.titleText.setTextColor(titleTextColor);
        // The retry button shows the highlighted button text. The title text view shows the button
        // text underlined, using the button-text visibility. The footer text shows the message
        // title, using the title visibility.
        if ((dirtyState & 272L) != 0L)
            TextViewBinding.setTextIfChanged(this.retryButton, highlightedButtonText);
        if ((dirtyState & 272L) != 0L)
            this.titleText.setVisibility(buttonTextVisibility);
        if ((dirtyState & 272L) != 0L)
            TextViewUtils.setUnderlinedText(this.titleText, buttonText);
        if ((dirtyState & 324L) != 0L)
            this.subtitleText.setTextColor(subtitleTextColor);
        if ((dirtyState & 272L) != 0L)
            TextViewBinding.setTextIfChanged(this.subtitleText, subtitle);
        if ((dirtyState & 272L) != 0L)
            this.subtitleText.setVisibility(subtitleVisibility);
        if ((dirtyState & 324L) != 0L)
            this.footerText.setTextColor(footerTextColor);
        if ((dirtyState & 272L) != 0L)
            TextViewBinding.setTextIfChanged(this.footerText, title);
        if ((dirtyState & 272L) != 0L)
            this.footerText.setVisibility(titleVisibility);
        if ((dirtyState & 292L) != 0L)
            this.rootLayout.setBackground(rootBackground);
        // The icon is set under mask 273, so it follows image LiveData updates without the rest of
        // the message being re-read.
        if ((dirtyState & 273L) != 0L)
            this.iconView.setImageDrawable(iconDrawable);
    }

    @Override
    public final void onItemClick(int viewType) {
        // Each click re-reads mOldViewModel, so clicks that arrive before a view model is set are
        // ignored.
        boolean hasViewModel = false;
        switch (viewType) {
            // Id 1 comes from the retry button listener and calls onPrimaryButtonClick; id 2 comes
            // from the title text listener and calls onSecondaryButtonClick.
            case 1:
                if (mOldViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel)
                    mOldViewModel.onPrimaryButtonClick();
                return;
            case 2:
                if (mOldViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel)
                    mOldViewModel.onSecondaryButtonClick();
                return;
            // Id 3, from the button container listener, and any other id end here with no action.
            default:
                return;
        }
    }
}
