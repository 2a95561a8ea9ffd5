/*
 * Drives the first-launch onboarding screen from dirty bits: setters and observed property changes
 * OR bits into mDirtyFlags and request a rebind, and executeBindings takes and clears the bits,
 * re-reads only the model values whose bits are set and writes them into the views. The theme and
 * onboarding models are registered at slots 0 and 1, so their property changes come back through
 * onFieldChange. Bit 0x2000, set by invalidateAll, means a full bind and also wires the swipe,
 * pager-touch and click listeners once. Those listeners call onExecute and onCallbackClick, which
 * act on the onboarding model.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.android.R;

public class ActivityFirstLaunchBindingImpl extends ActivityFirstLaunchBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener, com.fenlerix.android.generated.callback.VoidAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;
    static {
        includedLayouts = null;
        sparseViewIds = new android.util.SparseIntArray();
        // These two views have no binding of their own but still get fixed slots 8 and 9 in the
        // bindings array, matching the casts in the private constructor.
        sparseViewIds.put(R.id.animLayout, 8);
        sparseViewIds.put(R.id.topMargin, 9);
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final View swipeView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The callbacks carry source ids that onCallbackClick and onExecute switch on: mCallback2 is
     * id 1 on the skip button, mCallback1 is id 2 on the next button, and mCallback3 is id 3 on
     * the swipe view.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityFirstLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-element array, one slot per view (indices 0 to 9), which the
        // private constructor then casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sparseViewIds));
    }
    private ActivityFirstLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, matching updateRegistration slots 0 (theme model)
        // and 1 (onboarding model).
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fenlerix.android.lottie.view.LottieSequenceAnimationView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.rd.PageIndicatorView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Space) bindings[9]
            );
        // The tags were only needed for mapBindings to find the views; once the views are held in
        // fields they are reset to null.
        this.rootLayout.setTag(null);
        this.animationView.setTag(null);
        this.backgroundView.setTag(null);
        this.swipeView = (android.view.View) bindings[7];
        this.swipeView.setTag(null);
        this.pager.setTag(null);
        this.pageIndicator.setTag(null);
        this.skipButton.setTag(null);
        this.nextButton.setTag(null);
        // setRootTag ties this binding to its root view so the binding can be fetched back from
        // that view later.
        setRootTag(root);
        // listeners
        this.mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        this.mCallback3 = new com.fenlerix.android.generated.callback.VoidAction(this, 3);
        this.mCallback1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        // This must follow creation of the callbacks, because the full bind it schedules attaches
        // mCallback1, mCallback2 and mCallback3 to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings contains
                // 0x2000, so this one bit re-applies every binding and runs the one-time listener
                // setup.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known binding-variable id is routed to its typed setter; an unknown id returns
        // false and the value is ignored, while a value of the wrong type fails the cast.
        if (131 == variableId) {
            setOnboardingViewProvider((com.fenlerix.android.mobile.onboarding.OnboardingViewProvider) variable);
        }
        else if (820 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (1064 == variableId) {
            setOnBoardingViewModel((com.fenlerix.android.mobile.onboarding.OnBoardingViewModel) variable);
        }
        else if (1096 == variableId) {
            setAnimationDescriptors((com.fenlerix.android.animator.model.AnimationDescriptorList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnboardingViewProvider(@Nullable com.fenlerix.android.mobile.onboarding.OnboardingViewProvider OnboardingViewProvider) {
        // The provider is not registered for observation, so later changes inside it are not seen;
        // bit 0x4 only re-runs the pager adapter binding (mask 0x2806).
        this.onboardingViewProvider = OnboardingViewProvider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // updateRegistration moves the change listener from the previous theme model to this one;
        // bit 0x1 is in all five theme masks, so a new model recolours every themed view.
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(820);
        super.requestRebind();
    }
    @Override
    public void setOnBoardingViewModel(@Nullable com.fenlerix.android.mobile.onboarding.OnBoardingViewModel OnBoardingViewModel) {
        // Slot 1 is observed the same way; bit 0x2 is in masks 0x2202, 0x2402, 0x2806 and 0x3002,
        // so a new model refreshes the animation, pager position, adapter and button state.
        updateRegistration(1, OnBoardingViewModel);
        this.onBoardingViewModel = OnBoardingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1064);
        super.requestRebind();
    }
    @Override
    public void setAnimationDescriptors(@Nullable com.fenlerix.android.animator.model.AnimationDescriptorList AnimationDescriptors) {
        // Not observed; bit 0x8 only feeds the setAnimations call.
        this.animationDescriptors = AnimationDescriptors;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1096);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true makes the base
        // class schedule a rebind, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeOnBoardingViewModel((com.fenlerix.android.mobile.onboarding.OnBoardingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and is treated like a new model; other ids set
        // one bit each. Example: fieldId 922 sets 0x10, which passes only the 0x2011 checks, so
        // just backgroundView is recoloured. No id here maps to the root background drawable, so
        // that drawable refreshes only on bit 0x1 or 0x2000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 922) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1079) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 681) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 988) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 625) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnBoardingViewModel(com.fenlerix.android.mobile.onboarding.OnBoardingViewModel OnBoardingViewModel, int fieldId) {
        // Example: fieldId 1021 sets 0x1000, which passes only mask 0x3002, so lastPage is re-read
        // and only the skip visibility and next-button text change; fieldId 790 sets 0x800 and
        // rebuilds the pager adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 698) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 790) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1021) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, 0 or false) when its source model is null, and that
        // default is still written to the view.
        android.graphics.drawable.Drawable androidXDatabindingViewDataBindingSafeUnboxThemeViewModelBackgroundColorDrawable = null;
        int androidXDatabindingViewDataBindingSafeUnboxThemeViewModelItemBackgroundColor = 0;
        com.fenlerix.android.animator.model.AnimationDescriptorList animationDescriptors = this.animationDescriptors;
        java.lang.String onBoardingViewModelCurrentPageName = null;
        java.util.List onBoardingViewModelPages = null;
        com.fenlerix.android.mobile.onboarding.OnboardingPage onBoardingViewModelCurrentPage = null;
        android.content.res.ColorStateList themeViewModelDescriptionTextColor = null;
        int androidXDatabindingViewDataBindingSafeUnboxOnBoardingViewModelSelectedIndex = 0;
        me.tatarka.bindingcollectionadapter2.OnItemBind onboardingViewProviderItemBinding = null;
        com.fenlerix.android.mobile.onboarding.OnboardingViewProvider onboardingViewProvider = this.onboardingViewProvider;
        android.content.res.ColorStateList themeViewModelNextButtonTextColor = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = this.themeViewModel;
        int themeViewModelPageIndicatorSecondaryDotColor = 0;
        int onBoardingViewModelLastPageViewVISIBLEViewGONE = 0;
        boolean onBoardingViewModelIsLastPage = false;
        int themeViewModelPageIndicatorPrimaryDotColor = 0;
        com.fenlerix.android.mobile.onboarding.OnBoardingViewModel onBoardingViewModel = this.onBoardingViewModel;
        java.lang.String onBooleanTrueXmlR0StringOnboardingNextXmlR0StringOnboardingStartLocals0 = null;

        // The item binding is read under the same mask as the pages list (0x2806), so setAdapter
        // always gets both together, whichever of them changed.
        if ((dirtyFlags & 0x2806L) != 0) {



                if (onboardingViewProvider != null) {
                    // read OnboardingViewProvider.itemBinding
                    onboardingViewProviderItemBinding = onboardingViewProvider.itemBinding;
                }
        }
        // 0x21f1 is the union of the five theme masks below, which lets the whole group be skipped
        // when no theme bit is set.
        if ((dirtyFlags & 0x21f1L) != 0) {


                if ((dirtyFlags & 0x2021L) != 0) {
                        if (themeViewModel != null) {
                            // read themeViewModel.descriptionTextColor
                            themeViewModelDescriptionTextColor = themeViewModel.getDescriptionTextColor();
                        }
                }

                // Both dot colours are read and written together, so a change to either bit 0x40
                // or 0x80 resets both indicator colours.
                if ((dirtyFlags & 0x20c1L) != 0) {
                        if (themeViewModel != null) {
                            // read themeViewModel.pageIndicatorPrimaryDotColor
                            themeViewModelPageIndicatorPrimaryDotColor = themeViewModel.getPageIndicatorPrimaryDotColor();
                            // read themeViewModel.pageIndicatorSecondaryDotColor
                            themeViewModelPageIndicatorSecondaryDotColor = themeViewModel.getPageIndicatorSecondaryDotColor();
                        }
                }



                if ((dirtyFlags & 0x2101L) != 0) {
                        if (themeViewModel != null) {
                            // read themeViewModel.nextButtonTextColor
                            themeViewModelNextButtonTextColor = themeViewModel.getNextButtonTextColor();
                        }
                }
                // No property bit belongs to the root background drawable; it is re-read only for
                // a new or wholly changed theme model, or on a full bind.
                if ((dirtyFlags & 0x2001L) != 0) {
                        if (themeViewModel != null) {
                            // read themeViewModel.backgroundColorDrawable
                            androidXDatabindingViewDataBindingSafeUnboxThemeViewModelBackgroundColorDrawable = themeViewModel.getBackgroundColorDrawable();
                        }
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                        if (themeViewModel != null) {
                            // read themeViewModel.itemBackgroundColor
                            androidXDatabindingViewDataBindingSafeUnboxThemeViewModelItemBackgroundColor = themeViewModel.getItemBackgroundColor();
                        }
                }
        }
        // 0x3e06 is the union of the four onboarding masks below; it includes 0x4 because the
        // adapter mask also depends on the provider.
        if ((dirtyFlags & 0x3e06L) != 0) {


                if ((dirtyFlags & 0x2202L) != 0) {

                        if (onBoardingViewModel != null) {
                            // read onBoardingViewModel.currentPage
                            onBoardingViewModelCurrentPage = onBoardingViewModel.getCurrentPage();
                        }


                        // The name stays null when either the model or its current page is null,
                        // and setCurrentAnimation then receives null.
                        if (onBoardingViewModelCurrentPage != null) {
                            // read onBoardingViewModel.currentPage.name
                            onBoardingViewModelCurrentPageName = onBoardingViewModelCurrentPage.getName();
                        }
                }

                if ((dirtyFlags & 0x2806L) != 0) {
                        if (onBoardingViewModel != null) {
                            // read onBoardingViewModel.pages
                            onBoardingViewModelPages = onBoardingViewModel.getPages();
                        }
                }

                if ((dirtyFlags & 0x2402L) != 0) {
                        if (onBoardingViewModel != null) {
                            // read onBoardingViewModel.selectedIndex
                            androidXDatabindingViewDataBindingSafeUnboxOnBoardingViewModelSelectedIndex = onBoardingViewModel.getSelectedIndex();
                        }
                }

                // A single lastPage read drives two views. Example: on the last page the next
                // button shows onboarding_start and skip is GONE; otherwise it shows
                // onboarding_next and skip is VISIBLE.
                if ((dirtyFlags & 0x3002L) != 0) {


                        if (onBoardingViewModel != null) {
                            // read onBoardingViewModel.lastPage
                            onBoardingViewModelIsLastPage = onBoardingViewModel.isLastPage();
                        }
                        if((dirtyFlags & 0x3002L) != 0) {
                            if(onBoardingViewModelIsLastPage) {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                        // read onBoardingViewModel.lastPage ? @string/onboarding_start : @string/onboarding_next
                        onBooleanTrueXmlR0StringOnboardingNextXmlR0StringOnboardingStartLocals0 = onBoardingViewModelIsLastPage ? nextButton.getResources().getString(R.string.onboarding_start) : nextButton.getResources().getString(R.string.onboarding_next);
                        // read onBoardingViewModel.lastPage ? View.GONE : View.VISIBLE
                        onBoardingViewModelLastPageViewVISIBLEViewGONE = onBoardingViewModelIsLastPage ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // Each write below repeats its read mask, so a view is touched only when one of its inputs
        // changed.
        if ((dirtyFlags & 0x2001L) != 0) {

            this.rootLayout.setBackground(androidXDatabindingViewDataBindingSafeUnboxThemeViewModelBackgroundColorDrawable);
        }
        if ((dirtyFlags & 0x2008L) != 0) {


                this.animationView.setAnimations(animationDescriptors);
        }
        // This block runs only when 0x2000 is set, that is after invalidateAll, not on setters or
        // property changes. The listeners installed here read this.onBoardingViewModel when they
        // fire, so swapping the model needs no rewiring.
        if ((dirtyFlags & 0x2000L) != 0) {


                this.animationView.setForcePlay(true);
                // listener

                eu.rennorex.android.gesture.SwipeGestureDataBindingExtensions.setOnSwipe(this.swipeView, this.mCallback3);

                com.fenlerix.android.mobile.bindingextensions.MobileOnboardingBindingExtensions.configurePager(this.pager, true);
                // listener

                this.pager.setOnTouchListener(com.fenlerix.android.mobile.bindingextensions.PagerTouchListener.INSTANCE);

                // listener

                com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClickListener(this.skipButton, this.mCallback2);

                // listener

                com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClickListener(this.nextButton, this.mCallback1);
        }


        // The current page's name chooses which of the descriptors passed to setAnimations is
        // shown.
        if ((dirtyFlags & 0x2202L) != 0) {

            this.animationView.setCurrentAnimation(onBoardingViewModelCurrentPageName);
        }
        if ((dirtyFlags & 0x2011L) != 0) {

            // A new ColorDrawable is built each time the item background colour changes.
            this.backgroundView.setBackground(new android.graphics.drawable.ColorDrawable(androidXDatabindingViewDataBindingSafeUnboxThemeViewModelItemBackgroundColor));
        }
        // The pager follows the model's selectedIndex, which is how a next-button click moves it,
        // since that click changes selectedIndex rather than the pager.
        if ((dirtyFlags & 0x2402L) != 0) {

            this.pager.setCurrentItem(androidXDatabindingViewDataBindingSafeUnboxOnBoardingViewModelSelectedIndex);
        }
        if ((dirtyFlags & 0x2806L) != 0) {

            // The adapter is rebuilt from the provider's item binding and the model's pages
            // whenever the provider, the model or the pages bit changes.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.pager, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(onboardingViewProviderItemBinding), onBoardingViewModelPages, null, null);
        }
        if ((dirtyFlags & 0x20c1L) != 0) {

            this.pageIndicator.setSelectedColor(themeViewModelPageIndicatorPrimaryDotColor);
            this.pageIndicator.setUnselectedColor(themeViewModelPageIndicatorSecondaryDotColor);
        }
        if ((dirtyFlags & 0x2021L) != 0) {

            this.skipButton.setTextColor(themeViewModelDescriptionTextColor);
        }
        // Skip visibility and next-button text share mask 0x3002 because both derive from the same
        // lastPage value.
        if ((dirtyFlags & 0x3002L) != 0) {

            this.skipButton.setVisibility(onBoardingViewModelLastPageViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, onBooleanTrueXmlR0StringOnboardingNextXmlR0StringOnboardingStartLocals0);
        }
        if ((dirtyFlags & 0x2101L) != 0) {

            this.nextButton.setTextColor(themeViewModelNextButtonTextColor);
        }
    }
    // callback impls
    @Override
    public final void onExecute(int sourceId) {
        // localize variables for thread safety
        // onBoardingViewModel
        com.fenlerix.android.mobile.onboarding.OnBoardingViewModel onBoardingViewModel = this.onBoardingViewModel;
        // onBoardingViewModel != null
        boolean onBoardingViewModelJavaLangObjectNull = false;



        // A swipe (source id 3, the only VoidAction here) calls next() when a model is bound; with
        // no model the swipe does nothing.
        onBoardingViewModelJavaLangObjectNull = (onBoardingViewModel) != (null);
        if (onBoardingViewModelJavaLangObjectNull) {
            onBoardingViewModel.next();
        }
    }
    @Override
    public final void onCallbackClick(int sourceId, android.view.View viewParam) {
            // Source id 2 is the next button and id 1 the skip button; any other id does nothing.
            switch(sourceId) {
                case 2: {
                    // onBoardingViewModel
                    com.fenlerix.android.mobile.onboarding.OnBoardingViewModel onBoardingViewModel = this.onBoardingViewModel;
                    // onBoardingViewModel != null
                    boolean onBoardingViewModelJavaLangObjectNull = false;



                    onBoardingViewModelJavaLangObjectNull = (onBoardingViewModel) != (null);
                    if (onBoardingViewModelJavaLangObjectNull) {




                        // On the last page the click calls finish(); otherwise it adds 1 to
                        // selectedIndex, for example 1 becomes 2. The pager moves only if the
                        // model reports the change through the property that sets bit 0x400.
                        if (onBoardingViewModel.isLastPage()) {

                            onBoardingViewModel.finish();
                        } else {

                            onBoardingViewModel.setSelectedIndex((onBoardingViewModel.getSelectedIndex() + 1));
                        }
                    }
                    break;
                }
                case 1: {
                    // onBoardingViewModel
                    com.fenlerix.android.mobile.onboarding.OnBoardingViewModel onBoardingViewModel = this.onBoardingViewModel;
                    // onBoardingViewModel != null
                    boolean onBoardingViewModelJavaLangObjectNull = false;



                    onBoardingViewModelJavaLangObjectNull = (onBoardingViewModel) != (null);
                    if (onBoardingViewModelJavaLangObjectNull) {

                        // The skip button calls requestNextPage, unlike the next button, which
                        // changes the index directly, and the swipe, which calls next().
                        onBoardingViewModel.requestNextPage();
                    }
                    break;
                }
            }
    }

}
