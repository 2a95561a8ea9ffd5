/*
 * Binds a search bar to a search presenter, a theme object, a voice-recognition model and a plain
 * enabled flag. Setters and observed-property callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under a lock, reads theme drawables and
 * colors, query state and listening state for the set bits, then updates icons, text, colors and
 * visibility. Clicks, the editor action and text edits come back through three id-tagged listeners
 * and an inverse-binding listener, which forward to the presenter or the voice model when those
 * are non-null.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.models.SearchPresenter;
import app.ui.editor.EditorActionBinder;
import app.ui.listeners.TextViewUtils;

/**
 * Implements both callback interfaces, so the listeners built in the constructor, each with its
 * own id, can call back into this binding.
 */
public final class SearchBarBinding extends VoiceSearchBinding implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback {

    /**
     * invalidateAll in the constructor replaces this with the full-refresh bit 0x4000. Every
     * access after that holds synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LoadingView loadingView;
    // listeners
    private final PositionExecutable editorActionListener;
    private final PositionClickListener clearClickListener;
    private final PositionClickListener voiceClickListener;

    public SearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the seven tagged views under root. Slot 0 only has its tag cleared,
        // slot 5 (the loading view) is kept here, and the other five go to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (EditText) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.loadingView = (LoadingView) bindings[5];
        this.loadingView.setTag(null);
        this.searchField.setTag(null);
        this.micIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.backIcon.setTag(null);
        this.clearIcon.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // The three listeners are created before invalidateAll so the first full-refresh pass can
        // attach them. Their ids pick the branch in onItemClick: 3 asks for voice input and 2
        // empties the query. The editor listener's id 1 is not checked in onExecute.
        this.editorActionListener = new PositionExecutable(this, 1);
        this.clearClickListener = new PositionClickListener(this, 3);
        this.voiceClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows re-binding
     * to happen on the next frame.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x4000 is part of every mask built from setter and
            // field bits, so this one bit makes the next pass rewrite every view and reattach the
            // listeners.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 is the presenter, 1 the theme and 2 the voice model.
        // fieldId 0 means the whole object changed and shares the setter's bit. Each listed
        // property gets its own bit, and any other id returns false and requests nothing.
        switch (localFieldId) {
            case 0:
                // searchBarState
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 844) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                else if (fieldId == 817) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 1:
                // styleProvider
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                else if (fieldId == 813) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                else if (fieldId == 812) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                else if (fieldId == 820) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                else if (fieldId == 972) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                else if (fieldId == 814) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                else if (fieldId == 761) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                else if (fieldId == 846) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 2:
                // voiceViewModel
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                else if (fieldId == 649) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (825 == variableId) {
            setSearchBarState((SearchPresenter) variable);
        }
        else if (956 == variableId) {
            setStyleProvider((MapThemeResources) variable);
        }
        else if (403 == variableId) {
            // Id 403 is unboxed into a primitive boolean, so the value passed must be a non-null
            // Boolean.
            setSearchEnabled((Boolean) variable);
        }
        else if (1031 == variableId) {
            setVoiceViewModel((VoiceRecognitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchEnabled(boolean SearchEnabled) {
        // There is no updateRegistration here, because a plain boolean has nothing to observe.
        // Only bit 0x8 is set, and only mask 0x4008 reads it.
        this.mSearchEnabled = SearchEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(403);
        requestRebind();
    }

    @Override
    public void setSearchBarState(@Nullable SearchPresenter SearchBarState) {
        // Registers the presenter under slot 0, so its property changes reach onFieldChange case
        // 0. The same call removes the observer from the previous presenter.
        updateRegistration(0, SearchBarState);
        this.mSearchBarState = SearchBarState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(825);
        requestRebind();
    }

    @Override
    public void setStyleProvider(@Nullable MapThemeResources StyleProvider) {
        updateRegistration(1, StyleProvider);
        this.mStyleProvider = StyleProvider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public void setVoiceViewModel(@Nullable VoiceRecognitionViewModel VoiceViewModel) {
        updateRegistration(2, VoiceViewModel);
        this.mVoiceViewModel = VoiceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1031);
        requestRebind();
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int autoCallbackParameter) {
        // localize variables for thread safety
        // voiceViewModel != null
        boolean voiceViewModelJavaLangObjectNull = false;
        // searchBarState != null
        boolean searchBarStateJavaLangObjectNull = false;
        // voiceViewModel
        VoiceRecognitionViewModel voiceViewModel = mVoiceViewModel;
        // searchBarState
        SearchPresenter searchBarState = mSearchBarState;


        // closeIcon carries voiceClickListener (id 2) and clearIcon carries clearClickListener (id
        // 3). Tapping closeIcon therefore empties the query, and tapping clearIcon starts voice
        // input. Any other id is ignored.
        switch(autoCallbackParameter) {
            case 3: {

                voiceViewModelJavaLangObjectNull = (voiceViewModel) != (null);
                if (voiceViewModelJavaLangObjectNull) {


                    voiceViewModel.onSearchVoiceRequired();
                }
                break;
            }
            case 2: {

                searchBarStateJavaLangObjectNull = (searchBarState) != (null);
                if (searchBarStateJavaLangObjectNull) {


                    // Clears the query through the same onQueryChanged call that textWatcher uses
                    // for typed edits.
                    searchBarState.onQueryChanged("");
                }
                break;
            }
        }
    }

    @Override
    public void onExecute(int autoCallbackParameter) {
        // localize variables for thread safety
        // searchBarState != null
        boolean searchBarStateJavaLangObjectNull = false;
        // searchBarState
        SearchPresenter searchBarState = mSearchBarState;


        // Copied to a local, so the null check and the call use one object. With no presenter, the
        // editor action does nothing.
        searchBarStateJavaLangObjectNull = (searchBarState) != (null);
        if (searchBarStateJavaLangObjectNull) {


            searchBarState.retrySearch();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means changes that arrive during the pass set
            // new bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SearchPresenter searchBarState = mSearchBarState;
        MapThemeResources styleProvider = mStyleProvider;
        boolean searchEnabled = mSearchEnabled;
        VoiceRecognitionViewModel voiceViewModel = mVoiceViewModel;

        java.lang.String searchBarStateQuery = null;
        boolean searchBarStateIsQueryEmpty = false;
        int searchBarStateQueryEmptyViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x6035L) != 0) {


            // With a null presenter or a null query, searchBarStateQueryEmpty stays false, so
            // closeIcon and backIcon become VISIBLE. An empty query hides them, and a non-empty
            // one shows them.
            if (((dirtyFlags & 0x4011L) != 0)) {
                if ((searchBarState) != (null)) {
                    // read searchBarState.getQuery()
                    searchBarStateQuery = searchBarState.getQuery();
                }

                // read searchBarState.getQuery().isEmpty()
                boolean searchBarStateQueryEmpty = false;
                if ((searchBarStateQuery) != (null)) {
                    searchBarStateQueryEmpty = searchBarStateQuery.isEmpty();
                }
                if (searchBarStateQueryEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                searchBarStateQueryEmptyViewGONEViewVISIBLE = searchBarStateQueryEmpty ? View.GONE : View.VISIBLE;
            }
            // isQueryEmpty is asked of the presenter separately from the query text. A true answer
            // sets derived bit 0x100000, which is the only case in which the listening state is
            // checked again for clearIcon.
            if (((dirtyFlags & 0x6025L) != 0)) {
                if ((searchBarState) != (null)) {
                    // read searchBarState.isQueryEmpty()
                    searchBarStateIsQueryEmpty = searchBarState.isQueryEmpty();
                }
                if (searchBarStateIsQueryEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }

        Drawable drawable = null;
        Drawable searchSeparatorDrawable = null;
        Drawable drawable1 = null;
        Drawable drawable2 = null;
        int color1 = 0;
        int color2 = 0;
        int routeDetailLoadingColor = 0;
        // Each theme read needs a non-null theme and its own bit. With a null theme, drawables
        // stay null and colors stay 0, so the icons are cleared and the text colors are written as
        // 0.
        if (((dirtyFlags & 0x5fc2L) != 0)) {


            if (((dirtyFlags & 0x4202L) != 0)) {
                if ((styleProvider) != (null)) {
                    // read styleProvider.getSearchSeparatorDrawable()
                    searchSeparatorDrawable = styleProvider.getSearchSeparatorDrawable();
                }
            }
            if (((dirtyFlags & 0x5002L) != 0)) {
                // The voice drawable goes to clearIcon and the plain search drawable goes to
                // micIcon, as the writes below show.
                if ((styleProvider) != (null)) {
                    // read styleProvider.getDrawable(R.drawable.search_voice)
                    drawable1 = styleProvider.getDrawable(R.drawable.search_voice);
                }
            }
            if (((dirtyFlags & 0x4082L) != 0)) {
                if ((styleProvider) != (null)) {
                    // read styleProvider.getColor(R.color.SearchBarColor)
                    color1 = styleProvider.getColor(R.color.SearchBarColor);
                }
            }
            if (((dirtyFlags & 0x4042L) != 0)) {
                if ((styleProvider) != (null)) {
                    // read styleProvider.getDrawable(R.drawable.search)
                    drawable2 = styleProvider.getDrawable(R.drawable.search);
                }
            }
            if (((dirtyFlags & 0x4402L) != 0)) {
                if ((styleProvider) != (null)) {
                    // read styleProvider.getDrawable(R.drawable.search_bar_clear)
                    drawable = styleProvider.getDrawable(R.drawable.search_bar_clear);
                }
            }
            if (((dirtyFlags & 0x4102L) != 0)) {
                if ((styleProvider) != (null)) {
                    // read styleProvider.getColor(R.color.SearchBarHintColor)
                    color2 = styleProvider.getColor(R.color.SearchBarHintColor);
                }
            }
            if (((dirtyFlags & 0x4802L) != 0)) {
                if ((styleProvider) != (null)) {
                    // read styleProvider.getRouteDetailLoadingColor()
                    routeDetailLoadingColor = styleProvider.getRouteDetailLoadingColor();
                }
            }
        }

        boolean voiceViewModelIsListening = false;
        int voiceViewModelIsListeningLoadingViewVISIBLEViewGONE = 0;
        // Listening shows the loading view; not listening, or a null voice model, hides it.
        if (((dirtyFlags & 0x6004L) != 0)) {
            if ((voiceViewModel) != (null)) {
                // read voiceViewModel.isListening()
                voiceViewModelIsListening = voiceViewModel.isListening();
            }
            if (voiceViewModelIsListening) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            voiceViewModelIsListeningLoadingViewVISIBLEViewGONE = voiceViewModelIsListening ? View.VISIBLE : View.GONE;
        }

        boolean voiceViewModelIsNotListening = false;
        // Runs only when the presenter reports an empty query (0x100000), matching the
        // short-circuit of the && below. If mask 0x6004 did not fire, listening was not read
        // above, so it is read here.
        if (((dirtyFlags & 0x100000L) != 0)) {
            if ((voiceViewModel) != (null)) {
                // read voiceViewModel.isListening()
                voiceViewModelIsListening = voiceViewModel.isListening();
            }
            if (((dirtyFlags & 0x6004L) != 0)) {
                if (voiceViewModelIsListening) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            voiceViewModelIsNotListening = !voiceViewModelIsListening;
        }

        int searchBarStateIsQueryEmptyClearIconViewVISIBLEViewGONE = 0;
        if (((dirtyFlags & 0x6025L) != 0)) {
            // read searchBarState.isQueryEmpty() && !voiceViewModel.isListening()
            boolean showVoiceIcon = searchBarStateIsQueryEmpty && voiceViewModelIsNotListening;
            if (showVoiceIcon) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }

            searchBarStateIsQueryEmptyClearIconViewVISIBLEViewGONE = showVoiceIcon ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x6004L) != 0) {
            this.loadingView.setVisibility(voiceViewModelIsListeningLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            this.loadingView.setLoadingColor(routeDetailLoadingColor);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            // Writes the query with setTextIfChanged; textWatcher carries user edits the other
            // way, into onQueryChanged.
            TextViewBinding.setTextIfChanged(this.searchField, searchBarStateQuery);
            this.closeIcon.setVisibility(searchBarStateQueryEmptyViewGONEViewVISIBLE);
            this.backIcon.setVisibility(searchBarStateQueryEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4082L) != 0) {
            this.searchField.setTextColor(color1);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            this.searchField.setHintTextColor(color2);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // The enabled flag is applied only through setSelectionMenuEnabled; it does not change
            // the click or editor wiring.
            TextViewUtils.setSelectionMenuEnabled(this.searchField, searchEnabled);
        }
        // Listeners and the text watcher are attached only on a full refresh, which the
        // constructor triggers. Ordinary updates leave them as they are. The editor action goes to
        // editorActionListener, which was built with id 1.
        if ((dirtyFlags & 0x4000L) != 0) {
            EditorActionBinder.bindEditorAction(this.searchField, editorActionListener::execute);
            TextViewBinding.setTextWatcher(this.searchField, textWatcher);
            this.closeIcon.setOnClickListener(voiceClickListener);
            this.clearIcon.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 0x4042L) != 0) {
            this.micIcon.setImageDrawable(drawable2);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            this.closeIcon.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            this.backIcon.setImageDrawable(searchSeparatorDrawable);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            this.clearIcon.setImageDrawable(drawable1);
        }
        if ((dirtyFlags & 0x6025L) != 0) {
            this.clearIcon.setVisibility(searchBarStateIsQueryEmptyClearIconViewVISIBLEViewGONE);
        }
    }
    /**
     * Instance field initializers run before the rest of the constructor body, so textWatcher
     * already exists when invalidateAll schedules the pass that attaches it.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and forwards it to the presenter; if no presenter is
            // set, the edit is dropped.
            java.lang.String callbackArg_0 = TextViewBinding.getTextString(searchField);
            SearchPresenter searchBarState = mSearchBarState;
            // searchBarState != null
            boolean searchBarStateJavaLangObjectNull = (searchBarState) != (null);



            if (searchBarStateJavaLangObjectNull) {


                searchBarState.onQueryChanged(callbackArg_0);
            }
        }
    };
}
