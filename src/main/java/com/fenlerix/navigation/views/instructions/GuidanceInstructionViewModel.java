/*
 * Turns guidance instruction and state updates from GuidanceInfoService into bindable values for a
 * data-bound view. Each callback converts the incoming entity into a model, stores it, and fires
 * change notifications so the binding re-reads the getters. Those getters derive text, icon,
 * bitmap, distance and state flags from the two stored models, and each falls back to an empty
 * string, null or false while no model has been received. Updates arrive only after onResume
 * registers this object as both listeners, and stop once onPause removes both registrations.
 */
package com.fenlerix.navigation.views.instructions;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.androidCommons.services.ui.ScreenService;
import com.fenlerix.coyote.maps.model.guidance.GuidanceStateEntity;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionEntity;
import com.fenlerix.coyote.maps.services.guidance.GuidanceInfoService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.utils.DistanceHelper;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionModel;
import com.fenlerix.navigation.models.state.GuidanceStateModel;
import com.fenlerix.navigation.services.converters.GuidanceInstructionConverter;
import com.fenlerix.navigation.services.converters.GuidanceStateConverter;
import com.fenlerix.navigation.utils.GuidanceIconGenerator;
import com.fenlerix.utils.commons.Distance;

/**
 * General ViewModel of the Guidance Instructions
 */
public class GuidanceInstructionViewModel extends BaseObservable implements GuidanceInfoService.GuidanceInstructionServiceListener, GuidanceInfoService.GuidanceStateServiceListener {

    /**
     * Declares no methods; the instance passed to setListener is only stored.
     */
    @SuppressWarnings("WeakerAccess")
    public interface GuidanceInstructionViewModelListener {}

    private GuidanceInfoService infoService;
    private GuidanceInstructionConverter instructionConverter;
    private GuidanceStateConverter stateConverter;
    private GuidanceIconGenerator iconGenerator;
    private Drawable icon;
    /**
     * Both models stay null until the first matching callback, and instructionModel is set back to
     * null whenever the converter returns null.
     */
    private GuidanceInstructionModel instructionModel;
    private GuidanceStateModel stateModel;

    private ScreenService screenService;

    @SuppressWarnings("unused")
    private GuidanceInstructionViewModelListener listener;

    public GuidanceInstructionViewModel(GuidanceInfoService infoService, GuidanceInstructionConverter instructionConverter, GuidanceStateConverter stateConverter, GuidanceIconGenerator iconGenerator, ScreenService screenService) {
        this.infoService = infoService;
        this.instructionConverter = instructionConverter;
        this.stateConverter = stateConverter;
        this.iconGenerator = iconGenerator;
        this.screenService = screenService;
    }

    @Override
    public void onInstructionUpdated(GuidanceInstructionEntity entity) {
        // The icon is rebuilt on every update and cleared when the converted model is null or no
        // generator was supplied, so it never outlives its instruction.
        this.instructionModel = instructionConverter.convert(entity);
        if (instructionModel != null && iconGenerator != null) {
            icon = iconGenerator.getIcon(instructionModel.getIconDescriptor());
        } else {
            icon = null;
        }
        // Binding property ids
        notifyPropertyChanged(401);
        // Id 118 is notified here and again in onStateUpdated, so a view bound to it refreshes on
        // either kind of update.
        notifyPropertyChanged(402);
        notifyPropertyChanged(118);
        notifyPropertyChanged(622);
        notifyPropertyChanged(621);
        notifyPropertyChanged(403);
        notifyPropertyChanged(404);
    }

    @Override
    public void onStateUpdated(GuidanceStateEntity entity) {
        this.stateModel = stateConverter.convert(entity);
        // Binding property ids
        notifyPropertyChanged(617);
        notifyPropertyChanged(785);
        notifyPropertyChanged(712);
        notifyPropertyChanged(118);
        notifyPropertyChanged(430);
    }

    @Bindable
    public String getInstructionText() {
        // A null model and null text both map to an empty string, so the binding never receives
        // null.
        String instructionText = instructionModel != null ? instructionModel.getInstruction().getText() : null;
        return instructionText == null ? "" : instructionText;
    }

    @Bindable
    public Drawable getIcon() {
        return icon;
    }

    @Bindable
    public Bitmap getInstructionBitmap() {
        // Requests the bitmap at 60 by 40 dp, converted to pixels through screenService and
        // truncated to int. hasInstructionBitmap first asks for the same size, so getBitmap runs
        // twice per read when a bitmap exists.
        return hasInstructionBitmap() ? instructionModel.getInstruction().getBitmap((int)screenService.dpToPx(60f), (int)screenService.dpToPx(40f)) : null;
    }

    @Bindable
    public NavigationState getNavigationState() {
        return stateModel != null ? stateModel.getNavigationState() : null;
    }

    @Bindable
    public String getFormattedDistance() {
        Distance distance = instructionModel != null ? instructionModel.getDistance() : null;
        // Number and unit are exposed as separate strings from the same Distance; both are empty
        // when the instruction or its distance is missing.
        return distance == null ? "" : DistanceHelper.formatDistance(distance);
    }

    @Bindable
    public String getDistanceUnit() {
        Distance distance = instructionModel != null ? instructionModel.getDistance() : null;
        return distance == null ? "" : DistanceHelper.metricUnitSymbol(distance);
    }

    @Bindable
    public boolean isInstructionTextEmpty() {
        String text = instructionModel != null ? instructionModel.getInstruction().getText() : null;
        // True for both null and zero-length text, whereas getInstructionText turns either into an
        // empty string.
        return text == null || text.isEmpty();
    }

    @Bindable
    public boolean hasInstructionBitmap() {
        return instructionModel != null && instructionModel.getInstruction() != null && instructionModel.getInstruction().getBitmap((int)screenService.dpToPx(60f), (int)screenService.dpToPx(40f)) != null;
    }

    @Bindable
    public boolean isJoinRoute() {
        // The three state flags compare against a single NavigationState, so at most one of them
        // is true; all are false before the first state update.
        return stateModel != null && stateModel.getNavigationState() == NavigationState.JOIN_ROUTE;
    }

    @Bindable
    public boolean isRerouting() {
        return stateModel != null && stateModel.getNavigationState() == NavigationState.REROUTING;
    }

    @Bindable
    public boolean isRunning() {
        return stateModel != null && stateModel.getNavigationState() == NavigationState.RUNNING;
    }

    /*
     * Life cycle methods
     */

    public void onPause() {
        infoService.unregisterInstructionListener(this);
        infoService.unregisterStateListener(this);
    }

    public void onResume() {
        // Registers for both update kinds; onPause undoes exactly these two registrations.
        infoService.registerInstructionListener(this, true);
        infoService.registerStateListener(this, true);
    }

    /*
     * Setter methods
     */

    public void setListener(GuidanceInstructionViewModelListener listener) {
        this.listener = listener;
    }
}
