/*
 * Binds an edit-favorite panel's views to a FavoriteEditPresenter view model, a MapThemeResources
 * theme object and an alerting flag, and sends user input back to the presenter. Setters and
 * observed-field callbacks record each change as a bit in the shared dirtyFlags word, holding the
 * object's lock, and then request a rebind. executeBindings later takes a snapshot of that word,
 * clears it, and pushes only the values whose masks overlap the snapshot into the views. Typed
 * text flows back through an inverse listener to setLabel. Four id-numbered callbacks route clicks
 * and button-bar actions to presenter methods, and the included button bar (statusBadge) is
 * invalidated, given the lifecycle owner and executed along with this binding.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.favorites.ui.FavoriteEditPresenter;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.ui.listeners.TextViewUtils;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.view.StrokedView;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.coyote.model.favorites.Favorite;
import app.binding.BindingTags;
import app.favorites.FavoriteBindings;

public final class EditFavoriteBinding extends AlertPanelBinding7 implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback {

    /**
     * Declares that binding slot 0 (the root) includes the button bar layout, whose binding lands
     * in slot 10 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps layout ids that have no binding expressions to fixed slots 11 to 13, so mapBindings can
     * still find and return those views.
     */
    private static final SparseIntArray viewIdsSparse;
    /**
     * Two-way link from the input field to the presenter: each text change is written to the view
     * model's label.
     */
    private InverseBindingListener textChangeListener;
    /**
     * One bit per observed property, with 0x10000 meaning a full bind. Every mask in
     * executeBindings includes 0x10000, so a full bind refreshes every view. Reads and writes
     * happen only inside synchronized (this).
     */
    private long dirtyFlags;
    private final StrokedView strokedViewTop;
    private final LinearLayout cancelLayout;
    private final StrokedView strokedViewMiddle;
    private final StrokedView strokedViewBottom;
    /**
     * Each callback carries an id that is passed back to onExecute or onItemClick, whose switch
     * picks the presenter method. The ids here are 4, 3, 2 and 1, and each id appears only once.
     */
    private final PositionExecutable cancelCallback;
    private final PositionExecutable validateCallback;
    private final PositionClickListener cancelClickCallback;
    private final PositionClickListener clearClickCallback;

    static {
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0, new String[]{"skinned_auto_accept_button_bar_mobile"}, new int[]{10}, new int[]{R.layout.skinned_auto_accept_button_bar_mobile});
        viewIdsSparse = new SparseIntArray();
        viewIdsSparse.put(R.id.mapview, 11);
        viewIdsSparse.put(R.id.edit_favorite_container_separator, 12);
        viewIdsSparse.put(R.id.map_top_separator, 13);
    }

    public EditFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        // Finds the 14 slots of views and included bindings under root, then hands the array to
        // the private constructor, which casts each slot to its expected type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, EditFavoriteBinding.includes, EditFavoriteBinding.viewIdsSparse));
    }

    private EditFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the layout: 5, 6 and 8 are the three text views, 2 is the edit
        // text, 10 is the included bar, 1 is the separator and 11 is the map view.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (EditText) bindings[2], (AutoAcceptButtonBarBinding) bindings[10], (View) bindings[1], (CoyoteMapView) bindings[11]);
        this.textChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBinding.getTextString(EditFavoriteBinding.this.inputField);
                FavoriteEditPresenter viewModel = EditFavoriteBinding.this.viewModel;
                // A change with no view model attached is dropped, so text typed before
                // setViewModel is not stored anywhere.
                if ((viewModel != null)) {
                    viewModel.setLabel(textString);
                }
            }
        };
        // Marks everything dirty straight away. invalidateAll at the end of the constructor then
        // narrows this to 0x10000, which still selects every update.
        this.dirtyFlags = -1L;
        final Guideline guideline2 = (Guideline) bindings[12];
        final Guideline guideline3 = (Guideline) bindings[13];
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.distanceText.setTag((Object) null);
        this.inputField.setTag((Object) null);
        // Registers the included bar as a child binding so that its own changes can be reported
        // back to this binding.
        this.setContainedBinding(this.statusBadge);
        this.separator.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.strokedViewTop = (StrokedView) bindings[3]).setTag((Object) null);
        (this.cancelLayout = (LinearLayout) bindings[4]).setTag((Object) null);
        (this.strokedViewMiddle = (StrokedView) bindings[7]).setTag((Object) null);
        (this.strokedViewBottom = (StrokedView) bindings[9]).setTag((Object) null);
        // Tags the root with this binding so that later lookups on the same root return this
        // instance instead of binding it again.
        root.setTag(BindingTags.dataBinding, (Object) this);
        this.cancelCallback = new PositionExecutable(this, 4);
        this.validateCallback = new PositionExecutable(this, 3);
        this.cancelClickCallback = new PositionClickListener(this, 2);
        this.clearClickCallback = new PositionClickListener(this, 1);
        // Forces the first full bind. Without it, listeners and strings that are set only under
        // the 0x10000 bit would never be attached.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock. The included bar is checked outside it, since it
        // guards its own state.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.statusBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, because 0x10000 already selects every update in
        // executeBindings.
        synchronized (this) {
            dirtyFlags = 65536L;
        }
        // The child binding is invalidated as well, so the rebind at the end of executeBindings
        // refreshes it too.
        this.statusBadge.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The first argument is the registration slot: 0 is the view model (see setViewModel), 1
        // is the theme object (see setAlertInfo) and 2 is the included bar. Returning true tells
        // data binding that a rebind is needed.
        switch (n) {
            default: {
                return false;
            }
            // Any field id the per-object handlers do not list returns false, so unrelated
            // property changes do not trigger a rebind.
            case 2: {
                return this.onChangeStatusBadge((AutoAcceptButtonBarBinding) o, n2);
            }
            case 1: {
                return this.onChangeAlertInfo((MapThemeResources) o, n2);
            }
            case 0: {
                return this.onChangeViewModel((FavoriteEditPresenter) o, n2);
            }
        }
    }

    /**
     * Only field id 0, which data binding uses for a change to the whole object, sets bit 0x4. No
     * mask in executeBindings tests that bit alone.
     */
    private boolean onChangeStatusBadge(final AutoAcceptButtonBarBinding alertStatusBadge, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
    }

    /**
     * Each theme field id maps to its own bit, from 0x400 to 0x8000. Id 0 sets 0x2, the same bit
     * setAlertInfo uses, so a whole-object change refreshes every theme-derived value.
     */
    private boolean onChangeAlertInfo(final MapThemeResources mapThemeResources, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 9: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 4: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 226: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
    }

    /**
     * View-model field ids map to bits 0x10 through 0x200. Id 0 sets 0x1, which every view-model
     * mask includes. For example, id 268 sets 0x10, which only the masks 0x10031 and 0x10011
     * contain, so only the input field's text and label are rebound.
     */
    private boolean onChangeViewModel(final FavoriteEditPresenter favoriteEditPresenter, final int n) {
        switch (n) {
            default: {
                return false;
            }
            case 271: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 268: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 265: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 19: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 18: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included bar can observe lifecycle-aware data as well.
        this.statusBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (12 == n) {
            this.setViewModel((FavoriteEditPresenter) o);
        } else if (956 == n) {
            this.setAlertInfo((MapThemeResources) o);
        } else {
            if (403 != n) {
                b = false;
            } else {
                this.setAlerting((Boolean) o);
            }
        }
        return b;
    }

    @Override
    public void setViewModel(final FavoriteEditPresenter viewModel) {
        // Moves the change listener from the old view model to the new one, so the old object's
        // changes stop marking this binding dirty.
        this.updateRegistration(0, viewModel);
        super.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every view-model mask, so replacing the view model refreshes
            // every field that comes from it.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public void setAlerting(final boolean alerting) {
        // No registration is made here, because a primitive flag cannot report changes. Bit 0x8
        // only drives the text-selection menu update.
        super.alerting = alerting;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(403);
        this.requestRebind();
    }

    @Override
    public void setAlertInfo(final MapThemeResources alertInfo) {
        // Uses registration slot 1, which routes this object's change events to onChangeAlertInfo.
        this.updateRegistration(1, alertInfo);
        super.alertInfo = alertInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    public void onItemClick(final int n) {
        switch (n) {
            case 2: {
                final FavoriteEditPresenter viewModel2 = super.viewModel;
                if ((viewModel2 != null)) {
                    viewModel2.onSearchPlace();
                    break;
                }
                break;
            }
            case 1: {
                final FavoriteEditPresenter viewModel3 = super.viewModel;
                if ((viewModel3 != null)) {
                    viewModel3.onDeleteClicked();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onExecute(final int n) {
        switch (n) {
            case 4: {
                final FavoriteEditPresenter viewModel2 = super.viewModel;
                if ((viewModel2 != null)) {
                    viewModel2.onSaveClicked();
                    break;
                }
                break;
            }
            case 3: {
                final FavoriteEditPresenter viewModel3 = super.viewModel;
                if ((viewModel3 != null)) {
                    viewModel3.onClose();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Each bit of dirtyFlags marks a changed observed property; 0x10000 forces a full bind.
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and clears them in one locked step. A change that arrives during
            // binding sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String destinationAddress = null;
        String destinationName = null;
        FavoriteEditPresenter viewModel = super.viewModel;
        MapThemeResources alertInfo = super.alertInfo;
        boolean alerting = super.alerting;
        // 66545 is 0x103F1: the full-bind bit plus bits 0x1 and 0x10 through 0x200, which is every
        // bit that depends on the view model.
        final long viewModelDirty = 66545L & dirtyFlags;
        String inputFieldText = null;
        int subtitleVisibility = 0;
        int titleVisibility = 0;
        int distanceVisibility = 0;
        boolean empty = false;
        Favorite.FavoriteType favoriteType = null;
        int separatorColor = 0;
        int hintTextColor = 0;
        ColorStateList validateColors = null;
        boolean canSave = false;
        int buttonColor = 0;
        int backgroundColor = 0;
        int textColor = 0;
        Drawable drawable = null;
        if (viewModelDirty != 0L) {
            // While the view model is null, the locals keep their defaults: null text, no favorite
            // type, empty false and canSave false. Those defaults are still pushed to the views
            // below.
            if ((dirtyFlags & 65585L) != 0L && viewModel != null) {
                inputFieldText = viewModel.getLabel();
                favoriteType = viewModel.getFavoriteType();
            }

            if ((dirtyFlags & 65601L) != 0L) {
                if (viewModel != null) {
                    empty = viewModel.isAddressEmpty();
                }

                // The extra bits added here are set only on the local copy. No test below reads
                // them.
                if ((dirtyFlags & 65601L) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x40000L | 0x100000L | 0x400000L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x80000L | 0x200000L;
                    }
                }

                // Uses Android visibility codes, where 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
                // An empty address shows the title, hides the subtitle and keeps the distance
                // text's space. A filled address does the reverse for title and subtitle and shows
                // the distance.
                subtitleVisibility = (empty ? 8 : 0);
                titleVisibility = (empty ? 0 : 8);
                distanceVisibility = (empty ? 4 : 0);
            }

            if ((dirtyFlags & 65793L) != 0L && viewModel != null) {
                destinationAddress = viewModel.getDestinationAddress();
            }


            if ((dirtyFlags & 66049L) != 0L && viewModel != null) {
                canSave = viewModel.canSave();
            }


            if ((dirtyFlags & 65665L) != 0L && viewModel != null) {
                destinationName = viewModel.getDestinationName();
            }

        }


        // 130050 is 0x1FC02: the full bind, the whole-theme bit 0x2 and the six per-field bits
        // 0x400 to 0x8000.
        long alertInfoDirty = dirtyFlags & 130050L;

        if (alertInfoDirty != 0L) {

            if ((dirtyFlags & 73730L) != 0L && alertInfo != null) {
                separatorColor = alertInfo.getAddFavoriteSeparatorColor();
            }

            if ((dirtyFlags & 98306L) != 0L && alertInfo != null) {
                validateColors = alertInfo.getAddFavoriteValidateColors();
            }

            // Text color and button color read the same color resource but sit behind different
            // bits (0x800 and 0x4000), so each refreshes only on its own field change.
            if ((dirtyFlags & 67586L) != 0L && alertInfo != null) {
                textColor = alertInfo.getColor(R.color.AddFavoriteTextColor);
            }

            if ((dirtyFlags & 81922L) != 0L && alertInfo != null) {
                buttonColor = alertInfo.getColor(R.color.AddFavoriteTextColor);
            }

            if ((dirtyFlags & 69634L) != 0L && alertInfo != null) {
                hintTextColor = alertInfo.getColor(R.color.AddFavoriteTextHintColor);
            }

            if ((dirtyFlags & 66562L) != 0L) {
                if (alertInfo != null) {
                    backgroundColor = alertInfo.getColor(R.color.AddFavoriteBackgroundColor);
                }
                // The drawable is rebuilt whenever its mask matches, even with no theme object, in
                // which case backgroundColor stays 0. Only the bottom corners are rounded, with a
                // radius of 12.
                drawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.separator, 12.0f, RoundedRectDrawableUtils.Corner.BOTTOM, backgroundColor);
            }
        }

        // Theme values default to 0 or null when alertInfo is null, and they are still applied,
        // resetting the colors.
        if ((dirtyFlags & 69634L) != 0L) {
            this.titleText.setTextColor(hintTextColor);
            this.inputField.setHintTextColor(hintTextColor);
        }

        if ((dirtyFlags & 65601L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
            this.distanceText.setVisibility(distanceVisibility);
        }

        if ((dirtyFlags & 65665L) != 0L) {
            TextViewBinding.setTextIfChanged(this.subtitleText, destinationName);
        }

        if ((dirtyFlags & 67586L) != 0L) {
            this.subtitleText.setTextColor(textColor);
            this.distanceText.setTextColor(textColor);
            this.inputField.setTextColor(textColor);
        }

        if ((dirtyFlags & 65793L) != 0L) {
            TextViewBinding.setTextIfChanged(this.distanceText, destinationAddress);
        }

        // Listeners, actions and localized strings are set only on a full bind, because none of
        // them depends on an observed property.
        if ((dirtyFlags & 65536L) != 0L) {
            this.inputField.setOnClickListener(this.clearClickCallback);
            TextViewBinding.setTextWatcher(this.inputField, this.textChangeListener);
            // The primary action triggers onClose through id 3, and the tertiary action triggers
            // onSaveClicked through id 4.
            this.statusBadge.setPrimaryAction(this.validateCallback);
            this.statusBadge.setTitle(this.getRoot().getResources().getString(R.string.cancel));
            this.statusBadge.setTertiaryAction(this.cancelCallback);
            this.statusBadge.setSubtitle(this.getRoot().getResources().getString(R.string.route_option_validate));
            this.cancelLayout.setOnClickListener(this.cancelClickCallback);
        }

        // 65553 is 0x10011, so the field's text is rewritten on a label change or a view-model
        // swap. setTextIfChanged leaves identical text alone, so the inverse listener is not fed
        // its own value.
        if ((dirtyFlags & 65553L) != 0L) {
            TextViewBinding.setTextIfChanged(this.inputField, inputFieldText);
        }

        // Depends only on the alerting bit 0x8 and the full bind.
        if ((dirtyFlags & 65544L) != 0L) {
            TextViewUtils.setSelectionMenuEnabled(this.inputField, alerting);
        }

        if ((dirtyFlags & 65569L) != 0L) {
            FavoriteBindings.setFavoriteType(this.inputField, favoriteType);
        }

        if ((dirtyFlags & 65585L) != 0L) {
            FavoriteBindings.setFavoriteLabel(this.inputField, inputFieldText, favoriteType);
        }

        // Wraps the single color in a state list so the same color applies in every button state.
        if ((dirtyFlags & 81922L) != 0L) {
            this.statusBadge.setButtonColor(ColorStateList.valueOf(buttonColor));
        }

        if ((dirtyFlags & 66049L) != 0L) {
            // With no view model, canSave keeps its false default, so false is passed here.
            this.statusBadge.setVisible(canSave);
        }

        if ((dirtyFlags & 98306L) != 0L) {
            this.statusBadge.setTextColor(validateColors);
        }

        // The same separator color goes to the bar and all three stroked dividers, so a single
        // theme change updates them together.
        if ((dirtyFlags & 73730L) != 0L) {
            this.statusBadge.setMaxProgress(separatorColor);
            this.strokedViewTop.setStrokeColor(separatorColor);
            this.strokedViewMiddle.setStrokeColor(separatorColor);
            this.strokedViewBottom.setStrokeColor(separatorColor);
        }

        // Hands the whole theme object to the included bar, which observes it on its own.
        if ((dirtyFlags & 65538L) != 0L) {
            this.statusBadge.setViewModel(alertInfo);
        }

        if ((dirtyFlags & 66562L) != 0L) {
            this.separator.setBackground(drawable);
        }

        // Runs the included bar's pending bindings last, so the setter calls above take effect in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.statusBadge);

    }
}
