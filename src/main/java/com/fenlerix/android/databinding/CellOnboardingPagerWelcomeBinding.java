/*
 * Holds the views and bindable variables of a welcome onboarding page: a constraint layout and
 * three text views, plus a theme model and a page model. Subclasses fill the final view fields
 * once through the constructor and do the actual binding. The two protected fields hold whatever
 * was last passed to their setters.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.onboarding.WelcomePage;

public abstract class CellOnboardingPagerWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    @Bindable
    protected MobileThemeViewModel theme;

    @Bindable
    protected WelcomePage page;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The layout is passed apart from _root. The other arguments go into the matching final
     * fields, and _localFieldCount tells ViewDataBinding how many observable slots to track.
     */
    protected CellOnboardingPagerWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ConstraintLayout rootLayout
        , TextView firstText
        , TextView secondText
        , TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
