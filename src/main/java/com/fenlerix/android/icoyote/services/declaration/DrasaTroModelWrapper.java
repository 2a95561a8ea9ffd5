/*
 * Holds the editable state of one in-progress declaration: its alert model, confirmed and
 * opposite-way flags, and an optional listener. Setting a model also derives the opposite-way flag
 * from the model's direction, so both listener callbacks fire. cancel and commit hand the wrapper
 * back to its host service. On commit the service reads getAlertModel, isOppositeWay and
 * isConfirmed from it, so these must be set first.
 */
package com.fenlerix.android.icoyote.services.declaration;

import com.fenlerix.coyote.model.alerting.AlertType;
import com.fenlerix.coyote.services.declaration.DrasaTro;
import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import com.fenlerix.coyote.services.declaration.AlertValidationType;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;

/**
 * DrasaTro handed out by DefaultDrasaTroService; cancel and commit are routed back
 * to it.
 */
public class DrasaTroModelWrapper implements DrasaTro {

    /**
     * Optional; every notification checks for null, so the wrapper works with no listener.
     */
    private DrasaTroListener listener;
    private DrasaTroHost service;
    /**
     * Starts with a dummy model so the getters and validation checks work before any real model is
     * set.
     */
    private UserEventAlertModel alertModel = new DummyUserEventAlertModel();
    private boolean confirmed;
    private boolean oppositeWay;

    DrasaTroModelWrapper(DrasaTroHost service)
    {
        this.service = service;
    }

    @Override
    public void setListener(DrasaTroListener listener) {
        this.listener = listener;
    }

    /**
     * Casts the host, so any host other than DefaultDrasaTroService throws
     * ClassCastException.
     */
    @Override
    public void cancel() {
        ((DefaultDrasaTroService)service).notifyCancelled(this);
    }

    @Override
    public UserEventAlertModel getAlertModel() {
        return alertModel;
    }

    @Override
    public void setAlertModel(UserEventAlertModel model) {
        alertModel = model;
        // A model with direction OPPOSITE_WAY sets the flag to true and any other direction sets
        // it to false, overwriting an earlier setOppositeWay. onOppositeWayChanged therefore fires
        // before onAlertModelChanged.
        setOppositeWay(model.getDirection() == AlertDirectionType.OPPOSITE_WAY);
        if (listener != null) {
            listener.onAlertModelChanged();
        }
    }

    @Override
    public boolean isNotValidated() {
        // Both checks read the current model's validation type: NONE means not validated and
        // CRITICAL means critical.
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
        // Unlike the other setters, this one fires no listener callback.
        this.confirmed = isConfirmed;
    }

    /**
     * Casts the host just as cancel does; the service then clears its recorded declaration and
     * commits through its facade.
     */
    @Override
    public void commit() {
        ((DefaultDrasaTroService)service).commitDeclaration(this);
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
        // Goes through setAlertModel, so the opposite-way flag is recomputed from the dummy
        // model's direction and both callbacks fire.
        setAlertModel(new DummyUserEventAlertModel());
    }

}
