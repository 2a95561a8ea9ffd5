package com.fenlerix.android.icoyote.services.declaration;

import com.fenlerix.coyote.model.alerting.AlertType;
import com.fenlerix.coyote.services.declaration.DrasaTro;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import com.fenlerix.coyote.services.declaration.AlertValidationType;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;

import java.util.ArrayList;
import java.util.List;

public class FakeDrasaTroService implements DrasaTroService {

    /**
     * A single list for all types: the type argument is ignored, so a listener registered for one
     * type receives events for every type.
     */
    private List<DrasaTroServiceListener> listeners = new ArrayList<>();

    @Override
    public void enableTypes(List<DrasaTroType> enabledTypes) {
    }

    @Override
    public void disableTypes(List<DrasaTroType> disabledTypes) {
    }

    @Override
    public void unregisterDeclarationListener(DrasaTroType drasaTroType, DrasaTroServiceListener declarationServiceListener) {
        // A null listener is ignored; removing one that is not registered leaves the list
        // unchanged.
        if (declarationServiceListener != null) {
            listeners.remove(declarationServiceListener);
        }
    }

    @Override
    public void registerDeclarationListener(DrasaTroType drasaTroType,
                                        DrasaTroServiceListener declarationServiceListener) {
        // Null and duplicate listeners are skipped, so each listener is notified at most once per
        // event.
        if (declarationServiceListener != null && !listeners.contains(declarationServiceListener)) {
            listeners.add(declarationServiceListener);
        }
    }

    @Override
    public List<UserEventAlertModel> getDeclarableAlertModels() {
        // Returns a new empty list on every call.
        return new ArrayList<>();
    }

    @Override
    public void registerDefaultDeclarationListener(DrasaTroServiceListener declarationServiceListener) {
        registerDeclarationListener(DrasaTroType.DEFAULT,declarationServiceListener);
    }

    @Override
    public void unregisterDefaultDeclarationListener(DrasaTroServiceListener declarationServiceListener) {
        unregisterDeclarationListener(DrasaTroType.DEFAULT,declarationServiceListener);
    }
    // ------------------------ Declaration controls ------------------------

    @Override
    public void notifyCancelled(DrasaTro declaration) {
        // Listeners are told in registration order; nothing is recorded about the cancelled
        // declaration.
        for (DrasaTroServiceListener listener : listeners) {
            listener.onDeclarationCancelled(declaration);
        }
    }

    // Starts a fake declaration and hands it to every listener
    @Override
    public DrasaTro declare(DrasaTroType type) {
        // Every type is accepted, including null and any type that would be disabled, and a new
        // declaration is created on every call.
        FakeDrasaTro drasaTro = new FakeDrasaTro();
        for (DrasaTroServiceListener listener : listeners) {
            listener.onDeclarationStarted(drasaTro);
        }
        return drasaTro;
    }

    void notifyDeclared(DrasaTro drasaTro){
        for (DrasaTroServiceListener listener : listeners) {
            // Listeners receive null as the second argument of onDeclarationCommitted.
            listener.onDeclarationCommitted(drasaTro, null);
        }
    }

    /**
     * Inner class, so cancel and commit reach the enclosing service's listener list.
     */
    private class FakeDrasaTro implements DrasaTro {
        private DrasaTroListener listener;
        private UserEventAlertModel alertModel = new DummyUserEventAlertModel();
        private boolean confirmed;
        private boolean oppositeWay;

        @Override
        public void setListener(DrasaTroListener listener) {
            this.listener = listener;
        }

        @Override
        public void cancel() {
            FakeDrasaTroService.this.notifyCancelled(this);
        }

        @Override
        public UserEventAlertModel getAlertModel() {
            return alertModel;
        }

        @Override
        public void setAlertModel(UserEventAlertModel model) {
            // Unlike DrasaTroModelWrapper, setting a model leaves the opposite-way flag unchanged.
            alertModel = model;
            if (listener != null) {
                listener.onAlertModelChanged();
            }
        }

        @Override
        public boolean isNotValidated() {
            return alertModel.getValidationType() == AlertValidationType.NONE;
        }

        @Override
        public boolean isCritical() {
            return alertModel.getValidationType() == AlertValidationType.CRITICAL;
        }

        @Override
        public void setOppositeWay(boolean oppositeWay) {
            this.oppositeWay = oppositeWay;
            if (listener != null) {
                listener.onOppositeWayChanged();
            }
        }

        @Override
        public void setConfirmed(boolean isConfirmed) {
            this.confirmed = isConfirmed;
        }

        @Override
        public void commit() {
            // Commit only notifies listeners; no alert model or flags are sent anywhere.
            FakeDrasaTroService.this.notifyDeclared(this);
        }

        @Override
        public AlertType getAlertType() {
            return alertModel.getAlertType();
        }

        @Override
        public AlertDirectionType getDirection() {
            return alertModel.getDirection();
        }

        @Override
        public boolean isConfirmed() {
            return confirmed;
        }

        @Override
        public boolean isOppositeWay() {
            return oppositeWay;
        }

        @Override
        public void reset() {
            // Replaces the model directly and then clears opposite-way, so onAlertModelChanged
            // fires before onOppositeWayChanged and the flag always ends false.
            alertModel = new DummyUserEventAlertModel();
            if(listener != null) {
                listener.onAlertModelChanged();
            }
            setOppositeWay(false);
        }

    }



}
