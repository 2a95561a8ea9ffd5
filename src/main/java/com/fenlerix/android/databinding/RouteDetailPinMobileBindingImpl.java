/*
 * Binds a route-detail pin (a FrameLayout holding a TextView and an ImageView) to an itinerary
 * view model, one itinerary, a theme view model and a click action. Each setter and each observed
 * theme property change ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes
 * and clears the flags under the lock, derives extra local bits from null checks and selection
 * state, and updates only the views whose inputs changed. The theme is the only input observed for
 * property changes, through registration slot 0; the click action is read when a click arrives
 * rather than at bind time.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.jump.activity.utils.EtaBindingExtensionsKt;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MobileRouteDetailsBindingExtensions;
import com.fenlerix.androidCommons.navigation.ItineraryViewModel;
import com.fenlerix.coyote.services.itinerary.Itinerary;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.utils.VoidAction;
import com.fenlerix.utils.commons.Duration;

/**
 * Implements OnClickListener.Listener so the one click listener built in the constructor calls
 * back into onClick2 with its source id.
 */
public class RouteDetailPinMobileBindingImpl extends RouteDetailPinMobileBinding implements OnClickListener.Listener {

    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Bits 0x1 to 0x100 record input changes: 0x1 theme, 0x2 itinerary view model, 0x4 click
     * action, 0x8 itinerary, 0x10 to 0x80 four theme properties, 0x100 full rebind. Higher bits
     * are only set on the local copy inside executeBindings. Starting at -1 leaves every bit dirty
     * until the constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public RouteDetailPinMobileBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 1);
        // mapBindings collects the three bound views by index. Clearing their tags and tagging the
        // root with this binding lets the root view be mapped back to this instance.
        Object objArray[] = mapBindings(component, root, 3, null, null);
        this.mboundView0 = (FrameLayout) objArray[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) objArray[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) objArray[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is what onClick2 receives; onClick2 ignores the id because this is the only
        // click callback.
        this.mCallback4 = new OnClickListener(this, 1);
        // This must run after the views and the callback exist, so that the first pass sets the
        // click listener and every other view property.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a pass that has
        // just cleared the flags reports false.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 marks a full rebind, which also installs the click listener
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the theme registered in setTheme; any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id leaves all state untouched and returns false.
        if (425 == variableId) {
            setItineraryViewModel((ItineraryViewModel) variable);
        }
        else if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else if (633 == variableId) {
            setOnClickAction((VoidAction) variable);
        }
        else if (848 == variableId) {
            setItinerary((Itinerary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter stores its value before marking its bit and requesting a rebind, so the next
     * pass reads the new value. Bit 0x2 feeds visibility, duration text, the traffic icon and
     * selection styling.
     */
    @Override
    public void setItineraryViewModel(@Nullable ItineraryViewModel ItineraryViewModel) {
        this.mItineraryViewModel = ItineraryViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(425);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is outside every mask that executeBindings tests, so changing the action repaints
     * nothing; onClick2 reads mOnClickAction at the moment of the click.
     */
    @Override
    public void setOnClickAction(@Nullable VoidAction onClickAction) {
        this.mOnClickAction = onClickAction;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(633);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the duration text and the selection styling, but not visibility or the
     * traffic icon, because masks 0x102 and 0x103 leave it out.
     */
    @Override
    public void setItinerary(@Nullable Itinerary itinerary) {
        this.mItinerary = itinerary;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(848);
        super.requestRebind();
    }
    /**
     * updateRegistration moves observation from any previous theme to this one before the field is
     * stored, so later property changes of the new theme arrive in onFieldChange as local field 0.
     */
    @Override
    public void setTheme(@Nullable MobileThemeViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    /**
     * Field id 0 is handled like a new theme and sets 0x1, which redraws the traffic icon,
     * background and text colour. The other four ids set narrower bits: 768 and 778 only redo the
     * background (mask 0x13b), 769 and 777 only the text colour (mask 0x1cb). Other ids return
     * false.
     */
    private boolean onChangeViewModel(MobileThemeViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 768) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 778) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 769) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 777) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * A null action makes the click a no-op. Reading the field into a local first keeps the null
     * check and the call on the same reference.
     */
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        VoidAction localOnClickAction = mOnClickAction;
        boolean localOnClickActionJavaLangObjectNull = false;

        localOnClickActionJavaLangObjectNull = (localOnClickAction) != (null);
        if (localOnClickActionJavaLangObjectNull) {
            localOnClickAction.execute();
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called while views are being
        // updated marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItineraryViewModel itineraryViewModel = mItineraryViewModel;
        MobileThemeViewModel viewModel = mViewModel;
        Itinerary itinerary = mItinerary;
        boolean isSelected = true;
        int defaultTextColor = 0;
        boolean itineraryViewModelNull;
        int visibility;

        // Mask 0x1fb covers every input bit except the click action. The nested checks turn the
        // view-model null test into pairs of local bits, the first of each pair meaning non-null:
        // 0x200/0x400 and 0x2000/0x4000 for the duration text, 0x800/0x1000 for the traffic icon,
        // and 0x8000/0x10000 for selection.
        if ((dirtyFlags & 0x1fbL) != 0) {
            itineraryViewModelNull = itineraryViewModel == null;
            if ((dirtyFlags & 0x10aL) != 0) {
                if (itineraryViewModelNull) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (itineraryViewModelNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1fbL) != 0) {
                if (itineraryViewModelNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                if (itineraryViewModelNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // the pin is hidden while no itinerary view model is bound
            visibility = (dirtyFlags & 0x102L) != 0 ? (itineraryViewModelNull ? 8 : 0) : 0;
        }
        else {
            // These defaults are never applied, since every view update below is guarded by a mask
            // that lies within 0x1fb.
            itineraryViewModelNull = false;
            visibility = 0;
        }

        // Local bit 0x20000 is set only when the itinerary is non-null and the duration mask is
        // dirty, and it gates reading the itinerary's own duration.
        long durationFlags = dirtyFlags & 0x10aL;
        boolean itineraryNull;
        if (durationFlags != 0) {
            itineraryNull = itinerary == null;
            if (durationFlags != 0) {
                if (itineraryNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            itineraryNull = false;
        }

        Drawable noBackground = null;
        // Read only when the view model is non-null and the duration mask is dirty (bit 0x200).
        Duration unchangedDuration = (dirtyFlags & 0x200L) != 0 && itineraryViewModel != null ? itineraryViewModel.getDuration() : null;
        Duration itineraryDuration;
        boolean isSelectedItinerary;
        boolean showAsUnselected;
        // Selection is computed when the view model is non-null and either any styling input
        // changed (0x8000) or the duration is dirty (0x2000); showAsUnselected takes the inverse
        // only in the duration case. Example: setItinerary on a non-null view model sets 0x8,
        // which yields 0x200, 0x2000, 0x8000 and, for a non-null itinerary, 0x20000, so both
        // durations and the selection are read.
        if ((dirtyFlags & 0x2a000L) != 0) {
            itineraryDuration = (dirtyFlags & 0x20000L) != 0 && itinerary != null ? itinerary.getDuration() : null;
            if ((dirtyFlags & 0xa000L) != 0) {
                if (itineraryViewModel != null) {
                    isSelectedItinerary = itineraryViewModel.isSelectedItinerary(itinerary);
                }
                else {
                    isSelectedItinerary = false;
                }
                showAsUnselected = (dirtyFlags & 0x2000L) != 0 ? !isSelectedItinerary : false;
            }
            else {
                isSelectedItinerary = false;
                showAsUnselected = false;
            }
        }
        else {
            itineraryDuration = null;
            isSelectedItinerary = false;
            showAsUnselected = false;
        }

        TrafficLevelComputer.TrafficLevel trafficLevel;
        // The level comes from the view model's current itinerary, not from the bound itinerary,
        // so changing only the itinerary (0x8) leaves the icon as it was.
        if ((dirtyFlags & 0x800L) != 0) {
            Itinerary currentItinerary;
            if (itineraryViewModel != null) {
                currentItinerary = itineraryViewModel.getCurrentItinerary();
            }
            else {
                currentItinerary = null;
            }
            if (currentItinerary != null) {
                trafficLevel = currentItinerary.getTrafficLevel();
            }
            else {
                trafficLevel = null;
            }
        }
        else {
            trafficLevel = null;
        }

        Duration replacementDuration;
        // Without a view model, the view-model duration is dropped and showAsUnselected is forced
        // to true. A null itinerary drops the replacement duration.
        if ((dirtyFlags & 0x10aL) != 0) {
            if (itineraryViewModelNull) {
                unchangedDuration = null;
            }
            if (itineraryViewModelNull) {
                showAsUnselected = true;
            }
            replacementDuration = itineraryNull ? null : itineraryDuration;
        }
        else {
            unchangedDuration = null;
            replacementDuration = null;
            showAsUnselected = false;
        }
        // A null level reaches setTrafficLevelIcon whenever the view model is null. When the icon
        // mask is clean, the value is not used.
        if ((dirtyFlags & 0x103L) == 0 || itineraryViewModelNull) {
            trafficLevel = null;
        }

        // isSelected starts true and is replaced only when the view model is non-null. So a pin
        // with no view model picks the selected background and text colour, while its duration
        // text is flagged as unselected.
        if ((dirtyFlags & 0x1fbL) != 0) {
            if (!itineraryViewModelNull) {
                isSelected = isSelectedItinerary;
            }
            if ((dirtyFlags & 0x13bL) != 0) {
                if (isSelected) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1cbL) != 0) {
                if (isSelected) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        else {
            isSelected = false;
        }

        int routeDetailUnSelectedPinTextColorViewModel;
        int routeDetailSelectedPinTextColorViewModel;
        Drawable routeDetailPinSelectedBackgroundViewModel;
        Drawable routeDetailPinUnSelectedBackgroundViewModel;
        // Mask 0x1980000 covers the four local selected/unselected bits. Only the colour or
        // drawable for the current selection state is fetched, and a null theme yields 0 or null.
        if ((dirtyFlags & 0x1980000L) != 0) {
            routeDetailUnSelectedPinTextColorViewModel = (dirtyFlags & 0x800000L) != 0 && viewModel != null
                    ? viewModel.getColor(com.fenlerix.android.R.color.RouteDetailUnSelectedPinTextColor) : 0;
            routeDetailSelectedPinTextColorViewModel = (dirtyFlags & 0x1000000L) != 0 && viewModel != null
                    ? viewModel.getColor(com.fenlerix.android.R.color.RouteDetailSelectedPinTextColor) : 0;
            routeDetailPinSelectedBackgroundViewModel = (dirtyFlags & 0x100000L) != 0 && viewModel != null
                    ? viewModel.getDrawable(com.fenlerix.android.R.drawable.route_detail_pin_selected) : null;
            routeDetailPinUnSelectedBackgroundViewModel = (dirtyFlags & 0x80000L) != 0 && viewModel != null
                    ? viewModel.getDrawable(com.fenlerix.android.R.drawable.route_detail_pin_unselected) : null;
        }
        else {
            routeDetailPinSelectedBackgroundViewModel = null;
            routeDetailPinUnSelectedBackgroundViewModel = null;
            routeDetailUnSelectedPinTextColorViewModel = 0;
            routeDetailSelectedPinTextColorViewModel = 0;
        }

        long trafficLevelFlags = dirtyFlags & 0x103L;
        long backgroundFlags = dirtyFlags & 0x13bL;
        // A change to a background-only theme property (0x10 or 0x20) leaves textColorFlags at 0,
        // so the text colour is not rewritten; 0x40 and 0x80 work the other way round.
        Drawable background = backgroundFlags != 0 ? (isSelected ? routeDetailPinSelectedBackgroundViewModel : routeDetailPinUnSelectedBackgroundViewModel) : noBackground;
        long textColorFlags = dirtyFlags & 0x1cbL;
        int textColor = textColorFlags != 0 ? (isSelected ? routeDetailSelectedPinTextColorViewModel : routeDetailUnSelectedPinTextColorViewModel) : defaultTextColor;

        // The listener is attached only on a full rebind; the callback field is final, so
        // attaching it again on other passes would change nothing.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.mboundView0.setVisibility(visibility);
        }
        if (backgroundFlags != 0) {
            this.mboundView1.setBackground(background);
        }
        if (textColorFlags != 0) {
            this.mboundView1.setTextColor(textColor);
        }
        // Both durations, the number and unit text sizes read from dimension resources, and the
        // unselected flag go together to setDurationText.
        if ((dirtyFlags & 0x10aL) != 0) {
            EtaBindingExtensionsKt.setDurationText(this.mboundView1, unchangedDuration, replacementDuration, this.mboundView1.getResources().getDimension(com.fenlerix.android.R.dimen.pin_duration_text_number_size), this.mboundView1.getResources().getDimension(com.fenlerix.android.R.dimen.pin_duration_text_unit_size), showAsUnselected);
        }
        // The theme is passed along with the level, so the icon is also refreshed on a theme
        // change (0x1) when the level itself is unchanged.
        if (trafficLevelFlags != 0) {
            MobileRouteDetailsBindingExtensions.setTrafficLevelIcon(this.mboundView2, trafficLevel, viewModel);
        }
    }
}
