/*
 * Holds typed references to the views of a subscription menu item layout, together with two
 * bindable variables, a subscription item model and a theme model, for a subclass to bind. The
 * subclass maps the inflated layout and passes each view to the constructor. The constructor hands
 * the observed-field count to ViewDataBinding and keeps the views as public final fields. The two
 * Group fields let several views be shown or hidden together.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.SubscriptionMenuItemViewModel;

public abstract class MenuSubscriptionBinding extends ViewDataBinding {

    @Bindable
    protected SubscriptionMenuItemViewModel menuSubscriptionViewModel;
    /**
     * The theme model, also bindable, is null until a subclass assigns it.
     */
    @Bindable
    protected MobileThemeViewModel themeViewModel;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ImageView thirdImageView;
    /**
     * A public final field like the others, fixed for the life of the binding and marked non-null.
     */
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final View firstMenuSubscriptionDividerView;
    @NonNull
    public final View secondMenuSubscriptionDividerView;
    @NonNull
    public final ImageView fourthImageView;
    @NonNull
    public final View thirdMenuSubscriptionDividerView;
    @NonNull
    public final TextView firstMenuSubscriptionTextView;
    /**
     * The ConstraintLayout that contains the guidelines, barrier and groups passed to the
     * constructor.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final View fourthMenuSubscriptionDividerView;
    @NonNull
    public final View fifthMenuSubscriptionDividerView;
    @NonNull
    public final TextView secondMenuSubscriptionTextView;
    @NonNull
    public final TextView thirdMenuSubscriptionTextView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * firstGroup or secondGroup shows or hides several of these views at once.
     */
    @NonNull
    public final Group firstGroup;
    @NonNull
    public final TextView fourthMenuSubscriptionTextView;
    @NonNull
    public final TextView fifthMenuSubscriptionTextView;
    @NonNull
    public final Group secondGroup;
    @NonNull
    public final TextView sixthMenuSubscriptionTextView;
    @NonNull
    public final TextView seventhMenuSubscriptionTextView;
    @NonNull
    public final TextView eighthMenuSubscriptionTextView;

    /**
     * Arguments arrive in the order the subclass maps them. The Guideline and Barrier arguments
     * only position other views inside the ConstraintLayout and are not kept as fields.
     */
    protected MenuSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline firstGuideline
        , ImageView firstImageView
        , ImageView secondImageView
        , Guideline secondGuideline
        , ImageView thirdImageView
        , LoadingView loadingView
        , Guideline thirdGuideline
        , View firstMenuSubscriptionDividerView
        , View secondMenuSubscriptionDividerView
        , ImageView fourthImageView
        , View thirdMenuSubscriptionDividerView
        , TextView firstMenuSubscriptionTextView
        , ConstraintLayout constraintLayout
        , View fourthMenuSubscriptionDividerView
        , Barrier buttonsBarrier
        , View fifthMenuSubscriptionDividerView
        , TextView secondMenuSubscriptionTextView
        , TextView thirdMenuSubscriptionTextView
        , Group firstGroup
        , TextView fourthMenuSubscriptionTextView
        , TextView fifthMenuSubscriptionTextView
        , Group secondGroup
        , TextView sixthMenuSubscriptionTextView
        , TextView seventhMenuSubscriptionTextView
        , TextView eighthMenuSubscriptionTextView
        , Guideline fourthGuideline
    ) {
        // _localFieldCount sizes the base class's table of observed objects, which the subclass
        // fills through updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.loadingView = loadingView;
        this.firstMenuSubscriptionDividerView = firstMenuSubscriptionDividerView;
        this.secondMenuSubscriptionDividerView = secondMenuSubscriptionDividerView;
        this.fourthImageView = fourthImageView;
        this.thirdMenuSubscriptionDividerView = thirdMenuSubscriptionDividerView;
        this.firstMenuSubscriptionTextView = firstMenuSubscriptionTextView;
        this.constraintLayout = constraintLayout;
        this.fourthMenuSubscriptionDividerView = fourthMenuSubscriptionDividerView;
        this.fifthMenuSubscriptionDividerView = fifthMenuSubscriptionDividerView;
        this.secondMenuSubscriptionTextView = secondMenuSubscriptionTextView;
        this.thirdMenuSubscriptionTextView = thirdMenuSubscriptionTextView;
        this.firstGroup = firstGroup;
        this.fourthMenuSubscriptionTextView = fourthMenuSubscriptionTextView;
        this.fifthMenuSubscriptionTextView = fifthMenuSubscriptionTextView;
        this.secondGroup = secondGroup;
        this.sixthMenuSubscriptionTextView = sixthMenuSubscriptionTextView;
        this.seventhMenuSubscriptionTextView = seventhMenuSubscriptionTextView;
        this.eighthMenuSubscriptionTextView = eighthMenuSubscriptionTextView;
    }
}
