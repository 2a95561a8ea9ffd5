/*
 * Combines an ETA view model and an instruction view model, both fed by the same
 * GuidanceInfoService, with a navigation-active flag driven by NavigationService state changes,
 * and exposes them as bindable properties. Owners call start() to subscribe the children and this
 * model to their sources, and stop() to unsubscribe them. Between construction and the first state
 * callback navigationActive stays false. User actions go outward: dismiss() goes to the listener
 * and openJalveNor() goes to the JalveNor view model, whose opened changes come back as this
 * model's jalveNorOpened notification.
 */
package com.fenlerix.androidCommons.viewModel.guidance.bar;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;

import com.fenlerix.androidCommons.utils.GuidanceIconGenerator;
import com.fenlerix.androidCommons.viewModel.guidance.common.GuidanceEtaViewModel;
import com.fenlerix.androidCommons.viewModel.guidance.common.GuidanceInstructionViewModel;
import com.fenlerix.androidCommons.viewModel.guidance.common.GuidanceInstructionViewModel$GuidanceInstructionViewModelListener;
import com.fenlerix.androidCommons.viewModel.guidance.jalvenor.JalveNorViewModel;
import com.fenlerix.coyote.converter.guidance.GuidanceEtaConverter;
import com.fenlerix.coyote.converter.guidance.GuidanceInstructionConverter;
import com.fenlerix.coyote.converter.guidance.GuidanceStateConverter;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.services.map.NavigationService;
import com.fenlerix.coyote.services.map.NavigationState;
import com.fenlerix.coyote.services.map.NavigationStateListener;

import tools.netsense.com.offlineMaps.BR;

/**
 * ViewModel Specialized for TBT navigation
 */
public class GuidanceBarViewModel extends BaseObservable
    implements GuidanceInstructionViewModel$GuidanceInstructionViewModelListener, NavigationStateListener {

    /**
     * Receives dismiss() calls without a null check, so it must be non-null whenever dismiss()
     * runs.
     */
    private final GuidanceBarViewModel$GuidanceBarViewModelListener listener;
    private final NavigationService navigationService;

    private GuidanceEtaViewModel etaViewModel;
    private GuidanceInstructionViewModel instructionViewModel;

    /**
     * Written only by onNavigationStateChanged, and false until the first state arrives.
     */
    private boolean navigationActive;

    private JalveNorViewModel jalveNorViewModel;

    public GuidanceBarViewModel(GuidanceInfoService infoService,
                                GuidanceEtaConverter etaConverter,
                                GuidanceInstructionConverter instructionConverter,
                                GuidanceStateConverter guidanceStateConverter,
                                GuidanceIconGenerator iconGenerator,
                                JalveNorViewModel jalveNorViewModel,
                                NavigationService navigationService,
                                GuidanceBarViewModel$GuidanceBarViewModelListener listener) {
        this.jalveNorViewModel = jalveNorViewModel;
        this.navigationService = navigationService;
        this.listener = listener;
        this.etaViewModel = new GuidanceEtaViewModel(infoService, etaConverter);
        this.instructionViewModel = new GuidanceInstructionViewModel(infoService,
                instructionConverter,
                guidanceStateConverter,
                iconGenerator);
        // Registers this bar as the instruction view model's listener; the listener interface
        // declares no methods, so this only stores the reference.
        instructionViewModel.setListener(this);
        // Forwards only the road book's "opened" change, as this model's jalveNorOpened, so views
        // bound here refresh. The callback is added once here and is never removed in this class.
        this.jalveNorViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(propertyId== BR.opened) {
                    notifyPropertyChanged(BR.jalveNorOpened);
                }
            }
        });

    }

    /**
     * Subscribes both children before registering for navigation state. Each start() should be
     * matched by a stop(), so the services drop all three registrations.
     */
    public final void start() {
        etaViewModel.start();
        instructionViewModel.start();
        navigationService.addStateListener(this);
    }

    public final void stop() {
        etaViewModel.stop();
        instructionViewModel.stop();
        navigationService.removeStateListener(this);
    }


    @Bindable
    public final boolean isNavigationActive() {
        return navigationActive;
    }

    public final void dismiss() {
        listener.onDismiss();
    }

    /**
     * Delegates to toggleParking() on the JalveNor view model. This class keeps no open state of
     * its own and learns the result through the callback registered in the constructor.
     */
    public final void openJalveNor(){
        jalveNorViewModel.toggleParking();
    }

    @Bindable
    public final GuidanceInstructionViewModel getInstructionViewModel() {
        return instructionViewModel;
    }

    @Bindable
    public final GuidanceEtaViewModel getEtaViewModel() {
        return etaViewModel;
    }

    @Override
    public final void onNavigationStateChanged(NavigationState navigationState) {
        // Active covers RUNNING, REROUTING, REROUTING_NO_NETWORK and JOIN_ROUTE, and every other
        // state clears the flag. A null state throws NullPointerException at the switch.
        switch (navigationState) {
            case RUNNING:
            case REROUTING:
            case REROUTING_NO_NETWORK:
            case JOIN_ROUTE:
                navigationActive = true;
                break;
            default:
                navigationActive = false;
        }
        // Sent on every callback, even when the flag did not change.
        notifyPropertyChanged(BR.navigationActive);
    }

}
