/*
 * Binds a search bar's views (an edit text, four image views and a loading view) to three
 * observable view models and an editable flag, and sends user actions back to them. Setters and
 * property-change notices set bits in the mDirtyFlags mask and request a rebind. executeBindings
 * then takes and clears the mask, rereads only the values whose bits are set, and pushes them onto
 * the views. Typed text flows back through an inverse listener into setQuery. Clicks and the
 * editor action pass through numbered callbacks that clear the query, start voice recognition or
 * run a search.
 */
package com.fenlerix.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

import bindingadapters.OnEditorActionAdapter;

/**
 * Acts as its own callback target: the click and action wrappers built in the constructor carry an
 * id and call back into onCallbackClick or onExecute with it.
 */
public class SearchBarMobileBindingLandImpl extends SearchBarMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener, com.fenlerix.android.generated.callback.VoidAction.Listener {

    // views
    @NonNull
    private final com.fenlerix.android.icoyote.view.loading.LoadingView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Wrapped in an OnEditorActionAdapter during a full rebind, so the keyboard's editor action
     * reaches onExecute and then search().
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback11;
    /**
     * Click listener with id 3, attached to the voice button during a full rebind, and routed to
     * startVoiceRecognition.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse half of the two-way text binding: runs on each text change and copies the edit
        // text's current string into the search model's query.
        @Override
        public void onChange() {
            // Inverse of searchPageViewModel.query
            // textString
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEditText);
            // searchPageViewModel
            com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel searchPageViewModel = mSearchPageViewModel;

            // With no search model bound, typed text is simply not written back anywhere.
            if (searchPageViewModel != null) {
                searchPageViewModel.setQuery(textString);
            }
        }
    };

    /**
     * Maps the seven tagged views under root, indexed 0 to 6, and hands the resulting array to the
     * private constructor.
     */
    public SearchBarMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    /**
     * The 3 passed up is the number of observable registrations, one for each local field id 0, 1
     * and 2 used by the setters.
     */
    private SearchBarMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The loading view is held only here and is driven by voice searching state and the
        // theme's loading color.
        this.mboundView5 = (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[5];
        this.mboundView5.setTag(null);
        this.searchEditText.setTag(null);
        this.searchIcon.setTag(null);
        this.clearButton.setTag(null);
        this.searchSeparator.setTag(null);
        this.voiceButton.setTag(null);
        // Tagging the root with this binding lets it be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback9 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        // Callback ids must match the cases in onCallbackClick: 2 clears the query and 3 starts
        // voice recognition.
        mCallback10 = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        // Id 1 is never tested, because onExecute handles the single action the same way whatever
        // id it gets.
        mCallback11 = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        // Runs last so the first pass binds every view and attaches the listeners built just
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x4000, so this one bit already forces a full rebind.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls made before
        // the pass share one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do, including the initial all-ones
        // value before invalidateAll runs.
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
        // Each id here is the same one the matching setter sends through notifyPropertyChanged; an
        // unknown id returns false and changes nothing.
        if (819 == variableId) {
            setSearchPageViewModel((com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (409 == variableId) {
            // The Boolean is unboxed for setEditable, so passing null for this id throws a
            // NullPointerException.
            setEditable((java.lang.Boolean) variable);
        }
        else if (1009 == variableId) {
            setVoiceViewModel((com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchPageViewModel(@Nullable com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel SearchPageViewModel) {
        // Moves the observer at local field id 0 to the new model, so later property changes on it
        // arrive in onFieldChange with id 0. Bit 0x1 appears in every mask that reads this model.
        updateRegistration(0, SearchPageViewModel);
        this.mSearchPageViewModel = SearchPageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Bit 0x2 appears in every theme mask, so replacing the theme model rereads all seven
        // theme values.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(409);
        super.requestRebind();
    }
    @Override
    public void setVoiceViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel VoiceViewModel) {
        // Bit 0x4 feeds both the loading view mask 0x6004 and the voice button mask 0x6025.
        updateRegistration(2, VoiceViewModel);
        this.mVoiceViewModel = VoiceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1009);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the registration index from the setters. A true result reports that
        // the change dirtied the binding, and an unknown index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchPageViewModel((com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeVoiceViewModel((com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchPageViewModel(com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel SearchPageViewModel, int fieldId) {
        // Field id 0, which data binding uses for a change to all properties, marks the same bit
        // as replacing the model. Id 838 marks 0x10, which reloads the query text, and id 811
        // marks 0x20, which recomputes the voice button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 838) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 811) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Each theme field id marks one bit so only its own view update runs. For example, id 755
        // sets 0x800, and only the 0x4802 branches run, rereading and applying the loading color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 807) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 806) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 814) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 954) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 808) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 840) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoiceViewModel(com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel VoiceViewModel, int fieldId) {
        // Id 646 sets 0x2000, which is part of both 0x6004 (loading view) and 0x6025 (voice
        // button), so a change in searching state updates both.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 646) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchPageViewModelQuery = null;
        boolean searchPageViewModelQueryIsEmpty = false;
        int clearButtonVisibility = 0;
        android.graphics.drawable.Drawable themeViewModelVoiceIconTheme = null;
        boolean searchPageViewModelIsQueryEmpty = false;
        android.graphics.drawable.Drawable themeViewModelSearchSeparatorIconTheme = null;
        int themeViewModelSearchHintTextColorTheme = 0;
        android.graphics.drawable.Drawable themeViewModelSearchIconTheme = null;
        android.graphics.drawable.Drawable themeViewModelResetIconTheme = null;
        // Fields are copied into locals so a setter running on another thread cannot swap a model
        // halfway through the pass.
        com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel searchPageViewModel = mSearchPageViewModel;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        boolean editable = mEditable;
        boolean voiceViewModelSearching = false;
        boolean voiceViewModelNotSearching = false;
        int loadingViewVisible = 0;
        com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel voiceViewModel = mVoiceViewModel;
        int themeViewModelSearchTextColorTheme = 0;
        boolean voiceButtonVisible = false;
        int voiceButtonVisibility = 0;
        int themeViewModelLoadingColorTheme = 0;

        // 0x6035 is the union of the two search-model masks below, 0x4011 for the query text and
        // 0x6025 for the query-empty flag.
        if ((dirtyFlags & 0x6035L) != 0) {


            // 0x4011 is full rebind, the query field's bit or a model swap. A null model or null
            // query leaves the isEmpty flag false, so the clear button and separator are shown.
            if ((dirtyFlags & 0x4011L) != 0) {

                if (searchPageViewModel != null) {
                    // read searchPageViewModel.query
                    searchPageViewModelQuery = searchPageViewModel.getQuery();
                }
                if (searchPageViewModelQuery != null) {
                    // read searchPageViewModel.query.isEmpty()
                    searchPageViewModelQueryIsEmpty = searchPageViewModelQuery.isEmpty();
                }
                if((dirtyFlags & 0x4011L) != 0) {
                    if(searchPageViewModelQueryIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read searchPageViewModel.query.isEmpty() ? View.GONE : View.VISIBLE
                clearButtonVisibility = searchPageViewModelQueryIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // The voice button depends on both the query-empty flag and voice searching, so its
            // mask 0x6025 also holds the voice bits 0x2000 and 0x4.
            if ((dirtyFlags & 0x6025L) != 0) {

                // isQueryEmpty is read from the model itself, separately from the isEmpty test on
                // the query string above.
                if (searchPageViewModel != null) {
                    // read searchPageViewModel.queryEmpty
                    searchPageViewModelIsQueryEmpty = searchPageViewModel.isQueryEmpty();
                }


                // Bit 0x100000 exists only in this local copy and tells the later block that the
                // query is empty, so the searching state must be read for the voice button.
                if ((dirtyFlags & 0x6025L) != 0) {
                    if(searchPageViewModelIsQueryEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        }
        // 0x5fc2 is full rebind, the theme model bit 0x2 and the seven single-value theme bits
        // 0x40 through 0x1000.
        if ((dirtyFlags & 0x5fc2L) != 0) {


            if ((dirtyFlags & 0x4202L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.searchSeparatorIcon
                    themeViewModelSearchSeparatorIconTheme = themeViewModel.getSearchSeparatorDrawable();
                }
            }
            if ((dirtyFlags & 0x5002L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.voiceIcon
                    themeViewModelVoiceIconTheme = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.search_voice);
                }
            }
            if ((dirtyFlags & 0x4082L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.searchTextColor
                    themeViewModelSearchTextColorTheme = themeViewModel.getColor(com.fenlerix.android.R.color.SearchBarColor);
                }
            }
            if ((dirtyFlags & 0x4042L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.searchIcon
                    themeViewModelSearchIconTheme = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.search);
                }
            }
            if ((dirtyFlags & 0x4402L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.resetIcon
                    themeViewModelResetIconTheme = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.search_bar_clear);
                }
            }
            if ((dirtyFlags & 0x4102L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.searchHintTextColor
                    themeViewModelSearchHintTextColorTheme = themeViewModel.getColor(com.fenlerix.android.R.color.SearchBarHintColor);
                }
            }
            if ((dirtyFlags & 0x4802L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.loadingColor
                    themeViewModelLoadingColorTheme = themeViewModel.getRouteDetailLoadingColor();
                }
            }
        }
        // 0x6004 is full rebind, the searching field or a voice model swap. With no voice model,
        // searching stays false and the loading view is GONE.
        if ((dirtyFlags & 0x6004L) != 0) {

            if (voiceViewModel != null) {
                // read voiceViewModel.searching
                voiceViewModelSearching = voiceViewModel.isSearching();
            }


            if ((dirtyFlags & 0x6004L) != 0) {
                if(voiceViewModelSearching) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // read voiceViewModel.searching ? View.VISIBLE : View.GONE
            loadingViewVisible = voiceViewModelSearching ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // only needed when the query is empty
        if ((dirtyFlags & 0x100000L) != 0) {

            // Searching is read again here because this branch can run without the 0x6004 block
            // above, when only the search model changed.
            if (voiceViewModel != null) {
                // read voiceViewModel.searching
                voiceViewModelSearching = voiceViewModel.isSearching();
            }
            // Only the local copy of the mask is marked here; these branch bits never reach
            // mDirtyFlags.
            if ((dirtyFlags & 0x6004L) != 0) {
                if(voiceViewModelSearching) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

            // read !voiceViewModel.searching
            voiceViewModelNotSearching = !voiceViewModelSearching;
        }
        // The voice button shows only when the query is empty and voice is not searching. Empty
        // and idle gives VISIBLE, empty and searching gives GONE, and a non-empty query gives GONE
        // whatever the voice state.
        if ((dirtyFlags & 0x6025L) != 0) {
            // read searchPageViewModel.queryEmpty ? !voiceViewModel.searching : false
            voiceButtonVisible = searchPageViewModelIsQueryEmpty ? voiceViewModelNotSearching : false;
            if((dirtyFlags & 0x6025L) != 0) {
                if(voiceButtonVisible) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

            // read (searchPageViewModel.queryEmpty ? !voiceViewModel.searching : false) ? View.VISIBLE : View.GONE
            voiceButtonVisibility = voiceButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // The loading view shows exactly while voice recognition is searching.
            this.mboundView5.setVisibility(loadingViewVisible);
        }
        if ((dirtyFlags & 0x4802L) != 0) {

            this.mboundView5.setLoadingColor(themeViewModelLoadingColorTheme);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            // Pushes the model's query into the edit text; user edits travel back the other way
            // through textAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, searchPageViewModelQuery);
            this.clearButton.setVisibility(clearButtonVisibility);
            // The separator shares the clear button's visibility, so both hide together when the
            // query is empty.
            this.searchSeparator.setVisibility(clearButtonVisibility);
        }
        if ((dirtyFlags & 0x4082L) != 0) {

            this.searchEditText.setTextColor(themeViewModelSearchTextColorTheme);
        }
        if ((dirtyFlags & 0x4102L) != 0) {

            this.searchEditText.setHintTextColor(themeViewModelSearchHintTextColorTheme);
        }
        if ((dirtyFlags & 0x4008L) != 0) {

            com.fenlerix.android.bindingextensions.DataBindingExtensions.setEditable(this.searchEditText, editable);
        }
        // Only a full rebind has this bit, so listeners are attached once after construction or
        // after invalidateAll, not on every property change.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.searchEditText.setOnEditorActionListener(new OnEditorActionAdapter(mCallback11));
            // Only the after-change hook is supplied, as the inverse listener; the before, on and
            // after text callbacks are all null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
            this.clearButton.setOnClickListener(mCallback9);
            this.voiceButton.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x4042L) != 0) {

            this.searchIcon.setImageDrawable(themeViewModelSearchIconTheme);
        }
        if ((dirtyFlags & 0x4402L) != 0) {

            this.clearButton.setImageDrawable(themeViewModelResetIconTheme);
        }
        if ((dirtyFlags & 0x4202L) != 0) {

            this.searchSeparator.setImageDrawable(themeViewModelSearchSeparatorIconTheme);
        }
        // 0x5002 is full rebind, bit 0x1000 or a theme model swap.
        if ((dirtyFlags & 0x5002L) != 0) {

            this.voiceButton.setImageDrawable(themeViewModelVoiceIconTheme);
        }
        // Uses the visibility computed under the same 0x6025 mask, so it is never applied with a
        // stale default.
        if ((dirtyFlags & 0x6025L) != 0) {

            this.voiceButton.setVisibility(voiceButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int callbackArg_0, android.view.View callbackArg_1) {

        // Dispatches on the id given to each listener in the constructor; the clicked view is not
        // used.
        switch(callbackArg_0) {
            case 2: {
                // localize variables for thread safety
                // searchPageViewModel != null
                boolean searchPageViewModelJavaLangObjectNull = false;
                // searchPageViewModel
                com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel searchPageViewModel = mSearchPageViewModel;



                // Reads the model from a local copy, so a model cleared at the same time cannot
                // cause a null call after the check.
                searchPageViewModelJavaLangObjectNull = (searchPageViewModel) != (null);
                if (searchPageViewModelJavaLangObjectNull) {



                    // Clearing the query through the model, rather than the view, lets the next
                    // rebind update the text, hide the clear button and separator, and recompute
                    // the voice button.
                    searchPageViewModel.setQuery("");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // voiceViewModel
                com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel voiceViewModel = mVoiceViewModel;
                // voiceViewModel != null
                boolean voiceViewModelJavaLangObjectNull = false;



                voiceViewModelJavaLangObjectNull = (voiceViewModel) != (null);
                if (voiceViewModelJavaLangObjectNull) {




                    // Nothing happens if no voice model is bound.
                    voiceViewModel.startVoiceRecognition();
                }
                break;
            }
        }
    }
    /**
     * Reached from the edit text's editor action. The id is ignored, and with no search model
     * bound the action does nothing.
     */
    @Override
    public final void onExecute(int callbackArg_0) {
        // localize variables for thread safety
        // searchPageViewModel
        com.fenlerix.coyote.maps.viewmodel.search.SearchPageViewModel searchPageViewModel = mSearchPageViewModel;
        // searchPageViewModel != null
        boolean searchPageViewModelJavaLangObjectNull = false;



        searchPageViewModelJavaLangObjectNull = (searchPageViewModel) != (null);
        if (searchPageViewModelJavaLangObjectNull) {


            searchPageViewModel.search();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
