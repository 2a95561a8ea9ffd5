/*
 * Panel view model for a guidance itinerary that is switched on and off as the parking mode. It
 * owns one itinerary view model, built from the info service and the two converters, and observes
 * it through a single callback. Turning parking on rebuilds and starts the itinerary; turning it
 * off stops it. Closing, hiding, stopping and the find-parking closure all turn parking off, and
 * close and find-parking then tell the listener.
 */
package com.fenlerix.androidCommons.viewModel.guidance.jalvenor;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableList;

import com.fenlerix.androidCommons.viewModel.guidance.common.GuidanceItineraryViewModel;
import com.fenlerix.androidCommons.viewModel.maincontainer.ClosablePanelViewModel;
import com.fenlerix.coyote.converter.guidance.GuidanceInstructionConverter;
import com.fenlerix.coyote.converter.guidance.GuidanceItineraryConverter;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService;
import com.fenlerix.tracklytics.TracklyticsAspect;
import com.fenlerix.tracklytics.events.MacroTrackingAttribute;
import com.fenlerix.tracklytics.events.MacroTrackingAttributes;
import com.fenlerix.tracklytics.events.TrackEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import tools.netsense.com.offlineMaps.BR;

public class JalveNorViewModel extends BaseObservable implements ClosablePanelViewModel{

    private GuidanceInfoService infoService;

    private final GuidanceInstructionConverter instructionConverter;

    private final GuidanceItineraryConverter itineraryConverter;

    private GuidanceItineraryViewModel itineraryViewModel;

    private JalveNorViewModel$JalveNorViewModelListener listener;

    private boolean parkingActive;

    // Callback called when itinerary changes
    private Observable.OnPropertyChangedCallback itineraryCallback = new JalveNorPropertyCallback(this);

    /**
     * The listener is called without a null check by close and dismissParking, so it must be
     * non-null. The constructor already builds an itinerary, so getInstructions works before
     * parking is first turned on.
     */
    public JalveNorViewModel(GuidanceInfoService infoService,
                             GuidanceInstructionConverter instructionConverter,
                             GuidanceItineraryConverter itineraryConverter, JalveNorViewModel$JalveNorViewModelListener listener) {
        this.infoService = infoService;
        this.instructionConverter = instructionConverter;
        this.itineraryConverter = itineraryConverter;
        this.listener = listener;
        createItinerary();
    }

    private void createItinerary() {
        // Detaching the callback first keeps the discarded itinerary from reaching this view model
        // once it is replaced.
        if (itineraryViewModel != null) {
            itineraryViewModel.removeOnPropertyChangedCallback(itineraryCallback);
        }
        itineraryViewModel = new GuidanceItineraryViewModel(infoService, itineraryConverter, instructionConverter);
        itineraryViewModel.addOnPropertyChangedCallback(itineraryCallback);
        // getInstructions now returns the new itinerary's entry list, so bound views must rebind.
        notifyPropertyChanged(BR.instructions);
    }

    @Bindable
    public final ObservableList<GuidanceInstructionListEntryViewModel> getInstructions() {
        return itineraryViewModel.getEntries();
    }

    @Override
    public final void hidePanel() {
        setParkingActive(false);
    }

    public final void close() {
        setParkingActive(false);
        listener.onClosed();
    }

    /**
     * Static description of findParking's execution, filled by the static block and used for each
     * join point findParking makes.
     */
    private static final JoinPoint.StaticPart findParkingJoinPoint;

    @TrackEvent(value = "FindParkingClicked_JalveNor")
    @MacroTrackingAttributes(value = @MacroTrackingAttribute(value = "UserLocation"))
    public void findParking() throws Throwable {
        // The work of findParking is done by the closure: the aspect receives it together with
        // this object and the join point, and the closure's run calls dismissParking.
        JoinPoint makeJP = Factory.makeJP(findParkingJoinPoint, this, this);
        TracklyticsAspect aspect = TracklyticsAspect.aspectOf();
        Object[] closureState = {this, makeJP};
        aspect.weaveJoinPoint(new JalveNorViewModel$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
    }

    /**
     * Called from JalveNorViewModel$AjcClosure1; the listener is notified only after parking is
     * off.
     */
    static final void dismissParking(JalveNorViewModel preVm) {
        preVm.setParkingActive(false);
        preVm.listener.onFindParking();
    }

    public final void stopParking() {
        setParkingActive(false);
    }

    private void setParkingActive(boolean active) {
        // The old value is not compared: every call with true builds a fresh itinerary, every call
        // with false stops the current one, and both notify parkingActive.
        this.parkingActive = active;
        if (this.parkingActive) {
            // create a new itinerary
            createItinerary();
            itineraryViewModel.start();
        }
        else {
            itineraryViewModel.stop();
        }
        notifyPropertyChanged(BR.parkingActive);
    }

    public final void toggleParking() {
        // The only path that sets parking to true; from false it rebuilds and starts the
        // itinerary, from true it stops it.
        setParkingActive(!parkingActive);
    }

    @Override
    @Bindable
    public final boolean isParkingActive() {
        return parkingActive;
    }

    static {
        Factory factory = new Factory("JalveNorViewModel.java", JalveNorViewModel.class);
        findParkingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "findParking", "com.fenlerix.androidCommons.viewModel.guidance.jalvenor.JalveNorViewModel", "", "", "", "void"), 92);
    }
}
