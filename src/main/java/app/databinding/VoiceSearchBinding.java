/*
 * Abstract data binding for a voice search bar. It keeps the search field and four icon views
 * handed in by a concrete subclass, along with the four bound variables whose setters that
 * subclass must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.models.SearchPresenter;
import alert.MapThemeResources;
import com.fenlerix.android.mobile.viewmodels.search.VoiceRecognitionViewModel;

public abstract class VoiceSearchBinding extends ViewDataBinding {

    protected SearchPresenter mSearchBarState;
    protected VoiceRecognitionViewModel mVoiceViewModel;
    protected MapThemeResources mStyleProvider;
    protected boolean mSearchEnabled;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final ImageView micIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView clearIcon;

    protected VoiceSearchBinding(Object bindingComponent, View root, EditText searchField, ImageView micIcon, ImageView closeIcon, ImageView backIcon, ImageView clearIcon) {
        // The 3 tells ViewDataBinding how many observable registration slots the subclass may use.
        super(bindingComponent, root, 3);
        this.searchField = searchField;
        this.micIcon = micIcon;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
    }

    public abstract void setSearchEnabled(boolean searchEnabled);

    public abstract void setSearchBarState(SearchPresenter searchBarState);

    public abstract void setStyleProvider(MapThemeResources styleProvider);

    public abstract void setVoiceViewModel(VoiceRecognitionViewModel voiceViewModel);
}
