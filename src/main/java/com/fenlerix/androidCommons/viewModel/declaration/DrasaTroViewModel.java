/*
 * Binds at most one in-progress declaration to the UI. Service callbacks install or clear the
 * current declaration, and the declaration's own callbacks become binding notifications and icon
 * loads. Every getter reads through the nullable declaration field and returns empty or false
 * while none is set. startListening registers with the service so declarations can arrive, and
 * stopListening unregisters and clears the current one. User actions such as cancel, validate,
 * reset and the opposite-way toggles are passed to the declaration and do nothing without one.
 */
package com.fenlerix.androidCommons.viewModel.declaration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;

import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory;
import com.fenlerix.androidCommons.viewModel.CoyoteViewModel;
import com.fenlerix.androidCommons.viewModel.maincontainer.ClosablePanelViewModel;
import com.fenlerix.coyote.services.declaration.DrasaTro;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;

import io.reactivex.subjects.BehaviorSubject;

public class DrasaTroViewModel extends CoyoteViewModel implements DrasaTro.DrasaTroListener, ClosablePanelViewModel, DrasaTroService.DrasaTroServiceListener {

    private final DeclarationIconLiveData iconLiveData;
    /**
     * Receives true or false on each setDeclaration call, matching whether a declaration is now
     * held.
     */
    private final BehaviorSubject<Boolean> openSubject = BehaviorSubject.create();
    private final DrasaTroService declarationService;

    @Nullable
    private DrasaTro declaration;
    /**
     * Set by reset() and cleared by the next onAlertModelChanged(), whichever branch runs.
     */
    private boolean resetRequested;

    public DrasaTroViewModel(@NonNull DrasaTroService declarationService, ImageLoadingFactory imageloadingfactory) {
        iconLiveData = new DeclarationIconLiveData(imageloadingfactory);
        this.declarationService = declarationService;
    }

    public void cancelDeclaration() {
        if( declaration != null) {
            declaration.cancel();
        }
    }

    public void validateDeclaration() {
        if(declaration != null) {
            declaration.commit();
        }
    }

    public LiveData<AlertIconState> getIconState() {
        return iconLiveData;
    }

    @Bindable
    public String getValidationLabel2() {
        if( declaration == null) {
            return "";
        }
        return declaration.getAlertModel().getValidationLabel();
    }

    @Bindable
    public boolean isDeclarable2() {
        return declaration != null && declaration.getAlertModel().isDeclarable();
    }

    @Bindable
    public boolean isDeclarationActive() {
        return declaration != null && declaration.isConfirmed();
    }

    @Bindable
    public boolean isOppositeWay() {
        return declaration != null && declaration.isOppositeWay();
    }

    /**
     * Writes only when the value differs, so setting the same value again does not reach the
     * declaration.
     */
    public void setOppositeWay(boolean oppositeWay) {
        if( declaration != null && oppositeWay != declaration.isOppositeWay() ) {
            declaration.setOppositeWay(oppositeWay);
        }
    }

    @Bindable
    public boolean hasDeclaration() {
        return declaration != null;
    }

    @Bindable
    public boolean isBothDirections() {
        return declaration != null && declaration.getDirection() == AlertDirectionType.BOTH;
    }

    public void toggleOppositeWay() {
        // isBothDirections already checks for null, so declaration is non-null inside the branch;
        // the flip is allowed only for alerts with direction BOTH.
        if (isBothDirections()) {
            declaration.setOppositeWay(!declaration.isOppositeWay());
        }
    }

    /**
     * The confirmed flag is set before commit() so that validation sees it.
     */
    public void confirmOppositeDeclaration() {
        if (declaration != null) {
            declaration.setConfirmed(true);
            declaration.commit();
        }
    }

    public void stopListening() {
        declarationService.removeListener(this);
        setDeclaration(null);
    }

    public void startListening() {
        declarationService.addListener(this);
    }

    /**
     * The subject update and listener registration come before notifyChange so bound views re-read
     * every property against the new declaration; null is how the cancel, sent and stop paths
     * clear state.
     */
    public void setDeclaration( @Nullable DrasaTro declaration) {
        this.declaration = declaration;
        openSubject.onNext(this.declaration != null);
        if(this.declaration != null) {
            this.declaration.setListener(this);
        }
        notifyChange();
    }

    /**
     * With no declaration the call does nothing and resetRequested stays unchanged.
     */
    public void reset() {
        if( declaration != null) {
            resetRequested = true;
            declaration.reset();
        }
    }

    public boolean isResetRequested() {
        return resetRequested;
    }

    @Override
    public boolean isOpen() {
        return hasDeclaration();
    }

    @Override
    public void onOppositeWayChanged() {
        notifyPropertyChanged(173);
    }

    @Override
    public void onDeclarationCancelled(@NonNull DrasaTro drasaTro) {
        setDeclaration(null);
    }


    @Override
    public void onAlertModelChanged() {
        // A declaration whose alert needs no validation is sent at once. The bindings and icon are
        // refreshed only when it does not.
        if( declaration.isNotValidated()) {
            validateDeclaration();
        }
        else {
            // Each id is notified on its own rather than through notifyChange, so only these
            // bindings re-read.
            notifyPropertyChanged(59);
            notifyPropertyChanged(144);
            notifyPropertyChanged(135);
            notifyPropertyChanged(179);
            notifyPropertyChanged(977);
            notifyPropertyChanged(172);
            notifyPropertyChanged(165);

            // The URL comes from the declaration's current alert model and feeds the LiveData
            // returned by getIconState.
            String iconUrl = declaration.getAlertModel().getIconUrl();
            iconLiveData.loadIcon(iconUrl);
        }
        resetRequested = false;
    }

    @Override
    public void onDeclarationSent(@NonNull DrasaTro drasaTro, DrasaTroService.DrasaTroType drasaTroType) {
        setDeclaration(null);
    }

    @Override
    public void onDeclarationStarted(@NonNull DrasaTro drasaTro) {
        setDeclaration(drasaTro);
    }

    /**
     * The model is swapped only when its alert type differs from the declaration's, so picking the
     * type already in use is ignored; without a declaration the event is dropped.
     */
    public void onUserEventAlertChanged(UserEventAlertModel userEventAlertModel) {
        if (declaration != null && userEventAlertModel.getAlertType() != declaration.getAlertType()) {
            declaration.setAlertModel(userEventAlertModel);
        }
    }

    @Override
    public void close() {
        // Closing the panel cancels the declaration, like cancelDeclaration, and never commits it.
        if (declaration != null) {
            declaration.cancel();
        }
    }
}
