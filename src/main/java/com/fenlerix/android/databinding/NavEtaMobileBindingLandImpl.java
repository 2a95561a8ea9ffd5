/*
 * Binds a landscape ETA bar to three models: a theme model supplying text colors, an ETA model
 * whose LiveData entity supplies arrival time, remaining distance, remaining duration and traffic
 * level, and a bar model that receives clicks on the root. Setters and change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits and pushes only the affected values into the views. Each model and the ETA LiveData hold a
 * numbered observation slot, and onFieldChange routes a change by slot number to the handler that
 * sets the matching bit.
 */
package com.fenlerix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;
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

public class NavEtaMobileBindingLandImpl extends NavEtaMobileBinding implements OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ll_remaining layout has no binding expression, so it is found by id and stored at
        // bindings[4], where the private constructor picks it up as the LinearLayout argument.
        sViewsWithIds.put(R.id.ll_remaining, 4);
    }
    // dirty bits: 0x1 theme, 0x2 eta data, 0x4 eta view model, 0x8 bar view model,
    // 0x10 theme text color, 0x20 first binding
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Created once in the constructor with source id 1, and attached to the root only on the first
     * binding pass because the listener object never changes.
     */
    @Nullable
    private final View.OnClickListener mCallback6;

    public NavEtaMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views: bindings[0] is the root layout, 1 to 3 are the text views,
        // and 4 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NavEtaMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observation slots: 0 theme, 1 ETA LiveData, 2 ETA model, 3 bar model.
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.timeView.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.distanceView.setTag(null);
        this.durationView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback6 = new OnClickListener(this, 1);
        // Replaces the -1 start value with only the first-binding bit 0x20, which every mask in
        // executeBindings contains, so the first pass reads all values, sets every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this assignment from interleaving with the read-and-clear in
        // executeBindings or with a setter's OR.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Any id other than 938, 353 or 352 returns false, telling the caller this layout has no
        // such variable.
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

    @Override
    public void setBarViewModel(@Nullable GuidanceBarViewModel BarViewModel) {
        updateRegistration(3, BarViewModel);
        this.mBarViewModel = BarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(352);
        requestRebind();
    }
    @Override
    public void setEtaViewModel(@Nullable GuidanceEtaViewModel EtaViewModel) {
        // Moves slot 2 to the new model and marks 0x4, so the next pass re-registers slot 1 on
        // that model's LiveData.
        updateRegistration(2, EtaViewModel);
        this.mEtaViewModel = EtaViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(353);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeEtaViewModelOnEtaDataUpdated((LiveData<GuidanceEtaEntity>) object, fieldId);
            case 2 :
                return onChangeEtaViewModel((GuidanceEtaViewModel) object, fieldId);
            case 3 :
                return onChangeBarViewModel((GuidanceBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 means the whole theme changed and marks 0x1, which recolors the texts and the
        // traffic level; 351 marks 0x10, which only recolors timeView and distanceView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEtaViewModelOnEtaDataUpdated(LiveData<GuidanceEtaEntity> OnEtaDataUpdated, int fieldId) {
        // Only whole-value notifications (fieldId 0) from the LiveData mark 0x2, which re-reads
        // the entity and refreshes all three texts and the traffic color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEtaViewModel(GuidanceEtaViewModel EtaViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBarViewModel(GuidanceBarViewModel BarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits set while this pass runs land in the cleared field and trigger another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        GuidanceEtaViewModel etaViewModel = mEtaViewModel;
        int topBarRemainingTextColor = 0;

        if ((dirtyFlags & 0x37L) != 0) {
            // The color is read only for 0x1, 0x10 or 0x20; without a theme model it stays 0, and
            // that value is still applied below.
            topBarRemainingTextColor = (dirtyFlags & 0x31L) != 0 && themeViewModel != null ? themeViewModel.getTopBarRemainingTextColor() : 0;
        }
        GuidanceEtaEntity entity = null;
        // The theme bit 0x1 belongs to this mask because the traffic color at the end needs the
        // entity again when only the theme changed.
        if ((dirtyFlags & 0x27L) != 0) {
            LiveData<GuidanceEtaEntity> etaViewModelOnEtaDataUpdated = null;
            etaViewModelOnEtaDataUpdated = (etaViewModel != null) ? etaViewModel.getOnEtaDataUpdated() : null;
            // Re-pointing slot 1 on every such pass makes a replaced ETA model or a new LiveData
            // instance the one observed.
            updateLiveDataRegistration(1, etaViewModelOnEtaDataUpdated);

            if (etaViewModelOnEtaDataUpdated != null) {
                // getValue is null until a value is set; entity then stays null, and every derived
                // field below becomes null.
                entity = etaViewModelOnEtaDataUpdated.getValue();
            }
        }
        Duration entityDuration = null;
        DateTime entityTime = null;
        Distance entityDistance = null;
        TrafficLevelComputer.TrafficLevel entityTrafficLevel = null;
        // This mask leaves out 0x1, so a theme change alone does not re-read or re-format
        // duration, time or distance.
        if ((dirtyFlags & 0x26L) != 0) {
            boolean etaViewModelOnEtaDataUpdatedValueNull = (entity) == (null);
            entityDuration = etaViewModelOnEtaDataUpdatedValueNull ? null : entity.getDuration();
            entityTime = etaViewModelOnEtaDataUpdatedValueNull ? null : entity.getArrivalTime();
            entityDistance = etaViewModelOnEtaDataUpdatedValueNull ? null : entity.getDistance();
        }
        if ((dirtyFlags & 0x27L) != 0) {
            entityTrafficLevel = (entity == null) ? null : entity.getTrafficLevel();
        }
        if ((dirtyFlags & 0x26L) != 0) {
            EtaBindingExtensionsKt.setArrivalTime(this.timeView, entityTime);
            // Distance and duration both get the shared value text size, and duration also
            // receives the unit text size; a null entity passes nulls through.
            EtaBindingExtensionsKt.setRemainingDistance(this.distanceView, entityDistance, this.distanceView.getResources().getDimension(R.dimen.topbar_value_textsize));
            EtaBindingExtensionsKt.setRemainingDuration(this.durationView, entityDuration, null, this.durationView.getResources().getDimension(R.dimen.topbar_value_textsize), this.durationView.getResources().getDimension(R.dimen.topbar_unit_textsize), null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // durationView is not recolored here; its color is left to setTrafficLevelColor below.
            this.timeView.setTextColor(topBarRemainingTextColor);
            this.distanceView.setTextColor(topBarRemainingTextColor);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootView.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // Example: a theme change only (flags 0x1) skips the texts but still runs this call
            // with the current traffic level and the new theme model.
            MobileQuickBarBindingAdapterKt.setTrafficLevelColor(this.durationView, entityTrafficLevel, themeViewModel);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because only one callback exists. mBarViewModel is read at click
        // time, so a model set after the last pass still gets the click, and a null model drops
        // it.
        boolean barViewModelJavaLangObjectNull = false;
        GuidanceBarViewModel barViewModel = mBarViewModel;

        barViewModelJavaLangObjectNull = (barViewModel) != (null);
        if (barViewModelJavaLangObjectNull) {
            barViewModel.onClicked();
        }
    }
}
