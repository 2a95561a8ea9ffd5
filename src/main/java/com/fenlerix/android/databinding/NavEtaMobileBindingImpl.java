/*
 * Binds the navigation ETA layout to a theme view model, an ETA view model and a bar view model.
 * The ETA view model supplies a LiveData whose entity gives arrival time, distance, duration and
 * traffic level for the three text views. The theme supplies text colours, and a click on the root
 * layout goes to the bar view model. Setters and change callbacks set bits in dirtyFlags under the
 * instance lock and request a rebind. executeBindings then takes and clears those bits and updates
 * only the affected views.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.jump.activity.utils.EtaBindingExtensionsKt;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.quickbar.MobileQuickBarBindingAdapterKt;
import com.fenlerix.coyote.maps.model.eta.GuidanceEtaEntity;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Distance;
import com.fenlerix.utils.commons.Duration;

public class NavEtaMobileBindingImpl extends NavEtaMobileBinding implements OnClickListener.Listener {

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once with source id 1 and attached to the root layout only on a full invalidation.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    // value fields
    private long dirtyFlags = -1L;

    /**
     * Maps four tagged views: index 0 is the root ConstraintLayout, 1 eta, 2 duration and 3
     * distance. The superclass's LinearLayout parameter receives null.
     */
    public NavEtaMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private NavEtaMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots: 0 for the theme view model, 1 for the duration LiveData, 2 for the
        // ETA view model and 3 for the bar view model.
        super(bindingComponent, root, 4
            , (TextView) bindings[2]
            , null
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.duration.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.distance.setTag(null);
        this.eta.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * dirtyFlags bits: 0x1 theme replaced, 0x2 LiveData value changed, 0x4 ETA view model
     * replaced, 0x8 bar view model replaced, 0x10 theme property 351, and 0x20 full invalidation.
     * Bit 0x20 appears in every mask tested in executeBindings, so setting it alone refreshes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 938 selects the theme setter, 353 the ETA setter and 352 the bar setter. Other ids return
     * false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (353 == variableId) {
            setEtaViewModel((GuidanceEtaViewModel) variable);
        }
        else if (352 == variableId) {
            setBarViewModel((GuidanceBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Uses slot 3 and bit 0x8. No view group in executeBindings tests that bit, so the resulting
     * pass changes no view; the new object matters only for later clicks.
     */
    @Override
    public void setBarViewModel(@Nullable GuidanceBarViewModel BarViewModel) {
        updateRegistration(3, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(352);
        super.requestRebind();
    }
    /**
     * Uses slot 2 and bit 0x4. A new ETA view model makes the next pass fetch its LiveData,
     * register it in slot 1, and refresh all three texts and the traffic colour.
     */
    @Override
    public void setEtaViewModel(@Nullable GuidanceEtaViewModel EtaViewModel) {
        updateRegistration(2, EtaViewModel);
        this.mEtaViewModel = EtaViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }
    /**
     * Uses slot 0 and bit 0x1. This recomputes the text colours and the eta traffic colour but not
     * the duration, distance or arrival texts, whose mask 0x26 lacks 0x1.
     */
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    /**
     * Dispatches by observer slot. The LiveData in slot 1 is registered from executeBindings
     * rather than from a setter.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeDurationEtaLiveData((LiveData<GuidanceEtaEntity>) object, fieldId);
            case 2 :
                return onChangeEtaViewModel((GuidanceEtaViewModel) object, fieldId);
            case 3 :
                return onChangeBarViewModel((GuidanceBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 marks the whole theme. Id 351 sets 0x10, which only the text-colour mask 0x31 contains,
     * so it leaves the traffic colour untouched.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new LiveData value arrives in slot 1 with field id 0 and sets 0x2, which refreshes the
     * texts and the traffic colour.
     */
    private boolean onChangeDurationEtaLiveData(LiveData<GuidanceEtaEntity> DurationEtaLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEtaViewModel(GuidanceEtaViewModel EtaViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarViewModel(GuidanceBarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears dirtyFlags under the lock so a change arriving mid-pass is kept for the
     * next pass; everything below works on the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int guidanceBarTextColorInt = 0;
        LiveData<GuidanceEtaEntity> etaViewModelDurationEta = null;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        DateTime etaViewModelTimeOfArrivalInfo = null;
        GuidanceEtaViewModel etaViewModel = mEtaViewModel;
        Distance etaViewModelDistance = null;
        Duration etaViewModelDurationInfo = null;
        GuidanceEtaEntity etaViewModelDurationEtaEntity = null;
        TrafficLevelComputer.TrafficLevel etaViewModelDurationEtaEntityTrafficLevel = null;

        if ((dirtyFlags & 0x37L) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {

                        if (themeViewModel != null) {
                            // read themeViewModel.getGuidanceBarTextColorInt()
                            guidanceBarTextColorInt = themeViewModel.getGuidanceBarTextColorInt();
                        }
                }
        }
        // Also entered for the theme bit, because the traffic level read here is passed to the
        // traffic colour adapter together with the theme. A null view model yields a null LiveData
        // and leaves every value null.
        if ((dirtyFlags & 0x27L) != 0) {


                if (etaViewModel != null) {
                        // read etaViewModel.getDurationEta()
                        etaViewModelDurationEta = etaViewModel.getDurationEta();
                }

                // Runs on each matching pass so slot 1 follows whichever LiveData the current view
                // model returns. Data binding observes a LiveData only once a lifecycle owner has
                // been set on the binding.
                updateLiveDataRegistration(1, etaViewModelDurationEta);


                if (etaViewModelDurationEta != null) {

                        // read etaViewModel.getDurationEta().getValue()
                        etaViewModelDurationEtaEntity = etaViewModelDurationEta.getValue();
                }
                // Duration, arrival time and distance are read only for bits 0x2, 0x4 or 0x20. On
                // a theme-only pass they stay null, and the text writes below use the same mask,
                // so they are skipped too.
                if ((dirtyFlags & 0x26L) != 0) {

                    if (etaViewModelDurationEtaEntity != null) {
                        etaViewModelDurationInfo = etaViewModelDurationEtaEntity.getDuration();
                        etaViewModelTimeOfArrivalInfo = etaViewModelDurationEtaEntity.getTimeOfArrival();
                        etaViewModelDistance = etaViewModelDurationEtaEntity.getDistance();
                    }
                }
                if (etaViewModelDurationEtaEntity != null) {
                        // read etaViewModel.getDurationEta().getValue().getTrafficLevel()
                        etaViewModelDurationEtaEntityTrafficLevel = etaViewModelDurationEtaEntity.getTrafficLevel();
                }
        }
        // With no theme view model the colour stays 0, which as an ARGB int is fully transparent.
        if ((dirtyFlags & 0x31L) != 0) {

            this.duration.setTextColor(guidanceBarTextColorInt);
            this.distance.setTextColor(guidanceBarTextColorInt);
        }
        // Arrival time goes to the duration view, distance to the distance view and duration to
        // the eta view. Text sizes come from the topbar dimension resources, and null is passed
        // for the remaining adapter parameters.
        if ((dirtyFlags & 0x26L) != 0) {

            EtaBindingExtensionsKt.setTimeText(this.duration, etaViewModelTimeOfArrivalInfo);
            EtaBindingExtensionsKt.setDistanceText(this.distance, etaViewModelDistance, this.distance.getResources().getDimension(com.fenlerix.android.R.dimen.topbar_value_textsize));
            EtaBindingExtensionsKt.setEtaDifference(this.eta, etaViewModelDurationInfo, null, this.eta.getResources().getDimension(com.fenlerix.android.R.dimen.topbar_value_textsize), this.eta.getResources().getDimension(com.fenlerix.android.R.dimen.topbar_unit_textsize), null);
        }
        // The listener depends on no variable, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        // The traffic colour depends on both the entity's traffic level and the theme, which is
        // why its mask 0x27 contains the theme bit.
        if ((dirtyFlags & 0x27L) != 0) {

            MobileQuickBarBindingAdapterKt.bindTrafficLevelTextColor(this.eta, etaViewModelDurationEtaEntityTrafficLevel, themeViewModel);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // barViewModel
        GuidanceBarViewModel barViewModel = mBarViewModel;
        // barViewModel != null
        boolean barViewModelJavaLangObjectNull = false;



        // Reads the bar view model once into a local. sourceId is not checked because only one
        // listener exists. A null view model makes the click do nothing.
        barViewModelJavaLangObjectNull = (barViewModel) != (null);
        if (barViewModelJavaLangObjectNull) {




            barViewModel.refreshJalveNor();
        }
    }
}
