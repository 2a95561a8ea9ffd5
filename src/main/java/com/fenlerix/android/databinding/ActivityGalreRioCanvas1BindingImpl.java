/*
 * Binds the first GalreRio canvas layout to a theme view model, a GalreRio view model and a canvas
 * view provider. Setters and change callbacks set bits in dirtyFlags under the object lock and ask
 * for a rebind. executeBindings then takes and clears those bits, reads only the values the set
 * bits call for, and pushes them into the views. The theme view model and the view model's
 * preparing-remote-db LiveData are observed through slots 0 and 1, so their changes come back
 * through onFieldChange. Clicks on the later, terms, privacy and continue views reach
 * onCallbackClick through one callback object per source id.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.models.onboarding.ParsedOnboardingMessage;
import com.fenlerix.android.mobile.ui.galrerio.GalreRioBindingExtensionsKt;
import com.fenlerix.android.mobile.ui.galrerio.GalreRioCanvasOneViewProvider;
import com.fenlerix.android.mobile.viewmodels.galrerio.SubscriptionCategory;
import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityGalreRioCanvas1BindingImpl extends ActivityGalreRioCanvas1Binding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Maps the four guideline ids to slots 11 to 14 of the view array that mapBindings fills; the
     * constructor reads those slots back as the guidelines.
     */
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.guideline_top, 11);
        viewIdIndexes.put(R.id.guideline_bottom, 12);
        viewIdIndexes.put(R.id.guideline_left, 13);
        viewIdIndexes.put(R.id.guideline_right, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 10 of the view array; it shares one visibility with continueView, shown while the
     * preparing-remote-db value is true.
     */
    @NonNull
    private final com.fenlerix.android.icoyote.view.loading.LoadingView loadingView;
    @NonNull
    private final android.view.View continueView;
    /**
     * One callback per clickable view, each built once in the constructor with source ids 1 to 4
     * and attached during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener laterClickListener;
    @Nullable
    private final android.view.View.OnClickListener termsClickListener;
    @Nullable
    private final android.view.View.OnClickListener privacyClickListener;
    @Nullable
    private final android.view.View.OnClickListener continueClickListener;
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 15-slot array, using viewIdIndexes for the
     * guidelines; the private constructor then unpacks the slots by index.
     */
    public ActivityGalreRioCanvas1BindingImpl(@Nullable androidx.databinding.DataBindingComponent dBC, @NonNull View root) {
        this(dBC, root, mapBindings(dBC, root, 15, null, viewIdIndexes));
    }
    private ActivityGalreRioCanvas1BindingImpl(androidx.databinding.DataBindingComponent dBC, View root, Object[] data) {
        // Slot count 2 reserves observer slot 0 for the theme view model and slot 1 for the
        // preparing-remote-db LiveData, matching the indexes handled in onFieldChange.
        super(dBC, root, 2
            , (com.fenlerix.android.mobile.view.viewpager.HeightWrappingViewPager) data[3]
            , (androidx.constraintlayout.widget.Guideline) data[12]
            , (androidx.constraintlayout.widget.Guideline) data[13]
            , (androidx.constraintlayout.widget.Guideline) data[14]
            , (androidx.constraintlayout.widget.Guideline) data[11]
            , (android.view.View) data[6]
            , (com.google.android.material.tabs.TabLayout) data[4]
            , (android.widget.TextView) data[5]
            , (androidx.appcompat.widget.AppCompatTextView) data[8]
            , (androidx.appcompat.widget.AppCompatTextView) data[7]
            , (android.widget.TextView) data[2]
            , (android.widget.TextView) data[1]
            );
        // Clears the lookup tag each bound view carried, now that the view is held in a field.
        this.viewPager.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) data[0];
        this.rootLayout.setTag(null);
        this.loadingView = (com.fenlerix.android.icoyote.view.loading.LoadingView) data[10];
        this.loadingView.setTag(null);
        this.continueView = (android.view.View) data[9];
        this.continueView.setTag(null);
        this.backgroundView.setTag(null);
        this.tabLayout.setTag(null);
        this.laterButton.setTag(null);
        this.privacyButton.setTag(null);
        this.termsButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root under the library's dataBinding id, so the binding can
        // be found again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The number given to each listener comes back as sourceId in onCallbackClick, so these
        // numbers and the switch cases there must agree.
        laterClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        termsClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        privacyClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        continueClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 4);
        // Schedules the first pass with every binding marked dirty.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x100 is part of every mask tested in executeBindings, so this single bit reruns
            // every block; it replaces the earlier bits rather than adding to them.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // The slot index picks the observed object: 0 is the theme view model and 1 the
        // preparing-remote-db LiveData; a true return tells the base class to schedule a rebind.
        switch (index) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) localFieldObject, fieldId);
            case 1 :
                return onChangePreparingRemoteDb((androidx.lifecycle.LiveData<java.lang.Boolean>) localFieldObject, fieldId);
        }
        return false;
    }
    /**
     * Maps each theme property id to its own bit so only the views using that property refresh;
     * for example 970 sets 0x20, which matches only masks 0x1f1 and 0x121, so just the light text
     * colour is fetched and applied to title and subtitle.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 637) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 970) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 645) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new LiveData value arrives as field id 0 and sets 0x2, which only the 0x10e and 0x10a
     * masks contain, so only the loading visibility is recomputed.
     */
    private boolean onChangePreparingRemoteDb(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (1005 == variableId) {
            setCanvasOneViewProvider((com.fenlerix.android.mobile.ui.galrerio.GalreRioCanvasOneViewProvider) variable);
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

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel) {
        // Moves observer slot 0 to the new theme view model and drops the old one; passing null
        // leaves slot 0 unobserved.
        updateRegistration(0, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setGalreRioViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel galreRioViewModel) {
        // The view model itself is not observed; its LiveData is registered in executeBindings
        // once bit 0x8 makes that block run.
        this.galreRioViewModel = galreRioViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(971);
        super.requestRebind();
    }
    @Override
    public void setCanvasOneViewProvider(@Nullable com.fenlerix.android.mobile.ui.galrerio.GalreRioCanvasOneViewProvider canvasOneViewProvider) {
        // Bit 0x4 matches only the 0x10c mask (and the enclosing 0x10e check), so a new provider
        // rebuilds the pager adapter without touching texts or theme colours.
        this.canvasOneViewProvider = canvasOneViewProvider;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1005);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags together under the lock means a change arriving while
        // views are updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads each variable once so the whole pass works from one set of values even if a setter
        // runs meanwhile.
        GalreRioCanvasOneViewProvider canvasOneViewProvidernull = canvasOneViewProvider;
        GalreRioViewModel galreRioViewModelnull = galreRioViewModel;
        MobileThemeViewModel themeViewModelnull = themeViewModel;

        BindingViewPagerAdapter.PageTitles canvasOneViewProviderPageTitle = null;
        OnItemBind<SubscriptionCategory> canvasOneViewProviderCategoryItemBind = null;
        // With a null provider both page titles and item binding stay null, yet the adapter below
        // is still set with them.
        if ((dirtyFlags & 0x10cL) != 0 && canvasOneViewProvidernull != null) {
            canvasOneViewProviderPageTitle = canvasOneViewProvidernull.getPageTitle();
            canvasOneViewProviderCategoryItemBind = canvasOneViewProvidernull.getCategoryItemBind();
        }

        String buttonText = null;
        String title = null;
        Spanned subtitle = null;
        int titleVisibility = 0;
        int subtitleVisibility = 0;
        int loadingVisibility = 0;
        List subscriptionCategories = null;
        // 0x10e joins the full-rebind bit with the view model bit 0x8, the provider bit 0x4 and
        // the LiveData bit 0x2; the inner checks narrow this to what each change needs.
        if ((dirtyFlags & 0x10eL) != 0) {
            if ((dirtyFlags & 0x108L) != 0) {
                ParsedOnboardingMessage message = null;
                if (galreRioViewModelnull != null) {
                    message = galreRioViewModelnull.getGalreRioPageMessage();
                }
                // A missing view model or message leaves all three texts null, which hides both
                // title and subtitle below.
                if (message != null) {
                    title = message.getTitle();
                    subtitle = message.getSubtitle();
                    buttonText = message.getButtonText();
                }
                boolean hasTitle = title != null;
                boolean hasSubtitle = subtitle != null;
                dirtyFlags |= hasTitle ? 0x400L : 0x200L;
                dirtyFlags |= hasSubtitle ? 0x1000L : 0x800L;
                // A message with a title but no subtitle gives title VISIBLE and subtitle GONE, so
                // the empty subtitle takes no space.
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
                subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            }
            // Categories are also read on a provider change, because the adapter below is replaced
            // and needs the list again.
            if ((dirtyFlags & 0x10cL) != 0 && galreRioViewModelnull != null) {
                subscriptionCategories = galreRioViewModelnull.getSubscriptionCategories();
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                LiveData<Boolean> galreRioViewModelPreparingRemoteDb = null;
                if (galreRioViewModelnull != null) {
                    galreRioViewModelPreparingRemoteDb = galreRioViewModelnull.getPreparingRemoteDb();
                }
                // Re-points observer slot 1 at the view model's current LiveData, or clears it
                // when there is none, so later values reach onChangePreparingRemoteDb.
                updateLiveDataRegistration(1, galreRioViewModelPreparingRemoteDb);
                // safeUnbox turns a null Boolean into false, so no LiveData or no value yet leaves
                // the loading view GONE.
                boolean preparingRemoteDb = safeUnbox(galreRioViewModelPreparingRemoteDb != null ? galreRioViewModelPreparingRemoteDb.getValue() : null);
                dirtyFlags |= preparingRemoteDb ? 0x4000L : 0x2000L;
                loadingVisibility = preparingRemoteDb ? View.VISIBLE : View.GONE;
            }
        }

        int themeViewModelRouteDetailLoadingColor = 0;
        Drawable themeViewModelOnboardingBackgroundDrawable = null;
        int themeViewModelGalreRioTextLightColor = 0;
        int themeViewModelOnboardingSeparatorColor = 0;
        // 0x1f1 joins the theme slot bit 0x1, the full bit 0x100 and the property bits 0x10 to
        // 0x80; each inner mask adds exactly one property bit, so one property change fetches one
        // value.
        if ((dirtyFlags & 0x1f1L) != 0) {
            // With a null theme view model the colour ints stay 0 and the drawable null, and these
            // are still applied below.
            if ((dirtyFlags & 0x181L) != 0 && themeViewModelnull != null) {
                themeViewModelRouteDetailLoadingColor = themeViewModelnull.getRouteDetailLoadingColor();
            }
            if ((dirtyFlags & 0x111L) != 0 && themeViewModelnull != null) {
                themeViewModelOnboardingBackgroundDrawable = themeViewModelnull.getOnboardingBackgroundDrawable();
            }
            if ((dirtyFlags & 0x121L) != 0 && themeViewModelnull != null) {
                themeViewModelGalreRioTextLightColor = themeViewModelnull.getColor(R.color.GalreRioTextLightColor);
            }
            if ((dirtyFlags & 0x141L) != 0 && themeViewModelnull != null) {
                themeViewModelOnboardingSeparatorColor = themeViewModelnull.getOnboardingSeparatorColor();
            }
        }

        if ((dirtyFlags & 0x10cL) != 0) {
            // Runs on a provider, view model or full change, since each of these can change the
            // item binding, titles or category list.
            BindingCollectionAdapters.setAdapter(this.viewPager, BindingCollectionAdapters.toItemBinding(canvasOneViewProviderCategoryItemBind), subscriptionCategories, null, canvasOneViewProviderPageTitle);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Page-change handling and tab setup take the current view model, so they rerun
            // whenever it is replaced.
            GalreRioBindingExtensionsKt.bindPageChangeListener(this.viewPager, subscriptionCategories, galreRioViewModelnull);
            GalreRioBindingExtensionsKt.bindTabLayout(this.tabLayout, galreRioViewModelnull);
            TextViewBindingAdapter.setText(this.laterButton, buttonText);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // A null drawable, as with no theme view model, clears the root background.
            this.rootLayout.setBackground(themeViewModelOnboardingBackgroundDrawable);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            // The continue view follows the loading view's visibility, so both appear while
            // preparing is true.
            this.loadingView.setVisibility(loadingVisibility);
            this.continueView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.loadingView.setLoadingColor(themeViewModelRouteDetailLoadingColor);
        }
        // These calls depend on no variable, so they run only on a full rebind (bit 0x100).
        if ((dirtyFlags & 0x100L) != 0) {
            this.continueView.setOnClickListener(continueClickListener);
            this.laterButton.setOnClickListener(laterClickListener);
            DataBindingExtensions.setUnderlinedText(this.laterButton, this.laterButton.getResources().getString(R.string.later));
            DataBindingExtensions.setUnderlinedText(this.privacyButton, this.privacyButton.getResources().getString(R.string.account_general_conditions_privacy));
            DataBindingExtensions.setOnClickListener(this.privacyButton, privacyClickListener);
            DataBindingExtensions.setUnderlinedText(this.termsButton, this.termsButton.getResources().getString(R.string.account_general_conditions_terms));
            DataBindingExtensions.setOnClickListener(this.termsButton, termsClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // A new ColorDrawable is built from the separator colour int each time; with no theme
            // view model this is colour 0.
            this.backgroundView.setBackground(new ColorDrawable(themeViewModelOnboardingSeparatorColor));
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.subtitleText.setTextColor(themeViewModelGalreRioTextLightColor);
            this.titleText.setTextColor(themeViewModelGalreRioTextLightColor);
        }
    }

    /**
     * sourceId is the number given to each click listener in the constructor; each handled case
     * reads the current view model at click time and does nothing when it is null.
     */
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                GalreRioViewModel galreRioViewModel = this.galreRioViewModel;
                if (galreRioViewModel != null) {
                    galreRioViewModel.onLaterButtonClicked();
                }
                break;
            }
            case 3: {
                GalreRioViewModel galreRioViewModel = this.galreRioViewModel;
                if (galreRioViewModel != null) {
                    galreRioViewModel.onPrivacyButtonClicked();
                }
                break;
            }
            case 2: {
                GalreRioViewModel galreRioViewModel = this.galreRioViewModel;
                if (galreRioViewModel != null) {
                    galreRioViewModel.onTermsButtonClicked();
                }
                break;
            }
        }
    }
}
