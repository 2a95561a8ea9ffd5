/*
 * Turns view-model state into view properties lazily: setters and change callbacks only OR bits
 * into mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits and touches only the views whose masks match. The theme view model is observed at local
 * slot 2. The view model's two LiveData values are observed at slots 0 and 1, and are
 * re-registered on every pass that reads them. Texts come from the view model's parsed message,
 * the header image and loading views follow the two LiveData values, and two of the three click
 * listeners reach the view model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.models.onboarding.ParsedOnboardingMessage;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;

/**
 * Binds the try-and-buy layout to a GalreRioViewModel and a theme view model. In mDirtyFlags, bit
 * 0x100 means a full rebind and each other bit stands for one observed source.
 */
@SuppressWarnings("unchecked")
public class ActivityGalreRioCanvas2BindingImpl extends ActivityGalreRioCanvas2Binding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shown together with loadingView while in download mode.
     */
    @NonNull
    private final android.view.View loadingBackground;
    @NonNull
    private final com.fenlerix.android.icoyote.view.loading.LoadingView loadingView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener cancelClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener buyClickListener;

    /**
     * mapBindings collects the 8 views tagged by the layout into an array indexed by binding
     * position, with no include layouts and no id-only views.
     */
    public ActivityGalreRioCanvas2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private ActivityGalreRioCanvas2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0 and 1 for the two LiveData values and
        // slot 2 for the theme view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing each view's tag after lookup removes the binding marker the layout put there.
        this.actionButton.setTag(null);
        this.headerImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.loadingBackground = (android.view.View) bindings[6];
        this.loadingBackground.setTag(null);
        this.loadingView = (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[7];
        this.loadingView.setTag(null);
        // Tagging the root lets the data binding library return this binding for that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        cancelClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        // The source ids passed here are the cases onCallbackClick switches on: 1 buy, 2 cancel, 3
        // close.
        closeClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        buyClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // A first full rebind gives every view a value even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than OR-ed because bit 0x100 alone selects every branch in
        // executeBindings; each mask there includes it.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value seen before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are 1005 for the provider, 971 for the view model and 938 for the theme;
        // any other id returns false so the caller knows the variable is not part of this layout.
        if (1005 == variableId) {
            // only type-checked, this layout binds nothing from the provider
            com.fenlerix.android.mobile.view.onboarding.galrerio.GalreRioSubscriptionViewProvider subscriptionViewProvider = (com.fenlerix.android.mobile.view.onboarding.galrerio.GalreRioSubscriptionViewProvider) variable;
        }
        else if (971 == variableId) {
            setGalreRioViewModel((com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing and schedules no rebind, so the provider has no effect on the views.
     */
    @Override
    public void setSubscriptionViewProvider(@Nullable com.fenlerix.android.mobile.view.onboarding.galrerio.GalreRioSubscriptionViewProvider SubscriptionViewProvider) {
    }
    @Override
    public void setGalreRioViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel GalreRioViewModel) {
        // The view model itself is not observed, only its two LiveData values are. Their
        // registrations are refreshed in executeBindings because 0x10 is inside masks 0x111 and
        // 0x112.
        this.mGalreRioViewModel = GalreRioViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(971);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Registering first moves slot 2's observer from the old theme view model to the new one,
        // or drops it when null.
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 938 matches the theme variable id that setVariable accepts.
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGalreRioViewModelContentLiveData((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeGalreRioViewModelInDownloadMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGalreRioViewModelContentLiveData(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> GalreRioViewModelContentLiveData, int fieldId) {
        // LiveData changes arrive with fieldId 0, so any emission marks the header image dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGalreRioViewModelInDownloadMode(androidx.lifecycle.LiveData<java.lang.Boolean> GalreRioViewModelInDownloadMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 means the whole theme view model changed. Fields 637, 128 and 226 each mark one
     * group: the root background, the text and loading colors, and the action button background.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 637) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being set ORs a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalreRioViewModel galreRioViewModel = mGalreRioViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        int loadingColor = 0;
        int titleVisibility = 0;
        int inDownloadModeVisibility = 0;
        int subtitleVisibility = 0;
        String buttonText = null;
        String highlightedButtonText = null;
        String title = null;
        Spanned subtitle = null;
        Drawable contentDrawable = null;

        // Example: after setGalreRioViewModel only 0x10 is set, so 0x113 and all three inner masks
        // match, and the content, message and download mode are all read again.
        if ((dirtyFlags & 0x113L) != 0) {
            if ((dirtyFlags & 0x111L) != 0) {
                LiveData<Drawable> contentLiveData = null;
                if (galreRioViewModel != null) {
                    contentLiveData = galreRioViewModel.getContentLiveData();
                }
                // This is called even with null so that slot 0 follows the current view model's
                // LiveData. A null LiveData or a null value leaves the header image cleared.
                updateLiveDataRegistration(0, contentLiveData);
                if (contentLiveData != null) {
                    contentDrawable = contentLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x110L) != 0) {
                ParsedOnboardingMessage message = null;
                if (galreRioViewModel != null) {
                    message = galreRioViewModel.getMessage();
                }
                // With no message, all four strings stay null and both the title and subtitle
                // views become GONE.
                if (message != null) {
                    highlightedButtonText = message.getHighlightedButtonText();
                    title = message.getTitle();
                    subtitle = message.getSubtitle();
                    buttonText = message.getButtonText();
                }
                boolean titleNotNull = title != null;
                boolean subtitleNotNull = subtitle != null;
                dirtyFlags |= titleNotNull ? 0x400L : 0x200L;
                dirtyFlags |= subtitleNotNull ? 0x4000L : 0x2000L;
                // Only null hides a view; an empty string still counts as present and stays
                // VISIBLE.
                titleVisibility = titleNotNull ? View.VISIBLE : View.GONE;
                subtitleVisibility = subtitleNotNull ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x112L) != 0) {
                LiveData<Boolean> inDownloadMode = null;
                if (galreRioViewModel != null) {
                    inDownloadMode = galreRioViewModel.getInDownloadMode();
                }
                updateLiveDataRegistration(1, inDownloadMode);
                // safeUnbox turns a missing LiveData or a null value into false, so the loading
                // views stay GONE until the LiveData holds true. Example: if only inDownloadMode
                // emits, the flags are 0x2, so 0x113 and 0x112 match and just the two loading
                // views change visibility.
                boolean inDownloadModeValue = safeUnbox(inDownloadMode != null ? inDownloadMode.getValue() : null);
                dirtyFlags |= inDownloadModeValue ? 0x10000L : 0x8000L;
                inDownloadModeVisibility = inDownloadModeValue ? View.VISIBLE : View.GONE;
            }
        }

        int titleTextColor = 0;
        int descriptionTextColor = 0;
        int actionButtonTextColor = 0;
        int footerTextColor = 0;
        Drawable themeViewModelBackgroundColor = null;
        // These colors come from resources, not from the theme view model. They are re-read on
        // 0x40 (theme field 128), on 0x4 or on a full rebind.
        if ((dirtyFlags & 0x164L) != 0) {
            if ((dirtyFlags & 0x144L) != 0) {
                titleTextColor = getColorFromResource(titleText, com.fenlerix.android.R.color.textSecondaryActive);
                descriptionTextColor = getColorFromResource(descriptionText, com.fenlerix.android.R.color.OnboardingPageSubtextColor);
                actionButtonTextColor = getColorFromResource(actionButton, com.fenlerix.android.R.color.generic_primary_button_text);
                footerTextColor = getColorFromResource(footerText, com.fenlerix.android.R.color.GalreRioTextLightColor);
                loadingColor = getColorFromResource(loadingView, com.fenlerix.android.R.color.RouteDetailLoadingColor);
            }
            // Only the background reads the theme view model; when it is null the root background
            // is set to null.
            if ((dirtyFlags & 0x124L) != 0 && themeViewModel != null) {
                themeViewModelBackgroundColor = themeViewModel.getBackgroundColor();
            }
        }

        if ((dirtyFlags & 0x184L) != 0) {
            // This lookup only decides which of bits 0x1000 and 0x800 is set; the drawable is
            // looked up again below to fetch the background itself.
            if (AppCompatResources.getDrawable(actionButton.getContext(), com.fenlerix.android.R.drawable.generic_primary_button_50dp) == null) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        Drawable actionButtonBackground = null;
        // When the lookup returns null, the button background is cleared rather than left as it
        // was.
        if ((dirtyFlags & 0x184L) != 0
                && AppCompatResources.getDrawable(actionButton.getContext(), com.fenlerix.android.R.drawable.generic_primary_button_50dp) != null) {
            actionButtonBackground = AppCompatResources.getDrawable(actionButton.getContext(), com.fenlerix.android.R.drawable.generic_primary_button_50dp);
        }

        if ((dirtyFlags & 0x124L) != 0) {
            this.rootLayout.setBackground(themeViewModelBackgroundColor);
        }
        // The listeners are final, so they are attached only on a full rebind. Setting a click
        // listener also makes loadingBackground clickable, so taps on the overlay stop there while
        // it is visible.
        if ((dirtyFlags & 0x100L) != 0) {
            this.loadingBackground.setOnClickListener(closeClickListener);
            this.actionButton.setOnClickListener(buyClickListener);
            this.titleText.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            this.loadingBackground.setVisibility(inDownloadModeVisibility);
            this.loadingView.setVisibility(inDownloadModeVisibility);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.loadingView.setLoadingColor(loadingColor);
            this.actionButton.setTextColor(actionButtonTextColor);
            this.titleText.setTextColor(titleTextColor);
            this.descriptionText.setTextColor(descriptionTextColor);
            this.footerText.setTextColor(footerTextColor);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.actionButton.setBackground(actionButtonBackground);
        }
        // Message fields map to views as follows: the highlighted button text on actionButton, the
        // button text underlined on titleText, the subtitle on descriptionText and the title on
        // footerText.
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, highlightedButtonText);
            DataBindingExtensions.setUnderlinedText(this.titleText, buttonText);
            TextViewBindingAdapter.setText(this.descriptionText, subtitle);
            this.descriptionText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.footerText, title);
            this.footerText.setVisibility(titleVisibility);
        }
        // The mask is 0x111 rather than 0x1 alone so that a new view model or a full rebind also
        // refreshes the image.
        if ((dirtyFlags & 0x111L) != 0) {
            this.headerImage.setImageDrawable(contentDrawable);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // mGalreRioViewModel is read at click time, so a click before any view model is set does
        // nothing.
        switch(sourceId) {
            case 1: {
                GalreRioViewModel galreRioViewModel = mGalreRioViewModel;
                if (galreRioViewModel != null) {
                    galreRioViewModel.onBuyClicked();
                }
                break;
            }
            case 2: {
                GalreRioViewModel galreRioViewModel = mGalreRioViewModel;
                if (galreRioViewModel != null) {
                    galreRioViewModel.onCancelClicked();
                }
                break;
            }
            // source 3 (loading background) only consumes the click
        }
    }
    // dirty flags: one bit per variable or observed property that needs rebinding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
