/*
 * Drives a favorites screen: a RecyclerView fed from the view model's favorites, a text view shown
 * only when the list is empty, a root background color from the theme, and an included top bar
 * whose close action, theme and title are set from here. Setters and property callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots the bits, recomputes what they
 * touch, pushes values into the top bar binding, and then runs that child in the same pass. The
 * child also takes part in pending checks, invalidation and lifecycle-owner changes.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import alert.MapThemeResources;
import app.binding.BindingTags;
import app.favorites.FavoriteBindings;
import asset.copy.Command;
import app.favorites.ui.FavoritesListViewModel;

import com.fenlerix.android.R;
import com.fenlerix.coyote.model.favorites.Favorite;

import java.util.List;

/**
 * Binds a FavoritesListViewModel and an MapThemeResources onto the favorites screen, and passes
 * the close command, the title and the theme on to the included top bar binding.
 */
public final class FavoritesBinding extends RecyclerTextBinding {

    private final LinearLayout mRoot;

    private final OnboardingImagesBinding mTopBarBinding;

    /**
     * Declares that the root, slot 0, holds one included top-bar layout whose binding goes into
     * slot 4 of the five-slot bindings array.
     */
    private static final IncludedLayouts sIncludes;

    /**
     * A single close adapter, created on first need and re-targeted each time the view model
     * changes.
     */
    private FavoriteCallback mCallback;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"simple_string_top_bar_mobile"},
                new int[]{4},
                new int[]{R.layout.simple_string_top_bar_mobile});
    }

    public FavoritesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, null));
    }

    private FavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        this.recycler.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mTopBarBinding = (OnboardingImagesBinding) bindings[4];
        // Links the included top bar to this binding as its container.
        setContainedBinding(this.mTopBarBinding);
        this.mRoot = (LinearLayout) bindings[1];
        this.mRoot.setTag(null);
        this.textView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar counts too, because this binding runs it from
        // executeBindings.
        if (mTopBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The child is invalidated as well, so a full pass here also fully rebinds the top bar.
        mTopBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListData((FavoritesListViewModel) object, fieldId);
            case 1:
                return onChangeSpeedData((MapThemeResources) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the top bar on the same lifecycle owner as this binding.
        mTopBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 0 sets 0x1, as replacing the view model does. Property 232 sets 0x4, read only by the
     * empty-text mask 0x25, and property 272 sets 0x8, read only by the list mask 0x29.
     */
    private boolean onChangeListData(FavoritesListViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 232) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 272) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 and property 557 both feed the background-color mask 0x32, while the top bar's theme
     * mask 0x22 reacts only to replacement through 0x2.
     */
    private boolean onChangeSpeedData(MapThemeResources object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 557) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 283:
                setListData((FavoritesListViewModel) variable);
                return true;
            case 956:
                setSpeedData((MapThemeResources) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setListData(FavoritesListViewModel listData) {
        updateRegistration(0, listData);
        this.listData = listData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        requestRebind();
    }

    @Override
    public void setSpeedData(MapThemeResources speedData) {
        updateRegistration(1, speedData);
        this.speedData = speedData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FavoritesListViewModel listData = this.listData;
        final MapThemeResources speedData = this.speedData;

        FavoriteCallback listDataClose = null;
        int listDataIsEmpty2TextViewVISIBLEGONE = 0;
        int speedDataMenuBackgroundColor = 0;
        List<Favorite> listDataFavorites = null;

        // 0x2d gathers every bit that touches the view model.
        if ((dirtyFlags & 0x2dL) != 0) {

            if (((dirtyFlags & 0x21L) != 0)
                    && listData != null) {

                // The close action is built only when a view model exists; otherwise listDataClose
                // stays null and the top bar receives null. setTarget returns the same
                // FavoriteCallback each time, now pointed at the current view model.
                FavoriteCallback mOldlistDataClose = mCallback;
                if (mOldlistDataClose == null) {
                    mOldlistDataClose = new FavoriteCallback();
                    mCallback = mOldlistDataClose;
                }
                listDataClose = mOldlistDataClose.setTarget(listData);
            }
            if ((dirtyFlags & 0x25L) != 0) {

                boolean listDataIsEmpty2 = false;
                if (listData != null) {
                    listDataIsEmpty2 = listData.isEmpty2();
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    dirtyFlags |= listDataIsEmpty2 ? 0x80L : 0x40L;
                }

                // Example: isEmpty2 true shows the text view and false hides it; with no view
                // model the flag stays false and the text is hidden.
                listDataIsEmpty2TextViewVISIBLEGONE = listDataIsEmpty2 ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                if (listData != null) {

                    // The favorites list stays null when the view model is missing; both the view
                    // model and the list go to FavoriteBindings.setFavorites along with the
                    // recycler.
                    listDataFavorites = listData.getFavorites2();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (speedData != null) {
                // With no theme the color stays 0, so the root gets a transparent ColorDrawable.
                speedDataMenuBackgroundColor = speedData.getMenuBackgroundColor();
            }
        }

        if ((dirtyFlags & 0x29L) != 0) {
            FavoriteBindings.setFavorites(recycler, listData, listDataFavorites);
        }

        if ((dirtyFlags & 0x21L) != 0) {
            mTopBarBinding.setSecondaryItem(listDataClose);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            mTopBarBinding.setStateModel(speedData);
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // The title comes from string resources and is set only on a full pass, since no input
            // changes it.
            mTopBarBinding.setLabel(getRoot().getResources().getString(R.string.favorite_title));
        }

        if ((dirtyFlags & 0x32L) != 0) {
            mRoot.setBackground(new ColorDrawable(speedDataMenuBackgroundColor));
        }

        if ((dirtyFlags & 0x25L) != 0) {
            textView.setVisibility(listDataIsEmpty2TextViewVISIBLEGONE);
        }

        // Runs the top bar's own bindings now, after its variables were set above, so its views
        // update in this same pass.
        ViewDataBinding.executeBindingsOn(mTopBarBinding);
    }

    /**
     * Forwards execute to close on the view model it was last given. Within this binding it
     * reaches the top bar only after setTarget has received a non-null view model.
     */
    public static final class FavoriteCallback implements Command {
        private FavoritesListViewModel target;

        public FavoriteCallback setTarget(FavoritesListViewModel value) {
            target = value;

            return this;
        }

        @Override
        public void execute() {
            target.close();
        }
    }
}
