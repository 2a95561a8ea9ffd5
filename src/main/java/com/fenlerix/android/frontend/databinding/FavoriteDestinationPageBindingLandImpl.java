/*
 * Binds a favorites page to a FavoritesViewModel and a ThemeViewModel. Each variable assignment or
 * observed property change ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * consumes those bits and refreshes only the views whose masks match. The views are a RecyclerView
 * of favorites, an empty-state TextView, a LinearLayout with a theme-driven background, and an
 * included top bar binding that gets the add action, the theme and a title. Full invalidation also
 * invalidates the bar, and each binding pass finishes by executing the bar's pending bindings.
 */
package com.fenlerix.android.frontend.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlerix.android.jump.activity.utils.FavoritesBindingExtensions;
import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.viewModel.favorites.FavoritesViewModel;

import java.util.List;

public class FavoriteDestinationPageBindingLandImpl extends FavoriteDestinationPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Layout index 0 includes a single simple_string_top_bar, whose binding is placed in slot
        // 4 of the five entries mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"simple_string_top_bar"},
            new int[] {4},
            new int[] {2131427623});
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Binding for the included top bar; the theme, action, title, invalidation and lifecycle owner
     * all reach the bar through this field.
     */
    @Nullable
    private final SimpleStringTopBarBinding mboundView4;
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    private FavoriteDestinationPageBindingLandImpl$VoidActionImpl voidAction;
    // status bits
    private long mDirtyFlags = -1L;
    public FavoriteDestinationPageBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the five tagged views of root: slot 3 is the RecyclerView, slot 2 the TextView,
        // slots 0 and 1 the root FrameLayout and the LinearLayout, and slot 4 the included bar
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FavoriteDestinationPageBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.favoritesList.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (SimpleStringTopBarBinding) bindings[4];
        // Makes the included bar a child binding of this one.
        setContainedBinding(this.mboundView4);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.emptyMessage.setTag(null);
        setRootTag(root);
        // A full invalidation here makes the first binding pass set every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is contained in every mask that executeBindings tests, so assigning it
                // alone forces every view to be refreshed. Overwriting the flags instead of ORing
                // into them loses nothing, because the full refresh covers every other bit.
                mDirtyFlags = 0x20L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if either this binding or the included bar still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 274 is the FavoritesViewModel, observed in slot 0 with bit 0x1; id 810 is the
        // ThemeViewModel, observed in slot 1 with bit 0x2.
        if (274 == variableId) {
            FavoritesViewModel favorites = (FavoritesViewModel) variable;
            updateRegistration(0, favorites);
            this.mFavorites = favorites;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(274);
            super.requestRebind();
        }
        else if (810 == variableId) {
            ThemeViewModel theme = (ThemeViewModel) variable;
            updateRegistration(1, theme);
            this.mTheme = theme;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(810);
            super.requestRebind();
        }
        else {
            // Any other id leaves state untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included bar so its bindings observe under it as
        // well.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls, 0 for favorites and 1 for theme.
        // Returning true asks the base class to schedule a rebind, and unmatched slots or fields
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFavorites(fieldId);
            case 1 :
                return onChangeTheme(fieldId);
        }
        return false;
    }
    private boolean onChangeFavorites(int fieldId) {
        // Field id 0 marks the whole favorites variable (0x1). Field 220 marks 0x4, tested only by
        // the empty-state masks. Field 263 marks 0x8, tested only by the list masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 263) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(int fieldId) {
        // Field id 0 marks the whole theme (0x2); field 443 marks 0x10, which affects only the
        // background of mboundView1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 443) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change raised mid-pass sets
            // fresh bits that the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List favoritesFavorites = null;
        boolean favoritesIsEmpty = false;
        int favoritesIsEmptyVisibility = 0;
        int themeSizeBM = 0;
        FavoritesViewModel favorites = mFavorites;
        FavoriteDestinationPageBindingLandImpl$VoidActionImpl favoritesRequestAdd = null;
        ThemeViewModel theme = mTheme;

        // Example: a lone field-263 change gives flags of 0x8. That value matches mask 0x2b but
        // not 0x25, 0x21, 0x22 or 0x32, so only the favorites list is reread and rebound.
        if ((dirtyFlags & 0x2fL) != 0) {

                if ((dirtyFlags & 0x2bL) != 0) {
                        // If the model is null, a null list is still handed to bindFavorites
                        // below.
                        if (favorites != null) {
                            // read favorites.favorites
                            favoritesFavorites = favorites.getFavorites();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (favorites != null) {
                            // read favorites.isEmpty
                            favoritesIsEmpty = favorites.getIsEmpty();
                        }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(favoritesIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read favorites.isEmpty ? View.VISIBLE : View.GONE
                        favoritesIsEmptyVisibility = favoritesIsEmpty ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x21L) != 0) {

                        // A single VoidActionImpl is made lazily and re-pointed at the current
                        // model on each pass. If the model is null, favoritesRequestAdd stays null
                        // and the bar receives a null action.
                        if (favorites != null) {
                            // read (favorites)::requestAdd
                            if (voidAction == null) {
                                voidAction = new FavoriteDestinationPageBindingLandImpl$VoidActionImpl();
                            }
                            favoritesRequestAdd = voidAction.setViewModel(favorites);
                        }
                }
        }
        if ((dirtyFlags & 0x3bL) != 0) {
                if ((dirtyFlags & 0x32L) != 0) {

                        // Without a theme, themeSizeBM stays 0 and the background becomes a
                        // transparent color drawable.
                        if (theme != null) {
                            // read theme.sizeBM
                            themeSizeBM = theme.getSizeBM();
                        }
                }
        }

        if ((dirtyFlags & 0x2bL) != 0) {
                // Mask 0x2b rebinds the list for a new model, its field 263, a new theme or a full
                // refresh.
                FavoritesBindingExtensions.bindFavorites(this.favoritesList, favorites, favoritesFavorites);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                this.mboundView4.setAction(favoritesRequestAdd);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                this.mboundView4.setTheme(theme);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // The title comes from a fixed string resource, so only a full refresh sets it.
                this.mboundView4.setTitle(getRoot().getResources().getString(2131690032));
        }
        if ((dirtyFlags & 0x32L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(themeSizeBM));
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // VISIBLE when the model reports empty, GONE otherwise; a missing model keeps
                // isEmpty false and hides the message.
                this.emptyMessage.setVisibility(favoritesIsEmptyVisibility);
        }
        // Executes the bar's bindings now, after the setters above marked them dirty, so the bar's
        // views update in the same pass.
        executeBindingsOn(mboundView4);
    }
}
