/*
 * Binds a search bar to a search page view model, a voice recognition view model, a theme and a
 * focusable flag. The bar is an edit text with a search icon, a clear button, a separator, a voice
 * button and a loading indicator. Setters and observed property changes of the three view models
 * (registration slots 0, 1 and 2) OR bits into mDirtyFlags and request a rebind; executeBindings
 * then consumes the flags and updates only the views whose inputs changed. Typed text flows back
 * through an inverse-binding listener into setQuery, while the clear button, the voice button and
 * the editor action reach the view models through callbacks numbered 2, 3 and 1.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel;
import com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel;

import adapters.OnEditorActionAdapter;

/**
 * Implements both listener interfaces, so the two click callbacks route to onCallbackClick and the
 * editor-action callback routes to onExecute, each with its source id.
 */
public class SearchBarMobileBindingImpl extends SearchBarMobileBinding implements OnClickListener.Listener, VoidAction.Listener {

    /**
     * Installed as the text watcher's inverse listener on a full rebind. On each text change it
     * pushes the edit text's current string into the search view model, and does nothing while no
     * view model is set.
     */
    private InverseBindingListener searchEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEditText);
            SearchPageViewModel searchViewModel = mViewModel;
            boolean searchViewModelJavaLangObjectNull = false;
            searchViewModelJavaLangObjectNull = (searchViewModel) != (null);

            if (searchViewModelJavaLangObjectNull) {
                searchViewModel.setQuery(callbackArg_0);
            }
        }
    };
    /**
     * Input bits: 0x1, 0x2 and 0x4 for the three objects, 0x8 focusable, 0x10 and 0x20
     * search-model properties, 0x40 to 0x1000 seven theme properties, 0x2000 a voice-model
     * property, and 0x4000 full rebind. Higher bits exist only on the local copy in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LoadingView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback7;

    public SearchBarMobileBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Maps the seven views by index; the private constructor then hands five of them to the
        // superclass and keeps the loading view itself.
        this(component, root, mapBindings(component, root, 7, null, null));
    }

    private SearchBarMobileBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 3
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView5 = (LoadingView) bindings[5];
        this.mboundView5.setTag(null);
        this.searchEditText.setTag(null);
        this.searchIcon.setTag(null);
        this.clearView.setTag(null);
        this.separatorView.setTag(null);
        this.voiceView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 2 and 3 let onCallbackClick tell the clear button from the voice button; id 1
        // marks the editor-action callback.
        this.mCallback5 = new OnClickListener(this, 2);
        this.mCallback6 = new OnClickListener(this, 3);
        this.mCallback7 = new VoidAction(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 marks a full rebind, which also installs the listeners
            this.mDirtyFlags = 16384;
        }
        requestRebind();
    }

    /**
     * Runs for the editor-action callback and starts a search on the current view model, if there
     * is one.
     */
    @Override
    public final void onExecute(int sourceId) {
        SearchPageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.search();
        }
    }

    /**
     * Slot numbers follow the registrations in the setters: 0 is the search view model, 1 the
     * theme, 2 the voice view model.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchPageViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeVoiceViewModel((VoiceRecognitionViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids not listed here return false and change nothing.
        if (819 == variableId) {
            setViewModel((SearchPageViewModel) variable);
        }
        else if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else if (409 == variableId) {
            setFocusable((boolean) variable);
        }
        else if (1009 == variableId) {
            setVoiceViewModel((VoiceRecognitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * focusable is a plain boolean, so nothing is registered; bit 0x8 only re-runs setEditable.
     */
    @Override
    public void setFocusable(boolean focusable) {
        this.mFocusable = focusable;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(409);
        super.requestRebind();
    }
    /**
     * Registering before storing means property changes of the new view model arrive in
     * onFieldChange as slot 0, and the previous object is no longer observed.
     */
    @Override
    public void setViewModel(@Nullable SearchPageViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable MobileThemeViewModel theme) {
        updateRegistration(1, theme);
        this.mTheme = theme;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setVoiceViewModel(@Nullable VoiceRecognitionViewModel voiceViewModel) {
        updateRegistration(2, voiceViewModel);
        this.mVoiceViewModel = voiceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1009);
        super.requestRebind();
    }

    /**
     * Field 0 counts as a new view model (0x1). Id 838 sets 0x10, which only affects the query
     * text and the clear/separator visibility (mask 0x4011). Id 811 sets 0x20, which only affects
     * voice visibility (mask 0x6025).
     */
    private boolean onChangeViewModel(SearchPageViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 838) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 811) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each theme property id maps to the one bit whose mask redraws a single view property: 807
     * the search icon, 806 the text colour, 814 the hint colour, 954 the separator, 808 the clear
     * icon, 755 the loading colour, and 840 the voice icon.
     */
    private boolean onChangeTheme(MobileThemeViewModel theme, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 807) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 806) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 814) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 954) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 808) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 840) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 646 sets 0x2000, which redraws both the loading indicator's visibility and the voice
     * button's visibility.
     */
    private boolean onChangeVoiceViewModel(VoiceRecognitionViewModel voiceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 646) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any other source id does nothing, and each branch skips silently when its view model is
     * null.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        if (sourceId != 2) {
            if (sourceId == 3) {
                // voice button
                VoiceRecognitionViewModel voiceViewModel = mVoiceViewModel;
                if (voiceViewModel != null) {
                    voiceViewModel.onVoiceClick();
                }
            }
        } else {
            // clear button
            SearchPageViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // The empty string matters here: executeBindings hides the clear and separator
                // views only for an empty query, and a null query leaves them visible.
                viewModel.setQuery("");
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock lets setters called during the pass schedule
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchPageViewModel viewModel = mViewModel;
        MobileThemeViewModel theme = mTheme;
        boolean focusable = mFocusable;
        VoiceRecognitionViewModel voiceViewModel = mVoiceViewModel;
        int queryVisibility;
        boolean voiceSearchAvailable;
        java.lang.String query;

        // Mask 0x6035 joins the query mask 0x4011 and the voice mask 0x6025. Example: a query of
        // "" gives emptyQuery true and queryVisibility 8 (View.GONE), hiding the clear button and
        // separator; "abc" or a null query gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x6035L) != 0) {
            long queryFlags = dirtyFlags & 0x4011L;
            if (queryFlags != 0) {
                if (viewModel != null) {
                    query = viewModel.getQuery();
                }
                else {
                    query = null;
                }
                boolean emptyQuery;
                if (query != null) {
                    emptyQuery = query.isEmpty();
                }
                else {
                    emptyQuery = false;
                }
                if (queryFlags != 0) {
                    dirtyFlags |= emptyQuery ? 0x10000L : 0x8000L;
                }
                queryVisibility = emptyQuery ? 8 : 0;
            }
            else {
                queryVisibility = 0;
                query = null;
            }
            // Availability is read from the search view model; local bit 0x100000 marks it
            // available and gates the second recording check below.
            long voiceFlags = dirtyFlags & 0x6025L;
            if (voiceFlags != 0) {
                if (viewModel != null) {
                    voiceSearchAvailable = viewModel.isVoiceSearchAvailable();
                }
                else {
                    voiceSearchAvailable = false;
                }
                if (voiceFlags != 0) {
                    if (voiceSearchAvailable) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            else {
                voiceSearchAvailable = false;
            }
        }
        else {
            voiceSearchAvailable = false;
            queryVisibility = 0;
            query = null;
        }

        int searchBarTextColorTheme;
        Drawable searchIconTheme;
        Drawable searchBarClearTheme;
        int searchEdittextHintColorTheme;
        int loadingColorTheme;
        Drawable searchBarSeparatorTheme;
        Drawable searchVoiceTheme;
        // Each theme value is fetched only when its own bit, the theme bit 0x2 or a full rebind is
        // set; a null theme gives 0 or null.
        if ((dirtyFlags & 0x5fc2L) != 0) {
            searchBarSeparatorTheme = (dirtyFlags & 0x4202L) != 0 && theme != null ? theme.getSearchBarSeparator() : null;
            if ((dirtyFlags & 0x5002L) != 0 && theme != null) {
                searchVoiceTheme = theme.getDrawable(com.fenlerix.android.R.drawable.search_voice);
            }
            else {
                searchVoiceTheme = null;
            }
            searchBarTextColorTheme = (dirtyFlags & 0x4082L) != 0 && theme != null ? theme.getColor(com.fenlerix.android.R.color.SearchBarColor) : 0;
            searchIconTheme = (dirtyFlags & 0x4042L) != 0 && theme != null ? theme.getDrawable(com.fenlerix.android.R.drawable.search) : null;
            searchBarClearTheme = (dirtyFlags & 0x4402L) != 0 && theme != null ? theme.getDrawable(com.fenlerix.android.R.drawable.search_bar_clear) : null;
            searchEdittextHintColorTheme = (dirtyFlags & 0x4102L) != 0 && theme != null ? theme.getColor(com.fenlerix.android.R.color.SearchBarHintColor) : 0;
            loadingColorTheme = (dirtyFlags & 0x4802L) != 0 && theme != null ? theme.getLoadingColor() : 0;
        }
        else {
            loadingColorTheme = 0;
            searchVoiceTheme = null;
            searchBarTextColorTheme = 0;
            searchIconTheme = null;
            searchBarClearTheme = null;
            searchEdittextHintColorTheme = 0;
            searchBarSeparatorTheme = null;
        }

        // While recording, loadingVisibility is 0 (visible); otherwise it is 8 (gone).
        long recordingFlags = dirtyFlags & 0x6004L;
        boolean voiceViewModelRecording;
        int loadingVisibility;
        if (recordingFlags != 0) {
            if (voiceViewModel != null) {
                voiceViewModelRecording = voiceViewModel.isRecording();
            }
            else {
                voiceViewModelRecording = false;
            }
            if (recordingFlags != 0) {
                if (voiceViewModelRecording) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            loadingVisibility = voiceViewModelRecording ? 0 : 8;
        }
        else {
            loadingVisibility = 0;
            voiceViewModelRecording = false;
        }

        boolean showVoice;
        // This second read covers passes where only the search view model changed (0x1 or 0x20).
        // The recording block above is skipped then, so without this read recording would count as
        // false and the voice button would show during recording.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (voiceViewModel != null) {
                voiceViewModelRecording = voiceViewModel.isRecording();
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                if (voiceViewModelRecording) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            showVoice = !voiceViewModelRecording;
        }
        else {
            showVoice = false;
        }

        // The voice button is visible only when voice search is available and no recording is
        // running. Example: available and recording gives voiceVisibility 8 and loadingVisibility
        // 0, so the loading indicator takes the button's place. When voice search is not
        // available, the result is 8 whatever the recording state.
        long voiceVisibilityFlags = dirtyFlags & 0x6025L;
        int voiceVisibility;
        if (voiceVisibilityFlags != 0) {
            if (!voiceSearchAvailable) {
                showVoice = false;
            }
            if (voiceVisibilityFlags != 0) {
                dirtyFlags |= showVoice ? 0x400000L : 0x200000L;
            }
            voiceVisibility = showVoice ? 0 : 8;
        }
        else {
            voiceVisibility = 0;
        }

        if ((dirtyFlags & 0x6004L) != 0) {
            this.mboundView5.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            this.mboundView5.setLoadingColor(loadingColorTheme);
        }
        // The text and both visibilities share mask 0x4011, so a query change rewrites the text
        // and shows or hides both views together.
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.searchEditText, query);
            this.clearView.setVisibility(queryVisibility);
            this.separatorView.setVisibility(queryVisibility);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
            this.searchEditText.setTextColor(searchBarTextColorTheme);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            this.searchEditText.setHintTextColor(searchEdittextHintColorTheme);
        }
        // setEditable receives the flag on a full rebind or after setFocusable has run.
        if ((dirtyFlags & 0x4008L) != 0) {
            DataBindingExtensions.setEditable(this.searchEditText, focusable);
        }
        // The listeners are attached only on a full rebind. The editor-action adapter wraps
        // callback 1, and the text watcher carries the inverse listener declared above, so typing
        // updates the query.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.searchEditText.setOnEditorActionListener(new OnEditorActionAdapter(mCallback7));
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
            this.clearView.setOnClickListener(mCallback5);
            this.voiceView.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x4042L) != 0) {
            this.searchIcon.setImageDrawable(searchIconTheme);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            this.clearView.setImageDrawable(searchBarClearTheme);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            this.separatorView.setImageDrawable(searchBarSeparatorTheme);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            this.voiceView.setImageDrawable(searchVoiceTheme);
        }
        if ((dirtyFlags & 0x6025L) != 0) {
            this.voiceView.setVisibility(voiceVisibility);
        }
    }
}
