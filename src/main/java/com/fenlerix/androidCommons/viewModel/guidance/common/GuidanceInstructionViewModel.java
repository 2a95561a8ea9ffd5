/*
 * Tracks the latest guidance instruction and guidance state from GuidanceInfoService, each
 * converted into a model by its own converter, and derives bindable text, distance, icon and state
 * flags from them. start() subscribes to both update streams and stop() removes both. The two
 * callbacks write separate fields, and each notifies the properties computed from what it changed,
 * while the getters recompute on every call. Before any update the text getters return empty
 * strings, the icon and navigation state are null, and the three state flags are false.
 */
package com.fenlerix.androidCommons.viewModel.guidance.common;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;

import com.fenlerix.androidCommons.utils.GuidanceIconGenerator;
import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.converter.guidance.GuidanceInstructionConverter;
import com.fenlerix.coyote.converter.guidance.GuidanceStateConverter;
import com.fenlerix.coyote.entity.guidance.GuidanceInstructionEntity;
import com.fenlerix.coyote.entity.guidance.GuidanceStateEntity;
import com.fenlerix.coyote.model.guidance.GuidanceInstructionModel;
import com.fenlerix.coyote.model.guidance.GuidanceStateModel;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService.GuidanceInstructionServiceListener;
import com.fenlerix.coyote.services.guidance.GuidanceInfoService.GuidanceStateServiceListener;
import com.fenlerix.coyote.services.map.NavigationState;
import com.fenlerix.coyote.utils.DistanceHelper;

import tools.netsense.com.offlineMaps.BR;

/**
 * ViewModel for the next instruction display
 */
public class GuidanceInstructionViewModel extends BaseObservable
                                        implements GuidanceInfoService.GuidanceInstructionServiceListener,
                                        GuidanceInfoService.GuidanceStateServiceListener {
    private GuidanceInfoService infoService;

    private GuidanceInstructionConverter instructionConverter;
    private GuidanceStateConverter stateConverter;
    private GuidanceIconGenerator iconGenerator;

    private GuidanceInstructionModel instruction;
    private GuidanceStateModel guidanceState;
    /**
     * Generated once per instruction update so getIcon() does no work; it is null when there is no
     * instruction or no icon generator.
     */
    private Drawable icon;

    private GuidanceInstructionViewModel$GuidanceInstructionViewModelListener listener;

    public GuidanceInstructionViewModel(GuidanceInfoService infoService,
                                        GuidanceInstructionConverter instructionConverter,
                                        GuidanceStateConverter stateConverter,
                                        GuidanceIconGenerator iconGenerator) {
        this.infoService = infoService;
        this.instructionConverter = instructionConverter;
        this.stateConverter = stateConverter;
        this.iconGenerator = iconGenerator;
    }

    public final void start() {
        this.infoService.addInstructionListener(this);
        this.infoService.addStateListener(this);
    }

    public final void stop() {
        this.infoService.removeInstructionListener(this);
        this.infoService.removeStateListener(this);
    }

    public final void setListener(GuidanceInstructionViewModel$GuidanceInstructionViewModelListener listener) {
        this.listener = listener;
    }

    @Bindable
    public final String getInstructionText() {
        // A non-null instruction is assumed to have a non-null instruction action, since getText()
        // is called on it directly; a null text becomes "".
        String instructionAction = null;
        if (instruction != null) {
            instructionAction = instruction.getInstructionAction().getText();
        }
        instructionAction = instructionAction == null ? "" : instructionAction;
        return instructionAction;
    }

    @Bindable
    public final String getDistanceText() {
        Distance distance = instruction != null ? instruction.getDistance() : null;
        // Distance and unit both come back empty when there is no instruction or it has no
        // distance, unlike the "--" and "km" placeholders of GuidanceEtaViewModel.
        return distance == null ? "" : DistanceHelper.formatDistance(distance);
    }

    @Bindable
    public final String getDistanceUnit() {
        Distance distance = instruction != null ? instruction.getDistance() : null;
        return distance == null ? "" : DistanceHelper.formatUnit(distance);
    }

    @Bindable
    public final Drawable getIcon() {
        return icon;
    }

    @Bindable
    public final NavigationState getNavigationState() {
        if (guidanceState != null) {
            return guidanceState.getNavigationState();
        }
        return null;
    }

    @Bindable
    public final boolean isRunning() {
        // Each flag matches exactly one state, so REROUTING_NO_NETWORK makes isRerouting() false.
        return guidanceState != null && guidanceState.getNavigationState() == NavigationState.RUNNING;
    }

    @Bindable
    public final boolean isRerouting() {
        return guidanceState != null && guidanceState.getNavigationState() == NavigationState.REROUTING;
    }

    @Bindable
    public final boolean isJoiningRoute() {
        return guidanceState != null && guidanceState.getNavigationState() == NavigationState.JOIN_ROUTE;
    }

    @Bindable
    public final boolean isInstructionEmpty() {
        // True with no instruction, a null action text or an empty one, so it is already true
        // before the first update.
        String instructionAction = instruction != null ? instruction.getInstructionAction().getText() : null;
        return instructionAction == null || instructionAction.isEmpty();
    }

    @Override
    public final void onInstructionUpdated(GuidanceInstructionEntity guidanceInstructionEntity) {
        // The converter's result replaces the previous instruction; if it is null, the text,
        // distance and icon getters fall back to their empty values.
        instruction = instructionConverter.convertInstruction(guidanceInstructionEntity);
        if (instruction != null && iconGenerator != null) {
            icon = iconGenerator.generateIcon(instruction.getIconDescriptor());
        } else {
            icon = null;
        }


        // These five are the properties derived from instruction and icon, so the state flags are
        // not refreshed by an instruction update.
        notifyPropertyChanged(BR.instructionText);
        notifyPropertyChanged(BR.distanceText);
        notifyPropertyChanged(BR.instructionEmpty);
        notifyPropertyChanged(BR.distanceUnit);
        notifyPropertyChanged(BR.icon);
    }

    @Override
    public final void onStateUpdated(GuidanceStateEntity guidanceStateEntity) {
        // Replaces the cached state with the converter's result, which the three flags and
        // getNavigationState() read on their next call.
        guidanceState = stateConverter.convertState(guidanceStateEntity);
        notifyPropertyChanged(BR.navigationState);
        notifyPropertyChanged(BR.running);
        notifyPropertyChanged(BR.rerouting);
        notifyPropertyChanged(BR.instructionEmpty);
        notifyPropertyChanged(BR.joiningRoute);
    }
}
