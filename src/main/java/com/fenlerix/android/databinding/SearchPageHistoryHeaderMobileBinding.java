/*
 * Declares the views and bindable variables shared by the history header binding: a title text
 * view, two frame views, a theme view model and a search page view model. A subclass looks the
 * views up from the layout and passes them in.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel;

public abstract class SearchPageHistoryHeaderMobileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final FrameLayout mStartFrame;
    @NonNull
    public final FrameLayout mEndFrame;
    // variables
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected SearchPageViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable slots the base binding tracks. The implementation
     * passes 3, and the three views arrive already found in the inflated layout.
     */
    protected SearchPageHistoryHeaderMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView mTitle
        , FrameLayout mStartFrame
        , FrameLayout mEndFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = mTitle;
        this.mStartFrame = mStartFrame;
        this.mEndFrame = mEndFrame;
    }

}
