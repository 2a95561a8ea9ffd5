/*
 * Drives a search bar layout from a SearchPresenter, a MapThemeResources style model, a
 * VoiceRecognitionViewModel and a searchEnabled flag. The three models are observed through
 * registration slots 0, 1 and 2, so their field changes arrive in onFieldChange and become dirty
 * bits, as the setters do when a whole object is replaced. executeBindings turns these bits into
 * text, colors, drawables, visibility and listeners, and touches only the views whose mask
 * matches. Input flows the other way too: typing reaches the presenter through textWatcher, the
 * editor action retries the search, and two icons clear the query or start voice search.
 */
package app.databinding;

import app.bindingadapters.TextViewBinding;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.models.SearchPresenter;
import app.ui.editor.EditorActionBinder;
import app.binding.BindingTags;
import app.ui.listeners.TextViewUtils;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

public final class VoiceSearchBinding2 extends VoiceSearchBinding implements PositionClickListener.ClickCallback, PositionExecutable.ExecuteCallback {

    /**
     * LoadingView shown while voice recognition is listening; its color comes from the style
     * model.
     */
    @NonNull
    private final LoadingView mboundView5;
    /**
     * Listener with id 3, set on clearIcon; onItemClick turns that id into starting voice search
     * on mVoiceViewModel.
     */
    @Nullable
    private final PositionClickListener mCallback35;
    /**
     * Executable with id 1, bound to the search field's editor action; its execute lands in
     * onExecute, which retries the search.
     */
    @Nullable
    private final PositionExecutable mCallback34;
    /**
     * Listener with id 2, set on closeIcon; onItemClick turns that id into clearing the query.
     */
    @Nullable
    private final PositionClickListener mCallback36;
    // Pushes the edited text back to the search state (two-way binding).
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the field's current text and hands it to the presenter's onQueryChanged;
            // without a presenter the edit is dropped.
            String textValue = TextViewBinding.getTextString(VoiceSearchBinding2.this.searchField);
            final SearchPresenter _boundSearchBarState = VoiceSearchBinding2.this.mSearchBarState;
            boolean _boundSearchBarStateJavaLangObjectNull = (_boundSearchBarState != null);
            if (_boundSearchBarStateJavaLangObjectNull) {
                _boundSearchBarState.onQueryChanged(textValue);
            }
        }
    };
    /**
     * Dirty bits. 1, 2 and 4 mean the presenter, style or voice model was replaced; 8 is
     * searchEnabled; 16 and 32 are presenter fields; 64 to 4096 are single style fields; 8192 is
     * the voice field; 16384 is a full rebind. Bits from 32768 up are set only inside
     * executeBindings.
     */
    private long mDirtyFlags;

    public VoiceSearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps seven tagged views into an array. Index 0 is the root LinearLayout and 5 the
        // LoadingView; the other five go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private VoiceSearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] objects) {
        // The superclass receives the EditText and four ImageViews in this order: objects[2], [1],
        // [4], [3], [6].
        super(bindingComponent, root, (EditText) objects[2], (ImageView) objects[1], (ImageView) objects[4], (ImageView) objects[3], (ImageView) objects[6]);

        this.mDirtyFlags = -1L;

        ((LinearLayout) objects[0]).setTag(null);

        this.mboundView5 = (LoadingView) (objects[5]);
        this.mboundView5.setTag(null);

        this.searchField.setTag(null);
        this.micIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.backIcon.setTag(null);
        this.clearIcon.setTag(null);

        // Stores this binding on the root view under the data-binding tag key.
        root.setTag(BindingTags.dataBinding, this);

        // The ids must match onItemClick: 3 starts voice search and 2 clears the query. The
        // executable's id 1 is not checked by onExecute.
        mCallback35 = new PositionClickListener(this, 3);
        mCallback34 = new PositionExecutable(this, 1);
        mCallback36 = new PositionClickListener(this, 2);

        // Replaces the -1 set above with only the full rebind bit.
        invalidateAll();

        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags != 0) {
                final boolean pending = true;
                return pending;
            }
            final boolean idle = false;
            return idle;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 16384.0;
        }
        super.requestRebind();

        return;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearchBarState((SearchPresenter) object, fieldId);
            case 1:
                return onChangeStyleProvider((MapThemeResources) object, fieldId);
            case 2:
                return onChangeVoiceViewModel((VoiceRecognitionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (825 == variableId) {
            setSearchBarState((SearchPresenter) variable);
        } else if (956 == variableId) {
            setStyleProvider((MapThemeResources) variable);
        } else if (403 == variableId) {
            setSearchEnabled((Boolean) variable);
        } else {
            if (1031 != variableId) {
                return false;
            }
            setVoiceViewModel((VoiceRecognitionViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setSearchEnabled(final boolean searchEnabled) {
        synchronized (this) {
            this.mSearchEnabled = searchEnabled;
            this.mDirtyFlags |= (long) 8.0;
        }
        super.notifyPropertyChanged(403);
        super.requestRebind();

        return;
    }

    @Override
    public final void setSearchBarState(final @Nullable SearchPresenter o) {
        super.updateRegistration(0, o);
        synchronized (this) {
            this.mSearchBarState = o;
            this.mDirtyFlags |= (long) 1.0;
        }
        super.notifyPropertyChanged(825);
        super.requestRebind();

        return;
    }

    @Override
    public final void setStyleProvider(final @Nullable MapThemeResources o) {
        super.updateRegistration(1, o);
        synchronized (this) {
            this.mStyleProvider = o;
            this.mDirtyFlags |= (long) 2.0;
        }
        super.notifyPropertyChanged(956);
        super.requestRebind();

        return;
    }

    @Override
    public final void setVoiceViewModel(final @Nullable VoiceRecognitionViewModel o) {
        super.updateRegistration(2, o);
        synchronized (this) {
            this.mVoiceViewModel = o;
            this.mDirtyFlags |= (long) 4.0;
        }
        super.notifyPropertyChanged(1031);
        super.requestRebind();

        return;
    }

    @Override
    public final void onItemClick(final int callbackId) {
        boolean hasTarget = true;
        switch (callbackId) {
            case 2: {
                final SearchPresenter presenter = this.mSearchBarState;
                if (presenter != null) {
                    presenter.onQueryChanged("");
                }
                break;
            }
            case 3: {
                final VoiceRecognitionViewModel model = this.mVoiceViewModel;
                if (model == null) {
                    hasTarget = false;
                }
                if (hasTarget) {
                    model.onSearchVoiceRequired();
                }
                break;
            }
        }
        return;
    }

    @Override
    public final void onExecute(final int callbackId) {
        final SearchPresenter presenter = this.mSearchBarState;
        if (presenter != null) {
            presenter.retrySearch();
        }

        return;
    }

    /**
     * Field 0 sets the same bit as replacing the presenter. Field 844 sets 16, which feeds only
     * the query text and the close and back visibility. Field 817 sets 32, which feeds only the
     * emptiness check behind clearIcon's visibility.
     */
    private boolean onChangeSearchBarState(final SearchPresenter o, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 1.0;
            }
            return true;
        } else if (fieldId == 844) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 16.0;
            }
            return true;
        } else if (fieldId == 817) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 32.0;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStyleProvider(final MapThemeResources o, final int fieldId) {
        // Each style field maps to one bit that selects one value. For example, field 813 sets 64,
        // which matches only the 0x4042 mask, so only micIcon's drawable is reset. Field 0 sets
        // bit 2, which every style mask includes.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= (long) 2.0;
                }
                return true;
            }
            case 813: {
                synchronized (this) {
                    this.mDirtyFlags |= (long) 64.0;
                }
                return true;
            }
            case 812: {
                synchronized (this) {
                    this.mDirtyFlags |= (long) 128.0;
                }
                return true;
            }
            case 820: {
                synchronized (this) {
                    this.mDirtyFlags |= (long) 256.0;
                }
                return true;
            }
            case 972: {
                synchronized (this) {
                    this.mDirtyFlags |= (long) 512.0;
                }
                return true;
            }
            case 814: {
                synchronized (this) {
                    this.mDirtyFlags |= (long) 1024.0;
                }
                return true;
            }
            case 761:
                synchronized (this) {
                    this.mDirtyFlags |= (long) 2048.0;
                }
                return true;
            case 846: {
                synchronized (this) {
                    this.mDirtyFlags |= (long) 4096.0;
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean onChangeVoiceViewModel(final VoiceRecognitionViewModel o, final int fieldId) {
        // Field 649 sets 8192, which reaches both the LoadingView visibility and clearIcon's
        // visibility, since both depend on isListening.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 4.0;
            }
            return true;
        } else if (fieldId == 649) {
            synchronized (this) {
                this.mDirtyFlags |= (long) 8192.0;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each bit of the dirty mask selects the view properties to refresh.
        final SearchPresenter presenter = this.mSearchBarState;
        final MapThemeResources style = this.mStyleProvider;
        final boolean enabled = this.mSearchEnabled;
        final VoiceRecognitionViewModel voiceModel = this.mVoiceViewModel;
        Drawable drawable = null;
        int queryVisibility;
        boolean queryEmpty;
        String query;
        // 0x6035 is the union of the query mask 0x4011 and the emptiness mask 0x6025.
        if ((0x6035L & dirtyFlags) != 0L) {
            long queryFlags = dirtyFlags & 0x4011L;
            if (queryFlags != 0L) {
                if (presenter != null) {
                    query = presenter.getQuery();
                } else {
                    query = null;
                }
                boolean empty;
                // A null query, from a missing presenter or a null getQuery, counts as non-empty,
                // so the close and back icons stay visible.
                if (query != null) {
                    empty = query.isEmpty();
                } else {
                    empty = false;
                }
                if (queryFlags != 0L) {
                    dirtyFlags |= empty ? 65536L : 32768L;
                }
                // Empty text hides the close and back icons with 8 (GONE); any other text shows
                // them with 0.
                if (empty) {
                    queryVisibility = 8;
                } else {
                    queryVisibility = 0;
                }
            } else {
                query = null;
                queryVisibility = 0;
            }
            // Uses the presenter's own isQueryEmpty rather than the text read above. The 0x100000
            // bit set here tells the voice check below to read isListening.
            long emptyFlags = dirtyFlags & 0x6025L;
            if (emptyFlags != 0L) {
                if (presenter != null) {
                    queryEmpty = presenter.isQueryEmpty();
                } else {
                    queryEmpty = false;
                }
                if (emptyFlags != 0L) {
                    if (queryEmpty) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                queryEmpty = false;
            }
        } else {
            query = null;
            queryEmpty = false;
            queryVisibility = 0;
        }
        int textColor;
        Drawable searchDrawable;
        int hintColor;
        int loadingColor;
        Drawable clearDrawable;
        Drawable separatorDrawable;
        Drawable voiceDrawable;
        // 0x5fc2 joins the style bit 2, the seven style-field bits 64 to 4096, and the full rebind
        // bit. Each value is read only when its own mask hits and the model is non-null; otherwise
        // it is null or 0.
        if ((dirtyFlags & 0x5fc2L) != 0L) {
            separatorDrawable = (dirtyFlags & 0x4202L) != 0L && style != null ? style.getSearchSeparatorDrawable() : null;
            if ((dirtyFlags & 0x5002L) != 0L && style != null) {
                voiceDrawable = style.getDrawable(R.drawable.search_voice);
            } else {
                voiceDrawable = null;
            }
            textColor = (dirtyFlags & 0x4082L) != 0L && style != null ? style.getColor(R.color.SearchBarColor) : 0;
            searchDrawable = (dirtyFlags & 0x4042L) != 0L && style != null ? style.getDrawable(R.drawable.search) : null;
            clearDrawable = (dirtyFlags & 0x4402L) != 0L && style != null ? style.getDrawable(R.drawable.search_bar_clear) : drawable;
            hintColor = (dirtyFlags & 0x4102L) != 0L && style != null ? style.getColor(R.color.SearchBarHintColor) : 0;
            loadingColor = (dirtyFlags & 0x4802L) != 0L && style != null ? style.getRouteDetailLoadingColor() : 0;
        } else {
            searchDrawable = null;
            clearDrawable = null;
            voiceDrawable = null;
            separatorDrawable = null;
            loadingColor = 0;
            textColor = 0;
            hintColor = 0;
        }
        // 0x6004 covers a replaced voice model, field 649 or a full rebind. While listening the
        // LoadingView gets 0 (shown); otherwise it gets 8 (hidden).
        long listeningFlags = dirtyFlags & 0x6004L;
        boolean listening;
        int loadingVisibility;
        if (listeningFlags != 0L) {
            if (voiceModel != null) {
                listening = voiceModel.isListening();
            } else {
                listening = false;
            }
            if (listeningFlags != 0L) {
                if (listening) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            loadingVisibility = listening ? 0 : 8;
        } else {
            loadingVisibility = 0;
            listening = false;
        }
        boolean showVoice;
        // Reached when the query is empty. It reads isListening again because listening stays
        // false above when only presenter bits were dirty. Example: the presenter is replaced (bit
        // 1), the query is empty and the model is listening. listeningFlags is 0, but here
        // listening becomes true and showVoice false.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (voiceModel != null) {
                listening = voiceModel.isListening();
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                if (listening) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            showVoice = !listening;
        } else {
            showVoice = false;
        }
        long voiceFlags = dirtyFlags & 0x6025L;
        int voiceVisibility;
        // clearIcon is shown only when the query is empty and recognition is not listening.
        // Example: isQueryEmpty true and isListening false give showVoice true and visibility 0. A
        // non-empty query forces 8 whatever the voice state.
        if (voiceFlags != 0L) {
            if (!queryEmpty) {
                showVoice = false;
            }
            if (voiceFlags != 0L) {
                dirtyFlags |= showVoice ? 4194304L : 2097152L;
            }
            voiceVisibility = showVoice ? 0 : 8;
        } else {
            voiceVisibility = 0;
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            this.mboundView5.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x4802L) != 0L) {
            this.mboundView5.setLoadingColor(loadingColor);
        }
        // The text and the close/back visibility share the 0x4011 mask because both derive from
        // getQuery.
        if ((dirtyFlags & 0x4011L) != 0L) {
            TextViewBinding.setTextIfChanged(this.searchField, query);
            this.closeIcon.setVisibility(queryVisibility);
            this.backIcon.setVisibility(queryVisibility);
        }
        if ((dirtyFlags & 0x4082L) != 0L) {
            this.searchField.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x4102L) != 0L) {
            this.searchField.setHintTextColor(hintColor);
        }
        if ((0x4008L & dirtyFlags) != 0L) {
            TextViewUtils.setSelectionMenuEnabled(this.searchField, enabled);
        }
        // Attached once per full rebind. The editor action runs mCallback34, the text watcher
        // pushes edits to the presenter, closeIcon clears the query and clearIcon starts voice
        // search.
        if ((0x4000L & dirtyFlags) != 0L) {
            final TextView field = this.searchField;
            final PositionExecutable editorCallback = this.mCallback34;
            EditorActionBinder.bindEditorAction((android.widget.EditText) field, editorCallback::execute);
            TextViewBinding.setTextWatcher(this.searchField, this.textWatcher);
            this.closeIcon.setOnClickListener(this.mCallback36);
            this.clearIcon.setOnClickListener(this.mCallback35);
        }
        if ((dirtyFlags & 0x4042L) != 0L) {
            this.micIcon.setImageDrawable(searchDrawable);
        }
        if ((dirtyFlags & 0x4402L) != 0L) {
            this.closeIcon.setImageDrawable(clearDrawable);
        }
        if ((dirtyFlags & 0x4202L) != 0L) {
            this.backIcon.setImageDrawable(separatorDrawable);
        }
        if ((dirtyFlags & 0x5002L) != 0L) {
            // clearIcon shows the voice drawable and, through mCallback35, starts voice
            // recognition.
            this.clearIcon.setImageDrawable(voiceDrawable);
        }
        // Uses the same mask as the emptiness check, so this visibility follows changes to the
        // presenter, the voice model or the listening state.
        if ((dirtyFlags & 0x6025L) != 0L) {
            this.clearIcon.setVisibility(voiceVisibility);
        }
    }
}
